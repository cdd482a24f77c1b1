/*
 * Maps the checked button of the 宜/忌 toggle group to hasYi and reruns the search. The search then
 * reads the do list or the don't list.
 */
package app.calendar.common.ui.pickday;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.solrotro.calendar.R;
import com.solrotro.calendar.ui.pickday.PickDayFragment;

/**
 * 宜 or 忌: keeps the choice and searches again.
 */
public class YiJiToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final PickDayFragment fragment;

    public YiJiToggleListener(PickDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Uncheck events are skipped, so only the new choice triggers a search.
        if (!isChecked) return;
        fragment.viewModel.hasYi.setValue(checkedId == R.id.btnYi);
        fragment.viewModel.search();
    }
}
