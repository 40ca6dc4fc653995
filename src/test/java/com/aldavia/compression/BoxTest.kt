/*
 * Robolectric tests drive the app's screens and WifiReconnectHelper against a BoxServer at
 * TestSupport.BOX_IP and an UpdateServer on port 18002, which serves files written into a temp
 * folder. setUp resets the process-wide helper and App.connectBox and holds back the heartbeat.
 * foreground() releases it, and tearDown stops the helper only if foreground ran. Tests set shared
 * static state directly (App.connectBox, Build.VERSION.SDK_INT, NetworkUtil's private fields).
 * They wait on background work with TestSupport.waitFor, which is polled until its block returns a
 * non-null value.
 */
package com.aldavia.compression

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import com.aldavia.compression.db.ObjectBoxHelper
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.dialog.BoxUpdateDialog
import com.aldavia.compression.dialog.LoadIngDialog
import com.aldavia.compression.dialog.WifiOpenTipDialog
import com.aldavia.compression.service.Elevator
import com.aldavia.compression.service.step.PushStreamStep
import com.aldavia.compression.service.step.ShardStep
import com.aldavia.compression.ui.BoxActivity
import com.aldavia.compression.ui.ConfigActivity
import com.aldavia.compression.ui.GuideActivity
import com.aldavia.compression.util.BoxClient
import com.aldavia.compression.util.NetworkUtil
import com.aldavia.compression.util.WifiReconnectHelper
import com.alibaba.fastjson.JSON
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.time.Duration
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import standin.BoxServer
import standin.UpdateServer

/** J2 (connecting to the box), J8 (me page and app update), J9 (box page), J10 (settings). */
@RunWith(RobolectricTestRunner::class)
class BoxTest {
    /**
     * A getter, not a stored value, so it follows whichever application the current test runs
     * with.
     */
    private val app get() = App.get()
    /**
     * Read anew on each use: after setUp clears the instance field, the first read creates a
     * helper bound to this test's application.
     */
    private val helper get() = WifiReconnectHelper.getInstances(app)
    /**
     * JUnit builds a new test object per test method, so each test gets its own folder, which the
     * UpdateServer serves.
     */
    private val folder: File = Files.createTempDirectory("update").toFile()
    private lateinit var box: BoxServer
    private lateinit var updates: UpdateServer
    /**
     * Set by foreground(), so tearDown stops only a helper that was started.
     */
    private var started = false

    @Before
    fun setUp() {
        TestSupport.useLoopback()
        // Environment lookups need an external directory, and the Downloads folder is created here
        // because firmware is saved into it.
        ShadowEnvironment.addExternalDir("sdcard")
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs()
        app.setOnceStartService(true) // no media server or permission page here
        // Each test starts off the box network; a test either sets the flag itself or waits for
        // the heartbeat to set it.
        App.connectBox = false
        // The helper is process-wide: bind a fresh one to this test's application (an earlier one's scope is cancelled).
        WifiReconnectHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        helper.isConnnecting = true // holds the box heartbeat until a test starts it
        // Tests that stop and restart the box reassign this field, so tearDown stops the latest
        // server.
        box = BoxServer(TestSupport.BOX_IP).start()
        updates = UpdateServer(18002, folder).start()
    }

    @After
    fun tearDown() {
        if (started) helper.onStop(ProcessLifecycleOwner.get())
        TestSupport.stopLoops()
        box.stop()
        updates.stop()
    }

    /** The app comes to the foreground, as ProcessLifecycleOwner reports it: Wi-Fi watch and heartbeat. */
    private fun foreground() {
        // The hold from setUp is released before onStart, or the heartbeat it starts would stay
        // held back.
        helper.isConnnecting = false
        helper.onStart(ProcessLifecycleOwner.get())
        started = true
    }

