/*
 * Reads the daily_do_dont table, keyed by month_zhi_id and day_gan_zhi_id, and copies its ten
 * columns into DailyDoDont objects: the two ids, then good star, bad star, do and dont texts in
 * both zh_cn and zh_tw. One method fetches the row for a given pair of ids and the other fetches
 * every row. Both take a pooled statement, check the transaction state, query the shared database
 * handle, map columns by name with NULL kept as null, and release the cursor and statement in a
 * finally block.
 */
package com.calendar.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solrotro.calendar.model.DailyDoDont;

import java.util.ArrayList;
import java.util.List;

public final class CalendarDao_Impl implements CalendarDao {
    /**
     * Database handle shared by both queries and set only by the constructor.
     */
    private final RoomDatabase __db;

    public CalendarDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Returns the row that matches both ids, or null when none does. The query has no LIMIT and no
     * ORDER BY, so if several rows matched, only the first row SQLite yields is mapped and the
     * others are ignored.
     */
    @Override
    public DailyDoDont getDailyDoDont(int monthZhiId, int dayGanZhiId) {
        final String _sql = "SELECT * FROM daily_do_dont WHERE month_zhi_id = ? AND day_gan_zhi_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // The int arguments widen to long for binding. Placeholder 1 is the month id and
        // placeholder 2 the day id, in WHERE-clause order; swapping them would silently look up a
        // different row.
        _statement.bindLong(1, monthZhiId);
        _statement.bindLong(2, dayGanZhiId);
        // Throws if called from inside a suspending transaction's context.
        __db.assertNotSuspendingTransaction();
        // The false flag takes the cursor as returned rather than a copy, and no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Found by name because SELECT * fixes no column order. A renamed or missing column
            // throws before any row is read, even when no row would match.
            final int _cursorIndexOfMonthZhiId = CursorUtil.getColumnIndexOrThrow(_cursor, "month_zhi_id");
            final int _cursorIndexOfDayGanZhiId = CursorUtil.getColumnIndexOrThrow(_cursor, "day_gan_zhi_id");
            final int _cursorIndexOfGoodStarZhCn = CursorUtil.getColumnIndexOrThrow(_cursor, "good_star_zh_cn");
            final int _cursorIndexOfBadStarZhCn = CursorUtil.getColumnIndexOrThrow(_cursor, "bad_star_zh_cn");
            final int _cursorIndexOfDoZhCn = CursorUtil.getColumnIndexOrThrow(_cursor, "do_zh_cn");
            final int _cursorIndexOfDontZhCn = CursorUtil.getColumnIndexOrThrow(_cursor, "dont_zh_cn");
            final int _cursorIndexOfGoodStarZhTw = CursorUtil.getColumnIndexOrThrow(_cursor, "good_star_zh_tw");
            final int _cursorIndexOfBadStarZhTw = CursorUtil.getColumnIndexOrThrow(_cursor, "bad_star_zh_tw");
            final int _cursorIndexOfDoZhTw = CursorUtil.getColumnIndexOrThrow(_cursor, "do_zh_tw");
            final int _cursorIndexOfDontZhTw = CursorUtil.getColumnIndexOrThrow(_cursor, "dont_zh_tw");
            final DailyDoDont _result;
            // Moves to the single row of interest; false on an empty result, which leads to the
            // null return.
            if (_cursor.moveToFirst()) {
                _result = new DailyDoDont();
                // A row that matched both keys cannot hold NULL in these two cells, because NULL
                // never equals a bound number. The isNull branches matter here only for the text
                // columns that follow.
                if (_cursor.isNull(_cursorIndexOfMonthZhiId)) {
                    _result.monthZhiId = null;
                } else {
                    _result.monthZhiId = _cursor.getInt(_cursorIndexOfMonthZhiId);
                }
                if (_cursor.isNull(_cursorIndexOfDayGanZhiId)) {
                    _result.dayGanZhiId = null;
                } else {
                    _result.dayGanZhiId = _cursor.getInt(_cursorIndexOfDayGanZhiId);
                }
                if (_cursor.isNull(_cursorIndexOfGoodStarZhCn)) {
                    _result.goodStarZhCn = null;
                } else {
                    _result.goodStarZhCn = _cursor.getString(_cursorIndexOfGoodStarZhCn);
                }
                if (_cursor.isNull(_cursorIndexOfBadStarZhCn)) {
                    _result.badStarZhCn = null;
                } else {
                    _result.badStarZhCn = _cursor.getString(_cursorIndexOfBadStarZhCn);
                }
                if (_cursor.isNull(_cursorIndexOfDoZhCn)) {
                    _result.doZhCn = null;
                } else {
                    _result.doZhCn = _cursor.getString(_cursorIndexOfDoZhCn);
                }
                if (_cursor.isNull(_cursorIndexOfDontZhCn)) {
                    _result.dontZhCn = null;
                } else {
                    _result.dontZhCn = _cursor.getString(_cursorIndexOfDontZhCn);
                }
                if (_cursor.isNull(_cursorIndexOfGoodStarZhTw)) {
                    _result.goodStarZhTw = null;
                } else {
                    _result.goodStarZhTw = _cursor.getString(_cursorIndexOfGoodStarZhTw);
                }
                if (_cursor.isNull(_cursorIndexOfBadStarZhTw)) {
                    _result.badStarZhTw = null;
                } else {
                    _result.badStarZhTw = _cursor.getString(_cursorIndexOfBadStarZhTw);
                }
                if (_cursor.isNull(_cursorIndexOfDoZhTw)) {
                    _result.doZhTw = null;
                } else {
                    _result.doZhTw = _cursor.getString(_cursorIndexOfDoZhTw);
                }
                if (_cursor.isNull(_cursorIndexOfDontZhTw)) {
                    _result.dontZhTw = null;
                } else {
                    _result.dontZhTw = _cursor.getString(_cursorIndexOfDontZhTw);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row as a list, in whatever order SQLite scans the table, since no ORDER BY is
     * given. An empty table yields an empty list.
     */
    @Override
    public List<DailyDoDont> getAll() {
        final String _sql = "SELECT * FROM daily_do_dont";
        // Zero placeholders, so nothing is bound before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfMonthZhiId = CursorUtil.getColumnIndexOrThrow(_cursor, "month_zhi_id");
            final int _cursorIndexOfDayGanZhiId = CursorUtil.getColumnIndexOrThrow(_cursor, "day_gan_zhi_id");
            final int _cursorIndexOfGoodStarZhCn = CursorUtil.getColumnIndexOrThrow(_cursor, "good_star_zh_cn");
            final int _cursorIndexOfBadStarZhCn = CursorUtil.getColumnIndexOrThrow(_cursor, "bad_star_zh_cn");
            final int _cursorIndexOfDoZhCn = CursorUtil.getColumnIndexOrThrow(_cursor, "do_zh_cn");
            final int _cursorIndexOfDontZhCn = CursorUtil.getColumnIndexOrThrow(_cursor, "dont_zh_cn");
            final int _cursorIndexOfGoodStarZhTw = CursorUtil.getColumnIndexOrThrow(_cursor, "good_star_zh_tw");
            final int _cursorIndexOfBadStarZhTw = CursorUtil.getColumnIndexOrThrow(_cursor, "bad_star_zh_tw");
            final int _cursorIndexOfDoZhTw = CursorUtil.getColumnIndexOrThrow(_cursor, "do_zh_tw");
            final int _cursorIndexOfDontZhTw = CursorUtil.getColumnIndexOrThrow(_cursor, "dont_zh_tw");
            // Sized to the row count so adding items never regrows the list.
            final List<DailyDoDont> _result = new ArrayList<DailyDoDont>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DailyDoDont _item = new DailyDoDont();
                // Rows here are not filtered by key, so a NULL key column can appear and becomes a
                // null field.
                if (_cursor.isNull(_cursorIndexOfMonthZhiId)) {
                    _item.monthZhiId = null;
                } else {
                    _item.monthZhiId = _cursor.getInt(_cursorIndexOfMonthZhiId);
                }
                if (_cursor.isNull(_cursorIndexOfDayGanZhiId)) {
                    _item.dayGanZhiId = null;
                } else {
                    _item.dayGanZhiId = _cursor.getInt(_cursorIndexOfDayGanZhiId);
                }
                if (_cursor.isNull(_cursorIndexOfGoodStarZhCn)) {
                    _item.goodStarZhCn = null;
                } else {
                    _item.goodStarZhCn = _cursor.getString(_cursorIndexOfGoodStarZhCn);
                }
                if (_cursor.isNull(_cursorIndexOfBadStarZhCn)) {
                    _item.badStarZhCn = null;
                } else {
                    _item.badStarZhCn = _cursor.getString(_cursorIndexOfBadStarZhCn);
                }
                if (_cursor.isNull(_cursorIndexOfDoZhCn)) {
                    _item.doZhCn = null;
                } else {
                    _item.doZhCn = _cursor.getString(_cursorIndexOfDoZhCn);
                }
                if (_cursor.isNull(_cursorIndexOfDontZhCn)) {
                    _item.dontZhCn = null;
                } else {
                    _item.dontZhCn = _cursor.getString(_cursorIndexOfDontZhCn);
                }
                if (_cursor.isNull(_cursorIndexOfGoodStarZhTw)) {
                    _item.goodStarZhTw = null;
                } else {
                    _item.goodStarZhTw = _cursor.getString(_cursorIndexOfGoodStarZhTw);
                }
                if (_cursor.isNull(_cursorIndexOfBadStarZhTw)) {
                    _item.badStarZhTw = null;
                } else {
                    _item.badStarZhTw = _cursor.getString(_cursorIndexOfBadStarZhTw);
                }
                if (_cursor.isNull(_cursorIndexOfDoZhTw)) {
                    _item.doZhTw = null;
                } else {
                    _item.doZhTw = _cursor.getString(_cursorIndexOfDoZhTw);
                }
                if (_cursor.isNull(_cursorIndexOfDontZhTw)) {
                    _item.dontZhTw = null;
                } else {
                    _item.dontZhTw = _cursor.getString(_cursorIndexOfDontZhTw);
                }
                // Each row becomes a new object, so no two list entries share state.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
