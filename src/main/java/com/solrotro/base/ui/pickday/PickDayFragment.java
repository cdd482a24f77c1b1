/*
 * Builds the day-picking screen and binds it to a fragment-scoped PickDayViewModel. It inflates
 * the layout, restores the toggle groups from stored LiveData values, creates a range date picker
 * and a selection dialog, and sets up a dropdown and a grid list. Data flows from the view model's
 * LiveData states through observers back into this fragment's views, while a background load
 * started in onCreateView fills those states. Each of the two buttons dismisses the other's dialog
 * before showing its own. Listeners added in onCreateView are cleared in onDestroyView.
 */
package com.solrotro.base.ui.pickday;

import binding.TextObserver;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.almanac.FragmentTab;
import app.user.SpinnerItemClickListener;

import common.BasePickerFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.solrotro.base.R;

import listing.ItemListHolder;

import callbacks.IntListener;

import daypick.PickDayDateValidator;
import daypick.PickDayDialog;
import daypick.PickDayObserver;
import daypick.PickDayStateObserver;
import daypick.PickDayViewModel;
import daypick.SimpleDropdownAdapter;
import daypick.ToggleListener;

import tasks.LoadRunnable;

import ranges.DateRange;

import clicks.IdClickListener;

import pickers.DatePickerBuilder;

import java.util.ArrayList;

public class PickDayFragment extends BasePickerFragment implements View.OnClickListener {

	public RecyclerView dayList;
	public MaterialButtonToggleGroup modeToggleGroup;
	public MaterialButtonToggleGroup typeToggleGroup;

	public GridLayoutManager layoutManager;
	public PickDayViewModel viewModel;
	public MaterialDatePicker datePicker;
	public PickDayDialog selectionDialog;

