/*
 * Reuses the base day-picker screen but hides both toggle groups and removes click handling from
 * the date button and both groups, so only what the base fragment shows stays usable; on start it
 * touches the lunar data singleton.
 */
package com.solrotro.base.ui.pickday;

import lunar.LunarData;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import almanac.PickDayBaseFragment;

public class NongliPickDayFragment extends PickDayBaseFragment {

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// INVISIBLE rather than GONE keeps the hidden groups' layout space, so the rest of the
		// base layout does not shift.
		modeToggleGroup.setVisibility(View.INVISIBLE);
		typeToggleGroup.setVisibility(View.INVISIBLE);
		dateButton.setOnClickListener(null);
		modeToggleGroup.setOnClickListener(null);
		typeToggleGroup.setOnClickListener(null);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// 访问单例实例（为空时抛出异常）
		LunarData.INSTANCE.getClass();
	}

}
