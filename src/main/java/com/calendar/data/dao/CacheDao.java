package com.calendar.data.dao;

import androidx.room.Dao;

/**
 * No screen queries the cache, and the schema holds no table for it.
 */
@Dao
public interface CacheDao {

}
