package com.galvirex.factory.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts: play times, selected lengths and the time stamp that starts output file names.
 */
public class FormatUtils {

    /**
     * Play time from milliseconds: "mm:ss", or "HH:mm:ss" from one hour on. For example 83456
     * gives "01:23" and 3723000 gives "01:02:03". A negative time shows as "00:00".
     */
    public static String format(long ms) {
        long totalSeconds = Math.max(ms, 0) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * A selected length from milliseconds, with tenths of a second: "mm:ss.t", or "HH:mm:ss.t"
     * from one hour on. For example 15250 gives "00:15.2".
     */
    public static String format3(int ms) {
        int length = Math.max(ms, 0);
        return format(length) + "." + (length % 1000 / 100);
    }

    /**
     * The moment as "yyyyMMdd_HHmmss", used to start output file names. It has no spaces or
     * colons, because the names go unquoted into FFmpeg commands and onto file systems that refuse
     * colons.
     */
    public static String formatDate(long ms) {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(ms));
    }
}
