/*
 * Reacts to one Boolean load flag by switching the pick-day input controls and the progress
 * indicator. On load it also refreshes the search suggestions from the view model. It keeps the
 * views it changes and reads the fragment's searchAdapter and viewModel at each change.
 */
package app.calendar.common.ui.pickday;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.solrotro.calendar.ui.pickday.PickDayFragment;

/**
 * Until all data is loaded the search field and both buttons are disabled, the progress shows and
 * no warning does; once loaded the search offers the loaded activities.
 */
public class MultiStateObserver implements Observer<Boolean> {
    public final PickDayFragment fragment;
    public final TextInputLayout menuUseThing;
    public final MaterialButton btnFilter;
    public final MaterialButton btnChoose;
    public final CircularProgressIndicator progressIndicator;
    public final TextView txtWarning;

    public MultiStateObserver(PickDayFragment fragment, TextInputLayout menuUseThing, MaterialButton btnFilter,
                              MaterialButton btnChoose, CircularProgressIndicator progressIndicator, TextView txtWarning) {
        this.fragment = fragment;
        this.menuUseThing = menuUseThing;
        this.btnFilter = btnFilter;
        this.btnChoose = btnChoose;
        this.progressIndicator = progressIndicator;
        this.txtWarning = txtWarning;
    }

    @Override
    public void onChanged(Boolean loaded) {
        // Enabling follows the flag directly, so a false value disables the controls again when a
        // later load begins.
        menuUseThing.setEnabled(loaded);
        btnFilter.setEnabled(loaded);
        btnChoose.setEnabled(loaded);
        progressIndicator.setVisibility(loaded ? View.GONE : View.VISIBLE);
        // The activities are read from the view model at this moment, so they must already be
        // there. The warning is left alone on load, because search() decides whether it shows.
        if (loaded)
            fragment.searchAdapter.setActivities(fragment.viewModel.activities.getValue());
        else
            txtWarning.setVisibility(View.GONE);
    }
}
