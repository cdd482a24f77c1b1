/*
 * Robolectric tests of the almanac day page. open() starts MainActivity and, given an April 2024
 * day, navigates to the page with a timeInMillis argument; with null the page stays on today. Each
 * test then waits with awaitDo for the 宜 text of the day it expects and checks texts, adapter
 * items or colours. Day changes come from the arrow buttons, horizontal swipes on the scroll view,
 * the date picker or accelerometer tilts, and each one is followed by another wait for the new
 * day's 宜 text.
 */
package com.solrotro.calendar.ui.nongli;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.nlf.calendar.Solar;
import com.solrotro.calendar.AppTestRunner;
import com.solrotro.calendar.MainActivity;
import com.solrotro.calendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;

@RunWith(AppTestRunner.class)
public class NongliFragmentTest {
    /**
     * The 宜 texts of 3, 4 and 5 April 2024; waiting for one of them shows which day has loaded.
     */
    private static final String DO_0403 = "破屋 坏垣 求医 治病 馀事勿取";
    private static final String DO_0404 = "祭祀 求医 治病 解除 馀事勿取";
    private static final String DO_0405 = "沐浴 结网 取渔";

    private NongliFragment fragment;
    /**
     * The tilt test adds this sensor to the sensor manager before open() and then sends its
     * events.
     */
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    /** Starts the app; with a day of April 2024, shows that day through the timeInMillis argument. */
    private void open(Integer aprilDay) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (aprilDay != null) {
            Bundle args = new Bundle();
            args.putLong("timeInMillis", Solar.fromYmdHms(2024, 4, aprilDay, 12, 0, 0).getCalendar().getTimeInMillis());
            activity.navControllerLiveData.getValue().navigate(R.id.nav_frag_nongli, args);
            ShadowLooper.idleMainLooper();
        }
        // The activity's primary fragment is the NavHostFragment, and its primary child is the
        // page on screen.
        fragment = (NongliFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private <T extends View> T view(int id) {
        return fragment.requireView().findViewById(id);
    }

    private String text(int id) {
        return this.<TextView>view(id).getText().toString();
    }

    /** Idles until the day's rows have loaded (宜 is posted last) and shows the given 宜 text. */
    private void awaitDo(String expected) {
        // After a day change the old day's text is still shown until the new rows arrive, so the
        // wait is for equality, not for non-empty text.
        AppTestRunner.idleUntil(() -> expected.equals(text(R.id.txtDescDo)));
    }

    @Test
    public void theTabOpensOnToday() {
        open(null);
        // Today's 宜 words are not known in advance, so this wait is only for non-empty text.
        AppTestRunner.idleUntil(() -> text(R.id.txtDescDo).length() > 0);
        Solar today = Solar.fromDate(new Date());
        // The two dates are compared as yyyy-MM-dd strings, which ignores the time of day.
        assertEquals(today.toYmd(), fragment.viewModel.lunarDate.getValue().getSolar().toYmd());
        // txtSolar holds the date, a space and the weekday; only the date part is checked, and the
        // month and day are unpadded ints, as in 2024年4月5日.
        assertEquals(today.getYear() + "年" + today.getMonth() + "月" + today.getDay() + "日", text(R.id.txtSolar).split(" ")[0]);
    }

    @Test
    public void aGivenDayShowsItsAlmanacFromTheDatabase() {
        open(4);
        awaitDo(DO_0404);
        assertEquals("2024年4月4日 星期四", text(R.id.txtSolar));
        assertEquals("二月廿六 甲辰年 戊辰月 戊戌日", text(R.id.txtLunar));
        assertEquals("4", text(R.id.txtDayOfMonth));
        assertEquals("清明", text(R.id.txtJieQi));
        assertEquals("诸事不宜", text(R.id.txtDescDont));
        assertEquals("天马 福生 解神", text(R.id.txtDescJiShen));
        assertEquals("月破 大耗 四击 九空 九坎 九焦 复日 白虎", text(R.id.txtDescXiongSha));
        assertEquals("破", text(R.id.txtDescJianChu));
        assertEquals("平地木", text(R.id.txtDescNaYin));
        assertEquals("床房栖 房内中", text(R.id.txtDescPregnantGod));
        assertEquals("角 吉", text(R.id.txtDesc28Star));
        // Each place item is a god name and a direction joined by a newline; list equality also
        // fixes their order.
        assertEquals(Arrays.asList("喜神\n东南", "贵神\n东北", "财神\n正北"), fragment.placeLuckAdapter.items);
        // There is one entry per two-hour period, 12 in all; index 0 is 子 from 23:00 and index 2
        // is 寅 from 03:00.
        assertEquals(12, fragment.timeLuckAdapter.items.size());
        assertEquals("子时\n23:00-00:59\n凶", fragment.timeLuckAdapter.items.get(0));
        assertEquals("寅时\n03:00-04:59\n吉", fragment.timeLuckAdapter.items.get(2));
        // 戊 is earth.
        int earth = ContextCompat.getColor(fragment.requireContext(), R.color.wu_xing_earth);
        // The title of the 宜 block and the 吉神 text both take the day's earth colour.
        assertEquals(earth, this.<TextView>view(R.id.txtTitleDo).getCurrentTextColor());
        assertEquals(earth, this.<TextView>view(R.id.txtDescJiShen).getCurrentTextColor());
    }

    @Test
    public void buttonsAndSwipesMoveExactlyOneDay() {
        open(4);
        awaitDo(DO_0404);
        // The next-day tap is waited out before the next step, so the two previous-day taps below
        // go from 5 April back to 3 April.
        view(R.id.imgGoNextDay).performClick();
        awaitDo(DO_0405);
        assertEquals("2024年4月5日 星期五", text(R.id.txtSolar));
        view(R.id.imgGoPreDay).performClick();
        // The two taps run with no wait between them, so landing on 3 April, not 4 or 2, shows
        // that each tap moves exactly one day.
        view(R.id.imgGoPreDay).performClick();
        awaitDo(DO_0403);
        assertEquals("2024年4月3日 星期三", text(R.id.txtSolar));

        // A right-to-left drag of 280 px moves forward from 3 to 4 April, and the left-to-right
        // drag after it moves back again.
        swipe(300, 20);
        awaitDo(DO_0404);
        swipe(20, 300);
        awaitDo(DO_0403);
    }

    private void swipe(float fromX, float toX) {
        // A down and an up event 50 ms apart; y moves only 10 px, so the gesture is mostly
        // horizontal.
        fragment.scrollView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        fragment.scrollView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, toX, 110, 0));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPickedDateIsShown() throws Exception {
        open(4);
        awaitDo(DO_0404);
        view(R.id.txtDate).performClick();
        ShadowLooper.idleMainLooper();
        // datePicker is the picker the page keeps after the txtDate tap.
        MaterialDatePicker<Long> picker = fragment.datePicker;
        // The picker gives UTC midnight of the day chosen.
        Field selector = MaterialDatePicker.class.getDeclaredField("dateSelector");
        selector.setAccessible(true);
        ((DateSelector<Long>) selector.get(picker)).select(1712275200000L);
        // Confirming hands the selection to the page, which then loads the day checked below as 5
        // April.
        picker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        awaitDo(DO_0405);
        assertEquals("2024年4月5日 星期五", text(R.id.txtSolar));
    }

    @Test
    public void aTiltEachWayMovesTheDay() {
        // The sensor must be registered before open() so it is present when the page starts.
        shadowOf(sensors()).addSensor(accelerometer);
        open(4);
        awaitDo(DO_0404);
        // The device is level first and then tilted on x, which should move back one day to 3
        // April.
        tilt(0);
        tilt(9);
        // Still tilted: no second gesture until the device comes back level.
        tilt(8);
        // This is checked right after the events, before the 宜 text catches up: the view model
        // already holds 3 April, and the extra tilt(8) has not moved it to 2 April.
        assertEquals("2024-04-03", fragment.viewModel.lunarDate.getValue().getSolar().toYmd());
        awaitDo(DO_0403);
        // Coming back level allows a new gesture, and a negative x then moves forward to 4 April.
        tilt(0);
        tilt(-9);
        awaitDo(DO_0404);
    }

    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    private void tilt(float x) {
        // The values are x, y and z, with z near gravity and only x varied between calls. The
        // event goes to the registered listeners, and the looper is idled so the page reacts
        // before the next event.
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{x, 0, 9.8f}).setTimestamp(1).build());
        ShadowLooper.idleMainLooper();
    }
}
