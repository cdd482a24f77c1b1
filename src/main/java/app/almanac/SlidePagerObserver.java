/*
 * Reacts to value changes for a SlidePagerFragment, with kind choosing how the value is read. Kind
 * 0 takes a SolarDate and ignores null; otherwise the adapter shows the date and its position goes
 * to viewPager.b with false. Any other kind takes a Boolean and calls CalendarUtils.refresh on
 * refreshTarget only for true.
 */
package app.almanac;

import androidx.lifecycle.Observer;

import com.solrotro.base.ui.nongli.SlidePagerFragment;

import solar.SolarDate;
import util.CalendarUtils;

public final class SlidePagerObserver implements Observer {
    public final int kind;
    public final SlidePagerFragment slidePagerFragment;

    public SlidePagerObserver(SlidePagerFragment slidePagerFragment, int kind) {
        this.kind = kind;
        this.slidePagerFragment = slidePagerFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                SolarDate solarDate = (SolarDate) value;
                SlidePagerFragment slidePagerFragment = this.slidePagerFragment;
                if (solarDate == null) {
                    return;
                } else {
                    slidePagerFragment.adapter.showDate(solarDate);
                    // showDate is called before positionOf, so the position is looked up after the
                    // adapter has been given the date.
                    slidePagerFragment.viewPager.b(slidePagerFragment.adapter.positionOf(solarDate), false);
                    return;
                }
            default:
                Boolean refresh = (Boolean) value;
                if (refresh != null && refresh.booleanValue()) {
                    CalendarUtils.refresh(this.slidePagerFragment.refreshTarget);
                    return;
                }
                return;
        }
    }
}
