/*
 * Represents a date as a chain of three nodes: a day node (kind 0) points to a month node (kind 1)
 * whose day field holds the month number, which points to a YearNode. The three-int constructor
 * validates the fields and builds that chain, and every other method reads year, month and day
 * back through parent casts. Dates convert to a Julian day number, which drives day arithmetic and
 * the constellation, and to a SolarDate by walking months, while nearestSolarTerm searches back
 * through the 24 terms.
 */
package app.calendar.lunar;

import calendar.CalendarNode;

import chinese.LunarYear;
import chinese.SolarDate;
import chinese.SolarMonth;

import constellation.Constellation;

import julian.JulianDay;

public final class LunarDate extends CalendarNode {
    /**
     * 0 for a day node, 1 for a month node; getName and toString switch on it.
     */
    public final int kind;
    public CalendarNode parent;
    public int day;
    public static final String[] dayNames = {
            "1日", "2日", "3日", "4日", "5日", "6日", "7日", "8日", "9日", "10日", "11日", "12日", "13日", "14日", "15日",
            "16日", "17日", "18日", "19日", "20日", "21日", "22日", "23日", "24日", "25日", "26日", "27日", "28日", "29日",
            "30日", "31日"
    };

    public static final String[] monthNames = {
            "1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"
    };

    public static final int[] monthLengths = {
            31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31
    };

    /**
     * The day's lower bound is checked before month and year, so 2023-13-0 is rejected as an
     * illegal day, not an illegal month.
     */
    public LunarDate(int y, int m, int d) {
        kind = 0;
        if (d < 1) {
            throw new IllegalArgumentException(
                    String.format("illegal solar day: %d-%d-%d", y, m, d));
        }
        LunarDate month = new LunarDate();
        if (m < 1 || m > 12) {
            throw new IllegalArgumentException(
                    String.format("illegal solar month: %d", m));
        }
        YearNode year = new YearNode();
        if (y < 1 || y > 9999) {
            throw new IllegalArgumentException(
                    String.format("illegal solar year: %d", y));
        }
        year.year = y;
        month.parent = year;
        month.day = m;
        // October 1582 accepts days 1 to 4 and 15 to 31 only, so 1582-10-10 is rejected.
        if (1582 == y && 10 == m) {
            if (d > 4 && d < 15 || d > 31) {
                throw new IllegalArgumentException(
                        String.format("illegal solar day: %d-%d-%d", y, m, d));
            }
        } else {
            int daysInMonth = 0;
            if (1582 == y && 10 == m) {
                daysInMonth = 21;
            } else {
                daysInMonth = monthLengths[m - 1];
            }
            // Years before 1600 use the every-fourth-year rule, so February 1500 has 29 days; from
            // 1600 the century rule applies, so February 1700 has 28 and February 2000 has 29.
            if (2 == m && (y < 1600 ?
                    y % 4 == 0
                    : y % 4 == 0 && y % 100 != 0
                    || y % 400 == 0)) {
                ++daysInMonth;
            }
            if (d > daysInMonth) {
                throw new IllegalArgumentException(
                        String.format("illegal solar day: %d-%d-%d", y, m, d));
            }
        }
        this.parent = month;
        this.day = d;
    }

    public LunarDate() {
        super();
        kind = 1;
    }

    public SolarTermDay nearestSolarTerm() {
        int yi = getYear();
        // Month m starts at term index 2m, so March starts at index 6; December gives 24, which
        // becomes index 0 of the next year.
        int i = ((LunarDate) parent).day * 2;
        if (i == 24) {
            ++yi;
            i = 0;
        }
        SolarTerm t = SolarTerm.fromYearAndIndex(yi, i);
        LunarDate termDate;
        // The loop runs while this date is earlier than the candidate term's date, so it ends on
        // the latest term falling on or before this date.
        for (termDate = t.getDate().toSolar().date; isBefore(termDate); termDate = t.getDate().toSolar().date) {
            // step back to the previous term, about 15.2184 days earlier
            double longitude = -1 * 15.2184 + t.longitude;
            int previous = (t.index - 1) % t.names.length;
            if (previous < 0) {
                previous += t.names.length;
            }
            t = new SolarTerm(SolarTerm.termNames, previous);
            t.longitude = longitude;
        }
        final int dayIndex = daysBetween(termDate);
        SolarTermDay termDay = new SolarTermDay();
        termDay.term = t;
        termDay.dayIndex = dayIndex;
        return termDay;
    }

    public LunarDate plusDays(int n) {
        JulianDay jdate = toJulianDate();
        return jdate.after(n).toSolar().date;
    }

