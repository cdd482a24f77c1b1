/*
 * Replaces the result adapter's list with each new list of matching days and redraws the whole
 * grid.
 */
package app.calendar.common.ui.pickday;

import androidx.lifecycle.Observer;

import com.nlf.calendar.Lunar;
import com.solrotro.calendar.ui.pickday.PickDayFragment;

import java.util.List;

/**
 * Shows the matching days in the result grid.
 */
public class ResultObserver implements Observer<List<Lunar>> {
    public final PickDayFragment fragment;

    public ResultObserver(PickDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Lunar> days) {
        // The list is shared with the view model, not copied.
        fragment.resultAdapter.items = days;
        fragment.resultAdapter.notifyDataSetChanged();
    }
}
