package com.calendar.data.dao;

import androidx.room.Dao;

/**
 * No screen queries holidays, and the schema holds no table for them.
 */
@Dao
public interface HolidayDao {

}
