/*
 * Runs the activity_category query on the Room database and maps each cursor row to an
 * ActivityCategory, copying the id and both titles. The statement and cursor are taken for each
 * call and released in the finally block, so a failing read still closes them.
 */
package com.calendar.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solrotro.calendar.model.ActivityCategory;

import java.util.ArrayList;
import java.util.List;

public final class ActivityCategoryDao_Impl implements ActivityCategoryDao {
    private final RoomDatabase __db;

    public ActivityCategoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<ActivityCategory> getAll() {
        final String _sql = "SELECT * FROM activity_category ORDER BY id";
        // The query has no bind arguments; release() below returns the statement taken here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Throws if called inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // With false and null, the cursor is not copied into memory and the query cannot be
        // cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is found by name once, and a missing column throws before any row
            // is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitleZhCn = CursorUtil.getColumnIndexOrThrow(_cursor, "title_zh_cn");
            final int _cursorIndexOfTitleZhTw = CursorUtil.getColumnIndexOrThrow(_cursor, "title_zh_tw");
            final List<ActivityCategory> _result = new ArrayList<ActivityCategory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ActivityCategory _item = new ActivityCategory();
                // Each column is checked for NULL first, so a NULL stays null rather than becoming
                // what getInt or getString return for it.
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
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
