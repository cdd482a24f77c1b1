package app.calendar.common.ui.yearlookup;

import com.solrotro.calendar.ui.nongli.YearLookupFragment;

/**
 * Loads the years after the last one shown, unless a load is already running.
 */
public class RefreshRunnable implements Runnable {
    public final YearLookupFragment fragment;

    public RefreshRunnable(YearLookupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Prevents queueing a second loadNext before YearLookupObserver clears loading.
        if (!fragment.loading) {
            fragment.loading = true;
            fragment.viewModel.loadNext();
        }
    }
}
