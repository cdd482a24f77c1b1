/*
 * Holds one gan_zhi row as public fields with no behaviour. Each text column that depends on the
 * script comes as a ZhCn and ZhTw pair, which ChineseScript.pick chooses between.
 */
package com.solrotro.calendar.model;

/**
 * Row of `gan_zhi`: one of the sixty stem-branch pairs with its day facts.
 */
public class GanZhi {
    public Integer id;
    public String titleZhCn;
    public String titleZhTw;
    public String timeLuckJi;
    public String timeLuckZhong;
    public String pregnantGodPositionZhCn;
    public String pregnantGodPositionZhTw;
    public Integer naYinId;
    public Integer xiShenDirectionId;
    public Integer guiShenDirectionId;
    public Integer caiShenDirectionId;
    /**
     * The gate directions come in a summer set and a winter set, one field per season for each of
     * jiMen, shengMen, kaiMen and siMen.
     */
    public Integer jiMenSummerDirectionId;
    public Integer shengMenSummerDirectionId;
    public Integer kaiMenSummerDirectionId;
    public Integer eShenDirectionId;
    public Integer wuGuiDirectionId;
    public Integer siMenSummerDirectionId;
    public Integer jiMenWinterDirectionId;
    public Integer shengMenWinterDirectionId;
    public Integer kaiMenWinterDirectionId;
    public Integer siMenWinterDirectionId;
}
