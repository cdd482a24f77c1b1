/*
 * Builds and hands out one shared Room database, opened through SQLCipher and seeded from a
 * bundled calendar.db asset, and exposes a DAO getter for each table group. getInstance must run
 * before any DAO is used, and its first call fixes the context, passphrase and file for the rest
 * of the process.
 */
package com.solrotro.calendar.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calendar.data.dao.ActivityCategoryDao;
import com.calendar.data.dao.ActivityDao;
import com.calendar.data.dao.CacheDao;
import com.calendar.data.dao.CalendarDao;
import com.calendar.data.dao.DiZhiDao;
import com.calendar.data.dao.DirectionDao;
import com.calendar.data.dao.GanZhiDao;
import com.calendar.data.dao.HolidayDao;
import com.calendar.data.dao.TagDao;
import com.solrotro.calendar.Secrets;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    /**
     * Synchronized so two threads racing on the first call cannot build two databases. Later calls
     * skip the block and return the cached instance, whatever context they pass.
     */
    public static synchronized AppDatabase getInstance(final Context context) {
        if (instance == null) {
            String passphrase = new Secrets().getzuazESxC(context.getPackageName());
            byte[] bytes = SQLiteDatabase.getBytes(passphrase.toCharArray());
            SupportFactory factory = new SupportFactory(bytes);

            // createFromAsset copies the bundled file only when no database exists yet. A schema
            // version change drops and rebuilds the tables instead of migrating them.
            instance = Room
                    .databaseBuilder(context, AppDatabase.class, "calendar.db")
                    .openHelperFactory(factory)
                    .createFromAsset("calendar.db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    public abstract CalendarDao getCalendarDao();

    public abstract ActivityDao getActivityDao();

    public abstract ActivityCategoryDao getActivityCategoryDao();

    public abstract HolidayDao getHolidayDao();

    public abstract GanZhiDao getGanZhiDao();

    public abstract DiZhiDao getDiZhiDao();

    public abstract DirectionDao getDirectionDao();

    public abstract TagDao getTagDao();

    public abstract CacheDao getCacheDao();
}
