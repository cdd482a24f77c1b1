package app.calendar.common.ui.pickday;

import android.view.View;

import androidx.lifecycle.Observer;

import com.solrotro.calendar.R;
import com.solrotro.calendar.ui.pickday.PickDayFragment;

/**
 * Shows the progress indicator while a load runs, a reload for another filter option too.
 */
public class ProgressObserver implements Observer<Boolean> {
    public final PickDayFragment fragment;

    public ProgressObserver(PickDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean waiting) {
        // requireView throws when there is no view, so this must be observed with the view's
        // lifecycle.
        fragment.requireView().findViewById(R.id.circularProgress).setVisibility(waiting ? View.VISIBLE : View.GONE);
    }
}
