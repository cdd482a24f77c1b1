/*
 * Scroll callbacks for three targets, chosen by type: a FestivalFragment (0), a YearLookupFragment
 * (1), and a ScrollbarController for any other type. For the two fragments, it posts a
 * DeferredAction once the user scrolls down near the end while no load is marked as running. The
 * festival screen also fades its fadingView according to scroll state, finishing through
 * FestivalViewRunnable. For the controller, it recomputes whether each scrollbar is needed and
 * where its thumb sits and how long it is, then moves the controller between states 0 and 1.
 */
package festival;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrotro.base.ui.festival.FestivalFragment;
import com.solrotro.base.ui.nongli.YearLookupFragment;

import tasks.DeferredAction;

import recycler.ScrollListener;
import recycler.ScrollbarController;

public final class PageScrollListener extends ScrollListener {
    public final int type;
    public final Object target;

    public PageScrollListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only type 0 reacts to scroll state changes.
        switch (this.type) {
            case 0:
                FestivalFragment festivalFragment = (FestivalFragment) this.target;
                // The view fades in over 300 ms when scrolling stops and fades out otherwise.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    festivalFragment.fadingView.setVisibility(View.VISIBLE);
                    festivalFragment.fadingView.animate().alpha(1.0f).setDuration(300L).start();
                } else {
                    // Hiding runs as the end action, once the fade-out is over.
                    festivalFragment.fadingView.animate().alpha(0.0f).setDuration(300L).withEndAction(new FestivalViewRunnable(festivalFragment, 1)).start();
                }
                break;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.type) {
            case 0:
                FestivalFragment festivalFragment = (FestivalFragment) this.target;
                // Load more when close to the end and no load is running.
                if (!festivalFragment.refreshLayout.h && dy > 0 && (festivalFragment.viewModel.loading.d() == null || !((Boolean) festivalFragment.viewModel.loading.d()).booleanValue())) {
                    int visibleCount = festivalFragment.layoutManager.v();
                    int totalCount = festivalFragment.layoutManager.B();
                    // Triggers within ten rows of the end. With B() at 50, any sum of M0() and v()
                    // of 40 or more posts the action.
                    if (festivalFragment.layoutManager.M0() + visibleCount >= totalCount - 10) {
                        // Posting delays DeferredAction 10 until after this callback returns.
                        festivalFragment.refreshLayout.post(new DeferredAction(10, this));
                        break;
                    }
                }
                break;
            case 1:
                // The year screen uses the same test without the refresh layout check and posts
                // code 14.
                if (dy > 0) {
                    YearLookupFragment yearLookupFragment = (YearLookupFragment) this.target;
                    if (yearLookupFragment.viewModel.loading.d() == null || !((Boolean) yearLookupFragment.viewModel.loading.d()).booleanValue()) {
                        int visibleCount = yearLookupFragment.layoutManager.v();
                        int totalCount = yearLookupFragment.layoutManager.B();
                        if (yearLookupFragment.layoutManager.M0() + visibleCount >= totalCount - 10) {
                            yearLookupFragment.refreshLayout.post(new DeferredAction(14, this));
                            break;
                        }
                    }
                }
                break;
            default:
                int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                ScrollbarController controller = (ScrollbarController) this.target;
                int verticalRange = controller.recyclerView.computeVerticalScrollRange();
                int viewHeight = controller.viewHeight;
                // A bar is shown only when the content is larger than the view in that direction
                // and the view is at least minimumRange long.
                controller.showVertical = verticalRange - viewHeight > 0 && viewHeight >= controller.minimumRange;
                int horizontalRange = controller.recyclerView.computeHorizontalScrollRange();
                int viewWidth = controller.viewWidth;
                controller.showHorizontal = horizontalRange - viewWidth > 0 && viewWidth >= controller.minimumRange;
                boolean showVertical = controller.showVertical;
                if (showVertical || controller.showHorizontal) {
                    if (showVertical) {
                        float height = viewHeight;
                        // For height 1000, range 4000 and offset 1000, the centre is (500 + 1000)
                        // * 1000 / 4000 = 375. The length is min(1000, 1000000 / 4000) = 250, so
                        // the thumb shrinks as the content grows.
                        controller.verticalThumbCenter = (int) ((((height / 2.0f) + verticalOffset) * height) / verticalRange);
                        controller.verticalThumbLength = Math.min(viewHeight, (viewHeight * viewHeight) / verticalRange);
                    }
                    if (controller.showHorizontal) {
                        float width = viewWidth;
                        controller.horizontalThumbCenter = (int) ((((width / 2.0f) + horizontalOffset) * width) / horizontalRange);
                        controller.horizontalThumbLength = Math.min(viewWidth, (viewWidth * viewWidth) / horizontalRange);
                    }
                    int state = controller.state;
                    // When a bar is needed, state 0 or 1 moves to 1 and other states are left
                    // alone. When no bar is needed, any non-zero state falls back to 0.
                    if (state == 0 || state == 1) {
                        controller.setState(1);
                        break;
                    }
                } else if (controller.state != 0) {
                    controller.setState(0);
                    break;
                }
                break;
        }
    }
}
