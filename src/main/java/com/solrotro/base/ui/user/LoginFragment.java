/*
 * Shows the login form and connects it to a fragment-scoped LoginViewModel. Text watchers are
 * attached to the account and password fields. Four LoginStateObserver instances follow the
 * model's email error, password error, form validity and loading state. The login button gets an
 * IdClickListener bound to this fragment, and the register button gets one bound to the root view.
 * All observers use the view lifecycle owner, so they stop when the view is destroyed.
 */
package com.solrotro.base.ui.user;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.solrotro.base.R;

import app.user.LoginStateObserver;
import app.user.LoginTextWatcher;
import app.user.LoginViewModel;

import clicks.IdClickListener;

public class LoginFragment extends Fragment {

	public EditText accountField;
	public EditText passwordField;
	public TextInputLayout accountLayout;
	public TextInputLayout passwordLayout;
	public Button loginButton;
	public ProgressBar progressBar;
	public ConstraintLayout rootLayout;

	public LoginViewModel viewModel;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.login_layout, container, false);

		// Must be assigned before the observers below, since they are registered on its LiveData
		// fields.
		viewModel = new ViewModelProvider(this).get(LoginViewModel.class);

		// 获取视图引用
		accountField = view.findViewById(R.id.userAccount);
		passwordField = view.findViewById(R.id.password);
		accountLayout = view.findViewById(R.id.account_layout);
		passwordLayout = view.findViewById(R.id.password_layout);
		loginButton = view.findViewById(R.id.login);
		Button registerButton = view.findViewById(R.id.register_btn);
		progressBar = view.findViewById(R.id.loading);
		rootLayout = view.findViewById(R.id.user_form);

		//设置表单变化观察者
		viewModel.emailError.observe(getViewLifecycleOwner(), new LoginStateObserver(this, 0));

		viewModel.passwordError.observe(getViewLifecycleOwner(), new LoginStateObserver(this, 1));

		viewModel.formValid.observe(getViewLifecycleOwner(), new LoginStateObserver(this, 2));

		viewModel.loading.observe(getViewLifecycleOwner(), new LoginStateObserver(this, 3));

		//设置文本变化监听
		TextWatcher emailChangeListener = new LoginTextWatcher(this, 0);
		TextWatcher passwordChangeListener = new LoginTextWatcher(this, 1);
		accountField.addTextChangedListener(emailChangeListener);
		passwordField.addTextChangedListener(passwordChangeListener);

		loginButton.setOnClickListener(new IdClickListener(7, this));

		registerButton.setOnClickListener(new IdClickListener(8, view));

		return view;
	}

}
