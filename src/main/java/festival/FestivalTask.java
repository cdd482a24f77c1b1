/*
 * Runs one of four background jobs for a FestivalViewModel, picked by the mode given at
 * construction. Mode 0 reads every festival row into FestivalRecord objects, stores them on the
 * view model and publishes the events of the calendar's year to both event lists. Mode 1 reruns
 * the view model's filter. Mode 2 and every other mode grow allEvents by one year at the end or
 * the start. They build a new list off the main thread, hand it over with setValue on the main
 * thread, then queue a mode 1 task so the filter sees the grown list; they do nothing until mode 0
 * has filled allEvents with at least one event.
 */
package festival;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.solrotro.base.db.AppDatabase;
import com.solrotro.base.db.AppDatabase_Impl;

import dao.FestivalDao;
import dbutil.CursorUtil;
import entity.FestivalRecord;
import enums.Codes;
import model.DayEvent;
import query.SqlQuery;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Loads festival rows and turns them into dated events on a background thread, choosing one of
 * four jobs by mode. Every result reaches the UI through postValue or a setValue posted to the main
 * thread, so run() may be called off the main thread.
 */
public final class FestivalTask implements Runnable {

    /** The viewmodel whose state is to be updated. */
    public final FestivalViewModel viewModel;

    /**
     * 0 loads the festivals, 1 applies the current filter, 2 appends the next year and
     * any other value prepends the previous year.
     */
    public final int mode;

    /**
     * The task keeps no state beyond these two values and writes every result into the view model,
     * so the shown code creates a new task for each job.
     */
    public FestivalTask(FestivalViewModel vm, int mode) {
        this.mode = mode;
        viewModel = vm;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // Each case returns on its own; no case falls through into the next.
        switch (mode) {
            case 0: {
                FestivalDao festivalDao = viewModel.database.festivalDao();
                // Rows come back in id order, so festivals, and each year's events before sorting,
                // follow the table's id order.
                SqlQuery statement = SqlQuery.acquire(0, "select * from festival order by id");
                // The query runs against the database the DAO holds, and the transaction check is
                // made before the blocking cursor is opened.
                AppDatabase database = (AppDatabase_Impl) festivalDao.database;
                database.assertNotSuspendingTransaction();
                Cursor cursor = android.support.v4.media.session.a_2.s(database, statement);
                ArrayList<FestivalRecord> festivals;
                try {
                    // All fourteen columns are looked up before the first row, so a table lacking
                    // any of them throws here and no record is built; the finally block still
                    // closes the cursor and releases the statement.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int calendarTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "calendar_type");
                    int frequencyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "frequency");
                    int frequencyTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "frequency_type");
                    int customRuleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "custom_rule");
                    int customValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "custom_value");
                    int titleZhCnColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title_zh_cn");
                    int titleZhTwColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title_zh_tw");
                    int isGeneralColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_general");
                    int isTradColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_trad");
                    int isInternationalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_international");
                    int isTaoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_tao");
                    int isBuddhistColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_buddhist");
                    int isJieQiColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_jie_qi");
                    // The list is sized to the row count, so a table with no rows yields an empty
                    // list and the loop below never runs.
                    festivals = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        FestivalRecord record = new FestivalRecord();
                        // A NULL id stays null in the record instead of being read as a number.
                        if (cursor.isNull(idColumn)) {
                            record.id = null;
                        } else {
                            record.id = cursor.getInt(idColumn);
                        }

                        // calendar type codes: 1 = "s", 2 = "l"
                        String calendarTypeValue;
                        if (cursor.isNull(calendarTypeColumn)) {
                            calendarTypeValue = null;
                        } else {
                            calendarTypeValue = cursor.getString(calendarTypeColumn);
                        }
                        int calendarType;
                        // The stored text is matched by scanning Codes.values(2) and turning each
                        // code into its letter; the first code whose letter equals the text
                        // becomes calendarType, so a stored "l" can only end at code 2. Text that
                        // matches no code throws IllegalArgumentException, which leaves the row
                        // loop and ends the whole load.
                        if (calendarTypeValue != null) {
                            int[] types = Codes.values(2);
                            int index = 0;
                            while (true) {
                                if (index >= types.length) {
                                    throw new IllegalArgumentException("Unknown value: ".concat(calendarTypeValue));
                                }
                                calendarType = types[index];
                                String code;
                                if (calendarType == 1) {
                                    code = "s";
                                } else if (calendarType == 2) {
                                    code = "l";
                                } else {
                                    throw new NullPointerException();
                                }
                                if (code.equals(calendarTypeValue)) {
                                    break;
                                }
                                index++;
                            }
                        } else {
                            // A NULL calendar type becomes 0, which buildEvent treats like any
                            // type other than 2, naming the event by its lunar year.
                            calendarType = 0;
                        }
                        record.calendarType = calendarType;

