/*
 * Declares four read queries on di_zhi and on the tables it links by id.
 */
package com.calendar.data.dao;

import androidx.room.Dao;
import androidx.room.Query;
import com.solrotro.calendar.model.DiZhi;
import com.solrotro.calendar.model.JianChu;
import com.solrotro.calendar.model.XingXiu;

import java.util.List;
/**
 * Queries on the earthly branches and the day officers and mansions that they key.
 */
@Dao
public interface DiZhiDao {
    @Query("SELECT id FROM di_zhi WHERE title_zh_cn = ?")
    Integer getIdByTitle(String title);

    @Query("SELECT * FROM di_zhi ORDER BY id")
    List<DiZhi> getAll();

    /**
     * The day branch id binds first and the month branch id second; no mapping row gives null.
     */
    @Query("SELECT * FROM jian_chu WHERE id = (SELECT jian_chu_id FROM di_zhi_jian_chu WHERE day_di_zhi_id = ? AND month_di_zhi_id = ?)")
    JianChu getJianChu(int dayZhiId, int monthZhiId);

    /**
     * Resolves xing_xiu through di_zhi_xing_xiu by branch id and week.
     */
    @Query("SELECT * FROM xing_xiu WHERE id = (SELECT xing_xiu_id FROM di_zhi_xing_xiu WHERE di_zhi_id = ? AND week = ?)")
    XingXiu getXingXiu(int diZhiId, int week);
}
