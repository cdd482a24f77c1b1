package com.calendar.data.dao;

import androidx.room.Dao;

/**
 * No screen queries tags, and the schema holds no table for them.
 */
@Dao
public interface TagDao {

}
