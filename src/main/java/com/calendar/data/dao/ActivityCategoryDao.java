package com.calendar.data.dao;

import androidx.room.Dao;

/**
 * Queries on the activity categories.
 */
@Dao
public interface ActivityCategoryDao {

}
