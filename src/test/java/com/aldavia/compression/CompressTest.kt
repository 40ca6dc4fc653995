package com.aldavia.compression

import android.app.AppOpsManager
import android.net.wifi.WifiManager
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.aldavia.compression.db.ObjectBoxHelper
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.ui.NewCompressFragment
import com.aldavia.compression.util.NetworkUtil
import com.aldavia.compression.util.WifiReconnectHelper
import java.io.File
import java.net.InetAddress
import java.util.UUID
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowWifiInfo
import standin.BoxServer

/** J5: the compress tab starts the waiting tasks; the step pipeline compresses them through the box or locally. */
@RunWith(RobolectricTestRunner::class)
class CompressTest {
    /**
     * A getter, not a stored value: Robolectric gives each test its own application, so App.get()
     * is read afresh.
     */
    private val app get() = App.get()
    private var main: ActivityController<MainActivity>? = null
    private var box: BoxServer? = null

    @Before
    fun setUp() {
        TestSupport.useLoopback()
        // This must run before the app's code first asks for WorkManager. The synchronous executor
        // runs each worker on the thread that enqueues it.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        ShadowEnvironment.addExternalDir("sdcard")
        // With all-files access allowed, MainActivity starts its media server instead of only
        // asking for access.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // The phone on the box Wi-Fi, at 127.0.0.1; read as SplashActivity reads it.
        val wifi = ShadowWifiInfo.newInstance().also { shadowOf(it).setInetAddress(InetAddress.getByName("127.0.0.1")) }
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(wifi)
        // This is read only after the Wi-Fi info above is set; read earlier, the address would not
        // be 127.0.0.1.
        app.localIp = NetworkUtil.get().refreshIpAddress()
        // The helper is process-wide: bind a fresh one to this test's application.
        WifiReconnectHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        main?.pause()?.stop()?.destroy()
        // This undoes the heartbeat's onStart, and is also called by tests that never started it.
        WifiReconnectHelper.getInstances(app).onStop(ProcessLifecycleOwner.get())
        box?.stop()
        TestSupport.stopLoops()
    }

