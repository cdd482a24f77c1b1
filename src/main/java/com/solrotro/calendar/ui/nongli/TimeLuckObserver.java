/*
 * Turns each period into a three-line cell (the branch with 时 or 時, its time range, then 吉 or 凶)
 * and swaps the cells into the fragment's hour-luck adapter.
 */
package com.solrotro.calendar.ui.nongli;

import androidx.lifecycle.Observer;

import com.solrotro.calendar.model.ChineseScript;
import com.solrotro.calendar.model.DiZhi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fills the hour-luck list: the twelve two-hour periods of the shown day with their times and luck.
 */
public final class TimeLuckObserver implements Observer<Map<DiZhi, Boolean>> {
    public final NongliFragment fragment;

    public TimeLuckObserver(NongliFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Map<DiZhi, Boolean> periods) {
        List<String> items = new ArrayList<>();
        // Cells follow the map's iteration order. NongliViewModel posts a LinkedHashMap, so the
        // cells keep the order in which the database returned the branches.
        for (Map.Entry<DiZhi, Boolean> period : periods.entrySet()) {
            DiZhi diZhi = period.getKey();
            items.add(ChineseScript.pick(diZhi.titleZhCn + "时", diZhi.titleZhTw + "時") + "\n" + diZhi.timeDesc
                    + "\n" + (period.getValue() ? "吉" : "凶"));
        }
        // The list is replaced whole, so the adapter is told that every item changed.
        fragment.timeLuckAdapter.items = items;
        fragment.timeLuckAdapter.notifyDataSetChanged();
    }
}
