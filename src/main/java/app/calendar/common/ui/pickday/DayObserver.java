/*
 * Reruns the day search each time the almanac map changes, so that results are computed again with
 * the new rows.
 */
package app.calendar.common.ui.pickday;

import androidx.lifecycle.Observer;

import com.solrotro.calendar.model.DailyDoDont;
import com.solrotro.calendar.ui.pickday.PickDayFragment;

import java.util.Map;

/**
 * Searches again once the almanac rows are (re)loaded.
 */
public class DayObserver implements Observer<Map<String, DailyDoDont>> {
    public final PickDayFragment fragment;

    public DayObserver(PickDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Map<String, DailyDoDont> rows) {
        // The passed map is not used here; search() reads it from the view model itself.
        fragment.viewModel.search();
    }
}
