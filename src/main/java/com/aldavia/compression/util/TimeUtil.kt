package com.aldavia.compression.util

import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeUtil {

    fun getTimeString(milliseconds: Long): String {
        // Any negative duration short-circuits to "00:00".
        if (milliseconds < 0) {
            return "00:00"
        }
        var timeString: String;
        val hours = com.aldavia.compression.common.utils.TimeUtil.getHours(milliseconds)
        // Each helper gets only the remainder after the larger units are taken off, so minutes and
        // seconds are counted within their hour and minute.
        val minutes = com.aldavia.compression.common.utils.TimeUtil.getMinutes(milliseconds - TimeUnit.HOURS.toMillis(hours))
        val seconds = com.aldavia.compression.common.utils.TimeUtil.getSeconds(
            milliseconds - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes)
        )
        // With no hours or minutes, the result is "00:" plus the seconds, padded to two digits.
        // For example, 5 seconds gives "00:05".
        if (hours == 0L && minutes == 0L) {
            timeString = if (seconds > 9) String.format(Locale.US, "00:%d", seconds) else String.format(
                Locale.US,
                "00:0%d",
                seconds
            )
        } else if (hours == 0L) {
            // Pads minutes and seconds independently when they are below 10. For example, 2
            // minutes and 5 seconds gives "02:05", and 12 minutes and 5 seconds gives "12:05".
            timeString = if (minutes > 9) if (seconds > 9) String.format(
                Locale.US,
                "%d:%d",
                minutes,
                seconds
            ) else String.format(
                Locale.US,
                "%d:0%d",
                minutes,
                seconds
            ) else if (seconds > 9) String.format(
                Locale.US,
                "0%d:%d",
                minutes,
                seconds
            ) else String.format(Locale.US, "0%d:0%d", minutes, seconds)
        } else {
            // Once hours are non-zero, all three values are printed as they are, with no padding.
            timeString = String.format(Locale.US, "%d:%d:%d", hours, minutes, seconds)
        }
        return timeString
    }

    fun getCopyRightTime(startYear: Int): String {
       // The end year is read from the device calendar on every call.
       return "Copyright @ "+startYear+"-"+ Calendar.getInstance().get(Calendar.YEAR)
    }

    fun getCopyRightDescription(companyName:String,startYear: Int): String {
        // Puts the company name and the fixed suffix on the first line and the year range on the
        // second.
        return companyName+" 版权所有\n"+ getCopyRightTime(startYear)
    }

    fun getXtxkCopyRigntDesc(): String{
        return getCopyRightDescription("Example Corp",2024)
    }
}
