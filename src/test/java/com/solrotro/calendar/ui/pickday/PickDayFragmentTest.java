/*
 * Robolectric tests of the pick-day tab, driven through PickDayTab. Expected results come from the
 * lunar library itself: expected() walks each day from 1 January to 31 March 2024 and keeps those
 * that pass a predicate on the day's 宜 or 忌 list. shown() turns the result adapter's items into
 * the same yyyy-MM-dd strings, so the two lists compare in order. One test follows the tab from
 * loading through the range, the activity, the weekend filter and the 忌 switch; the other taps a
 * result and checks the navigation to that day's almanac.
 */
package com.solrotro.calendar.ui.pickday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.solrotro.calendar.AppTestRunner;
import com.solrotro.calendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

@RunWith(AppTestRunner.class)
public class PickDayFragmentTest {

    /**
     * Both bounds are inclusive, and chooseRange receives the same two days.
     */
    private static final LocalDate FIRST = LocalDate.of(2024, 1, 1);
    private static final LocalDate LAST = LocalDate.of(2024, 3, 31);

    /** The days of the range for which the library's own almanac tables agree. */
    private static List<String> expected(Predicate<Lunar> match) {
        List<String> days = new ArrayList<>();
        // Stepping with plusDays and stopping after LAST includes both ends, which gives 31 + 29 +
        // 31 = 91 days in this leap year.
        for (LocalDate d = FIRST; !d.isAfter(LAST); d = d.plusDays(1)) {
            Lunar lunar = Solar.fromYmd(d.getYear(), d.getMonthValue(), d.getDayOfMonth()).getLunar();
            if (match.test(lunar))
                days.add(lunar.getSolar().toYmd());
        }
        return days;
    }

    private static List<String> shown(PickDayFragment fragment) {
        List<String> days = new ArrayList<>();
        for (Lunar lunar : fragment.resultAdapter.items)
            days.add(lunar.getSolar().toYmd());
        return days;
    }

    private static boolean weekend(Lunar lunar) {
        // The day counts as a weekend when getWeek gives 0 or 6.
        return lunar.getWeek() == 0 || lunar.getWeek() == 6;
    }

    @Test
    public void tabLoadsThenListsTheDaysWhoseYiOrJiNamesTheActivity() {
        PickDayTab tab = new PickDayTab();
        View root = tab.fragment.requireView();
        // PickDayTab's constructor returns before the load posts, so this loading state can be
        // seen: inputs are disabled and the progress indicator shows.
        assertFalse(root.findViewById(R.id.menuUseThing).isEnabled());
        assertFalse(root.findViewById(R.id.btnChooseDate).isEnabled());
        assertEquals(View.VISIBLE, root.findViewById(R.id.circularProgress).getVisibility());

        tab.loaded();
        assertTrue(root.findViewById(R.id.menuUseThing).isEnabled());
        assertEquals(View.GONE, root.findViewById(R.id.circularProgress).getVisibility());
        tab.chooseRange(FIRST, LAST);
        tab.chooseActivity("嫁娶");
        List<String> yi = expected(l -> l.getDayYi().contains("嫁娶"));
        // An empty expected list would also equal an empty adapter, so it is ruled out first.
        assertFalse(yi.isEmpty());
        assertEquals(yi, shown(tab.fragment));

        root.findViewById(R.id.btnWeekend).performClick();
        List<String> yiWeekend = expected(l -> l.getDayYi().contains("嫁娶") && weekend(l));
        // The weekend filter must actually drop days; otherwise the equality below would not show
        // that it filtered.
        assertNotEquals(yi.size(), yiWeekend.size());
        assertEquals(yiWeekend, shown(tab.fragment));

        root.findViewById(R.id.btnJi).performClick();
        // btnJi switches the match to the 忌 list while the weekend filter stays on.
        assertEquals(expected(l -> l.getDayJi().contains("嫁娶") && weekend(l)), shown(tab.fragment));
        assertEquals(View.GONE, root.findViewById(R.id.txtWarning).getVisibility());
    }

    /** Needs NongliPickDayFragment (and so NongliFragment) in the build. */
    @Test
    public void tappingAResultOpensThatDaysAlmanac() {
        PickDayTab tab = new PickDayTab().loaded();
        tab.chooseRange(FIRST, LAST);
        tab.chooseActivity("嫁娶");
        RecyclerView grid = tab.fragment.requireView().findViewById(R.id.recycleViewResult);
        // The day is captured before the tap so it can be compared with the navigation argument
        // afterwards.
        Lunar day = tab.fragment.resultAdapter.items.get(1);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Idling runs the navigation started by the tap.
        shadowOf(Looper.getMainLooper()).idle();

        NavController nav = tab.host.getNavController();
        assertEquals(R.id.nav_frag_nongli_pick_day, nav.getCurrentDestination().getId());
        // The millisecond argument is turned back into a day through Lunar and compared as
        // yyyy-MM-dd, so only the day has to match, not the time of day.
        long millis = nav.getCurrentBackStackEntry().getArguments().getLong("timeInMillis");
        assertEquals(day.getSolar().toYmd(), new Lunar(new java.util.Date(millis)).getSolar().toYmd());
        // The host's primary child is the page now on top of the tab's back stack.
        assertTrue(tab.host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof NongliPickDayFragment);
    }
}
