/*
 * Shows the device's videos in a RecyclerView that can switch between a staggered grid and a
 * vertical list, both fed from the same media list. The VMMediaPicker view model starts the video
 * query in initView. Its LiveData fills currentSelectMedias, and updateList then builds or
 * refreshes both adapters and installs the one that layoutManageTag selects (0 is the grid, 1 is
 * the list). Selection state is held in PickerManager and in the active adapter, and the hosting
 * activity, which must implement PhotoPickerFragmentListener, is told of each change. Tapping an
 * item opens FullVideoPlayer after checking that its content URI still resolves, while the camera
 * tile starts a capture whose result onActivityResult handles.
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

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/**
 * Both adapters receive this fragment as their FileAdapterListener, so their selection changes
 * come back through onItemSelected.
 */
class VideoPickerListFragment2 : BaseFragment(), FileAdapterListener {
    lateinit var recyclerView: RecyclerView
    lateinit var emptyView: TextView
    /**
     * Read from the arguments and passed to getMediaVideo. A value of 1, together with the camera
     * being enabled in PickerManager, makes the adapters show the camera tile.
     */
    private var fileType = 0
    /**
     * Both size limits stay at Int.MAX_VALUE when there are no arguments. When arguments exist but
     * lack a key, Bundle.getInt returns 0 instead.
     */
    private var imageFileSize = Int.MAX_VALUE
    private var videoFileSize = Int.MAX_VALUE
    /**
     * Created only when arguments exist and an activity is attached. The camera listeners and
     * onActivityResult reach it through safe calls, so a null value skips the capture work.
     */
    var imageCaptureManager: ImageCaptureManager? = null
    /**
     * Receives the media list on each LiveData update or updateListView call, and it is the list
     * given to both adapters. sortList reorders it in place and then notifies the shown adapter.
     */
    val currentSelectMedias = mutableListOf<Media>()
    private var mListener: PhotoPickerFragmentListener? = null

    /**
     * 0 selects the grid layout and adapter, and any other value selects the linear ones.
     * changeLayoutManager flips it between 0 and 1.
     */
    var layoutManageTag = 0
    /**
     * Assigned in onCreate, before initView runs, because the scroll listener and both adapters
     * use it.
     */
    private  lateinit var mGlideRequestManager: RequestManager
    /**
     * Set in onCreateOptionsMenu. It stays null until the menu exists, which is why onItemSelected
     * and the menu handler check it.
     */
    private var selectAllItem: MenuItem? = null
    /**
     * Both adapters are built lazily on the first updateList and then reused, so switching layouts
     * only swaps which one is installed.
     */
    private var photoGridAdapter: VideoPickerGridAdapter? = null
    private var photoLinearAdapter: VideoPickerLinearAdapter? = null

