package com.solrotro.calendar.model;

/**
 * Row of `activity`: an activity named in the things to do and avoid.
 */
public class Activity {
    public Integer id;
    public Integer categoryId;
    /**
     * ZhCn columns hold simplified text and ZhTw traditional; ChineseScript.pick chooses.
     */
    public String titleZhCn;
    public String modernTitleZhCn;
    public String descZhCn;
    public String titleZhTw;
    public String modernTitleZhTw;
    public String descZhTw;
}
