/*
 * Scrolls the year grid so that the current calendar year sits at its top edge.
 */
package app.calendar.common.ui.yearlookup;

import android.view.View;

import com.solrotro.calendar.ui.nongli.YearLookupFragment;

import java.util.Calendar;

/**
 * Scrolls the grid so that the current year comes first on screen.
 */
public class FabClickListener implements View.OnClickListener {
    public final YearLookupFragment fragment;

    public FabClickListener(YearLookupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The loaded years are consecutive, so the position is the distance from the first one.
        // For example, with 2020 first and the year now 2025, the position is 5. At least one year
        // must be loaded.
        int position = Calendar.getInstance().get(Calendar.YEAR) - fragment.yearAdapter.items.get(0).getYear();
        fragment.gridLayoutManager.scrollToPositionWithOffset(position, 0);
    }
}
