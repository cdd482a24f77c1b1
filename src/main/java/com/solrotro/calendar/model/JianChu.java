package com.solrotro.calendar.model;

/**
 * Row of `jian_chu`: one of the twelve day officers.
 */
public class JianChu {
    public Integer id;
    /**
     * ZhCn holds simplified text and ZhTw traditional; ChineseScript.pick chooses.
     */
    public String titleZhCn;
    public String titleZhTw;
    public Integer lucky;
}