                        // the frequency is read but not kept
                        if (!cursor.isNull(frequencyColumn)) {
                            cursor.getInt(frequencyColumn);
                        }

                        // the frequency type is only validated, not kept
                        String frequencyTypeValue;
                        if (cursor.isNull(frequencyTypeColumn)) {
                            frequencyTypeValue = null;
                        } else {
                            frequencyTypeValue = cursor.getString(frequencyTypeColumn);
                        }
                        // The same scan runs over Codes.values(4) and the letters d, w, m and y;
                        // text that matches none throws IllegalArgumentException and ends the
                        // load, while a NULL value skips the check.
                        if (frequencyTypeValue != null) {
                            int[] types = Codes.values(4);
                            int index = 0;
                            while (true) {
                                if (index >= types.length) {
                                    throw new IllegalArgumentException("Unknown value: ".concat(frequencyTypeValue));
                                }
                                int frequencyType = types[index];
                                String code;
                                switch (frequencyType) {
                                    case 1:
                                        code = "d";
                                        break;
                                    case 2:
                                        code = "w";
                                        break;
                                    case 3:
                                        code = "m";
                                        break;
                                    case 4:
                                        code = "y";
                                        break;
                                    default:
                                        throw new NullPointerException();
                                }
                                if (code.equals(frequencyTypeValue)) {
                                    break;
                                }
                                index++;
                            }
                        }

                        String customRuleValue;
                        if (cursor.isNull(customRuleColumn)) {
                            customRuleValue = null;
                        } else {
                            customRuleValue = cursor.getString(customRuleColumn);
                        }
                        int customRule;
                        // The rule text is matched the same way against seven codes and their
                        // names; the matched code is stored, and eventsForYear later picks its
                        // computation through Codes.ordinal of it. A NULL rule stores 0.
                        if (customRuleValue != null) {
                            int[] rules = Codes.values(7);
                            int index = 0;
                            while (true) {
                                if (index >= rules.length) {
                                    throw new IllegalArgumentException("Unknown value: ".concat(customRuleValue));
                                }
                                customRule = rules[index];
                                String code;
                                switch (customRule) {
                                    case 1:
                                        code = "weekday";
                                        break;
                                    case 2:
                                        code = "same_date";
                                        break;
                                    case 3:
                                        code = "1st_weekday";
                                        break;
                                    case 4:
                                        code = "last_weekday";
                                        break;
                                    case 5:
                                        code = "last_day_in_year";
                                        break;
                                    case 6:
                                        code = "last_day_in_month";
                                        break;
                                    case 7:
                                        code = "jieqi";
                                        break;
                                    default:
                                        throw new NullPointerException();
                                }
                                if (code.equals(customRuleValue)) {
                                    break;
                                }
                                index++;
                            }
                        } else {
                            customRule = 0;
                        }
                        record.customRule = customRule;

