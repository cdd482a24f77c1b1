/*
 * Puts each new item list into the More fragment's adapter and redraws every row, since a whole
 * new list comes with no per-item change.
 */
package com.solrotro.calendar.ui.more;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Shows the More tab's items in its list.
 */
public class MoreItemObserver implements Observer<List<Pair<Integer, Integer>>> {
    public final MoreFragment fragment;

    public MoreItemObserver(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Pair<Integer, Integer>> items) {
        // The adapter keeps this very list, not a copy.
        fragment.adapter.items = items;
        fragment.adapter.notifyDataSetChanged();
    }
}
