/*
 * Builds the Room database for the calendar's reference tables and gives out one DAO object per
 * DAO type. Room drives it through the open helper made in createOpenHelper. On a new file the
 * delegate's createAllTables runs and then onCreate. onValidateSchema compares the database with
 * the expected shape whenever Room asks. On each open, onOpen records the database and starts the
 * invalidation tracker. The same fourteen table names appear in the create, drop, validate,
 * tracker and clear steps, so adding or renaming a table means changing all of those lists
 * together. The getters build each DAO lazily, once, and cache it in a volatile field shared
 * across threads.
 */
package com.solrotro.calendar.db;

import android.content.Context;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calendar.data.dao.ActivityCategoryDao;
import com.calendar.data.dao.ActivityCategoryDao_Impl;
import com.calendar.data.dao.ActivityDao;
import com.calendar.data.dao.ActivityDao_Impl;
import com.calendar.data.dao.CacheDao;
import com.calendar.data.dao.CacheDao_Impl;
import com.calendar.data.dao.CalendarDao;
import com.calendar.data.dao.CalendarDao_Impl;
import com.calendar.data.dao.DiZhiDao;
import com.calendar.data.dao.DiZhiDao_Impl;
import com.calendar.data.dao.DirectionDao;
import com.calendar.data.dao.DirectionDao_Impl;
import com.calendar.data.dao.GanZhiDao;
import com.calendar.data.dao.GanZhiDao_Impl;
import com.calendar.data.dao.HolidayDao;
import com.calendar.data.dao.HolidayDao_Impl;
import com.calendar.data.dao.TagDao;
import com.calendar.data.dao.TagDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The subclass supplies the schema, the open helper, the invalidation tracker and the lazily built
 * DAOs that the abstract AppDatabase declares.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * DAO caches, one per getter, each null until its getter first runs. They are volatile so that
     * a thread reading a non-null value outside the lock in a getter sees a fully built object.
     * Without volatile, the unlocked fast path in double-checked locking could hand out a DAO that
     * is only partly constructed.
     */
    public volatile ActivityDao _activityDao;
    public volatile ActivityCategoryDao _activityCategoryDao;
    public volatile CacheDao _cacheDao;
    public volatile CalendarDao _calendarDao;
    public volatile DirectionDao _directionDao;
    public volatile DiZhiDao _diZhiDao;
    public volatile GanZhiDao _ganZhiDao;
    public volatile TagDao _tagDao;
    public volatile HolidayDao _holidayDao;

    // Builds the open helper that creates and validates the schema
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate is built for schema version 1. The first string after it must equal the
        // identity value that createAllTables writes into room_master_table, because Room compares
        // the stored value with this one when the database opens. Changing the schema without
        // changing both in step makes that check fail.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Creates all tables and indices
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // di_zhi declares a single INTEGER primary key column, so SQLite treats id as the
                // rowid, and a row inserted with a null id gets the next rowid. The foreign keys
                // point at lunar_month, at gan_zhi and at di_zhi itself, and two of those tables
                // are created further down. SQLite only checks foreign keys when rows change, not
                // when tables are created, so this order works.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `di_zhi` (`id` INTEGER, `title_zh_cn` TEXT, `title_zh_tw` TEXT, `emoji` TEXT, `lunar_month` INTEGER, `time` INTEGER, `time_desc` TEXT, `year_luohou_ganzhi` INTEGER, `month_luohou_zhi` INTEGER, `time_luohou_zhi` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`lunar_month`) REFERENCES `lunar_month`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`month_luohou_zhi`) REFERENCES `di_zhi`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`year_luohou_ganzhi`) REFERENCES `gan_zhi`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Each foreign-key column gets its own non-unique index. These index names and
                // columns must stay identical to the TableInfo.Index entries in onValidateSchema,
                // or validation reports a mismatch.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `di_zhi_lunar_month_IDX` ON `di_zhi` (`lunar_month`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `di_zhi_month_luohou_zhi_IDX` ON `di_zhi` (`month_luohou_zhi`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `di_zhi_year_luohou_ganzhi_IDX` ON `di_zhi` (`year_luohou_ganzhi`)");
                // The composite primary key makes each (day, month, jian_chu) triple unique. All
                // three columns are NOT NULL, so a row must name all three ids. Inserting the same
                // triple twice fails on the key unless the insert resolves conflicts.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `di_zhi_jian_chu` (`day_di_zhi_id` INTEGER NOT NULL, `month_di_zhi_id` INTEGER NOT NULL, `jian_chu_id` INTEGER NOT NULL, PRIMARY KEY(`day_di_zhi_id`, `month_di_zhi_id`, `jian_chu_id`), FOREIGN KEY(`day_di_zhi_id`) REFERENCES `di_zhi`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`month_di_zhi_id`) REFERENCES `di_zhi`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`jian_chu_id`) REFERENCES `jian_chu`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `di_zhi_jian_chu_day_di_zhi_id_IDX` ON `di_zhi_jian_chu` (`day_di_zhi_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `di_zhi_jian_chu_month_di_zhi_id_IDX` ON `di_zhi_jian_chu` (`month_di_zhi_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `di_zhi_jian_chu_jian_chu_id_IDX` ON `di_zhi_jian_chu` (`jian_chu_id`)");
                // Here the key is (di_zhi_id, week, xing_xiu_id). week has no foreign key, so any
                // integer is accepted for it. The other two columns must name rows in di_zhi and
                // xing_xiu whenever SQLite enforces foreign keys.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `di_zhi_xing_xiu` (`di_zhi_id` INTEGER NOT NULL, `week` INTEGER NOT NULL, `xing_xiu_id` INTEGER NOT NULL, PRIMARY KEY(`di_zhi_id`, `week`, `xing_xiu_id`), FOREIGN KEY(`di_zhi_id`) REFERENCES `di_zhi`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`xing_xiu_id`) REFERENCES `xing_xiu`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `di_zhi_xing_xiu_di_zhi_id_IDX` ON `di_zhi_xing_xiu` (`di_zhi_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `di_zhi_xing_xiu_xing_xiu_id_IDX` ON `di_zhi_xing_xiu` (`xing_xiu_id`)");
                // direction has no foreign keys of its own. Thirteen gan_zhi columns point at its
                // id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `direction` (`id` INTEGER, `title_zh_cn` TEXT, `title_zh_tw` TEXT, PRIMARY KEY(`id`))");
                // gan_zhi holds fourteen foreign keys: one to na_yin and thirteen to direction,
                // split into summer and winter variants plus other direction columns. All of them
                // are nullable, so a gan_zhi row may leave any direction unset.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `gan_zhi` (`id` INTEGER, `title_zh_cn` TEXT, `title_zh_tw` TEXT, `time_luck_ji` TEXT, `time_luck_zhong` TEXT, `pregnant_god_position_zh_cn` TEXT, `pregnant_god_position_zh_tw` TEXT, `na_yin_id` INTEGER, `xi_shen_direction_id` INTEGER, `gui_shen_direction_id` INTEGER, `cai_shen_direction_id` INTEGER, `ji_men_summer_direction_id` INTEGER, `sheng_men_summer_direction_id` INTEGER, `kai_men_summer_direction_id` INTEGER, `e_shen_direction_id` INTEGER, `wu_gui_direction_id` INTEGER, `si_men_summer_direction_id` INTEGER, `ji_men_winter_direction_id` INTEGER, `sheng_men_winter_direction_id` INTEGER, `kai_men_winter_direction_id` INTEGER, `si_men_winter_direction_id` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`na_yin_id`) REFERENCES `na_yin`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`xi_shen_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`gui_shen_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`cai_shen_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`ji_men_summer_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`sheng_men_summer_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`kai_men_summer_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`e_shen_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`wu_gui_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`si_men_summer_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`ji_men_winter_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`sheng_men_winter_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`kai_men_winter_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`si_men_winter_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // There are fourteen single-column indexes, one for each foreign-key column of
                // gan_zhi, in the same order as the constraints above.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_na_yin_id_IDX` ON `gan_zhi` (`na_yin_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_xi_shen_direction_id_IDX` ON `gan_zhi` (`xi_shen_direction_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_gui_shen_direction_id_IDX` ON `gan_zhi` (`gui_shen_direction_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_cai_shen_direction_id_IDX` ON `gan_zhi` (`cai_shen_direction_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_ji_men_summer_direction_id_IDX` ON `gan_zhi` (`ji_men_summer_direction_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_sheng_men_summer_direction_id_IDX` ON `gan_zhi` (`sheng_men_summer_direction_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_kai_men_summer_direction_id_IDX` ON `gan_zhi` (`kai_men_summer_direction_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_e_shen_direction_id_IDX` ON `gan_zhi` (`e_shen_direction_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_wu_gui_direction_id_IDX` ON `gan_zhi` (`wu_gui_direction_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_si_men_summer_direction_id_IDX` ON `gan_zhi` (`si_men_summer_direction_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_ji_men_winter_direction_id_IDX` ON `gan_zhi` (`ji_men_winter_direction_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_sheng_men_winter_direction_id_IDX` ON `gan_zhi` (`sheng_men_winter_direction_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_kai_men_winter_direction_id_IDX` ON `gan_zhi` (`kai_men_winter_direction_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_si_men_winter_direction_id_IDX` ON `gan_zhi` (`si_men_winter_direction_id`)");
                // The next six tables are plain lookups keyed by id. None of them declares a
                // foreign key, so they can be filled in any order.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `jian_chu` (`id` INTEGER, `title_zh_cn` TEXT, `title_zh_tw` TEXT, `lucky` INTEGER, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `lunar_month` (`id` INTEGER, `title_zh_cn` TEXT, `title_zh_tw` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `na_yin` (`id` INTEGER, `title_zh_cn` TEXT, `title_zh_tw` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tian_gan` (`id` INTEGER, `title_zh_cn` TEXT, `title_zh_tw` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `wu_xing` (`id` INTEGER, `title_zh_cn` TEXT, `title_zh_tw` TEXT, `emoji` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `xing_xiu` (`id` INTEGER, `title_zh_cn` TEXT, `title_zh_tw` TEXT, `luck` INTEGER, PRIMARY KEY(`id`))");
                // There is one row per (month di_zhi, day gan_zhi) pair, enforced by the composite
                // primary key. The good, bad, do and dont text columns each come in a simplified
                // and a traditional variant and may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_do_dont` (`month_zhi_id` INTEGER NOT NULL, `day_gan_zhi_id` INTEGER NOT NULL, `good_star_zh_cn` TEXT, `bad_star_zh_cn` TEXT, `do_zh_cn` TEXT, `dont_zh_cn` TEXT, `good_star_zh_tw` TEXT, `bad_star_zh_tw` TEXT, `do_zh_tw` TEXT, `dont_zh_tw` TEXT, PRIMARY KEY(`month_zhi_id`, `day_gan_zhi_id`), FOREIGN KEY(`month_zhi_id`) REFERENCES `di_zhi`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`day_gan_zhi_id`) REFERENCES `gan_zhi`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `daily_do_dont_month_zhi_id_IDX` ON `daily_do_dont` (`month_zhi_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `daily_do_dont_day_gan_zhi_id_IDX` ON `daily_do_dont` (`day_gan_zhi_id`)");
                // category_id is nullable and refers to activity_category, which is created on the
                // next statement. The forward reference works for the same reason as in di_zhi.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `activity` (`id` INTEGER, `category_id` INTEGER, `title_zh_cn` TEXT, `modern_title_zh_cn` TEXT, `desc_zh_cn` TEXT, `title_zh_tw` TEXT, `modern_title_zh_tw` TEXT, `desc_zh_tw` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`category_id`) REFERENCES `activity_category`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `activity_category_id_IDX` ON `activity` (`category_id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `activity_category` (`id` INTEGER, `title_zh_cn` TEXT, `title_zh_tw` TEXT, `emoji` TEXT, PRIMARY KEY(`id`))");
                // room_master_table is Room's own bookkeeping table. It is created here, but
                // dropAllTables and clearAllTables leave it alone.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps this table at one row even if table
                // creation runs again on a file that already has it.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a5731ea72df1ae6739e5ad544949fab7')");
            }

            // Room calls this when it rebuilds the database instead of migrating it. It removes
            // the same fourteen tables that createAllTables makes, leaves room_master_table in
            // place, and only then tells each callback about the destructive step.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `di_zhi`");
                _db.execSQL("DROP TABLE IF EXISTS `di_zhi_jian_chu`");
                _db.execSQL("DROP TABLE IF EXISTS `di_zhi_xing_xiu`");
                _db.execSQL("DROP TABLE IF EXISTS `direction`");
                _db.execSQL("DROP TABLE IF EXISTS `gan_zhi`");
                _db.execSQL("DROP TABLE IF EXISTS `jian_chu`");
                _db.execSQL("DROP TABLE IF EXISTS `lunar_month`");
                _db.execSQL("DROP TABLE IF EXISTS `na_yin`");
                _db.execSQL("DROP TABLE IF EXISTS `tian_gan`");
                _db.execSQL("DROP TABLE IF EXISTS `wu_xing`");
                _db.execSQL("DROP TABLE IF EXISTS `xing_xiu`");
                _db.execSQL("DROP TABLE IF EXISTS `daily_do_dont`");
                _db.execSQL("DROP TABLE IF EXISTS `activity`");
                _db.execSQL("DROP TABLE IF EXISTS `activity_category`");
                // mCallbacks is null when no callbacks were registered with the builder, so each
                // loop over it is guarded.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // This runs after the tables exist on a brand-new database. It only forwards to the
            // registered callbacks, in the order they were added.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // This runs on every open, after Room's own checks.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before the tracker starts, because the tracker and later
                // queries go through this handle. Registered callbacks run last, so they see a
                // fully prepared database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Compares every expected table with the one found in the database
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The expected di_zhi columns match the CREATE statement. For each Column the
                // third argument is the NOT NULL flag and the fourth is the column's position in
                // the primary key, with 0 meaning not part of it. id is at position 1, and every
                // column is nullable, as declared.
                HashMap hashMap = new HashMap(10);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
                hashMap.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
                hashMap.put("emoji", new TableInfo.Column("emoji", "TEXT", false, 0, null, 1));
                hashMap.put("lunar_month", new TableInfo.Column("lunar_month", "INTEGER", false, 0, null, 1));
                hashMap.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
                hashMap.put("time_desc", new TableInfo.Column("time_desc", "TEXT", false, 0, null, 1));
                hashMap.put("year_luohou_ganzhi", new TableInfo.Column("year_luohou_ganzhi", "INTEGER", false, 0, null, 1));
                hashMap.put("month_luohou_zhi", new TableInfo.Column("month_luohou_zhi", "INTEGER", false, 0, null, 1));
                hashMap.put("time_luohou_zhi", new TableInfo.Column("time_luohou_zhi", "TEXT", false, 0, null, 1));
                // The expected foreign keys for di_zhi: referenced table, ON DELETE and ON UPDATE
                // actions, child column and parent column. There are three here, matching the
                // three in the CREATE statement.
                HashSet hashSet = new HashSet(3);
                hashSet.add(new TableInfo.ForeignKey("lunar_month", "NO ACTION", "NO ACTION", Arrays.asList("lunar_month"), Arrays.asList("id")));
                hashSet.add(new TableInfo.ForeignKey("di_zhi", "NO ACTION", "NO ACTION", Arrays.asList("month_luohou_zhi"), Arrays.asList("id")));
                hashSet.add(new TableInfo.ForeignKey("gan_zhi", "NO ACTION", "NO ACTION", Arrays.asList("year_luohou_ganzhi"), Arrays.asList("id")));
                // The expected indexes are all non-unique, as the false flag shows, and each
                // covers one column.
                HashSet hashSet2 = new HashSet(3);
                hashSet2.add(new TableInfo.Index("di_zhi_lunar_month_IDX", false, Arrays.asList("lunar_month")));
                hashSet2.add(new TableInfo.Index("di_zhi_month_luohou_zhi_IDX", false, Arrays.asList("month_luohou_zhi")));
                hashSet2.add(new TableInfo.Index("di_zhi_year_luohou_ganzhi_IDX", false, Arrays.asList("year_luohou_ganzhi")));
                TableInfo _infoDiZhi = new TableInfo("di_zhi", hashMap, hashSet, hashSet2);
                // TableInfo.read builds the same kind of description from the open database
                // itself. equals then compares columns, foreign keys and indexes. For example, a
                // di_zhi table missing the emoji column fails here.
                TableInfo _existingDiZhi = TableInfo.read(_db, "di_zhi");
                // The method returns at the first table that differs, so the message names only
                // that table. The message puts the expected description and the found one side by
                // side, which shows which column, key or index is wrong.
                if (!_infoDiZhi.equals(_existingDiZhi)) {
                    return new RoomOpenHelper.ValidationResult(false, "di_zhi(com.solrotro.calendar.model.DiZhi).\n Expected:\n" + _infoDiZhi + "\n Found:\n" + _existingDiZhi);
                }
                // Unlike the id tables, these three columns are NOT NULL and hold primary key
                // positions 1, 2 and 3, in the same order as PRIMARY KEY(day_di_zhi_id,
                // month_di_zhi_id, jian_chu_id). Reordering the key in the CREATE statement
                // without changing these positions would fail validation.
                HashMap hashMap2 = new HashMap(3);
                hashMap2.put("day_di_zhi_id", new TableInfo.Column("day_di_zhi_id", "INTEGER", true, 1, null, 1));
                hashMap2.put("month_di_zhi_id", new TableInfo.Column("month_di_zhi_id", "INTEGER", true, 2, null, 1));
                hashMap2.put("jian_chu_id", new TableInfo.Column("jian_chu_id", "INTEGER", true, 3, null, 1));
                // There are three foreign keys, two of them to di_zhi, for the day and the month.
                // They are told apart by their child column.
                HashSet hashSet3 = new HashSet(3);
                hashSet3.add(new TableInfo.ForeignKey("di_zhi", "NO ACTION", "NO ACTION", Arrays.asList("day_di_zhi_id"), Arrays.asList("id")));
                hashSet3.add(new TableInfo.ForeignKey("di_zhi", "NO ACTION", "NO ACTION", Arrays.asList("month_di_zhi_id"), Arrays.asList("id")));
                hashSet3.add(new TableInfo.ForeignKey("jian_chu", "NO ACTION", "NO ACTION", Arrays.asList("jian_chu_id"), Arrays.asList("id")));
                HashSet hashSet4 = new HashSet(3);
                hashSet4.add(new TableInfo.Index("di_zhi_jian_chu_day_di_zhi_id_IDX", false, Arrays.asList("day_di_zhi_id")));
                hashSet4.add(new TableInfo.Index("di_zhi_jian_chu_month_di_zhi_id_IDX", false, Arrays.asList("month_di_zhi_id")));
                hashSet4.add(new TableInfo.Index("di_zhi_jian_chu_jian_chu_id_IDX", false, Arrays.asList("jian_chu_id")));
                TableInfo _infoDiZhiJianChu = new TableInfo("di_zhi_jian_chu", hashMap2, hashSet3, hashSet4);
                TableInfo _existingDiZhiJianChu = TableInfo.read(_db, "di_zhi_jian_chu");
                if (!_infoDiZhiJianChu.equals(_existingDiZhiJianChu)) {
                    return new RoomOpenHelper.ValidationResult(false, "di_zhi_jian_chu(com.solrotro.calendar.model.DiZhiJianChu).\n Expected:\n" + _infoDiZhiJianChu + "\n Found:\n" + _existingDiZhiJianChu);
                }
                HashMap hashMap3 = new HashMap(3);
                // week takes key position 2 between the two ids, matching the CREATE statement,
                // even though it has no foreign key.
                hashMap3.put("di_zhi_id", new TableInfo.Column("di_zhi_id", "INTEGER", true, 1, null, 1));
                hashMap3.put("week", new TableInfo.Column("week", "INTEGER", true, 2, null, 1));
                hashMap3.put("xing_xiu_id", new TableInfo.Column("xing_xiu_id", "INTEGER", true, 3, null, 1));
                // Only two foreign keys and two indexes are expected, because week is not a
                // reference.
                HashSet hashSet5 = new HashSet(2);
                hashSet5.add(new TableInfo.ForeignKey("di_zhi", "NO ACTION", "NO ACTION", Arrays.asList("di_zhi_id"), Arrays.asList("id")));
                hashSet5.add(new TableInfo.ForeignKey("xing_xiu", "NO ACTION", "NO ACTION", Arrays.asList("xing_xiu_id"), Arrays.asList("id")));
                HashSet hashSet6 = new HashSet(2);
                hashSet6.add(new TableInfo.Index("di_zhi_xing_xiu_di_zhi_id_IDX", false, Arrays.asList("di_zhi_id")));
                hashSet6.add(new TableInfo.Index("di_zhi_xing_xiu_xing_xiu_id_IDX", false, Arrays.asList("xing_xiu_id")));
                TableInfo _infoDiZhiXingXiu = new TableInfo("di_zhi_xing_xiu", hashMap3, hashSet5, hashSet6);
                TableInfo _existingDiZhiXingXiu = TableInfo.read(_db, "di_zhi_xing_xiu");
                if (!_infoDiZhiXingXiu.equals(_existingDiZhiXingXiu)) {
                    return new RoomOpenHelper.ValidationResult(false, "di_zhi_xing_xiu(com.solrotro.calendar.model.DiZhiXingXiu).\n Expected:\n" + _infoDiZhiXingXiu + "\n Found:\n" + _existingDiZhiXingXiu);
                }
                // direction has just id and the two title columns, so the foreign-key and index
                // sets are left empty.
                HashMap hashMap4 = new HashMap(3);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap4.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
                hashMap4.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableInfo _infoDirection = new TableInfo("direction", hashMap4, hashSet7, hashSet8);
                TableInfo _existingDirection = TableInfo.read(_db, "direction");
                if (!_infoDirection.equals(_existingDirection)) {
                    return new RoomOpenHelper.ValidationResult(false, "direction(com.solrotro.calendar.model.Direction).\n Expected:\n" + _infoDirection + "\n Found:\n" + _existingDirection);
                }
                // gan_zhi is the widest table, with 21 expected columns. Only id is part of the
                // key, and all columns are nullable.
                HashMap hashMap5 = new HashMap(21);
                hashMap5.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap5.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
                hashMap5.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
                hashMap5.put("time_luck_ji", new TableInfo.Column("time_luck_ji", "TEXT", false, 0, null, 1));
                hashMap5.put("time_luck_zhong", new TableInfo.Column("time_luck_zhong", "TEXT", false, 0, null, 1));
                hashMap5.put("pregnant_god_position_zh_cn", new TableInfo.Column("pregnant_god_position_zh_cn", "TEXT", false, 0, null, 1));
                hashMap5.put("pregnant_god_position_zh_tw", new TableInfo.Column("pregnant_god_position_zh_tw", "TEXT", false, 0, null, 1));
                hashMap5.put("na_yin_id", new TableInfo.Column("na_yin_id", "INTEGER", false, 0, null, 1));
                hashMap5.put("xi_shen_direction_id", new TableInfo.Column("xi_shen_direction_id", "INTEGER", false, 0, null, 1));
                hashMap5.put("gui_shen_direction_id", new TableInfo.Column("gui_shen_direction_id", "INTEGER", false, 0, null, 1));
                hashMap5.put("cai_shen_direction_id", new TableInfo.Column("cai_shen_direction_id", "INTEGER", false, 0, null, 1));
                hashMap5.put("ji_men_summer_direction_id", new TableInfo.Column("ji_men_summer_direction_id", "INTEGER", false, 0, null, 1));
                hashMap5.put("sheng_men_summer_direction_id", new TableInfo.Column("sheng_men_summer_direction_id", "INTEGER", false, 0, null, 1));
                hashMap5.put("kai_men_summer_direction_id", new TableInfo.Column("kai_men_summer_direction_id", "INTEGER", false, 0, null, 1));
                hashMap5.put("e_shen_direction_id", new TableInfo.Column("e_shen_direction_id", "INTEGER", false, 0, null, 1));
                hashMap5.put("wu_gui_direction_id", new TableInfo.Column("wu_gui_direction_id", "INTEGER", false, 0, null, 1));
                hashMap5.put("si_men_summer_direction_id", new TableInfo.Column("si_men_summer_direction_id", "INTEGER", false, 0, null, 1));
                hashMap5.put("ji_men_winter_direction_id", new TableInfo.Column("ji_men_winter_direction_id", "INTEGER", false, 0, null, 1));
                hashMap5.put("sheng_men_winter_direction_id", new TableInfo.Column("sheng_men_winter_direction_id", "INTEGER", false, 0, null, 1));
                hashMap5.put("kai_men_winter_direction_id", new TableInfo.Column("kai_men_winter_direction_id", "INTEGER", false, 0, null, 1));
                hashMap5.put("si_men_winter_direction_id", new TableInfo.Column("si_men_winter_direction_id", "INTEGER", false, 0, null, 1));
                // There are fourteen expected foreign keys, one to na_yin and thirteen to
                // direction, matching the CREATE statement one for one.
                HashSet hashSet9 = new HashSet(14);
                hashSet9.add(new TableInfo.ForeignKey("na_yin", "NO ACTION", "NO ACTION", Arrays.asList("na_yin_id"), Arrays.asList("id")));
                hashSet9.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", Arrays.asList("xi_shen_direction_id"), Arrays.asList("id")));
                hashSet9.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", Arrays.asList("gui_shen_direction_id"), Arrays.asList("id")));
                hashSet9.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", Arrays.asList("cai_shen_direction_id"), Arrays.asList("id")));
                hashSet9.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", Arrays.asList("ji_men_summer_direction_id"), Arrays.asList("id")));
                hashSet9.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", Arrays.asList("sheng_men_summer_direction_id"), Arrays.asList("id")));
                hashSet9.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", Arrays.asList("kai_men_summer_direction_id"), Arrays.asList("id")));
                hashSet9.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", Arrays.asList("e_shen_direction_id"), Arrays.asList("id")));
                hashSet9.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", Arrays.asList("wu_gui_direction_id"), Arrays.asList("id")));
                hashSet9.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", Arrays.asList("si_men_summer_direction_id"), Arrays.asList("id")));
                hashSet9.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", Arrays.asList("ji_men_winter_direction_id"), Arrays.asList("id")));
                hashSet9.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", Arrays.asList("sheng_men_winter_direction_id"), Arrays.asList("id")));
                hashSet9.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", Arrays.asList("kai_men_winter_direction_id"), Arrays.asList("id")));
                hashSet9.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", Arrays.asList("si_men_winter_direction_id"), Arrays.asList("id")));
                // There are fourteen expected indexes, one per foreign-key column. Dropping any
                // one index from the CREATE statement would make this comparison fail.
                HashSet hashSet10 = new HashSet(14);
                hashSet10.add(new TableInfo.Index("gan_zhi_na_yin_id_IDX", false, Arrays.asList("na_yin_id")));
                hashSet10.add(new TableInfo.Index("gan_zhi_xi_shen_direction_id_IDX", false, Arrays.asList("xi_shen_direction_id")));
                hashSet10.add(new TableInfo.Index("gan_zhi_gui_shen_direction_id_IDX", false, Arrays.asList("gui_shen_direction_id")));
                hashSet10.add(new TableInfo.Index("gan_zhi_cai_shen_direction_id_IDX", false, Arrays.asList("cai_shen_direction_id")));
                hashSet10.add(new TableInfo.Index("gan_zhi_ji_men_summer_direction_id_IDX", false, Arrays.asList("ji_men_summer_direction_id")));
                hashSet10.add(new TableInfo.Index("gan_zhi_sheng_men_summer_direction_id_IDX", false, Arrays.asList("sheng_men_summer_direction_id")));
                hashSet10.add(new TableInfo.Index("gan_zhi_kai_men_summer_direction_id_IDX", false, Arrays.asList("kai_men_summer_direction_id")));
                hashSet10.add(new TableInfo.Index("gan_zhi_e_shen_direction_id_IDX", false, Arrays.asList("e_shen_direction_id")));
                hashSet10.add(new TableInfo.Index("gan_zhi_wu_gui_direction_id_IDX", false, Arrays.asList("wu_gui_direction_id")));
                hashSet10.add(new TableInfo.Index("gan_zhi_si_men_summer_direction_id_IDX", false, Arrays.asList("si_men_summer_direction_id")));
                hashSet10.add(new TableInfo.Index("gan_zhi_ji_men_winter_direction_id_IDX", false, Arrays.asList("ji_men_winter_direction_id")));
                hashSet10.add(new TableInfo.Index("gan_zhi_sheng_men_winter_direction_id_IDX", false, Arrays.asList("sheng_men_winter_direction_id")));
                hashSet10.add(new TableInfo.Index("gan_zhi_kai_men_winter_direction_id_IDX", false, Arrays.asList("kai_men_winter_direction_id")));
                hashSet10.add(new TableInfo.Index("gan_zhi_si_men_winter_direction_id_IDX", false, Arrays.asList("si_men_winter_direction_id")));
                TableInfo _infoGanZhi = new TableInfo("gan_zhi", hashMap5, hashSet9, hashSet10);
                TableInfo _existingGanZhi = TableInfo.read(_db, "gan_zhi");
                if (!_infoGanZhi.equals(_existingGanZhi)) {
                    return new RoomOpenHelper.ValidationResult(false, "gan_zhi(com.solrotro.calendar.model.GanZhi).\n Expected:\n" + _infoGanZhi + "\n Found:\n" + _existingGanZhi);
                }
                // jian_chu adds a nullable integer lucky column to the usual id and titles. It has
                // no foreign keys or indexes.
                HashMap hashMap6 = new HashMap(4);
                hashMap6.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap6.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
                hashMap6.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
                hashMap6.put("lucky", new TableInfo.Column("lucky", "INTEGER", false, 0, null, 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                TableInfo _infoJianChu = new TableInfo("jian_chu", hashMap6, hashSet11, hashSet12);
                TableInfo _existingJianChu = TableInfo.read(_db, "jian_chu");
                if (!_infoJianChu.equals(_existingJianChu)) {
                    return new RoomOpenHelper.ValidationResult(false, "jian_chu(com.solrotro.calendar.model.JianChu).\n Expected:\n" + _infoJianChu + "\n Found:\n" + _existingJianChu);
                }
                // lunar_month has only id and titles. di_zhi.lunar_month refers to it.
                HashMap hashMap7 = new HashMap(3);
                hashMap7.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap7.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
                hashMap7.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
                HashSet hashSet13 = new HashSet(0);
                HashSet hashSet14 = new HashSet(0);
                TableInfo _infoLunarMonth = new TableInfo("lunar_month", hashMap7, hashSet13, hashSet14);
                TableInfo _existingLunarMonth = TableInfo.read(_db, "lunar_month");
                if (!_infoLunarMonth.equals(_existingLunarMonth)) {
                    return new RoomOpenHelper.ValidationResult(false, "lunar_month(com.solrotro.calendar.model.LunarMonth).\n Expected:\n" + _infoLunarMonth + "\n Found:\n" + _existingLunarMonth);
                }
                // na_yin has the same shape as lunar_month. gan_zhi.na_yin_id refers to it.
                HashMap hashMap8 = new HashMap(3);
                hashMap8.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap8.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
                hashMap8.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
                HashSet hashSet15 = new HashSet(0);
                HashSet hashSet16 = new HashSet(0);
                TableInfo _infoNaYin = new TableInfo("na_yin", hashMap8, hashSet15, hashSet16);
                TableInfo _existingNaYin = TableInfo.read(_db, "na_yin");
                if (!_infoNaYin.equals(_existingNaYin)) {
                    return new RoomOpenHelper.ValidationResult(false, "na_yin(com.solrotro.calendar.model.NaYin).\n Expected:\n" + _infoNaYin + "\n Found:\n" + _existingNaYin);
                }
                // tian_gan has the same three columns and no foreign keys or indexes.
                HashMap hashMap9 = new HashMap(3);
                hashMap9.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap9.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
                hashMap9.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
                HashSet hashSet17 = new HashSet(0);
                HashSet hashSet18 = new HashSet(0);
                TableInfo _infoTianGan = new TableInfo("tian_gan", hashMap9, hashSet17, hashSet18);
                TableInfo _existingTianGan = TableInfo.read(_db, "tian_gan");
                if (!_infoTianGan.equals(_existingTianGan)) {
                    return new RoomOpenHelper.ValidationResult(false, "tian_gan(com.solrotro.calendar.model.TianGan).\n Expected:\n" + _infoTianGan + "\n Found:\n" + _existingTianGan);
                }
                // wu_xing adds an emoji text column to the three basic columns.
                HashMap hashMap10 = new HashMap(4);
                hashMap10.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap10.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
                hashMap10.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
                hashMap10.put("emoji", new TableInfo.Column("emoji", "TEXT", false, 0, null, 1));
                HashSet hashSet19 = new HashSet(0);
                HashSet hashSet20 = new HashSet(0);
                TableInfo _infoWuXing = new TableInfo("wu_xing", hashMap10, hashSet19, hashSet20);
                TableInfo _existingWuXing = TableInfo.read(_db, "wu_xing");
                if (!_infoWuXing.equals(_existingWuXing)) {
                    return new RoomOpenHelper.ValidationResult(false, "wu_xing(com.solrotro.calendar.model.WuXing).\n Expected:\n" + _infoWuXing + "\n Found:\n" + _existingWuXing);
                }
                // xing_xiu carries a nullable integer luck column. di_zhi_xing_xiu.xing_xiu_id
                // refers to it.
                HashMap hashMap11 = new HashMap(4);
                hashMap11.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap11.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
                hashMap11.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
                hashMap11.put("luck", new TableInfo.Column("luck", "INTEGER", false, 0, null, 1));
                HashSet hashSet21 = new HashSet(0);
                HashSet hashSet22 = new HashSet(0);
                TableInfo _infoXingXiu = new TableInfo("xing_xiu", hashMap11, hashSet21, hashSet22);
                TableInfo _existingXingXiu = TableInfo.read(_db, "xing_xiu");
                if (!_infoXingXiu.equals(_existingXingXiu)) {
                    return new RoomOpenHelper.ValidationResult(false, "xing_xiu(com.solrotro.calendar.model.XingXiu).\n Expected:\n" + _infoXingXiu + "\n Found:\n" + _existingXingXiu);
                }
                // The two key columns are NOT NULL, with month_zhi_id at key position 1 and
                // day_gan_zhi_id at position 2. The eight text columns outside the key are
                // nullable.
                HashMap hashMap12 = new HashMap(10);
                hashMap12.put("month_zhi_id", new TableInfo.Column("month_zhi_id", "INTEGER", true, 1, null, 1));
                hashMap12.put("day_gan_zhi_id", new TableInfo.Column("day_gan_zhi_id", "INTEGER", true, 2, null, 1));
                hashMap12.put("good_star_zh_cn", new TableInfo.Column("good_star_zh_cn", "TEXT", false, 0, null, 1));
                hashMap12.put("bad_star_zh_cn", new TableInfo.Column("bad_star_zh_cn", "TEXT", false, 0, null, 1));
                hashMap12.put("do_zh_cn", new TableInfo.Column("do_zh_cn", "TEXT", false, 0, null, 1));
                hashMap12.put("dont_zh_cn", new TableInfo.Column("dont_zh_cn", "TEXT", false, 0, null, 1));
                hashMap12.put("good_star_zh_tw", new TableInfo.Column("good_star_zh_tw", "TEXT", false, 0, null, 1));
                hashMap12.put("bad_star_zh_tw", new TableInfo.Column("bad_star_zh_tw", "TEXT", false, 0, null, 1));
                hashMap12.put("do_zh_tw", new TableInfo.Column("do_zh_tw", "TEXT", false, 0, null, 1));
                hashMap12.put("dont_zh_tw", new TableInfo.Column("dont_zh_tw", "TEXT", false, 0, null, 1));
                // There are two expected foreign keys, to di_zhi and gan_zhi, and one index per
                // key column.
                HashSet hashSet23 = new HashSet(2);
                hashSet23.add(new TableInfo.ForeignKey("di_zhi", "NO ACTION", "NO ACTION", Arrays.asList("month_zhi_id"), Arrays.asList("id")));
                hashSet23.add(new TableInfo.ForeignKey("gan_zhi", "NO ACTION", "NO ACTION", Arrays.asList("day_gan_zhi_id"), Arrays.asList("id")));
                HashSet hashSet24 = new HashSet(2);
                hashSet24.add(new TableInfo.Index("daily_do_dont_month_zhi_id_IDX", false, Arrays.asList("month_zhi_id")));
                hashSet24.add(new TableInfo.Index("daily_do_dont_day_gan_zhi_id_IDX", false, Arrays.asList("day_gan_zhi_id")));
                TableInfo _infoDailyDoDont = new TableInfo("daily_do_dont", hashMap12, hashSet23, hashSet24);
                TableInfo _existingDailyDoDont = TableInfo.read(_db, "daily_do_dont");
                if (!_infoDailyDoDont.equals(_existingDailyDoDont)) {
                    return new RoomOpenHelper.ValidationResult(false, "daily_do_dont(com.solrotro.calendar.model.DailyDoDont).\n Expected:\n" + _infoDailyDoDont + "\n Found:\n" + _existingDailyDoDont);
                }
                // activity has eight columns, with id as the key. The nullable category_id is its
                // only foreign key and its only indexed column.
                HashMap hashMap13 = new HashMap(8);
                hashMap13.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap13.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, 1));
                hashMap13.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
                hashMap13.put("modern_title_zh_cn", new TableInfo.Column("modern_title_zh_cn", "TEXT", false, 0, null, 1));
                hashMap13.put("desc_zh_cn", new TableInfo.Column("desc_zh_cn", "TEXT", false, 0, null, 1));
                hashMap13.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
                hashMap13.put("modern_title_zh_tw", new TableInfo.Column("modern_title_zh_tw", "TEXT", false, 0, null, 1));
                hashMap13.put("desc_zh_tw", new TableInfo.Column("desc_zh_tw", "TEXT", false, 0, null, 1));
                HashSet hashSet25 = new HashSet(1);
                hashSet25.add(new TableInfo.ForeignKey("activity_category", "NO ACTION", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("id")));
                HashSet hashSet26 = new HashSet(1);
                hashSet26.add(new TableInfo.Index("activity_category_id_IDX", false, Arrays.asList("category_id")));
                TableInfo _infoActivity = new TableInfo("activity", hashMap13, hashSet25, hashSet26);
                TableInfo _existingActivity = TableInfo.read(_db, "activity");
                if (!_infoActivity.equals(_existingActivity)) {
                    return new RoomOpenHelper.ValidationResult(false, "activity(com.solrotro.calendar.model.Activity).\n Expected:\n" + _infoActivity + "\n Found:\n" + _existingActivity);
                }
                // activity_category is the last table checked and the parent of
                // activity.category_id.
                HashMap hashMap14 = new HashMap(4);
                hashMap14.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap14.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
                hashMap14.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
                hashMap14.put("emoji", new TableInfo.Column("emoji", "TEXT", false, 0, null, 1));
                HashSet hashSet27 = new HashSet(0);
                HashSet hashSet28 = new HashSet(0);
                TableInfo _infoActivityCategory = new TableInfo("activity_category", hashMap14, hashSet27, hashSet28);
                TableInfo _existingActivityCategory = TableInfo.read(_db, "activity_category");
                if (!_infoActivityCategory.equals(_existingActivityCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "activity_category(com.solrotro.calendar.model.ActivityCategory).\n Expected:\n" + _infoActivityCategory + "\n Found:\n" + _existingActivityCategory);
                }
                // The method reaches this line only when all fourteen tables matched. A valid
                // result carries a null message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a5731ea72df1ae6739e5ad544949fab7", "1cdf8bec499bb45cfd47cf4abff439c7");
        // Without a Context the open helper factory cannot be used, so the method stops before
        // building anything.
        Context context = config.context;
        String name = config.name;
        if (context != null) {
            // The factory from the configuration creates the helper. Using the database name from
            // the configuration and the callback above, it is the object Room later asks for
            // readable and writable databases.
            return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context)
                    .name(name).callback(_openCallback).noBackupDirectory(false).build());
        }
        // This is reached only when config.context is null. No helper is created, and the
        // exception goes to whoever is building the database.
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    // Tracks changes on all entity tables
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow-table and no view mappings. The list that
        // follows must name every table queries can observe. A table left out of it would not
        // trigger change notifications for observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "di_zhi", "di_zhi_jian_chu", "di_zhi_xing_xiu", "direction", "gan_zhi", "jian_chu", "lunar_month", "na_yin", "tian_gan", "wu_xing", "xing_xiu", "daily_do_dont", "activity", "activity_category");
    }

    /**
     * Deletes every row from all fourteen tables in one transaction, then compacts the file.
     */
    @Override
    public void clearAllTables() {
        // This throws when called on the main thread, because the deletes and VACUUM below can
        // take a long time.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // From API 21 SQLite supports defer_foreign_keys. Older versions must switch foreign keys
        // off instead.
        boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            // Deferring checks until commit lets the deletes run in any order. For example, di_zhi
            // is emptied while di_zhi_jian_chu rows still refer to it, and by commit time both are
            // empty.
            if (_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // Each table is emptied in the listed order. If any DELETE throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every deletion.
            _db.execSQL("DELETE FROM `di_zhi`");
            _db.execSQL("DELETE FROM `di_zhi_jian_chu`");
            _db.execSQL("DELETE FROM `di_zhi_xing_xiu`");
            _db.execSQL("DELETE FROM `direction`");
            _db.execSQL("DELETE FROM `gan_zhi`");
            _db.execSQL("DELETE FROM `jian_chu`");
            _db.execSQL("DELETE FROM `lunar_month`");
            _db.execSQL("DELETE FROM `na_yin`");
            _db.execSQL("DELETE FROM `tian_gan`");
            _db.execSQL("DELETE FROM `wu_xing`");
            _db.execSQL("DELETE FROM `xing_xiu`");
            _db.execSQL("DELETE FROM `daily_do_dont`");
            _db.execSQL("DELETE FROM `activity`");
            _db.execSQL("DELETE FROM `activity_category`");
            // This marks the transaction for commit, so that endTransaction keeps the deletes
            // rather than undoing them.
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs on success and on failure, so the transaction always ends and
            // old versions always get foreign keys back on.
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // A full checkpoint writes any write-ahead log content back into the main file before
            // compaction. The returned cursor is closed at once because only the side effect is
            // wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. It is skipped when the handle is still in
            // one, for example when clearAllTables was called from inside an outer transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // No DAO needs a type converter
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the nine DAO types maps to an empty list, so Room checks no converters for any
        // of them.
        HashMap hashMap = new HashMap();
        hashMap.put(DiZhiDao.class, Collections.emptyList());
        hashMap.put(HolidayDao.class, Collections.emptyList());
        hashMap.put(TagDao.class, Collections.emptyList());
        hashMap.put(DirectionDao.class, Collections.emptyList());
        hashMap.put(CacheDao.class, Collections.emptyList());
        hashMap.put(GanZhiDao.class, Collections.emptyList());
        hashMap.put(CalendarDao.class, Collections.emptyList());
        hashMap.put(ActivityDao.class, Collections.emptyList());
        hashMap.put(ActivityCategoryDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Returns the shared CalendarDao using double-checked locking. The unlocked read serves every
     * call after the first. The locked second check makes sure only one instance is built when two
     * threads arrive together.
     */
    @Override
    public CalendarDao getCalendarDao() {
        CalendarDao _result;
        // This is the fast path: once set, the field is never cleared here, so no lock is needed.
        if (this._calendarDao != null) {
            return this._calendarDao;
        }
        // Locking on this object serialises first-time creation across all nine getters, since
        // they share the same monitor.
        synchronized (this) {
            // Re-checking under the lock stops a second thread from replacing a DAO that another
            // thread built while this one waited.
            if (this._calendarDao == null) {
                this._calendarDao = new CalendarDao_Impl(this);
            }
            // The result is read inside the lock, so the value returned is the one this block saw.
            _result = this._calendarDao;
        }
        return _result;
    }

    /**
     * Returns the shared DiZhiDao, using the same lazy double-checked pattern as getCalendarDao.
     */
    @Override
    public DiZhiDao getDiZhiDao() {
        DiZhiDao _result;
        if (this._diZhiDao != null) {
            return this._diZhiDao;
        }
        synchronized (this) {
            if (this._diZhiDao == null) {
                this._diZhiDao = new DiZhiDao_Impl(this);
            }
            _result = this._diZhiDao;
        }
        return _result;
    }

    /**
     * Returns the shared DirectionDao, built once under the database lock and then read without
     * locking.
     */
    @Override
    public DirectionDao getDirectionDao() {
        DirectionDao _result;
        if (this._directionDao != null) {
            return this._directionDao;
        }
        synchronized (this) {
            if (this._directionDao == null) {
                this._directionDao = new DirectionDao_Impl(this);
            }
            _result = this._directionDao;
        }
        return _result;
    }

    /**
     * Returns the shared HolidayDao, using the same pattern. Like the others, its implementation
     * receives this database when it is constructed.
     */
    @Override
    public HolidayDao getHolidayDao() {
        HolidayDao _result;
        if (this._holidayDao != null) {
            return this._holidayDao;
        }
        synchronized (this) {
            if (this._holidayDao == null) {
                this._holidayDao = new HolidayDao_Impl(this);
            }
            _result = this._holidayDao;
        }
        return _result;
    }

    /**
     * Returns the shared GanZhiDao. It is created on the first call and reused by later callers.
     */
    @Override
    public GanZhiDao getGanZhiDao() {
        GanZhiDao _result;
        if (this._ganZhiDao != null) {
            return this._ganZhiDao;
        }
        synchronized (this) {
            if (this._ganZhiDao == null) {
                this._ganZhiDao = new GanZhiDao_Impl(this);
            }
            _result = this._ganZhiDao;
        }
        return _result;
    }

    /**
     * Returns the shared CacheDao, using the same lazy, lock-guarded creation.
     */
    @Override
    public CacheDao getCacheDao() {
        CacheDao _result;
        if (this._cacheDao != null) {
            return this._cacheDao;
        }
        synchronized (this) {
            if (this._cacheDao == null) {
                this._cacheDao = new CacheDao_Impl(this);
            }
            _result = this._cacheDao;
        }
        return _result;
    }

    /**
     * Returns the shared ActivityDao, built once and cached in the volatile field.
     */
    @Override
    public ActivityDao getActivityDao() {
        ActivityDao _result;
        if (this._activityDao != null) {
            return this._activityDao;
        }
        synchronized (this) {
            if (this._activityDao == null) {
                this._activityDao = new ActivityDao_Impl(this);
            }
            _result = this._activityDao;
        }
        return _result;
    }

    /**
     * Returns the shared ActivityCategoryDao, using the same double-checked creation.
     */
    @Override
    public ActivityCategoryDao getActivityCategoryDao() {
        ActivityCategoryDao _result;
        if (this._activityCategoryDao != null) {
            return this._activityCategoryDao;
        }
        synchronized (this) {
            if (this._activityCategoryDao == null) {
                this._activityCategoryDao = new ActivityCategoryDao_Impl(this);
            }
            _result = this._activityCategoryDao;
        }
        return _result;
    }

    /**
     * Returns the shared TagDao, the last of the nine getters. All nine share the same locking
     * pattern and monitor.
     */
    @Override
    public TagDao getTagDao() {
        TagDao _result;
        if (this._tagDao != null) {
            return this._tagDao;
        }
        synchronized (this) {
            if (this._tagDao == null) {
                this._tagDao = new TagDao_Impl(this);
            }
            _result = this._tagDao;
        }
        return _result;
    }
}
