/*
 * Stores tasks through ObjectBoxHelper, opens the main screen's compress tab and drives its rows,
 * dialogs and the review screen, checking both what is shown and the stored record. task() must
 * run before openTab(), so that the row count openTab() waits for includes the stored tasks.
 * Finished tasks get real videos from /usr/bin/ffmpeg, so sizes, bitrates and renames work on real
 * files. setUp() points the app at loopback and holds back services. tearDown() destroys any
 * opened screen before TestSupport.stopLoops() closes the store and clears singletons, so each
 * test starts fresh.
 */
package com.aldavia.compression

import android.app.Activity
import android.app.Dialog
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldavia.compression.adapter.BaseMultiRecyclerAdapter
import com.aldavia.compression.adapter.NewExpandedAdapter
import com.aldavia.compression.db.ObjectBoxHelper
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.ui.MediaPlayerActivity
import com.aldavia.compression.ui.NewCompressFragment
import com.aldavia.compression.util.CustomVideoPlayer
import com.aldavia.compression.util.FileUtils
import com.aldavia.compression.util.WifiReconnectHelper
import com.aldavia.highvideocompression.util.TaskErrorDialog
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.io.File
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J6 (the compress tab's task list) and J7 (review of a finished task). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // room for every row of the list
class TasksTest {
    /**
     * Set only by openTab(); it stays null in tests that build their own activity or none, and
     * tearDown's safe calls then skip it.
     */
    private var main: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        TestSupport.useLoopback()
        App.get().setOnceStartService(true) // no media server or permission page here
        WifiReconnectHelper.getInstances(App.get()).isConnnecting = true // holds the box heartbeat
    }

    @After
    fun tearDown() {
        // Runs the lifecycle down in order before stopLoops() closes the store the screen may
        // still be reading.
        main?.pause()?.stop()?.destroy()
        TestSupport.stopLoops()
    }

    /** A task stored as the app stores it; a finished one gets real source and compressed files. */
    private fun task(status: Int, name: String, support: Int = 0) = TaskInfo().apply {
        // Both paths come from the name: "done" gives done.mp4 and xtxk/compress/done_hc.mp4 under
        // Downloads.
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val src = File(downloads, "$name.mp4")
        val hc = File(downloads, "xtxk/compress/${name}_hc.mp4")
        // Only finished tasks (status 8) get files. Quantizer 2 for the source and 31 for the
        // compressed copy makes the copy smaller, which the review test's ratio and bitrate order
        // rely on. waitFor() blocks until each file is written, before src.length() is read below.
        if (status == 8) listOf(src to "2", hc to "31").forEach { (f, q) ->
            f.parentFile!!.mkdirs()
            ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=d=2:s=320x240:r=25",
                "-c:v", "mpeg4", "-q:v", q, f.path).redirectErrorStream(true).start().waitFor()
        }
        // A fresh uuid per task lets stored() pick out exactly this record.
        uuid = UUID.randomUUID().toString()
        // For tasks without files, src.length() is 0 because the file does not exist.
        fileName = src.name; filePath = src.path; fileSize = src.length()
        hcFileName = hc.name; hcFilePath = hc.path
        duration = 2; createTime = System.currentTimeMillis(); this.status = status; supportStatus = support
        ObjectBoxHelper.addData(this, TaskInfo::class.java)
    }

    /**
     * Null once the record is removed from the store; a record marked deleted is still returned.
     */
    private fun stored(t: TaskInfo) = ObjectBoxHelper.getDataByUuid(t.uuid).firstOrNull()

    /** Starts the main screen, opens the compress tab and waits for [rows] list rows. */
    private fun openTab(rows: Int): RecyclerView {
        // Keeps the controller in main so tearDown() can take the screen down.
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { main = it }.setup().get()
        activity.findViewById<View>(R.id.compressFragment).performClick()
        // Needs both the adapter count and the laid-out children to equal rows, so texts() and
        // row() see bound views. Rows include the three group headers: one failed task plus one
        // finished task gives 5. The !! fails the test if this never happens within 10 seconds.
        return TestSupport.waitFor {
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter?.itemCount == rows && it.childCount == rows }
        }!!
    }

    /**
     * Reads only laid-out children; mapNotNull drops rows without that view, so header titles and
     * video titles can be read apart.
     */
    private fun texts(list: RecyclerView, id: Int) =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    private fun row(list: RecyclerView, title: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.video_title)?.text == title }

    /**
     * Always the most recently shown dialog, so each call after a click reads the one that click
     * opened.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun <T : View> Dialog.view(id: Int): T = findViewById(id)

    @Test
    fun compressTabGroupsTasksWithDetailsAndErrorDialog() {
        val done = task(8, "done")
        task(6, "failed", support = 2) // the video is 4K
        val list = openTab(5)
        // The headers count per group: the status 6 task is the one failed task, the status 8 task
        // the one finished, and no task is waiting.
        assertEquals(listOf("任务列表 (0)", "失败任务 (1)", "已完成 (1)"), texts(list, R.id.tv_title))
        // A failed row shows the source name; a finished row shows the compressed name.
        assertEquals(listOf("failed.mp4", done.hcFileName), texts(list, R.id.video_title))

        row(list, done.hcFileName).findViewById<View>(R.id.video_more).performClick()
        assertEquals(" " + done.hcFileName, dialog().view<TextView>(R.id.tv_file_name_value).text)
        assertEquals(FileUtils.getFileSize(File(done.hcFilePath).length()), dialog().view<TextView>(R.id.tv_file_size_value).text)
        dialog().view<View>(R.id.close).performClick()

        App.connectBox = true // as the heartbeat sets it when the box answers
        row(list, "failed.mp4").performClick()
        assertTrue(dialog() is TaskErrorDialog && dialog().isShowing)
        // The support value 2 given to the failed task is what selects this message.
        assertEquals("不支持4K分辨率", dialog().view<TextView>(R.id.tv_dialog_content).text)
    }

    /** Rows that a range notification (as the list's diff sends) moves report their own place and task. */
    @Test
    fun movedRowsReportTheirOwnPositionAndTask() {
        // A bare activity hosts the adapter, so no main screen or store is involved.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rows = MutableList(3) { i -> TaskInfo().apply { uuid = "t$i"; fileName = "t$i.mp4"; hcFileName = fileName; status = 8 } }
        val adapter = NewExpandedAdapter(host, rows)
        val clicks = mutableListOf<Pair<Int, String>>()
        adapter.onItemClickListener = object : BaseMultiRecyclerAdapter.OnItemClickListener<TaskInfo> {
            override fun onItemClick(v: View?, position: Int, data: TaskInfo) { clicks += position to data.uuid }
        }
        adapter.onChildItemClickListener = object : BaseMultiRecyclerAdapter.OnChildItemClickListener<TaskInfo> {
            override fun onChildItemClick(position: Int, info: TaskInfo, type: Int) { clicks += position to info.uuid }
        }
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        host.setContentView(list)
        // Keeps the view of the last row (t2 at position 2) to click after it has moved.
        val last = TestSupport.waitFor { list.takeIf { it.childCount == 3 }?.getChildAt(2) }!!
        // Removing from the backing list and then notifying is what a diff does; t2 becomes
        // position 1.
        rows.removeAt(0)
        adapter.notifyItemRemoved(0)
        // Idles a second so the removal is laid out before the clicks.
        TestSupport.waitFor(1) { null }
        last.performClick()
        last.findViewById<View>(R.id.video_more).performClick()
        // Both the row click and the more button must report the current position 1 with t2, not
        // the stale position 2.
        assertEquals(listOf(1 to "t2", 1 to "t2"), clicks)
    }

    /** Restarting the store closes the one open, and the stored tasks read back from the new one. */
    @Test
    fun restartingTheStoreClosesTheOldOneAndKeepsTasks() {
        val waiting = task(0, "waiting")
        // init() here returns the store already open, which the restart has to close.
        val old = ObjectBoxHelper.init()!!
        ObjectBoxHelper.restartBoxStore()
        assertTrue(old.isClosed)
        assertEquals(waiting.fileName, stored(waiting)?.fileName)
    }

    @Test
    fun renameFromDetailsRefusesEmptyNameAndKeepsTheTask() {
        val done = task(8, "done")
        val list = openTab(4)
        row(list, done.hcFileName).findViewById<View>(R.id.video_more).performClick()
        dialog().view<View>(R.id.ll_reset_file_name).performClick()
        // Opening the rename dialog alone leaves the task finished.
        assertEquals(8, stored(done)?.status)

        val name = dialog().view<EditText>(R.id.tv_dialog_content_to)
        // The field is pre-filled with the name without its extension.
        assertEquals("done_hc", name.text.toString())
        name.setText("")
        dialog().view<View>(R.id.tv_ok).performClick()
        assertEquals("文件名不能为空", ShadowToast.getTextOfLatestToast())
        // An empty name only raises the toast; the stored name is unchanged.
        assertEquals(done.hcFileName, stored(done)?.hcFileName)

        name.setText("clip")
        dialog().view<View>(R.id.tv_ok).performClick()
        val renamed = stored(done)!!
        assertEquals("clip.mp4", renamed.hcFileName)
        // The rename moves the file itself: the new path exists and the old one is gone.
        assertTrue(File(renamed.hcFilePath).isFile && !File(done.hcFilePath).exists())
        // The list refreshes asynchronously, so the new title is waited for.
        assertTrue(TestSupport.waitFor { texts(list, R.id.video_title).takeIf { "clip.mp4" in it } } != null)
    }

    @Test
    fun deleteOneFromDetailsAndManyWithCheckAll() {
        val one = task(8, "one")
        val many = listOf(task(8, "two"), task(6, "three"))
        val list = openTab(6)
        row(list, one.hcFileName).findViewById<View>(R.id.video_more).performClick()
        dialog().view<View>(R.id.ll_delete).performClick()
        // Deleting from details removes the record from the store; the list then drops from 6 rows
        // to 5.
        assertEquals(null, stored(one))
        TestSupport.waitFor { list.takeIf { it.childCount == 5 } }

        // A long click enters selection mode, where check-all selects both remaining tasks.
        row(list, "three.mp4").performLongClick()
        main!!.get().findViewById<View>(R.id.item_check_all).performClick()
        main!!.get().findViewById<View>(R.id.delete_button).performClick()
        dialog().view<View>(R.id.dialog_confirm).performClick()
        // The batch delete marks records with status -1 instead of removing them, so stored()
        // still finds them.
        assertEquals(listOf(-1, -1), many.map { stored(it)?.status })
        // Only the three empty headers remain once both rows are gone.
        assertEquals(listOf("任务列表 (0)", "失败任务 (0)", "已完成 (0)"),
            TestSupport.waitFor { texts(list, R.id.tv_title).takeIf { list.childCount == 3 } })
    }

    @Test
    fun finishedTaskOpensReviewWithSizesBitratesAndRename() {
        val done = task(8, "done")
        val list = openTab(4)
        row(list, done.hcFileName).performClick()
        val intent = TestSupport.nextStarted(main!!.get())!!
        assertEquals(MediaPlayerActivity::class.java.name, intent.component!!.className)
        val review = Robolectric.buildActivity(MediaPlayerActivity::class.java, intent).setup().get()
        fun text(id: Int) = review.findViewById<TextView>(id).text.toString()

        val src = File(done.filePath).length()
        val hc = File(done.hcFilePath).length()
        assertTrue(text(R.id.tv_file_name).contains(done.hcFileName) && text(R.id.tv_file_name).contains(done.fileName))
        assertEquals(FileUtils.getFileSize(src), text(R.id.file_size))
        assertEquals(FileUtils.getFileSize(hc), text(R.id.file_hc_size))
        // The ratio is source size over compressed size, formatted to two places, e.g. 200000 /
        // 50000 gives 4.00.
        assertEquals("压缩倍数 %.2f倍".format(src.toDouble() / hc), text(R.id.tv_multiple))
        // Bitrates fill in asynchronously; the "kb/s" suffix is stripped to compare them as
        // integers.
        val rates = TestSupport.waitFor {
            listOf(R.id.file_bitrate, R.id.file_hc_bitrate).map { text(it) }.takeIf { r -> r.all { it.isNotEmpty() } }
        }!!.map { it.removeSuffix("kb/s").toInt() }
        // The source, written at quantizer 2, must have the higher bitrate than the copy written
        // at 31.
        assertTrue("$rates", rates[0] > rates[1] && rates[1] > 0)
        val player = review.findViewById<CustomVideoPlayer>(R.id.standardGSYVideoPlayer)
        // Reads the player's private mUrl by reflection to see which file it is set to play.
        fun url() = StandardGSYVideoPlayer::class.java.getDeclaredField("mUrl").apply { isAccessible = true }.get(player)
        assertEquals(done.hcFileName, player.titleTextView.text)
        review.findViewById<View>(R.id.start_video).performClick()
        // The source button switches both the url and the title to the source file; the compressed
        // button switches the url back.
        assertEquals(listOf(done.filePath, done.fileName), listOf(url(), player.titleTextView.text))
        review.findViewById<View>(R.id.start_hc_video).performClick()
        assertEquals(done.hcFilePath, url())

        review.findViewById<View>(R.id.ll_details).performClick()
        assertEquals(FileUtils.getFileSize(hc), dialog().view<TextView>(R.id.tv_file_size_value).text)
        dialog().view<View>(R.id.close).performClick()
        review.findViewById<View>(R.id.ll_reset_name).performClick()
        dialog().view<EditText>(R.id.tv_dialog_content_to).setText("review")
        dialog().view<View>(R.id.tv_ok).performClick()
        // Renaming from the review screen updates the stored name and the screen's title alike.
        assertEquals("review.mp4", stored(done)?.hcFileName)
        assertTrue(text(R.id.tv_file_name).startsWith("review.mp4"))
    }
}
