package com.solrotro.calendar.model;

/**
 * Row of `xing_xiu`: one of the twenty-eight lunar mansions.
 */
public class XingXiu {
    public Integer id;
    /**
     * ZhCn holds simplified text and ZhTw traditional; ChineseScript.pick chooses.
     */
    public String titleZhCn;
    public String titleZhTw;
    public Integer luck;
}
