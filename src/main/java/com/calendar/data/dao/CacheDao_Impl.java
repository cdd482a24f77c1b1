/*
 * Stores the database handle it is given and defines no query methods.
 */
package com.calendar.data.dao;

import androidx.room.RoomDatabase;

public final class CacheDao_Impl implements CacheDao {
    private final RoomDatabase __db;

    public CacheDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

}
