/*
 * Shows either a guest panel with a login button or the user text. The choice depends on whether
 * the stored access token is a three-part JWT whose exp claim lies in the future. View references
 * are found in onCreateView, and the decision is made in onViewCreated once the view exists.
 */
package com.solrotro.base.ui.user;

import auth.TokenRepository;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.solrotro.base.R;

import app.user.ActionClickListener;
import app.user.RepositoryViewModel;

import storage.PreferenceStore;

import org.json.JSONObject;

import java.util.Objects;

public class ProfileFragment extends Fragment {

	public ConstraintLayout guestLayout;
	public Button loginButton;
	public TextView userText;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.profile_layout, container, false);
		guestLayout = view.findViewById(R.id.guest);
		loginButton = view.findViewById(R.id.logBtn);
		userText = view.findViewById(R.id.user);
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		TokenRepository repository = new ViewModelProvider(this)
				.get(RepositoryViewModel.class).repository;
		Objects.requireNonNull(repository);

		// 检查保存的JWT令牌是否尚未过期
		boolean loggedIn;
		// Any failure lands in the catch and counts as logged out: a null stored token (null.split
		// throws), a wrong part count, bad Base64, or a payload without exp.
		try {
			String[] parts = ((PreferenceStore) repository.dataSource.preferences)
					.getString("access_token", null).split("\\.");
			if (parts.length != 3) {
				throw new Exception("Invalid JWT token");
			}
			String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE));
			// exp is in seconds, so the millisecond clock is divided by 1000: exp 1700000000
			// against a clock of 1699999999000 ms compares with 1699999999 and counts as logged
			// in.
			loggedIn = new JSONObject(payload).getLong("exp") > System.currentTimeMillis() / 1000L;
		} catch (Exception e) {
			loggedIn = false;
		}

		if (loggedIn) {
			guestLayout.setVisibility(View.GONE);
			userText.setVisibility(View.VISIBLE);
		} else {
			guestLayout.setVisibility(View.VISIBLE);
			userText.setVisibility(View.GONE);
			// The click listener is attached only in the guest case, where the login button is
			// visible.
			loginButton.setOnClickListener(new ActionClickListener());
		}
	}
}
