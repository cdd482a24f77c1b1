package com.calendar.data.dao;

import androidx.room.RoomDatabase;

public final class ActivityCategoryDao_Impl implements ActivityCategoryDao {
    private final RoomDatabase __db;

    public ActivityCategoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

}
