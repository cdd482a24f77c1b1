/*
 * Reads the gan_zhi table and the na_yin table it points to. getByTitle copies a full gan_zhi row
 * into a GanZhi; the row holds two titles, two time-luck texts, two pregnant-god position texts, a
 * na_yin id and thirteen direction ids. getNaYin follows a gan_zhi row's na_yin_id to one na_yin
 * row, and getTitles lists the simplified titles in id order. Each call takes a pooled statement,
 * runs it on the shared database handle, maps cells with NULL kept as null, and closes the cursor
 * and releases the statement in a finally block. No method writes to the database.
 */
package com.calendar.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solrotro.calendar.model.GanZhi;
import com.solrotro.calendar.model.NaYin;

import java.util.ArrayList;
import java.util.List;

public final class GanZhiDao_Impl implements GanZhiDao {
    /**
     * Database handle shared by all three queries; set once by the constructor.
     */
    private final RoomDatabase __db;

    public GanZhiDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Matches only title_zh_cn, and LIMIT 1 keeps at most one row. No match, or a null title bound
     * as NULL (which never equals anything), gives null.
     */
    @Override
    public GanZhi getByTitle(String title) {
        final String _sql = "SELECT * FROM gan_zhi WHERE title_zh_cn = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (title == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, title);
        }
        // Throws if called from inside a suspending transaction's context.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All 21 positions are resolved by name before the first row is read. A table missing
            // any one of these columns therefore throws IllegalArgumentException even when no row
            // matches the title.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitleZhCn = CursorUtil.getColumnIndexOrThrow(_cursor, "title_zh_cn");
            final int _cursorIndexOfTitleZhTw = CursorUtil.getColumnIndexOrThrow(_cursor, "title_zh_tw");
            // time_luck_ji and time_luck_zhong are read as strings, not numbers.
            final int _cursorIndexOfTimeLuckJi = CursorUtil.getColumnIndexOrThrow(_cursor, "time_luck_ji");
            final int _cursorIndexOfTimeLuckZhong = CursorUtil.getColumnIndexOrThrow(_cursor, "time_luck_zhong");
            final int _cursorIndexOfPregnantGodPositionZhCn = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnant_god_position_zh_cn");
            final int _cursorIndexOfPregnantGodPositionZhTw = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnant_god_position_zh_tw");
            // na_yin_id holds the same value getNaYin follows to the na_yin table. The direction
            // columns below are read as plain integer ids and are not resolved here.
            final int _cursorIndexOfNaYinId = CursorUtil.getColumnIndexOrThrow(_cursor, "na_yin_id");
            final int _cursorIndexOfXiShenDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "xi_shen_direction_id");
            final int _cursorIndexOfGuiShenDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_shen_direction_id");
            final int _cursorIndexOfCaiShenDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "cai_shen_direction_id");
            // The ji, sheng, kai and si columns each come as a summer and a winter variant, and
            // every variant has its own field. A new column needs both an index lookup above and a
            // copy block below, or the field stays unset.
            final int _cursorIndexOfJiMenSummerDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ji_men_summer_direction_id");
            final int _cursorIndexOfShengMenSummerDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sheng_men_summer_direction_id");
            final int _cursorIndexOfKaiMenSummerDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "kai_men_summer_direction_id");
            final int _cursorIndexOfEShenDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "e_shen_direction_id");
            final int _cursorIndexOfWuGuiDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "wu_gui_direction_id");
            final int _cursorIndexOfSiMenSummerDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "si_men_summer_direction_id");
            final int _cursorIndexOfJiMenWinterDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ji_men_winter_direction_id");
            final int _cursorIndexOfShengMenWinterDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sheng_men_winter_direction_id");
            final int _cursorIndexOfKaiMenWinterDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "kai_men_winter_direction_id");
            final int _cursorIndexOfSiMenWinterDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "si_men_winter_direction_id");
            final GanZhi _result;
            // False when no title matches, which gives the null return.
            if (_cursor.moveToFirst()) {
                _result = new GanZhi();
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
                if (_cursor.isNull(_cursorIndexOfTimeLuckJi)) {
                    _result.timeLuckJi = null;
                } else {
                    _result.timeLuckJi = _cursor.getString(_cursorIndexOfTimeLuckJi);
                }
                if (_cursor.isNull(_cursorIndexOfTimeLuckZhong)) {
                    _result.timeLuckZhong = null;
                } else {
                    _result.timeLuckZhong = _cursor.getString(_cursorIndexOfTimeLuckZhong);
                }
                if (_cursor.isNull(_cursorIndexOfPregnantGodPositionZhCn)) {
                    _result.pregnantGodPositionZhCn = null;
                } else {
                    _result.pregnantGodPositionZhCn = _cursor.getString(_cursorIndexOfPregnantGodPositionZhCn);
                }
                if (_cursor.isNull(_cursorIndexOfPregnantGodPositionZhTw)) {
                    _result.pregnantGodPositionZhTw = null;
                } else {
                    _result.pregnantGodPositionZhTw = _cursor.getString(_cursorIndexOfPregnantGodPositionZhTw);
                }
                // Stored as an Integer, so a row with no na_yin link gives null rather than 0.
                if (_cursor.isNull(_cursorIndexOfNaYinId)) {
                    _result.naYinId = null;
                } else {
                    _result.naYinId = _cursor.getInt(_cursorIndexOfNaYinId);
                }
                if (_cursor.isNull(_cursorIndexOfXiShenDirectionId)) {
                    _result.xiShenDirectionId = null;
                } else {
                    _result.xiShenDirectionId = _cursor.getInt(_cursorIndexOfXiShenDirectionId);
                }
                if (_cursor.isNull(_cursorIndexOfGuiShenDirectionId)) {
                    _result.guiShenDirectionId = null;
                } else {
                    _result.guiShenDirectionId = _cursor.getInt(_cursorIndexOfGuiShenDirectionId);
                }
                if (_cursor.isNull(_cursorIndexOfCaiShenDirectionId)) {
                    _result.caiShenDirectionId = null;
                } else {
                    _result.caiShenDirectionId = _cursor.getInt(_cursorIndexOfCaiShenDirectionId);
                }
                if (_cursor.isNull(_cursorIndexOfJiMenSummerDirectionId)) {
                    _result.jiMenSummerDirectionId = null;
                } else {
                    _result.jiMenSummerDirectionId = _cursor.getInt(_cursorIndexOfJiMenSummerDirectionId);
                }
                if (_cursor.isNull(_cursorIndexOfShengMenSummerDirectionId)) {
                    _result.shengMenSummerDirectionId = null;
                } else {
                    _result.shengMenSummerDirectionId = _cursor.getInt(_cursorIndexOfShengMenSummerDirectionId);
                }
                if (_cursor.isNull(_cursorIndexOfKaiMenSummerDirectionId)) {
                    _result.kaiMenSummerDirectionId = null;
                } else {
                    _result.kaiMenSummerDirectionId = _cursor.getInt(_cursorIndexOfKaiMenSummerDirectionId);
                }
                if (_cursor.isNull(_cursorIndexOfEShenDirectionId)) {
                    _result.eShenDirectionId = null;
                } else {
                    _result.eShenDirectionId = _cursor.getInt(_cursorIndexOfEShenDirectionId);
                }
                if (_cursor.isNull(_cursorIndexOfWuGuiDirectionId)) {
                    _result.wuGuiDirectionId = null;
                } else {
                    _result.wuGuiDirectionId = _cursor.getInt(_cursorIndexOfWuGuiDirectionId);
                }
                if (_cursor.isNull(_cursorIndexOfSiMenSummerDirectionId)) {
                    _result.siMenSummerDirectionId = null;
                } else {
                    _result.siMenSummerDirectionId = _cursor.getInt(_cursorIndexOfSiMenSummerDirectionId);
                }
                if (_cursor.isNull(_cursorIndexOfJiMenWinterDirectionId)) {
                    _result.jiMenWinterDirectionId = null;
                } else {
                    _result.jiMenWinterDirectionId = _cursor.getInt(_cursorIndexOfJiMenWinterDirectionId);
                }
                if (_cursor.isNull(_cursorIndexOfShengMenWinterDirectionId)) {
                    _result.shengMenWinterDirectionId = null;
                } else {
                    _result.shengMenWinterDirectionId = _cursor.getInt(_cursorIndexOfShengMenWinterDirectionId);
                }
                if (_cursor.isNull(_cursorIndexOfKaiMenWinterDirectionId)) {
                    _result.kaiMenWinterDirectionId = null;
                } else {
                    _result.kaiMenWinterDirectionId = _cursor.getInt(_cursorIndexOfKaiMenWinterDirectionId);
                }
                if (_cursor.isNull(_cursorIndexOfSiMenWinterDirectionId)) {
                    _result.siMenWinterDirectionId = null;
                } else {
                    _result.siMenWinterDirectionId = _cursor.getInt(_cursorIndexOfSiMenWinterDirectionId);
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
     * One query resolves the link. The subquery reads na_yin_id from the gan_zhi row with the
     * given id, and the outer query fetches that na_yin row. Example: gan_zhi id 5 with na_yin_id
     * 3 returns the na_yin row whose id is 3. A missing gan_zhi id or a NULL na_yin_id makes the
     * subquery NULL, id = NULL then matches nothing, and null is returned.
     */
    @Override
    public NaYin getNaYin(int ganZhiId) {
        final String _sql = "SELECT * FROM na_yin WHERE id = (SELECT na_yin_id FROM gan_zhi WHERE id = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The int id widens to long for binding into the only placeholder.
        _statement.bindLong(1, ganZhiId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitleZhCn = CursorUtil.getColumnIndexOrThrow(_cursor, "title_zh_cn");
            final int _cursorIndexOfTitleZhTw = CursorUtil.getColumnIndexOrThrow(_cursor, "title_zh_tw");
            final NaYin _result;
            if (_cursor.moveToFirst()) {
                _result = new NaYin();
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
     * Returns one simplified title per gan_zhi row, ordered by id, so list positions follow id
     * order. An empty table gives an empty list.
     */
    @Override
    public List<String> getTitles() {
        final String _sql = "SELECT title_zh_cn FROM gan_zhi ORDER BY id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // A NULL title is kept as a null entry rather than skipped, so list positions
                // still line up with the rows in id order.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs whether the loop finishes or throws, so each call closes its cursor and
            // releases its statement.
            _cursor.close();
            _statement.release();
        }
    }
}
