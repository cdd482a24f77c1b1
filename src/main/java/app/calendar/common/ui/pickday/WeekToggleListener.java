/*
 * Maps the checked button of the week toggle group to the view model's weekday choice and reruns
 * the search.
 */
package app.calendar.common.ui.pickday;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.solrotro.calendar.R;
import com.solrotro.calendar.ui.pickday.PickDayFragment;

/**
 * Every day, weekday or weekend: keeps the choice and searches again.
 */
public class WeekToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final PickDayFragment fragment;

    public WeekToggleListener(PickDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The group also reports buttons being unchecked; only the newly checked one is acted on.
        if (!isChecked) return;
        // btnEveryday gives null, btnWeekend gives true and any other button gives false.
        fragment.viewModel.hasWeek.setValue(checkedId == R.id.btnEveryday ? null : checkedId == R.id.btnWeekend);
        fragment.viewModel.search();
    }
}
