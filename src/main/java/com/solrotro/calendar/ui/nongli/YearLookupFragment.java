/*
 * Shows a vertically scrolling grid of year entries whose data comes from a view model's LiveData,
 * and asks for more entries as the user scrolls near the end. Scrolling, pull-to-refresh and the
 * floating button each hand their work to a helper object built with this fragment, so the
 * fragment's fields stay public for them. The grid has 2 columns in portrait and 4 otherwise, and
 * the existing layout manager is updated when the orientation changes. The view model must exist
 * before the observer and scroll listener are attached, because both read it.
 */
package com.solrotro.calendar.ui.nongli;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrotro.calendar.R;

import app.calendar.common.ui.base.BaseFragment;
import app.calendar.common.ui.yearlookup.FabClickListener;
import app.calendar.common.ui.yearlookup.RefreshListener;
import app.calendar.common.ui.yearlookup.RefreshRunnable;
import app.calendar.common.ui.yearlookup.YearLookupAdapter;
import app.calendar.common.ui.yearlookup.YearLookupObserver;
import app.calendar.common.ui.yearlookup.YearLookupViewModel;

public class YearLookupFragment extends BaseFragment {

    public GridLayoutManager gridLayoutManager; // 用于支持屏幕旋转
    public SwipeRefreshLayout refreshLayout; // 布置下拉刷新
    public RecyclerView recyclerView; // 列表
    public YearLookupViewModel viewModel;
    public YearLookupAdapter yearAdapter;

    public boolean loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view model is kept in the fragment's own ViewModelStore, so it outlives a recreated
        // view. NewInstanceFactory builds it through its public no-argument constructor.
        viewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory())
                .get(YearLookupViewModel.class);

        View root = inflater.inflate(R.layout.fragment_year_lookup, container, false);

        // 设置页面列表布局
        int orientation = getResources().getConfiguration().orientation;
        // Any orientation other than portrait, including an undefined one, gets 4 columns.
        int spanCount = (orientation == Configuration.ORIENTATION_PORTRAIT) ? 2 : 4;

        refreshLayout = root.findViewById(R.id.swipeContainer);
        recyclerView = root.findViewById(R.id.recycleViewYearLookup);
        gridLayoutManager = new GridLayoutManager(root.getContext(), spanCount, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // 设置年份表布局
        yearAdapter = new YearLookupAdapter(root.getContext());
        yearAdapter.onYearContentItemClickListener = null;
        recyclerView.setAdapter(yearAdapter);

        // 同步年份表数据
        viewModel.yearLunarContents.observe(getViewLifecycleOwner(), new YearLookupObserver(this));
        // 设置滚动事件监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 检查是否滑到底部从而触发加载更多
                if (dy > 0) {
                    // A null value counts as not yet fully loaded, so loading can still be
                    // triggered before the flag is ever set.
                    if (viewModel.isHaveAll.getValue() != null && viewModel.isHaveAll.getValue()) {
                        return; // 已经加载完了
                    }
                    // Only downward scrolls reach this point, because dy is positive when content
                    // moves up.
                    int visibleItemCount = gridLayoutManager.getChildCount();
                    int totalItemCount = gridLayoutManager.getItemCount();
                    // Example: first visible 85, 6 visible, 100 total gives 91 >= 90, so loading
                    // starts while 9 items are still below the screen. Each qualifying scroll
                    // event posts another runnable.
                    if (gridLayoutManager.findFirstVisibleItemPosition() + visibleItemCount >= totalItemCount - 10) { // 预留10个item, 并不是马上要到底才加载
                        // Posting defers the load to the UI thread's message queue, so it runs
                        // after the current scroll callback returns.
                        refreshLayout.post(new RefreshRunnable(YearLookupFragment.this));
                    }
                }
            }
        });
        // 设置下拉刷新事件
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        FloatingActionButton fabToCurrentYear = root.findViewById(R.id.fabToCurrentYear);
        fabToCurrentYear.setOnClickListener(new FabClickListener(this));

        return root;
    }

    /*
     * 设置屏幕旋转功能
     * */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int orientation = newConfig.orientation;
        int spanCount = (orientation == Configuration.ORIENTATION_PORTRAIT) ? 2 : 4;
        // This callback only runs when the activity handles the configuration change itself and is
        // not recreated. Changing the span count on the existing layout manager relays out the
        // grid in place.
        gridLayoutManager.setSpanCount(spanCount);
    }

}
