/*
 * Fills the host fragment's two TripleListAdapter lists from model results. Kind 0 takes the day's
 * DiZhi hours and, for each one, rates the hour by comparing start and end pillars against clash
 * pairs, stem clashes, bad hours and the GanZhi character lists. It also highlights the row for
 * the current hour on today's date. Any other kind takes a map from Deity to DaySetting and builds
 * one row per Deity, with coloured titles and a shared label flag. Both branches read the current
 * DayTime from the host model's state and end by replacing the adapter's items and notifying it.
 */
package app.almanac;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import calendar.DayTime;
import labels.Deity;
import model.DaySetting;
import model.DiZhi;
import model.GanZhi;
import model.RowItem;
import solar.DateParts;
import solar.Jie;
import util.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ResultObserver implements Observer {

    public final AlmanacFragment host;

    public final int kind;

    public ResultObserver(AlmanacFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onChanged(Object bean) {
        switch (kind) {
            case 0: {
                final List<DiZhi>      diZhiList  = (List<DiZhi>) bean;
                final DayTime solarInfo = (DayTime) this.host.model.state.d();
                final Jie lunarInfo = solarInfo == null ? null : solarInfo.getJie();
                // Without a DayTime or its Jie the hour list keeps its old rows.
                if (null == lunarInfo) {
                    return;
                }
                final ArrayList<RowItem> byHourList = new ArrayList<>();
                for (final DiZhi diZhi : diZhiList) {
                    final RowItem byHour = new RowItem();
                    byHour.showLabel = true;
                    // A newline goes before each "a" and "p" so the range stacks in the row, e.g.
                    // "11pm-1am" becomes "11\npm-1\nam".
                    byHour.label = diZhi.timeRange.replace("a", "\na").replace("p", "\np");

                    // Each row gets its own DayTime at the DiZhi's hour on the selected date, so
                    // the pillars below are those of that hour.
                    DayTime now = new DayTime(solarInfo.date.getYear(), solarInfo.date.month.getNumber(), solarInfo.date.day, diZhi.hour, 0, 0);

                    GanZhi ganZhi = (GanZhi) this.host.model.ganZhi.d();
                    String jiXiung;
                    if( ganZhi != null ) {
                        String start_year_zhi = now.getYearPillar().getBranch().getName();
                        String start_month_zhi = now.getMonthPillar().getBranch().getName();
                        String start_day_gan = now.getDayPillar().getStem().getName();
                        String start_day_zhi = now.getDayPillar().getBranch().getName();
                        String start_time_zhi = now.getHourPillar().getBranch().getName();

                        // 时辰结束时刻，0 点不顺延
                        int endHour = now.hour;
                        if (endHour != 0) {
                            endHour++;
                        }
                        // The end is the last second of the following hour, e.g. hour 13 gives
                        // 14:59:59, so a rating covers both ends of a two-hour span.
                        DayTime end = new DayTime(now.date.getYear(), now.date.month.getNumber(), now.date.day, endHour, 59, 59);
                        String end_year_zhi = end.getYearPillar().getBranch().getName();
                        String end_month_zhi = end.getMonthPillar().getBranch().getName();
                        String end_day_gan = end.getDayPillar().getStem().getName();
                        String end_day_zhi = end.getDayPillar().getBranch().getName();
                        String end_time_zhi = end.getHourPillar().getBranch().getName();

                        char[] cJi = ganZhi.luckyChars.toCharArray();
                        char[] cXong = ganZhi.middleChars.toCharArray();

                        boolean clash = false;
                        final String[] pairs = CalendarUtils.clashPairs;
                        // Only the first six clash pairs are checked. Year-with-hour pairs must
                        // match the whole entry, while month and day pairs need only appear inside
                        // it; either order of the two branches counts, at start or at end.
                        for (int i = 0; i < 6; i++) {
                            String zz = pairs[i];
                            if ( zz.equals(start_year_zhi + start_time_zhi) || zz.equals(start_time_zhi + start_year_zhi) ||
                                    zz.equals(end_year_zhi + end_time_zhi) || zz.equals(end_time_zhi + end_year_zhi) ||
                                    zz.contains(start_month_zhi + start_time_zhi) || zz.contains(start_time_zhi + start_month_zhi) ||
                                    zz.contains(end_month_zhi + end_time_zhi) || zz.contains(end_time_zhi + end_month_zhi) ||
                                    zz.contains(start_day_zhi + start_time_zhi) || zz.contains(start_time_zhi + start_day_zhi) ||
                                    zz.contains(end_day_zhi + end_time_zhi) || zz.contains(end_time_zhi + end_day_zhi) ) {
                                clash = true;
                                break ;
                            }
                        }
                        // "凶" wins over every other rating, so any clash or bad hour at either end
                        // hides a match in the GanZhi character lists.
                        if ( clash ||
                                CalendarUtils.isClash(now.getHourPillar().getStem().getName(), start_day_gan) ||
                                CalendarUtils.isClash(end.getHourPillar().getStem().getName(), end_day_gan) ||
                                CalendarUtils.isBadHour(now) ||
                                CalendarUtils.isBadHour(end) ) {
                            jiXiung = "凶";
                        }
                        else {
                            jiXiung = "";
                            // The middle list is checked before the lucky list, so an hour branch
                            // in both is rated "中"; a branch in neither gets "No".
                            for( char x : cXong ) {
                                if( start_time_zhi.equals(String.valueOf(x)) || end_time_zhi.equals(String.valueOf(x)) ) {
                                    jiXiung = "中";
                                    break ;
                                }
                            }
                            if(TextUtils.isEmpty(jiXiung)) {
                                for( char x : cJi ) {
                                    if( start_time_zhi.equals(String.valueOf(x)) || end_time_zhi.equals(String.valueOf(x)) ) {
                                        jiXiung = "吉";
                                        break ;
                                    }
                                }
                            }
                            if(TextUtils.isEmpty(jiXiung)) {
                                jiXiung = "No";
                            }
                        }
                    }
                    else {
                        // With no GanZhi yet, rows are built with an empty rating rather than
                        // skipped.
                        jiXiung = "";
                    }

                    // Replacing the empty string puts a newline between every character and at
                    // both ends, and trim drops the outer ones, e.g. a two-character name becomes
                    // its characters one per line.
                    byHour.title = now.getHourPillar().getName().replace("", "\n").trim();
                    byHour.value = jiXiung;

                    final Calendar today = Calendar.getInstance();
                    final int dayColor = CalendarUtils.dayColor(this.host.getContext(), solarInfo.date);
                    int txColor = 0;
                    int defaultColor = this.host.defaultTextColor();
                    // Calendar.MONTH counts from 0, hence the -1 on the parent number. The title
                    // is highlighted only when year, month and day equal today's and the current
                    // hour branch equals this row's.
                    txColor = today.get(Calendar.YEAR) == lunarInfo.parts.getYear()
                            && today.get(Calendar.MONTH) == ((DateParts) lunarInfo.parts.parent).number - 1
                                && today.get(Calendar.DAY_OF_MONTH) == lunarInfo.parts.number
                                && CalendarUtils.fromMillis(Calendar.getInstance().getTimeInMillis()).getHourPillar().getBranch().getName().equals(now.getHourPillar().getBranch().getName())
                            ? dayColor : defaultColor;
                    // The value uses the day colour unless the hour is "凶", which keeps the
                    // default colour.
                    byHour.valueColor = jiXiung.equals("凶") ? defaultColor : dayColor;
                    byHour.titleColor = txColor;

                    byHourList.add(byHour);
                }
                // The whole list is replaced and the adapter fully refreshed, so no old row
                // survives a new result.
                this.host.hourAdapter.items = byHourList;
                this.host.hourAdapter.notifyDataSetChanged();
                break ;
            }
            default: {
                final Map<Deity, DaySetting> toDaySetting = (Map<Deity, DaySetting>) bean;

                final DaySetting xi_shen = toDaySetting.get(Deity.XI_SHEN);
                final DaySetting gui_shen = toDaySetting.get(Deity.GUI_SHEN);
                final DaySetting cai_shen = toDaySetting.get(Deity.CAI_SHEN);
                final DaySetting ji_men = toDaySetting.get(Deity.JI_MEN);
                final DaySetting sheng_men = toDaySetting.get(Deity.SHENG_MEN);
                final DaySetting kai_men = toDaySetting.get(Deity.KAI_MEN);
                final DaySetting e_shen = toDaySetting.get(Deity.E_SHEN);
                final DaySetting wu_gui = toDaySetting.get(Deity.WU_GUI);
                final DaySetting si_men = toDaySetting.get(Deity.SI_MEN);

                // The array order must match Deity.values(), because each row takes its title from
                // the i-th Deity and its value from the i-th array entry; all nine keys must be in
                // the map and Deity must have no more than nine constants.
                final DaySetting[] toDaySettings = new DaySetting[] {
                        xi_shen, gui_shen, cai_shen, ji_men, sheng_men, kai_men, e_shen, wu_gui, si_men
                };

                final DayTime solarInfo = (DayTime) this.host.model.state.d();
                final ArrayList<RowItem> settingList = new ArrayList<>();
                boolean flags = false;
                final Deity[] values = Deity.values();
                int i = 0;
                for (final Deity value : values) {
                    final RowItem item = new RowItem();
                    item.title = this.host.getString(value.nameRes);

                    DaySetting setting = toDaySettings[i];
                    item.value = CalendarUtils.usePrimaryText() ? setting.primaryText : setting.secondaryText;
                    // Only the first six rows get the day colour and may get a label; later rows
                    // keep default colours.
                    if (i < 6) {
                        // 前6项使用今日吉凶颜色
                        int defaultColor = this.host.defaultTextColor();
                        int color = null == solarInfo ? defaultColor : CalendarUtils.dayColor(this.host.getContext(), solarInfo.date);
                        item.titleColor = color;

                        // 与 E_SHEN、SI_MEN、WU_GUI 相同的项显示标签
                        final DaySetting[] toDaySettings1 = new DaySetting[] {e_shen, si_men, wu_gui};

                        // Here the setting is looked up by the row's own Deity, so a row is
                        // labelled when its setting equals that of E_SHEN, SI_MEN or WU_GUI;
                        // Objects.equals also treats two nulls as equal.
                        final DaySetting sysElement1 = toDaySetting.get(value);
                        String stringName = "";
                        for (final DaySetting dataS : toDaySettings1) {
                            if (Objects.equals(dataS, sysElement1)) {
                                stringName = this.host.getString(R.string.star3);
                                break;
                            }
                        }

                        item.label = stringName;

                        // 只要有一项匹配，所有行都显示标签，否则全部隐藏
                        if (!TextUtils.isEmpty(stringName)) {
                            flags = true;
                        }
                        // A labelled row shows its value in the default colour, while unlabelled
                        // rows use the day colour.
                        item.valueColor = TextUtils.isEmpty(stringName) ? color : defaultColor;
                    }
                    else {
                        // 其余项使用默认颜色
                        item.titleColor = this.host.defaultTextColor();
                        item.valueColor = this.host.defaultTextColor();
                    }
                    settingList.add(item);
                    ++i;
                }

                // 最后统一更新标签的显示状态
                for (RowItem row : settingList) {
                    // showLabel can only be set after the loop, since a match in any row decides
                    // it for every row.
                    row.showLabel = flags;
                }

                this.host.deityAdapter.items = settingList;
                this.host.deityAdapter.notifyDataSetChanged();
                break ;
            }
        }
    }

}
