/*
 * Pairs a term with a zero-based day offset; toString shows it one-based, so offset 0 prints as
 * day 1.
 */
package app.calendar.lunar;

import calendar.CalendarItem;

public final class SolarTermDay extends CalendarItem {
    public SolarTerm term;
    public int dayIndex;

    @Override
    public final String getName() {
        return term.getName();
    }

    @Override
    public final String toString() {
        return String.format("%s第%d天", term, dayIndex + 1);
    }
}
