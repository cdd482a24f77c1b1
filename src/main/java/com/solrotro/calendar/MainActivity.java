/*
 * Hosts the app's three bottom-navigation tabs, each backed by its own navigation graph in a
 * separate NavHostFragment, and ties the action bar, bottom bar visibility and Up behaviour to
 * whichever tab is selected. setupBottomNavigation obtains the tab fragments, attaches the
 * selected one and detaches the rest, and wires selection, reselection and back-stack listeners
 * that share mutable holders. It then routes an incoming deep link to the tab that handles it and
 * publishes the selected controller through a LiveData. An observer of that LiveData moves the
 * destination listener and action bar setup to each newly selected controller, while onResume and
 * onPause add and remove that listener on the stored controller. Setup runs from onCreate on a
 * fresh start, or from onRestoreInstanceState after recreation.
 */
package com.solrotro.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solrotro.calendar.ui.base.UiUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class MainActivity extends AppCompatActivity {
    /**
     * Selected tab's controller as published by setupBottomNavigation; while it is null or holds
     * no value, onSupportNavigateUp returns false.
     */
    public LiveData<NavController> navControllerLiveData;
    /**
     * Controller that currently carries destinationListener; it is set from the LiveData value and
     * again by its observer, and stays null if no tab matched the selected menu item.
     */
    public NavController navController;
    /**
     * Shows the bottom bar only on the three top-level destinations, so every other destination
     * hides it.
     */
    public final NavController.OnDestinationChangedListener destinationListener = new NavController.OnDestinationChangedListener() {
        @Override
        public final void onDestinationChanged(NavController controller,
                NavDestination destination, Bundle arguments) {
            BottomNavigationView bottomNavigationView =
                    findViewById(R.id.nav_view);
            int id = destination.getId();
            // Hidden by default, so a screen pushed inside any tab removes the bottom bar.
            int visibility = View.GONE;
            if (id == R.id.nav_frag_nongli ||
                    id == R.id.nav_frag_pick_day ||
                    id == R.id.nav_frag_more) {
                visibility = View.VISIBLE;
            }
            bottomNavigationView.setVisibility(visibility);
        }
    };

    @Override
    public void onPause() {
        // Detaching while paused means bottom bar updates only happen while the activity is in the
        // foreground; onResume adds the listener back.
        if (navController != null) {
            navController.removeOnDestinationChangedListener(destinationListener);
        }
        super.onPause();
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = null;
        if (navControllerLiveData != null)
            navController = navControllerLiveData.getValue();

        // Null when setupBottomNavigation has not run yet or no controller has been published.
        if (navController == null) {
            return false;
        }
        // When the back stack holds more than one destination, the controller handles Up by
        // itself.
        if (navController.getPreviousBackStackEntry() != null) {
            return navController.navigateUp();
        }

        // Only one destination is left on the back stack: look for the first parent whose
        // start destination is not the current one and restart the task with a deep link to it.
        NavDestination node = navController.getCurrentDestination();
        int destId;
        NavGraph parent;
        // Example: current D is the start of graph G, and G is not the start of root R. The first
        // pass has destId D and parent G, whose start is D, so it goes on; the second has destId G
        // and parent R, whose start is not G, so it stops with node R. Reaching the root with
        // every step a start destination returns false.
        do {
            destId = node.getId();
            parent = node.getParent();
            node = parent;
            if (node == null) {
                return false;
            }
        } while (parent.getStartDestination() == destId);

        Bundle args = new Bundle();
        // If this activity was opened by a deep link, the rebuilt task carries the original
        // intent.
        if (getIntent() != null &&
                getIntent().getData() != null) {
            args.putParcelable("android-support-nav:controller:deepLinkIntent",
                    getIntent());
        }
        // The context is this activity, so the intent built below relaunches MainActivity itself.
        Context context = this;
        Intent parentIntent;
        if (context instanceof Activity) {
            parentIntent = new Intent(context, context.getClass());
        } else {
            parentIntent = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            if (parentIntent == null) {
                parentIntent = new Intent();
            }
        }

        // NEW_TASK together with CLEAR_TASK makes the relaunch replace the current task instead of
        // stacking on top of it.
        parentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        NavGraph graph = navController.getGraph();
        int parentId = node.getId();
        if (graph != null) {
            // Breadth-first search from the root graph: poll takes from the head while children
            // are appended at the tail, and the loop stops once the destination with parentId is
            // found.
            ArrayDeque<NavDestination> stack = new ArrayDeque<>();
            stack.add(graph);
            NavDestination target = null;
            while (!stack.isEmpty() && target == null) {
                NavDestination candidate = stack.poll();
                if (candidate.getId() == parentId) {
                    target = candidate;
                    continue;
                }

                if (candidate instanceof NavGraph) {
                    Iterator<NavDestination> nodeIterator = ((NavGraph) candidate).iterator();
                    while (nodeIterator.hasNext()) {
                        stack.add(nodeIterator.next());
                    }
                }
            }
            // Only reached when parentId is not reachable from the graph the controller currently
            // holds.
            if (target == null) {
                String s = context.getResources().getResourceName(parentId);
                throw new IllegalArgumentException("Navigation destination " + s
                        + " cannot be found in the navigation graph " + graph);
            }

            // The ids run from the root graph down to the target, leaving out each destination
            // that is its parent's start destination.
            ArrayDeque<Integer> hierarchy = new ArrayDeque<>();
            // Example: target T in graph G whose start is S, with G being the root's start
            // destination: T is kept, G is dropped and the root is kept, giving [root, T].
            for (NavDestination current = target; current != null; current = current.getParent()) {
                if (current.getParent() == null || current.getParent().getStartDestination() != current.getId()) {
                    hierarchy.addFirst(current.getId());
                }
            }
            int[] deepLinkIds = new int[hierarchy.size()];
            int position = 0;
            for (int hierarchyId : hierarchy) {
                deepLinkIds[position++] = hierarchyId;
            }
            parentIntent.putExtra("android-support-nav:controller:deepLinkIds",
                    deepLinkIds);
        }

        parentIntent.putExtra("android-support-nav:controller:deepLinkExtras",
                args);

        // Ids are missing here only when the graph was null, since a found target always writes
        // them.
        if (parentIntent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
            if (graph == null) {
                throw new IllegalStateException("You must call setGraph() before constructing the deep link");
            }
            throw new IllegalStateException("You must call setDestination() before constructing the deep link");
        }

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        // addNextIntentWithParentStack also puts in front any parent activities the manifest
        // declares for the intent's component. Passing a copy keeps parentIntent from being stored
        // inside itself when the loop below puts it into every intent of the stack.
        taskStackBuilder.addNextIntentWithParentStack(new Intent(parentIntent));
        for (int i = 0; i < taskStackBuilder.getIntentCount(); i++) {
            taskStackBuilder.editIntentAt(i).putExtra("android-support-nav:controller:deepLinkIntent",
                    parentIntent);
        }
        taskStackBuilder.startActivities();

        // Finishing leaves the newly started task in place of this one; returning true reports Up
        // as handled.
        finish();
        return true;
    }

    public final void setupBottomNavigation() {
        BottomNavigationView bottomNavigationView =
                this.findViewById(R.id.nav_view);
        // List order fixes the fragment tags: the graph at position i uses tag
        // "bottomNavigation#i".
        List<Integer> navGraphIds = CollectionsKt.listOf(new Integer[]
                {
                        R.xml.nongli_navigation,
                        R.xml.pick_day_navigation,
                        R.xml.more_navigation
                });
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intent intent = this.getIntent();
        SparseArray<String> graphIdToTagMap = new SparseArray<>();
        MutableLiveData<NavController> selectedNavController = new MutableLiveData<>();
        Ref.IntRef firstFragmentGraphId = new Ref.IntRef();
        firstFragmentGraphId.element = 0;
        int index = 0;

        for (int navId : navGraphIds) {
            int nextIndex = index + 1;
            // index goes negative only after int overflow; the Kotlin helper then throws, so the
            // throw null after it is never reached.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            String fragmentTag = "bottomNavigation#" + index;
            NavHostFragment navHostFragment =
                    UiUtils.obtainNavHostFragment(fragmentManager, fragmentTag, navId, R.id.nav_host_fragment);
            NavController navController = navHostFragment.getNavController();
            NavGraph graph = navController.getGraph();
            int startDestinationId = graph.getStartDestination();
            // This match and the map below need each menu item id to equal its graph's start
            // destination id; a tab that matches no item stays detached.
            boolean isSelected = bottomNavigationView.getSelectedItemId() == startDestinationId;
            if (index == 0) {
                firstFragmentGraphId.element = startDestinationId;
            }
            // Keyed by start destination id, so a selected menu item id maps straight to its
            // fragment tag.
            graphIdToTagMap.put(startDestinationId, fragmentTag);
            if (isSelected) {
                // Only the selected tab is attached and published. It becomes the primary
                // navigation fragment, which lets it take system Back, only when it is the first
                // tab.
                selectedNavController.setValue(navHostFragment.getNavController());
                boolean isPrimaryNavFragment = index == 0;
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.attach(navHostFragment);
                if (isPrimaryNavFragment) {
                    transaction.setPrimaryNavigationFragment(navHostFragment);
                }
                // commitNow applies each change before the next tab is handled and before the
                // listeners read fragment state.
                transaction.commitNow();
            } else {
                FragmentTransaction hideTransaction = fragmentManager.beginTransaction();
                hideTransaction.detach(navHostFragment);
                hideTransaction.commitNow();
            }

            index = nextIndex;
        }

        // Kotlin Ref boxes are handed to the listeners, so they all hold the same box rather than
        // a copy of its value.
        Ref.ObjectRef<String> selectedTag = new Ref.ObjectRef<>();
        // Null if the selected item matches no start destination; areEqual then compares null with
        // the first tag and yields false.
        selectedTag.element = graphIdToTagMap.get(bottomNavigationView.getSelectedItemId());
        String firstFragmentTag = graphIdToTagMap.get(firstFragmentGraphId.element);
        Ref.BooleanRef isOnFirstFragment = new Ref.BooleanRef();
        isOnFirstFragment.element = Intrinsics.areEqual(selectedTag.element, firstFragmentTag);

        bottomNavigationView.setOnNavigationItemSelectedListener(
                new TabSelectedListener(fragmentManager, graphIdToTagMap,
                        selectedTag, firstFragmentTag, isOnFirstFragment, selectedNavController));

        bottomNavigationView.setOnNavigationItemReselectedListener(
                new TabReselectedListener(graphIdToTagMap, fragmentManager));

        index = 0;
        for (int navId : navGraphIds) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            NavHostFragment navHostFragment =
                    UiUtils.obtainNavHostFragment(fragmentManager, "bottomNavigation#" + index, navId, R.id.nav_host_fragment);
            // Each graph is offered the launch intent; when one handles a deep link, its tab is
            // selected if it isn't already. If several handle it, the last one's tab ends up
            // selected.
            if (navHostFragment.getNavController().handleDeepLink(intent)) {
                int selectedItemId = bottomNavigationView.getSelectedItemId();
                NavController navController = navHostFragment.getNavController();
                NavGraph graph = navController.getGraph();
                if (selectedItemId != graph.getStartDestination()) {
                    bottomNavigationView.setSelectedItemId(graph.getStartDestination());
                }
            }

            index = nextIndex;
        }

        TabBackStackListener listener = new TabBackStackListener(bottomNavigationView,
                isOnFirstFragment, fragmentManager, firstFragmentTag,
                firstFragmentGraphId, selectedNavController);
        fragmentManager.addOnBackStackChangedListener(listener);

        // Null if no tab matched the selected item in the first loop.
        navController = selectedNavController.getValue();
        Observer<NavController> controllerObserver = new Observer<NavController>() {
            @Override
            public void onChanged(NavController navController) {
                // onPause and onResume move the visibility listener on the selected tab's controller.
                MainActivity.this.navController = navController;
                // Removing first keeps a single registration when the same controller is published
                // again.
                navController.removeOnDestinationChangedListener(MainActivity.this.destinationListener);
                navController.addOnDestinationChangedListener(MainActivity.this.destinationListener);

                NavDestination deepestNode = navController.getGraph();

                HashSet<Integer> ids = new HashSet<>();
                NavGraph navGraph;
                // Walk down nested graphs to the innermost start destination
                for (; deepestNode instanceof NavGraph; deepestNode = navGraph.findNode(navGraph.getStartDestination())) {
                    navGraph = (NavGraph) deepestNode;
                }

                ids.add(deepestNode.getId());
                // With only that innermost start destination as top level, the action bar shows Up
                // on every other destination in the tab; the fallback returns false, so an Up with
                // nothing left to pop is reported as not handled.
                AppBarConfiguration configuration = new AppBarConfiguration.Builder(ids)
                        .setFallbackOnNavigateUpListener(() -> false).build();
                NavigationUI.setupActionBarWithNavController(MainActivity.this, navController, configuration);
            }
        };
        // Values are delivered once the activity is started, including the one already set above.
        selectedNavController.observe(this, controllerObserver);
        this.navControllerLiveData = selectedNavController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FirebaseAnalytics.getInstance(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        // On recreation setup waits for onRestoreInstanceState, which runs after the fragment
        // manager has restored the tab fragments, so setup sees them.
        if (savedInstanceState == null)
            this.setupBottomNavigation();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.setupBottomNavigation();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (navController != null) {
            // Pairs with onPause, so the listener is registered only while the activity is
            // resumed.
            navController.addOnDestinationChangedListener(destinationListener);
        }
    }

}
