package com.solrotro.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.ActionBarOnDestinationChangedListener;
import androidx.navigation.ui.AppBarConfiguration;

import c.s.k$a;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import d.e.a.e.d_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;

public final class MainActivity extends AppCompatActivity {
    public LiveData<NavController> navControllerLiveData;
    public NavController navController;
    /**
     * Shows the bottom bar only on the three top-level destinations. 0 is View.VISIBLE and 8 is
     * View.GONE, so every other destination hides it.
     */
    public final NavController.OnDestinationChangedListener destinationListener = new NavController.OnDestinationChangedListener() {
        @Override
        public final void onDestinationChanged(NavController controller,
                NavDestination destination, Bundle arguments) {
            BottomNavigationView bottomNavigationView =
                    findViewById(R.id.nav_view);
            int id = destination.n;
            int i = 8;
            if (id == R.id.nav_frag_nongli ||
                    id == R.id.nav_frag_pick_day ||
                    id == R.id.nav_frag_more) {
                i = 0;
            }
            bottomNavigationView.setVisibility(i);
        }
    };

    @Override
    public void onPause() {
        // Detaches the visibility listener while the activity is paused. onResume adds it back, so
        // these two calls must stay paired.
        if (navController != null) {
            NavController navController = this.navController;
            NavController.OnDestinationChangedListener listener = destinationListener;
            navController.l.remove(listener);
        }
        super.onPause();
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = null;
        if (navControllerLiveData != null)
            navController = navControllerLiveData.d();

        if (navController == null) {
            return false;
        }
        // When the back stack holds more than one entry, the controller handles Up by itself.
        if (navController.e() != 1) {
            return navController.j();
        }

        // Only one destination is left on the back stack: look for the first parent whose
        // start destination is not the current one and restart the task with a deep link to it.
        NavDestination node = navController.d();
        int destId;
        NavGraph parent;
        // Keeps climbing while the parent's start destination is the node just left, so Up from a
        // graph's start moves to the enclosing graph. Reaching the root returns false.
        do {
            destId = node.n;
            parent = node.m;
            node = parent;
            if (node == null) {
                return false;
            }
        } while (parent.u == destId);

        Bundle args = new Bundle();
        Activity hostActivity = navController.b;
        // If this activity was opened by a deep link, the rebuilt task carries the original intent
        // and the arguments it matched.
        if (hostActivity != null &&
                hostActivity.getIntent() != null &&
                navController.b.getIntent().getData() != null) {
            args.putParcelable("android-support-nav:controller:deepLinkIntent",
                    navController.b.getIntent());
            NavDestination.DeepLinkMatch input =
                    navController.d_4.matchDeepLink(new NavDeepLinkRequest(navController.b.getIntent()));
            if (input != null) {
                Bundle destArgs = input.l.addInDefaultArgs(input.m);
                args.putAll(destArgs);
            }
        }
        Context context = navController.a_4;
        Intent parentIntent;
        // A context that is not an Activity falls back to the package launch intent, or to an
        // empty Intent when there is none.
        if (context instanceof Activity) {
            parentIntent = new Intent(context, context.getClass());
        } else {
            parentIntent = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            if (parentIntent == null) {
                parentIntent = new Intent();
            }
        }

        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        parentIntent.addFlags(268468224);
        NavGraph graph = navController.f();
        int parentId = node.n;
        if (graph != null) {
            // Breadth-first search of the whole graph, nested graphs included, for the parent
            // found above. A miss throws instead of starting a task with no target.
            ArrayDeque<NavDestination> stack = new ArrayDeque<>();
            stack.add(graph);
            NavDestination target = null;
            while (!stack.isEmpty() && target == null) {
                NavDestination candidate = stack.poll();
                if (candidate.n == parentId) {
                    target = candidate;
                    continue;
                }

                if (candidate instanceof NavGraph) {
                    k$a nodeIterator = new k$a((NavGraph) candidate);
                    while (nodeIterator.hasNext()) {
                        stack.add((NavDestination) nodeIterator.next());
                    }
                }
            }
            if (target == null) {
                String s = NavDestination.getDisplayName(context, parentId);
                throw new IllegalArgumentException("Navigation destination " + s
                        + " cannot be found in the navigation graph " + graph);
            }

            parentIntent.putExtra("android-support-nav:controller:deepLinkIds",
                    target.d());
        }

        parentIntent.putExtra("android-support-nav:controller:deepLinkExtras",
                args);

        // Only reachable without deep link ids, which happens when no graph is set.
        if (parentIntent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
            if (graph == null) {
                throw new IllegalStateException("You must call setGraph() before constructing the deep link");
            }
            throw new IllegalStateException("You must call setDestination() before constructing the deep link");
        }

        TaskStackBuilder taskStackBuilder = new TaskStackBuilder(context);
        taskStackBuilder.c(new Intent(parentIntent));
        // Every intent in the stack keeps the full parent intent, so the destination can still
        // read the deep link after the restart.
        for (int i = 0; i < taskStackBuilder.l.size(); i++) {
            taskStackBuilder.l.get(i).putExtra("android-support-nav:controller:deepLinkIntent",
                    parentIntent);
        }
        taskStackBuilder.e();

        // The new task replaces this one, so the host activity is finished.
        Activity activity = navController.b;
        if (activity != null) {
            activity.finish();
        }
        return true;
    }

