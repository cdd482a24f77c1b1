package com.solrotro.calendar.model;

/**
 * Row of `daily_do_dont`: the things to do and avoid, and the good and bad stars, of one month branch and day stem-branch.
 */
public class DailyDoDont {
    /**
     * One row per monthZhiId and dayGanZhiId pair. ZhCn and ZhTw hold simplified and traditional
     * text.
     */
    public Integer monthZhiId;
    public Integer dayGanZhiId;
    public String goodStarZhCn;
    public String badStarZhCn;
    public String doZhCn;
    public String dontZhCn;
    public String goodStarZhTw;
    public String badStarZhTw;
    public String doZhTw;
    public String dontZhTw;
}
