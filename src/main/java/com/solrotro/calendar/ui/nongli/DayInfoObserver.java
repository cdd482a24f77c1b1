/*
 * Reacts to each change of the shown lunar day. It first starts NongliViewModel.load on a
 * background thread, then fills the date texts on the main thread while the almanac rows load, and
 * colours four texts with the day colour that UiUtils gives. The load posts its rows to the view
 * model's other live data, which other observers show, so this observer sets no almanac text
 * itself.
 */
package com.solrotro.calendar.ui.nongli;

import android.os.AsyncTask;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.solrotro.calendar.model.ChineseScript;
import com.solrotro.calendar.ui.base.UiUtils;

/**
 * Shows the shown day's solar and lunar dates and solar term, colours the 宜 and 吉神 texts with
 * the day's colour, and starts the load of the day's almanac rows.
 */
public final class DayInfoObserver implements Observer<Lunar> {
    public final NongliFragment fragment;
    public final TextView txtJieQi;
    public final TextView txtSolar;
    public final TextView txtLunar;
    public final TextView txtDayOfMonth;
    public final TextView[] dayColored;

    public DayInfoObserver(NongliFragment fragment, TextView txtJieQi, TextView txtSolar, TextView txtLunar,
            TextView txtDayOfMonth, TextView txtTitleDo, TextView txtDescDo, TextView txtTitleJiShen,
            TextView txtDescJiShen) {
        this.fragment = fragment;
        this.txtJieQi = txtJieQi;
        this.txtSolar = txtSolar;
        this.txtLunar = txtLunar;
        this.txtDayOfMonth = txtDayOfMonth;
        // The 宜 and 吉神 titles and descriptions are kept in one array so that onChanged can colour
        // them all in a single loop.
        this.dayColored = new TextView[]{txtTitleDo, txtDescDo, txtTitleJiShen, txtDescJiShen};
    }

    @Override
    public void onChanged(Lunar lunar) {
        NongliViewModel viewModel = fragment.viewModel;
        // load runs Room queries, which are kept off the main thread; AsyncTask.execute hands them
        // to the shared background executor.
        AsyncTask.execute(() -> viewModel.load(lunar));

        Solar solar = lunar.getSolar();
        // For example, 2024-02-10 shows as 2024年2月10日 星期六.
        txtSolar.setText(solar.getYear() + "年" + solar.getMonth() + "月" + solar.getDay() + "日 星期" + solar.getWeekInChinese());
        txtLunar.setText(ChineseScript.ofLibrary(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese() + " "
                + lunar.getYearInGanZhi() + "年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日"));
        txtDayOfMonth.setText(String.valueOf(solar.getDay()));
        // Empty on a day that starts no solar term.
        txtJieQi.setText(ChineseScript.ofLibrary(lunar.getJieQi()));
        int color = UiUtils.dayColor(fragment.getContext(), lunar);
        for (TextView view : dayColored) {
            view.setTextColor(color);
        }
    }
}
