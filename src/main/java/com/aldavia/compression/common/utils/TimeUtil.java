/*
 * Static helpers that turn a millisecond duration into whole hours, minutes or seconds, and format
 * it as clock-style text. Both formatters split the duration into hours, the minutes left over,
 * and the seconds left over before they pick a pattern.
 */
package com.aldavia.compression.common.utils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeUtil {

    /**
     * The private constructor keeps this class from being made; only its static methods are used.
     */
    private TimeUtil() {
    }

    /**
     * TimeUnit truncates toward zero, so 5,399,999 ms gives 1 hour, not 2.
     */
    public static long getHours(long millis) {
        return TimeUnit.MILLISECONDS.toHours(millis);
    }

    public static long getMinutes(long millis) {
        return TimeUnit.MILLISECONDS.toMinutes(millis);
    }

    public static long getSeconds(long millis) {
        return TimeUnit.MILLISECONDS.toSeconds(millis);
    }

    /**
     * Leading zero units are dropped. 5,000 ms gives "5", 65,000 ms gives "1:05" and 3,723,000 ms
     * gives "1:02:03". A part second left over is thrown away.
     */
    public static String getTimeString(long millis) {
        if (millis < 0) {
            return "0";
        }
        long hours = getHours(millis);
        // Whole hours are taken off first, so the minutes count only what is left inside the last
        // hour.
        millis -= TimeUnit.HOURS.toMillis(hours);
        long minutes = getMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = getSeconds(millis);

        if (hours == 0 && minutes == 0) {
            return String.format(Locale.US, "%d", seconds);
        }
        if (hours == 0) {
            return String.format(Locale.US, "%d:%02d", minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
    }
    /**
     * Under an hour, the result always has a minutes and seconds pair with two digits each. 5,000
     * ms gives "00:05" and 65,000 ms gives "01:05". Once hours are present, each part is printed
     * without padding, so 3,723,000 ms gives "1:2:3".
     */
    public static String getTimeString2(long millis) {
        if (millis < 0) {
            return "00:00";
        }
        long hours = getHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);
        long minutes = getMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = getSeconds(millis);

        if (hours == 0 && minutes == 0) {
            if(seconds>9){
                return String.format(Locale.US, "00:%d", seconds);
            }else{
                return String.format(Locale.US, "00:0%d", seconds);
            }
        }
        if (hours == 0) {
            if(minutes>9){
                if(seconds>9){
                    return String.format(Locale.US, "%d:%d", minutes, seconds);
                }else{
                    return String.format(Locale.US, "%d:0%d", minutes, seconds);
                }
            }else{
                if(seconds>9){
                    return String.format(Locale.US, "0%d:%d", minutes, seconds);
                }else{
                    return String.format(Locale.US, "0%d:0%d", minutes, seconds);
                }
            }
        }
        return String.format(Locale.US, "%d:%d:%d", hours, minutes, seconds);
    }
}
