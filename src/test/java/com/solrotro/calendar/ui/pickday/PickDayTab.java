/*
 * Test helper that puts MainActivity on the pick-day tab and acts on it as a user would. The
 * constructor stops as soon as the tab's fragment has a view, leaving its load pending so tests
 * can check the loading state; loaded() then waits until the filter button is enabled. chooseRange
 * works the range date picker and chooseActivity the search field's drop-down, each idling the
 * main looper after its steps; tests call them after loaded().
 */
package com.solrotro.calendar.ui.pickday;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AutoCompleteTextView;

import androidx.core.util.Pair;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.datepicker.RangeDateSelector;
import com.solrotro.calendar.AppTestRunner;
import com.solrotro.calendar.MainActivity;
import com.solrotro.calendar.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.time.LocalDate;
import java.time.ZoneOffset;

/** Drives the pick-day tab of MainActivity as a user does. */
final class PickDayTab {
    /**
     * Set once in the constructor; tests read the navigation controller from it.
     */
    final NavHostFragment host;
    final PickDayFragment fragment;

    /** Starts the app and selects the tab; returns once its view shows, before the load posts. */
    PickDayTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_frag_pick_day);
        host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentByTag("bottomNavigation#1");
        // Running one posted task at a time, not a full idle, stops as soon as the fragment has a
        // view, before its load has run.
        while (host.getChildFragmentManager().getPrimaryNavigationFragment() == null
                || host.getChildFragmentManager().getPrimaryNavigationFragment().getView() == null)
            shadowOf(Looper.getMainLooper()).runOneTask();
        fragment = (PickDayFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    PickDayTab loaded() {
        // An enabled btnFilter marks a finished load; returning this lets the call chain onto new
        // PickDayTab().
        AppTestRunner.idleUntil(() -> fragment.requireView().findViewById(R.id.btnFilter).isEnabled());
        return this;
    }

    static long utc(LocalDate day) {
        // The day's start in UTC as epoch milliseconds; for example, 2024-01-01 gives
        // 1704067200000.
        return day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    /** Opens the date picker, selects the range and confirms it. */
    void chooseRange(LocalDate first, LocalDate last) {
        fragment.requireView().findViewById(R.id.btnChooseDate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RangeDateSelector selector = fragment.datePicker.requireArguments().getParcelable("DATE_SELECTOR_KEY");
        // setSelection sets both ends at once, without tapping days in the calendar.
        selector.setSelection(new Pair<>(utc(first), utc(last)));
        // The confirm button hands the range to the fragment, and the idle after it lets the
        // fragment act on it.
        fragment.datePicker.requireView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the title into the search field and taps its suggestion. */
    void chooseActivity(String title) {
        AutoCompleteTextView field = fragment.requireView().findViewById(R.id.autoTextView);
        field.requestFocus();
        field.setText(title);
        // The first suggestion must be exactly the title, so tapping position 0 picks it and not a
        // longer match.
        AppTestRunner.idleUntil(() -> fragment.searchAdapter.getCount() > 0
                && fragment.searchAdapter.getItem(0).titleZhCn.equals(title));
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // showDropDown opens the popup, and the latest ListPopupWindow Robolectric tracks is the
        // one whose first row is tapped.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
