package com.solrotro.calendar.model;

/**
 * Row of `di_zhi`: an earthly branch with its two-hour period.
 */
public class DiZhi {
    public Integer id;
    /**
     * ZhCn holds simplified text and ZhTw traditional; ChineseScript.pick chooses.
     */
    public String titleZhCn;
    public String titleZhTw;
    public Integer time;
    public String timeDesc;
}
