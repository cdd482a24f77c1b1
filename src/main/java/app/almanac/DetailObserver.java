/*
 * Reacts to a new DayTime by starting a LoadDayTask and then building several multi-line texts for
 * that day. The texts come from the date's year, month and day pillars, branch labels, a DayLabel
 * chosen by day cycle, a zodiac sign chosen by month and day, and a solar-term line. They are
 * written into the views given to the constructor and into the host fragment's dateInfoView. One
 * CalendarUtils.dayColor result colours nearly every view, so all of the day's texts share one
 * colour. A null value is ignored and leaves every view as it was.
 */
package app.almanac;

import android.os.AsyncTask;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import calendar.DayTime;
import calendar.SolarDate;
import calendar.SolarMonth;
import com.google.android.gms.internal.measurement.w1_2;
import cycle.DayCycle;
import ganzhi.Branches;
import labels.BranchLabel;
import labels.DayLabel;
import labels.MonthLabel;
import labels.ZodiacSign;
import solar.Jie;
import text.TextJoin;
import util.CalendarUtils;

import java.util.Locale;

public final class DetailObserver implements Observer {

    public final TextView timeView;

    public final TextView          dateView;

    public final TextView          dayView;

    public final TextView          hourView;

    public final AlmanacFragment host;

    public final TextView        detailView;

    public final TextView nameView;

    public final TextView   statusView;

    public final TextView tagView;

    public DetailObserver(
            AlmanacFragment host,
            TextView dateView,
            TextView detailView,
            TextView timeView,
            TextView dayView,
            TextView hourView,
            TextView nameView,
            TextView statusView,
            TextView tagView
    ) {
        this.host = host;
        this.dateView = dateView;
        this.detailView = detailView;
        this.timeView = timeView;
        this.dayView = dayView;
        this.hourView = hourView;
        this.nameView = nameView;
        this.statusView = statusView;
        this.tagView = tagView;
    }

