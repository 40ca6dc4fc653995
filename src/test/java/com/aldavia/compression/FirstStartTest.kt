package com.aldavia.compression

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.aldavia.compression.dialog.AgreementDialog
import com.aldavia.compression.ui.GuideActivity
import com.aldavia.compression.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirstStartTest {

    /** Runs the main looper until the activity starts another one (the splash waits 2 s off the main thread). */
    private fun nextStarted(activity: android.app.Activity): Intent? {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun firstRunAgreesThenOpensGuide() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.findViewById<TextView>(R.id.tv_copyright).text.isNotEmpty())
        val dialog = splash.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog
        dialog.requireDialog().findViewById<TextView>(R.id.dialog_confirm).performClick()
        val next = nextStarted(splash)
        assertNotNull(next)
        assertEquals(GuideActivity::class.java.name, next!!.component!!.className)
        assertTrue(App.get().defaultMMKV.decodeBool(App.AGREEMENT_FLAG, false))
    }
}
