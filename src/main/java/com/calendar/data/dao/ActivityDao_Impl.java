/*
 * Runs two read queries on the activity table and turns each result row into an Activity by
 * copying its eight columns one at a time, with SQL NULL kept as a Java null. Both methods follow
 * the same steps: take a pooled statement, bind its parameters, check the transaction state, query
 * the shared database handle, find column positions by name, read the rows, then close the cursor
 * and release the statement in a finally block. The only state is the database handle given to the
 * constructor, and neither method writes to the database.
 */
package com.calendar.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solrotro.calendar.model.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityDao_Impl implements ActivityDao {
    /**
     * Database that every query in this class runs against; it is set once in the constructor and
     * never replaced.
     */
    private final RoomDatabase __db;

    public ActivityDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Finds one activity whose simplified or traditional title equals the argument, so the same
     * string is bound to both placeholders. It returns null when no row matches. A null title
     * binds NULL to both comparisons, SQL never treats NULL as equal, so the result is null too.
     */
    @Override
    public Activity getByTitle(String title) {
        final String _sql = "SELECT * FROM activity WHERE title_zh_cn = ? OR title_zh_tw = ? LIMIT 1";
        // The second argument is the placeholder count, 2 here, and must match the binds that
        // follow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (title == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, title);
        }
        if (title == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, title);
        }
        // Throws if this blocking query is called from inside a suspending transaction's context.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Positions are looked up by name because SELECT * fixes no column order. A missing
            // column throws IllegalArgumentException before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfTitleZhCn = CursorUtil.getColumnIndexOrThrow(_cursor, "title_zh_cn");
            final int _cursorIndexOfModernTitleZhCn = CursorUtil.getColumnIndexOrThrow(_cursor, "modern_title_zh_cn");
            final int _cursorIndexOfDescZhCn = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_zh_cn");
            final int _cursorIndexOfTitleZhTw = CursorUtil.getColumnIndexOrThrow(_cursor, "title_zh_tw");
            final int _cursorIndexOfModernTitleZhTw = CursorUtil.getColumnIndexOrThrow(_cursor, "modern_title_zh_tw");
            final int _cursorIndexOfDescZhTw = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_zh_tw");
            final Activity _result;
            // moveToFirst is false on an empty result, which gives the null return.
            if (_cursor.moveToFirst()) {
                _result = new Activity();
                // Each cell is tested with isNull first because getInt returns a primitive int and
                // cannot report a NULL.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = _cursor.getInt(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _result.categoryId = null;
                } else {
                    _result.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                }
                if (_cursor.isNull(_cursorIndexOfTitleZhCn)) {
                    _result.titleZhCn = null;
                } else {
                    _result.titleZhCn = _cursor.getString(_cursorIndexOfTitleZhCn);
                }
                if (_cursor.isNull(_cursorIndexOfModernTitleZhCn)) {
                    _result.modernTitleZhCn = null;
                } else {
                    _result.modernTitleZhCn = _cursor.getString(_cursorIndexOfModernTitleZhCn);
                }
                if (_cursor.isNull(_cursorIndexOfDescZhCn)) {
                    _result.descZhCn = null;
                } else {
                    _result.descZhCn = _cursor.getString(_cursorIndexOfDescZhCn);
                }
                if (_cursor.isNull(_cursorIndexOfTitleZhTw)) {
                    _result.titleZhTw = null;
                } else {
                    _result.titleZhTw = _cursor.getString(_cursorIndexOfTitleZhTw);
                }
                if (_cursor.isNull(_cursorIndexOfModernTitleZhTw)) {
                    _result.modernTitleZhTw = null;
                } else {
                    _result.modernTitleZhTw = _cursor.getString(_cursorIndexOfModernTitleZhTw);
                }
                if (_cursor.isNull(_cursorIndexOfDescZhTw)) {
                    _result.descZhTw = null;
                } else {
                    _result.descZhTw = _cursor.getString(_cursorIndexOfDescZhTw);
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
     * Lists activities in one category ordered by id, or every activity when categoryId is null.
     * Example: with 3 the first test is 3 IS NULL, which is false, so only rows with category_id 3
     * pass; with null that first test is true and every row passes.
     */
    @Override
    public List<Activity> getByCategory(Integer categoryId) {
        final String _sql = "SELECT * FROM activity WHERE ? IS NULL OR category_id = ? ORDER BY id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (categoryId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, categoryId);
        }
        if (categoryId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindLong(2, categoryId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfTitleZhCn = CursorUtil.getColumnIndexOrThrow(_cursor, "title_zh_cn");
            final int _cursorIndexOfModernTitleZhCn = CursorUtil.getColumnIndexOrThrow(_cursor, "modern_title_zh_cn");
            final int _cursorIndexOfDescZhCn = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_zh_cn");
            final int _cursorIndexOfTitleZhTw = CursorUtil.getColumnIndexOrThrow(_cursor, "title_zh_tw");
            final int _cursorIndexOfModernTitleZhTw = CursorUtil.getColumnIndexOrThrow(_cursor, "modern_title_zh_tw");
            final int _cursorIndexOfDescZhTw = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_zh_tw");
            // The list is sized to the row count so it does not grow while filling. An empty
            // result gives an empty list, not null.
            final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Activity _item = new Activity();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getInt(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _item.categoryId = null;
                } else {
                    _item.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                }
                if (_cursor.isNull(_cursorIndexOfTitleZhCn)) {
                    _item.titleZhCn = null;
                } else {
                    _item.titleZhCn = _cursor.getString(_cursorIndexOfTitleZhCn);
                }
                if (_cursor.isNull(_cursorIndexOfModernTitleZhCn)) {
                    _item.modernTitleZhCn = null;
                } else {
                    _item.modernTitleZhCn = _cursor.getString(_cursorIndexOfModernTitleZhCn);
                }
                if (_cursor.isNull(_cursorIndexOfDescZhCn)) {
                    _item.descZhCn = null;
                } else {
                    _item.descZhCn = _cursor.getString(_cursorIndexOfDescZhCn);
                }
                if (_cursor.isNull(_cursorIndexOfTitleZhTw)) {
                    _item.titleZhTw = null;
                } else {
                    _item.titleZhTw = _cursor.getString(_cursorIndexOfTitleZhTw);
                }
                if (_cursor.isNull(_cursorIndexOfModernTitleZhTw)) {
                    _item.modernTitleZhTw = null;
                } else {
                    _item.modernTitleZhTw = _cursor.getString(_cursorIndexOfModernTitleZhTw);
                }
                if (_cursor.isNull(_cursorIndexOfDescZhTw)) {
                    _item.descZhTw = null;
                } else {
                    _item.descZhTw = _cursor.getString(_cursorIndexOfDescZhTw);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
