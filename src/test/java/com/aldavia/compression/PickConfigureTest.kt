/*
 * Tests the video picker and the two compression-configuration screens against FakeMediaStore, a
 * provider serving MediaStore rows. Setup renders three two-second clips with ffmpeg into two
 * folders and registers each with a rising DATE_ADDED. It also resets the process-wide Wi-Fi
 * helper and the task store. The picker reads those rows through the ContentResolver, and its
 * confirm hands TaskInfo and Uri lists to a configure screen. Every Intent goes through a Parcel
 * first, so only extras that survive marshalling reach the next activity. Confirming on a
 * configure screen needs Wi-Fi reported on, a running BoxServer and an available network, after
 * which tasks are read back from a reopened store.
 */
package com.aldavia.compression

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.Parcel
import android.os.Process
import android.provider.MediaStore.Files.FileColumns
import android.provider.MediaStore.Video.Media
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldavia.compression.adapter.VideoPickerLinearAdapter
import com.aldavia.compression.db.ObjectBoxHelper
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.dialog.Config4CBRorVBRDialog
import com.aldavia.compression.dialog.Config4CQPDialog
import com.aldavia.compression.dialog.PermissionRequestDialog
import com.aldavia.compression.ui.FullVideoPlayer
import com.aldavia.compression.ui.VideoConfig2Activity
import com.aldavia.compression.ui.VideoConfigActivity
import com.aldavia.compression.ui.VideoPickerActivity
import com.aldavia.compression.ui.VideoPickerActivity2
import com.aldavia.compression.ui.VideoPickerListFragment
import com.aldavia.compression.ui.VideoPickerListFragment2
import com.aldavia.compression.util.WifiReconnectHelper
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowToast
import standin.BoxServer

/** The phone's MediaStore: rows added as the media scanner would, read by the picker through the ContentResolver. */
class FakeMediaStore : ContentProvider() {
    /**
     * Rows stay in insertion order. Since delete is a no-op, an id of position plus one stays
     * unique and starts at 1.
     */
    private val rows = mutableListOf<ContentValues>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The third insert gets id 3, and the returned Uri ends in /3.
        val id = rows.size + 1L
        // The stored row is a copy with _ID added, so the caller's ContentValues is left
        // unchanged.
        rows += ContentValues(values).apply { put(Media._ID, id) }
        return ContentUris.withAppendedId(uri, id)
    }
    /**
     * Selection, its arguments and the sort order are ignored. Without a projection, the columns
     * are the keys of the first stored row.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(projection ?: rows.first().keySet().toTypedArray()).apply {
            // A Uri ending in a number returns only that row, so id 2 gives a_park. Any other Uri
            // returns every row.
            val id = uri.lastPathSegment?.toLongOrNull()
            // Rows come newest DATE_ADDED first, giving c_film, a_park, b_walk. Each cell is
            // looked up by column name, and a missing key adds null.
            rows.filter { id == null || it.getAsLong(Media._ID) == id }.sortedByDescending { it.getAsLong(Media.DATE_ADDED) }
                .forEach { r -> addRow(columnNames.map { r.get(it) }) }
        }
    /**
     * Every Uri is reported as video/mp4, whatever it points to.
     */
    override fun getType(uri: Uri) = "video/mp4"
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

/** J3 (picking videos), J4 and J11 (configuring a compression). */
@RunWith(RobolectricTestRunner::class)
class PickConfigureTest {
    /**
     * Getters, not stored values: after setUp clears the singleton field, the first helper read
     * creates an instance bound to this application.
     */
    private val app get() = App.get()
    private val helper get() = WifiReconnectHelper.getInstances(app)
    private var box: BoxServer? = null
    /**
     * Kept in setUp's list order (b_walk, a_park, c_film), not in the newest-first order the
     * picker shows.
     */
    private lateinit var clips: List<File>

