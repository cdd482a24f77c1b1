/*
 * Lists the entries of the more screen in a vertical grid and navigates to an entry's destination
 * when it is tapped. onCreateView builds the grid and adapter and registers this fragment as the
 * adapter's click listener. It hands item updates to a MoreItemObserver. The adapter reports the
 * tapped destination id back to onItemClick.
 */
package com.solrotro.calendar.ui.more;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrotro.calendar.R;
import com.solrotro.calendar.ui.base.BaseFragment2;

public class MoreFragment extends BaseFragment2 implements MoreAdapter.OnItemClickListener {
    public GridLayoutManager layoutManager;
    public MoreAdapter adapter;

    /**
     * Always one column, so the grid acts as a plain list, and the reset on configuration change
     * keeps it that way.
     */
    public final int getSpanCount() {
        return 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MoreViewModel moreViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(MoreViewModel.class);

        View root = inflater.inflate(R.layout.fragment_more, container, false);

        int spanCount = getSpanCount();
        RecyclerView recyclerView = root.findViewById(R.id.recycleViewMore);
        layoutManager = new GridLayoutManager(root.getContext(), spanCount, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MoreAdapter(root.getContext());
        adapter.clickListener = this;
        recyclerView.setAdapter(adapter);
        moreViewModel.mItems.observe(getViewLifecycleOwner(), new MoreItemObserver(this));
        return root;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        int spanCount = getSpanCount();
        // Relies on layoutManager being set by onCreateView, so a configuration change that
        // arrives before any view was created would fail here.
        layoutManager.setSpanCount(spanCount);
    }

    /** Opens the tapped item's page in the more graph. */
    @Override
    public void onItemClick(int destinationId) {
        NavHostFragment.findNavController(this).navigate(destinationId);
    }
}
