/*
 * Shows the day's lunar mansion with 吉 or 凶 after it. When luck is 1, the text takes the day
 * colour of the fragment's current lunarDate; otherwise it takes the primary text colour.
 */
package com.solrotro.calendar.ui.nongli;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.solrotro.calendar.model.ChineseScript;
import com.solrotro.calendar.ui.base.UiUtils;
import com.solrotro.calendar.model.XingXiu;

/**
 * Shows the lunar mansion (二十八宿) of the shown day and its luck, in the day's colour when lucky.
 */
public final class Star28Observer implements Observer<XingXiu> {
    public final NongliFragment fragment;
    public final TextView view;

    public Star28Observer(NongliFragment fragment, TextView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onChanged(XingXiu xingXiu) {
        // Only a luck of 1 counts as lucky, and every other value shows 凶.
        boolean lucky = xingXiu.luck == 1;
        view.setText(ChineseScript.pick(xingXiu.titleZhCn, xingXiu.titleZhTw) + (lucky ? " 吉" : " 凶"));
        view.setTextColor(lucky ? UiUtils.dayColor(fragment.getContext(), fragment.viewModel.lunarDate.getValue())
                : fragment.getTextColorPrimary());
    }
}
