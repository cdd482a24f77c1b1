/*
 * Holds the festival screen's state as LiveData and computes festival events year by year from the
 * loaded records. Construction sets the filter to ALL and queues a FestivalTask that loads the
 * records into festivals, while setFilter stores a new filter and queues a task that reruns
 * applyFilter. eventsForYear turns each record into events by its custom rule, using collectDays
 * to find dates for calendar type 2 across neighbouring years and buildEvent to fill each
 * DayEvent, then sorts them. applyFilter copies into filteredEvents the events from allEvents
 * whose flag matches the filter.
 */
package festival;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.solrotro.base.db.AppDatabase;

import datetime.SolarDate;
import datetime.SolarMonth;
import dates.LunarDate;
import dates.LunarLookup;
import clock.SolarClock;
import entity.FestivalRecord;
import model.DayEvent;
import enums.Codes;
import sorting.EventComparator;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FestivalViewModel extends AndroidViewModel {

    /**
     * allEvents holds the List of DayEvent built so far, grown one year at a time at either end;
     * filteredEvents holds the subset that applyFilter keeps.
     */
    public final MutableLiveData allEvents = new MutableLiveData();
    public final MutableLiveData filteredEvents = new MutableLiveData();

    /**
     * Holds the current FestivalFilter; it is set to ALL before the first task is queued, so
     * filter tasks find a value.
     */
    public final MutableLiveData filter = new MutableLiveData();

    public final MutableLiveData selection = new MutableLiveData();

    /**
     * Receives TRUE when growing allEvents reaches year 9999 at the end or year 0 at the start.
     */
    public final MutableLiveData limitReached = new MutableLiveData();

    /**
     * Null until the load task finishes; eventsForYear iterates it, so that method must not run
     * before the load.
     */
    public ArrayList<FestivalRecord> festivals;

    public final AppDatabase database;

    /**
     * Taken once at construction; its year decides which year of events is loaded first.
     */
    public final Calendar calendar;

    @SuppressWarnings("deprecation")
    public FestivalViewModel(Application application) throws NoSuchMethodException, InvocationTargetException {
        super(application);
        database = AppDatabase.getInstance(application);
        calendar = Calendar.getInstance();
        // setValue needs the main thread, so the view model must be created there; the filter is
        // set before the load is queued.
        filter.setValue(FestivalFilter.ALL);
        AsyncTask.execute(new FestivalTask(this, 0));
    }

    @SuppressWarnings("deprecation")
    public final void setFilter(FestivalFilter filter) {
        // setValue ties this method to the main thread as well; the queued task reads the new
        // filter when it runs.
        this.filter.setValue(filter);
        AsyncTask.execute(new FestivalTask(this, 1));
    }

    /**
     * @param day is 1..N, the day to collect in the given year and month; the same date of the
     *            neighbouring years is kept too when its converted year equals {@code year}.
     */
    public static ArrayList<SolarDate> collectDays(int year, int month, int day, int dayOffset) {
        // Dates are collected for year, year - 1 and year + 1 in that order, so the result holds
        // zero to three dates and is not sorted.
        ArrayList<SolarDate> ret = new ArrayList<>();
        SolarMonth sm = SolarMonth.of(year, month);
        SolarDate sd;
        // For the requested year a day outside 1..dayCount throws IllegalArgumentException instead
        // of being skipped.
        if (day >= 1 && day <= sm.dayCount) {
            if (0 != dayOffset) {
                // A non-zero dayOffset shifts by lunar days from the day's lunar date, then converts
                // back to a solar date.
                sd = sm.days.get(day - 1).lunarPair().lunar.plusDays(dayOffset).toSolar();
            } else {
                // With no offset the solar date is built directly from the month's year, its month
                // and the day.
                sd = new SolarDate(sm.yearInfo.year, sm.month(), day);
            }
        } else {
            throw new IllegalArgumentException(String.format("illegal day %d in %s", day, sm));
        }
        // Only a date whose lunar year equals year is kept, which is why the two neighbouring
        // solar years are tried as well.
        if (sd.lunarDate().year() == year) ret.add(sd);
        // A neighbouring year whose month lacks that day, such as 29 February, is skipped.
        sm = SolarMonth.of(year - 1, month);
        if (day >= 1 && day <= sm.dayCount) {
            if (0 != dayOffset) {
                sd = sm.days.get(day - 1).lunarPair().lunar.plusDays(dayOffset).toSolar();
            } else {
                sd = new SolarDate(sm.yearInfo.year, sm.month(), day);
            }
        } else {
            sd = null;
        }
        if (sd != null && sd.lunarDate().year() == year) ret.add(sd);
        sm = SolarMonth.of(year + 1, month);
        if (day >= 1 && day <= sm.dayCount) {
            if (0 != dayOffset) {
                sd = sm.days.get(day - 1).lunarPair().lunar.plusDays(dayOffset).toSolar();
            } else {
                sd = new SolarDate(sm.yearInfo.year, sm.month(), day);
            }
        } else {
            sd = null;
        }
        if (sd != null && sd.lunarDate().year() == year) ret.add(sd);
        return ret;
    }

    /**
     * Builds one event per date, pairing each solar date with its own lunar date; an empty list
     * gives no events.
     */
    public static ArrayList<DayEvent> toEvents(FestivalRecord record, LunarDate today, ArrayList<SolarDate> days) {
        ArrayList<DayEvent> ret = new ArrayList<>();
        for (SolarDate d : days) ret.add(buildEvent(record, today, d, d.lunarDate()));
        return ret;
    }

    public static DayEvent buildEvent(FestivalRecord record, LunarDate today, SolarDate solar, LunarDate lunar) {
        // daysUntil comes from lunar.daysSince(today), with today fixed once per eventsForYear
        // call.
        int day = lunar.daysSince(today);
        // Calendar type 2 names the event by its solar year, every other type by its lunar year.
        int year = record.calendarType == 2 ? solar.year() : lunar.year();
        Locale locale = Locale.ENGLISH;
        // the event id is the year followed by the festival id
        int cid = Integer.parseInt("" + year + record.id);
        DayEvent event = new DayEvent();
        event.id = cid;
        event.titleZhCn = record.titleZhCn;
        event.titleZhTw = record.titleZhTw;
        event.solarDate = solar;
        event.lunarDate = lunar;
        event.daysUntil = day;
        // Each flag is true only when its column held exactly 1.
        event.isGeneral = 1 == record.isGeneral;
        event.isTrad = 1 == record.isTrad;
        event.isJieQi = 1 == record.isJieQi;
        event.isBuddhist = 1 == record.isBuddhist;
        event.isTao = 1 == record.isTao;
        event.isInternational = 1 == record.isInternational;
        return event;
    }

    /**
     * Each record contributes a possibly empty list, chosen by Codes.ordinal of its custom rule;
     * ordinals other than the four cases below add nothing.
     */
    public final ArrayList<DayEvent> eventsForYear(int year) {
        List<DayEvent> festivalEvents;
        ArrayList<DayEvent> ret = new ArrayList<>();
        // today is taken once, so every event of the call counts days from the same date.
        LunarDate today = SolarClock.fromMillis(Calendar.getInstance().getTimeInMillis()).date.lunarDate();
        for (FestivalRecord x : festivals) {
            festivalEvents = new ArrayList<>();
            switch (Codes.ordinal(x.customRule)) {
                case 1: {
                    // custom value is "MMdd"
                    String s = x.customValue != null && x.customValue.length() == 4 ? x.customValue : "0101";
                    int m = Integer.parseInt(s.substring(0, 2));
                    int d = Integer.parseInt(s.substring(2, 4));
                    // Type 2 can give up to three dates through collectDays; any other type gives
                    // one event on that lunar month and day of year.
                    if (Codes.equal(x.calendarType, 2)) {
                        festivalEvents = toEvents(x, today, collectDays(year, m, d, 0));
                    } else {
                        LunarDate lunar = new LunarDate(year, m, d);
                        festivalEvents = Collections.singletonList(buildEvent(x, today, lunar.toSolar(), lunar));
                    }
                } break;
                case 4:
                    if (Codes.equal(x.calendarType, 2)) {
                        // With type 2 the start is day 1 of month 1 and the same day in the
                        // neighbouring years, each moved back one lunar day; the else branch takes
                        // the day before lunar 1/1 of the next year.
                        festivalEvents = toEvents(x, today, collectDays(year, 1, 1, -1));
                    } else {
                        LunarDate lunarDate = new LunarDate(year + 1, 1, 1).plusDays(-1);
                        festivalEvents = Collections.singletonList(buildEvent(x, today, lunarDate.toSolar(), lunarDate));
                    }
                    break;
                case 5: {
                    // the day before the first day of the following month
                    int m;
                    // customValue is parsed as a month number: below 12 the next month of the same
                    // year is used, otherwise month 1 of the next year, so "3" gives month 4 of
                    // year and "12" gives month 1 of year + 1. Text that is not a number throws
                    // NumberFormatException.
                    if (Integer.parseInt(x.customValue) < 12) {
                        m = Integer.parseInt(x.customValue) + 1;
                    } else {
                        m = 1;
                    }
                    int y;
                    if (Integer.parseInt(x.customValue) < 12) {
                        y = year;
                    } else {
                        y = year + 1;
                    }
                    if (Codes.equal(x.calendarType, 2)) {
                        ArrayList<SolarDate> days = collectDays(y, m, 1, -1);
                        ArrayList<SolarDate> lastDays = new ArrayList<>();
                        for (SolarDate day : days) {
                            // a negative month number marks a leap month
                            if (day.month.month() < 0) {
                                // For a date in a leap month the result is rebuilt as the day
                                // before the first day of that month, taken from the SolarMonth of
                                // the date's year and month.
                                SolarMonth extra = SolarMonth.of(day.year(), day.month.month());
                                if (1 > extra.dayCount) {
                                    throw new IllegalArgumentException(String.format("illegal day %d in %s", 1, extra));
                                }
                                lastDays.add(extra.days.get(0).lunarPair().lunar.plusDays(-1).toSolar());
                                continue;
                            }
                            lastDays.add(day);
                        }
                        festivalEvents = toEvents(x, today, lastDays);
                    } else {
                        // Other calendar types give the lunar day before day 1 of month m in year
                        // y.
                        LunarDate lunar = new LunarDate(y, m, 1).plusDays(-1);
                        festivalEvents = Collections.singletonList(buildEvent(x, today, lunar.toSolar(), lunar));
                    }
                } break;
                case 6: {
                    // the winter solstice (\u51ac\u81f3) is looked up in the following year
                    LunarDate term = LunarLookup.find("\u51ac\u81f3".equals(x.customValue) ? year + 1 : year, x.customValue)
                            .resolve().lunarPair().lunar;
                    // Only a found lunar date yields an event; otherwise this record adds nothing.
                    if (null != term) {
                        festivalEvents = Collections.singletonList(buildEvent(x, today, term.toSolar(), term));
                    }
                } break;
            }
            ret.addAll(festivalEvents);
        }
        // The year's events are sorted together with EventComparator(1); FestivalTask then appends
        // or prepends such sorted blocks without merging them.
        Collections.sort(ret, new EventComparator(1));
        return ret;
    }

    @SuppressWarnings("unchecked")
    public final void applyFilter(FestivalFilter filter) {
        List<DayEvent> events = (List<DayEvent>) allEvents.getValue(), filtered = new ArrayList<>();
        // Before the load finishes allEvents is null, and an empty filtered list is posted.
        if (null == events) {
            filteredEvents.postValue(filtered);
            return;
        }
        for (DayEvent ev : events) {
            // ALL keeps every event, and each other filter keeps only events whose matching flag
            // is set; a null or unlisted filter keeps none.
            if (FestivalFilter.ALL.equals(filter)) {
                filtered.add(ev);
            } else if (FestivalFilter.GENERAL.equals(filter) && ev.isGeneral) {
                filtered.add(ev);
            } else if (FestivalFilter.TRAD.equals(filter) && ev.isTrad) {
                filtered.add(ev);
            } else if (FestivalFilter.JIE_QI.equals(filter) && ev.isJieQi) {
                filtered.add(ev);
            } else if (FestivalFilter.BUDDHIST.equals(filter) && ev.isBuddhist) {
                filtered.add(ev);
            } else if (FestivalFilter.TAO.equals(filter) && ev.isTao) {
                filtered.add(ev);
            } else if (FestivalFilter.INTERNATIONAL.equals(filter) && ev.isInternational) {
                filtered.add(ev);
            }
        }
        // postValue lets this method run inside a background task.
        filteredEvents.postValue(filtered);
    }

}
