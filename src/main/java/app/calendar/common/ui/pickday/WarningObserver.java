package app.calendar.common.ui.pickday;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

/**
 * Shows the warning text while no day matches the choice.
 */
public class WarningObserver implements Observer<Boolean> {
    public final TextView txtWarning;

    public WarningObserver(TextView txtWarning) {
        this.txtWarning = txtWarning;
    }

    @Override
    public void onChanged(Boolean hasWarning) {
        // hasWarning is unboxed; it starts false and search always sets true or false.
        txtWarning.setVisibility(hasWarning ? View.VISIBLE : View.GONE);
    }
}
