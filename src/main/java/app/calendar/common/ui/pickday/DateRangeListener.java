/*
 * Stores the start and end day confirmed in the Material date picker in the view model, then
 * reruns the day search so the result grid matches the new range.
 */
package app.calendar.common.ui.pickday;

import androidx.core.util.Pair;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.solrotro.calendar.ui.pickday.PickDayFragment;

/**
 * Keeps the range confirmed in the date picker and searches again.
 */
public class DateRangeListener implements MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {
    public final PickDayFragment fragment;

    public DateRangeListener(PickDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveButtonClick(Pair<Long, Long> selection) {
        // This is set before search() because search() reads the range back from
        // selectedDateRange.
        fragment.viewModel.selectedDateRange.setValue(selection);
        fragment.viewModel.search();
    }
}
