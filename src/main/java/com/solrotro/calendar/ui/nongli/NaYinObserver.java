package com.solrotro.calendar.ui.nongli;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.solrotro.calendar.model.ChineseScript;
import com.solrotro.calendar.model.NaYin;

/**
 * Shows the na yin (纳音) of the shown day in the view that it is given.
 */
public final class NaYinObserver implements Observer<NaYin> {
    /**
     * Receives the na yin title of the day's stem-branch.
     */
    public final TextView view;

    public NaYinObserver(TextView view) {
        this.view = view;
    }

    @Override
    public void onChanged(NaYin naYin) {
        // naYin is the row that getNaYin gave for the day's stem-branch.
        view.setText(ChineseScript.pick(naYin.titleZhCn, naYin.titleZhTw));
    }
}
