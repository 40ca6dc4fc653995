/*
 * Shows the device's videos in a picker list that can switch between a staggered grid and a linear
 * list, and plays a video when one is tapped. A fragment-scoped VMMediaPicker loads the media; its
 * observer copies each result into currentSelectMedias, and updateList then builds or refreshes
 * both adapters and attaches the one chosen by layoutManageTag. Selections live in the shared
 * PickerManager, and changes are reported to the host through PhotoPickerFragmentListener. The
 * host activity must implement that listener and must also be a VideoPickerActivity, because the
 * folder observer casts it. Tapping an item opens FullVideoPlayer after the global player engine
 * is chosen from the file extension.
 */
package com.aldavia.compression.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.arthenica.ffmpegkit.FFprobeKit
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.aldavia.compression.App
import com.aldavia.compression.R
import com.aldavia.compression.adapter.VideoPickerGridAdapter
import com.aldavia.compression.adapter.VideoPickerLinearAdapter
import com.aldavia.compression.util.ToastUtil

import droidninja.filepicker.FilePickerConst
import droidninja.filepicker.PickerManager
import droidninja.filepicker.adapters.FileAdapterListener
import droidninja.filepicker.fragments.BaseFragment
import droidninja.filepicker.fragments.PhotoPickerFragmentListener
import droidninja.filepicker.models.Media
import droidninja.filepicker.utils.AndroidLifecycleUtils
import droidninja.filepicker.utils.ImageCaptureManager
import droidninja.filepicker.viewmodels.VMMediaPicker

import java.io.File
import java.io.IOException

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/**
 * Passes itself as the FileAdapterListener to both adapters, so selection changes made in either
 * list come back through onItemSelected.
 */
