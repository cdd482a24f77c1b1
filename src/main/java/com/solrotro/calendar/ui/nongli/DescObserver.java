package com.solrotro.calendar.ui.nongli;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.solrotro.calendar.model.ChineseScript;
import com.solrotro.calendar.model.DailyDoDont;

/**
 * Shows four texts for the day (宜, 忌, 吉神, 凶煞 of one daily_do_dont row) in the locale's script.
 */
public final class DescObserver implements Observer<DailyDoDont> {

    public final TextView goodStarView;

    public final TextView badStarView;

    public final TextView doView;

    public final TextView dontView;

    /**
     * The views are passed in the order 宜, 忌, 吉神, 凶煞. This is not the order of the fields, so
     * check each argument against its parameter name.
     */
    public DescObserver(TextView doView, TextView dontView, TextView goodStarView, TextView badStarView) {
        this.doView = doView;
        this.dontView = dontView;
        this.goodStarView = goodStarView;
        this.badStarView = badStarView;
    }

    @Override
    public void onChanged(DailyDoDont dailyDoDont) {
        // A day with no row shows "-" in every text, as a row shows a list with no term.
        final String doText = dailyDoDont == null ? "-" : ChineseScript.pick(dailyDoDont.doZhCn, dailyDoDont.doZhTw);
        final String dontText = dailyDoDont == null ? "-" : ChineseScript.pick(dailyDoDont.dontZhCn, dailyDoDont.dontZhTw);
        final String goodStarText = dailyDoDont == null ? "-" : ChineseScript.pick(dailyDoDont.goodStarZhCn, dailyDoDont.goodStarZhTw);
        final String badStarText = dailyDoDont == null ? "-" : ChineseScript.pick(dailyDoDont.badStarZhCn, dailyDoDont.badStarZhTw);

        this.doView.setText(doText);
        this.dontView.setText(dontText);
        this.goodStarView.setText(goodStarText);
        this.badStarView.setText(badStarText);
    }
}