	/**
	 * Set only when the attached context is an Activity, and reset to null in onDetach, so it is
	 * null outside that window.
	 */
	public Activity activity;
	public ItemListHolder yearAdapter;
	public SimpleDropdownAdapter dropdownAdapter;

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		if (context instanceof Activity) {
			activity = (Activity) context;
		}
	}

	@Override
	public void onDetach() {
		activity = null;
		super.onDetach();
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Portrait gives 3 columns and any other orientation 6, matching onCreateView; this relies
		// on layoutManager having been set there.
		int spanCount = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 6;
		layoutManager.setSpanCount(spanCount);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.d("PickDayFragment", "onCreateView");

		// ViewModelProvider(this) scopes the model to this fragment, so its LiveData values
		// survive view recreation and can restore the toggle states read below.
		viewModel = new ViewModelProvider(this).get(PickDayViewModel.class);

		View view = inflater.inflate(R.layout.pick_layout, container, false);

		//存储模式选择
		modeToggleGroup = view.findViewById(R.id.mode_toggle_group);
		// A null mode means nothing is stored yet: true checks the lunar button, false the
		// gregorian one, and null falls back to setting_calendar.
		Boolean mode = viewModel.modeLiveData.getValue();
		if (mode != null) {
			int id = mode ? R.id.mode_lunar : R.id.mode_gregorian;
			modeToggleGroup.check(id);
		} else {
			modeToggleGroup.check(R.id.setting_calendar);
		}
		// The listener is added after the restoring check, so restoring the stored selection does
		// not fire it.
		modeToggleGroup.addOnButtonCheckedListener(new ToggleListener(this, 0));

		//存储择日类型
		typeToggleGroup = view.findViewById(R.id.type_toggle_group);
		Boolean type = viewModel.typeLiveData.getValue();
		// Unlike mode, a null type leaves the group with no checked button.
		if (type != null) {
			int id = type ? R.id.type_live : R.id.type_another;
			typeToggleGroup.check(id);
		}
		typeToggleGroup.addOnButtonCheckedListener(new ToggleListener(this, 1));

		//重设日期选择
		DateRange selectedRange = viewModel.selectedRange.getValue();
		DatePickerBuilder builder = new DatePickerBuilder(new RangeDateSelector());
		builder.selection = selectedRange;
		builder.calendarConstraints = new CalendarConstraints.Builder()
				.setValidator(new PickDayDateValidator(this)).build();
		// The picker is built only when the field is null, so a retained picker keeps its first
		// selection and constraints; the listener below is still added on every onCreateView and
		// removed in onDestroyView.
		if (datePicker == null) {
			datePicker = builder.build();
		}
		datePicker.addOnPositiveButtonClickListener(new FragmentTab(this, 1));

		selectionDialog = new PickDayDialog();
		selectionDialog.dismissListener = new IntListener(9);
		selectionDialog.clickListener = new IdClickListener(6, this);

		MaterialButton dueDate = view.findViewById(R.id.dueDate);
		dueDate.setOnClickListener(this);
		MaterialButton datePickerBtn = view.findViewById(R.id.date_picker_btn);
		datePickerBtn.setOnClickListener(this);

		//时间表
		Configuration configuration = getResources().getConfiguration();
		int spanCount = configuration.orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 6;
		dayList = view.findViewById(R.id.recyclerView);
		layoutManager = new GridLayoutManager(view.getContext(), spanCount);
		dayList.setLayoutManager(layoutManager);

		//选择
		TextInputLayout layout = view.findViewById(R.id.select_layout);
		AutoCompleteTextView spinner = view.findViewById(R.id.spinner);
		spinner.setOnItemClickListener(new SpinnerItemClickListener(this, 3));
		Context context = view.getContext();
		dropdownAdapter = new SimpleDropdownAdapter(context, new ArrayList<>());
		spinner.setAdapter(dropdownAdapter);

		//设置刷新数据
		viewModel.yearsState.observe(getViewLifecycleOwner(), new PickDayObserver(this, 1));
		// initialSelection may be null and is handed as is to LoadRunnable, which
		// AsyncTask.execute runs off the main thread; results come back through the observers
		// registered on the view model.
		Integer position = viewModel.initialSelection.getValue();
		AsyncTask.execute(new LoadRunnable(viewModel, 6, position));

		yearAdapter = new ItemListHolder(view.getContext(), 1);
		yearAdapter.onClickListener = this;
		dayList.setAdapter(yearAdapter);

		//绑定日期表数据
		viewModel.daysState.observe(getViewLifecycleOwner(), new PickDayObserver(this, 2));

		CircularProgressIndicator progress = view.findViewById(R.id.progress);
		TextView title = view.findViewById(R.id.title);

		//显示标题
		viewModel.titleState.observe(getViewLifecycleOwner(), new TextObserver(title, 3));

		//当前选择
		viewModel.selectionState.observe(getViewLifecycleOwner(), new PickDayObserver(this, 0));

		// The loading observer receives every view whose state it switches: the dropdown layout,
		// both buttons, the progress indicator and the title.
		viewModel.loadingState.observe(getViewLifecycleOwner(), new PickDayStateObserver(
				this, layout, dueDate, datePickerBtn, progress, title));
		return view;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.dueDate) {
			// Showing a dialog that is already visible would add it a second time, so a repeated
			// click is ignored.
			if (selectionDialog.isVisible()) {
				return;
			}
			if (datePicker.isVisible()) {
				datePicker.dismiss();
			}
			Integer selectedDay = viewModel.selectedDay.getValue();
			// -1 is passed when no day is selected yet.
			int selectedPosition = selectedDay == null ? -1 : selectedDay;
			Bundle arguments = new Bundle();
			arguments.putInt("selectedPosition", selectedPosition);
			selectionDialog.setArguments(arguments);
			selectionDialog.show(getParentFragmentManager(), selectionDialog.getTag());
		} else if (id == R.id.date_picker_btn) {
			// Same guard as for the selection dialog: a visible picker ignores the click, and an
			// open selection dialog is dismissed before the picker is shown.
			if (datePicker.isVisible()) {
				return;
			}
			if (selectionDialog.isVisible()) {
				selectionDialog.dismiss();
			}
			datePicker.show(getParentFragmentManager(), datePicker.getTag());
		}
	}

	@Override
	public void onDestroyView() {
		Log.d("PickDayFragment", "onDestroyView");
		// datePicker can outlive this view; without clearing, each view recreation would leave one
		// more FragmentTab listener that points at a stale fragment view.
		datePicker.clearOnPositiveButtonClickListeners();
		modeToggleGroup.clearOnButtonCheckedListeners();
		typeToggleGroup.clearOnButtonCheckedListeners();
		super.onDestroyView();
	}
}
