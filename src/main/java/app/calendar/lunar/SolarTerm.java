/*
 * Holds one of 24 named terms together with an estimated day value, kept in the longitude field,
 * and turns it into a Julian day. computeLongitude must run before getDate, and both factory
 * methods call it.
 */
package app.calendar.lunar;

import astro.Astronomy;

import calendar.IndexedName;

import julian.JulianDay;

public final class SolarTerm extends IndexedName {
    public static final String[] termNames = {
            "冬至", "小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏",
            "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露",
            "霜降", "立冬", "小雪", "大雪"
    };

    public double longitude;

    public SolarTerm(String name, String[] names) {
        super(name, names);
    }

    public SolarTerm(String[] names, int index) {
        super(names, index);
    }

    public static SolarTerm fromYearAndIndex(int year, int index) {
        SolarTerm st = new SolarTerm(termNames, index);
        st.computeLongitude(year, index);
        return st;
    }

    public static SolarTerm fromYearAndName(int year, String name) {
        SolarTerm st = new SolarTerm(name, termNames);
        st.computeLongitude(year, st.index);
        return st;
    }

    public final JulianDay getDate() {
        double longitude = this.longitude;
        // 0.2617993877991494 is π/12, one 15-degree step, so angle is the estimate rounded down to
        // whole steps.
        double angle = Math.floor((293.0 + longitude) / 365.2422 * 24.0) * 0.2617993877991494;
        double day = Astronomy.dayOfSunLongitude(angle);
        double diff = day - longitude;
        // use the neighbouring angle when the estimate is more than five days off
        double result = (diff > 5.0 ? Astronomy.dayOfSunLongitude(angle - 0.2617993877991494)
                : diff < -5.0 ? Astronomy.dayOfSunLongitude(angle + 0.2617993877991494) : day) + 2.451545E06;
        JulianDay julianDay = new JulianDay();
        julianDay.value = result;
        return julianDay;
    }

    public final void computeLongitude(int year, int index) {
        // floor counts days from 2000 to mid-year; start is 355 days into a 365.2422-day year,
        // moved back a year if its refined day is later than floor, and each term index adds
        // 15.2184 days, one twenty-fourth of that year.
        double floor = Math.floor((year - 2000) * 365.2422 + 180.0);
        double start = Math.floor((floor - 355.0 + 183.0) / 365.2422) * 365.2422 + 355.0;
        longitude = Astronomy.refineTermDay(index * 15.2184
                + (Astronomy.refineTermDay(start) > floor ? start - 365.2422 : start));
    }
}
