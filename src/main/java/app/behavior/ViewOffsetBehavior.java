package app.behavior;

import coordinator.LayoutBehavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.datepicker.r_2;

public abstract class ViewOffsetBehavior extends LayoutBehavior {
    public r_2 viewOffsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Lay out first so the top and left recorded below are the position the parent assigned.
        layoutChild(parent, child, layoutDirection);
        // The helper is created once, bound to the child of the first layout, and reused
        // afterwards.
        if (viewOffsetHelper == null) {
            viewOffsetHelper = new r_2(child);
        }
        r_2 helper = viewOffsetHelper;
        View v = helper.f;
        helper.g = v.getTop();
        helper.h = v.getLeft();
        // move the view back to the position just recorded in the helper
        v.offsetTopAndBottom(0 - (v.getTop() - helper.g));
        v.offsetLeftAndRight(0 - (v.getLeft() - helper.h));
        return true;
    }

    /**
     * Subclasses override this to position the child differently.
     */
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Let the parent lay it out by default
        parent.q(child, layoutDirection);
    }
}
