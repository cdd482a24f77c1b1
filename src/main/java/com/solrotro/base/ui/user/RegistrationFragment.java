/*
 * Builds the registration form and binds it to a fragment-scoped RegistrationViewModel. It finds
 * the fields and attaches focus and text listeners, creates a birthday date picker and a time
 * picker, and fills three dropdowns. It also observes the model's error, validity, submit,
 * visibility, loading and result states. Validation is driven by focus loss: onFocusChange runs
 * one field check for three of the fields, then validates the whole form. Button clicks and picker
 * confirmations go through RegistrationClickListener and FragmentTab instances that hold this
 * fragment.
 */
package com.solrotro.base.ui.user;

import sorting.ItemComparator;

import items.DropdownItem;

import pickers.DatePickerBuilder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import common.DropdownAdapter;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeModel;
import com.solrotro.base.R;

import app.almanac.FragmentTab;

import app.user.RegistrationClickListener;
import app.user.RegistrationStateObserver;
import app.user.RegistrationTextWatcher;
import app.user.RegistrationViewModel;
import app.user.SpinnerItemClickListener;

import types.Gender;
import types.Language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

public class RegistrationFragment extends Fragment implements View.OnFocusChangeListener {

	public ProgressBar progressBar;
	public LinearLayout formLayout;
	public EditText nameField;
	public EditText emailField;
	public EditText passwordField;
	public EditText confirmPasswordField;
	public EditText phoneField;
	public Button submitButton;

	public AutoCompleteTextView timeZoneSelect;
	public AutoCompleteTextView genderSelect;
	public AutoCompleteTextView languageSelect;

