package com.solrotro.calendar.model;

/**
 * Row of `activity_category`: a group of activities, the options of the pick-day filter.
 */
public class ActivityCategory {
    public Integer id;
    /**
     * ZhCn holds simplified text and ZhTw traditional; ChineseScript.pick chooses.
     */
    public String titleZhCn;
    public String titleZhTw;
}
