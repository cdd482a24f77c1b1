/*
 * Finds the reselected item's nav host through the item-id-to-tag map and pops that host's own
 * navigation stack, leaving the fragment back stack as it is.
 */
package com.solrotro.calendar;

import android.util.SparseArray;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Bottom bar reselection: returns the tab to its start destination.
 */
public final class TabReselectedListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public final SparseArray<String> graphIdToTagMap;
    public final FragmentManager fragmentManager;

    public TabReselectedListener(SparseArray<String> graphIdToTagMap, FragmentManager fragmentManager) {
        this.graphIdToTagMap = graphIdToTagMap;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {
        String tag = graphIdToTagMap.get(item.getItemId());
        NavHostFragment selectedFragment = (NavHostFragment) fragmentManager.findFragmentByTag(tag);
        // When no host is found for the item's tag, the reselection is ignored.
        if (selectedFragment == null) {
            return;
        }
        NavController navController = selectedFragment.getNavController();
        // With inclusive set to false the start destination itself stays. For example, a stack of
        // start, detail and edit ends at start; if start is already showing, nothing is popped.
        navController.popBackStack(navController.getGraph().getStartDestination(), false);
    }
}
