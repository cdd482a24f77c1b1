package com.solrotro.calendar.model;

import java.util.Locale;

/**
 * The script that the almanac texts follow: traditional for the Hant script and for Taiwan, Hong
 * Kong and Macau, simplified otherwise.
 */
public final class ChineseScript {
    /** Simplified characters of the date library's month and term names, each followed by its traditional one. */
    private static final String TRADITIONAL = "惊驚蛰蟄谷穀满滿种種处處腊臘闰閏";

    public static boolean isTraditional() {
        Locale locale = Locale.getDefault();
        // Only the script and the country are read, so zh-CN and a plain zh give simplified.
        String country = locale.getCountry();
        return "Hant".equals(locale.getScript()) || "TW".equals(country) || "HK".equals(country) || "MO".equals(country);
    }

    /** The text of the locale's script out of a simplified and a traditional column. */
    public static String pick(String zhCn, String zhTw) {
        return isTraditional() ? zhTw : zhCn;
    }

    /** A month or term name of the date library, which gives them in simplified script only, in the locale's script. */
    public static String ofLibrary(String text) {
        if (isTraditional()) {
            // Reads the table two characters at a time, simplified then traditional. Its length
            // must stay even, or charAt(i + 1) throws.
            for (int i = 0; i < TRADITIONAL.length(); i += 2) {
                // Replaces one character per pair, so text without these characters comes back
                // unchanged.
                text = text.replace(TRADITIONAL.charAt(i), TRADITIONAL.charAt(i + 1));
            }
        }
        return text;
    }
}
