package com.aldavia.compression

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.aldavia.compression.ui.NewCompressFragment
import com.aldavia.compression.util.WifiReconnectHelper
import org.robolectric.Shadows.shadowOf

/** What the tests share: settings that point the app at the stand-ins on loopback, and looper helpers. */
object TestSupport {
    const val BOX_IP = "127.0.0.2"
    const val UPDATE_URL = "http://127.0.0.1:18002/"

    /** Points every address setting at this machine; call first in each test. */
    fun useLoopback() {
        App.get().defaultMMKV.encode("box_ip", BOX_IP)
        App.get().defaultMMKV.encode("update_url", UPDATE_URL)
    }

    /** Ends what outlives a test's application: the Wi-Fi and heartbeat loops, the app's singletons, the box flag and the store. */
    fun stopLoops() {
        WifiReconnectHelper.getInstances(App.get()).apply {
            checkJob?.cancel()
            heartJob?.cancel()
        }
        for (c in listOf(WifiReconnectHelper::class.java, NewCompressFragment::class.java))
            // Clears each class's static instance so the next test builds fresh singletons.
            c.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        App.connectBox = false
        App.boxStore?.close()
        // Nulled after closing so the next test opens a new store instead of reusing the closed
        // one.
        App.boxStore = null
    }

    /** Idles the main looper until [done] gives a value, for work that finishes on other threads. */
    fun <T> waitFor(seconds: Int = 10, done: () -> T?): T? {
        // Ten rounds per second of idling and a 100 ms sleep: waitFor(2) tries 20 times. A done
        // that never gives a value just idles the whole time and returns null.
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    fun nextStarted(activity: Activity, seconds: Int = 6): Intent? =
        waitFor(seconds) { shadowOf(activity).nextStartedActivity }
}
