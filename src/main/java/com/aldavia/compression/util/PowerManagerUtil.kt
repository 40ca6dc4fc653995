package com.aldavia.compression.util

import android.content.Context
import android.os.PowerManager

/** Turns the screen on for long compressions. */
class PowerManagerUtil private constructor() {

    private var wakeLock: PowerManager.WakeLock? = null

    /** Wakes the screen and keeps it bright for up to ten minutes. */
    @Suppress("DEPRECATION")
    fun wakeUpScreen(context: Context) {
        val pm = context.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Releasing the earlier lock first means repeated calls hold one lock, not several.
        wakeLock?.takeIf { it.isHeld }?.release()
        wakeLock = pm.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            "compression:wakeUpScreen"
        ).apply { acquire(10 * 60 * 1000L) }
    }

    companion object {
        private val sInstance by lazy { PowerManagerUtil() }

        /**
         * Created lazily on first call; it never returns null.
         */
        fun getInstance(): PowerManagerUtil? = sInstance
    }
}