    @Override
    public void onChanged(Object bean) {
        DayTime solarInfo = (DayTime) bean;
        if (null == solarInfo) {
            return;
        }

        // The task is started before any view is touched and runs on AsyncTask's shared executor,
        // so the texts below are built without waiting for it.
        final AlmanacViewModel model = this.host.model;
        AsyncTask.execute(new LoadDayTask(model, 1));

        final Jie lunarInfo = solarInfo.getJie();

        final SolarDate date = solarInfo.date;
        final String    year = date.getYearPillar().getName();
        final String    month = date.getMonthPillar().getName();
        final String    day = date.getDayPillar().getName();
        final BranchLabel yearPillarBranch = BranchLabel.of(date.getYearPillar().getBranch().getName());
        final BranchLabel monthPillarBranch = BranchLabel.of(date.getMonthPillar().getBranch().getName());
        final BranchLabel dayPillarBranch = BranchLabel.of(date.getDayPillar().getBranch().getName());
        final String    dayBranchName = this.host.getString(dayPillarBranch.nameRes);

        // 年月日柱
        Locale locale = Locale.ENGLISH;
        // Each of the three lines is pillar name, then unit string, then branch label text;
        // ymsPair stacks them year, month, day with newlines between them.
        String ymdLine = year + host.getString(R.string.year) + yearPillarBranch.text;
        String ymLine  = month + host.getString(R.string.month) + monthPillarBranch.text;
        String ddLine  = day + host.getString(R.string.day) + dayPillarBranch.text;
        String ymsPair = ymdLine + "\n" + ymLine + "\n" + ddLine;

        // 按日序取附加说明
        int           cycleYear  = lunarInfo.parts.getYear();
        int           cycleMonth = lunarInfo.getMonth();
        int           cycleDay   = lunarInfo.parts.number;
        // A Jie for 23:59:59 on the parts' year, month and day yields the DayCycle; its index
        // picks a DayLabel by ordinal, and an index past the enum's end gives no label, so both
        // strings stay empty.
        DayCycle cycle  = new Jie(cycleYear, cycleMonth, cycleDay, 23, 59, 59).getCycle();
        DayLabel dayStar = cycle.index < DayLabel.values().length ? DayLabel.values()[cycle.index] : null;
        String anSNameContent = dayStar == null ? "" : this.host.getString(dayStar.titleRes);
        String anSNStarContent = dayStar == null ? "" : this.host.getString(dayStar.textRes);
        // The extra lines are added only when at least one of the two strings is non-empty, which
        // keeps a trailing newline off the block.
        if (anSNameContent.isEmpty() && anSNStarContent.isEmpty()) {
            ymsPair += "";
        } else {
            ymsPair += "\n" + TextJoin.join("\n", anSNameContent, anSNStarContent);
        }

        // 年份、月份与时辰信息
        SolarMonth monthObj = date.month;
        String yearBranchName = monthObj.year.getPillar().getBranch().getName();
        final BranchLabel yearBranch = BranchLabel.of(yearBranchName);
        // Absolute value of the month number, so -4 and 4 both pick entry 4 of BranchLabel.all.
        final int seq = solarInfo.date.month.getNumber() < 0 ? solarInfo.date.month.getNumber() * -1 : solarInfo.date.month.getNumber();
        final BranchLabel monthBranch = (BranchLabel) BranchLabel.all.get(seq);
        String dateSci = CalendarUtils.formatYear(monthObj.year.value);
        String dateStr = w1_2.i(dateSci, this.host.getString(R.string.year));
        String dateStar = host.getString(MonthLabel.of(solarInfo.date.month.getNumber()).nameRes);
        String dateCap = date.getText();
        // The branch six places on in a twelve-branch cycle, e.g. index 3 gives 9 and index 10
        // gives (16 % 12) 4; the +12 arm runs only if the branch index is negative.
        final int  clashIndex = (date.getDayPillar().getBranch().index + 6) % 12 < 0 ? (date.getDayPillar().getBranch().index + 6) % 12 + 12 : (date.getDayPillar().getBranch().index + 6) % 12;
        final BranchLabel clashBranch = BranchLabel.of(Branches.byIndex(clashIndex).getName());
        final String    dzName = this.host.getString(clashBranch.nameRes);
        String nname = this.host.getString(R.string.day);
        String zname = this.host.getString(R.string.hour);
        // Day line is branch text, branch name and day unit; clash line is clash branch text, hour
        // unit and clash branch name.
        final String dnNiShuEtc  = dayPillarBranch.text + dayBranchName + nname;
        final String dzNiShuEtc  = clashBranch.text + zname + dzName;
        final String dnNiShuLine = dnNiShuEtc + "\n" + dzNiShuEtc;
        nname = yearBranch.text + dateStr;
        zname = monthBranch.text + dateStar;
        final String monLine = nname + "\n" + zname;
        final String ryLine  = dateCap;
        // monLine and ryLine are joined with no newline, so date.getText() ends up on the same
        // line as the month label.
        final String hourStr = monLine + ryLine + "\n" + dnNiShuLine;

        // 日期与星座
        int yearNumber  = lunarInfo.parts.getYear();
        int monthNumber = lunarInfo.getMonth();
        int dayNumber   = lunarInfo.parts.number;
        String yearText  = yearNumber + this.host.getString(R.string.year);
        String monthText = monthNumber + this.host.getString(R.string.month);
        String dayUnit  = this.host.getString(R.string.day);
        String dayText = lunarInfo.parts.number + dayUnit;
        String labelUnit  = this.host.getString(R.string.years);
        String partsLabel = lunarInfo.parts.getLabel().getName();
        String labelLine = w1_2.i(labelUnit, partsLabel);
        // Month times 100 plus day gives one comparable number, e.g. month 4 day 20 gives 420,
        // which falls in H02.
        int monthDay  = monthNumber * 100 + dayNumber;
        ZodiacSign sign;
        if (monthDay >= 321 && monthDay <= 419) {
            sign = ZodiacSign.H01;
        } else if (monthDay >= 420 && monthDay <= 520) {
            sign = ZodiacSign.H02;
        } else if (monthDay >= 521 && monthDay <= 621) {
            sign = ZodiacSign.H03;
        } else if (monthDay >= 622 && monthDay <= 722) {
            sign = ZodiacSign.H04;
        } else if (monthDay >= 723 && monthDay <= 822) {
            sign = ZodiacSign.H05;
        } else if (monthDay >= 823 && monthDay <= 922) {
            sign = ZodiacSign.H06;
        } else if (monthDay >= 923 && monthDay <= 1023) {
            sign = ZodiacSign.H07;
        } else if (monthDay >= 1024 && monthDay <= 1122) {
            sign = ZodiacSign.H08;
        } else if (monthDay >= 1123 && monthDay <= 1221) {
            sign = ZodiacSign.H09;
        } else if (monthDay < 1222 && monthDay > 119) {
            if (monthDay <= 218) {
                sign = ZodiacSign.H11;
            } else {
                sign = ZodiacSign.H12;
            }
        } else {
            // 1222 and above, or 119 and below, e.g. 1225 or 110, give H10.
            sign = ZodiacSign.H10;
        }
        String ydLine  = TextJoin.joinTo(new StringBuilder().append(yearText).append(monthText).append(dayText)
                .append("\n").append(labelLine), "\n", this.host.getString(sign.nameRes));
        String dd = "" + dayNumber;
        String termLine = termText(solarInfo);
        int dColor = CalendarUtils.dayColor(this.host.getContext(), solarInfo.date);
        this.detailView.setText(ymsPair);
        this.timeView.setText(hourStr);
        // The host's dateInfoView is written here as well, so the observer must only run while the
        // host's views exist.
        this.host.dateInfoView.setText(ydLine);
        this.dayView.setText(dd);
        this.dayView.setTextColor(dColor);
        this.dateView.setText(termLine);
        this.dateView.setTextColor(dColor);
        this.host.dateInfoView.setTextColor(dColor);
        this.hourView.setTextColor(dColor);
        this.nameView.setTextColor(dColor);
        this.statusView.setTextColor(dColor);
        this.tagView.setTextColor(dColor);
    }

    /**
     * Returns an empty string when CalendarUtils finds no term date; otherwise the Jie's text, a
     * space, and the textRes string of the DayLabel found by the term's name, which must exist in
     * DayLabel.byName.
     */
    private String termText(DayTime solarInfo) {
        final Jie j = CalendarUtils.termDateOf(solarInfo);
        if (null == j) {
            return "";
        }
        String j_name = j.parts.getTermInfo().term.getName();
        j_name = this.host.getString(((DayLabel) DayLabel.byName.get(j_name)).textRes);
        return j + " " + j_name;
    }

}
