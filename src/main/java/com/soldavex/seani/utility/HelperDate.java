/*
 * Formats the current time with the default locale as year, month, day, hour and minute, without
 * seconds.
 */
package com.soldavex.seani.utility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HelperDate {
    /**
     * Now as "yyyy-MM-dd HH:mm".
     */
    public static String getNowDateNoSecond() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }
}
