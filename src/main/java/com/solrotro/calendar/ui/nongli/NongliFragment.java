/*
 * Shows the Chinese almanac for one day and lets the user move between days with buttons, a date
 * picker and accelerometer gestures. Every date change goes through the view model's lunarDate
 * value, whose observer fills the headline texts. The other view model values drive their own
 * observers: dos and don'ts, gods, time luck, NaYin, JianChu and the 28 stars. The accelerometer
 * listener is registered in onStart and unregistered in onDestroy, while the date picker listener
 * is added per view and cleared in onDestroyView. Tapping the dos or don'ts line opens
 * ActivityDescFragment with the tapped words.
 */
package com.solrotro.calendar.ui.nongli;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.motion.sensor.gesture.SensorController;
import com.motion.sensor.gesture.SensorHandler;
import com.nlf.calendar.Lunar;
import com.solrotro.calendar.R;
import com.solrotro.calendar.ui.base.BaseFragment2;
import com.solrotro.calendar.ui.base.UiUtils;

import java.util.Calendar;
import java.util.Date;

public class NongliFragment extends BaseFragment2 implements View.OnClickListener, SensorHandler.StartHandler {
    public TextView dateText;
    public ImageView prevDayButton;
    public ImageView nextDayButton;

    public static final int INVALID = 0;

    public LuckAdapter timeLuckAdapter;
    public LuckAdapter placeLuckAdapter;

    public MaterialDatePicker<Long> datePicker;
    public NongliViewModel viewModel;
    public ScrollView scrollView;
    public ActivityDescFragment descFragment;

