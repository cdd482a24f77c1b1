/*
 * Robolectric tests of the pick-day tab's rules, each starting from a loaded PickDayTab. The range
 * picker's validator allows 365 days counted from the chosen start, and its arguments survive
 * parcelling. txtWarning shows while no day of the range matches and hides once one does. The
 * filter sheet narrows the search suggestions to one category, and an activity can still be chosen
 * from them.
 */
package com.solrotro.calendar.ui.pickday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.RangeDateSelector;
import com.solrotro.calendar.AppTestRunner;
import com.solrotro.calendar.R;
import com.solrotro.calendar.model.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

@RunWith(AppTestRunner.class)
public class PickDayRulesTest {

    @Test
    public void rangePickerOffersAtMost365DaysFromTheStart() {
        PickDayTab tab = new PickDayTab().loaded();
        tab.fragment.requireView().findViewById(R.id.btnChooseDate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // UTC midnight, the form in which MaterialDatePicker passes days.
        long start = PickDayTab.utc(LocalDate.of(2024, 5, 1));
        // The picker keeps its selector and its constraints in its arguments under these keys; the
        // test relies on this selector being the one the validator reads.
        RangeDateSelector selector = tab.fragment.datePicker.requireArguments().getParcelable("DATE_SELECTOR_KEY");
        // The first tap after a whole range starts a new one.
        selector.select(start);
        CalendarConstraints.DateValidator validator = tab.fragment.datePicker.requireArguments()
                .<CalendarConstraints>getParcelable("CALENDAR_CONSTRAINTS_KEY").getDateValidator();

        // Start plus 364 days is the 365th day counting the start and the last one allowed; plus
        // 365 days is the first refused, and a day before the start is refused too.
        assertTrue(validator.isValid(start + TimeUnit.DAYS.toMillis(364)));
        assertFalse(validator.isValid(start + TimeUnit.DAYS.toMillis(365)));
        assertFalse(validator.isValid(start - TimeUnit.DAYS.toMillis(1)));

        // A process killed while the picker is open restores it from its parcelled arguments.
        Parcel parcel = Parcel.obtain();
        // A Bundle is written to a parcel and read back with the fragment's class loader, the way
        // state is restored; the constraints must come back non-null.
        parcel.writeBundle(tab.fragment.datePicker.requireArguments());
        parcel.setDataPosition(0);
        Bundle restored = parcel.readBundle(PickDayFragment.class.getClassLoader());
        assertNotNull(restored.getParcelable("CALENDAR_CONSTRAINTS_KEY"));
        parcel.recycle();
    }

    @Test
    public void warningShowsWhileNoDayOfTheRangeMatches() {
        PickDayTab tab = new PickDayTab().loaded();
        View warning = tab.fragment.requireView().findViewById(R.id.txtWarning);
        // 2024-01-02 lists 嫁娶 under 宜, 2024-01-03 does not.
        tab.chooseRange(LocalDate.of(2024, 1, 3), LocalDate.of(2024, 1, 3));
        tab.chooseActivity("嫁娶");
        // The one-day range has no match, so the adapter is empty and the warning shows.
        assertEquals(0, tab.fragment.resultAdapter.getItemCount());
        assertEquals(View.VISIBLE, warning.getVisibility());

        // Choosing a new range alone reruns the search for the activity already chosen: 2 January
        // gives one match, and the warning hides.
        tab.chooseRange(LocalDate.of(2024, 1, 2), LocalDate.of(2024, 1, 3));
        assertEquals(1, tab.fragment.resultAdapter.getItemCount());
        assertEquals(View.GONE, warning.getVisibility());
    }

    @Test
    public void filterOptionNarrowsTheSuggestionsToItsCategory() {
        PickDayTab tab = new PickDayTab().loaded();
        // The unfiltered count, used as the baseline the filter must go below.
        int all = tab.fragment.searchAdapter.getCount();
        tab.fragment.requireView().findViewById(R.id.btnFilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView options = (ListView) tab.fragment.filterSheet.requireView();
        // The third option, at position 2, is the one tapped below.
        assertEquals("婚姻人丁", options.getItemAtPosition(2));
        // A null view is enough here; the position and the id are both 2.
        options.performItemClick(null, 2, 2);
        // Waiting for both the view model's position and a smaller count makes sure the filtered
        // suggestions, not the old ones, are checked below.
        AppTestRunner.idleUntil(() -> Integer.valueOf(2).equals(tab.fragment.viewModel.currentResultTypePosition.getValue())
                && tab.fragment.searchAdapter.getCount() < all);

        for (int i = 0; i < tab.fragment.searchAdapter.getCount(); i++) {
            Activity activity = tab.fragment.searchAdapter.getItem(i);
            // Every remaining suggestion must have category 2, matching the option chosen; the
            // title is the message shown if this fails.
            assertEquals(activity.titleZhCn, 2, (int) activity.categoryId);
        }
        // 嫁娶 is among the filtered suggestions, so it can still be picked after the filter.
        tab.chooseActivity("嫁娶");
        assertEquals("嫁娶", tab.fragment.viewModel.selectedActivity.titleZhCn);
    }
}
