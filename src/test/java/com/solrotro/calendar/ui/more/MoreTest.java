/*
 * Robolectric tests of the More tab. tapItem starts MainActivity, switches the bottom navigation
 * to the tab, checks that the list has two entries and that the one at the given position carries
 * the expected title, taps it and returns the activity. destination reads where the activity's
 * NavController ended up. The about test also reads the version text shown on the page it lands
 * on.
 */
package com.solrotro.calendar.ui.more;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solrotro.calendar.AppTestRunner;
import com.solrotro.calendar.MainActivity;
import com.solrotro.calendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppTestRunner.class)
public class MoreTest {

    /** Starts the app, selects the More tab and taps the item at the position given. */
    public static MainActivity tapItem(int position, String title) {
        // setup() takes the activity through create, start and resume, so its views and navigation
        // exist before the tab is selected.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_frag_more);
        // The tab switch and the fragment it shows run from the main looper; idling runs them so
        // the RecyclerView exists and has laid out its rows before it is looked up.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recycleViewMore);
        // A list of another length could put a different title at position 0 or 1, so the count is
        // checked before the position is trusted.
        assertEquals(2, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition gives a holder only for a row that has been laid out,
        // which the idle above ensures.
        TextView item = (TextView) list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(title, item.getText().toString());
        item.performClick();
        // Idling lets the navigation started by the click finish before the caller reads the
        // destination.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static int destination(MainActivity activity) {
        return activity.navControllerLiveData.getValue().getCurrentDestination().getId();
    }

    @Test
    public void yearTableItemOpensYearTable() {
        assertEquals(R.id.nav_frag_year_lookup, destination(tapItem(0, "年份表")));
    }

    @Test
    public void aboutItemOpensAboutPageWithManifestVersion() {
        MainActivity activity = tapItem(1, "关于");
        assertEquals(R.id.nav_frag_about, destination(activity));
        assertEquals("1.0.0", ((TextView) activity.findViewById(R.id.txtAppVersion)).getText().toString());
    }
}
