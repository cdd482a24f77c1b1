package app.calendar.common.ui.yearlookup;

import androidx.lifecycle.Observer;

import com.nlf.calendar.Lunar;
import com.solrotro.calendar.ui.nongli.YearLookupFragment;

import java.util.List;

/**
 * Shows the loaded years in the grid and ends the load or refresh that brought them.
 */
public class YearLookupObserver implements Observer<List<Lunar>> {
    public final YearLookupFragment fragment;

    public YearLookupObserver(YearLookupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Lunar> years) {
        // The posted list is a fresh copy, so the adapter never shares the list that loads append
        // to.
        fragment.yearAdapter.items = years;
        fragment.yearAdapter.notifyDataSetChanged();
        fragment.refreshLayout.setRefreshing(false);
        // Cleared for any post, whether it follows loadNext or loadPrevious.
        fragment.loading = false;
    }
}
