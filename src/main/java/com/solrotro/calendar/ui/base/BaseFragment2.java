package com.solrotro.calendar.ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Base of the app's screens: each logs its screen view when it resumes, as ActivityDescFragment
 * does for the bottom sheet.
 */
public class BaseFragment2 extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when detached, since the analytics instance needs a context.
        if (getContext() != null) {
            Bundle bundle = new Bundle();
            // The simple class name is used, so each subclass logs under its own name.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
            FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        }
    }
}
