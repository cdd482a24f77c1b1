package com.solrotro.calendar.ui.nongli;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.solrotro.calendar.model.ChineseScript;
import com.solrotro.calendar.model.GanZhi;

/**
 * Shows the position of the pregnant god (胎神) of the shown day.
 */
public final class PregnantGodObserver implements Observer<GanZhi> {
    public final TextView view;

    public PregnantGodObserver(TextView view) {
        this.view = view;
    }

    @Override
    public void onChanged(GanZhi ganZhi) {
        // Both scripts are stored on the stem-branch row, and pick chooses one by locale.
        view.setText(ChineseScript.pick(ganZhi.pregnantGodPositionZhCn, ganZhi.pregnantGodPositionZhTw));
    }
}
