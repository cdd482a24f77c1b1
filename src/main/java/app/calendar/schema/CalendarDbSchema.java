/*
 * Builds and checks the SQLite schema of a Room database through two static methods that share no
 * state, only the SupportSQLiteDatabase handle each one is given. createAllTables runs CREATE
 * TABLE and CREATE INDEX statements for sixteen data tables and then writes one row into
 * room_master_table. validateSchema describes the same sixteen tables as Room TableInfo objects,
 * reads each live table with TableInfo.read, and stops at the first difference it finds. The two
 * methods are kept in step only by hand: a column, key or index changed in one and not the other
 * makes validation fail for that table, even on a database this class has just created.
 */
package app.calendar.schema;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solrotro.base.db.AppDatabase_Impl;

import validation.SchemaCheckResult;

/**
 * Creates the app database tables and checks an opened database against the expected schema.
 */
public final class CalendarDbSchema {
    /**
     * Static methods in this class cannot reach this instance field; they work only on the
     * SupportSQLiteDatabase passed to them.
     */
    public final AppDatabase_Impl database;

    /**
     * Stores the given instance as it is, with no null check, so a null argument is simply kept.
     */
    public CalendarDbSchema(AppDatabase_Impl database) {
        this.database = database;
    }

    /**
     * Every statement uses IF NOT EXISTS, so running this against a database that already holds
     * some of these tables skips them without comparing their definitions; detecting such drift is
     * left to validateSchema. The method opens no transaction itself, so if a statement throws
     * partway, the tables and indices created before it stay in place and a later run resumes past
     * them.
     */
    public static void createAllTables(SupportSQLiteDatabase sqLiteDatabase) {
        // id is declared INTEGER PRIMARY KEY without NOT NULL, which in SQLite makes it an alias
        // of the rowid, so inserting a null id gets an assigned value; validateSchema matches this
        // with notNull false and key position 1. This table references lunar_month and gan_zhi,
        // which are created further down; SQLite accepts a foreign key to a parent table that does
        // not exist yet, so the order here is allowed. month_luohou_zhi references di_zhi itself.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `di_zhi` (`id` INTEGER, `title_zh_cn` TEXT, `title_zh_tw` TEXT, `emoji` TEXT, `lunar_month` INTEGER, `time` INTEGER, `time_desc` TEXT, `year_luohou_ganzhi` INTEGER, `month_luohou_zhi` INTEGER, `time_luohou_zhi` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`lunar_month`) REFERENCES `lunar_month`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`month_luohou_zhi`) REFERENCES `di_zhi`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`year_luohou_ganzhi`) REFERENCES `gan_zhi`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Each foreign key column in this file gets its own single-column, non-unique index named
        // table_column_IDX; validateSchema compares index names exactly, so renaming one here
        // requires the same rename in the expected index set.
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `di_zhi_lunar_month_IDX` ON `di_zhi` (`lunar_month`)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `di_zhi_month_luohou_zhi_IDX` ON `di_zhi` (`month_luohou_zhi`)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `di_zhi_year_luohou_ganzhi_IDX` ON `di_zhi` (`year_luohou_ganzhi`)");
        // The primary key spans all three columns, so the table holds only links: an identical
        // triple is rejected, while one day_di_zhi_id and month_di_zhi_id pair may still appear
        // with several jian_chu_id values. The key columns are declared NOT NULL explicitly, which
        // is what the notNull true entries in validateSchema expect; two of the three foreign keys
        // point at di_zhi.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `di_zhi_jian_chu` (`day_di_zhi_id` INTEGER NOT NULL, `month_di_zhi_id` INTEGER NOT NULL, `jian_chu_id` INTEGER NOT NULL, PRIMARY KEY(`day_di_zhi_id`, `month_di_zhi_id`, `jian_chu_id`), FOREIGN KEY(`day_di_zhi_id`) REFERENCES `di_zhi`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`month_di_zhi_id`) REFERENCES `di_zhi`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`jian_chu_id`) REFERENCES `jian_chu`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `di_zhi_jian_chu_day_di_zhi_id_IDX` ON `di_zhi_jian_chu` (`day_di_zhi_id`)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `di_zhi_jian_chu_month_di_zhi_id_IDX` ON `di_zhi_jian_chu` (`month_di_zhi_id`)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `di_zhi_jian_chu_jian_chu_id_IDX` ON `di_zhi_jian_chu` (`jian_chu_id`)");
        // Rows are keyed by di_zhi_id, week and xing_xiu_id together; week carries no foreign key
        // and no index of its own, so the only way to reach it quickly is through the primary key,
        // where it sits second.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `di_zhi_xing_xiu` (`di_zhi_id` INTEGER NOT NULL, `week` INTEGER NOT NULL, `xing_xiu_id` INTEGER NOT NULL, PRIMARY KEY(`di_zhi_id`, `week`, `xing_xiu_id`), FOREIGN KEY(`di_zhi_id`) REFERENCES `di_zhi`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`xing_xiu_id`) REFERENCES `xing_xiu`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `di_zhi_xing_xiu_di_zhi_id_IDX` ON `di_zhi_xing_xiu` (`di_zhi_id`)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `di_zhi_xing_xiu_xing_xiu_id_IDX` ON `di_zhi_xing_xiu` (`xing_xiu_id`)");
        // Lookup table with no foreign keys of its own; thirteen direction columns of gan_zhi
        // point at its id.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `direction` (`id` INTEGER, `title_zh_cn` TEXT, `title_zh_tw` TEXT, PRIMARY KEY(`id`))");
        // gan_zhi has 23 columns and 14 foreign keys, one to na_yin and thirteen to direction.
        // With ON DELETE NO ACTION, removing a direction or na_yin row that is still referenced
        // fails only when foreign key enforcement is switched on for the connection, since SQLite
        // checks these constraints only in that mode.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `gan_zhi` (`id` INTEGER, `title_zh_cn` TEXT, `title_zh_tw` TEXT, `time_luck_ji` TEXT, `time_luck_zhong` TEXT, `pregnant_god_position_zh_cn` TEXT, `pregnant_god_position_zh_tw` TEXT, `pregnant_god_desc_zh_cn` TEXT, `pregnant_god_desc_zh_tw` TEXT, `na_yin_id` INTEGER, `xi_shen_direction_id` INTEGER, `gui_shen_direction_id` INTEGER, `cai_shen_direction_id` INTEGER, `ji_men_summer_direction_id` INTEGER, `sheng_men_summer_direction_id` INTEGER, `kai_men_summer_direction_id` INTEGER, `e_shen_direction_id` INTEGER, `wu_gui_direction_id` INTEGER, `si_men_summer_direction_id` INTEGER, `ji_men_winter_direction_id` INTEGER, `sheng_men_winter_direction_id` INTEGER, `kai_men_winter_direction_id` INTEGER, `si_men_winter_direction_id` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`na_yin_id`) REFERENCES `na_yin`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`xi_shen_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`gui_shen_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`cai_shen_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`ji_men_summer_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`sheng_men_summer_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`kai_men_summer_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`e_shen_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`wu_gui_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`si_men_summer_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`ji_men_winter_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`sheng_men_winter_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`kai_men_winter_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`si_men_winter_direction_id`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Fourteen indices follow, one for each foreign key column of gan_zhi, in the same order
        // as the REFERENCES clauses; validateSchema expects exactly these fourteen names.
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_na_yin_id_IDX` ON `gan_zhi` (`na_yin_id`)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_xi_shen_direction_id_IDX` ON `gan_zhi` (`xi_shen_direction_id`)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_gui_shen_direction_id_IDX` ON `gan_zhi` (`gui_shen_direction_id`)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_cai_shen_direction_id_IDX` ON `gan_zhi` (`cai_shen_direction_id`)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_ji_men_summer_direction_id_IDX` ON `gan_zhi` (`ji_men_summer_direction_id`)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_sheng_men_summer_direction_id_IDX` ON `gan_zhi` (`sheng_men_summer_direction_id`)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_kai_men_summer_direction_id_IDX` ON `gan_zhi` (`kai_men_summer_direction_id`)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_e_shen_direction_id_IDX` ON `gan_zhi` (`e_shen_direction_id`)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_wu_gui_direction_id_IDX` ON `gan_zhi` (`wu_gui_direction_id`)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_si_men_summer_direction_id_IDX` ON `gan_zhi` (`si_men_summer_direction_id`)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_ji_men_winter_direction_id_IDX` ON `gan_zhi` (`ji_men_winter_direction_id`)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_sheng_men_winter_direction_id_IDX` ON `gan_zhi` (`sheng_men_winter_direction_id`)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_kai_men_winter_direction_id_IDX` ON `gan_zhi` (`kai_men_winter_direction_id`)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `gan_zhi_si_men_winter_direction_id_IDX` ON `gan_zhi` (`si_men_winter_direction_id`)");
        // lucky is a plain nullable INTEGER with no CHECK constraint, so the schema itself places
        // no limit on its values.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `jian_chu` (`id` INTEGER, `title_zh_cn` TEXT, `title_zh_tw` TEXT, `lucky` INTEGER, PRIMARY KEY(`id`))");
        // lunar_month, na_yin and tian_gan share one shape: a rowid-alias id and two nullable
        // title columns, with no foreign keys or indices.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `lunar_month` (`id` INTEGER, `title_zh_cn` TEXT, `title_zh_tw` TEXT, PRIMARY KEY(`id`))");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `na_yin` (`id` INTEGER, `title_zh_cn` TEXT, `title_zh_tw` TEXT, PRIMARY KEY(`id`))");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `tian_gan` (`id` INTEGER, `title_zh_cn` TEXT, `title_zh_tw` TEXT, PRIMARY KEY(`id`))");
        // Same shape as the lookup tables above plus a nullable emoji column.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `wu_xing` (`id` INTEGER, `title_zh_cn` TEXT, `title_zh_tw` TEXT, `emoji` TEXT, PRIMARY KEY(`id`))");
        // luck, like lucky in jian_chu, is an unconstrained nullable INTEGER.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `xing_xiu` (`id` INTEGER, `title_zh_cn` TEXT, `title_zh_tw` TEXT, `luck` INTEGER, PRIMARY KEY(`id`))");
        // The composite key (month_zhi_id, day_gan_zhi_id) allows at most one row for each pair;
        // inserting the same pair twice fails unless the insert uses a conflict clause.
        // month_zhi_id references di_zhi and day_gan_zhi_id references gan_zhi, while the eight
        // text columns, in a zh_cn set and a zh_tw set, are all nullable.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `daily_do_dont` (`month_zhi_id` INTEGER NOT NULL, `day_gan_zhi_id` INTEGER NOT NULL, `good_star_zh_cn` TEXT, `bad_star_zh_cn` TEXT, `do_zh_cn` TEXT, `dont_zh_cn` TEXT, `good_star_zh_tw` TEXT, `bad_star_zh_tw` TEXT, `do_zh_tw` TEXT, `dont_zh_tw` TEXT, PRIMARY KEY(`month_zhi_id`, `day_gan_zhi_id`), FOREIGN KEY(`month_zhi_id`) REFERENCES `di_zhi`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`day_gan_zhi_id`) REFERENCES `gan_zhi`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `daily_do_dont_month_zhi_id_IDX` ON `daily_do_dont` (`month_zhi_id`)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `daily_do_dont_day_gan_zhi_id_IDX` ON `daily_do_dont` (`day_gan_zhi_id`)");
        // category_id references activity_category, which is created on the following statement;
        // as with di_zhi, SQLite accepts the forward reference. category_id is nullable, so an
        // activity with no category is allowed by the schema.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `activity` (`id` INTEGER, `category_id` INTEGER, `title_zh_cn` TEXT, `modern_title_zh_cn` TEXT, `desc_zh_cn` TEXT, `title_zh_tw` TEXT, `modern_title_zh_tw` TEXT, `desc_zh_tw` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`category_id`) REFERENCES `activity_category`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `activity_category_id_IDX` ON `activity` (`category_id`)");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `activity_category` (`id` INTEGER, `title_zh_cn` TEXT, `title_zh_tw` TEXT, `emoji` TEXT, PRIMARY KEY(`id`))");
        // Every column but the key is nullable and no index exists, so lookups by calendar_type or
        // by any is_ flag scan the whole table. The is_ columns are stored as INTEGER because
        // SQLite has no separate boolean type.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `festival` (`id` INTEGER, `calendar_type` TEXT, `frequency` INTEGER, `frequency_type` TEXT, `custom_rule` TEXT, `custom_value` TEXT, `title_zh_cn` TEXT, `title_zh_tw` TEXT, `is_general` INTEGER, `is_trad` INTEGER, `is_international` INTEGER, `is_tao` INTEGER, `is_buddhist` INTEGER, `is_jie_qi` INTEGER, PRIMARY KEY(`id`))");
        // order is an SQL keyword, so it must stay quoted with backticks here and in any
        // hand-written query that names it; year, sign and type carry no foreign keys.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `zodiac` (`id` INTEGER, `year` INTEGER, `sign` INTEGER, `type` INTEGER, `order` INTEGER, `title_zh_cn` TEXT, `sub_title_zh_cn` TEXT, `desc_zh_cn` TEXT, `title_zh_tw` TEXT, `sub_title_zh_tw` TEXT, `desc_zh_tw` TEXT, PRIMARY KEY(`id`))");
        // Unlike the other indices, this name has no table prefix; index names share one namespace
        // across the whole SQLite database, so another table cannot reuse it. Because the index is
        // on year first, then sign, then type, it can serve queries that filter on year alone or
        // on year and sign, but not on sign or type without year.
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `year_sign_type_IDX` ON `zodiac` (`year`, `sign`, `type`)");
        // Created last and outside the data tables; its single-column INTEGER PRIMARY KEY is again
        // a rowid alias.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row here no matter how often this
        // runs, overwriting the previous one. The hash is written as a literal and is not computed
        // from the statements above, so editing a table definition leaves this value unchanged.
        sqLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '808ec49c7047b47370e7709b8b2e1454')");
    }

    /**
     * Checks the sixteen tables in a fixed order and returns on the first mismatch, so at most one
     * table is reported per call and the tables after it are not read. Each block builds the
     * expected columns, foreign keys and indices, wraps them in a TableInfo with the table name,
     * reads the live table and compares with equals. room_master_table is never checked. When
     * every table matches, the result carries a null message and true.
     */
    public static SchemaCheckResult validateSchema(SupportSQLiteDatabase sqLiteDatabase) {
        {
            // Columns are keyed by name, and the map capacity is only a sizing hint. The Column
            // arguments are name, declared type, notNull, position in the primary key (1 for the
            // single-column key, 0 for columns outside it) and a null default; the trailing 1 is
            // the same for every column in this method.
            final java.util.HashMap<String, TableInfo.Column> _columnsDiZhi = new java.util.HashMap<String, TableInfo.Column>(10);
            _columnsDiZhi.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            _columnsDiZhi.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
            _columnsDiZhi.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
            _columnsDiZhi.put("emoji", new TableInfo.Column("emoji", "TEXT", false, 0, null, 1));
            _columnsDiZhi.put("lunar_month", new TableInfo.Column("lunar_month", "INTEGER", false, 0, null, 1));
            _columnsDiZhi.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
            _columnsDiZhi.put("time_desc", new TableInfo.Column("time_desc", "TEXT", false, 0, null, 1));
            _columnsDiZhi.put("year_luohou_ganzhi", new TableInfo.Column("year_luohou_ganzhi", "INTEGER", false, 0, null, 1));
            _columnsDiZhi.put("month_luohou_zhi", new TableInfo.Column("month_luohou_zhi", "INTEGER", false, 0, null, 1));
            _columnsDiZhi.put("time_luohou_zhi", new TableInfo.Column("time_luohou_zhi", "TEXT", false, 0, null, 1));
            // Foreign keys and indices live in HashSets, so the order of the add calls does not
            // matter for equals. Each ForeignKey takes the parent table, two actions, the child
            // columns and the parent columns; both actions are NO ACTION throughout, matching the
            // CREATE statement.
            final java.util.HashSet<TableInfo.ForeignKey> _foreignKeysDiZhi = new java.util.HashSet<TableInfo.ForeignKey>(3);
            _foreignKeysDiZhi.add(new TableInfo.ForeignKey("lunar_month", "NO ACTION", "NO ACTION", java.util.Arrays.asList("lunar_month"), java.util.Arrays.asList("id")));
            _foreignKeysDiZhi.add(new TableInfo.ForeignKey("di_zhi", "NO ACTION", "NO ACTION", java.util.Arrays.asList("month_luohou_zhi"), java.util.Arrays.asList("id")));
            _foreignKeysDiZhi.add(new TableInfo.ForeignKey("gan_zhi", "NO ACTION", "NO ACTION", java.util.Arrays.asList("year_luohou_ganzhi"), java.util.Arrays.asList("id")));
            // Each Index takes a name, a uniqueness flag, its columns and one sort order per
            // column. false matches a CREATE INDEX without UNIQUE, and ASC matches because the
            // statements name no direction and SQLite defaults to ascending.
            final java.util.HashSet<TableInfo.Index> _indicesDiZhi = new java.util.HashSet<TableInfo.Index>(3);
            _indicesDiZhi.add(new TableInfo.Index("di_zhi_lunar_month_IDX", false, java.util.Arrays.asList("lunar_month"), java.util.Arrays.asList("ASC")));
            _indicesDiZhi.add(new TableInfo.Index("di_zhi_month_luohou_zhi_IDX", false, java.util.Arrays.asList("month_luohou_zhi"), java.util.Arrays.asList("ASC")));
            _indicesDiZhi.add(new TableInfo.Index("di_zhi_year_luohou_ganzhi_IDX", false, java.util.Arrays.asList("year_luohou_ganzhi"), java.util.Arrays.asList("ASC")));
            // TableInfo.read queries the live database, so a table that is absent reads back
            // without the expected columns and fails the comparison below.
            final TableInfo _infoDiZhi = new TableInfo("di_zhi", _columnsDiZhi, _foreignKeysDiZhi, _indicesDiZhi);
            final TableInfo _existingDiZhi = TableInfo.read(sqLiteDatabase, "di_zhi");
            // For example, if di_zhi_month_luohou_zhi_IDX were dropped from a live database, the
            // read set would hold two indices against three expected, equals would return false,
            // and the method would return here without looking at any later table.
            if (!_infoDiZhi.equals(_existingDiZhi)) {
                // The message begins with the table name and, in parentheses, the model class
                // name, then prints the expected and the found descriptions on separate lines; the
                // false flag marks the check as failed.
                return new SchemaCheckResult("di_zhi(com.solrotro.base.model.DiZhi).\n"
                        + " Expected:\n" + _infoDiZhi + "\n"
                        + " Found:\n" + _existingDiZhi, false);
            }
        }
        {
            // Key positions 1, 2 and 3 follow the order of the columns inside PRIMARY KEY(...) in
            // createAllTables; reordering that clause changes the positions SQLite reports and
            // makes this block fail.
            final java.util.HashMap<String, TableInfo.Column> _columnsDiZhiJianChu = new java.util.HashMap<String, TableInfo.Column>(3);
            // notNull true here mirrors the explicit NOT NULL on each composite key column.
            _columnsDiZhiJianChu.put("day_di_zhi_id", new TableInfo.Column("day_di_zhi_id", "INTEGER", true, 1, null, 1));
            _columnsDiZhiJianChu.put("month_di_zhi_id", new TableInfo.Column("month_di_zhi_id", "INTEGER", true, 2, null, 1));
            _columnsDiZhiJianChu.put("jian_chu_id", new TableInfo.Column("jian_chu_id", "INTEGER", true, 3, null, 1));
            final java.util.HashSet<TableInfo.ForeignKey> _foreignKeysDiZhiJianChu = new java.util.HashSet<TableInfo.ForeignKey>(3);
            _foreignKeysDiZhiJianChu.add(new TableInfo.ForeignKey("di_zhi", "NO ACTION", "NO ACTION", java.util.Arrays.asList("day_di_zhi_id"), java.util.Arrays.asList("id")));
            _foreignKeysDiZhiJianChu.add(new TableInfo.ForeignKey("di_zhi", "NO ACTION", "NO ACTION", java.util.Arrays.asList("month_di_zhi_id"), java.util.Arrays.asList("id")));
            _foreignKeysDiZhiJianChu.add(new TableInfo.ForeignKey("jian_chu", "NO ACTION", "NO ACTION", java.util.Arrays.asList("jian_chu_id"), java.util.Arrays.asList("id")));
            final java.util.HashSet<TableInfo.Index> _indicesDiZhiJianChu = new java.util.HashSet<TableInfo.Index>(3);
            _indicesDiZhiJianChu.add(new TableInfo.Index("di_zhi_jian_chu_day_di_zhi_id_IDX", false, java.util.Arrays.asList("day_di_zhi_id"), java.util.Arrays.asList("ASC")));
            _indicesDiZhiJianChu.add(new TableInfo.Index("di_zhi_jian_chu_month_di_zhi_id_IDX", false, java.util.Arrays.asList("month_di_zhi_id"), java.util.Arrays.asList("ASC")));
            _indicesDiZhiJianChu.add(new TableInfo.Index("di_zhi_jian_chu_jian_chu_id_IDX", false, java.util.Arrays.asList("jian_chu_id"), java.util.Arrays.asList("ASC")));
            final TableInfo _infoDiZhiJianChu = new TableInfo("di_zhi_jian_chu", _columnsDiZhiJianChu, _foreignKeysDiZhiJianChu, _indicesDiZhiJianChu);
            final TableInfo _existingDiZhiJianChu = TableInfo.read(sqLiteDatabase, "di_zhi_jian_chu");
            if (!_infoDiZhiJianChu.equals(_existingDiZhiJianChu)) {
                return new SchemaCheckResult("di_zhi_jian_chu(com.solrotro.base.model.DiZhiJianChu).\n"
                        + " Expected:\n" + _infoDiZhiJianChu + "\n"
                        + " Found:\n" + _existingDiZhiJianChu, false);
            }
        }
        {
            // As with di_zhi_jian_chu, all three key columns are NOT NULL with positions 1 to 3,
            // and week is the only key column with no foreign key entry.
            final java.util.HashMap<String, TableInfo.Column> _columnsDiZhiXingXiu = new java.util.HashMap<String, TableInfo.Column>(3);
            _columnsDiZhiXingXiu.put("di_zhi_id", new TableInfo.Column("di_zhi_id", "INTEGER", true, 1, null, 1));
            _columnsDiZhiXingXiu.put("week", new TableInfo.Column("week", "INTEGER", true, 2, null, 1));
            _columnsDiZhiXingXiu.put("xing_xiu_id", new TableInfo.Column("xing_xiu_id", "INTEGER", true, 3, null, 1));
            final java.util.HashSet<TableInfo.ForeignKey> _foreignKeysDiZhiXingXiu = new java.util.HashSet<TableInfo.ForeignKey>(2);
            _foreignKeysDiZhiXingXiu.add(new TableInfo.ForeignKey("di_zhi", "NO ACTION", "NO ACTION", java.util.Arrays.asList("di_zhi_id"), java.util.Arrays.asList("id")));
            _foreignKeysDiZhiXingXiu.add(new TableInfo.ForeignKey("xing_xiu", "NO ACTION", "NO ACTION", java.util.Arrays.asList("xing_xiu_id"), java.util.Arrays.asList("id")));
            final java.util.HashSet<TableInfo.Index> _indicesDiZhiXingXiu = new java.util.HashSet<TableInfo.Index>(2);
            _indicesDiZhiXingXiu.add(new TableInfo.Index("di_zhi_xing_xiu_di_zhi_id_IDX", false, java.util.Arrays.asList("di_zhi_id"), java.util.Arrays.asList("ASC")));
            _indicesDiZhiXingXiu.add(new TableInfo.Index("di_zhi_xing_xiu_xing_xiu_id_IDX", false, java.util.Arrays.asList("xing_xiu_id"), java.util.Arrays.asList("ASC")));
            final TableInfo _infoDiZhiXingXiu = new TableInfo("di_zhi_xing_xiu", _columnsDiZhiXingXiu, _foreignKeysDiZhiXingXiu, _indicesDiZhiXingXiu);
            final TableInfo _existingDiZhiXingXiu = TableInfo.read(sqLiteDatabase, "di_zhi_xing_xiu");
            if (!_infoDiZhiXingXiu.equals(_existingDiZhiXingXiu)) {
                return new SchemaCheckResult("di_zhi_xing_xiu(com.solrotro.base.model.DiZhiXingXiu).\n"
                        + " Expected:\n" + _infoDiZhiXingXiu + "\n"
                        + " Found:\n" + _existingDiZhiXingXiu, false);
            }
        }
        {
            // Tables without foreign keys or indices are compared against empty sets, so an extra
            // index created by hand on direction would make this block report a mismatch.
            final java.util.HashMap<String, TableInfo.Column> _columnsDirection = new java.util.HashMap<String, TableInfo.Column>(3);
            _columnsDirection.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            _columnsDirection.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
            _columnsDirection.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
            // A capacity of 0 is only a sizing hint; the set stays empty and still compares equal
            // to an empty set.
            final java.util.HashSet<TableInfo.ForeignKey> _foreignKeysDirection = new java.util.HashSet<TableInfo.ForeignKey>(0);
            final java.util.HashSet<TableInfo.Index> _indicesDirection = new java.util.HashSet<TableInfo.Index>(0);
            final TableInfo _infoDirection = new TableInfo("direction", _columnsDirection, _foreignKeysDirection, _indicesDirection);
            final TableInfo _existingDirection = TableInfo.read(sqLiteDatabase, "direction");
            if (!_infoDirection.equals(_existingDirection)) {
                return new SchemaCheckResult("direction(com.solrotro.base.model.Direction).\n"
                        + " Expected:\n" + _infoDirection + "\n"
                        + " Found:\n" + _existingDirection, false);
            }
        }
        {
            // Capacity 23 matches the column count of gan_zhi; only id has a key position, and
            // every column is nullable.
            final java.util.HashMap<String, TableInfo.Column> _columnsGanZhi = new java.util.HashMap<String, TableInfo.Column>(23);
            _columnsGanZhi.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            _columnsGanZhi.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
            _columnsGanZhi.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
            _columnsGanZhi.put("time_luck_ji", new TableInfo.Column("time_luck_ji", "TEXT", false, 0, null, 1));
            _columnsGanZhi.put("time_luck_zhong", new TableInfo.Column("time_luck_zhong", "TEXT", false, 0, null, 1));
            _columnsGanZhi.put("pregnant_god_position_zh_cn", new TableInfo.Column("pregnant_god_position_zh_cn", "TEXT", false, 0, null, 1));
            _columnsGanZhi.put("pregnant_god_position_zh_tw", new TableInfo.Column("pregnant_god_position_zh_tw", "TEXT", false, 0, null, 1));
            _columnsGanZhi.put("pregnant_god_desc_zh_cn", new TableInfo.Column("pregnant_god_desc_zh_cn", "TEXT", false, 0, null, 1));
            _columnsGanZhi.put("pregnant_god_desc_zh_tw", new TableInfo.Column("pregnant_god_desc_zh_tw", "TEXT", false, 0, null, 1));
            _columnsGanZhi.put("na_yin_id", new TableInfo.Column("na_yin_id", "INTEGER", false, 0, null, 1));
            _columnsGanZhi.put("xi_shen_direction_id", new TableInfo.Column("xi_shen_direction_id", "INTEGER", false, 0, null, 1));
            _columnsGanZhi.put("gui_shen_direction_id", new TableInfo.Column("gui_shen_direction_id", "INTEGER", false, 0, null, 1));
            _columnsGanZhi.put("cai_shen_direction_id", new TableInfo.Column("cai_shen_direction_id", "INTEGER", false, 0, null, 1));
            _columnsGanZhi.put("ji_men_summer_direction_id", new TableInfo.Column("ji_men_summer_direction_id", "INTEGER", false, 0, null, 1));
            _columnsGanZhi.put("sheng_men_summer_direction_id", new TableInfo.Column("sheng_men_summer_direction_id", "INTEGER", false, 0, null, 1));
            _columnsGanZhi.put("kai_men_summer_direction_id", new TableInfo.Column("kai_men_summer_direction_id", "INTEGER", false, 0, null, 1));
            _columnsGanZhi.put("e_shen_direction_id", new TableInfo.Column("e_shen_direction_id", "INTEGER", false, 0, null, 1));
            _columnsGanZhi.put("wu_gui_direction_id", new TableInfo.Column("wu_gui_direction_id", "INTEGER", false, 0, null, 1));
            _columnsGanZhi.put("si_men_summer_direction_id", new TableInfo.Column("si_men_summer_direction_id", "INTEGER", false, 0, null, 1));
            _columnsGanZhi.put("ji_men_winter_direction_id", new TableInfo.Column("ji_men_winter_direction_id", "INTEGER", false, 0, null, 1));
            _columnsGanZhi.put("sheng_men_winter_direction_id", new TableInfo.Column("sheng_men_winter_direction_id", "INTEGER", false, 0, null, 1));
            _columnsGanZhi.put("kai_men_winter_direction_id", new TableInfo.Column("kai_men_winter_direction_id", "INTEGER", false, 0, null, 1));
            _columnsGanZhi.put("si_men_winter_direction_id", new TableInfo.Column("si_men_winter_direction_id", "INTEGER", false, 0, null, 1));
            // Each of the fourteen foreign keys is single-column with a distinct child column, so
            // none collapses into another inside the set even though thirteen share the parent
            // table direction.
            final java.util.HashSet<TableInfo.ForeignKey> _foreignKeysGanZhi = new java.util.HashSet<TableInfo.ForeignKey>(14);
            _foreignKeysGanZhi.add(new TableInfo.ForeignKey("na_yin", "NO ACTION", "NO ACTION", java.util.Arrays.asList("na_yin_id"), java.util.Arrays.asList("id")));
            _foreignKeysGanZhi.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", java.util.Arrays.asList("xi_shen_direction_id"), java.util.Arrays.asList("id")));
            _foreignKeysGanZhi.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", java.util.Arrays.asList("gui_shen_direction_id"), java.util.Arrays.asList("id")));
            _foreignKeysGanZhi.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", java.util.Arrays.asList("cai_shen_direction_id"), java.util.Arrays.asList("id")));
            _foreignKeysGanZhi.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", java.util.Arrays.asList("ji_men_summer_direction_id"), java.util.Arrays.asList("id")));
            _foreignKeysGanZhi.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", java.util.Arrays.asList("sheng_men_summer_direction_id"), java.util.Arrays.asList("id")));
            _foreignKeysGanZhi.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", java.util.Arrays.asList("kai_men_summer_direction_id"), java.util.Arrays.asList("id")));
            _foreignKeysGanZhi.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", java.util.Arrays.asList("e_shen_direction_id"), java.util.Arrays.asList("id")));
            _foreignKeysGanZhi.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", java.util.Arrays.asList("wu_gui_direction_id"), java.util.Arrays.asList("id")));
            _foreignKeysGanZhi.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", java.util.Arrays.asList("si_men_summer_direction_id"), java.util.Arrays.asList("id")));
            _foreignKeysGanZhi.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", java.util.Arrays.asList("ji_men_winter_direction_id"), java.util.Arrays.asList("id")));
            _foreignKeysGanZhi.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", java.util.Arrays.asList("sheng_men_winter_direction_id"), java.util.Arrays.asList("id")));
            _foreignKeysGanZhi.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", java.util.Arrays.asList("kai_men_winter_direction_id"), java.util.Arrays.asList("id")));
            _foreignKeysGanZhi.add(new TableInfo.ForeignKey("direction", "NO ACTION", "NO ACTION", java.util.Arrays.asList("si_men_winter_direction_id"), java.util.Arrays.asList("id")));
            // Fourteen indices, one per foreign key column, named exactly as in the CREATE INDEX
            // statements for gan_zhi.
            final java.util.HashSet<TableInfo.Index> _indicesGanZhi = new java.util.HashSet<TableInfo.Index>(14);
            _indicesGanZhi.add(new TableInfo.Index("gan_zhi_na_yin_id_IDX", false, java.util.Arrays.asList("na_yin_id"), java.util.Arrays.asList("ASC")));
            _indicesGanZhi.add(new TableInfo.Index("gan_zhi_xi_shen_direction_id_IDX", false, java.util.Arrays.asList("xi_shen_direction_id"), java.util.Arrays.asList("ASC")));
            _indicesGanZhi.add(new TableInfo.Index("gan_zhi_gui_shen_direction_id_IDX", false, java.util.Arrays.asList("gui_shen_direction_id"), java.util.Arrays.asList("ASC")));
            _indicesGanZhi.add(new TableInfo.Index("gan_zhi_cai_shen_direction_id_IDX", false, java.util.Arrays.asList("cai_shen_direction_id"), java.util.Arrays.asList("ASC")));
            _indicesGanZhi.add(new TableInfo.Index("gan_zhi_ji_men_summer_direction_id_IDX", false, java.util.Arrays.asList("ji_men_summer_direction_id"), java.util.Arrays.asList("ASC")));
            _indicesGanZhi.add(new TableInfo.Index("gan_zhi_sheng_men_summer_direction_id_IDX", false, java.util.Arrays.asList("sheng_men_summer_direction_id"), java.util.Arrays.asList("ASC")));
            _indicesGanZhi.add(new TableInfo.Index("gan_zhi_kai_men_summer_direction_id_IDX", false, java.util.Arrays.asList("kai_men_summer_direction_id"), java.util.Arrays.asList("ASC")));
            _indicesGanZhi.add(new TableInfo.Index("gan_zhi_e_shen_direction_id_IDX", false, java.util.Arrays.asList("e_shen_direction_id"), java.util.Arrays.asList("ASC")));
            _indicesGanZhi.add(new TableInfo.Index("gan_zhi_wu_gui_direction_id_IDX", false, java.util.Arrays.asList("wu_gui_direction_id"), java.util.Arrays.asList("ASC")));
            _indicesGanZhi.add(new TableInfo.Index("gan_zhi_si_men_summer_direction_id_IDX", false, java.util.Arrays.asList("si_men_summer_direction_id"), java.util.Arrays.asList("ASC")));
            _indicesGanZhi.add(new TableInfo.Index("gan_zhi_ji_men_winter_direction_id_IDX", false, java.util.Arrays.asList("ji_men_winter_direction_id"), java.util.Arrays.asList("ASC")));
            _indicesGanZhi.add(new TableInfo.Index("gan_zhi_sheng_men_winter_direction_id_IDX", false, java.util.Arrays.asList("sheng_men_winter_direction_id"), java.util.Arrays.asList("ASC")));
            _indicesGanZhi.add(new TableInfo.Index("gan_zhi_kai_men_winter_direction_id_IDX", false, java.util.Arrays.asList("kai_men_winter_direction_id"), java.util.Arrays.asList("ASC")));
            _indicesGanZhi.add(new TableInfo.Index("gan_zhi_si_men_winter_direction_id_IDX", false, java.util.Arrays.asList("si_men_winter_direction_id"), java.util.Arrays.asList("ASC")));
            // The comparison covers name, columns, foreign keys and indices together, so a missing
            // index on any of the fourteen direction columns fails this block just as a missing
            // column would.
            final TableInfo _infoGanZhi = new TableInfo("gan_zhi", _columnsGanZhi, _foreignKeysGanZhi, _indicesGanZhi);
            final TableInfo _existingGanZhi = TableInfo.read(sqLiteDatabase, "gan_zhi");
            if (!_infoGanZhi.equals(_existingGanZhi)) {
                return new SchemaCheckResult("gan_zhi(com.solrotro.base.model.GanZhi).\n"
                        + " Expected:\n" + _infoGanZhi + "\n"
                        + " Found:\n" + _existingGanZhi, false);
            }
        }
        {
            // jian_chu has four nullable columns beyond its key and no foreign keys or indices,
            // matching its CREATE statement.
            final java.util.HashMap<String, TableInfo.Column> _columnsJianChu = new java.util.HashMap<String, TableInfo.Column>(4);
            _columnsJianChu.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            _columnsJianChu.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
            _columnsJianChu.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
            _columnsJianChu.put("lucky", new TableInfo.Column("lucky", "INTEGER", false, 0, null, 1));
            final java.util.HashSet<TableInfo.ForeignKey> _foreignKeysJianChu = new java.util.HashSet<TableInfo.ForeignKey>(0);
            final java.util.HashSet<TableInfo.Index> _indicesJianChu = new java.util.HashSet<TableInfo.Index>(0);
            final TableInfo _infoJianChu = new TableInfo("jian_chu", _columnsJianChu, _foreignKeysJianChu, _indicesJianChu);
            final TableInfo _existingJianChu = TableInfo.read(sqLiteDatabase, "jian_chu");
            if (!_infoJianChu.equals(_existingJianChu)) {
                return new SchemaCheckResult("jian_chu(com.solrotro.base.model.JianChu).\n"
                        + " Expected:\n" + _infoJianChu + "\n"
                        + " Found:\n" + _existingJianChu, false);
            }
        }
        {
            // Same three-column shape as direction, with no foreign keys or indices.
            final java.util.HashMap<String, TableInfo.Column> _columnsLunarMonth = new java.util.HashMap<String, TableInfo.Column>(3);
            _columnsLunarMonth.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            _columnsLunarMonth.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
            _columnsLunarMonth.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
            final java.util.HashSet<TableInfo.ForeignKey> _foreignKeysLunarMonth = new java.util.HashSet<TableInfo.ForeignKey>(0);
            final java.util.HashSet<TableInfo.Index> _indicesLunarMonth = new java.util.HashSet<TableInfo.Index>(0);
            final TableInfo _infoLunarMonth = new TableInfo("lunar_month", _columnsLunarMonth, _foreignKeysLunarMonth, _indicesLunarMonth);
            final TableInfo _existingLunarMonth = TableInfo.read(sqLiteDatabase, "lunar_month");
            if (!_infoLunarMonth.equals(_existingLunarMonth)) {
                return new SchemaCheckResult("lunar_month(com.solrotro.base.model.LunarMonth).\n"
                        + " Expected:\n" + _infoLunarMonth + "\n"
                        + " Found:\n" + _existingLunarMonth, false);
            }
        }
        {
            // Same three-column shape, checked independently of gan_zhi, which references it.
            final java.util.HashMap<String, TableInfo.Column> _columnsNaYin = new java.util.HashMap<String, TableInfo.Column>(3);
            _columnsNaYin.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            _columnsNaYin.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
            _columnsNaYin.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
            final java.util.HashSet<TableInfo.ForeignKey> _foreignKeysNaYin = new java.util.HashSet<TableInfo.ForeignKey>(0);
            final java.util.HashSet<TableInfo.Index> _indicesNaYin = new java.util.HashSet<TableInfo.Index>(0);
            final TableInfo _infoNaYin = new TableInfo("na_yin", _columnsNaYin, _foreignKeysNaYin, _indicesNaYin);
            final TableInfo _existingNaYin = TableInfo.read(sqLiteDatabase, "na_yin");
            if (!_infoNaYin.equals(_existingNaYin)) {
                return new SchemaCheckResult("na_yin(com.solrotro.base.model.NaYin).\n"
                        + " Expected:\n" + _infoNaYin + "\n"
                        + " Found:\n" + _existingNaYin, false);
            }
        }
        {
            // Same three-column shape; no other table in this schema references tian_gan.
            final java.util.HashMap<String, TableInfo.Column> _columnsTianGan = new java.util.HashMap<String, TableInfo.Column>(3);
            _columnsTianGan.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            _columnsTianGan.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
            _columnsTianGan.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
            final java.util.HashSet<TableInfo.ForeignKey> _foreignKeysTianGan = new java.util.HashSet<TableInfo.ForeignKey>(0);
            final java.util.HashSet<TableInfo.Index> _indicesTianGan = new java.util.HashSet<TableInfo.Index>(0);
            final TableInfo _infoTianGan = new TableInfo("tian_gan", _columnsTianGan, _foreignKeysTianGan, _indicesTianGan);
            final TableInfo _existingTianGan = TableInfo.read(sqLiteDatabase, "tian_gan");
            if (!_infoTianGan.equals(_existingTianGan)) {
                return new SchemaCheckResult("tian_gan(com.solrotro.base.model.TianGan).\n"
                        + " Expected:\n" + _infoTianGan + "\n"
                        + " Found:\n" + _existingTianGan, false);
            }
        }
        {
            // Three-column shape plus emoji, all nullable apart from the rowid-alias id.
            final java.util.HashMap<String, TableInfo.Column> _columnsWuXing = new java.util.HashMap<String, TableInfo.Column>(4);
            _columnsWuXing.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            _columnsWuXing.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
            _columnsWuXing.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
            _columnsWuXing.put("emoji", new TableInfo.Column("emoji", "TEXT", false, 0, null, 1));
            final java.util.HashSet<TableInfo.ForeignKey> _foreignKeysWuXing = new java.util.HashSet<TableInfo.ForeignKey>(0);
            final java.util.HashSet<TableInfo.Index> _indicesWuXing = new java.util.HashSet<TableInfo.Index>(0);
            final TableInfo _infoWuXing = new TableInfo("wu_xing", _columnsWuXing, _foreignKeysWuXing, _indicesWuXing);
            final TableInfo _existingWuXing = TableInfo.read(sqLiteDatabase, "wu_xing");
            if (!_infoWuXing.equals(_existingWuXing)) {
                return new SchemaCheckResult("wu_xing(com.solrotro.base.model.WuXing).\n"
                        + " Expected:\n" + _infoWuXing + "\n"
                        + " Found:\n" + _existingWuXing, false);
            }
        }
        {
            // luck is expected as a nullable INTEGER outside the key, as in its CREATE statement.
            final java.util.HashMap<String, TableInfo.Column> _columnsXingXiu = new java.util.HashMap<String, TableInfo.Column>(4);
            _columnsXingXiu.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            _columnsXingXiu.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
            _columnsXingXiu.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
            _columnsXingXiu.put("luck", new TableInfo.Column("luck", "INTEGER", false, 0, null, 1));
            final java.util.HashSet<TableInfo.ForeignKey> _foreignKeysXingXiu = new java.util.HashSet<TableInfo.ForeignKey>(0);
            final java.util.HashSet<TableInfo.Index> _indicesXingXiu = new java.util.HashSet<TableInfo.Index>(0);
            final TableInfo _infoXingXiu = new TableInfo("xing_xiu", _columnsXingXiu, _foreignKeysXingXiu, _indicesXingXiu);
            final TableInfo _existingXingXiu = TableInfo.read(sqLiteDatabase, "xing_xiu");
            if (!_infoXingXiu.equals(_existingXingXiu)) {
                return new SchemaCheckResult("xing_xiu(com.solrotro.base.model.XingXiu).\n"
                        + " Expected:\n" + _infoXingXiu + "\n"
                        + " Found:\n" + _existingXingXiu, false);
            }
        }
        {
            // The two key columns are NOT NULL with positions 1 and 2, in the order of PRIMARY
            // KEY(month_zhi_id, day_gan_zhi_id); the eight text columns are all nullable.
            final java.util.HashMap<String, TableInfo.Column> _columnsDailyDoDont = new java.util.HashMap<String, TableInfo.Column>(10);
            _columnsDailyDoDont.put("month_zhi_id", new TableInfo.Column("month_zhi_id", "INTEGER", true, 1, null, 1));
            _columnsDailyDoDont.put("day_gan_zhi_id", new TableInfo.Column("day_gan_zhi_id", "INTEGER", true, 2, null, 1));
            _columnsDailyDoDont.put("good_star_zh_cn", new TableInfo.Column("good_star_zh_cn", "TEXT", false, 0, null, 1));
            _columnsDailyDoDont.put("bad_star_zh_cn", new TableInfo.Column("bad_star_zh_cn", "TEXT", false, 0, null, 1));
            _columnsDailyDoDont.put("do_zh_cn", new TableInfo.Column("do_zh_cn", "TEXT", false, 0, null, 1));
            _columnsDailyDoDont.put("dont_zh_cn", new TableInfo.Column("dont_zh_cn", "TEXT", false, 0, null, 1));
            _columnsDailyDoDont.put("good_star_zh_tw", new TableInfo.Column("good_star_zh_tw", "TEXT", false, 0, null, 1));
            _columnsDailyDoDont.put("bad_star_zh_tw", new TableInfo.Column("bad_star_zh_tw", "TEXT", false, 0, null, 1));
            _columnsDailyDoDont.put("do_zh_tw", new TableInfo.Column("do_zh_tw", "TEXT", false, 0, null, 1));
            _columnsDailyDoDont.put("dont_zh_tw", new TableInfo.Column("dont_zh_tw", "TEXT", false, 0, null, 1));
            // Two foreign keys, one to di_zhi for the month and one to gan_zhi for the day, each
            // with a matching index below.
            final java.util.HashSet<TableInfo.ForeignKey> _foreignKeysDailyDoDont = new java.util.HashSet<TableInfo.ForeignKey>(2);
            _foreignKeysDailyDoDont.add(new TableInfo.ForeignKey("di_zhi", "NO ACTION", "NO ACTION", java.util.Arrays.asList("month_zhi_id"), java.util.Arrays.asList("id")));
            _foreignKeysDailyDoDont.add(new TableInfo.ForeignKey("gan_zhi", "NO ACTION", "NO ACTION", java.util.Arrays.asList("day_gan_zhi_id"), java.util.Arrays.asList("id")));
            final java.util.HashSet<TableInfo.Index> _indicesDailyDoDont = new java.util.HashSet<TableInfo.Index>(2);
            _indicesDailyDoDont.add(new TableInfo.Index("daily_do_dont_month_zhi_id_IDX", false, java.util.Arrays.asList("month_zhi_id"), java.util.Arrays.asList("ASC")));
            _indicesDailyDoDont.add(new TableInfo.Index("daily_do_dont_day_gan_zhi_id_IDX", false, java.util.Arrays.asList("day_gan_zhi_id"), java.util.Arrays.asList("ASC")));
            final TableInfo _infoDailyDoDont = new TableInfo("daily_do_dont", _columnsDailyDoDont, _foreignKeysDailyDoDont, _indicesDailyDoDont);
            final TableInfo _existingDailyDoDont = TableInfo.read(sqLiteDatabase, "daily_do_dont");
            if (!_infoDailyDoDont.equals(_existingDailyDoDont)) {
                return new SchemaCheckResult("daily_do_dont(com.solrotro.base.model.DailyDoDont).\n"
                        + " Expected:\n" + _infoDailyDoDont + "\n"
                        + " Found:\n" + _existingDailyDoDont, false);
            }
        }
        {
            // Eight columns, with category_id nullable and outside the key.
            final java.util.HashMap<String, TableInfo.Column> _columnsActivity = new java.util.HashMap<String, TableInfo.Column>(8);
            _columnsActivity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            _columnsActivity.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, 1));
            _columnsActivity.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
            _columnsActivity.put("modern_title_zh_cn", new TableInfo.Column("modern_title_zh_cn", "TEXT", false, 0, null, 1));
            _columnsActivity.put("desc_zh_cn", new TableInfo.Column("desc_zh_cn", "TEXT", false, 0, null, 1));
            _columnsActivity.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
            _columnsActivity.put("modern_title_zh_tw", new TableInfo.Column("modern_title_zh_tw", "TEXT", false, 0, null, 1));
            _columnsActivity.put("desc_zh_tw", new TableInfo.Column("desc_zh_tw", "TEXT", false, 0, null, 1));
            // A single foreign key from category_id to activity_category, indexed by
            // activity_category_id_IDX; note that this index name starts with the same text as the
            // activity_category table name, but it belongs to the activity table.
            final java.util.HashSet<TableInfo.ForeignKey> _foreignKeysActivity = new java.util.HashSet<TableInfo.ForeignKey>(1);
            _foreignKeysActivity.add(new TableInfo.ForeignKey("activity_category", "NO ACTION", "NO ACTION", java.util.Arrays.asList("category_id"), java.util.Arrays.asList("id")));
            final java.util.HashSet<TableInfo.Index> _indicesActivity = new java.util.HashSet<TableInfo.Index>(1);
            _indicesActivity.add(new TableInfo.Index("activity_category_id_IDX", false, java.util.Arrays.asList("category_id"), java.util.Arrays.asList("ASC")));
            final TableInfo _infoActivity = new TableInfo("activity", _columnsActivity, _foreignKeysActivity, _indicesActivity);
            final TableInfo _existingActivity = TableInfo.read(sqLiteDatabase, "activity");
            if (!_infoActivity.equals(_existingActivity)) {
                return new SchemaCheckResult("activity(com.solrotro.base.model.Activity).\n"
                        + " Expected:\n" + _infoActivity + "\n"
                        + " Found:\n" + _existingActivity, false);
            }
        }
        {
            // Four columns, including emoji, with no foreign keys or indices even though activity
            // references it.
            final java.util.HashMap<String, TableInfo.Column> _columnsActivityCategory = new java.util.HashMap<String, TableInfo.Column>(4);
            _columnsActivityCategory.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            _columnsActivityCategory.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
            _columnsActivityCategory.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
            _columnsActivityCategory.put("emoji", new TableInfo.Column("emoji", "TEXT", false, 0, null, 1));
            final java.util.HashSet<TableInfo.ForeignKey> _foreignKeysActivityCategory = new java.util.HashSet<TableInfo.ForeignKey>(0);
            final java.util.HashSet<TableInfo.Index> _indicesActivityCategory = new java.util.HashSet<TableInfo.Index>(0);
            final TableInfo _infoActivityCategory = new TableInfo("activity_category", _columnsActivityCategory, _foreignKeysActivityCategory, _indicesActivityCategory);
            final TableInfo _existingActivityCategory = TableInfo.read(sqLiteDatabase, "activity_category");
            if (!_infoActivityCategory.equals(_existingActivityCategory)) {
                return new SchemaCheckResult("activity_category(com.solrotro.base.model.ActivityCategory).\n"
                        + " Expected:\n" + _infoActivityCategory + "\n"
                        + " Found:\n" + _existingActivityCategory, false);
            }
        }
        {
            // Fourteen columns; apart from the key, all are nullable and only text or integer
            // types are used, with no foreign keys or indices.
            final java.util.HashMap<String, TableInfo.Column> _columnsFestival = new java.util.HashMap<String, TableInfo.Column>(14);
            _columnsFestival.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            _columnsFestival.put("calendar_type", new TableInfo.Column("calendar_type", "TEXT", false, 0, null, 1));
            _columnsFestival.put("frequency", new TableInfo.Column("frequency", "INTEGER", false, 0, null, 1));
            _columnsFestival.put("frequency_type", new TableInfo.Column("frequency_type", "TEXT", false, 0, null, 1));
            _columnsFestival.put("custom_rule", new TableInfo.Column("custom_rule", "TEXT", false, 0, null, 1));
            _columnsFestival.put("custom_value", new TableInfo.Column("custom_value", "TEXT", false, 0, null, 1));
            _columnsFestival.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
            _columnsFestival.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
            _columnsFestival.put("is_general", new TableInfo.Column("is_general", "INTEGER", false, 0, null, 1));
            _columnsFestival.put("is_trad", new TableInfo.Column("is_trad", "INTEGER", false, 0, null, 1));
            _columnsFestival.put("is_international", new TableInfo.Column("is_international", "INTEGER", false, 0, null, 1));
            _columnsFestival.put("is_tao", new TableInfo.Column("is_tao", "INTEGER", false, 0, null, 1));
            _columnsFestival.put("is_buddhist", new TableInfo.Column("is_buddhist", "INTEGER", false, 0, null, 1));
            _columnsFestival.put("is_jie_qi", new TableInfo.Column("is_jie_qi", "INTEGER", false, 0, null, 1));
            final java.util.HashSet<TableInfo.ForeignKey> _foreignKeysFestival = new java.util.HashSet<TableInfo.ForeignKey>(0);
            final java.util.HashSet<TableInfo.Index> _indicesFestival = new java.util.HashSet<TableInfo.Index>(0);
            final TableInfo _infoFestival = new TableInfo("festival", _columnsFestival, _foreignKeysFestival, _indicesFestival);
            final TableInfo _existingFestival = TableInfo.read(sqLiteDatabase, "festival");
            if (!_infoFestival.equals(_existingFestival)) {
                return new SchemaCheckResult("festival(com.solrotro.base.model.Festival).\n"
                        + " Expected:\n" + _infoFestival + "\n"
                        + " Found:\n" + _existingFestival, false);
            }
        }
        {
            // Eleven columns, with id as the only key column.
            final java.util.HashMap<String, TableInfo.Column> _columnsZodiac = new java.util.HashMap<String, TableInfo.Column>(11);
            _columnsZodiac.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            _columnsZodiac.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, 1));
            _columnsZodiac.put("sign", new TableInfo.Column("sign", "INTEGER", false, 0, null, 1));
            _columnsZodiac.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
            // The column is named order here without backticks, because TableInfo.read reports the
            // plain name that SQLite stores.
            _columnsZodiac.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, 1));
            _columnsZodiac.put("title_zh_cn", new TableInfo.Column("title_zh_cn", "TEXT", false, 0, null, 1));
            _columnsZodiac.put("sub_title_zh_cn", new TableInfo.Column("sub_title_zh_cn", "TEXT", false, 0, null, 1));
            _columnsZodiac.put("desc_zh_cn", new TableInfo.Column("desc_zh_cn", "TEXT", false, 0, null, 1));
            _columnsZodiac.put("title_zh_tw", new TableInfo.Column("title_zh_tw", "TEXT", false, 0, null, 1));
            _columnsZodiac.put("sub_title_zh_tw", new TableInfo.Column("sub_title_zh_tw", "TEXT", false, 0, null, 1));
            _columnsZodiac.put("desc_zh_tw", new TableInfo.Column("desc_zh_tw", "TEXT", false, 0, null, 1));
            final java.util.HashSet<TableInfo.ForeignKey> _foreignKeysZodiac = new java.util.HashSet<TableInfo.ForeignKey>(0);
            final java.util.HashSet<TableInfo.Index> _indicesZodiac = new java.util.HashSet<TableInfo.Index>(1);
            // This index lists three columns with one ASC entry each; the column list is ordered,
            // so the sequence year, sign, type must match the CREATE INDEX statement exactly.
            _indicesZodiac.add(new TableInfo.Index("year_sign_type_IDX", false, java.util.Arrays.asList("year", "sign", "type"), java.util.Arrays.asList("ASC", "ASC", "ASC")));
            final TableInfo _infoZodiac = new TableInfo("zodiac", _columnsZodiac, _foreignKeysZodiac, _indicesZodiac);
            final TableInfo _existingZodiac = TableInfo.read(sqLiteDatabase, "zodiac");
            if (!_infoZodiac.equals(_existingZodiac)) {
                return new SchemaCheckResult("zodiac(com.solrotro.base.model.Zodiac).\n"
                        + " Expected:\n" + _infoZodiac + "\n"
                        + " Found:\n" + _existingZodiac, false);
            }
        }
        // Reached only when all sixteen blocks compare equal; the message is null and the flag is
        // true.
        return new SchemaCheckResult(null, true);
    }
}
