/*
 * Names positions in three fixed tables of 60, 12 and 10 entries through IndexedName, either by
 * looking a name up in the 60-entry table or by wrapping a table and an index. A position in the
 * 60 table splits into its 12- and 10-table positions by remainder, and plus walks around
 * whichever table the instance holds, returning a new instance each time.
 */
package app.calendar.ganzhi;

import calendar.IndexedName;

public final class SexagenaryCycle extends IndexedName {
    public static final String[] STEM_NAMES = {
            "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

    public static final String[] BRANCH_NAMES = {
            "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};

    public static final String[] CYCLE_NAMES = {
            "甲子", "乙丑", "丙寅", "丁卯", "戊辰", "己巳", "庚午", "辛未", "壬申", "癸酉", "甲戌", "乙亥",
            "丙子", "丁丑", "戊寅", "己卯", "庚辰", "辛巳", "壬午", "癸未", "甲申", "乙酉", "丙戌", "丁亥",
            "戊子", "己丑", "庚寅", "辛卯", "壬辰", "癸巳", "甲午", "乙未", "丙申", "丁酉", "戊戌", "己亥",
            "庚子", "辛丑", "壬寅", "癸卯", "甲辰", "乙巳", "丙午", "丁未", "戊申", "己酉", "庚戌", "辛亥",
            "壬子", "癸丑", "甲寅", "乙卯", "丙辰", "丁巳", "戊午", "己未", "庚申", "辛酉", "壬戌", "癸亥"};

    public static SexagenaryCycle ofBranch(int index) {
        return new SexagenaryCycle(STEM_NAMES, index);
    }

    /**
     * The name is looked up in the 60-entry table only.
     */
    public static SexagenaryCycle of(String name) {
        return new SexagenaryCycle(name, CYCLE_NAMES);
    }

    public SexagenaryCycle branch() {
        // Index 13 gives entry 1 of the 12-entry table here and entry 3 of the 10-entry table in
        // stem().
        return ofBranch(index % 12);
    }

    public SexagenaryCycle stem() {
        return new SexagenaryCycle(BRANCH_NAMES, index % 10);
    }

    /**
     * Java % keeps the dividend's sign, so negatives get len added: index 0 plus -1 with 60 names
     * gives 59. The result keeps this instance's table, so a stem stays a stem.
     */
    public SexagenaryCycle plus(int n) {
        int x = index + n;
        int len = names.length;
        x %= len;
        if (x < 0)
            x += len;
        return new SexagenaryCycle(names, x);
    }

    public SexagenaryCycle(String name, String[] names) {
        super(name, names);
    }

    public SexagenaryCycle(String[] names, int index) {
        super(names, index);
    }
}
