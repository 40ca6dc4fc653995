/*
 * Throttles toasts app-wide. The object keeps the last shown toast and the time it was shown, and
 * both methods share that state.
 */
package com.aldavia.compression.util

import android.content.Context
import android.widget.Toast

object ToastUtils {


    /**
     * Shared by show and showLong, so a call to either one suppresses the other within the
     * interval. It starts at 0, so the first call always passes.
     */
    private var lastToastTime: Long = 0
    private var toast: Toast? = null

    fun show(context: Context, message: String, minInterval: Long = 2000) {
        val currentTime = System.currentTimeMillis()
        // Calls inside the interval are dropped, not queued. With the default of 2000 ms, a call
        // made 1500 ms after the last shown toast does nothing.
        if (currentTime - lastToastTime < minInterval) {
            return
        }

        // Cancels the previous toast so the new message replaces it instead of waiting behind it.
        toast?.cancel()
        // The application context is used so that the stored toast does not hold on to an
        // Activity.
        toast = Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).apply {
            show()
        }
        lastToastTime = currentTime
    }

    fun showLong(context: Context, message: String, minInterval: Long = 2000) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastToastTime < minInterval) {
            return
        }

        toast?.cancel()
        toast = Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG).apply {
            show()
        }
        lastToastTime = currentTime
    }
}
