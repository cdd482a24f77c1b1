/*
 * Robolectric tests of the year table, reached through the More tab. They check the first page,
 * loading at both ends and the jump to the current year. Years load in the background and arrive
 * through the main looper, so each test waits for the first page before it starts.
 */
package app.calendar.common.ui.yearlookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solrotro.calendar.AppTestRunner;
import com.solrotro.calendar.MainActivity;
import com.solrotro.calendar.R;
import com.solrotro.calendar.ui.more.MoreTest;
import com.solrotro.calendar.ui.nongli.YearLookupFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

@RunWith(AppTestRunner.class)
public class YearLookupTest {
    final int year = Calendar.getInstance().get(Calendar.YEAR);
    MainActivity activity;
    YearLookupFragment fragment;

    @Before
    public void openYearTable() {
        // MoreTest.tapItem opens the table, which is then found as the primary navigation fragment
        // inside the host tagged bottomNavigation#2.
        activity = MoreTest.tapItem(0, "年份表");
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag("bottomNavigation#2");
        fragment = (YearLookupFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        AppTestRunner.idleUntil(() -> fragment.yearAdapter.getItemCount() > 0);
    }

    int firstYear() {
        return fragment.yearAdapter.items.get(0).getYear();
    }

    /** Scrolls down to the end and waits for the load it starts, if any. */
    void scrollToEnd() {
        int count = fragment.yearAdapter.getItemCount();
        // A distance far beyond the list's height brings its end on screen. Idling the main looper
        // lets the scroll callbacks run before loading is read.
        fragment.recyclerView.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
        if (fragment.loading) {
            AppTestRunner.idleUntil(() -> fragment.yearAdapter.getItemCount() > count);
        }
    }

    @Test
    public void firstPageHoldsCurrentYearWithGanZhiAndShengXiao() {
        assertEquals(2, fragment.gridLayoutManager.getSpanCount());
        // (year - 4) % 60 gives the place in the sixty-year cycle. For 2024 it gives 40: 40 % 10 =
        // 0 picks 甲, and 40 % 12 = 4 picks 辰 and 龙.
        int cycle = (year - 4) % 60;
        String text = ((TextView) fragment.recyclerView.findViewHolderForAdapterPosition(year - firstYear()).itemView).getText().toString();
        assertTrue(text, text.startsWith(year + "\n" + "甲乙丙丁戊己庚辛壬癸".charAt(cycle % 10)
                + "子丑寅卯辰巳午未申酉戌亥".charAt(cycle % 12) + "年 " + "鼠牛虎兔龙蛇马羊猴鸡狗猪".charAt(cycle % 12)));
    }

    @Test
    public void scrollingToTheEndAddsFollowingYearsUntil2100() {
        assertEquals(year - 4, firstYear());
        int count = fragment.yearAdapter.getItemCount();
        scrollToEnd();
        // Each scroll to the end appends exactly PAGE consecutive years.
        assertEquals(count + YearLookupViewModel.PAGE, fragment.yearAdapter.getItemCount());
        assertEquals(year - 4 + count, fragment.yearAdapter.items.get(count).getYear());
        // Paging continues until the view model reports every year loaded. One more scroll then
        // shows that nothing further is added past 2100.
        while (!fragment.viewModel.isHaveAll.getValue()) {
            scrollToEnd();
        }
        scrollToEnd();
        assertEquals(2100 - firstYear() + 1, fragment.yearAdapter.getItemCount());
        assertEquals(2100, fragment.yearAdapter.items.get(fragment.yearAdapter.getItemCount() - 1).getYear());
    }

    @Test
    public void pullingDownAddsEarlierYearsAndStopsTheSpinner() {
        long time = SystemClock.uptimeMillis();
        // A press at y 20 dragged down to 400, one event every 10 ms, pulls far enough to start
        // the refresh.
        int[] ys = {20, 40, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            fragment.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, actions[i], 100, ys[i], 0));
        }
        assertTrue(fragment.refreshLayout.isRefreshing());
        // Robolectric draws nothing, so the end of the spinner's animation, which hands the
        // refresh on, is called by hand.
        ReflectionHelpers.callInstanceMethod(fragment.refreshLayout.getChildAt(1), "onAnimationEnd");
        AppTestRunner.idleUntil(() -> firstYear() < year - 4);
        // A backward load prepends exactly one page, so the first year moves from year - 4 to year
        // - 4 - PAGE.
        assertEquals(year - 4 - YearLookupViewModel.PAGE, firstYear());
        assertFalse(fragment.refreshLayout.isRefreshing());
    }

    @Test
    public void buttonScrollsToCurrentYear() {
        scrollToEnd();
        assertTrue(fragment.gridLayoutManager.findFirstVisibleItemPosition() > year - firstYear());
        activity.findViewById(R.id.fabToCurrentYear).performClick();
        ShadowLooper.idleMainLooper();
        // After the tap, the current year's cell must be the first visible one.
        assertEquals(year, fragment.yearAdapter.items.get(fragment.gridLayoutManager.findFirstVisibleItemPosition()).getYear());
    }
}