    /**
     * When false, no sensor manager is fetched, and every sensor step in onStart and onDestroy is
     * skipped.
     */
    public boolean useSensor = true;
    public SensorManager sensorManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (useSensor) {
            // Only looks up the sensor service here; onStart registers the listener with the handler
            Context context = getContext();
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }

        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        // An existing picker is kept, so a picker set before onCreate is not replaced.
        if (datePicker == null)
            datePicker = builder.build();
        // A new sheet is made each time the fragment is created. onClick reuses it and gives it
        // fresh arguments before every show.
        descFragment = new ActivityDescFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (useSensor) {
            // The shared gesture controller gets a new handler built with this fragment as its
            // StartHandler before the accelerometer listener is registered. SENSOR_DELAY_UI limits
            // how often samples arrive.
            SensorController.Holder.INSTANCE.handler = new SensorHandler(getContext(), this);
            sensorManager.registerListener(SensorController.Holder.INSTANCE, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (useSensor) {
            // Unregistering and nulling the handler keeps the shared singleton from calling into,
            // or holding on to, a destroyed fragment.
            sensorManager.unregisterListener(SensorController.Holder.INSTANCE);
            SensorController.Holder.INSTANCE.handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDayChanged(int code) {
        // Gesture code 6 goes back one day, 8 goes forward one day
        switch (code) {
            case 6:
                shiftDate(-1);
                break;
            case 8:
                shiftDate(1);
                break;
        }
    }

    /**
     * days is a day offset, where -1 is the previous day and 1 is the next. Does nothing until a
     * date has been set.
     */
    public final void shiftDate(int days) {
        Lunar current = viewModel.lunarDate.getValue();
        if (current == null) {
            return;
        }
        // Derives the date days away and publishes it, which drives every date observer below.
        Lunar shifted = current.getSolar().next(days).getLunar();
        viewModel.lunarDate.setValue(shifted);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_nongli, container, false);
        final TextView txtSolar = root.findViewById(R.id.txtSolar);
        final TextView txtLunar = root.findViewById(R.id.txtLunar);
        final TextView txtDayOfMonth = root.findViewById(R.id.txtDayOfMonth);
        final TextView txtJieQi = root.findViewById(R.id.txtJieQi);
        final TextView txtTitleDo = root.findViewById(R.id.txtTitleDo);
        final TextView txtDescDo = root.findViewById(R.id.txtDescDo);
        final TextView txtDescDont = root.findViewById(R.id.txtDescDont);
        final TextView txtTitleJiShen = root.findViewById(R.id.txtTitleJiShen);
        final TextView txtDescJiShen = root.findViewById(R.id.txtDescJiShen);
        final TextView txtDescXiongSha = root.findViewById(R.id.txtDescXiongSha);
        final TextView txtDescJianChu = root.findViewById(R.id.txtDescJianChu);
        final TextView txtDescPregnantGod = root.findViewById(R.id.txtDescPregnantGod);
        final TextView txtDesc28Star = root.findViewById(R.id.txtDesc28Star);
        final TextView txtDescNaYin = root.findViewById(R.id.txtDescNaYin);
        scrollView = root.findViewById(R.id.scrollView);
        dateText = root.findViewById(R.id.txtDate);
        prevDayButton = root.findViewById(R.id.imgGoPreDay);
        nextDayButton = root.findViewById(R.id.imgGoNextDay);
        dateText.setOnClickListener(this);
        prevDayButton.setOnClickListener(this);
        nextDayButton.setOnClickListener(this);
        txtDescDo.setOnClickListener(this);
        txtDescDont.setOnClickListener(this);

        if (getContext() != null) {
            UiUtils.tintWithThemeColor(getContext(), prevDayButton.getDrawable(), R.attr.colorOnBackground);
            UiUtils.tintWithThemeColor(getContext(), nextDayButton.getDrawable(), R.attr.colorOnBackground);
        }

        // A span count of 1 on a horizontal grid gives a single row that scrolls sideways. The
        // place luck list below is set up the same way.
        int currentColumn = 1;
        GridLayoutManager layoutManager1 = new GridLayoutManager(root.getContext(), currentColumn, RecyclerView.HORIZONTAL, false);
        RecyclerView timeLuckRecyclerView = root.findViewById(R.id.recycleViewTimeLuck);
        timeLuckRecyclerView.setLayoutManager(layoutManager1);
        timeLuckAdapter = new LuckAdapter(root.getContext());
        timeLuckRecyclerView.setAdapter(timeLuckAdapter);

        currentColumn = 1;
        GridLayoutManager layoutManager2 = new GridLayoutManager(root.getContext(), currentColumn, RecyclerView.HORIZONTAL, false);
        RecyclerView placeLuckRecyclerView = root.findViewById(R.id.recycleViewPlaceLuck);
        placeLuckRecyclerView.setLayoutManager(layoutManager2);
        placeLuckAdapter = new LuckAdapter(root.getContext());
        placeLuckRecyclerView.setAdapter(placeLuckAdapter);

        // The listener is added on every view creation and cleared in onDestroyView, so a retained
        // picker never keeps listeners for an old view.
        datePicker.addOnPositiveButtonClickListener(new DateChangeListener(this));

        viewModel = new ViewModelProvider(this).get(NongliViewModel.class);
        // A date passed as timeInMillis seeds the view model, and getLong gives 0 when the key is
        // missing. onResume may still replace this date with the current moment when it falls on
        // today.
        if (getArguments() != null) {
            long timeInMillis = getArguments().getLong("timeInMillis");
            viewModel.lunarDate.setValue(new Lunar(new Date(timeInMillis)));
        }
        // Observe date change
        DayInfoObserver dayInfoObserver = new DayInfoObserver(this, txtJieQi, txtSolar, txtLunar, txtDayOfMonth, txtTitleDo, txtDescDo, txtTitleJiShen, txtDescJiShen);
        // Observers bound to the view lifecycle stop when the view is destroyed, while the view
        // model keeps its values across view recreation.
        viewModel.lunarDate.observe(getViewLifecycleOwner(), dayInfoObserver);
        // Observer Dos and Donts
        DescObserver descObserver = new DescObserver(txtDescDo, txtDescDont, txtDescJiShen, txtDescXiongSha);
        viewModel.desc.observe(getViewLifecycleOwner(), descObserver);
        // Observe jishen
        JiShenObserver jiShenObserver = new JiShenObserver(this);
        viewModel.jiShen.observe(getViewLifecycleOwner(), jiShenObserver);
        // Observe time luck
        TimeLuckObserver timeLuckObserver = new TimeLuckObserver(this);
        viewModel.timeLuck.observe(getViewLifecycleOwner(), timeLuckObserver);
        // Observe pregnant god
        PregnantGodObserver pregnantGodObserver = new PregnantGodObserver(txtDescPregnantGod);
        viewModel.pregnantGod.observe(getViewLifecycleOwner(), pregnantGodObserver);
        // Observe NaYin
        NaYinObserver naYinObserver = new NaYinObserver(txtDescNaYin);
        viewModel.naYin.observe(getViewLifecycleOwner(), naYinObserver);
        // Observe Jian Chu
        JianChuObserver jianChuObserver = new JianChuObserver(this, txtDescJianChu);
        viewModel.jianChu.observe(getViewLifecycleOwner(), jianChuObserver);
        // Observe 28 stars
        Star28Observer star28Observer = new Star28Observer(this, txtDesc28Star);
        viewModel.star28.observe(getViewLifecycleOwner(), star28Observer);

        root.getRootView().setOnTouchListener(new TouchListener(this));

        return root;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the listener added in onCreateView.
        datePicker.clearOnPositiveButtonClickListeners();
        super.onDestroyView();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtDate:
                showDatePickerDialog();
                break;
            case R.id.imgGoPreDay:
                shiftDate(-1);
                break;
            case R.id.imgGoNextDay:
                shiftDate(1);
                break;
            case R.id.txtDescDo:
            case R.id.txtDescDont: {
                String text = ((TextView) v).getText().toString();
                // These texts mean no activity is listed, so tapping them opens nothing.
                final String[] invalidTexts = {"-", "诸事不宜", "諸事不宜"};
                // Showing the same sheet instance while it is already on screen would fail, so
                // repeated taps are ignored.
                if (descFragment.isVisible()) {
                    return;
                }
                boolean bInvalid = false;
                for (int i = 0; i < invalidTexts.length; i++) {
                    if (text.equals(invalidTexts[i])) {
                        bInvalid = true;
                        break;
                    }
                }
                if (bInvalid) {
                    break;
                }
                // Each space-separated word becomes one title. For example, "A B C" gives three
                // titles for the sheet to load.
                String[] titles = text.split(" ");
                Bundle bundle = new Bundle();
                bundle.putStringArray("titles", titles);
                // The sheet logs this as its content type: 宜 for the dos line and 忌 for the don'ts
                // line.
                bundle.putString("content_type", v.getId() == R.id.txtDescDo ? "宜" : "忌");

                Lunar nongliDate = viewModel.lunarDate.getValue();
                if (nongliDate != null) {
                    // The dos line takes the day's color from UiUtils.dayColor, and the don'ts
                    // line takes the theme's primary text color. With no date set, no color is
                    // sent and the sheet gets null.
                    int titleColorId = v.getId() == R.id.txtDescDo ? UiUtils.dayColor(getContext(), nongliDate) : getTextColorPrimary();
                    bundle.putInt("titleColorId", titleColorId);
                }
                // The same sheet instance is reused, so its arguments are replaced before each
                // show.
                descFragment.setArguments(bundle);
                descFragment.show(getParentFragmentManager(), descFragment.getTag());
                break;
            }
        }
    }

    /**
     * Resolves android:textColorPrimary from the context's theme. It returns R.color.black when
     * there is no context and 0 when the attribute holds no color. The TypedArray is recycled
     * after the single read.
     */
    public final int getTextColorPrimary() {
        int color = R.color.black;
        TypedValue typedValue = new TypedValue();
        if (getContext() != null) {
            TypedArray arr = getContext()
                    .obtainStyledAttributes(typedValue.data, new int[]{
                            android.R.attr.textColorPrimary});
            color = arr.getColor(0, 0);
            arr.recycle();
        }
        return color;
    }

    private void showDatePickerDialog() {
        // The picker outlives views, and its confirm button reaches the DateChangeListener added
        // in onCreateView.
        datePicker.show(getParentFragmentManager(), datePicker.getTag());
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the shown date is still today, building a new Lunar from the clock refreshes the
        // time of day. When nothing is set yet, today is shown. Any other browsed date is
        // republished unchanged, so its observers run again.
        Lunar current = viewModel.lunarDate.getValue();
        if (current != null) {
            // Move back to today only when the shown date is today
            boolean today = DateUtils.isToday(current.getSolar().getCalendar().getTime().getTime());
            Calendar calendar = Calendar.getInstance();
            Lunar now = new Lunar(calendar.getTime());
            viewModel.lunarDate.setValue(today ? now : current);
        } else {
            Calendar calendar = Calendar.getInstance();
            Lunar now = new Lunar(calendar.getTime());
            viewModel.lunarDate.setValue(now);
        }
    }
}
