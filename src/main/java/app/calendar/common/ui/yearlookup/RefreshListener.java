package app.calendar.common.ui.yearlookup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solrotro.calendar.ui.nongli.YearLookupFragment;

/**
 * Pull to refresh: loads the years before the first one shown; YearLookupObserver ends the
 * refresh.
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final YearLookupFragment fragment;

    public RefreshListener(YearLookupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Leaves fragment.loading alone; YearLookupObserver ends the refresh once the list is
        // posted.
        fragment.viewModel.loadPrevious();
    }
}
