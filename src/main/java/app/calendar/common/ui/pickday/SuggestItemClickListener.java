/*
 * Takes the tapped suggestion as the activity to search for and reruns the search.
 */
package app.calendar.common.ui.pickday;

import android.view.View;
import android.widget.AdapterView;

import com.solrotro.calendar.ui.pickday.PickDayFragment;

/**
 * Chooses the tapped suggestion as the activity and searches again.
 */
public class SuggestItemClickListener implements AdapterView.OnItemClickListener {
    public final PickDayFragment fragment;

    public SuggestItemClickListener(PickDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's current filtered rows, not the full activities list.
        fragment.viewModel.selectedActivity = fragment.searchAdapter.getItem(position);
        fragment.viewModel.search();
    }
}
