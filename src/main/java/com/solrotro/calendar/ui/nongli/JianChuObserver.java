package com.solrotro.calendar.ui.nongli;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.solrotro.calendar.model.ChineseScript;
import com.solrotro.calendar.ui.base.UiUtils;
import com.solrotro.calendar.model.JianChu;

/**
 * Shows the day officer (建除) of the shown day in the view that it is given, in the day's colour
 * when the officer is lucky.
 */
public final class JianChuObserver implements Observer<JianChu> {
    public final NongliFragment fragment;
    public final TextView view;

    public JianChuObserver(NongliFragment fragment, TextView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onChanged(JianChu jianChu) {
        // The officer's title in the locale's script.
        view.setText(ChineseScript.pick(jianChu.titleZhCn, jianChu.titleZhTw));
        // lucky is 1 for a lucky officer, 0 or NULL otherwise.
        view.setTextColor(Integer.valueOf(1).equals(jianChu.lucky)
                ? UiUtils.dayColor(fragment.getContext(), fragment.viewModel.lunarDate.getValue()) : fragment.getTextColorPrimary());
    }
}
