package app.calendar.common.ui.pickday;

import com.solrotro.calendar.db.AppDatabase;
import com.solrotro.calendar.model.DailyDoDont;
import com.solrotro.calendar.model.DiZhi;
import com.solrotro.calendar.ui.pickday.PickDayFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads off the main thread the activity categories, the activities of the filter option at the
 * position (every activity for none) and the almanac rows of all days.
 */
public class PickDayLoadTask implements Runnable {
    public final PickDayViewModel viewModel;
    public final Integer selectedPosition;

    public PickDayLoadTask(PickDayViewModel viewModel, Integer selectedPosition) {
        this.viewModel = viewModel;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void run() {
        // Marks the load as running; it is cleared only after every value below is posted.
        viewModel.isWaitingToLoadAllData.postValue(true);
        AppDatabase db = AppDatabase.getInstance(viewModel.getApplication());
        // Categories must be set before categoryId is called below, because positions index into
        // them.
        FilterOption.INSTANCE.categories = db.getActivityCategoryDao().getAll();
        // A null position, as at the first load, falls back to the fragment's default.
        int position = selectedPosition == null ? PickDayFragment.DEFAULT_POSITION : selectedPosition;
        viewModel.activities.postValue(db.getActivityDao().getByCategory(FilterOption.INSTANCE.categoryId(position)));

        // di_zhi and gan_zhi ids run in their cycle's order from 1.
        List<DiZhi> diZhis = db.getDiZhiDao().getAll();
        List<String> ganZhis = db.getGanZhiDao().getTitles();
        Map<String, DailyDoDont> rows = new HashMap<>();
        for (DailyDoDont row : db.getCalendarDao().getAll())
            rows.put(diZhis.get(row.monthZhiId - 1).titleZhCn + ganZhis.get(row.dayGanZhiId - 1), row);
        viewModel.allDayCalendar.postValue(rows);

        // The raw position is posted, possibly null, not the defaulted one.
        viewModel.currentResultTypePosition.postValue(selectedPosition);
        viewModel.isWaitingToLoadAllData.postValue(false);
        viewModel.isAllLoaded.postValue(true);
    }
}
