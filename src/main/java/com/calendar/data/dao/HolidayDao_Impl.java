/*
 * Holds the RoomDatabase it is built with as the implementation of HolidayDao, which declares no
 * methods.
 */
package com.calendar.data.dao;

import androidx.room.RoomDatabase;

public final class HolidayDao_Impl implements HolidayDao {
    private final RoomDatabase __db;

    public HolidayDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

}
