package app.almanac;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import model.DailyDoDont;
import util.CalendarUtils;

/**
 * Shows four texts for the day, choosing the primary or secondary variant of each.
 */
public final class SummaryObserver implements Observer {

    public final TextView thirdView;

    public final TextView fourthView;

    public final TextView firstView;

    public final TextView secondView;

    public SummaryObserver(TextView firstView, TextView secondView, TextView thirdView, TextView fourthView) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    @Override
    public void onChanged(Object bean) {
        // The value is not null-checked before its fields are read.
        final DailyDoDont dailyDoDont = (DailyDoDont) bean;

        final String nDL = CalendarUtils.usePrimaryText() ? dailyDoDont.primaryFirst : dailyDoDont.secondaryFirst;
        final String nDX = CalendarUtils.usePrimaryText() ? dailyDoDont.primarySecond : dailyDoDont.secondarySecond;
        final String nXL = CalendarUtils.usePrimaryText() ? dailyDoDont.primaryThird : dailyDoDont.secondaryThird;
        final String nXX = CalendarUtils.usePrimaryText() ? dailyDoDont.primaryFourth : dailyDoDont.secondaryFourth;

        this.firstView.setText(nDL);
        this.secondView.setText(nDX);
        this.thirdView.setText(nXL);
        this.fourthView.setText(nXX);
    }
}
