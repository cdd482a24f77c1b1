package com.solrotro.calendar.ui.nongli;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.solrotro.calendar.model.ChineseScript;
import com.solrotro.calendar.model.DailyDoDont;

/**
 * Shows four texts for the day (宜, 忌, 吉神, 凶煞 of one daily_do_dont row) in the locale's script.
 */
public final class DescObserver implements Observer {

    public final TextView thirdView;

    public final TextView fourthView;

    public final TextView firstView;

    public final TextView secondView;

    public DescObserver(TextView firstView, TextView secondView, TextView thirdView, TextView fourthView) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    @Override
    public void onChanged(Object bean) {
        // A day with no row shows "-" in every text, as a row shows a list with no term.
        final DailyDoDont dailyDoDont = (DailyDoDont) bean;

        final String nDL = dailyDoDont == null ? "-" : ChineseScript.pick(dailyDoDont.doZhCn, dailyDoDont.doZhTw);
        final String nDX = dailyDoDont == null ? "-" : ChineseScript.pick(dailyDoDont.dontZhCn, dailyDoDont.dontZhTw);
        final String nXL = dailyDoDont == null ? "-" : ChineseScript.pick(dailyDoDont.goodStarZhCn, dailyDoDont.goodStarZhTw);
        final String nXX = dailyDoDont == null ? "-" : ChineseScript.pick(dailyDoDont.badStarZhCn, dailyDoDont.badStarZhTw);

        this.firstView.setText(nDL);
        this.secondView.setText(nDX);
        this.thirdView.setText(nXL);
        this.fourthView.setText(nXX);
    }
}