    /** The phone's Wi-Fi switch, with the broadcast Android sends. */
    private fun wifi(on: Boolean) {
        // The switch is set directly; the broadcast is what tells the helper's receiver.
        helper.wifiManager.isWifiEnabled = on
        app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE,
            if (on) WifiManager.WIFI_STATE_ENABLED else WifiManager.WIFI_STATE_DISABLED))
        // takeIf yields null until isWifiOpen matches the requested state, so waitFor keeps
        // polling until the helper has seen the change.
        TestSupport.waitFor(1) { helper.isWifiOpen.takeIf { it == on } }
    }

    /** The phone is on a network that reaches the internet (the update server). */
    private fun internet() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Both capabilities are set because NetworkUtil.isNetworkAvailable needs INTERNET and
        // VALIDATED together; without them the update checks see no internet.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    /**
     * Writes the config.json the UpdateServer hands out; offer(versionCode = 15) advertises
     * versionName "1.0.15", and the default boxVersion "1.0-1" matches what the box reports in
     * checkBoxUpdate("1.0-1").
     */
    private fun offer(versionCode: Int = 1, appFile: String = "", boxVersion: String = "1.0-1", boxFile: String = "") =
        File(folder, "config.json").writeText(JSON.toJSONString(mapOf("versionCode" to versionCode, "versionName" to "1.0.$versionCode",
            "desc" to "", "appFile" to appFile, "upgrade" to false, "boxDesc" to "", "boxFile" to boxFile, "boxVersion" to boxVersion)))

    /**
     * Waits for the newest dialog that is showing and clicks its confirm button; the !! fails the
     * test if none appears.
     */
    private fun confirmLatestDialog() =
        TestSupport.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!.findViewById<View>(R.id.dialog_confirm).performClick()

    /**
     * Reads a toast's text whether it uses a custom TextView view or plain text.
     */
    private fun toast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()

    /**
     * Each task gets a random uuid and is stored through ObjectBoxHelper so that the helper and
     * pages, which query the store, see it; the tests use 0 for waiting, 2 for running and 8 for
     * done.
     */
    private fun task(status: Int, more: TaskInfo.() -> Unit = {}) = TaskInfo().apply {
        uuid = UUID.randomUUID().toString(); fileName = "a.mp4"; createTime = System.currentTimeMillis(); this.status = status
        more()
        ObjectBoxHelper.addData(this, TaskInfo::class.java)
    }

    @Test
    fun guideConnectsToTheBox() {
        // Location permission and the write-settings app-op are allowed before the guide opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        box.stop() // out of reach until the phone joins its network
        foreground()
        // With Wi-Fi off, the first connect click shows the tip dialog instead of requesting the
        // box network.
        wifi(false)
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        guide.findViewById<View>(R.id.connect_button).performClick()
        val tip = TestSupport.waitFor { guide.supportFragmentManager.findFragmentByTag("tip") as? WifiOpenTipDialog }!!
        tip.requireDialog().findViewById<View>(R.id.dialog_confirm).performClick()
        // Confirming the tip opens the system Wi-Fi settings.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, TestSupport.nextStarted(guide)!!.action)

        wifi(true)
        // With Wi-Fi on, the same button requests the box network, and the assertion below checks
        // that the helper's callback was registered for it.
        guide.findViewById<View>(R.id.connect_button).performClick()
        // The phone: the box network the app asked for becomes available.
        val cm = helper.mApp.getSystemService(ConnectivityManager::class.java)
        assertTrue(shadowOf(cm).networkCallbacks.contains(helper.networkCallback))
        // The box is started before the network is reported, so the heartbeat that follows can
        // reach it.
        box = BoxServer(TestSupport.BOX_IP).start()
        // The test plays the system: it invokes the helper's callback directly with a shadow
        // network.
        helper.networkCallback.onAvailable(ShadowNetwork.newInstance(101))
        assertEquals(MainActivity::class.java.name, TestSupport.nextStarted(guide)!!.component!!.className)
        // The heartbeat, not the callback, sets connectBox, so the test waits up to 8 for it.
        assertEquals(true, TestSupport.waitFor(8) { App.connectBox.takeIf { it } })
    }

    @Test
    fun belowQTheHeartbeatGoesOnAfterTheConnectRequest() {
        box.stop() // out of reach until the phone joins its network
        foreground()
        wifi(true)
        // A phone below Android Q (only SDK 35 is at hand): the request goes through WifiManager, no callback follows.
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is forced only around connectBoxWifi and restored in finally, so later tests see
        // the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            // The callbacks do nothing; only App.connectBox is checked.
            helper.connectBoxWifi(object : WifiReconnectHelper.CallBack {
                override fun onSuccess() {}
                override fun onFail() {}
                override fun onStart() {}
                override fun toOpenWifi() {}
            })
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // The box appears only after the request, and no onAvailable is sent, so the connection
        // must come from the heartbeat continuing.
        box = BoxServer(TestSupport.BOX_IP).start()
        assertEquals(true, TestSupport.waitFor(8) { App.connectBox.takeIf { it } })
    }

    @Test
    fun linkDropFailsUnfinishedTasks() {
        val waiting = task(0)
        val done = task(8)
        foreground()
        // The link must be up before its loss can be observed.
        assertEquals(true, TestSupport.waitFor(8) { App.connectBox.takeIf { it } })
        box.stop() // the box's network is gone
        // takeIf returns the false value itself, which is non-null, so waiting ends as soon as the
        // flag drops.
        assertEquals(false, TestSupport.waitFor(8) { App.connectBox.takeIf { !it } })
        // The unfinished task goes from 0 to 6, while the done task below keeps its 8.
        assertEquals(6, ObjectBoxHelper.getDataByUuid(waiting.uuid).first().status)
        assertEquals(8, ObjectBoxHelper.getDataByUuid(done.uuid).first().status)
    }

    @Test
    fun wifiDropsAfterAnIdleMinuteAndOnceTasksFinish() {
        foreground()
        wifi(true)
        // Message 1 on this handler is the pending Wi-Fi drop.
        val handler = helper.mHandler!!
        val main = shadowOf(Looper.getMainLooper())
        fun armed() = TestSupport.waitFor(8) { handler.hasMessages(1).takeIf { it } } == true
        fun dropped(): Boolean {
            assertTrue(armed())
            // Moving the main looper's clock 61 seconds ahead runs the drop that was scheduled a
            // minute out.
            main.idleFor(Duration.ofSeconds(61))
            // The drop is judged by the toast it shows.
            return toast() == "检测到暂无压缩任务,已为您断开WI-FI连接"
        }
        assertTrue(dropped())

        // The old toast is cleared so the second dropped() reads a fresh one.
        ShadowToast.reset()
        assertTrue(armed())
        val running = task(2) // unfinished, and no scheduler left by an earlier test starts it
        // A block that returns null makes waitFor simply wait its full time, giving the helper a
        // pass that sees the running task.
        TestSupport.waitFor(3) { null } // a pass sees the task: the pending drop is cancelled while it runs
        assertFalse(handler.hasMessages(1))
        // Marking the task done lets the idle drop be armed again.
        running.status = 8
        ObjectBoxHelper.updateStatusData(running, TaskInfo::class.java)
        assertTrue(dropped())
    }

    @Test
    fun configShowsAndSavesWhatTheStepsRead() {
        // No box answers at this address, so the screen shows the stored value without contacting
        // one.
        app.defaultMMKV.encode("box_ip", "127.0.0.9") // no box there
        val screen = Robolectric.buildActivity(ConfigActivity::class.java).setup().get()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        // These are the values shown when nothing has been saved yet, such as a bitrate of 400.
        assertEquals("当前值：400", text(R.id.tv_bitrate_current))
        assertEquals("127.0.0.9", text(R.id.tv_box_current))
        assertEquals("关闭", text(R.id.tv_ratio_type_num)) // what the steps take for an unset key
        // Each field gets a new value, and the box IP is switched to where the BoxServer listens.
        mapOf(R.id.tv_bitrate_image to "800", R.id.tv_acodectype_image to "50", R.id.tv_encodetype_image to "0",
            R.id.tv_maxquality_image to "30", R.id.tv_minquality_image to "28", R.id.tv_box_ip to TestSupport.BOX_IP,
            R.id.tv_ratio_type_num_input to "1", R.id.tv_select_all_input to "1")
            .forEach { (id, v) -> screen.findViewById<EditText>(id).setText(v) }
        screen.findViewById<View>(R.id.save_button).performClick()
        // A new screen reads back what save persisted.
        val again = Robolectric.buildActivity(ConfigActivity::class.java).setup().get()
        assertEquals("当前值：800", again.findViewById<TextView>(R.id.tv_bitrate_current).text.toString())
        assertEquals("开启", again.findViewById<TextView>(R.id.tv_select_all_num).text.toString())

        // The box client (slice count) and the push step ask the box the screen named, with its values.
        assertEquals(BoxServer.MAX_LOAD, BoxClient.freeChannels())
        app.localIp = "127.0.0.1"
        val src = File(app.cacheDir, "a.mp4").apply { writeText("x") }
        val task = task(2) { filePath = src.path; videoConfigModel = 2 } // custom mode: the stored settings
        val step = PushStreamStep(task)
        File(step.hcCacheFilePath).mkdirs()
        // One slice is written into the step's config so the push step has something to send.
        step.updateConfigFile(listOf(ShardStep.SliceConfig(1, src.path, File(step.hcCacheFilePath, "a.mp4").path)))
        // doWork blocks, so it runs on its own thread while the test watches the box.
        val run = Thread { Elevator(task).apply { setState(step) }.doWork() }.apply { start() }
        val param = TestSupport.waitFor { box.transcodes.firstOrNull() }!!.getJSONObject("transcodeparam")
        // The box receives the saved values; the acodectype field's 50 arrives as gopsize.
        assertEquals(listOf(800, 50, 0, 30, 28), listOf("bitrate", "gopsize", "encodetype", "maxquality", "minquality").map { param.getIntValue(it) })
        // Joining lets the step finish before tearDown stops the box.
        run.join(40_000)
    }

    @Test
    fun meShowsVersionAndDownloadsANewerApp() {
        internet()
        // Version 14 equals the installed one, so the check reports no update and nothing is
        // downloaded.
        offer(versionCode = 14) // the installed version: no update
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.meFragment).performClick()
        // Gives the me tab a moment to bind before its texts are read.
        TestSupport.waitFor(1) { null }
        assertEquals("版本：v1.1.2", main.findViewById<TextView>(R.id.tv_version_name).text.toString())
        assertTrue(main.findViewById<TextView>(R.id.tv_copyright).text.contains("Example Corp"))
        main.findViewById<View>(R.id.tv_check_update).performClick()
        assertEquals("当前已经是最新版本...", TestSupport.waitFor { toast() })
        val apk = File(app.externalCacheDir ?: app.cacheDir, "appupdate.apk")
        assertFalse(apk.exists())

        offer(versionCode = 15, appFile = "app-15.apk")
        File(folder, "app-15.apk").writeText("apk 15")
        // On the box network, the update first asks to leave it, so a confirm dialog comes before
        // the download.
        App.connectBox = true // on the box Wi-Fi: the app asks before leaving it
        main.findViewById<View>(R.id.tv_check_update).performClick()
        confirmLatestDialog()
        // Waits until the APK has content, then checks that it is the served file.
        assertEquals("apk 15", TestSupport.waitFor { apk.takeIf { it.length() > 0 }?.readText() })
    }

    @Test
    fun networkChangeMarksTheMeTabWhenAnUpdateIsOffered() {
        offer(versionCode = 15)
        // NetworkUtil outlives a test's application: it registers anew with this phone, and earlier pages' listeners go.
        NetworkUtil::class.java.getDeclaredField("registered").apply { isAccessible = true }.set(NetworkUtil.get(), false)
        (NetworkUtil::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(NetworkUtil.get()) as MutableList<*>).clear()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val network = cm.activeNetwork!!
        // onLost runs on a separate, joined thread, so listeners are called off the main thread as
        // on a phone.
        Thread { shadowOf(cm).networkCallbacks.forEach { it.onLost(network) } }.apply { start(); join() } // the phone's network thread
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Waits for the badge to appear on the me tab.
        assertEquals(2, TestSupport.waitFor { tabs.getBadge(R.id.meFragment)?.number })
    }

    /** Opens the box page on the box network, waits for the box's [installed] version and checks for an update. */
    private fun checkBoxUpdate(installed: String): BoxActivity {
        App.connectBox = true
        val page = Robolectric.buildActivity(BoxActivity::class.java).setup().get()
        val version = page.findViewById<TextView>(R.id.tv_version_name)
        // The page fetches the version in the background, so the test waits for the expected text.
        assertEquals(installed, TestSupport.waitFor { version.text.toString().takeIf { it == installed } })
        page.findViewById<View>(R.id.check_update).performClick()
        confirmLatestDialog() // WifiTipDialog: leave the box network to reach the update server
        // Once the phone has left for the update server, the box is unreachable.
        App.connectBox = false // the heartbeat no longer reaches the box
        return page
    }

    /** The box update dialog, the trip to the Wi-Fi settings and back onto the box network, then upload and reboot. */
    private fun rejoinAndUpgrade(page: BoxActivity, firmware: ByteArray) {
        val dialog = TestSupport.waitFor { ShadowDialog.getLatestDialog() as? BoxUpdateDialog }!!
        dialog.findViewById<View>(R.id.dialog_confirm)!!.performClick()
        // The update dialog opens the Wi-Fi settings for a result; the page resumes when that
        // result comes back.
        val settings = TestSupport.waitFor { shadowOf(page).nextStartedActivityForResult }!!
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.intent.action)
        App.connectBox = true // the user joined the box network again
        // The result arrives after connectBox is set, so the page finds itself back on the box
        // network and uploads.
        shadowOf(page).receiveResult(settings.intent, Activity.RESULT_OK, null)
        // One reboot, the uploaded bytes and the completion toast together show a full upgrade.
        assertEquals(1, TestSupport.waitFor { box.reboots.takeIf { it > 0 } })
        assertArrayEquals(firmware, box.firmware.readBytes())
        assertEquals("固件更新完成", TestSupport.waitFor { toast()?.takeIf { it == "固件更新完成" } })
    }

    @Test
    fun boxPageShowsFirmwareAndUpgradesTheBox() {
        internet()
        // Bytes repeat every 256 because toByte wraps: index 300 holds 44.
        val firmware = ByteArray(20000) { it.toByte() }
        File(folder, "fw-1.1.bin").writeBytes(firmware)
        offer(boxVersion = "1.1-2", boxFile = "fw-1.1.bin")
        val page = checkBoxUpdate("1.0-1")
        rejoinAndUpgrade(page, firmware)
        // After the upgrade the page shows the offered version.
        assertEquals("1.1-2", page.findViewById<TextView>(R.id.tv_version_name).text.toString())
    }

    @Test
    fun boxPageReadsAVersionSentWithoutLengthAndTakesANewerOneByNumber() {
        internet()
        box.stop() // this box's web server answers chunked, without a length
        // The JDK HttpServer sends a chunked body with no Content-Length when the length passed is
        // 0.
        val web = HttpServer.create(InetSocketAddress(TestSupport.BOX_IP, 8080), 0).apply {
            createContext("/version") { ex -> ex.sendResponseHeaders(200, 0); ex.responseBody.use { it.write("{\"version\":\"1.9-1\"}".toByteArray()) } }
            start()
        }
        try {
            File(folder, "fw-1.10.bin").writeBytes(ByteArray(3000) { 5 })
            // Compared as numbers 10 is newer than 9, although the string "1.10-1" sorts before
            // "1.9-1".
            offer(boxVersion = "1.10-1", boxFile = "fw-1.10.bin")
            val page = checkBoxUpdate("1.9-1")
            assertEquals("软件包准备完成", TestSupport.waitFor {
                page.findViewById<TextView>(R.id.tv_box_file_status).text.toString().takeIf { it == "软件包准备完成" } })
        } finally {
            web.stop(0)
        }
    }

    @Test
    fun boxPageGoesOnAfterAFailedDownloadAndAFailedUpload() {
        internet()
        // Nothing named fw-1.2.bin is on the server yet, so the first download fails.
        offer(boxVersion = "1.2-1", boxFile = "fw-1.2.bin") // not on the server yet
        val page = Robolectric.buildActivity(BoxActivity::class.java).setup().get()
        val switch = page.findViewById<View>(R.id.off_on)
        switch.performClick()
        // Waits out the failed download before the file is provided.
        TestSupport.waitFor(2) { null } // the download fails
        File(folder, "fw-1.2.bin").writeBytes(ByteArray(5000) { 7 })
        switch.performClick()
        // Turning the switch off and on again starts a new download, which now finds the file.
        switch.performClick() // off and on again: this time it downloads
        assertEquals("软件包准备完成", TestSupport.waitFor {
            page.findViewById<TextView>(R.id.tv_box_file_status).text.toString().takeIf { it == "软件包准备完成" } })

        // With the box stopped, the upload after the settings trip has nothing to reach.
        box.stop() // the upload cannot reach the box
        TestSupport.waitFor { ShadowDialog.getLatestDialog() as? BoxUpdateDialog }!!.findViewById<View>(R.id.dialog_confirm)!!.performClick()
        val settings = TestSupport.waitFor { shadowOf(page).nextStartedActivityForResult }!!
        App.connectBox = true
        shadowOf(page).receiveResult(settings.intent, Activity.RESULT_OK, null)
        // The loading dialog closes even though the upload failed.
        assertTrue(TestSupport.waitFor { (ShadowDialog.getLatestDialog() as? LoadIngDialog)?.takeIf { !it.isShowing } } != null)
        // No reboot was sent after the failed upload.
        assertEquals(0, box.reboots)
    }

    @Test
    fun boxSwitchDownloadsFirmwareThenReboots() {
        internet()
        val firmware = ByteArray(5000) { 7 }
        File(folder, "fw-1.2.bin").writeBytes(firmware)
        offer(boxVersion = "1.2-1", boxFile = "fw-1.2.bin")
        val page = Robolectric.buildActivity(BoxActivity::class.java).setup().get()
        page.findViewById<View>(R.id.off_on).performClick()
        // The firmware is saved under the public Downloads folder under its served name.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "fw-1.2.bin")
        assertEquals("软件包准备完成", TestSupport.waitFor {
            page.findViewById<TextView>(R.id.tv_box_file_status).text.toString().takeIf { it == "软件包准备完成" } })
        assertArrayEquals(firmware, saved.readBytes())
        // The same upload path as the first box test, but starting from the switch's download.
        rejoinAndUpgrade(page, firmware)
    }
}
