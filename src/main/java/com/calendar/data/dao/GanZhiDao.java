/*
 * Declares three reads on gan_zhi: a row by title, its linked na_yin row, and titles in id order.
 */
package com.calendar.data.dao;

import androidx.room.Dao;
import androidx.room.Query;
import com.solrotro.calendar.model.GanZhi;
import com.solrotro.calendar.model.NaYin;

import java.util.List;

/**
 * Queries on the sixty stem-branch pairs and their na yin.
 */
@Dao
public interface GanZhiDao {
    @Query("SELECT * FROM gan_zhi WHERE title_zh_cn = ? LIMIT 1")
    GanZhi getByTitle(String title);

    /**
     * Follows gan_zhi.na_yin_id; gives null when the link is missing.
     */
    @Query("SELECT * FROM na_yin WHERE id = (SELECT na_yin_id FROM gan_zhi WHERE id = ?)")
    NaYin getNaYin(int ganZhiId);

    @Query("SELECT title_zh_cn FROM gan_zhi ORDER BY id")
    List<String> getTitles();
}
