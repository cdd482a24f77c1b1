/*
 * Bottom sheet that shows a grid of activity descriptions for the titles passed in its arguments.
 * onCreateView reads the titles and an optional title color, starts a background load into the
 * view model and builds the grid and adapter. Each list the view model publishes is pushed into
 * the adapter through updateItems. The column count follows the orientation and is refreshed on
 * configuration change. Each resume logs a screen view to Firebase Analytics when analytics could
 * be set up.
 */
package com.solrotro.calendar.ui.nongli;

import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solrotro.calendar.R;
import com.solrotro.calendar.model.ActivityItem;

import java.util.List;

@Keep
public class ActivityDescFragment extends BottomSheetDialogFragment {
    private ActivityDescAdapter adapter;
    private GridLayoutManager gridLayoutManager;
    private ActivityDescAdapter.ClickListener mClickListener;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Replaces the whole list and redraws every row. getSelectedItem reads this same list, so
     * positions refer to the last list set here.
     */
    public void updateItems(List<ActivityItem> items) {
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }
    public ActivityItem getSelectedItem(int position) {
        return adapter.items.get(position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityDescViewModel activityDescViewModel = new ViewModelProvider(this).get(ActivityDescViewModel.class);

        Integer titleColorId = null;
        if (getArguments() != null) {
            String[] titles = getArguments().getStringArray("titles");
            // AsyncTask.execute runs the task on the shared serial background executor, which
            // keeps the view model load off the main thread. titles is null when the key is
            // missing.
            AsyncTask.execute(new LoadTitlesTask(activityDescViewModel, titles));
            // getInt returns 0 for a missing key, so 0 counts as no color and the adapter gets
            // null.
            if (getArguments().getInt("titleColorId") != 0) {
                titleColorId = getArguments().getInt("titleColorId");
            }
        }
        View root = inflater.inflate(R.layout.fragment_activity_desc, container, false);
        int orientation = getResources().getConfiguration().orientation;
        int spanCount = getSpanCount(orientation);

        RecyclerView recyclerView = root.findViewById(R.id.recycleViewActivityDesc);
        gridLayoutManager = new GridLayoutManager(root.getContext(), spanCount, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ActivityDescAdapter(root.getContext(), titleColorId);
        // setClickListener must be called before the view is created, otherwise the adapter receives
        // null.
        adapter.clickListener = mClickListener;
        recyclerView.setAdapter(adapter);
        activityDescViewModel.items.observe(getViewLifecycleOwner(), this::updateItems);
        return root;
    }

    /**
     * Portrait gets 2 columns. Landscape or undefined gets 4.
     */
    private int getSpanCount(int orientation) {
        int spanCount = 4;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            spanCount = 2;
        }
        return spanCount;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        int orientation = configuration.orientation;
        // gridLayoutManager comes from onCreateView, so this needs the view to exist. For example,
        // turning the device to portrait sets 2 columns.
        int spanCount = getSpanCount(orientation);
        gridLayoutManager.setSpanCount(spanCount);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a context the analytics field stays null and onResume logs nothing.
        if (getContext() != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mFirebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
            // content_type is set by the caller. NongliFragment passes 宜 or 忌 depending on which
            // line was tapped.
            if (getArguments() != null && getArguments().getString("content_type") != null) {
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, getArguments().getString("content_type"));
            }
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        }
    }

    /**
     * Only stores the listener. onCreateView copies it into the adapter once, so a later call does
     * not reach an adapter that is already built.
     */
    public void setClickListener(ActivityDescAdapter.ClickListener clickListener) {
        mClickListener  = clickListener;
    }
}
