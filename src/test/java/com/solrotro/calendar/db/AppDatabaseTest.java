/*
 * Tests the bundled calendar.db through Room. One test checks the DAO answers for two known days
 * against the lunar library's own almanac. The other copies the asset, alters it and opens it
 * through Room, showing that a matching schema is accepted and a changed one refused. The
 * known-day checks run on a worker thread, and get() on the future turns any failure there into
 * the test's failure.
 */
package com.solrotro.calendar.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.room.Room;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.solrotro.calendar.AppTestRunner;
import com.solrotro.calendar.model.DailyDoDont;
import com.solrotro.calendar.model.GanZhi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.Executors;

@RunWith(AppTestRunner.class)
public class AppDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void daosGiveTheAlmanacOfKnownDays() throws Exception {
        // Room refuses queries on the main thread, so they run as the app runs them: off it.
        Executors.newSingleThreadExecutor().submit(this::checkKnownDays).get();
    }

    private Void checkKnownDays() {
        AppDatabase db = AppDatabase.getInstance(context);
        // Each value read from the database must equal what the lunar library computes for the
        // same day; 宜 and 忌 are stored as the library's lists joined by single spaces.
        for (Lunar lunar : new Lunar[]{Solar.fromYmd(2026, 12, 12).getLunar(), Solar.fromYmd(2024, 2, 10).getLunar()}) {
            int dayZhiId = db.getDiZhiDao().getIdByTitle(lunar.getDayZhi());
            int monthZhiId = db.getDiZhiDao().getIdByTitle(lunar.getMonthZhi());
            GanZhi ganZhi = db.getGanZhiDao().getByTitle(lunar.getDayInGanZhi());
            DailyDoDont row = db.getCalendarDao().getDailyDoDont(monthZhiId, ganZhi.id);
            assertEquals(String.join(" ", lunar.getDayYi()), row.doZhCn);
            assertEquals(String.join(" ", lunar.getDayJi()), row.dontZhCn);
            assertEquals(lunar.getDayNaYin(), db.getGanZhiDao().getNaYin(ganZhi.id).titleZhCn);
            assertEquals(lunar.getDayPositionTai(), ganZhi.pregnantGodPositionZhCn);
            assertEquals(lunar.getZhiXing(), db.getDiZhiDao().getJianChu(dayZhiId, monthZhiId).titleZhCn);
            assertEquals(lunar.getXiu(), db.getDiZhiDao().getXingXiu(dayZhiId, lunar.getWeek()).titleZhCn);
            assertNotNull(db.getActivityDao().getByTitle(lunar.getDayYi().get(0)).descZhCn);
        }
        assertEquals(12, db.getDiZhiDao().getAll().size());
        assertEquals(9, db.getDirectionDao().getAll().size());
        // Returns null only so that the method fits Callable and its failures come back through
        // the future.
        return null;
    }

    @Test
    public void roomValidatesTheShippedSchemaAndRefusesAnother() throws Exception {
        // Without room_master_table Room checks the schema itself before it takes the file.
        File same = assetCopy("same.db", "DROP TABLE room_master_table");
        open(same);
        // Dropping the activity index as well gives a schema that Room must reject, with the
        // activity entity named in the message.
        File other = assetCopy("other.db", "DROP TABLE room_master_table", "DROP INDEX activity_category_id_IDX");
        try {
            open(other);
            fail("a schema without the activity index must be refused");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("activity(com.solrotro.calendar.model.Activity)"));
        }
    }

    private void open(File file) {
        // The name is derived from the file, so each opened copy gets its own database.
        // createFromFile copies the prepared file in on first open.
        AppDatabase db = Room.databaseBuilder(context, AppDatabase.class, file.getName() + ".open")
                .createFromFile(file).allowMainThreadQueries().build();
        try {
            // Room copies and checks the file only when the database is first opened, so getting a
            // readable database is what triggers the check.
            db.getOpenHelper().getReadableDatabase();
        } finally {
            // Closed in finally, so a refused schema still releases the database.
            db.close();
        }
    }

    private File assetCopy(String name, String... statements) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getAssets().open("calendar.db"); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        // Flag 0 opens the copy read-write, so the statements can change its schema before Room
        // sees it.
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(file.getPath(), null, 0);
        for (String statement : statements) {
            db.execSQL(statement);
        }
        db.close();
        return file;
    }
}