    @Before
    fun setUp() {
        TestSupport.useLoopback()
        ShadowEnvironment.addExternalDir("sdcard")
        // The helper is process-wide: bind a fresh one to this test's application, its heartbeat held.
        WifiReconnectHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        helper.isConnnecting = true
        App.boxStore = null // the task store of this test's application
        // The authority "media" is the MediaStore one, so queries on Media.EXTERNAL_CONTENT_URI
        // reach the fake.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        // Three phone videos in two folders, the first with a higher bitrate.
        val root = app.getExternalFilesDir(null)!!
        // Index i sets DATE_ADDED: b_walk at 1200k gets +0, a_park at 150k gets +1, c_film at 600k
        // gets +2, so c_film is the newest and lists first.
        clips = listOf("Camera/b_walk.mp4" to "1200k", "Camera/a_park.mp4" to "150k", "Movies/c_film.mp4" to "600k")
            .mapIndexed { i, (path, rate) -> clip(File(root, path), rate, i) }
    }

    @After
    fun tearDown() {
        TestSupport.stopLoops()
        box?.stop()
    }

    private fun clip(file: File, rate: String, i: Int): File {
        file.parentFile!!.mkdirs()
        val p = ProcessBuilder("/usr/bin/ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25",
            "-f", "lavfi", "-i", "sine=frequency=440", "-t", "2", "-vf", "noise=alls=30:allf=t", "-c:v", "libx264", "-b:v", rate, "-pix_fmt", "yuv420p",
            "-c:a", "aac", file.path).redirectErrorStream(true).start()
        // ffmpeg's merged output becomes the failure message if its exit code is not 0.
        assertEquals(String(p.inputStream.readBytes()), 0, p.waitFor())
        // DURATION of 2000 ms matches the -t 2 encode. The bucket is the parent folder name,
        // Camera or Movies, which the picker's folder popup lists.
        app.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.DATA, file.path); put(Media.DISPLAY_NAME, file.name); put(Media.SIZE, file.length())
            put(Media.DURATION, 2000); put(Media.DATE_ADDED, 1700000000L + i); put(Media.BUCKET_DISPLAY_NAME, file.parentFile!!.name)
        })
        return file
    }

    /** The Intent as the system hands it to the next activity: through a Parcel. */
    private fun parcelled(intent: Intent): Intent = Parcel.obtain().run {
        // The Parcel must be rewound before reading. It is recycled only after the copy is built.
        intent.writeToParcel(this, 0); setDataPosition(0)
        Intent.CREATOR.createFromParcel(this).also { recycle() }
    }

    /**
     * setClass gives the parcelled Intent an explicit component for cls, whichever class it named
     * before.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, parcelled(intent).setClass(app, cls)).setup().get()

    private fun <T : View> Activity.v(id: Int): T = findViewById(id)
    private fun text(a: Activity, id: Int) = a.v<TextView>(id).text.toString()
    /**
     * The !! calls fail if the container holds no fragment or its view is not created.
     */
    private fun list(picker: VideoPickerActivity) =
        (picker.supportFragmentManager.findFragmentById(R.id.container)!!.view!!.findViewById<RecyclerView>(R.id.recyclerview))

    /** Lays out [list] (a popup's list too) and clicks row [pos], or [child] in it. */
    private fun clickRow(list: RecyclerView, pos: Int, child: Int = 0) {
        // Measuring the root at 720 wide and up to 1280 tall makes RecyclerView bind its rows, so
        // findViewHolderForAdapterPosition finds only rows inside that height.
        val root = list.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        val row = list.findViewHolderForAdapterPosition(pos)!!.itemView
        (if (child == 0) row else row.findViewById(child)).performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A click a second after the last, as debounced buttons need. */
    private fun tap(view: View) {
        // Advancing the paused main looper by 1100 ms moves the clock just past a one-second gap
        // before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
        idle()
    }

    /**
     * Without mode the op is granted; passing MODE_ERRORED denies it.
     */
    private fun allow(op: Int, mode: Int = AppOpsManager.MODE_ALLOWED) =
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(op, Process.myUid(), app.packageName, mode)

    /**
     * This reads the popup shown last and fails if none was shown.
     */
    private fun popupList(): RecyclerView =
        shadowOf(app).latestPopupWindow!!.contentView.findViewById(R.id.rv_recycler)

    /**
     * The list fragment's current medias as file names in order. After a folder choice only that
     * folder's videos remain, and after a sort the new order shows.
     */
    private fun paths(picker: VideoPickerActivity) =
        (picker.supportFragmentManager.findFragmentById(R.id.container) as VideoPickerListFragment)
            .getCurrentSelectMedias().map { File(it.videoPath).name }

    /** Home's picker with the first [n] videos checked, confirmed: the Intent it starts. */
    private fun pick(n: Int): Intent {
        // Rows are newest first, so pick(2) checks c_film and a_park, leaving b_walk out.
        val picker = open(VideoPickerActivity::class.java, Intent().putExtra("EXTRA_PICKER_TYPE", 17))
        repeat(n) { clickRow(list(picker), it, R.id.checkbox_image) }
        picker.v<View>(R.id.tv_comfirm).performClick()
        return TestSupport.nextStarted(picker)!!
    }

    @Test
    fun homeAddVideoAsksPermissionThenPicksAndProbes() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        allow(AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE) // all-files access, asked on first start
        // With settings writes denied, the add button first shows the permission dialog instead of
        // opening the picker.
        allow(AppOpsManager.OP_WRITE_SETTINGS, AppOpsManager.MODE_ERRORED)
        app.setOnceStartService(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.v(R.id.btn_add_video))
        // Wi-Fi permission: the explanation dialog, then the phone's settings page grants "modify system settings".
        (ShadowDialog.getLatestDialog() as PermissionRequestDialog).findViewById<View>(R.id.dialog_confirm)!!.performClick()
        idle()
        // The settings page is started for a result. The op is granted before RESULT_OK is
        // delivered, so the check on return passes and the picker opens.
        val settings = shadowOf(main).nextStartedActivityForResult
        allow(AppOpsManager.OP_WRITE_SETTINGS)
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null)
        val picker = open(VideoPickerActivity::class.java, TestSupport.nextStarted(main)!!)
        // Cleared so later reads of started activities see only what the picker starts.
        shadowOf(app).clearNextStartedActivities()
        // One row per FakeMediaStore row.
        assertEquals(3, list(picker).adapter!!.itemCount)

        picker.v<View>(R.id.tv_comfirm).performClick() // nothing selected
        idle()
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(picker).nextStartedActivity)

        picker.v<View>(R.id.arrow_btn).performClick() // folders: 视频 (all), Movies, Camera
        // Popup row 1 is Movies, which holds only c_film.
        clickRow(popupList(), 1)
        assertEquals(listOf("c_film.mp4"), paths(picker))
        picker.v<View>(R.id.arrow_btn).performClick()
        clickRow(popupList(), 0)
        picker.v<View>(R.id.change_layout_manager).performClick()
        assertTrue(list(picker).adapter is VideoPickerLinearAdapter)
        picker.v<View>(R.id.sort_layout_manager).performClick()
        // The sort dialog's file-name option orders the list by name, descending, as the next
        // assertion shows.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_file_name_layout).performClick()
        assertEquals(listOf("c_film.mp4", "b_walk.mp4", "a_park.mp4"), paths(picker)) // name, descending

        picker.v<View>(R.id.sreach_layout_manager).performClick()
        picker.v<EditText>(R.id.input_content).setText("park")
        // The search panel has its own list, and "park" leaves one match.
        assertEquals(1, picker.v<View>(R.id.sreach_layout).findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount)
        picker.v<View>(R.id.cancel_tv).performClick()

        // Row 0 is c_film under the name sort, so the preview's fileUrl is clips[2].
        clickRow(list(picker), 0, R.id.iv_photo) // full-screen preview
        val preview = shadowOf(picker).nextStartedActivity
        assertEquals(FullVideoPlayer::class.java.name, preview.component!!.className)
        assertEquals(clips[2].path, preview.getStringExtra("fileUrl"))

        clickRow(list(picker), 0) // c_film; then select all in Camera, shown in the chosen sort
        picker.v<View>(R.id.arrow_btn).performClick()
        // Popup row 2 is Camera. Its two videos keep the chosen name sort, b_walk before a_park.
        clickRow(popupList(), 2)
        assertEquals(listOf("b_walk.mp4", "a_park.mp4"), paths(picker))
        picker.v<View>(R.id.tv_select_all).performClick()
        // c_film, picked in another folder, stays selected after the folder switch, so select all
        // in Camera gives 3.
        assertEquals("已选: 3个", text(picker, R.id.tv_count))
        picker.v<View>(R.id.tv_comfirm).performClick()
        // The Intent is parcelled so the bundle below is checked as the next activity would
        // receive it.
        val next = parcelled(TestSupport.nextStarted(picker)!!)
        assertEquals(VideoConfig2Activity::class.java.name, next.component!!.className)
        val bundle = next.getBundleExtra("video_bundle")!!
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val tasks = bundle.getSerializable("video_list") as ArrayList<TaskInfo>
        @Suppress("DEPRECATION")
        assertEquals(3, bundle.getParcelableArrayList<Uri>("uri_list")!!.size)
        val t = tasks.first { it.fileName == "a_park.mp4" }
        // Width, height, duration and codecs match the ffmpeg encode. The MediaStore rows carry
        // none but the duration, so these come from probing the file.
        assertEquals(listOf(320, 240, 2, "h264", "aac"), listOf(t.videoWidth, t.videoHeight, t.duration, t.videoCodecType, t.codecType))
        // The range brackets the 150k a_park was encoded at.
        assertTrue(t.videoBitrate in 50_000..400_000 && t.hcFilePath.contains("xtxk/compress"))
        assertEquals("已选: 3个", text(open(VideoConfig2Activity::class.java, next), R.id.tv_show_popup))
    }

    /** Confirm with Wi-Fi on: the app asks for the box network, the phone joins it. Returns what opens next. */
    private fun confirmOnBox(config: Activity): Intent {
        // The broadcast reports Wi-Fi on. The wait until the helper's isWifiOpen is true makes the
        // confirm below see it.
        app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED))
        TestSupport.waitFor(1) { helper.isWifiOpen.takeIf { it } }
        config.v<View>(R.id.tv_comfirm).performClick()
        // The box starts after the confirm click and before the network callback reports network
        // 101 available. Only then is the next activity read.
        box = BoxServer(TestSupport.BOX_IP).start()
        helper.networkCallback.onAvailable(ShadowNetwork.newInstance(101))
        return TestSupport.nextStarted(config)!!
    }

    /** The stored tasks, read from a new store as after a restart. */
    private fun storedTasks(): List<TaskInfo> {
        // Reopening the store makes the read reflect what was persisted, not objects still held in
        // memory.
        ObjectBoxHelper.restartBoxStore()
        return ObjectBoxHelper.getAllData()
    }

    /** The high-multiplier panel shows [v]'s size and the estimate for the bar's position. */
    private fun assertMultiplierPanel(config: Activity, v: TaskInfo, size: (Long) -> String) {
        val length = File(v.filePath).length()
        assertEquals(size(length), text(config, R.id.tv_high_multiplier_source_file_size))
        val times = config.v<SeekBar>(R.id.high_multiplier_seekbar_position).progress
        // The estimate is the file length divided by the bar's value. A 1,000,000-byte file at
        // progress 2 shows the size of 500,000 bytes.
        assertEquals(size((1.0 / times * length).toLong()), text(config, R.id.tv_high_multiplier_compress_file_size))
    }

    @Test
    fun configureTwoVideosSwitchAddOneAndConfirm() {
        // The destructuring needs at least two entries in videoList.
        val config = open(VideoConfig2Activity::class.java, pick(2))
        val (v0, v1) = config.videoList
        assertEquals("已选: 2个", text(config, R.id.tv_show_popup))
        tap(config.v(R.id.high_multiplier_name))
        // The multiplier's upper bound is the bitrate over 50000, so a 600000 b/s source shows
        // 1-12.
        assertEquals("倍数设置 (1-${v0.videoBitrate / 50000})", text(config, R.id.high_multiplier_setting))
        assertMultiplierPanel(config, v0, config::getFileSize)
        // Another video from the bottom popup: the multiplier range, sizes and the estimate follow it.
        config.v<View>(R.id.ll_show_select_popup).performClick()
        // Popup row 1 switches the panel to v1.
        clickRow(popupList(), 1)
        assertEquals("倍数设置 (1-${v1.videoBitrate / 50000})", text(config, R.id.high_multiplier_setting))
        assertMultiplierPanel(config, v1, config::getFileSize)
        // Setting progress in code calls the bar's change listener, so the estimate updates
        // without a touch.
        config.v<SeekBar>(R.id.high_multiplier_seekbar_position).progress = 2
        assertEquals(config.getFileSize(File(v1.filePath).length() / 2), text(config, R.id.tv_high_multiplier_compress_file_size))

        tap(config.v(R.id.custom_model_name))
        tap(config.v(R.id.card_layout_cbr))
        val cbr = config.supportFragmentManager.findFragmentByTag("Config4CBRorVBRDialog") as Config4CBRorVBRDialog
        // At 50 the bitrate is a fifth of the source, so a 150000 b/s source gives 30000.
        cbr.requireDialog().findViewById<SeekBar>(R.id.seekbar_position).progress = 50
        assertEquals((v1.videoBitrate * 0.2).toInt(), config.bitrateValue) // 5x: a fifth of the source, as shown
        cbr.dismiss()
        tap(config.v(R.id.card_layout_cqp))
        val cqp = (config.supportFragmentManager.findFragmentByTag("Config4CQPDialog") as Config4CQPDialog).requireDialog()
        val minQp = cqp.findViewById<EditText>(R.id.edit_min_qp).apply { setText("0") } // outside 1-50: refused
        assertEquals("", minQp.text.toString())
        config.v<View>(R.id.tv_comfirm).performClick()
        idle()
        // The empty minimum left by the refused 0 blocks confirm with this toast, and no screen
        // opens.
        assertEquals("请输入正确的Qp值", ShadowToast.getTextOfLatestToast())
        minQp.setText("20")
        cqp.findViewById<EditText>(R.id.edit_max_qp).setText("30")
        cqp.dismiss()

        // Add a video: the picker opens with the two chosen, the third is checked.
        config.v<View>(R.id.tv_add).performClick()
        // The picker is started for a result and opens with the two chosen videos already counted.
        val add = shadowOf(config).nextStartedActivityForResult
        val picker = open(VideoPickerActivity2::class.java, add.intent)
        assertEquals("已选: 2个", text(picker, R.id.tv_count))
        // In the list layout the videos are published again (as after a media scan): the list stays.
        picker.v<View>(R.id.change_layout_manager).performClick()
        (picker.supportFragmentManager.findFragmentById(R.id.container) as VideoPickerListFragment2).viewModel!!
            .getMediaVideo(null, FileColumns.MEDIA_TYPE_VIDEO, Int.MAX_VALUE)
        // Idling lets the reloaded media be published to the list before it is checked.
        idle()
        assertTrue(list(picker).adapter is VideoPickerLinearAdapter)
        // In the newest-first list, row 2 is b_walk, the video not yet chosen.
        clickRow(list(picker), 2)
        picker.v<View>(R.id.tv_comfirm).performClick()
        TestSupport.waitFor { picker.isFinishing.takeIf { it } }
        // The result arrives with null data, yet the count becomes 3, so the config screen does
        // not take the new selection from the result Intent.
        shadowOf(config).receiveResult(add.intent, shadowOf(picker).resultCode, null)
        assertEquals("已选: 3个", text(config, R.id.tv_show_popup))

        val main = confirmOnBox(config)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(1000, main.getIntExtra("source_type", 0)) // the compress tab
        val tasks = storedTasks()
        // Each of the three clips ends up as a stored task.
        assertEquals(clips.map { it.path }.toSet(), tasks.map { it.filePath }.toSet())
        // Every stored task carries the QP bounds entered in the dialog, 20 and 30.
        assertTrue(tasks.all { it.videoConfigModel == 1 && it.videoCompressModel == 0 && it.minQp == 20 && it.maxQp == 30 })
    }

    @Test
    fun firstConfigureScreenByExplicitIntent() {
        // The same Intent pick(2) builds is reused, and open points it at VideoConfigActivity.
        val config = open(VideoConfigActivity::class.java, pick(2))
        val (v0, v1) = config.videoList
        config.v<View>(R.id.custom_model).performClick()
        config.v<View>(R.id.tv_model_value).performClick() // rate control: CBR
        ShadowDialog.getLatestDialog().run {
            // This option in the dialog switches the rate control to CBR.
            findViewById<View>(R.id.cl_compress_layout).performClick()
            findViewById<View>(R.id.dialog_confirm).performClick()
        }
        assertEquals("恒定码率（CBR）", text(config, R.id.tv_model_value))
        // As on the other screen, 50 sets a fifth of the source bitrate.
        config.v<SeekBar>(R.id.seekbar_position).progress = 50
        assertEquals((v0.videoBitrate * 0.2).toInt(), config.bitrateValue) // 5x: a fifth of the source, as shown
        config.v<View>(R.id.tv_model_value).performClick() // VBR, then back to CQP by its icon: a QP above 50 is refused
        ShadowDialog.getLatestDialog().run {
            findViewById<View>(R.id.cl_bitrate_layout).performClick()
            findViewById<View>(R.id.iv_check_image).performClick()
            findViewById<View>(R.id.dialog_confirm).performClick()
        }
        assertEquals("恒定质量（CQP）", text(config, R.id.tv_model_value))
        config.maxQp.setText("30")
        config.minQp.setText("51")
        // A minimum of 51 is refused with its own toast, and nothing is started.
        config.v<View>(R.id.tv_comfirm).performClick()
        idle()
        assertEquals("请输入正确的最小Qp值", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(config).nextStartedActivity)
        config.minQp.setText("20")

        config.v<View>(R.id.ll_show_select_popup).performClick()
        clickRow(popupList(), 1)
        assertEquals("倍数设置 (1-${v1.videoBitrate / 50000})", text(config, R.id.high_multiplier_setting))
        assertEquals(config.getFileSize(File(v1.filePath).length()), text(config, R.id.tv_file_size))
        // The label shows the bitrate in kb/s, so 150000 reads as 150kb/s.
        assertEquals("码率设置 (${v1.videoBitrate / 1000}kb/s)", text(config, R.id.bitrate_setting))
        assertMultiplierPanel(config, v1, config::getFileSize)
        config.v<View>(R.id.tv_add).performClick() // the picker gets the chosen videos
        @Suppress("DEPRECATION")
        assertEquals(2, parcelled(shadowOf(config).nextStartedActivityForResult.intent).getParcelableArrayListExtra<Uri>("uri_list")!!.size)

        assertEquals(MainActivity::class.java.name, confirmOnBox(config).component!!.className)
        val tasks = storedTasks()
        // The stored tasks keep the uuids the picker gave, so they are the same two videos and no
        // others.
        assertEquals(listOf(v0.uuid, v1.uuid).toSet(), tasks.map { it.uuid }.toSet())
        assertTrue(tasks.all { it.videoConfigModel == 1 && it.videoCompressModel == 0 && it.minQp == 20 && it.maxQp == 30 })
    }
}
