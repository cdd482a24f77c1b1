package com.calendar.data.dao;

import androidx.room.Dao;
import androidx.room.Query;
import com.solrotro.calendar.model.GanZhi;
import com.solrotro.calendar.model.NaYin;

/**
 * Queries on the sixty stem-branch pairs and their na yin.
 */
@Dao
public interface GanZhiDao {
    @Query("SELECT * FROM gan_zhi WHERE title_zh_cn = ? LIMIT 1")
    GanZhi getByTitle(String title);

    @Query("SELECT * FROM na_yin WHERE id = (SELECT na_yin_id FROM gan_zhi WHERE id = ?)")
    NaYin getNaYin(int ganZhiId);
}
