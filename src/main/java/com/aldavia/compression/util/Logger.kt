package com.aldavia.compression.util

import android.content.Context
import android.util.Log
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.DiskLogAdapter
import com.orhanobut.logger.Logger as OLogger

/** Logcat until init; then logcat plus a CSV log file on shared storage (orhanobut logger). */
object Logger {

    /**
     * d reads the flag without the lock that init and release take, so it must be volatile.
     */
    @Volatile
    private var fileLog = false

    fun d(tag: String, msg: String) {
        if (fileLog) OLogger.t(tag).d(msg) else Log.d(tag, msg)
    }

    /** Call once all-files access is granted: the file goes to <shared storage>/logger. */
    @Synchronized
    fun init(context: Context) {
        // A second init is a no-op, so the disk adapter is never added twice.
        if (fileLog) return
        // Drops any adapters added earlier, so each line goes once to logcat and once to disk.
        OLogger.clearLogAdapters()
        OLogger.addLogAdapter(AndroidLogAdapter())
        OLogger.addLogAdapter(DiskLogAdapter())
        fileLog = true
    }

    @Synchronized
    fun release() {
        fileLog = false
        OLogger.clearLogAdapters()
    }
}