    /** A clip of [seconds] s made with ffmpeg, stored as a waiting task the way the picker and config screens store it. */
    private fun task(name: String, seconds: Int, init: TaskInfo.() -> Unit = {}) = TaskInfo().apply {
        val src = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "$name.mp4")
        src.parentFile!!.mkdirs()
        // The lavfi source runs at 25 fps, so videoFrames is seconds times 25: an 8 s clip gives
        // 200. waitFor holds until the file is written, before its length is read.
        ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc2=d=$seconds:s=160x120:r=25",
            "-f", "lavfi", "-i", "sine=d=$seconds", "-c:v", "libx264", "-b:v", "800k", "-c:a", "aac", src.path)
            .redirectErrorStream(true).start().waitFor()
        val out = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "xtxk/compress")
        out.mkdirs()
        // Each task gets a fresh uuid, which also names the task's unique work.
        uuid = UUID.randomUUID().toString()
        fileName = src.name; filePath = src.path; fileSize = src.length()
        hcFileName = "${name}_hc.mp4"; hcFilePath = File(out, hcFileName).path
        duration = seconds; videoWidth = 160; videoHeight = 120; videoFrames = seconds * 25
        videoBitrate = 800_000; videoCodecType = "h264"; codecType = "aac"
        createTime = System.currentTimeMillis()
        // This runs after the defaults, so a test can override any of them before the task is
        // stored.
        init()
        ObjectBoxHelper.addData(this, TaskInfo::class.java)
    }

    private fun stored(t: TaskInfo) = ObjectBoxHelper.getDataByUuid(t.uuid).first()

    /** Starts the main screen; returns once its start-up (media server, reset of unfinished tasks) is done. */
    private fun start(): MainActivity {
        // A task deleted earlier: the start-up clears it after resetting the unfinished ones.
        val deleted = TaskInfo().apply { uuid = "deleted"; status = -1 }
        ObjectBoxHelper.addData(deleted, TaskInfo::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { main = it }.setup().get()
        // takeIf turns false into null, so only a true result ends the wait.
        assertNotNull(TestSupport.waitFor { ObjectBoxHelper.getDataByUuid(deleted.uuid).isEmpty().takeIf { it } })
        return activity
    }

    /**
     * This gives null when ffprobe is missing or prints no number; the caller's !! then fails the
     * test.
     */
    private fun probeSeconds(f: File): Double? = runCatching {
        val p = ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", f.path).start()
        // The output is read to the end before waitFor, so a full pipe cannot hold the process.
        p.inputStream.bufferedReader().readText().trim().toDouble().also { p.waitFor() }
    }.getOrNull()

    private fun compressTab(activity: MainActivity): NewCompressFragment {
        activity.findViewById<View>(R.id.compressFragment).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag(MainActivity.COMPRESS_TAG) as NewCompressFragment
    }

    private fun messageThreads() = Thread.getAllStackTraces().keys.filter { it.name == "pushStreamStepMsgThread" }

    @Test
    fun waitingTasksAreCompressedThroughTheBoxAndLocally() {
        // The box is started before the main screen, so it answers from the first contact.
        box = BoxServer(TestSupport.BOX_IP).start()
        val activity = start()
        val earlierThreads = messageThreads()
        // The app in the foreground, as ProcessLifecycleOwner reports it: the box heartbeat connects.
        WifiReconnectHelper.getInstances(app).onStart(ProcessLifecycleOwner.get())
        val viaBox = task("box", 8)
        val local = task("local", 7) { videoConfigModel = 2; processType = 2; maxQp = 5 } // high multiplier
        activity.findViewById<View>(R.id.compressFragment).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The progress text must start with a digit from 1 to 9, so a 0% reading does not count.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)

        // While the box transcodes, the list shows the running task's progress and time left.
        val progress = TestSupport.waitFor(30) {
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.video_comporess_time) }
                .map { it.text.toString() }.firstOrNull { Regex("""[1-9][\d.]*%/约\d+秒""").matches(it) }
        }
        assertNotNull(progress)
        // Only the box task has reached the box; the local one never does, as the later check
        // shows.
        assertEquals(1, box!!.transcodes.size)
        assertNotNull(TestSupport.waitFor(60) { stored(local).takeIf { it.status == 8 } })

        for (t in listOf(viaBox, local)) {
            assertEquals(8, stored(t).status)
            val out = File(t.hcFilePath)
            // The output must exist, be non-empty and be smaller than its source.
            assertTrue(out.length() in 1 until t.fileSize)
            // The output must be within half a second of the source: an 8 s clip must probe
            // between 7.5 and 8.5 s.
            assertEquals(t.duration.toDouble(), probeSeconds(out)!!, 0.5)
        }
        assertEquals(1, box!!.transcodes.size)
        // The push step's message thread ends with the step.
        assertNotNull(TestSupport.waitFor { (messageThreads() - earlierThreads.toSet()).isEmpty().takeIf { it } })
    }

    @Test
    fun theListsLoopsRunOnceWhenItsViewIsMadeAgain() {
        val activity = start()
        val compress = compressTab(activity)
        // The view goes and comes back with the fragment kept: one list poll and one scheduler run after.
        activity.supportFragmentManager.beginTransaction().detach(compress).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(compress).commitNow()
        // This counts the active child jobs in the fragment's scope and its view's scope. A loop
        // started again in the fragment's own scope on each new view would push the count above 2.
        val loops = listOf(compress.lifecycleScope, compress.viewLifecycleOwner.lifecycleScope)
            .sumOf { scope -> scope.coroutineContext[Job]!!.children.count { it.isActive } }
        assertEquals(2, loops)
    }

    @Test
    fun failedTasksEndInStatus6WithTheirReason() {
        val activity = start()
        val compress = compressTab(activity)
        // Handed to the worker as the list's loop hands a task it picked while the box answered.
        fun handOff(t: TaskInfo): WorkInfo? {
            t.status = 2
            ObjectBoxHelper.updateStatusData(t, TaskInfo::class.java)
            compress.handleShardingFile(t)
            return TestSupport.waitFor(30) {
                // Work is unique per task uuid. It ends SUCCEEDED even when the task failed, so
                // the outcome is read from the stored task.
                WorkManager.getInstance(app).getWorkInfosForUniqueWork(t.uuid).get().firstOrNull()?.takeIf { it.state.isFinished }
            }
        }
        val big = task("big", 7) { videoWidth = 7680; videoHeight = 4320 }
        assertEquals(WorkInfo.State.SUCCEEDED, handOff(big)?.state)
        assertEquals(6, stored(big).status)
        assertEquals("不支持8K分辨率", stored(big).failReason)

        val lost = task("lost", 7) // the step asks the box to transcode: unreachable
        assertEquals(WorkInfo.State.SUCCEEDED, handOff(lost)?.state)
        assertEquals(6, stored(lost).status)
        assertEquals("压缩失败", stored(lost).failReason)
        // A failed transcode leaves no output file behind.
        assertFalse(File(lost.hcFilePath).exists())
    }
}
