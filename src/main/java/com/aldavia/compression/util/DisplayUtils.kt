/*
 * Converts dp to whole pixels, rounding half up (10dp at density 2.625 gives 26), and reads screen
 * width.
 */
package com.aldavia.compression.util

import android.content.Context

object DisplayUtils {

    fun dp2px(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
