package com.solrotro.calendar.ui.nongli;

import com.calendar.data.dao.ActivityDao;
import com.solrotro.calendar.db.AppDatabase;
import com.solrotro.calendar.model.Activity;
import com.solrotro.calendar.model.ActivityItem;
import com.solrotro.calendar.model.ChineseScript;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the activity rows of the given titles, in their order and the locale's script, into the
 * view model's items. Runs off the main thread.
 */
public final class LoadTitlesTask implements Runnable {
    /**
     * Receives the cards built by run().
     */
    public final ActivityDescViewModel viewModel;
    public final String[] titles;

    public LoadTitlesTask(ActivityDescViewModel viewModel, String[] titles) {
        this.viewModel = viewModel;
        this.titles = titles;
    }

    @Override
    public void run() {
        ActivityDao dao = AppDatabase.getInstance(viewModel.getApplication()).getActivityDao();
        List<ActivityItem> items = new ArrayList<>();
        // One query per title, so items keeps the order of titles. A repeated title gives a
        // repeated card.
        for (String title : titles) {
            Activity activity = dao.getByTitle(title);
            items.add(new ActivityItem(ChineseScript.pick(activity.titleZhCn, activity.titleZhTw),
                    ChineseScript.pick(activity.descZhCn, activity.descZhTw)));
        }
        // postValue is needed because run() is off the main thread, where setValue throws.
        viewModel.items.postValue(items);
    }
}