                        // The custom value stays raw text; depending on the rule, eventsForYear
                        // reads it as MMdd, as a month number or as a lookup key.
                        if (cursor.isNull(customValueColumn)) {
                            record.customValue = null;
                        } else {
                            record.customValue = cursor.getString(customValueColumn);
                        }
                        if (cursor.isNull(titleZhCnColumn)) {
                            record.titleZhCn = null;
                        } else {
                            record.titleZhCn = cursor.getString(titleZhCnColumn);
                        }
                        if (cursor.isNull(titleZhTwColumn)) {
                            record.titleZhTw = null;
                        } else {
                            record.titleZhTw = cursor.getString(titleZhTwColumn);
                        }
                        // The six flag columns stay nullable Integers here; buildEvent later
                        // reduces each to whether it equals 1.
                        if (cursor.isNull(isGeneralColumn)) {
                            record.isGeneral = null;
                        } else {
                            record.isGeneral = cursor.getInt(isGeneralColumn);
                        }
                        if (cursor.isNull(isTradColumn)) {
                            record.isTrad = null;
                        } else {
                            record.isTrad = cursor.getInt(isTradColumn);
                        }
                        if (cursor.isNull(isInternationalColumn)) {
                            record.isInternational = null;
                        } else {
                            record.isInternational = cursor.getInt(isInternationalColumn);
                        }
                        if (cursor.isNull(isTaoColumn)) {
                            record.isTao = null;
                        } else {
                            record.isTao = cursor.getInt(isTaoColumn);
                        }
                        if (cursor.isNull(isBuddhistColumn)) {
                            record.isBuddhist = null;
                        } else {
                            record.isBuddhist = cursor.getInt(isBuddhistColumn);
                        }
                        if (cursor.isNull(isJieQiColumn)) {
                            record.isJieQi = null;
                        } else {
                            record.isJieQi = cursor.getInt(isJieQiColumn);
                        }
                        festivals.add(record);
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                // festivals must be set before eventsForYear runs, since that method iterates this
                // list; the growing modes rely on it, because allEvents only holds events after
                // this job.
                viewModel.festivals = festivals;
                // The first year loaded is the year of the view model's calendar, captured when
                // the view model was built.
                ArrayList<DayEvent> events = viewModel.eventsForYear(viewModel.calendar.get(Calendar.YEAR));
                // Both LiveData receive the same list through postValue, so the filtered list
                // starts unfiltered whatever filter is set, and this job may run off the main
                // thread.
                viewModel.allEvents.postValue(events);
                viewModel.filteredEvents.postValue(events);
                return;
            }
            case 1:
                // The filter is read when the task runs, not when it was queued, and applyFilter
                // posts its own result.
                viewModel.applyFilter((FestivalFilter) viewModel.filter.getValue());
                return;
            case 2: {
                MutableLiveData allEvents = viewModel.allEvents;
                List<DayEvent> events = (List<DayEvent>) allEvents.getValue();
                DayEvent lastEvent = null;
                // A missing or empty list means the load has not finished or found no festivals,
                // and then no year is added.
                if (null != events && !events.isEmpty()) {
                    lastEvent = events.get(events.size() - 1);
                }
                if (null != lastEvent) {
                    // The new year follows the lunar year of the last event; for example a last
                    // event in year 9998 gives 9999, which posts limitReached but still adds that
                    // year's events.
                    int nextYear = lastEvent.lunarDate.year() + 1;
                    if (nextYear == 9999) {
                        viewModel.limitReached.postValue(Boolean.TRUE);
                    }
                    // A new list is set on the main thread, so the lists already handed to it are
                    // never changed here.
                    List<DayEvent> grown = new ArrayList<>(events);
                    // Events of the new year go after the existing ones; eventsForYear returns
                    // them already sorted, and the combined list is not sorted again.
                    grown.addAll(viewModel.eventsForYear(nextYear));
                    // The filter is run again once the new list is set, so the filtered view
                    // includes the newly added year.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        allEvents.setValue(grown);
                        AsyncTask.execute(new FestivalTask(viewModel, 1));
                    });
                }
                return;
            }
            default: {
                MutableLiveData allEvents = viewModel.allEvents;
                // The checks are the same as in mode 2, but the year before the first event's
                // lunar year is built and put at the front.
                List<DayEvent> events = (List<DayEvent>) allEvents.getValue();
                DayEvent firstEvent = null;
                if (null != events && !events.isEmpty()) {
                    firstEvent = events.get(0);
                }
                if (null != firstEvent) {
                    // For example a first event in year 1 gives 0, which posts limitReached while
                    // year 0 is still built and added.
                    int prevYear = firstEvent.lunarDate.year() - 1;
                    if (prevYear == 0) {
                        viewModel.limitReached.postValue(Boolean.TRUE);
                    }
                    List<DayEvent> grown = new ArrayList<>(events);
                    // Inserting at index 0 keeps the new year's own sorted order ahead of the
                    // existing events.
                    grown.addAll(0, viewModel.eventsForYear(prevYear));
                    // setValue runs on the main thread because LiveData allows it only there, and
                    // queuing the filter task from inside this runnable makes it read the grown
                    // list.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        allEvents.setValue(grown);
                        AsyncTask.execute(new FestivalTask(viewModel, 1));
                    });
                }
                return;
            }
        }
    }

}
