/*
 * A small deferred UI step on a FestivalFragment, picked by action. Action 0 clears the refresh
 * layout's refreshing state, and any other value sets fadingView to GONE. PageScrollListener
 * passes action 1 as the end action of a fade-out, so the view is hidden only after it has faded.
 */
package festival;

import android.view.View;

import com.solrotro.base.ui.festival.FestivalFragment;

public final class FestivalViewRunnable implements Runnable {
    public final int action;
    public final FestivalFragment fragment;

    public FestivalViewRunnable(FestivalFragment festivalFragment, int action) {
        this.action = action;
        this.fragment = festivalFragment;
    }

    @Override
    public final void run() {
        FestivalFragment festivalFragment = this.fragment;
        switch (this.action) {
            case 0:
                festivalFragment.refreshLayout.setRefreshing(false);
                return;
            default:
                festivalFragment.fadingView.setVisibility(View.GONE);
                return;
        }
    }
}
