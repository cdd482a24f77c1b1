package com.solrotro.calendar.model;

/**
 * Row of `na_yin`: a na yin (sound) element.
 */
public class NaYin {
    public Integer id;
    /**
     * ZhCn holds simplified text and ZhTw traditional; ChineseScript.pick chooses.
     */
    public String titleZhCn;
    public String titleZhTw;
}