class VideoPickerListFragment : BaseFragment(), FileAdapterListener {
    private var photoGridAdapter: VideoPickerGridAdapter? = null
    private var photoLinearAdapter: VideoPickerLinearAdapter? = null
    var viewModel: VMMediaPicker? = null
    lateinit var recyclerView: RecyclerView
    lateinit var emptyView: TextView
    /**
     * Starts at Int.MAX_VALUE and is overwritten from the arguments in initView; only
     * videoFileSize is passed on to the view model's load.
     */
    private var imageFileSize = Int.MAX_VALUE
    private var videoFileSize = Int.MAX_VALUE
    /**
     * The camera tile is enabled only when this is 1 and PickerManager has the camera turned on.
     */
    private var fileType = 0
    private var selectAllItem: MenuItem? = null
    private lateinit var mGlideRequestManager: RequestManager
    /**
     * Holds the list that is currently shown. Each view-model emission and updateListView replace
     * its contents, and sortList reorders it in place. The same instance is handed to the
     * adapters.
     */
    private val currentSelectMedias: MutableList<Media> = ArrayList()
    private var mListener: PhotoPickerFragmentListener? = null
    var imageCaptureManager: ImageCaptureManager? = null
    /**
     * 0 means the staggered grid with photoGridAdapter and 1 means the linear list with
     * photoLinearAdapter. Every method that touches an adapter branches on this value.
     */
    var layoutManageTag = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater
            .inflate(R.layout.fragment_video_picker, container, false)
    }

    /**
     * Attaching to a host that does not implement PhotoPickerFragmentListener fails at once with a
     * RuntimeException instead of failing later on a callback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mListener = if (context is PhotoPickerFragmentListener) {
            context
        } else {
            throw RuntimeException("$context must implement PhotoPickerFragmentListener")
        }
    }

    /**
     * Clearing the listener here means the null-safe calls elsewhere do nothing while the fragment
     * is detached.
     */
    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * The select-all icon is switched on when every grid item is selected, and off again when one
     * is not. The linear adapter is not considered.
     */
    override fun onItemSelected() {
        // The host is notified before the icon is updated, whichever branch runs.
        mListener?.onItemSelected()
        val adapter = photoGridAdapter
        if (adapter != null && selectAllItem != null && adapter.itemCount == adapter
                .selectedItemCount
        ) {
            selectAllItem!!.setIcon(R.drawable.ic_select_all)
            selectAllItem!!.isChecked = true
        } else if (selectAllItem != null) {
            selectAllItem!!.setIcon(R.drawable.ic_deselect_all)
            selectAllItem!!.isChecked = false
        }
    }

    /**
     * The options menu is requested only when PickerManager allows select-all. The view model is
     * scoped to this fragment, not to the activity, so its LiveData and loaded media belong to
     * this fragment alone.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(PickerManager.hasSelectAll())
        mGlideRequestManager = Glide.with(this)
        viewModel = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(
            VMMediaPicker::class.java
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    /**
     * Reads the arguments, sets up the list and scroll handling, registers the observers, and then
     * starts the load. The observers are registered before getMediaVideo so that the first result
     * is not missed.
     */
    private fun initView(view: View) {
        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)
        emptyView = view.findViewById<TextView>(R.id.empty_view)

        if (arguments != null) {
            fileType = requireArguments().getInt(BaseFragment.FILE_TYPE)
            // These keys must match the ones written in newInstance exactly, including the double
            // underscore in the video key.
            imageFileSize = requireArguments().getInt("EXTRA_IMAGE_FILE_SIZE")
            videoFileSize = requireArguments().getInt("EXTRA__VIDEO_FILE_SIZE")

            activity?.let {
                imageCaptureManager = ImageCaptureManager(it)
            }

            // The span count falls back to 3 when PickerManager has no DETAIL_SPAN entry. The same
            // lookup is repeated in changeLayoutManager.
            val spanCount: Int = PickerManager.spanTypes[FilePickerConst.SPAN_TYPE.DETAIL_SPAN] ?: 3
            val layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
            // Lets the staggered grid move items between spans to close gaps left by items of
            // different heights.
            layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            recyclerView.layoutManager = layoutManager
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Glide loads are paused during fast scrolls. For example, dy = 45 is above
                    // the threshold of 30 and pauses loading, while dy = 10 resumes it.
                    if (abs(dy) > SCROLL_THRESHOLD) {
                        mGlideRequestManager.pauseRequests()
                    } else {
                        this@VideoPickerListFragment.resumeRequestsIfNotDestroyed()
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Reaching idle always resumes loading, even if the last scroll step was a
                    // fast one.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        this@VideoPickerListFragment.resumeRequestsIfNotDestroyed()
                    }
                }
            })
        }

        if (viewModel != null) {
            if (viewModel!!.lvMediaData != null) {
                viewModel!!.lvMediaData!!.observe(
                    viewLifecycleOwner
                ) { media ->
                    currentSelectMedias.clear()
                    // The list is replaced in full with each emission, so any order set earlier by
                    // sortList is lost.
                    currentSelectMedias.addAll(media)
                    updateList()
                }
            }
        }

        if (viewModel != null) {
            if (viewModel!!.lvMediaDirData != null) {
                // Passes the folder list to the host's popup. The hard cast throws if the host is
                // some other activity.
                viewModel!!.lvMediaDirData!!.observe(viewLifecycleOwner) { dirs ->
                    (requireActivity() as VideoPickerActivity).updatePopupList(
                        dirs
                    )
                }
            }
        }

        if (viewModel != null) {
            if (viewModel!!.lvDataChanged != null) {
                viewModel!!.lvDataChanged!!.observe(
                    viewLifecycleOwner
                ) { }
            }
        }

        if (viewModel != null) {
            // The folder argument is null here. The results arrive asynchronously through the
            // lvMediaData observer registered above.
            viewModel!!.getMediaVideo(null, fileType, videoFileSize)
        }
    }

    /**
     * Returns 1 when the displayed picture is portrait and 0 otherwise. If the rotation is a
     * quarter turn (90 or 270), width and height are treated as swapped, so 1920x1080 with rotation
     * 90 gives 1, and 1080x1920 with no rotation (or 180) also gives 1. Returns 0 when FFprobe
     * yields no media information.
     */
    fun getVideoInformation(filePath: String): Int {
        var portrait: Int = 0;
        // FFprobeKit.getMediaInformation is synchronous and blocks the calling thread until the
        // probe finishes. Both the click handler that uses this method and this code run on the
        // main thread.
        val session = FFprobeKit.getMediaInformation(filePath)
        if (session.mediaInformation == null) {
            return portrait
        }
        val information = session.mediaInformation.formatProperties
        val streams = session.mediaInformation.streams
        val allProperties = session.mediaInformation.allProperties

        var rotation: Int = 0
        var width: Int = 0
        var height: Int = 0
        // The second stream is kept so it can be used when the first stream is not a video stream,
        // as with a file whose audio stream comes first.
        val secondStream: JSONObject?
        if (streams.size > 1) {
            secondStream = streams.get(1).allProperties
        } else {
            secondStream = null
        }
        // An empty stream list throws here. The linear click handler catches that exception.
        val firstStream = streams.get(0)
        val videoProperties = firstStream.allProperties
        if (videoProperties.getString("codec_type") == "video") {
            width = videoProperties.getInt("width")
            height = videoProperties.getInt("height")
            // Only the first side_data_list entry is read. For example, [{"rotation": -90}] gives
            // -90. A missing key or a non-object entry falls to 0 through the catch.
            rotation = if (videoProperties.has("side_data_list")) {
                try {
                    val rotationList: JSONArray? = videoProperties.getJSONArray("side_data_list")
                    if (rotationList != null) {
                        val firstRotation = rotationList.get(0) as JSONObject
                        firstRotation.getInt("rotation")
                    } else {
                        0
                    }
                } catch (e: Exception) {
                    0
                }
            } else {
                0
            }
        } else {
            // This branch assumes the second stream is the video stream. With a single stream,
            // secondStream is null and the !! throws.
            width = secondStream!!.getInt("width")
            height = secondStream!!.getInt("height")
            rotation = if (secondStream != null && secondStream.has("side_data_list")) {
                try {
                    val rotationList: JSONArray? = secondStream.getJSONArray("side_data_list")
                    if (rotationList != null) {
                        val firstRotation = rotationList.get(0) as JSONObject
                        firstRotation.getInt("rotation")
                    } else {
                        0
                    }
                } catch (e: Exception) {
                    0
                }
            } else {
                0
            }
        }
        // A square frame (width == height) counts as portrait only without a quarter turn. With a
        // quarter turn it returns 0.
        if (rotation % 180 != 0) {
            if (width > height) {
                portrait = 1;
            }
        } else {
            if (width <= height) {
                portrait = 1;
            }
        }
        return portrait
    }

    /**
     * Returns the live mutable list as a read-only view, so later updates and sorts show through
     * to callers.
     */
    fun getCurrentSelectMedias(): List<Media> {
        return currentSelectMedias
    }

    /**
     * Refreshes only the adapter for the current layout and leaves the empty view alone. The other
     * adapter gets the new data on the next updateList.
     */
    fun updateListView(medias: List<Media>) {
        currentSelectMedias.clear()
        currentSelectMedias.addAll(medias)
        if (layoutManageTag == 0) {
            if (photoGridAdapter != null) {
                photoGridAdapter?.setData(currentSelectMedias, PickerManager.selectedPhotos)
            }
        } else {
            if (photoLinearAdapter != null) {
                photoLinearAdapter?.setData(currentSelectMedias, PickerManager.selectedPhotos)
            }
        }
    }

    /**
     * Both adapters are built or refreshed on every update, and the one for the current layout is
     * attached.
     */
    fun updateList() {
        // Does nothing before the view exists or after it is destroyed. The check for a context
        // guards requireContext below.
        if (view != null) {
            if (currentSelectMedias.isNotEmpty()) {
                emptyView.visibility = View.GONE
            } else {
                emptyView.visibility = View.VISIBLE
            }
            if (context != null) {
                initGridAdapter(currentSelectMedias, requireContext())
                initLinearAdapter(currentSelectMedias, requireContext())
                recyclerView.adapter = if (layoutManageTag == 0) photoGridAdapter else photoLinearAdapter
            }
        }
    }

    /**
     * The first call creates the adapter and wires up its click and camera listeners. Later calls
     * only pass in new data and selections, so the listeners are set once per adapter.
     */
    private fun initGridAdapter(medias: List<Media>, context: Context) {
        if (photoGridAdapter != null) {
            photoGridAdapter?.setData(medias, PickerManager.selectedPhotos)
        } else {
            photoGridAdapter = VideoPickerGridAdapter(
                context,
                mGlideRequestManager,
                medias,
                PickerManager.selectedPhotos,
                fileType == 1 && PickerManager.isEnableCamera(),
                this
            )

            // Handles a tap on a grid item. It checks that the media still exists, picks the
            // player engine, and opens FullVideoPlayer.
            photoGridAdapter!!.onChildItemClickListener = (object :
                VideoPickerGridAdapter.OnChildItemClickListener {
                override fun onChildItemClick(media: Media) {
                    var cursor: Cursor? = null
                    try {
                        // The media Uri is queried only to check that it exists. A null cursor or
                        // an empty result means the file is gone, and the toast is shown instead.
                        cursor = App.get().contentResolver.query(media.path, null, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            // PlayerFactory holds a global setting that the next player created
                            // will use, so it must be set before FullVideoPlayer starts. .wmv
                            // files use the Exo2 manager and all other files use IJK.
                            if (media.videoPath.endsWith(".wmv")) {
                                PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
                            } else {
                                PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
                            }
                            val intent = Intent(requireActivity(), FullVideoPlayer::class.java)
                            intent.putExtra("fileUrl", media.videoPath)
                            intent.putExtra("fileName", File(media.videoPath).name)
                            // These extra keys match the FILE_URL, FILE_NAME and SOURCE_TYPE
                            // constants in the companion object.
                            intent.putExtra("sourceType", 1)
                            startActivity(intent)
                        } else {
                            // 处理图片不存在的情况
                            showToast("请检查文件是否存在")
                        }
                    } catch (e: Exception) {
                    } finally {
                        // The cursor is closed on every path, including when the query or
                        // startActivity throws.
                        cursor?.close()
                    }
                }
            })

            // Preparing the capture intent may create a file, so it runs on the IO dispatcher. The
            // intent is then started from the coroutine's own dispatcher. A null intent, either
            // from no capture manager or no camera app, shows the no-camera toast.
            photoGridAdapter!!.setCameraListener(View.OnClickListener {
                uiScope.launch {
                    // The try is inside the coroutine, so an IOException from preparing the
                    // capture intent is caught here.
                    try {
                        val intent = withContext(Dispatchers.IO) {
                            imageCaptureManager?.dispatchTakePictureIntent()
                        }
                        if (intent != null) {
                            startActivityForResult(intent, ImageCaptureManager.REQUEST_TAKE_PHOTO)
                        } else {
                            Toast.makeText(activity, R.string.no_camera_exists, Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    /**
     * Mirrors initGridAdapter for the linear list and keeps the same create-once rule for its
     * listeners.
     */
    private fun initLinearAdapter(medias: List<Media>, context: Context) {
        if (photoLinearAdapter != null) {
            photoLinearAdapter!!.setData(medias, PickerManager.selectedPhotos)
        } else {
            photoLinearAdapter = VideoPickerLinearAdapter(
                context,
                mGlideRequestManager,
                medias,
                PickerManager.selectedPhotos,
                fileType == 1 && PickerManager.isEnableCamera(),
                this
            )

            photoLinearAdapter!!.onChildItemClickListener = (object :
                VideoPickerLinearAdapter.OnChildItemClickListener {
                override fun onChildItemClick(media: Media) {
                    var cursor: Cursor? = null
                    try {
                        cursor = App.get().contentResolver.query(media.path, null, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            try {
                                // The probe result is not used. Its exceptions are caught, so a
                                // file FFprobe cannot read still opens in the player.
                                getVideoInformation(media.videoPath)
                            } catch (e: Exception) {
                            }
                            if (media.videoPath.endsWith(".wmv")) {
                                PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
                            } else {
                                PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
                            }
                            val intent = Intent(requireActivity(), FullVideoPlayer::class.java)
                            intent.putExtra("fileUrl", media.videoPath)
                            intent.putExtra("fileName", File(media.videoPath).name)
                            intent.putExtra("sourceType", 1)
                            startActivity(intent)
                        } else {
                            // 处理图片不存在的情况
                            showToast("请检查文件是否存在")
                        }
                    } catch (e: Exception) {
                    } finally {
                        cursor?.close()
                    }
                }
            })

            // Same camera flow as the grid adapter. IOException from dispatchTakePictureIntent is
            // caught inside the coroutine.
            photoLinearAdapter!!.setCameraListener(View.OnClickListener {
                uiScope.launch {
                    try {
                        val intent = withContext(Dispatchers.IO) {
                            imageCaptureManager?.dispatchTakePictureIntent()
                        }
                        if (intent != null) {
                            startActivityForResult(intent, ImageCaptureManager.REQUEST_TAKE_PHOTO)
                        } else {
                            Toast.makeText(activity, R.string.no_camera_exists, Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    /**
     * Posts the toast to the UI thread. requireActivity throws if the fragment is no longer
     * attached.
     */
    private fun showToast(desc: String) {
        // 确保代码是在UI线程中调用的
        requireActivity().runOnUiThread {
            ToastUtil.show(desc)
        }
    }

    /**
     * Flips layoutManageTag and installs a new layout manager and the matching adapter. If
     * updateList has not run yet, the adapter is null and the list stays empty.
     */
    fun changeLayoutManager() {
        layoutManageTag = if (layoutManageTag == 0) 1 else 0
        if (layoutManageTag == 0) {
            val spanCount: Int = PickerManager.spanTypes[FilePickerConst.SPAN_TYPE.DETAIL_SPAN] ?: 3
            val layoutManager =
                StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
            layoutManager.gapStrategy =
                StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            recyclerView.layoutManager = layoutManager
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.adapter = photoGridAdapter
            photoGridAdapter?.notifyDataSetChanged()

        } else {
            // The linear mode needs no span count. A new LinearLayoutManager is created on each
            // switch.
            recyclerView.layoutManager = LinearLayoutManager(
                requireContext()
            )
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.adapter = photoLinearAdapter
            photoLinearAdapter?.notifyDataSetChanged()

        }
    }

    /**
     * Handles only the camera request. On success, the captured Uri is added to PickerManager only
     * in single-selection mode, where the max count is 1, and the host is notified.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ImageCaptureManager.REQUEST_TAKE_PHOTO) {
            var photoPath: Uri? = null
            if (resultCode == Activity.RESULT_OK) {
                if (imageCaptureManager != null) photoPath = imageCaptureManager!!.currentPhotoPath
                if (photoPath != null && PickerManager.getMaxCount() == 1) {

                    PickerManager.add(photoPath, 1)
                    if (mListener != null)
                        mListener!!.onItemSelected()
                }
            } else
                uiScope.launch(Dispatchers.IO) {
                    // On cancel or failure, the pending content Uri is deleted on the IO
                    // dispatcher so no empty capture entry remains.
                    if (imageCaptureManager != null) imageCaptureManager!!.deleteContentUri(imageCaptureManager?.currentPhotoPath)
                }
        }
    }

    /**
     * Loads are resumed only while the fragment's lifecycle still allows image loading, so a late
     * scroll callback cannot restart Glide after teardown.
     */
    private fun resumeRequestsIfNotDestroyed() {
        if (!AndroidLifecycleUtils.canLoadImage(this)) {
            return
        }
        mGlideRequestManager.resumeRequests()
    }

    /**
     * The Done item is shown only when more than one item may be selected. onItemSelected is
     * called at once so the select-all icon matches the current grid selection when the menu is
     * created.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.select_menu, menu)
        selectAllItem = menu.findItem(R.id.action_select)
        val menuItem = menu.findItem(R.id.action_done)
        if (menuItem != null) {
            menuItem.isVisible = PickerManager.getMaxCount() > 1
        }
        onItemSelected()
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Handles the select-all menu item for the current layout. A checked item clears the
     * selections in PickerManager and the adapter. An unchecked item selects every item and adds
     * their paths. The checked state is then flipped and the host is notified.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_select) {
            val adapter = if (layoutManageTag == 0) photoGridAdapter else photoLinearAdapter
            if (adapter != null) {
                adapter.selectAll()
                selectAllItem?.run {
                    if (isChecked) {
                        PickerManager.clearSelections()
                        adapter.clearSelection()
                        setIcon(R.drawable.ic_deselect_all)
                    } else {
                        adapter.selectAll()

                        PickerManager.add(adapter.selectedPaths, 1)
                        setIcon(R.drawable.ic_select_all)
                    }
                    isChecked = !isChecked
                    mListener?.onItemSelected()
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Uses !! on the active adapter when selecting, so updateList must have run first. Deselecting
     * clears PickerManager even when there is no adapter.
     */
    fun selectAll(select: Boolean) {
        if (select) {
            if (layoutManageTag == 0) photoGridAdapter!!.run {
                // The adapter's paths are added after selectAll, so the shared picker state holds
                // every shown item.
                selectAll()
                PickerManager.add(selectedPaths, 1)
            }
            else photoLinearAdapter!!.run {
                selectAll()
                PickerManager.add(selectedPaths, 1)
            }
        } else {
            PickerManager.clearSelections()
            if (layoutManageTag == 0) photoGridAdapter?.clearSelection()
            else photoLinearAdapter?.clearSelection()
        }
    }

    /**
     * Only the visible adapter is notified. The hidden one is redrawn when changeLayoutManager
     * switches to it.
     */
    fun notifyDataSetChanged() {
        if (layoutManageTag == 0) photoGridAdapter?.notifyDataSetChanged()
        else photoLinearAdapter?.notifyDataSetChanged()
    }

    /**
     * Reorders currentSelectMedias in place by name, size, creation time or duration, then redraws
     * the visible adapter. Any other name leaves the order as it is but still notifies. Lists with
     * fewer than two items are not sorted.
     */
    fun sortList(type: Int, name: String) {
        when (name) {
            "名称" -> {
                if (type == 0) {
                    //type == 0, 升序, type == 1, 降序;
                    if (currentSelectMedias.size > 1)
                        currentSelectMedias.sortBy { it.name }
                } else {
                    //type == 0, 升序, type == 1, 降序;
                    if (currentSelectMedias.size > 1)
                        currentSelectMedias.sortByDescending { it.name }
                }
            }

            "大小" -> {
                if (type == 0) {
                    //type == 0, 升序, type == 1, 降序;
                    if (currentSelectMedias.size > 1)
                        currentSelectMedias.sortBy { it.videoSize }
                } else {
                    //type == 0, 升序, type == 1, 降序;
                    if (currentSelectMedias.size > 1)
                        currentSelectMedias.sortByDescending { it.videoSize }
                }
            }

            "日期" -> {
                if (type == 0) {
                    //type == 0, 升序, type == 1, 降序;
                    if (currentSelectMedias.size > 1)
                        currentSelectMedias.sortBy { it.createTime }
                } else {
                    //type == 0, 升序, type == 1, 降序;
                    if (currentSelectMedias.size > 1)
                        currentSelectMedias.sortByDescending { it.createTime }
                }
            }

            "时长" -> {
                if (type == 0) {
                    //type == 0, 升序, type == 1, 降序;
                    if (currentSelectMedias.size > 1)
                        currentSelectMedias.sortBy { it.fileDuration }
                } else {
                    //type == 0, 升序, type == 1, 降序;
                    if (currentSelectMedias.size > 1)
                        currentSelectMedias.sortByDescending { it.fileDuration }
                }
            }
        }

        // The notify covers the active adapter only. It redraws without new data because the
        // adapter was handed the same list instance that was just sorted.
        if (layoutManageTag == 0) photoGridAdapter?.notifyDataSetChanged()
        else photoLinearAdapter?.notifyDataSetChanged()
    }


    companion object {
        private const val TAG = "VideoPickerListFragment"
        /**
         * The largest per-callback vertical scroll distance, in pixels, at which Glide loads keep
         * running.
         */
        private const val SCROLL_THRESHOLD = 30
        const val UUID: String = "uuid"
        const val SOURCE_TYPE: String = "sourceType"
        const val SCREEN_ORIENTATION: String = "SCREEN_ORIENTATION"
        const val FILE_NAME: String = "fileName"
        /**
         * FILE_URL, FILE_NAME and SOURCE_TYPE hold the same keys that the click handlers write as
         * literals when they start FullVideoPlayer.
         */
        const val FILE_URL: String = "fileUrl"
        const val HC_FILE_NAME: String = "hcfileName"
        const val HC_FILE_URL: String = "hcfileUrl"
        const val FILE_URI: String = "fileUri"

        /**
         * Stores the file type and the two size limits in the arguments under the keys that
         * initView reads back. The fragment therefore keeps these values when it is recreated by
         * the system.
         */
        fun newInstance(
            fileType: Int,
            imageFileSize: Int,
            videoFileSize: Int
        ): VideoPickerListFragment {
            val fragment = VideoPickerListFragment()
            val args = Bundle()
            args.putInt(BaseFragment.FILE_TYPE, fileType)
            args.putInt("EXTRA_IMAGE_FILE_SIZE", imageFileSize)
            args.putInt("EXTRA__VIDEO_FILE_SIZE", videoFileSize)
            fragment.arguments = args
            return fragment
        }
    }


}
