/*
 * Declares one read query that lists every direction row, ordered by id.
 */
package com.calendar.data.dao;

import androidx.room.Dao;
import androidx.room.Query;
import com.solrotro.calendar.model.Direction;

import java.util.List;
/**
 * Queries on the compass directions.
 */
@Dao
public interface DirectionDao {
    @Query("SELECT * FROM direction ORDER BY id")
    List<Direction> getAll();
}
