package com.solrotro.calendar.model;

/**
 * Row of `direction`: a compass direction.
 */
public class Direction {
    public Integer id;
    /**
     * ZhCn holds simplified text and ZhTw traditional; ChineseScript.pick chooses.
     */
    public String titleZhCn;
    public String titleZhTw;
}
