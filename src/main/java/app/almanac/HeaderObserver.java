/*
 * Writes one header TextView from either a JianChu (kind 0) or a XingXiu (any other kind). The
 * text is the primary or secondary field as CalendarUtils.usePrimaryText says. The colour is the
 * day colour when the day is lucky and the host's default colour otherwise. Both branches read the
 * current DayTime from the host model's state.
 */
package app.almanac;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import calendar.DayTime;
import model.JianChu;
import model.XingXiu;
import solar.Jie;
import util.CalendarUtils;

public final class HeaderObserver implements Observer {

    public final AlmanacFragment host;

    public final TextView        view;

    public final int kind;

    public HeaderObserver(AlmanacFragment host, TextView view, int kind) {
        this.kind = kind;
        this.host = host;
        this.view = view;
    }

    @Override
    public void onChanged(Object bean) {
        switch (kind) {
            case 0: {
                final JianChu jianChu = (JianChu) bean;
                final DayTime dayTime = (DayTime) this.host.model.state.d();
                String text = CalendarUtils.usePrimaryText() ? jianChu.primaryText : jianChu.secondaryText;
                this.view.setText(text);
                // Without a DayTime the text is still set but the colour is left as it was.
                if (null != dayTime) {
                    this.view.setTextColor(jianChu.luckFlag.intValue() == 1 ? CalendarUtils.dayColor(this.host.getContext(), dayTime.date) : this.host.defaultTextColor());
                }
                break ;
            }
            default: {
                final XingXiu xingXiu = (XingXiu) bean;
                final DayTime dayTime = (DayTime) this.host.model.state.d();
                final Jie jie = null != dayTime ? dayTime.getJie() : null;
                // Without a DayTime or its Jie nothing is written, not even the text.
                if (null != jie) {
                    dayTime.date.getStar().getLuck();
                    final String jiString = dayTime.date.getStar().getLuck().getName();
                    // Luck comes from the date's star, not from the XingXiu value.
                    final boolean lucky = jiString.equals("吉");
                    String text = CalendarUtils.usePrimaryText() ? xingXiu.primaryText : xingXiu.secondaryText;
                    this.view.setText(text);
                    final int color = lucky ? CalendarUtils.dayColor(this.host.getContext(), dayTime.date) : this.host.defaultTextColor();
                    this.view.setTextColor(color);
                }
            }
        }
    }

}