    public final void setupBottomNavigation() {
        BottomNavigationView bottomNavigationView =
                this.findViewById(R.id.nav_view);
        // This order fixes each host's tag index. The graph at index 0 is treated as the first
        // tab.
        Iterable navGraphIds = e.d.b_2.a(new Integer[]
                {
                        R.navigation.nongli_navigation,
                        R.navigation.pick_day_navigation,
                        R.navigation.more_navigation
                });
        FragmentManager fragmentManager = t.a.o;
        Intent intent = this.getIntent();
        SparseArray graphIdToTagMap = new SparseArray();
        MutableLiveData selectedNavController = new MutableLiveData();
        Ref.IntRef firstFragmentGraphId = new Ref.IntRef();
        firstFragmentGraphId.l = 0;
        int index = 0;

        for (Object item : navGraphIds) {
            int nextIndex = index + 1;
            // Guards against index overflow; with three graphs it cannot trigger.
            if (index < 0) {
                e.d.b_2.d();
                throw null;
            }

            int navId = ((Number) item).intValue();
            // The second loop rebuilds this same tag, so both loops must use this format to reach
            // the same host.
            String fragmentTag = "bottomNavigation#" + index;
            NavHostFragment navHostFragment =
                    d.c.a.b.a.b0(fragmentManager, fragmentTag, navId, R.id.nav_host_fragment);
            NavController navController = navHostFragment.a();
            NavDestination startDestination = navController.f();
            int startDestinationId = startDestination.n;
            // Bottom menu item ids must equal each graph's start destination id. The tag map and
            // the selection below both depend on this.
            boolean shouldAttachOrDetach = bottomNavigationView.getSelectedItemId() == startDestinationId;
            if (index == 0) {
                firstFragmentGraphId.l = startDestinationId;
            }
            graphIdToTagMap.put(startDestinationId, fragmentTag);
            // Only the selected host is attached and published as the current controller. Each
            // other host is committed in its own transaction.
            if (shouldAttachOrDetach) {
                selectedNavController.i(navHostFragment.a());
                boolean isPrimaryNavFragment = index == 0;
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                // 7 is the attach operation
                transaction.addOp(new FragmentTransaction.Op(7, navHostFragment));
                if (isPrimaryNavFragment) {
                    transaction.p(navHostFragment);
                }
                transaction.i();
            } else {
                BackStackRecord hideTransaction = new BackStackRecord(fragmentManager);
                hideTransaction.j(navHostFragment);
                hideTransaction.i();
            }

            index = nextIndex;
        }

        // Ref wrappers let the listeners below share these mutable values with this method.
        Ref.ObjectRef selectedTag = new Ref.ObjectRef();
        selectedTag.l = (String) graphIdToTagMap.get(bottomNavigationView.getSelectedItemId());
        String firstFragmentTag = (String) graphIdToTagMap.get(firstFragmentGraphId.l);
        Ref.BooleanRef isOnFirstFragment = new Ref.BooleanRef();
        isOnFirstFragment.l = Intrinsics.areEqual((String) selectedTag.l, firstFragmentTag);

        bottomNavigationView.setOnNavigationItemSelectedListener(
                new d.e.a.e.c_2(fragmentManager, graphIdToTagMap,
                        selectedTag, firstFragmentTag, isOnFirstFragment, selectedNavController));

        bottomNavigationView.setOnNavigationItemReselectedListener(
                new d.e.a.e.b_2(graphIdToTagMap, fragmentManager));

        index = 0;
        for (Object item : navGraphIds) {
            int nextIndex = index + 1;
            if (index < 0) {
                e.d.b_2.d();
                throw null;
            }

            int navId = ((Number) item).intValue();
            NavHostFragment navHostFragment =
                    d.c.a.b.a.b0(fragmentManager, "bottomNavigation#" + index, navId, R.id.nav_host_fragment);
            // Each graph is offered the launch intent. A graph that handles it switches the
            // selected tab to that graph's start destination.
            if (navHostFragment.a().handleDeepLink(intent)) {
                int selectedItemId = bottomNavigationView.getSelectedItemId();
                NavController navController = navHostFragment.a();
                NavDestination graph = navController.f();
                if (selectedItemId != graph.n) {
                    NavController startNavController = navHostFragment.a();
                    NavDestination startDestination = startNavController.f();
                    bottomNavigationView.setSelectedItemId(startDestination.n);
                }
            }

            index = nextIndex;
        }

        d_2 listener = new d_2(bottomNavigationView,
                isOnFirstFragment, fragmentManager, firstFragmentTag,
                firstFragmentGraphId, selectedNavController);
        // The listener list is created on first use.
        if (fragmentManager.l == null) {
            fragmentManager.l = new ArrayList<>();
        }
        fragmentManager.l.add(listener);

        // This is null when no graph's start destination matches the selected item, which is why
        // onPause and onResume check it.
        navController = (NavController) selectedNavController.d();
        MainActivity mainActivity = this;
        Observer listener2 = new Observer() {
            @Override
            public void onChanged(Object p1) {
                NavController navController = (NavController) p1;
                NavController.OnDestinationChangedListener listener = MainActivity.this.destinationListener;
                // Removing before adding keeps exactly one copy of the visibility listener on each
                // newly selected controller.
                navController.l.remove(listener);
                navController.a(MainActivity.this.destinationListener);

                NavDestination deepestNode = navController.f();
                c.s.v.d_2 onNavigateUp = c.s.v.d_2.l;

                HashSet ids = new HashSet();
                NavGraph navGraph;
                // Walk down nested graphs to the innermost start destination
                for (; deepestNode instanceof NavGraph; deepestNode = navGraph.findNode(navGraph.u)) {
                    navGraph = (NavGraph) deepestNode;
                }

                // Only the innermost start destination counts as top level, so the Up arrow shows
                // on every other destination in that graph.
                ids.add(deepestNode.n);
                c.s.v.e_2 fallbackOnNavigateUpListener =
                        new c.s.v.e_2(onNavigateUp);
                AppBarConfiguration configuration = new AppBarConfiguration(ids, null, fallbackOnNavigateUpListener, null);
                navController.a(new ActionBarOnDestinationChangedListener(mainActivity, configuration));
            }
        };
        selectedNavController.observe(this, listener2);
        this.navControllerLiveData = selectedNavController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FirebaseAnalytics.getInstance(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        // After a restore, onRestoreInstanceState does the setup instead, so it runs once per
        // creation.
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
            NavController navController = this.navController;
            NavController.OnDestinationChangedListener listener = destinationListener;
            navController.a(listener);
        }
    }

}
