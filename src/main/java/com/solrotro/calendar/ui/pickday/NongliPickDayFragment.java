/*
 * Turns the almanac day screen into a read-only view for a day chosen from the pick-day results.
 * On each start it clears the current entry of the shared state holder, turns the sensor flag off
 * before the parent's creation runs, and hides and unhooks the day navigation controls the parent
 * sets up.
 */
package com.solrotro.calendar.ui.pickday;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrotro.calendar.ui.nongli.NongliFragment;

import app.shared.state.store.SharedState;

public class NongliPickDayFragment extends NongliFragment {

    @Override
    public void onStart() {
        super.onStart();

        SharedState.Holder.INSTANCE.current = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that the value is already in place while the parent's
        // creation runs.
        useSensor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // 此处重写设置，为选择日期做改变，禁用几个功能
        nextDayButton.setVisibility(View.INVISIBLE);
        prevDayButton.setVisibility(View.INVISIBLE);

        dateText.setOnClickListener(null);

        nextDayButton.setOnClickListener(null);
        prevDayButton.setOnClickListener(null);

        return root;
    }
}
