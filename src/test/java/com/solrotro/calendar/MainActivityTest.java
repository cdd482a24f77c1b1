/*
 * Robolectric tests of MainActivity's bottom navigation, each starting the activity as the
 * launcher does. They check that each of the three tabs shows its start fragment with the bar
 * visible. They also check that leaving a start screen hides the bar and shows the up arrow until
 * up returns, that back from another tab lands on the first tab, and that the hidden bar stays
 * hidden after a pause and resume.
 */
package com.solrotro.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solrotro.calendar.ui.more.MoreFragment;
import com.solrotro.calendar.ui.nongli.NongliFragment;
import com.solrotro.calendar.ui.pickday.PickDayFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> launch;
    private MainActivity activity;
    private BottomNavigationView bar;

    @Before
    public void startAsTheLauncherDoes() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity through create, start and resume, so the bar and the first
        // tab exist before each test.
        launch = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        activity = launch.get();
        bar = activity.findViewById(R.id.nav_view);
    }

    @Test
    public void eachTabShowsItsStartScreen() {
        Menu menu = bar.getMenu();
        assertEquals(3, menu.size());
        int[] starts = {R.id.nav_frag_nongli, R.id.nav_frag_pick_day, R.id.nav_frag_more};
        Class<?>[] screens = {NongliFragment.class, PickDayFragment.class, MoreFragment.class};
        for (int i = 0; i < starts.length; i++) {
            assertEquals(starts[i], menu.getItem(i).getItemId());
            bar.setSelectedItemId(starts[i]);
            // Tab changes are posted to the main looper, so it is idled before each check.
            ShadowLooper.idleMainLooper();
            assertEquals(starts[i], controller().getCurrentDestination().getId());
            // The screen on show is the primary navigation child of the activity's own primary
            // navigation fragment.
            Fragment shown = activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            assertTrue(screens[i].isInstance(shown) && shown.isVisible());
            assertEquals(View.VISIBLE, bar.getVisibility());
        }
    }

    @Test
    public void offAStartScreenTheBarGoesAndUpAndBackReturn() {
        bar.setSelectedItemId(R.id.nav_frag_more);
        ShadowLooper.idleMainLooper();
        NavController more = controller();
        more.navigate(R.id.nav_frag_about);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        assertTrue(activity.onSupportNavigateUp());
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_frag_more, more.getCurrentDestination().getId());
        assertEquals(View.VISIBLE, bar.getVisibility());

        // Back from another tab returns to the first one.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_frag_nongli, bar.getSelectedItemId());
        assertEquals(R.id.nav_frag_nongli, controller().getCurrentDestination().getId());
    }

    @Test
    public void afterPauseAndResumeTheBarFollowsTheSelectedTab() {
        bar.setSelectedItemId(R.id.nav_frag_more);
        ShadowLooper.idleMainLooper();
        controller().navigate(R.id.nav_frag_about);
        ShadowLooper.idleMainLooper();
        // The About screen is still shown after the pause and resume, so the bar must stay gone
        // rather than reset to visible.
        launch.pause().resume();
        assertEquals(View.GONE, bar.getVisibility());
    }

    private NavController controller() {
        return activity.navControllerLiveData.getValue();
    }
}
