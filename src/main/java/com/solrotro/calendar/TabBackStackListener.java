/*
 * Runs after each change of the fragment back stack and reads its state through shared holders
 * rather than copies. The Ref holders and the LiveData are read at the moment of each change, so a
 * value that other code holding the same objects writes later is seen here. The selection listener
 * names its entries with the first tab's tag, and that tag is what this listener looks for.
 */
package com.solrotro.calendar;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Ref;

/**
 * Back stack changes: when Back has popped another tab off the first one, the bar selects the
 * first tab again; a controller left without a destination is reset to its graph.
 */
public final class TabBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final BottomNavigationView bottomNavigationView;
    public final Ref.BooleanRef isOnFirstFragment;
    public final FragmentManager fragmentManager;
    public final String firstFragmentTag;
    public final Ref.IntRef firstFragmentGraphId;
    public final MutableLiveData<NavController> selectedNavController;

    public TabBackStackListener(BottomNavigationView bottomNavigationView, Ref.BooleanRef isOnFirstFragment,
            FragmentManager fragmentManager, String firstFragmentTag, Ref.IntRef firstFragmentGraphId,
            MutableLiveData<NavController> selectedNavController) {
        this.bottomNavigationView = bottomNavigationView;
        this.isOnFirstFragment = isOnFirstFragment;
        this.fragmentManager = fragmentManager;
        this.firstFragmentTag = firstFragmentTag;
        this.firstFragmentGraphId = firstFragmentGraphId;
        this.selectedNavController = selectedNavController;
    }

    @Override
    public void onBackStackChanged() {
        // If the first tab is not showing and no entry under the first tab's tag is left, Back has
        // undone the other tab's transaction. Selecting the first item brings the bar in line, and
        // the bar then notifies its selection listener as well.
        if (!isOnFirstFragment.element && !isOnBackStack(firstFragmentTag)) {
            bottomNavigationView.setSelectedItemId(firstFragmentGraphId.element);
        }
        NavController controller = selectedNavController.getValue();
        // A controller with a null current destination has had its whole stack popped. Navigating
        // to the graph's own id puts its start destination back.
        if (controller != null && controller.getCurrentDestination() == null) {
            controller.navigate(controller.getGraph().getId());
        }
    }

    /**
     * Linear scan by entry name. An entry's name may be null, so equals is called on the argument.
     */
    private boolean isOnBackStack(String backStackName) {
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            if (backStackName.equals(fragmentManager.getBackStackEntryAt(i).getName())) {
                return true;
            }
        }
        return false;
    }
}
