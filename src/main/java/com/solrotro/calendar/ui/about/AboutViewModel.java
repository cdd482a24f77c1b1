package com.solrotro.calendar.ui.about;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solrotro.calendar.SolrotroApplcation;

/**
 * The about page's data: the version name of the app's package.
 */
public class AboutViewModel extends ViewModel {
    public final MutableLiveData<String> mVersion = new MutableLiveData<>();

    /** NewInstanceFactory gives no Context, so the package is read through the application. */
    public AboutViewModel() throws PackageManager.NameNotFoundException {
        // The application's instance must be set before this view model is created.
        Context context = SolrotroApplcation.instance;
        // Flags 0 fetch only the basic package info, which already holds versionName.
        mVersion.setValue(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
    }
}
