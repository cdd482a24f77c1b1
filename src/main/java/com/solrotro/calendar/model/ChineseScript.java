package com.solrotro.calendar.model;

import java.util.Locale;

/**
 * The script that the almanac texts follow: traditional for the Hant script and for Taiwan, Hong
 * Kong and Macau, simplified otherwise.
 */
public final class ChineseScript {

    public static boolean isTraditional() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        return "Hant".equals(locale.getScript()) || "TW".equals(country) || "HK".equals(country) || "MO".equals(country);
    }

    /** The text of the locale's script out of a simplified and a traditional column. */
    public static String pick(String zhCn, String zhTw) {
        return isTraditional() ? zhTw : zhCn;
    }
}
