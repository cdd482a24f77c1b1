/*
 * Grows a SlidePagerAdapter's date list by one day at either end. Kind 0 prepends the day before
 * the first date, and any other kind appends the day after the last. Both expect a non-empty list,
 * since get on an empty ArrayList throws. Both pass the new element's index and 1 to the adapter's
 * a.e, then log the list.
 */
package app.almanac;

import android.util.Log;

import com.solrotro.base.ui.nongli.SlidePagerFragment;

import pager.PagerCallback;
import solar.SolarDate;

import java.util.ArrayList;

public final class SlidePagerTask implements Runnable {
    public final int kind;
    public final PagerCallback slidePagerFragment;

    public SlidePagerTask(PagerCallback callback, int kind) {
        this.kind = kind;
        this.slidePagerFragment = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SlidePagerAdapter adapter = ((SlidePagerFragment) this.slidePagerFragment.owner).adapter;
                ArrayList dates = adapter.dates;
                dates.add(0, ((SolarDate) dates.get(0)).plusDays(-1));
                adapter.a.e(0, 1);
                Log.d("SlidePagerAdapter", "addPreDate");
                Log.d("SlidePagerAdapter", dates.toString());
                return;
            default:
                SlidePagerAdapter nextAdapter = ((SlidePagerFragment) this.slidePagerFragment.owner).adapter;
                ArrayList nextDates = nextAdapter.dates;
                SolarDate solarDate = (SolarDate) nextDates.get(nextDates.size() - 1);
                // size is read before add, so with five dates the new one lands at index 5 and 5
                // is what a.e receives.
                int size = nextDates.size();
                nextDates.add(solarDate.plusDays(1));
                nextAdapter.a.e(size, 1);
                Log.d("SlidePagerAdapter", "addNextDate");
                Log.d("SlidePagerAdapter", nextDates.toString());
                return;
        }
    }
}
