/*
 * Drives the app's first and later starts under Robolectric. On a first run the splash screen
 * shows an agreement dialog, and its confirm or cancel decides whether the guide opens and what
 * agreement flag MMKV keeps. With the flag already set, the splash skips the dialog, hands over to
 * the main screen, and that screen's bottom navigation switches among three fragments. A separate
 * test checks that the web page activity answers a cancelled file chooser with null and drops its
 * stored callback. TestSupport sets up loopback networking before each test and stops its loops
 * after it.
 */
package com.aldavia.compression

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import com.aldavia.compression.dialog.AgreementDialog
import com.aldavia.compression.ui.GuideActivity
import com.aldavia.compression.ui.HomeFragment
import com.aldavia.compression.ui.MeFragment
import com.aldavia.compression.ui.NewCompressFragment
import com.aldavia.compression.ui.SplashActivity
import com.aldavia.compression.ui.WebViewActivity
import com.aldavia.compression.util.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class FirstStartTest {

    @Before
    fun setUp() = TestSupport.useLoopback()

    @After
    fun tearDown() = TestSupport.stopLoops()

    /**
     * The splash commits the dialog under the tag "agreement". If it is absent, the cast throws
     * instead of returning null, so call this only where the dialog must be showing.
     */
    private fun agreement(splash: SplashActivity) =
        splash.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog

    @Test
    fun firstRunAgreesThenOpensGuide() {
        // setup() runs create, start, resume and makes the activity visible, so the dialog is
        // already committed when the test reads it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.findViewById<TextView>(R.id.tv_copyright).text.isNotEmpty())
        val dialog = agreement(splash)
        // The privacy link in the text opens the privacy page.
        val text = dialog.requireDialog().findViewById<TextView>(R.id.tv_dialog_content)
        (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(text) }
        // Clicking the one clickable span starts an activity. nextStartedActivity pops that
        // Intent, and a real WebViewActivity is built from it to read what its WebView loaded.
        // single() fails if the text holds no clickable span or several.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        assertEquals("http://privacy.example:8002/d2-1/private/",
            shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        dialog.requireDialog().findViewById<TextView>(R.id.dialog_confirm).performClick()
        // nextStarted can return null, as the decline test relies on, so the assertion below is
        // what proves that confirm started something.
        val next = TestSupport.nextStarted(splash)
        assertNotNull(next)
        assertEquals(GuideActivity::class.java.name, next!!.component!!.className)
        // With false as the default, this passes only if confirm actually stored true.
        assertTrue(App.get().defaultMMKV.decodeBool(App.AGREEMENT_FLAG, false))
    }

    @Test
    fun declineFinishesWithoutOpeningAnything() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        agreement(splash).requireDialog().findViewById<TextView>(R.id.dialog_cancel).performClick()
        assertTrue(splash.isFinishing)
        assertNull(TestSupport.nextStarted(splash, 3))
        // The default here is true, so this passes only if cancel explicitly stored false. A
        // missing key would read as true.
        assertFalse(App.get().defaultMMKV.decodeBool(App.AGREEMENT_FLAG, true))
    }

    @Test
    fun secondStartGoesStraightToMainAndItsTabs() {
        // Both flags are written before the splash starts, so it opens no dialog and goes to
        // MainActivity rather than the guide, as the assertions below show.
        App.get().defaultMMKV.encode(App.AGREEMENT_FLAG, true)
        App.get().defaultMMKV.encode(App.INSTALL_FLAG, false)
        // All-files access not given: MainActivity only asks, and starts no media server here.
        ShadowEnvironment.addExternalDir("sdcard")
        val app = App.get()
        // MODE_DEFAULT, unlike the MODE_ALLOWED the other tests set, leaves all-files access
        // ungranted.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_DEFAULT)
        // The controller is kept so the splash can be paused, stopped and destroyed after the main
        // screen exists.
        val splashRun = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = splashRun.get()
        assertNull(splash.supportFragmentManager.findFragmentByTag("agreement"))
        val next = TestSupport.nextStarted(splash)!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The finished splash goes after the main screen started; the stack keeps the main screen.
        splashRun.pause().stop().destroy()
        assertSame(main, ActivityStackManager.instance.peek())
        assertFalse(splash in ActivityStackManager.instance)
        val nav = main.findViewById<View>(R.id.bottomNavigationView)
        for ((tab, page) in listOf(R.id.homeFragment to HomeFragment::class.java,
            R.id.compressFragment to NewCompressFragment::class.java, R.id.meFragment to MeFragment::class.java)) {
            nav.findViewById<View>(tab).performClick()
            // The block always yields null, so the call only waits out its limit of 1 and lets the
            // tab switch settle.
            TestSupport.waitFor(1) { null }
            // single fails if two fragments are visible at once, so each step also proves the
            // previous tab was hidden.
            assertEquals(page, main.supportFragmentManager.fragments.single { it.isVisible }.javaClass)
        }
    }

    @Test
    fun privacyPageAnswersACancelledFileChooserSoItCanOpenAgain() {
        val page = Robolectric.buildActivity(WebViewActivity::class.java, Intent().putExtra("url", "http://privacy.example:8002/d2-1/private/")).setup().get()
        val web = page.findViewById<WebView>(R.id.webview)
        val answers = mutableListOf<Array<Uri>?>()
        // Only the members the chrome client may read are given. createIntent supplies the chooser
        // Intent it starts.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("*/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
        }
        // The lambda records every value the page hands back. A true return means the client kept
        // the callback.
        assertTrue(shadowOf(web).webChromeClient.onShowFileChooser(web, { answers.add(it) }, params))
        val chooser = shadowOf(page).nextStartedActivityForResult
        // A cancel delivers no data, so the page must call the callback once with null and clear
        // mFilePathCallback. The two checks below cover both.
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf<Array<Uri>?>(null), answers)
        assertNull(page.mFilePathCallback)
    }
}
