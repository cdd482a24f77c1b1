/*
 * Top of the date chain, holding the year and naming it as the number followed by 年.
 */
package app.calendar.lunar;

import calendar.CalendarNode;

public final class YearNode extends CalendarNode {

    public int year;

    @Override
    public final String getName() {
        return String.format("%d年", year);
    }
}
