/*
 * Lets the user pick videos from the device and turns each one into a waiting compression task. A
 * hosted list fragment shows the media, and the selection lives in PickerManager, which the
 * fragment, the search results and confirm all share. The folder, sort, layout and select-all
 * controls forward to whichever fragment is present, and search filters the union of all known
 * videos into its own list. confirm maps the selected URIs back to Media, probes each on the IO
 * dispatcher into a TaskInfo, stores the lists on App and hands them to onPicked.
 */
package com.aldavia.compression.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.arthenica.ffmpegkit.FFprobeKit
import com.aldavia.cloud.ui.base.BaseBindingActivity
import com.aldavia.compression.App
import com.aldavia.compression.R
import com.aldavia.compression.adapter.VideoPickerSerachLinearAdapter
import com.aldavia.compression.databinding.ActivityVideoPickerBinding
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.dialog.PopupWindowSelect
import com.aldavia.compression.dialog.TaskSortDialog
import com.aldavia.compression.util.dataFormat
import com.bumptech.glide.Glide
import com.google.gson.Gson
import droidninja.filepicker.PickerManager
import droidninja.filepicker.adapters.FileAdapterListener
import droidninja.filepicker.fragments.PhotoPickerFragmentListener
import droidninja.filepicker.models.Media
import java.io.File
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Video picker opened from HomeFragment. Hosts VideoPickerListFragment with the folder popup,
 * sort, grid/list switch, search and select all; confirm probes each chosen video with FFprobe
 * and opens VideoConfig2Activity with the resulting tasks.
 */