	public ConstraintLayout rootLayout;
	public RegistrationViewModel viewModel;
	public MaterialTimePicker timePicker;
	public MaterialDatePicker birthdayPicker;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.registration_layout, container, false);

		viewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);

		rootLayout = view.findViewById(R.id.register_view);
		progressBar = view.findViewById(R.id.loading);
		formLayout = view.findViewById(R.id.register_form);
		nameField = view.findViewById(R.id.userAccount);
		emailField = view.findViewById(R.id.password);
		passwordField = view.findViewById(R.id.password_et);
		confirmPasswordField = view.findViewById(R.id.confirm_password_et);
		Button birthdayButton = view.findViewById(R.id.date_picker_btn);
		phoneField = view.findViewById(R.id.phone);
		Button timePickerButton = view.findViewById(R.id.time_picker_btn);
		submitButton = view.findViewById(R.id.register_btn);
		Button cancelButton = view.findViewById(R.id.cancel_btn);

		timeZoneSelect = view.findViewById(R.id.time_zone_spinner);
		genderSelect = view.findViewById(R.id.gender_spinner);
		languageSelect = view.findViewById(R.id.language_select);

		//输入框焦点变化监听器
		nameField.setOnFocusChangeListener(this);
		emailField.setOnFocusChangeListener(this);
		passwordField.setOnFocusChangeListener(this);
		confirmPasswordField.setOnFocusChangeListener(this);
		birthdayButton.setOnFocusChangeListener(this);
		phoneField.setOnFocusChangeListener(this);
		timePickerButton.setOnFocusChangeListener(this);
		timeZoneSelect.setOnFocusChangeListener(this);
		genderSelect.setOnFocusChangeListener(this);
		languageSelect.setOnFocusChangeListener(this);

		// 设置输入框文本变化监听器
		nameField.addTextChangedListener(new RegistrationTextWatcher(this, 0));
		emailField.addTextChangedListener(new RegistrationTextWatcher(this, 1));
		passwordField.addTextChangedListener(new RegistrationTextWatcher(this, 2));

		//生日选择器
		DatePickerBuilder datePickerBuilder = new DatePickerBuilder(new SingleDateSelector());
		datePickerBuilder.titleTextResId = R.string.birthday_select_title;
		datePickerBuilder.positiveButtonTextResId = R.string.birthday_select_positive;
		datePickerBuilder.negativeButtonTextResId = R.string.birthday_select_negative;
		if (birthdayPicker == null) {
			birthdayPicker = datePickerBuilder.build();
		}

		//设置时间选择器
		TimeModel model = new TimeModel();
		// All three are set to 0 before the model is stored in the picker's arguments.
		model.m = 0;
		model.o = 0;
		model.l = 0;
		// Arguments are set only when the picker is first created; a picker that is already held
		// keeps its earlier arguments.
		if (timePicker == null) {
			timePicker = new MaterialTimePicker();
			Bundle args = new Bundle();
			args.putParcelable("TIME_PICKER_TIME_MODEL", model);
			args.putInt("TIME_PICKER_TITLE_RES", R.string.choose_time);
			args.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", R.string.yes);
			args.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", R.string.no);
			args.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
			timePicker.setArguments(args);
		}

		//设置按钮点击事件

		// The pickers outlive the view, so the listeners of an earlier view are cleared first.
		birthdayPicker.clearOnPositiveButtonClickListeners();
		timePicker.clearOnPositiveButtonClickListeners();
		birthdayPicker.addOnPositiveButtonClickListener(new FragmentTab(this, 2));
		timePicker.addOnPositiveButtonClickListener(new RegistrationClickListener(this, 0));
		confirmPasswordField.setOnClickListener(new RegistrationClickListener(this, 1));
		birthdayButton.setOnClickListener(new RegistrationClickListener(this, 2));
		phoneField.setOnClickListener(new RegistrationClickListener(this, 3));
		timePickerButton.setOnClickListener(new RegistrationClickListener(this, 4));
		submitButton.setOnClickListener(new RegistrationClickListener(this, 5));
		cancelButton.setOnClickListener(new RegistrationClickListener(this, 6));

		//设置时区选择
		ArrayList<DropdownItem> dataList = new ArrayList<>();

		// One entry per available zone ID, so zones that share an offset appear as separate
		// entries.
		for (String tzId : TimeZone.getAvailableIDs()) {
			TimeZone tz = TimeZone.getTimeZone(tzId);
			int rawOffset = tz.getRawOffset();
			// Integer division truncates toward zero. A raw offset of 19800000 ms gives hours 5
			// and minutes 19800000/60000 = 330, and 330 % 60 = 30, so the label reads GMT+5:30.
			// For negative offsets the remainder is negative, which is why Math.abs is applied
			// before formatting.
			int hours = rawOffset / (60 * 60 * 1000);
			int minutes = rawOffset / (60 * 1000) % 60;
			minutes = Math.abs(minutes);
			String gmtFormat = String.format(Locale.ENGLISH, "GMT%+d:%02d", hours, minutes);
			String displayText = gmtFormat + " - " + tzId;
			DropdownItem item = new DropdownItem();
			item.id = tzId;
			item.label = displayText;
			// getRawOffset excludes daylight saving, so the stored value is the standard offset in
			// milliseconds.
			item.value = rawOffset;
			dataList.add(item);
		}
		// The list is sorted by ItemComparator before it is bound, so the display order comes from
		// that comparator, not from getAvailableIDs.
		Collections.sort(dataList, new ItemComparator(2));
		setupDropdown(timeZoneSelect, dataList, new SpinnerItemClickListener(this, 1));

		// 初始化性别下拉列表
		ArrayList<DropdownItem> genderList = new ArrayList<>();
		// Gender and language items carry no value; the id is the enum constant name and the label
		// a localized string.
		DropdownItem male = new DropdownItem();
		male.id = Gender.MALE.name();
		male.label = getString(R.string.Male);
		male.value = null;
		DropdownItem female = new DropdownItem();
		female.id = Gender.FEMALE.name();
		female.label = getString(R.string.Female);
		female.value = null;
		genderList.add(male);
		genderList.add(female);
		setupDropdown(genderSelect, genderList, new SpinnerItemClickListener(this, 0));

		//初始化语言
		ArrayList<DropdownItem> languageList = new ArrayList<>();
		DropdownItem simplified = new DropdownItem();
		simplified.id = Language.ZH_CN.name();
		simplified.label = getString(R.string.chinese);
		simplified.value = null;
		DropdownItem traditional = new DropdownItem();
		traditional.id = Language.ZH_TW.name();
		traditional.label = getString(R.string.tw_chinese);
		traditional.value = null;
		languageList.add(simplified);
		languageList.add(traditional);
		setupDropdown(languageSelect, languageList, new SpinnerItemClickListener(this, 2));

		// 设置观察者
		viewModel.emailError.observe(getViewLifecycleOwner(), new RegistrationStateObserver(this, 6));

		viewModel.passwordError.observe(getViewLifecycleOwner(), new RegistrationStateObserver(this, 7));

		viewModel.confirmPasswordError.observe(getViewLifecycleOwner(), new RegistrationStateObserver(this, 0));

		viewModel.formValid.observe(getViewLifecycleOwner(), new RegistrationStateObserver(this, 1));
		viewModel.submitEnabled.observe(getViewLifecycleOwner(), new RegistrationStateObserver(this, 2));
		viewModel.formVisible.observe(getViewLifecycleOwner(), new RegistrationStateObserver(this, 3));
		viewModel.loading.observe(getViewLifecycleOwner(), new RegistrationStateObserver(this, 4));
		viewModel.resultVisible.observe(getViewLifecycleOwner(), new RegistrationStateObserver(this, 5));

		return view;
	}

	/**
	 * requireContext throws when the fragment is not attached; it is called from onCreateView,
	 * where the fragment is attached.
	 */
	public void setupDropdown(AutoCompleteTextView autoComplete,
							   ArrayList<DropdownItem> dataList,
							   AdapterView.OnItemClickListener clickListener) {
		DropdownAdapter adapter = new DropdownAdapter(requireContext(), dataList);
		autoComplete.setAdapter(adapter);
		autoComplete.setOnItemClickListener(clickListener);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Only losing focus triggers validation; gaining focus does nothing.
		if (!hasFocus) {
			// 字段失去焦点时验证
			if (v == nameField) {
				viewModel.validateEmail();
			} else if (v == emailField) {
				viewModel.validatePassword();
			} else if (v == passwordField) {
				viewModel.validatePasswordsMatch();
			}

			// 验证整个表单
			viewModel.validateForm();
		}
	}

}
