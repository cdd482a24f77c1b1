package com.calendar.data.dao;

import androidx.room.Dao;
import androidx.room.Query;
import com.solrotro.calendar.model.DailyDoDont;

import java.util.List;

/**
 * Queries on the things to do and avoid of each day.
 */
@Dao
public interface CalendarDao {
    /**
     * Returns null when no row has both ids. Otherwise only the first row read is mapped.
     */
    @Query("SELECT * FROM daily_do_dont WHERE month_zhi_id = ? AND day_gan_zhi_id = ?")
    DailyDoDont getDailyDoDont(int monthZhiId, int dayGanZhiId);

    /**
     * Returns every row, in no fixed order.
     */
    @Query("SELECT * FROM daily_do_dont")
    List<DailyDoDont> getAll();
}
