/*
 * Holds the activity sheet's cards as live data; LoadTitlesTask fills it from a background thread
 * with postValue, and this model does no loading itself.
 */
package com.solrotro.calendar.ui.nongli;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.solrotro.calendar.model.ActivityItem;

import java.util.List;

/**
 * The activity sheet's cards, which LoadTitlesTask loads.
 */
public class ActivityDescViewModel extends AndroidViewModel {
    public final MutableLiveData<List<ActivityItem>> items = new MutableLiveData<>();

    public ActivityDescViewModel(Application application) {
        super(application);
    }
}
