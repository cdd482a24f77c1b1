/*
 * Called by the bottom bar on each selection. It rearranges the tab hosts in the fragment manager
 * and then writes selectedTag, isOnFirstFragment and selectedNavController. Those are Ref holders
 * and LiveData, so other code holding the same objects sees the new tab.
 */
package com.solrotro.calendar;

import android.util.SparseArray;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Ref;

/**
 * Bottom bar selection: shows the selected tab's nav host, detaches the others and publishes the
 * selected tab's controller. Every tab but the first is put on the back stack above the first, so
 * Back from another tab returns to the first.
 */
public final class TabSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final FragmentManager fragmentManager;
    public final SparseArray<String> graphIdToTagMap;
    public final Ref.ObjectRef<String> selectedTag;
    public final String firstFragmentTag;
    public final Ref.BooleanRef isOnFirstFragment;
    public final MutableLiveData<NavController> selectedNavController;

    public TabSelectedListener(FragmentManager fragmentManager, SparseArray<String> graphIdToTagMap,
            Ref.ObjectRef<String> selectedTag, String firstFragmentTag, Ref.BooleanRef isOnFirstFragment,
            MutableLiveData<NavController> selectedNavController) {
        this.fragmentManager = fragmentManager;
        this.graphIdToTagMap = graphIdToTagMap;
        this.selectedTag = selectedTag;
        this.firstFragmentTag = firstFragmentTag;
        this.isOnFirstFragment = isOnFirstFragment;
        this.selectedNavController = selectedNavController;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // A commit after state is saved would throw. The selection is refused instead, and
        // returning false keeps the bar on its old item.
        if (fragmentManager.isStateSaved()) {
            return false;
        }
        String newlySelectedItemTag = graphIdToTagMap.get(item.getItemId());
        // Item ids missing from the map and the tab already showing are refused in the same way.
        if (newlySelectedItemTag == null || newlySelectedItemTag.equals(selectedTag.element)) {
            return false;
        }
        // Everything above the first tab goes, so the back stack holds at most one other tab.
        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        NavHostFragment selectedFragment = (NavHostFragment) fragmentManager.findFragmentByTag(newlySelectedItemTag);
        // The first tab needs no transaction of its own. The pop above has already undone the
        // transaction that detached it and attached another tab.
        if (!newlySelectedItemTag.equals(firstFragmentTag)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .attach(selectedFragment)
                    .setPrimaryNavigationFragment(selectedFragment);
            // Every other tab in the map is detached, the first one included. For example, with
            // tabs A (first), B and C and with C selected, A and B are detached and only C stays
            // attached.
            for (int i = 0; i < graphIdToTagMap.size(); i++) {
                String tag = graphIdToTagMap.valueAt(i);
                if (!tag.equals(newlySelectedItemTag)) {
                    transaction.detach(fragmentManager.findFragmentByTag(tag));
                }
            }
            // Naming the entry with the first tab's tag lets the inclusive pop above and the back
            // stack listener's name lookup find it. Reordering lets the manager merge the attach
            // and the detaches.
            transaction.addToBackStack(firstFragmentTag).setReorderingAllowed(true).commit();
        }
        selectedTag.element = newlySelectedItemTag;
        isOnFirstFragment.element = newlySelectedItemTag.equals(firstFragmentTag);
        // The host under the new tag must already exist here, because its controller is read and
        // published.
        selectedNavController.setValue(selectedFragment.getNavController());
        return true;
    }
}