    var viewModel: VMMediaPicker? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_video_picker, container, false)
    }
    /**
     * Throws a RuntimeException straight away if the host does not implement
     * PhotoPickerFragmentListener, so mListener is set while the fragment is attached. onDetach
     * clears it again.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PhotoPickerFragmentListener) {
            mListener = context
        } else {
            throw RuntimeException(
                context.toString()
                        + " must implement PhotoPickerFragmentListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * Called by the adapters on each selection change and by onCreateOptionsMenu. It forwards to
     * the host and then syncs the Select All icon and checked flag. Only the grid adapter's counts
     * are compared: for example, 12 items with 12 selected checks the item, while 12 with 11
     * selected unchecks it.
     */
    override fun onItemSelected() {
        if (mListener != null) mListener!!.onItemSelected()
        //marks the "Select All" menu item as checked when every item is selected, unchecked otherwise
        if (photoGridAdapter != null && selectAllItem != null && photoGridAdapter!!.itemCount == photoGridAdapter!!.selectedItemCount) {
            selectAllItem!!.setIcon(R.drawable.ic_select_all)
            selectAllItem!!.isChecked = true
        } else if (selectAllItem != null) {
            selectAllItem!!.setIcon(R.drawable.ic_deselect_all)
            selectAllItem!!.isChecked = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The options menu, and with it Select All, exists only when PickerManager enables
        // select-all.
        setHasOptionsMenu(PickerManager.hasSelectAll())
        mGlideRequestManager = Glide.with(this)
        // The view model is scoped to this fragment and created through an AndroidViewModelFactory
        // built on the activity's Application.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(this.requireActivity().application)).get(VMMediaPicker::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }
    /**
     * Reads the arguments, configures the RecyclerView, subscribes to the view model and then
     * starts the video query. Without arguments this method sets no layout manager or scroll
     * listener, but the query still runs with fileType 0 and the default size limit.
     */
    private fun initView(view: View) {
        recyclerView = view.findViewById(R.id.recyclerview)
        emptyView = view.findViewById(R.id.empty_view)
        val bundle = this.arguments
        if (bundle != null) {
            fileType = bundle.getInt(FILE_TYPE)
            // These key strings must match the ones written in newInstance, including the double
            // underscore in the video key.
            imageFileSize = bundle.getInt("EXTRA_IMAGE_FILE_SIZE")
            videoFileSize = bundle.getInt("EXTRA__VIDEO_FILE_SIZE")
            if (activity != null) imageCaptureManager = ImageCaptureManager(activity !!)

            // The span count comes from PickerManager's DETAIL_SPAN setting and falls back to 3
            // columns when none is stored.
            val layoutManager: StaggeredGridLayoutManager =
                StaggeredGridLayoutManager(
                    PickerManager.spanTypes[FilePickerConst.SPAN_TYPE.DETAIL_SPAN] ?: 3,
                    StaggeredGridLayoutManager.VERTICAL
                )
            // Lets the staggered grid move items between spans to close the gaps left by items of
            // differing heights.
            layoutManager.gapStrategy =
                StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            recyclerView.layoutManager = layoutManager
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // onScrolled reports dy in pixels. For example, dy = 45 is above the threshold
                    // of 30 and pauses loading, while dy = 10 resumes it.
                    if (abs(dy) > SCROLL_THRESHOLD) {
                        // Stop Glide when scrolling fast.
                        mGlideRequestManager.pauseRequests()
                    } else {
                        resumeRequestsIfNotDestroyed()
                    }
                }
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    // Reaching the idle state also resumes loading, so images still appear when
                    // the last onScrolled delta was large.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        resumeRequestsIfNotDestroyed()
                    }
                }
            })
        }
        // Each emission replaces the list and rebuilds or refreshes the adapters. Observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel?.lvMediaData?.observe(viewLifecycleOwner) {
            currentSelectMedias.clear()
            currentSelectMedias.addAll(it)
            updateList()
        }
        // Folder data goes to the host, which this cast requires to be a VideoPickerActivity2. Any
        // other host throws a ClassCastException.
        viewModel?.lvMediaDirData?.observe(
            viewLifecycleOwner
        ) { dirs ->
            (requireActivity() as VideoPickerActivity2).updatePopupList(dirs)
        }
        viewModel?.lvDataChanged?.observe(
            viewLifecycleOwner
        ) {

        }
        // Starts the video query with fileType and the video size limit. The results arrive
        // through the lvMediaData observer above.
        viewModel?.getMediaVideo(null, fileType, videoFileSize)
    }

    /**
     * Replaces the list and pushes it, together with PickerManager's selected paths, into the
     * active adapter only. Unlike updateList, it neither toggles the empty view nor builds
     * adapters, so it changes nothing on screen until updateList has built them.
     */
    fun updateListView(imageList: List<Media>) {
        currentSelectMedias.clear()
        currentSelectMedias.addAll(imageList)
        if (layoutManageTag == 0)
            photoGridAdapter?.setData(currentSelectMedias,PickerManager.selectedPhotos)
        else
            photoLinearAdapter?.setData(currentSelectMedias,PickerManager.selectedPhotos)
    }

    /**
     * Does nothing once the view is gone, because emptyView and recyclerView belong to that view.
     * Both adapters are refreshed on every call, so the hidden one already holds the current list
     * when changeLayoutManager switches to it.
     */
    fun updateList() {
        if (this.view != null) {
            if (currentSelectMedias.isNotEmpty()) {
                emptyView.visibility = View.GONE
            } else {
                emptyView.visibility = View.VISIBLE
            }
            context?.let {
                initGridAdapter(currentSelectMedias, it)
                initLinearAdapter(currentSelectMedias, it)
                // The adapter of the layout layoutManageTag says is active is installed.
                recyclerView.adapter = if (layoutManageTag == 0) photoGridAdapter else photoLinearAdapter
            }
        }
    }

    /**
     * The first call builds the grid adapter and wires its click and camera listeners. Later calls
     * only pass in new data and the current selection.
     */
    private fun initGridAdapter(images: List<Media>, context: Context) {
        if (photoGridAdapter != null) {
            photoGridAdapter?.setData(images,PickerManager.selectedPhotos)
        }
        else {
            // The camera tile is requested only when fileType is 1 and PickerManager enables the
            // camera.
            photoGridAdapter = VideoPickerGridAdapter(context, mGlideRequestManager, images,
                PickerManager.selectedPhotos,fileType == 1 && PickerManager.isEnableCamera(),this@VideoPickerListFragment2)
            photoGridAdapter?.onChildItemClickListener = (object : VideoPickerGridAdapter.OnChildItemClickListener{
                // Before playback the media's content URI is queried, and a cursor with at least
                // one row counts as the file still existing. Otherwise a toast is shown. Any
                // exception is caught, and the cursor is closed in finally whatever the outcome.
                override fun onChildItemClick(media: Media) {
                    var cursor: Cursor? = null
                    try {
                        cursor = App.get().contentResolver.query(media.path,null,null,null,null)
                        if (cursor?.moveToFirst() == true) {
                            // Paths ending in .wmv get the Exo2 player manager and all other paths
                            // the Ijk one; the choice is set before FullVideoPlayer starts.
                            if (media.videoPath.endsWith(".wmv")) {
                                PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
                            } else {
                                PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
                            }
                            val intent = Intent(requireActivity(), FullVideoPlayer::class.java)
                            intent.putExtra(FILE_URL, media.videoPath)
                            // The name passed along is the last path segment, so a path ending in
                            // /movies/a.mp4 sends a.mp4.
                            intent.putExtra(FILE_NAME, File(media.videoPath).name)
                            intent.putExtra(SOURCE_TYPE, 1)
                            startActivity(intent)
                        } else {
                            showToast("请检查文件是否存在")
                        }
                    } catch (e: Exception) {

                    } finally {
                        cursor?.close()
                    }
                }
            })
            photoGridAdapter?.setCameraListener {
                // The capture intent is prepared on the IO dispatcher and started back on the
                // UI scope. The try is inside the coroutine, so an IOException thrown there is
                // caught.
                uiScope.launch {
                    try {
                        val intent = withContext(Dispatchers.IO) {
                            imageCaptureManager?.dispatchTakePictureIntent()
                        }
                        if(intent != null)
                            startActivityForResult(intent, ImageCaptureManager.REQUEST_TAKE_PHOTO)
                        else
                            Toast.makeText(activity, R.string.no_camera_exists, Toast.LENGTH_SHORT).show()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Mirrors initGridAdapter for the list layout, with the same existence check, player choice
     * and camera handling.
     */
    private fun initLinearAdapter(images: List<Media>, context: Context) {
        if (photoLinearAdapter != null) photoLinearAdapter?.setData(images,PickerManager.selectedPhotos)
        else {
            photoLinearAdapter = VideoPickerLinearAdapter(context, mGlideRequestManager, images,
                PickerManager.selectedPhotos,fileType == 1 && PickerManager.isEnableCamera(),this@VideoPickerListFragment2)
            photoLinearAdapter?.onChildItemClickListener = (object : VideoPickerLinearAdapter.OnChildItemClickListener{
                override fun onChildItemClick(media: Media) {
                    var cursor: Cursor? = null
                    try {
                        cursor = App.get().contentResolver.query(media.path,null,null,null,null)
                        if (cursor?.moveToFirst() == true) {
                            if (media.videoPath.endsWith(".wmv")) {
                                PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
                            } else {
                                PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
                            }
                            val intent = Intent(requireActivity(), FullVideoPlayer::class.java)
                            intent.putExtra(FILE_URL, media.videoPath)
                            intent.putExtra(FILE_NAME, File(media.videoPath).name)
                            intent.putExtra(SOURCE_TYPE, 1)
                            startActivity(intent)
                        } else {
                            showToast("请检查文件是否存在")
                        }
                    } catch (e: Exception) {

                    } finally {
                        cursor?.close()
                    }
                }
            })
            photoLinearAdapter?.setCameraListener {
                uiScope.launch {
                    try {
                        val intent = withContext(Dispatchers.IO) {
                            imageCaptureManager?.dispatchTakePictureIntent()
                        }
                        if(intent != null)
                            startActivityForResult(intent, ImageCaptureManager.REQUEST_TAKE_PHOTO)
                        else
                            Toast.makeText(activity, R.string.no_camera_exists, Toast.LENGTH_SHORT).show()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Posts the toast through the attached activity. requireActivity throws IllegalStateException
     * if the fragment is no longer attached.
     */
    private fun showToast(desc : String) {
        requireActivity().runOnUiThread {
            ToastUtil.show(desc)
        }
    }
    /**
     * Flips layoutManageTag and installs a new layout manager with the matching adapter. For
     * example, 0 becomes 1 and installs a LinearLayoutManager with photoLinearAdapter. The grid
     * branch repeats initView's span and gap settings, and notifyDataSetChanged makes the reused
     * adapter rebind under the new layout.
     */
    fun changeLayoutManager(){
        layoutManageTag = if(layoutManageTag == 0) 1 else 0
        if (layoutManageTag == 0) {
            val layoutManager =
                StaggeredGridLayoutManager(
                    PickerManager.spanTypes[FilePickerConst.SPAN_TYPE.DETAIL_SPAN] ?: 3,
                    StaggeredGridLayoutManager.VERTICAL
                )
            layoutManager.gapStrategy =
                StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            recyclerView.layoutManager = layoutManager
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.adapter = photoGridAdapter
            photoGridAdapter?.notifyDataSetChanged()
        }
        else {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.adapter = photoLinearAdapter
            photoLinearAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Handles only the camera request. On RESULT_OK the captured URI is added to PickerManager,
     * and the host is notified, only when the picker allows a single item. Any other result
     * deletes the prepared content URI on the IO dispatcher.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ImageCaptureManager.REQUEST_TAKE_PHOTO) {
            var uri: Uri? = null
            if (resultCode == Activity.RESULT_OK) {
                uri = imageCaptureManager?.currentPhotoPath
                if (uri != null && PickerManager.getMaxCount() == 1) {
                    PickerManager.add(uri, 1)
                    mListener?.onItemSelected()
                }
            } else {
                uiScope.launch(Dispatchers.IO) {
                    imageCaptureManager?.deleteContentUri(imageCaptureManager?.currentPhotoPath)
                }
            }
        }
    }

    /**
     * The Done item shows only when more than one item may be picked. Calling onItemSelected here
     * sets the Select All icon from the current selection as soon as the menu exists.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.select_menu, menu)
        selectAllItem = menu.findItem(R.id.action_select)
        val done = menu.findItem(R.id.action_done)
        done?.isVisible = PickerManager.getMaxCount() > 1
        onItemSelected()
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Select All acts on whichever adapter layoutManageTag shows and is consumed by returning
     * true. Every other item is passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_select -> {
                (if (layoutManageTag == 0) photoGridAdapter else photoLinearAdapter)?.let {adapter ->
                    adapter.selectAll()
                    selectAllItem?.let {selectAllItem->
                        if (selectAllItem.isChecked) {
                            // Checked means the previous tap selected everything, so this tap
                            // clears both the picker-wide selections and the shown adapter's own
                            // marks before the flag is flipped below.
                            PickerManager.clearSelections()
                            adapter.clearSelection()
                            selectAllItem.setIcon(R.drawable.ic_deselect_all)
                        } else {
                            // In the unchecked case the adapter's selected paths are added to
                            // PickerManager with count 1, and the select-all icon is shown.
                            adapter.selectAll()
                            PickerManager.add(adapter.selectedPaths, 1)
                            selectAllItem.setIcon(R.drawable.ic_select_all)
                        }
                        // Flipping after the branch leaves the flag matching the action just
                        // taken, and the host is then notified.
                        selectAllItem?.isChecked = !selectAllItem.isChecked
                        mListener?.onItemSelected()
                    }
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Works like the menu action but is driven by the isSelect argument instead of the menu item's
     * checked state, and it does not touch selectAllItem. Deselecting clears PickerManager first
     * and then only the active adapter's marks.
     */
    fun selectAll(isSelect: Boolean){
        if(isSelect) {
            if(layoutManageTag == 0) {
                // The adapter's selected paths are pushed to the picker after the adapter marks
                // all, so the shown paths reach it; the non-null assertion throws if the active
                // adapter was never built.
                photoGridAdapter!!.selectAll()
                PickerManager.add(photoGridAdapter!!.selectedPaths, 1)
            }else {
                photoLinearAdapter!!.selectAll()
                PickerManager.add(photoLinearAdapter!!.selectedPaths, 1)
            }
        }else {
            PickerManager.clearSelections()
            if(layoutManageTag == 0)
                photoGridAdapter?.clearSelection()
            else
                photoLinearAdapter?.clearSelection()
        }
    }

    /**
     * Resumes Glide requests only while the fragment can still load images.
     */
    private fun resumeRequestsIfNotDestroyed() {
        if (!AndroidLifecycleUtils.canLoadImage(this)) {
            return
        }
        mGlideRequestManager.resumeRequests()
    }

    /**
     * Refreshes only the adapter that the current layout shows.
     */
    fun notifyDataSetChanged(){
        if(layoutManageTag == 0)
            photoGridAdapter?.notifyDataSetChanged()
        else
            photoLinearAdapter?.notifyDataSetChanged()
    }

    /**
     * Sorts currentSelectMedias in place by one field chosen by name: name, videoSize, createTime
     * or fileDuration. A type of 0 sorts ascending and any other value sorts descending. Lists of
     * 0 or 1 items are left alone. Kotlin's sortBy is stable, so items with equal keys keep their
     * relative order. An unmatched name changes nothing but still notifies the adapter.
     */
    fun sortList(type: Int,name : String){
        when(name){
            "名称" ->{
                if(type == 0){
                    if(currentSelectMedias.size > 1) {
                        currentSelectMedias.sortBy {
                            it.name
                        }
                    }
                }else{
                    if(currentSelectMedias.size > 1) {
                        currentSelectMedias.sortByDescending {
                            it.name
                        }
                    }
                }
            }

            "大小" -> {
                if(type == 0){
                    if(currentSelectMedias.size > 1) {
                        currentSelectMedias.sortBy {
                            it.videoSize
                        }
                    }
                }else{
                    if(currentSelectMedias.size > 1) {
                        currentSelectMedias.sortByDescending {
                            it.videoSize
                        }
                    }
                }
            }
            "日期" -> {
                if(type == 0){
                    if(currentSelectMedias.size > 1) {
                        currentSelectMedias.sortBy {
                            it.createTime
                        }
                    }
                }else{
                    if(currentSelectMedias.size > 1) {
                        currentSelectMedias.sortByDescending {
                            it.createTime
                        }
                    }
                }
            }
            "时长" -> {
                if(type == 0){
                    if(currentSelectMedias.size > 1) {
                        currentSelectMedias.sortBy {
                            it.fileDuration
                        }
                    }
                }else{
                    if(currentSelectMedias.size > 1) {
                        currentSelectMedias.sortByDescending {
                            it.fileDuration
                        }
                    }
                }
            }
        }
        if(layoutManageTag == 0)
            photoGridAdapter?.notifyDataSetChanged()
        else
            photoLinearAdapter?.notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "VideoPickerListFragment2"
        /**
         * Stores the three values in the arguments Bundle that initView reads back, and those
         * arguments are restored when the fragment is re-created.
         */
        fun newInstance(
            fileType: Int,
            imageFileSize: Int,
            videoFileSize: Int
        ): VideoPickerListFragment2 {
            val fragment = VideoPickerListFragment2()
            val args = Bundle()
            args.putInt(FILE_TYPE, fileType)
            args.putInt("EXTRA_IMAGE_FILE_SIZE", imageFileSize)
            args.putInt("EXTRA__VIDEO_FILE_SIZE", videoFileSize)
            fragment.arguments = args
            return fragment
        }

        /**
         * The vertical scroll in pixels per onScrolled call above which Glide requests are paused.
         */
        private const val SCROLL_THRESHOLD = 30
        /**
         * Intent extra keys; of these, this fragment sends FILE_URL, FILE_NAME and SOURCE_TYPE to
         * FullVideoPlayer.
         */
        const val UUID = "uuid"
        const val FILE_URL = "fileUrl"
        const val FILE_URI = "fileUri"
        const val FILE_NAME = "fileName"
        const val HC_FILE_URL = "hcfileUrl"
        const val HC_FILE_NAME = "hcfileName"
        const val SCREEN_ORIENTATION = "SCREEN_ORIENTATION"
        const val SOURCE_TYPE = "sourceType"
    }
}
