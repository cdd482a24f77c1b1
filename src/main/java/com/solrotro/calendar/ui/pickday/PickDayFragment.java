/*
 * Lets the user search activities, filter by weekday or weekend and by yi or ji, choose a date
 * range, and browse the matching days in a grid. User choices are stored in a PickDayViewModel
 * scoped to this fragment, and helper listeners and observers receive the fragment itself, which
 * is why its fields are public. On view creation the toggles are restored from the view model
 * before their listeners are attached, a background load is started, and observers connect the
 * view model's LiveData to the result grid, warning text and progress state. The filter sheet and
 * date picker are shown one at a time, and tapping a result navigates to that day's almanac.
 */
package com.solrotro.calendar.ui.pickday;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.nlf.calendar.Lunar;
import com.solrotro.calendar.R;

import com.solrotro.calendar.ui.base.BaseFragment2;
import app.calendar.common.ui.pickday.DateRangeListener;
import app.calendar.common.ui.pickday.DayObserver;
import app.calendar.common.ui.pickday.FilterBottomSheet;
import app.calendar.common.ui.pickday.FilterDismissListener;
import app.calendar.common.ui.pickday.FilterOption;
import app.calendar.common.ui.pickday.MultiStateObserver;
import app.calendar.common.ui.pickday.PickDayLoadTask;
import app.calendar.common.ui.pickday.PickDayViewModel;
import app.calendar.common.ui.pickday.ProgressObserver;
import app.calendar.common.ui.pickday.ResultAdapter;
import app.calendar.common.ui.pickday.ResultObserver;
import app.calendar.common.ui.pickday.SearchSuggestAdapter;
import app.calendar.common.ui.pickday.SuggestItemClickListener;
import app.calendar.common.ui.pickday.WarningObserver;
import app.calendar.common.ui.pickday.WeekToggleListener;
import app.calendar.common.ui.pickday.YiJiToggleListener;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PickDayFragment extends BaseFragment2 implements View.OnClickListener, ResultAdapter.ResultClickListener {

    public static final int DEFAULT_POSITION = 0;

    public MaterialButtonToggleGroup weekToggleGroup;
    public MaterialButtonToggleGroup yiJiToggleGroup;
    public MaterialDatePicker<Pair<Long, Long>> datePicker;
    public FilterBottomSheet filterSheet;
    public PickDayViewModel viewModel;

    public GridLayoutManager dayLayoutManager;
    public RecyclerView resultRecyclerView;

    public SearchSuggestAdapter searchAdapter;
    public ResultAdapter resultAdapter;

    public Activity hostActivity;

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Opening the filter sheet closes the date picker first, so at most one of the two is
        // shown at a time. A second tap while the sheet is visible does nothing.
        if (id == R.id.btnFilter) {
            if (filterSheet.isVisible()) return;

            if (datePicker.isVisible())
                datePicker.dismiss();

            // A missing selection is sent as -1; for example, before any type has been chosen, the
            // sheet receives -1.
            int selectedPosition = viewModel.selectedResultTypePosition.getValue() == null ? -1 : viewModel.selectedResultTypePosition.getValue();
            Bundle bundle = new Bundle();
            bundle.putInt("selectedPosition", selectedPosition);
            filterSheet.setArguments(bundle);
            filterSheet.show(getParentFragmentManager(), filterSheet.getTag());
        } else if (id == R.id.btnChooseDate) {
            // Mirrors the filter branch: a tap while the picker is visible is ignored, and an open
            // filter sheet is closed first.
            if (datePicker.isVisible()) return;

            if (filterSheet.isVisible())
                filterSheet.dismiss();

            datePicker.show(getParentFragmentManager(), datePicker.getTag());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        viewModel = new ViewModelProvider(this).get(PickDayViewModel.class);

        View root = inflater.inflate(R.layout.fragment_pick_day, container, false);

        // 设置星期选择
        weekToggleGroup = root.findViewById(R.id.toggleButtonWeek);
        // Three states map to three buttons: null gives every day, true gives weekend, and false
        // gives weekday.
        Boolean hadWeek = viewModel.hasWeek.getValue();
        if (hadWeek != null)
            weekToggleGroup.check(hadWeek ? R.id.btnWeekend : R.id.btnWeekday);
        else
            weekToggleGroup.check(R.id.btnEveryday);
        // The listener is attached after the initial check, so restoring the saved choice does not
        // fire it as if the user had made a change.
        weekToggleGroup.addOnButtonCheckedListener(new WeekToggleListener(this));

        // 设置宜忌
        yiJiToggleGroup = root.findViewById(R.id.toggleButtonYiJi);
        Boolean hadYi = viewModel.hasYi.getValue();
        // When nothing has been stored, no yi or ji button is checked.
        if (hadYi != null)
            yiJiToggleGroup.check(hadYi ? R.id.btnYi : R.id.btnJi);
        yiJiToggleGroup.addOnButtonCheckedListener(new YiJiToggleListener(this));

        // 设置日历范围
        Pair<Long, Long> defaultDateRange = viewModel.selectedDateRange.getValue();
        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        // The stored range, which may be null, becomes the picker's initial selection.
        builder.setSelection(defaultDateRange);
        // 限制范围
        CalendarConstraints.Builder constraint = new CalendarConstraints.Builder();
        // The validator keeps a reference to this fragment so that it can read the picker's
        // current selection while the user is choosing.
        constraint.setValidator(new SpanValidator(this));
        builder.setCalendarConstraints(constraint.build());
        // The picker is built only once per fragment instance; when the view is recreated, the
        // existing picker is reused and the new builder is discarded.
        if (datePicker == null)
            datePicker = builder.build();
        // Because the picker outlives the view, onDestroyView clears this listener, so only one
        // DateRangeListener is attached at a time.
        datePicker.addOnPositiveButtonClickListener(new DateRangeListener(this));

        // 设置过滤器选择
        filterSheet = new FilterBottomSheet();
        filterSheet.filterOption = FilterOption.INSTANCE;
        filterSheet.filterDismissListener = new FilterDismissListener(this);

        MaterialButton btnFilter = root.findViewById(R.id.btnFilter);
        btnFilter.setOnClickListener(this);
        MaterialButton btnChoose = root.findViewById(R.id.btnChooseDate);
        btnChoose.setOnClickListener(this);

        int orientation = getResources().getConfiguration().orientation;
        // Results use 3 columns in portrait and 6 otherwise, double the year grid's values.
        int spanCount = (orientation == Configuration.ORIENTATION_PORTRAIT) ? 3 : 6;

        // 设置结果显示布局
        resultRecyclerView = root.findViewById(R.id.recycleViewResult);
        dayLayoutManager = new GridLayoutManager(root.getContext(), spanCount, RecyclerView.VERTICAL, false);
        resultRecyclerView.setLayoutManager(dayLayoutManager);

        // 设置搜索文本框
        TextInputLayout menuUseThing = root.findViewById(R.id.menuUseThing);
        AutoCompleteTextView autoCompleteTextView = root.findViewById(R.id.autoTextView);
        autoCompleteTextView.setOnItemClickListener(new SuggestItemClickListener(this));

        // 设置搜索适配器
        searchAdapter = new SearchSuggestAdapter(root.getContext(), R.layout.row_activity_desc,
                R.id.txtTitle, R.id.txtDesc, new ArrayList<>());
        autoCompleteTextView.setAdapter(searchAdapter);

        // 同步日历数据
        viewModel.allDayCalendar.observe(getViewLifecycleOwner(), new DayObserver(this));

        // 加载结果
        Integer selectedPosition = viewModel.currentResultTypePosition.getValue();
        // AsyncTask.execute runs the task on AsyncTask's serial background executor. The position
        // may still be null at this point.
        AsyncTask.execute(new PickDayLoadTask(viewModel, selectedPosition));

        // 显示效果设置
        resultAdapter = new ResultAdapter(root.getContext());
        // Taps on results come back to onResultClick.
        resultAdapter.resultClickListener = this;

        resultRecyclerView.setAdapter(resultAdapter);
        viewModel.dayResults.observe(getViewLifecycleOwner(), new ResultObserver(this));

        // 获取进度条
        CircularProgressIndicator progressIndicator = root.findViewById(R.id.circularProgress);

        // 获取警告文本框
        TextView txtWarning = root.findViewById(R.id.txtWarning);
        // 设置警告
        viewModel.hasWarning.observe(getViewLifecycleOwner(), new WarningObserver(txtWarning));
        // 设置是否显示进度条
        viewModel.isWaitingToLoadAllData.observe(getViewLifecycleOwner(), new ProgressObserver(this));
        // 监听所有数据是否加载完成
        viewModel.isAllLoaded.observe(getViewLifecycleOwner(), new MultiStateObserver(this,
                menuUseThing, btnFilter, btnChoose, progressIndicator, txtWarning
        ));

        return root;
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed before the view goes away, since the picker is reused when the
        // next view is created.
        datePicker.clearOnPositiveButtonClickListeners();
        weekToggleGroup.clearOnButtonCheckedListeners();
        yiJiToggleGroup.clearOnButtonCheckedListeners();

        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The activity is kept only when the context really is one, and it is cleared in onDetach.
        if (context instanceof Activity)
            hostActivity = (Activity)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        hostActivity = null;

        super.onDetach();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int orientation = newConfig.orientation;
        int spanCount = (orientation == Configuration.ORIENTATION_PORTRAIT) ? 3 : 6;
        dayLayoutManager.setSpanCount(spanCount);
    }

    /** Opens the tapped day's almanac in the pick-day graph. */
    @Override
    public void onResultClick(Lunar day) {
        Bundle bundle = new Bundle();
        // The day is passed as the epoch milliseconds of its solar date.
        bundle.putLong("timeInMillis", day.getSolar().getCalendar().getTimeInMillis());
        NavHostFragment.findNavController(this).navigate(R.id.nav_frag_nongli_pick_day, bundle);
    }

    /**
     * Validator used by the date picker. It reads the fragment's datePicker, which is assigned
     * before the picker is shown. A validator restored from a parcel has no fragment to read, so it
     * allows every day.
     */
    public static class SpanValidator implements CalendarConstraints.DateValidator {
        public static final Creator<SpanValidator> CREATOR = new Creator<SpanValidator>() {
            @Override
            public SpanValidator createFromParcel(Parcel source) {
                return new SpanValidator(null);
            }

            @Override
            public SpanValidator[] newArray(int size) {
                return new SpanValidator[size];
            }
        };

        public final PickDayFragment fragment;

        public SpanValidator(PickDayFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean isValid(long date) {
            // A restored validator has no fragment, so it never reads a selection.
            Pair<Long, Long> selection = fragment == null ? null : fragment.datePicker.getSelection();
            if (selection != null) {
                Long start = selection.first;
                Long end = selection.second;
                // Limits apply only after a start is chosen and before an end is chosen. Example:
                // days from start to start + 364 × 86,400,000 ms = 31,449,600,000 ms are valid,
                // which is 365 days counting the start. Days before the start are invalid.
                if (start != null && end == null)
                    return !(date > (start + (365 - 1) * TimeUnit.DAYS.toMillis(1))) && date >= start;
            }
            return true;
        }

        @Override
        public int describeContents() {
            // The fragment is not written to the parcel.
            return 0;
        }
        /**
         * Nothing is written, which matches createFromParcel reading nothing.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {}
    }

}
