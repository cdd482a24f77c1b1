/*
 * Declares the Room query that reads every activity category.
 */
package com.calendar.data.dao;

import androidx.room.Dao;
import androidx.room.Query;
import com.solrotro.calendar.model.ActivityCategory;

import java.util.List;

/**
 * Queries on the activity categories.
 */
@Dao
public interface ActivityCategoryDao {
    /**
     * Ordering by id keeps each category at the same filter position from one load to the next.
     */
    @Query("SELECT * FROM activity_category ORDER BY id")
    List<ActivityCategory> getAll();
}
