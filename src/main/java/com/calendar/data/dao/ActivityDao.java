package com.calendar.data.dao;

import androidx.room.Dao;
import androidx.room.Query;
import com.solrotro.calendar.model.Activity;

import java.util.List;

/**
 * Queries on the activities named in the things to do and avoid.
 */
@Dao
public interface ActivityDao {
    @Query("SELECT * FROM activity WHERE title_zh_cn = ? OR title_zh_tw = ? LIMIT 1")
    Activity getByTitle(String title);

    /**
     * A null categoryId matches every row, which FilterOption gives for position 0.
     */
    @Query("SELECT * FROM activity WHERE :categoryId IS NULL OR category_id = :categoryId ORDER BY id")
    List<Activity> getByCategory(Integer categoryId);
}
