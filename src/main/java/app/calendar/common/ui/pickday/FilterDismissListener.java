package app.calendar.common.ui.pickday;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.solrotro.calendar.ui.pickday.PickDayFragment;

/**
 * Keeps the option chosen in the filter sheet and, when it is not the one the activities were
 * loaded for, loads them again.
 */
public class FilterDismissListener implements DialogInterface.OnDismissListener {
    public final PickDayFragment fragment;

    public FilterDismissListener(PickDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // -1: the sheet was closed with no option chosen.
        int position = fragment.filterSheet.selectedPosition;
        PickDayViewModel viewModel = fragment.viewModel;
        if (position < 0) return;
        // The choice is recorded even when it equals the loaded option; only a different option
        // triggers a reload.
        viewModel.selectedResultTypePosition.setValue(position);
        // Integer.equals copes with a null currentResultTypePosition, as before the first load or
        // after a load given no position.
        if (!Integer.valueOf(position).equals(viewModel.currentResultTypePosition.getValue()))
            AsyncTask.execute(new PickDayLoadTask(viewModel, position));
    }
}
