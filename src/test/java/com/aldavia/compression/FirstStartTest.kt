package com.aldavia.compression

import android.widget.TextView
import com.aldavia.compression.dialog.AgreementDialog
import com.aldavia.compression.ui.GuideActivity
import com.aldavia.compression.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirstStartTest {

    @Before
    fun setUp() = TestSupport.useLoopback()

    @After
    fun tearDown() = TestSupport.stopLoops()

    @Test
    fun firstRunAgreesThenOpensGuide() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.findViewById<TextView>(R.id.tv_copyright).text.isNotEmpty())
        val dialog = splash.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog
        dialog.requireDialog().findViewById<TextView>(R.id.dialog_confirm).performClick()
        val next = TestSupport.nextStarted(splash)
        assertNotNull(next)
        assertEquals(GuideActivity::class.java.name, next!!.component!!.className)
        assertTrue(App.get().defaultMMKV.decodeBool(App.AGREEMENT_FLAG, false))
    }
}