    /**
     * This minus that in whole days, positive when this is later; both Julian values end in .5 at
     * midnight, so the difference is whole before the cast.
     */
    public int daysBetween(LunarDate that) {
        JulianDay f = toJulianDate();
        JulianDay t = that.toJulianDate();
        return (int) (f.value - t.value);
    }

    public int getYear() {
        return ((YearNode) ((LunarDate) parent).parent).year;
    }

    @Override
    public final String getName() {
        switch (kind) {
            case 0:
                return dayNames[day - 1];
            default:
                return monthNames[day - 1];
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return String.valueOf((LunarDate) parent) + getName();
            default:
                return String.valueOf((YearNode) parent) + getName();
        }
    }

    public JulianDay toJulianDate() {
        int year = getYear();
        int month = ((LunarDate) parent).day;
        double day = this.day;
        day += (0) / 24D;
        day += (0 + 0 / 60D) / 60D;
        day += 0 / 3600D;
        int intday = (int) day;
        int c;
        // the Gregorian reform starts at 1582-10-15
        if (month * 31 + year * 372 + intday >= 15 + 10 * 31 + 1582 * 372) {
            c = 1;
        } else {
            c = 0;
        }
        if (month <= 2) {
            month += 12;
            year -= 1;
        }
        int b = 0;
        if (c != 0) {
            int a = (int) (year / 100D);
            b = 2 - a + (int) (a / 4D);
        }
        // For 2000-01-01: month 13, year 1999, a = 19, b = -13, so 2452653 + 428 + 1 - 13 - 1524.5
        // = 2451544.5.
        double jdate = (int) (365.25 * (year + 4716)) +
                (int) (30.6001 * (month + 1)) + day + b - 1524.5;   //儒略日数
        JulianDay julianDay = new JulianDay();
        julianDay.value = jdate;
        return julianDay;
    }

    public SolarDate toLunarDate() {
        int year = getYear();
        int month = ((LunarDate) parent).day;
        SolarMonth solarMonth = SolarMonth.of(year, month);
        // Negative when this date lies before the first day of the month that SolarMonth.of
        // returns; each pass below adds one earlier month's length.
        int dayIndex = daysBetween(solarMonth.firstDay.toSolar().date);
        while (dayIndex < 0) {
            LunarYear lunarYear = solarMonth.year;
            int leapMonth = lunarYear.getLeapMonth();
            int mi = solarMonth.monthIndex;
            // An index at or below zero belongs to the previous lunar year, which has 13 slots
            // with a leap month and 12 without.
            while (mi <= 0) {
                lunarYear = LunarYear.of(lunarYear.year - 1);
                leapMonth = lunarYear.getLeapMonth();
                mi += leapMonth > 0 ? 13 : 12;
            }
            boolean leap = false;
            // Slot leapMonth+1 is the leap month, passed as -leapMonth, and later slots move down by one.
            // With leapMonth 4, slot 5 gives -4 and slot 6 gives 5.
            if (leapMonth > 0) {
                if (mi == leapMonth + 1) {
                    leap = true;
                }
                if (mi > leapMonth) {
                    mi -= 1;
                }
            }
            if (leap) mi = -mi;
            solarMonth = SolarMonth.of(lunarYear.year, mi);
            dayIndex += solarMonth.dayCount;
        }
        return new SolarDate(solarMonth.year.year, solarMonth.getMonth(), dayIndex + 1);
    }

    public Constellation toConstellation() {
        JulianDay jdate = toJulianDate();
        // Adding 0.5 before truncation turns the noon-based Julian value into a whole day number,
        // which is then offset and used as an index.
        int y = (int) (jdate.value + 0.5) + 7000001;
        return new Constellation(Constellation.NAMES, y);
    }

    /**
     * Compares year, month and day in that order without conversion; equal dates are neither after
     * nor before each other.
     */
    public boolean isAfter(LunarDate d) {
        int y = getYear(), yy = d.getYear();
        if (y != yy) {
            return y > yy;
        }
        int m = ((LunarDate) parent).day, mm = ((LunarDate) d.parent).day;
        if (m != mm) {
            return m > mm;
        }
        return day > d.day;
    }

    public boolean isBefore(LunarDate d) {
        int y = getYear(), yy = d.getYear();
        if (y != yy) {
            return y < yy;
        }
        int m = ((LunarDate) parent).day, mm = ((LunarDate) d.parent).day;
        if (m != mm) {
            return m < mm;
        }
        return day < d.day;
    }
}