open class VideoPickerActivity : BaseBindingActivity<ActivityVideoPickerBinding>(),
    PhotoPickerFragmentListener, FileAdapterListener {

    /**
     * Holds one of two fragment classes. listFragment and listFragment2 each cast to null for the
     * other class, so every paired call below reaches only the fragment that is actually present.
     */
    private var fragment: Fragment? = null
    private val listFragment get() = fragment as? VideoPickerListFragment
    private val listFragment2 get() = fragment as? VideoPickerListFragment2
    /**
     * The LinkedHashMap keeps folder order for the popup; updatePopupList replaces it whole.
     */
    private var dirs: HashMap<String, List<Media>> = LinkedHashMap()
    private var folder = "视频"
    private var popup: PopupWindowSelect? = null
    // TaskSortDialog's convention (0 descending, 1 ascending); the list starts newest first.
    private var sortType = 0
    private var sortName = "日期"
    private var allSelected = false

    override fun getLayoutId(): Int = R.layout.activity_video_picker

    override fun isStatusBarTextBlack(): Boolean = true

    protected open fun newFragment(): Fragment = VideoPickerListFragment.newInstance(
        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, Int.MAX_VALUE, Int.MAX_VALUE
    )

    override fun initView(savedInstanceState: Bundle?) {
        // Only a fresh start resets the shared selection; a recreated activity leaves
        // PickerManager's selection as it is.
        if (savedInstanceState == null) {
            // The selection starts empty, or with the caller's "uri_list" (VideoConfig(2)Activity).
            PickerManager.clearSelections()
            intent.extras?.getParcelableArrayList<Uri>("uri_list")?.let { PickerManager.add(it, 1) }
        }
        // Reuses a fragment the FragmentManager has already restored, so recreation does not stack
        // a second one in the container.
        fragment = supportFragmentManager.findFragmentById(R.id.container) ?: newFragment().also {
            supportFragmentManager.beginTransaction().replace(R.id.container, it).commit()
        }
        with(mBinding) {
            ivCommonBack.setOnClickListener { finish() }
            sortLayoutManager.setOnClickListener { showSort() }
            rlTitleLayout.setOnClickListener { showFolders() }
            arrowBtn.setOnClickListener { showFolders() }
            changeLayoutManager.setOnClickListener {
                listFragment?.changeLayoutManager(); listFragment2?.changeLayoutManager()
                tvDesc.text = if ((listFragment?.layoutManageTag ?: listFragment2?.layoutManageTag) == 1) "宫格" else "列表"
            }
            sreachLayoutManager.setOnClickListener { showSearch(true) }
            cancelTv.setOnClickListener { showSearch(false) }
            // Clearing the text fires doAfterTextChanged, which runs search with an empty key and
            // so empties the results.
            deleteButton.setOnClickListener { inputContent.setText("") }
            recyclerview.layoutManager = LinearLayoutManager(this@VideoPickerActivity)
            inputContent.doAfterTextChanged { search(it?.toString().orEmpty()) }
            tvSelectAll.setOnClickListener { selectAll() }
            tvComfirm.setOnClickListener { confirm() }
        }
        showSearch(false)
        onItemSelected()
    }

    /** Folder name → videos, from the picker view model (the fragments call this). */
    fun updatePopupList(dirs: Map<String, List<Media>>?) {
        this.dirs = LinkedHashMap(dirs ?: emptyMap())
    }

    override fun onItemSelected() {
        mBinding.tvCount.text = "已选: ${PickerManager.selectedPhotos.size}个"
    }

    private fun currentMedias(): List<Media> =
        listFragment?.getCurrentSelectMedias() ?: listFragment2?.currentSelectMedias ?: emptyList()

    /**
     * Union of every folder list and the current list, de-duplicated by URI with the first
     * occurrence kept, so a video in two folders counts once.
     */
    private fun allMedias() = (dirs.values.flatten() + currentMedias()).distinctBy { it.path }

    private fun refresh() {
        // Redraws the present fragment's items and the count after search or select-all has
        // changed PickerManager's selection.
        listFragment?.notifyDataSetChanged(); listFragment2?.notifyDataSetChanged()
        onItemSelected()
    }

    private fun showSort() {
        val dialog = TaskSortDialog(this, sortType, sortName, true)
        dialog.setOnCancelClick(object : TaskSortDialog.OnCancelClick {
            override fun onClick(type: Int, name: String) {
                sortType = type
                sortName = name
                sortShown()
                mBinding.tvSortName.text = name
                mBinding.tvSortIcon.setImageResource(if (type == 0) R.drawable.sort_bottom else R.drawable.sort_top)
            }
        })
        dialog.show()
    }

    private fun sortShown() {
        // TaskSortDialog gives 0 for descending; the fragments' sortList takes 0 as ascending.
        val order = if (sortType == 0) 1 else 0
        listFragment?.sortList(order, sortName); listFragment2?.sortList(order, sortName)
    }

    private fun showFolders() {
        if (dirs.isEmpty()) return
        // Choosing a folder swaps the list, re-applies the current sort to it and closes the
        // popup. A key missing from dirs leaves the list as it was.
        popup = PopupWindowSelect(this, dirs, folder, folder) { key ->
            folder = key
            mBinding.tvCommonTitle.text = key
            dirs[key]?.let { listFragment?.updateListView(it); listFragment2?.updateListView(it); sortShown() }
            popup?.dismiss()
        }.apply {
            setOnDismissListener { mBinding.arrowBtn.setImageResource(R.drawable.bottom_arrow) }
            showAsDropDown(mBinding.viewCommonHead)
        }
        mBinding.arrowBtn.setImageResource(R.drawable.bottom_arrow_top)
    }

    private fun showSearch(show: Boolean) {
        mBinding.sreachLayout.isVisible = show
        mBinding.containerLayout.isVisible = !show
        if (!show) {
            // Closing search empties the query and redraws the list, so choices made in the
            // results show there.
            mBinding.inputContent.setText("")
            refresh()
        }
    }

    private fun search(key: String) {
        // An empty key lists nothing rather than everything. Otherwise the match is a
        // case-insensitive substring of the file name, so CLIP finds my_clip.mp4, and a null
        // videoPath never matches.
        val found = if (key.isEmpty()) mutableListOf()
        else allMedias().filter { File(it.videoPath.orEmpty()).name.contains(key, true) }.toMutableList()
        // Builds a new adapter on every change of the query, giving it a copy of the current
        // selection.
        mBinding.recyclerview.adapter = VideoPickerSerachLinearAdapter(
            this, Glide.with(this), found, ArrayList(PickerManager.selectedPhotos), this
        )
    }

    private fun selectAll() {
        val medias = currentMedias()
        // With nothing listed, the toggle and its label stay as they are.
        if (medias.isEmpty()) return
        allSelected = !allSelected
        listFragment?.selectAll(allSelected); listFragment2?.selectAll(allSelected)
        mBinding.tvSelectAll.text = if (allSelected) "取消全选" else "全选"
        refresh()
    }

    private fun confirm() {
        // Maps selected URIs back to Media in PickerManager's order; a URI found in no known list
        // is dropped, and an empty result stops here with a toast.
        val byUri = allMedias().associateBy { it.path }
        val medias = PickerManager.selectedPhotos.mapNotNull { byUri[it] }
        if (medias.isEmpty()) {
            showToast("请选择视频")
            return
        }
        showLoading("视频解析中...")
        lifecycleScope.launch {
            // Makes one TaskInfo per chosen video, in the same order, off the main thread; the
            // loading dialog closes back on the main thread.
            val list = withContext(Dispatchers.IO) { medias.mapTo(ArrayList()) { probe(it) } }
            hideLoading()
            val uris = ArrayList(medias.map { it.path })
            App.get().pickedUris = uris
            App.get().videoList = list
            onPicked(list, uris)
        }
    }

    /** Opens the configure screen with the extras VideoConfig2Activity reads. */
    protected open fun onPicked(list: ArrayList<TaskInfo>, uris: ArrayList<Uri>) {
        // confirm only calls this with a non-empty list. The first task's paths and JSON go in as
        // extras, and the whole list goes in the bundle.
        val bundle = Bundle()
        bundle.putSerializable("video_list", list)
        bundle.putParcelableArrayList("uri_list", uris)
        val intent = Intent(this, VideoConfig2Activity::class.java)
            .putExtra(VideoConfig2Activity.HC_FILE_URL, list[0].hcFilePath)
            .putExtra(VideoConfig2Activity.FILE_URL, list[0].filePath)
            .putExtra("info", Gson().toJson(list[0]))
            .putExtra("video_bundle", bundle)
        startActivity(intent)
    }

    /** A waiting task for one video; the output goes to Downloads/xtxk/compress. */
    private fun probe(media: Media): TaskInfo = TaskInfo().apply {
        val file = File(media.videoPath)
        uuid = UUID.randomUUID().toString()
        fileName = file.name
        filePath = file.path
        fileUri = media.path.toString()
        fileSize = file.length()
        createTime = System.currentTimeMillis()
        // The output name is the source's base name, an underscore, a 14-digit yyyyMMddHHmmss
        // stamp of createTime, and the source extension, or mp4 when the source has none.
        hcFileName = "${file.nameWithoutExtension}_${dataFormat(createTime, "yyyyMMddHHmmss")}." +
                file.extension.ifEmpty { "mp4" }
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "xtxk/compress")
        dir.mkdirs()
        hcFilePath = File(dir, hcFileName).path
        // If FFprobe returns no information, the task keeps only the file fields set above.
        val info = FFprobeKit.getMediaInformation(filePath).mediaInformation ?: return@apply
        val format = info.formatProperties
        val seconds = format?.optDouble("duration", 0.0) ?: 0.0
        // Duration in whole seconds, rounded, so 12.6 s gives 13.
        duration = seconds.roundToInt()
        // A stream fills its fields only while the matching codec field is still empty, so
        // normally the first audio and the first video stream win.
        for (stream in info.streams) {
            val props = stream.allProperties
            when (props.optString("codec_type")) {
                "audio" -> if (codecType.isEmpty()) codecType = props.optString("codec_name")
                "video" -> if (videoCodecType.isEmpty()) {
                    videoCodecType = props.optString("codec_name")
                    videoWidth = props.optInt("width")
                    videoHeight = props.optInt("height")
                    // Uses the stream's bit rate, else the container's overall bit rate, else 0.
                    videoBitrate = props.optInt("bit_rate", format?.optInt("bit_rate") ?: 0)
                    val rate = props.optString("avg_frame_rate").split("/")
                    // avg_frame_rate is a fraction, so 30000/1001 gives about 29.97. A zero or
                    // missing denominator is taken as 1, so 0/0 gives 0.
                    val fps = (rate[0].toDoubleOrNull() ?: 0.0) / (rate.getOrNull(1)?.toDoubleOrNull()?.takeIf { it > 0 } ?: 1.0)
                    // Without nb_frames the count is estimated from the duration: 10 s at 29.97
                    // fps gives 299.
                    videoFrames = props.optInt("nb_frames", (seconds * fps).toInt())
                    // Rotate tag in degrees, or the display matrix (whose sign is the opposite).
                    val deg = props.optJSONObject("tags")?.optString("rotate")?.toIntOrNull()
                        ?: -(props.optJSONArray("side_data_list")?.optJSONObject(0)?.optInt("rotation") ?: 0)
                    // Folds the angle into 0..359, so -90 becomes 270 and 450 becomes 90, and 0
                    // becomes the empty string.
                    rotate = ((deg % 360 + 360) % 360).let { if (it == 0) "" else "$it" }
                }
            }
        }
    }
}
