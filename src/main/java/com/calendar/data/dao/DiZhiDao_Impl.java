/*
 * Runs four read queries: a branch id by simplified title, every di_zhi row in id order, and two
 * single-row lookups that pass through a mapping table to a jian_chu or xing_xiu row. Each method
 * takes a pooled statement, binds its parameters, runs it on the shared database handle, maps
 * columns by name with NULL kept as null, and closes the cursor and releases the statement in a
 * finally block. The lookups return null when nothing matches, and the list query returns an empty
 * list.
 */
package com.calendar.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solrotro.calendar.model.DiZhi;
import com.solrotro.calendar.model.JianChu;
import com.solrotro.calendar.model.XingXiu;

import java.util.ArrayList;
import java.util.List;
public final class DiZhiDao_Impl implements DiZhiDao {
    /**
     * Database handle used by every query here; assigned once by the constructor.
     */
    private final RoomDatabase __db;

    public DiZhiDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Matches only title_zh_cn, so a traditional-script title finds nothing. A null title binds
     * NULL, which never compares equal, so it yields null.
     */
    @Override
    public Integer getIdByTitle(String title) {
        final String _sql = "SELECT id FROM di_zhi WHERE title_zh_cn = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (title == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, title);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Integer _result;
            // The one selected column is read at index 0 rather than by name. The result is null
            // both when no row matches and when the matched id is NULL, so callers cannot tell
            // these apart. If several rows share the title, only the first one returned is used.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = _cursor.getInt(0);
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
     * Returns all branches ordered by id; an empty table gives an empty list.
     */
    @Override
    public List<DiZhi> getAll() {
        final String _sql = "SELECT * FROM di_zhi ORDER BY id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitleZhCn = CursorUtil.getColumnIndexOrThrow(_cursor, "title_zh_cn");
            final int _cursorIndexOfTitleZhTw = CursorUtil.getColumnIndexOrThrow(_cursor, "title_zh_tw");
            // time is read as an int and time_desc as text, next to id and the two titles.
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfTimeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "time_desc");
            // Sized to the row count so the list never regrows.
            final List<DiZhi> _result = new ArrayList<DiZhi>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DiZhi _item;
                _item = new DiZhi();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getInt(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfTitleZhCn)) {
                    _item.titleZhCn = null;
                } else {
                    _item.titleZhCn = _cursor.getString(_cursorIndexOfTitleZhCn);
                }
                if (_cursor.isNull(_cursorIndexOfTitleZhTw)) {
                    _item.titleZhTw = null;
                } else {
                    _item.titleZhTw = _cursor.getString(_cursorIndexOfTitleZhTw);
                }
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _item.time = null;
                } else {
                    _item.time = _cursor.getInt(_cursorIndexOfTime);
                }
                if (_cursor.isNull(_cursorIndexOfTimeDesc)) {
                    _item.timeDesc = null;
                } else {
                    _item.timeDesc = _cursor.getString(_cursorIndexOfTimeDesc);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The scalar subquery picks the jian_chu_id for the given day and month branch ids. With no
     * mapping row the subquery is NULL, id = NULL matches nothing, and the method returns null.
     * With several mapping rows, SQLite uses the first one the subquery yields.
     */
    @Override
    public JianChu getJianChu(int dayZhiId, int monthZhiId) {
        final String _sql = "SELECT * FROM jian_chu WHERE id = (SELECT jian_chu_id FROM di_zhi_jian_chu WHERE day_di_zhi_id = ? AND month_di_zhi_id = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // The day id fills the first placeholder and the month id the second, matching
        // day_di_zhi_id then month_di_zhi_id in the subquery; reversing the arguments silently
        // finds another row.
        _statement.bindLong(1, dayZhiId);
        _statement.bindLong(2, monthZhiId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitleZhCn = CursorUtil.getColumnIndexOrThrow(_cursor, "title_zh_cn");
            final int _cursorIndexOfTitleZhTw = CursorUtil.getColumnIndexOrThrow(_cursor, "title_zh_tw");
            final int _cursorIndexOfLucky = CursorUtil.getColumnIndexOrThrow(_cursor, "lucky");
            final JianChu _result;
            if (_cursor.moveToFirst()) {
                _result = new JianChu();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = _cursor.getInt(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfTitleZhCn)) {
                    _result.titleZhCn = null;
                } else {
                    _result.titleZhCn = _cursor.getString(_cursorIndexOfTitleZhCn);
                }
                if (_cursor.isNull(_cursorIndexOfTitleZhTw)) {
                    _result.titleZhTw = null;
                } else {
                    _result.titleZhTw = _cursor.getString(_cursorIndexOfTitleZhTw);
                }
                // lucky is read as an int, and a NULL cell stays null rather than 0.
                if (_cursor.isNull(_cursorIndexOfLucky)) {
                    _result.lucky = null;
                } else {
                    _result.lucky = _cursor.getInt(_cursorIndexOfLucky);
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
     * The same two-step lookup as getJianChu, keyed by branch id and week through di_zhi_xing_xiu.
     * A missing mapping row gives null.
     */
    @Override
    public XingXiu getXingXiu(int diZhiId, int week) {
        final String _sql = "SELECT * FROM xing_xiu WHERE id = (SELECT xing_xiu_id FROM di_zhi_xing_xiu WHERE di_zhi_id = ? AND week = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, diZhiId);
        _statement.bindLong(2, week);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitleZhCn = CursorUtil.getColumnIndexOrThrow(_cursor, "title_zh_cn");
            final int _cursorIndexOfTitleZhTw = CursorUtil.getColumnIndexOrThrow(_cursor, "title_zh_tw");
            final int _cursorIndexOfLuck = CursorUtil.getColumnIndexOrThrow(_cursor, "luck");
            final XingXiu _result;
            if (_cursor.moveToFirst()) {
                _result = new XingXiu();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = _cursor.getInt(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfTitleZhCn)) {
                    _result.titleZhCn = null;
                } else {
                    _result.titleZhCn = _cursor.getString(_cursorIndexOfTitleZhCn);
                }
                if (_cursor.isNull(_cursorIndexOfTitleZhTw)) {
                    _result.titleZhTw = null;
                } else {
                    _result.titleZhTw = _cursor.getString(_cursorIndexOfTitleZhTw);
                }
                // luck is read as an int, and a NULL cell stays null.
                if (_cursor.isNull(_cursorIndexOfLuck)) {
                    _result.luck = null;
                } else {
                    _result.luck = _cursor.getInt(_cursorIndexOfLuck);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Releases the cursor and pooled statement on every exit path, including exceptions
            // from the column lookups.
            _cursor.close();
            _statement.release();
        }
    }
}
