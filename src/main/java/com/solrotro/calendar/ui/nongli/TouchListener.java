package com.solrotro.calendar.ui.nongli;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the day view one day on a horizontal swipe: to the right goes back, to the left forward.
 * It lets every touch through, so the view still scrolls.
 */
public final class TouchListener implements View.OnTouchListener {
    public final NongliFragment fragment;
    /**
     * Where the finger went down. Compared with the position at ACTION_UP.
     */
    private float downX;
    private float downY;

    public TouchListener(NongliFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // A swipe is mostly horizontal and crosses a quarter of the view.
            if (Math.abs(dx) > v.getWidth() / 4f && Math.abs(dx) > 2 * Math.abs(event.getY() - downY)) {
                // Worked example: on a view 1080 px wide, dx must exceed 270 and be over twice the
                // vertical move. A positive dx goes back one day.
                fragment.shiftDate(dx > 0 ? -1 : 1);
            }
        }
        return false;
    }
}
