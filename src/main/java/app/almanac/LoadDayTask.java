/*
 * Loads one day's almanac data from the database into a DayViewModel, as a Runnable whose kind
 * picks the job. Kind 0 only makes sure the date holder has a value, using today when it is empty.
 * Any other kind reads that date and runs a chain of queries. The GanZhi row found by the day
 * pillar's title gives the id for the NaYin and DailyDoDont lookups, and the day and month branch
 * ids drive the JianChu and XingXiu lookups. Each query binds its arguments, copies row data into
 * entities and closes its cursor in finally. Results reach the holders through g().
 */
package app.almanac;

import android.database.Cursor;
import android.os.AsyncTask;

import androidx.lifecycle.A_2;

import com.solrotro.base.db.AppDatabase;
import com.solrotro.base.db.AppDatabase_Impl;

import almanac.Almanac;
import almanac.TermMoment;
import app.calendar.schema.DailyDoDontDao;
import app.calendar.schema.DiZhiDao;
import app.calendar.schema.GanZhiDao;
import app.calendar.schema.JianChuDao;
import app.calendar.schema.NaYinDao;
import dao.XingXiuDao;
import dbutil.Cursors;
import entity.DailyDoDont;
import entity.DiZhi;
import entity.GanZhi;
import entity.JianChu;
import entity.NaYin;
import entity.XingXiu;
import nongli.NongliDate;
import solar.DayItem;
import solar.SolarDate;
import sqlquery.BoundQuery;
import task.DayDataTask;
import util.CalendarUtils;
import week.Week;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public final class LoadDayTask implements Runnable {
    /**
     * Set once in the constructor. 0 selects the date setup and any other value selects the full
     * load.
     */
    public final int kind;
    public final DayViewModel viewModel;

    public LoadDayTask(DayViewModel dayViewModel, int kind) {
        this.kind = kind;
        this.viewModel = dayViewModel;
    }

    /**
     * Both branches end in return, so each call does exactly one of the two jobs.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 always writes a value back through g(): either the item already present
                // or one built from the current time.
                A_2 dateData = this.viewModel.date;
                DayItem dayItem = (DayItem) dateData.d();
                // The Calendar supplies only the current instant in milliseconds.
                // CalendarUtils.fromMillis turns it into the DayItem used when no day has been
                // chosen.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeZone(TimeZone.getDefault());
                if (dayItem == null) {
                    dateData.g(CalendarUtils.fromMillis(calendar.getTimeInMillis()));
                    return;
                } else {
                    dateData.g(dayItem);
                    return;
                }
            // Any kind other than 0 loads the data for the date in the holder. When the holder is
            // null, nothing is queried and no holder changes.
            default:
                DayViewModel model = this.viewModel;
                DayItem date = (DayItem) model.date.d();
                if (date != null) {
                    SolarDate solarDate = date.solarDate;
                    // The lunar date supplies the month branch later. The day pillar's title keys
                    // the GanZhi lookup.
                    NongliDate nongliDate = solarDate.nongli();
                    String ganZhiStr = solarDate.dayGanZhi().title();
                    AppDatabase appDatabase = model.database;
                    GanZhiDao ganZhiDao = appDatabase.ganZhiDao();
                    // The first argument to obtain equals the number of ? placeholders in each
                    // query here: 1, 1, 0, 2, 2 and 2 in turn.
                    BoundQuery ganZhiQuery = BoundQuery.obtain(1, "SELECT * FROM gan_zhi WHERE title_zh_cn = ? limit 1");
                    // A null title is bound as SQL NULL. Because title_zh_cn = NULL is never true
                    // in SQL, no row comes back and ganZhi stays null.
                    if (ganZhiStr == null) {
                        ganZhiQuery.bindNull(1);
                    } else {
                        ganZhiQuery.bindString(1, ganZhiStr);
                    }
                    // Each lookup takes the database from its own DAO and calls c() on it before
                    // a_2.s opens the cursor. All six blocks use this same order.
                    AppDatabase ganZhiDb = (AppDatabase_Impl) ganZhiDao.database;
                    ganZhiDb.c();
                    GanZhi ganZhi = null;
                    Cursor ganZhiCursor = android.support.v4.media.session.a_2.s(ganZhiDb, ganZhiQuery);
                    try {
                        // Column positions are looked up by name once, before the cursor moves, so
                        // the copying does not depend on the table's column order.
                        int idColumn = Cursors.columnIndex(ganZhiCursor, "id");
                        int titleZhCnColumn = Cursors.columnIndex(ganZhiCursor, "title_zh_cn");
                        int titleZhTwColumn = Cursors.columnIndex(ganZhiCursor, "title_zh_tw");
                        int timeLuckJiColumn = Cursors.columnIndex(ganZhiCursor, "time_luck_ji");
                        int timeLuckZhongColumn = Cursors.columnIndex(ganZhiCursor, "time_luck_zhong");
                        int godPositionZhCnColumn = Cursors.columnIndex(ganZhiCursor, "pregnant_god_position_zh_cn");
                        int godPositionZhTwColumn = Cursors.columnIndex(ganZhiCursor, "pregnant_god_position_zh_tw");
                        int godDescZhCnColumn = Cursors.columnIndex(ganZhiCursor, "pregnant_god_desc_zh_cn");
                        int godDescZhTwColumn = Cursors.columnIndex(ganZhiCursor, "pregnant_god_desc_zh_tw");
                        int naYinIdColumn = Cursors.columnIndex(ganZhiCursor, "na_yin_id");
                        int xiShenColumn = Cursors.columnIndex(ganZhiCursor, "xi_shen_direction_id");
                        int guiShenColumn = Cursors.columnIndex(ganZhiCursor, "gui_shen_direction_id");
                        int caiShenColumn = Cursors.columnIndex(ganZhiCursor, "cai_shen_direction_id");
                        int jiMenSummerColumn = Cursors.columnIndex(ganZhiCursor, "ji_men_summer_direction_id");
                        int shengMenSummerColumn = Cursors.columnIndex(ganZhiCursor, "sheng_men_summer_direction_id");
                        int kaiMenSummerColumn = Cursors.columnIndex(ganZhiCursor, "kai_men_summer_direction_id");
                        int eShenColumn = Cursors.columnIndex(ganZhiCursor, "e_shen_direction_id");
                        int wuGuiColumn = Cursors.columnIndex(ganZhiCursor, "wu_gui_direction_id");
                        int siMenSummerColumn = Cursors.columnIndex(ganZhiCursor, "si_men_summer_direction_id");
                        int jiMenWinterColumn = Cursors.columnIndex(ganZhiCursor, "ji_men_winter_direction_id");
                        int shengMenWinterColumn = Cursors.columnIndex(ganZhiCursor, "sheng_men_winter_direction_id");
                        int kaiMenWinterColumn = Cursors.columnIndex(ganZhiCursor, "kai_men_winter_direction_id");
                        int siMenWinterColumn = Cursors.columnIndex(ganZhiCursor, "si_men_winter_direction_id");
                        // Only the first row is read, and limit 1 allows at most one. With no row,
                        // ganZhi stays null.
                        if (ganZhiCursor.moveToFirst()) {
                            GanZhi row = new GanZhi();
                            // Each column is checked with isNull before reading, so a NULL column
                            // becomes a null field instead of whatever getInt returns for it.
                            if (ganZhiCursor.isNull(idColumn)) {
                                row.id = null;
                            } else {
                                row.id = Integer.valueOf(ganZhiCursor.getInt(idColumn));
                            }
                            if (ganZhiCursor.isNull(titleZhCnColumn)) {
                                row.titleZhCn = null;
                            } else {
                                row.titleZhCn = ganZhiCursor.getString(titleZhCnColumn);
                            }
                            if (!ganZhiCursor.isNull(titleZhTwColumn)) {
                                ganZhiCursor.getString(titleZhTwColumn);
                            }
                            if (ganZhiCursor.isNull(timeLuckJiColumn)) {
                                row.timeLuckJi = null;
                            } else {
                                row.timeLuckJi = ganZhiCursor.getString(timeLuckJiColumn);
                            }
                            if (ganZhiCursor.isNull(timeLuckZhongColumn)) {
                                row.timeLuckZhong = null;
                            } else {
                                row.timeLuckZhong = ganZhiCursor.getString(timeLuckZhongColumn);
                            }
                            if (ganZhiCursor.isNull(godPositionZhCnColumn)) {
                                row.pregnantGodPositionZhCn = null;
                            } else {
                                row.pregnantGodPositionZhCn = ganZhiCursor.getString(godPositionZhCnColumn);
                            }
                            if (ganZhiCursor.isNull(godPositionZhTwColumn)) {
                                row.pregnantGodPositionZhTw = null;
                            } else {
                                row.pregnantGodPositionZhTw = ganZhiCursor.getString(godPositionZhTwColumn);
                            }
                            if (ganZhiCursor.isNull(godDescZhCnColumn)) {
                                row.pregnantGodDescZhCn = null;
                            } else {
                                row.pregnantGodDescZhCn = ganZhiCursor.getString(godDescZhCnColumn);
                            }
                            if (ganZhiCursor.isNull(godDescZhTwColumn)) {
                                row.pregnantGodDescZhTw = null;
                            } else {
                                row.pregnantGodDescZhTw = ganZhiCursor.getString(godDescZhTwColumn);
                            }
                            if (!ganZhiCursor.isNull(naYinIdColumn)) {
                                ganZhiCursor.getInt(naYinIdColumn);
                            }
                            // These direction ids are the ones findMatchingItem compares, with the
                            // summer and winter variants kept in separate fields.
                            if (ganZhiCursor.isNull(xiShenColumn)) {
                                row.xiShenDirectionId = null;
                            } else {
                                row.xiShenDirectionId = Integer.valueOf(ganZhiCursor.getInt(xiShenColumn));
                            }
                            if (ganZhiCursor.isNull(guiShenColumn)) {
                                row.guiShenDirectionId = null;
                            } else {
                                row.guiShenDirectionId = Integer.valueOf(ganZhiCursor.getInt(guiShenColumn));
                            }
                            if (ganZhiCursor.isNull(caiShenColumn)) {
                                row.caiShenDirectionId = null;
                            } else {
                                row.caiShenDirectionId = Integer.valueOf(ganZhiCursor.getInt(caiShenColumn));
                            }
                            if (ganZhiCursor.isNull(jiMenSummerColumn)) {
                                row.jiMenSummerDirectionId = null;
                            } else {
                                row.jiMenSummerDirectionId = Integer.valueOf(ganZhiCursor.getInt(jiMenSummerColumn));
                            }
                            if (ganZhiCursor.isNull(shengMenSummerColumn)) {
                                row.shengMenSummerDirectionId = null;
                            } else {
                                row.shengMenSummerDirectionId = Integer.valueOf(ganZhiCursor.getInt(shengMenSummerColumn));
                            }
                            if (ganZhiCursor.isNull(kaiMenSummerColumn)) {
                                row.kaiMenSummerDirectionId = null;
                            } else {
                                row.kaiMenSummerDirectionId = Integer.valueOf(ganZhiCursor.getInt(kaiMenSummerColumn));
                            }
                            if (ganZhiCursor.isNull(eShenColumn)) {
                                row.eShenDirectionId = null;
                            } else {
                                row.eShenDirectionId = Integer.valueOf(ganZhiCursor.getInt(eShenColumn));
                            }
                            if (ganZhiCursor.isNull(wuGuiColumn)) {
                                row.wuGuiDirectionId = null;
                            } else {
                                row.wuGuiDirectionId = Integer.valueOf(ganZhiCursor.getInt(wuGuiColumn));
                            }
                            if (ganZhiCursor.isNull(siMenSummerColumn)) {
                                row.siMenSummerDirectionId = null;
                            } else {
                                row.siMenSummerDirectionId = Integer.valueOf(ganZhiCursor.getInt(siMenSummerColumn));
                            }
                            if (ganZhiCursor.isNull(jiMenWinterColumn)) {
                                row.jiMenWinterDirectionId = null;
                            } else {
                                row.jiMenWinterDirectionId = Integer.valueOf(ganZhiCursor.getInt(jiMenWinterColumn));
                            }
                            if (ganZhiCursor.isNull(shengMenWinterColumn)) {
                                row.shengMenWinterDirectionId = null;
                            } else {
                                row.shengMenWinterDirectionId = Integer.valueOf(ganZhiCursor.getInt(shengMenWinterColumn));
                            }
                            if (ganZhiCursor.isNull(kaiMenWinterColumn)) {
                                row.kaiMenWinterDirectionId = null;
                            } else {
                                row.kaiMenWinterDirectionId = Integer.valueOf(ganZhiCursor.getInt(kaiMenWinterColumn));
                            }
                            if (ganZhiCursor.isNull(siMenWinterColumn)) {
                                row.siMenWinterDirectionId = null;
                            } else {
                                row.siMenWinterDirectionId = Integer.valueOf(ganZhiCursor.getInt(siMenWinterColumn));
                            }
                            ganZhi = row;
                        }
                    } finally {
                        // Closing in finally frees the cursor and the bound query even when a
                        // column read throws. Every block below ends the same way.
                        ganZhiCursor.close();
                        ganZhiQuery.release();
                    }
                    NaYinDao naYinDao = appDatabase.naYinDao();
                    Integer ganZhiId = ganZhi.id;
                    // The subquery resolves na_yin_id from gan_zhi by id. For example, GanZhi id 7
                    // selects the na_yin row whose id equals gan_zhi row 7's na_yin_id.
                    BoundQuery naYinQuery = BoundQuery.obtain(1, "SELECT * FROM na_yin WHERE id = (SELECT na_yin_id FROM gan_zhi where id = ?)");
                    // A null id binds as NULL, so the subquery matches no gan_zhi row and naYin
                    // stays null.
                    if (ganZhiId == null) {
                        naYinQuery.bindNull(1);
                    } else {
                        naYinQuery.bindLong(1, ganZhiId.intValue());
                    }
                    AppDatabase naYinDb = (AppDatabase_Impl) naYinDao.database;
                    naYinDb.c();
                    NaYin naYin = null;
                    Cursor naYinCursor = android.support.v4.media.session.a_2.s(naYinDb, naYinQuery);
                    try {
                        int idColumn = Cursors.columnIndex(naYinCursor, "id");
                        int titleZhCnColumn = Cursors.columnIndex(naYinCursor, "title_zh_cn");
                        int titleZhTwColumn = Cursors.columnIndex(naYinCursor, "title_zh_tw");
                        // Only the first row is copied. With no matching id, naYin is published as
                        // null.
                        if (naYinCursor.moveToFirst()) {
                            NaYin row = new NaYin();
                            if (!naYinCursor.isNull(idColumn)) {
                                naYinCursor.getInt(idColumn);
                            }
                            if (naYinCursor.isNull(titleZhCnColumn)) {
                                row.titleZhCn = null;
                            } else {
                                row.titleZhCn = naYinCursor.getString(titleZhCnColumn);
                            }
                            if (naYinCursor.isNull(titleZhTwColumn)) {
                                row.titleZhTw = null;
                            } else {
                                row.titleZhTw = naYinCursor.getString(titleZhTwColumn);
                            }
                            naYin = row;
                        }
                    } finally {
                        naYinCursor.close();
                        naYinQuery.release();
                    }
                    // Both branch ids come from DiZhi by title: the day branch from the day pillar
                    // and the month branch from the lunar date. dayZhiId may be shifted below
                    // before the JianChu and XingXiu lookups.
                    Integer dayZhiId = appDatabase.diZhiDao().getIdByTitle(solarDate.dayGanZhi().zhi().title());
                    Integer monthZhiId = appDatabase.diZhiDao().getIdByTitle(nongliDate.monthZhi().title());
                    DiZhiDao diZhiDao = appDatabase.diZhiDao();
                    // Loads every DiZhi row in id order for the diZhiList holder. This query takes
                    // no arguments.
                    BoundQuery diZhiQuery = BoundQuery.obtain(0, "select * from di_zhi order by id");
                    AppDatabase diZhiDb = (AppDatabase_Impl) diZhiDao.database;
                    diZhiDb.c();
                    Cursor diZhiCursor = android.support.v4.media.session.a_2.s(diZhiDb, diZhiQuery);
                    ArrayList diZhiList;
                    try {
                        int idColumn = Cursors.columnIndex(diZhiCursor, "id");
                        int titleZhCnColumn = Cursors.columnIndex(diZhiCursor, "title_zh_cn");
                        int titleZhTwColumn = Cursors.columnIndex(diZhiCursor, "title_zh_tw");
                        int emojiColumn = Cursors.columnIndex(diZhiCursor, "emoji");
                        int lunarMonthColumn = Cursors.columnIndex(diZhiCursor, "lunar_month");
                        int timeColumn = Cursors.columnIndex(diZhiCursor, "time");
                        int timeDescColumn = Cursors.columnIndex(diZhiCursor, "time_desc");
                        int yearLuohouColumn = Cursors.columnIndex(diZhiCursor, "year_luohou_ganzhi");
                        int monthLuohouColumn = Cursors.columnIndex(diZhiCursor, "month_luohou_zhi");
                        int timeLuohouColumn = Cursors.columnIndex(diZhiCursor, "time_luohou_zhi");
                        // getCount sizes the list up front. With no rows the loop never runs and
                        // an empty list is published.
                        diZhiList = new ArrayList(diZhiCursor.getCount());
                        // The cursor starts before the first row, so the first moveToNext lands on
                        // it and the loop stops after the last.
                        while (diZhiCursor.moveToNext()) {
                            Integer id = diZhiCursor.isNull(idColumn) ? null : Integer.valueOf(diZhiCursor.getInt(idColumn));
                            String titleZhCn = diZhiCursor.isNull(titleZhCnColumn) ? null : diZhiCursor.getString(titleZhCnColumn);
                            String titleZhTw = diZhiCursor.isNull(titleZhTwColumn) ? null : diZhiCursor.getString(titleZhTwColumn);
                            String emoji = diZhiCursor.isNull(emojiColumn) ? null : diZhiCursor.getString(emojiColumn);
                            Integer lunarMonth = diZhiCursor.isNull(lunarMonthColumn) ? null : Integer.valueOf(diZhiCursor.getInt(lunarMonthColumn));
                            Integer time = diZhiCursor.isNull(timeColumn) ? null : Integer.valueOf(diZhiCursor.getInt(timeColumn));
                            String timeDesc = diZhiCursor.isNull(timeDescColumn) ? null : diZhiCursor.getString(timeDescColumn);
                            Integer yearLuohou = diZhiCursor.isNull(yearLuohouColumn) ? null : Integer.valueOf(diZhiCursor.getInt(yearLuohouColumn));
                            Integer monthLuohou = diZhiCursor.isNull(monthLuohouColumn) ? null : Integer.valueOf(diZhiCursor.getInt(monthLuohouColumn));
                            String timeLuohou = diZhiCursor.isNull(timeLuohouColumn) ? null : diZhiCursor.getString(timeLuohouColumn);
                            // Unlike the other entities, DiZhi is built through its constructor,
                            // taking all ten values in the order the columns were looked up.
                            diZhiList.add(new DiZhi(id, titleZhCn, titleZhTw, emoji, lunarMonth, time, timeDesc, yearLuohou, monthLuohou, timeLuohou));
                        }
                    } finally {
                        diZhiCursor.close();
                        diZhiQuery.release();
                    }
                    DailyDoDontDao dailyDoDontDao = appDatabase.dailyDoDontDao();
                    Integer dayGanZhiId = ganZhi.id;
                    // Picks the do and don't row by both the month branch and the day pillar. For
                    // example, monthZhiId 3 with GanZhi id 15 matches only a row whose
                    // month_zhi_id is 3 and day_gan_zhi_id is 15.
                    BoundQuery dailyQuery = BoundQuery.obtain(2, "SELECT * FROM daily_do_dont WHERE month_zhi_id = ? AND day_gan_zhi_id = ?");
                    // A null id binds as SQL NULL, which matches no row, so dailyDoDont stays
                    // null.
                    if (monthZhiId == null) {
                        dailyQuery.bindNull(1);
                    } else {
                        dailyQuery.bindLong(1, monthZhiId.intValue());
                    }
                    if (dayGanZhiId == null) {
                        dailyQuery.bindNull(2);
                    } else {
                        dailyQuery.bindLong(2, dayGanZhiId.intValue());
                    }
                    AppDatabase dailyDb = (AppDatabase_Impl) dailyDoDontDao.database;
                    dailyDb.c();
                    DailyDoDont dailyDoDont = null;
                    Cursor dailyCursor = android.support.v4.media.session.a_2.s(dailyDb, dailyQuery);
                    try {
                        int monthZhiIdColumn = Cursors.columnIndex(dailyCursor, "month_zhi_id");
                        int dayGanZhiIdColumn = Cursors.columnIndex(dailyCursor, "day_gan_zhi_id");
                        int goodStarZhCnColumn = Cursors.columnIndex(dailyCursor, "good_star_zh_cn");
                        int badStarZhCnColumn = Cursors.columnIndex(dailyCursor, "bad_star_zh_cn");
                        int doZhCnColumn = Cursors.columnIndex(dailyCursor, "do_zh_cn");
                        int dontZhCnColumn = Cursors.columnIndex(dailyCursor, "dont_zh_cn");
                        int goodStarZhTwColumn = Cursors.columnIndex(dailyCursor, "good_star_zh_tw");
                        int badStarZhTwColumn = Cursors.columnIndex(dailyCursor, "bad_star_zh_tw");
                        int doZhTwColumn = Cursors.columnIndex(dailyCursor, "do_zh_tw");
                        int dontZhTwColumn = Cursors.columnIndex(dailyCursor, "dont_zh_tw");
                        // Only the first matching row is copied into the DailyDoDont entity.
                        if (dailyCursor.moveToFirst()) {
                            DailyDoDont row = new DailyDoDont();
                            if (dailyCursor.isNull(monthZhiIdColumn)) {
                                row.monthZhiId = null;
                            } else {
                                row.monthZhiId = Integer.valueOf(dailyCursor.getInt(monthZhiIdColumn));
                            }
                            if (dailyCursor.isNull(dayGanZhiIdColumn)) {
                                row.dayGanZhiId = null;
                            } else {
                                row.dayGanZhiId = Integer.valueOf(dailyCursor.getInt(dayGanZhiIdColumn));
                            }
                            if (dailyCursor.isNull(goodStarZhCnColumn)) {
                                row.goodStarZhCn = null;
                            } else {
                                row.goodStarZhCn = dailyCursor.getString(goodStarZhCnColumn);
                            }
                            if (dailyCursor.isNull(badStarZhCnColumn)) {
                                row.badStarZhCn = null;
                            } else {
                                row.badStarZhCn = dailyCursor.getString(badStarZhCnColumn);
                            }
                            if (dailyCursor.isNull(doZhCnColumn)) {
                                row.doZhCn = null;
                            } else {
                                row.doZhCn = dailyCursor.getString(doZhCnColumn);
                            }
                            if (dailyCursor.isNull(dontZhCnColumn)) {
                                row.dontZhCn = null;
                            } else {
                                row.dontZhCn = dailyCursor.getString(dontZhCnColumn);
                            }
                            if (dailyCursor.isNull(goodStarZhTwColumn)) {
                                row.goodStarZhTw = null;
                            } else {
                                row.goodStarZhTw = dailyCursor.getString(goodStarZhTwColumn);
                            }
                            if (dailyCursor.isNull(badStarZhTwColumn)) {
                                row.badStarZhTw = null;
                            } else {
                                row.badStarZhTw = dailyCursor.getString(badStarZhTwColumn);
                            }
                            if (dailyCursor.isNull(doZhTwColumn)) {
                                row.doZhTw = null;
                            } else {
                                row.doZhTw = dailyCursor.getString(doZhTwColumn);
                            }
                            if (dailyCursor.isNull(dontZhTwColumn)) {
                                row.dontZhTw = null;
                            } else {
                                row.dontZhTw = dailyCursor.getString(dontZhTwColumn);
                            }
                            dailyDoDont = row;
                        }
                    } finally {
                        dailyCursor.close();
                        dailyQuery.release();
                    }
                    // Queues a DayDataTask of kind 1 on AsyncTask's default executor with this
                    // view model, the date and the GanZhi row. It runs apart from the rest of this
                    // method.
                    AsyncTask.execute(new DayDataTask(viewModel, date, ganZhi, 1));
                    // These four holders are set before the branch shift below, because none of
                    // their queries used dayZhiId.
                    model.ganZhiData.g(ganZhi);
                    model.diZhiList.g(diZhiList);
                    model.naYinData.g(naYin);
                    model.dailyDoDontData.g(dailyDoDont);
                    Almanac dayAlmanac = solarDate.almanac();
                    // The term moment can shift the day branch only on the day itself (dayOffset
                    // 0) of a solar term with an odd index.
                    if (dayAlmanac.solarTerm().term.index % 2 == 1 && dayAlmanac.solarTerm().dayOffset == 0) {
                        // Move the day branch on by one when the term moment is at hour 12 or later, wrapping past 12
                        TermMoment termMoment = CalendarUtils.termMomentOf(date);
                        // For example, dayZhiId 12 with a term moment at hour 15 becomes 13 and
                        // wraps to 1. At hour 9, or with no moment, it stays 12.
                        dayZhiId = Integer.valueOf((termMoment == null || termMoment.hour < 12) ? dayZhiId.intValue() : dayZhiId.intValue() + 1);
                        if (dayZhiId.intValue() > 12) {
                            dayZhiId = Integer.valueOf(dayZhiId.intValue() - 12);
                        }
                    }
                    JianChuDao jianChuDao = appDatabase.jianChuDao();
                    // The JianChu row is found through di_zhi_jian_chu by the pair of day and
                    // month branch ids, so any shift of dayZhiId above applies here.
                    BoundQuery jianChuQuery = BoundQuery.obtain(2, "SELECT * FROM jian_chu WHERE id = (SELECT jian_chu_id FROM di_zhi_jian_chu where day_di_zhi_id = ? AND month_di_zhi_id = ?)");
                    // Null branch ids bind as SQL NULL, which makes the subquery find no row.
                    if (dayZhiId == null) {
                        jianChuQuery.bindNull(1);
                    } else {
                        jianChuQuery.bindLong(1, dayZhiId.intValue());
                    }
                    if (monthZhiId == null) {
                        jianChuQuery.bindNull(2);
                    } else {
                        jianChuQuery.bindLong(2, monthZhiId.intValue());
                    }
                    AppDatabase jianChuDb = (AppDatabase_Impl) jianChuDao.database;
                    jianChuDb.c();
                    JianChu jianChu = null;
                    Cursor jianChuCursor = android.support.v4.media.session.a_2.s(jianChuDb, jianChuQuery);
                    try {
                        int idColumn = Cursors.columnIndex(jianChuCursor, "id");
                        int titleZhCnColumn = Cursors.columnIndex(jianChuCursor, "title_zh_cn");
                        int titleZhTwColumn = Cursors.columnIndex(jianChuCursor, "title_zh_tw");
                        int luckyColumn = Cursors.columnIndex(jianChuCursor, "lucky");
                        // With no matching pair, jianChu stays null and is published as null.
                        if (jianChuCursor.moveToFirst()) {
                            jianChu = new JianChu();
                            if (jianChuCursor.isNull(idColumn)) {
                                jianChu.id = null;
                            } else {
                                jianChu.id = Integer.valueOf(jianChuCursor.getInt(idColumn));
                            }
                            if (jianChuCursor.isNull(titleZhCnColumn)) {
                                jianChu.titleZhCn = null;
                            } else {
                                jianChu.titleZhCn = jianChuCursor.getString(titleZhCnColumn);
                            }
                            if (jianChuCursor.isNull(titleZhTwColumn)) {
                                jianChu.titleZhTw = null;
                            } else {
                                jianChu.titleZhTw = jianChuCursor.getString(titleZhTwColumn);
                            }
                            if (jianChuCursor.isNull(luckyColumn)) {
                                jianChu.lucky = null;
                            } else {
                                jianChu.lucky = Integer.valueOf(jianChuCursor.getInt(luckyColumn));
                            }
                        }
                    } finally {
                        jianChuCursor.close();
                        jianChuQuery.release();
                    }
                    // Published on its own, after the four earlier holders and before the XingXiu
                    // lookup starts.
                    model.jianChuData.g(jianChu);
                    XingXiuDao xingXiuDao = appDatabase.xingXiuDao();
                    // The weekday comes from the solar date's almanac and is bound second, paired
                    // with the possibly shifted day branch id.
                    Week weekInfo = solarDate.almanac().week();
                    BoundQuery xingXiuQuery = BoundQuery.obtain(2, "SELECT * FROM xing_xiu WHERE id = (SELECT xing_xiu_id FROM di_zhi_xing_xiu where di_zhi_id = ? AND week = ?)");
                    if (dayZhiId == null) {
                        xingXiuQuery.bindNull(1);
                    } else {
                        xingXiuQuery.bindLong(1, dayZhiId.intValue());
                    }
                    xingXiuQuery.bindLong(2, weekInfo.dayOfWeek);
                    AppDatabase xingXiuDb = xingXiuDao.database;
                    xingXiuDb.c();
                    XingXiu xingXiu = null;
                    Cursor xingXiuCursor = android.support.v4.media.session.a_2.s(xingXiuDb, xingXiuQuery);
                    try {
                        int idColumn = Cursors.columnIndex(xingXiuCursor, "id");
                        int titleZhCnColumn = Cursors.columnIndex(xingXiuCursor, "title_zh_cn");
                        int titleZhTwColumn = Cursors.columnIndex(xingXiuCursor, "title_zh_tw");
                        int luckColumn = Cursors.columnIndex(xingXiuCursor, "luck");
                        // As in the other single-row lookups, no match leaves xingXiu null.
                        if (xingXiuCursor.moveToFirst()) {
                            XingXiu row = new XingXiu();
                            if (!xingXiuCursor.isNull(idColumn)) {
                                xingXiuCursor.getInt(idColumn);
                            }
                            if (xingXiuCursor.isNull(titleZhCnColumn)) {
                                row.titleZhCn = null;
                            } else {
                                row.titleZhCn = xingXiuCursor.getString(titleZhCnColumn);
                            }
                            if (xingXiuCursor.isNull(titleZhTwColumn)) {
                                row.titleZhTw = null;
                            } else {
                                row.titleZhTw = xingXiuCursor.getString(titleZhTwColumn);
                            }
                            if (!xingXiuCursor.isNull(luckColumn)) {
                                xingXiuCursor.getInt(luckColumn);
                            }
                            xingXiu = row;
                        }
                    } finally {
                        xingXiuCursor.close();
                        xingXiuQuery.release();
                    }
                    model.xingXiuData.g(xingXiu);
                    // Both strings come from the GanZhi row: the simplified columns when
                    // CalendarUtils.isSimplifiedChinese returns true and the traditional ones
                    // otherwise. The check is called once for each string.
                    String pregnantGodPosition = CalendarUtils.isSimplifiedChinese() ? ganZhi.pregnantGodPositionZhCn : ganZhi.pregnantGodPositionZhTw;
                    String pregnantGodDesc;
                    if (CalendarUtils.isSimplifiedChinese()) {
                        pregnantGodDesc = ganZhi.pregnantGodDescZhCn;
                    } else {
                        pregnantGodDesc = ganZhi.pregnantGodDescZhTw;
                    }
                    // These two holders are set last, after every query in this branch has run.
                    model.pregnantGodPosition.g(pregnantGodPosition);
                    model.pregnantGodDesc.g(pregnantGodDesc);
                }
                return;
        }
    }
}
