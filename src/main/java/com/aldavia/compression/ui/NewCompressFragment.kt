/*
 * Shows compression tasks from the ObjectBox store in three collapsible groups and runs a queue
 * that starts them one at a time. updateCompressList polls the store every 500 ms, rebuilds a flat
 * list of header rows and task rows, and applies a DiffUtil result to the adapter. loopTaskInfo
 * polls every 3 s, moves the first waiting task (status 0) to status 2 and passes it to
 * handleShardingFile. That method either copies short files straight to their output or registers
 * slice TaskInfo entries with TaskHelper, marks the parent status 4 and hands it to MainActivity.
 * The other methods handle row clicks, multi-select deletion, renaming, details dialogs and
 * opening the system document picker.
 */
package com.aldavia.compression.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.work.WorkManager
import com.alibaba.fastjson.JSON
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.SessionState
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.aldavia.cloud.ui.base.BaseBindingFragment
import com.aldavia.compression.App
import com.aldavia.compression.MainActivity
import com.aldavia.compression.R
import com.aldavia.compression.adapter.BaseMultiRecyclerAdapter
import com.aldavia.compression.adapter.NewExpandedAdapter
import com.aldavia.compression.data.GroupInfo
import com.aldavia.compression.databinding.FragmentCompressExpandNewBinding
import com.aldavia.compression.db.ObjectBoxHelper
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.db.entity.TaskInfoDiff
import com.aldavia.compression.dialog.CustomEditTextBottomPopup
import com.aldavia.compression.dialog.TaskDeleteDialog
import com.aldavia.compression.dialog.TaskDetailsDialog
import com.aldavia.compression.util.BoxClient
import com.aldavia.compression.util.FileUtils
import com.aldavia.compression.util.Logger
import com.aldavia.compression.util.TaskHelper
import com.aldavia.compression.util.ToastUtil
import com.aldavia.compression.util.WifiReconnectHelper
import com.aldavia.highvideocompression.util.TaskErrorDialog
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.util.Random
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also acts as the click listener for the three controls of the selection bar, dispatched by view
 * id in onClick.
 */
class NewCompressFragment : BaseBindingFragment<FragmentCompressExpandNewBinding>(), View.OnClickListener {

    /**
     * Progress seen for lastTaskId when checkProcess last recorded it.
     */
    var lastCompressProcess:Float = 0f
    /**
     * Wall-clock millis at which checkProcess last recorded lastTaskId and lastCompressProcess.
     */
    var lastTime:Long = 0L
    /**
     * uuid of the running task last passed to checkProcess; an empty value means nothing has been
     * recorded yet.
     */
    var lastTaskId: String = ""

    internal var mAdapter: NewExpandedAdapter? = null

    /**
     * Group labels in itemIndex order: 0 is the pending group, 1 holds status 6 tasks, 2 holds
     * status 8 tasks. Each label gets a " (count)" suffix appended on every refresh.
     */
    internal val groupName = arrayOf("任务列表", "失败任务", "已完成")

    /**
     * One GroupInfo per label, filled by initData; updateCompressList reads and writes indexes 0
     * to 2, so it must be filled before polling starts.
     */
    internal val mGroupDataList: ArrayList<GroupInfo> = ArrayList()

    /**
     * Rows shown by the adapter. It holds header rows (itemType 1) and task rows, is passed to the
     * adapter constructor, and is refilled in place on the main thread by updateCompressList
     * before the adapter is notified.
     */
    internal val renderList: ArrayList<TaskInfo> = ArrayList()


    /**
     * Select-all toggle state; flipped by the select-all button and reset after a confirmed
     * delete.
     */
    private var itemCheck: Boolean = false
    /**
     * Prefix that buildPath strips. It is 19 characters long.
     */
    private val EXTERNAL_STORAGE_DIR = "/storage/emulated/0"

    override fun getLayoutId(): Int
        = R.layout.fragment_compress_expand_new

    override fun initView() {
        mBinding.marqueeText.setSelected(true)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        linearLayoutManager.reverseLayout = false

        // initData must run before updateCompressList, because the polling loop indexes
        // mGroupDataList[0..2] and would throw on an empty list.
        initData()
        initListener()
        val newExpandedAdapter = NewExpandedAdapter(requireContext(), renderList)
        newExpandedAdapter.onItemClickListener = (object : BaseMultiRecyclerAdapter.OnItemClickListener<TaskInfo> {
            override fun onItemClick(v: View?, position: Int, it: TaskInfo) {
                // Header rows toggle their group. Task rows are ignored while edit mode is on, so
                // taps there only affect selection inside the adapter.
                if (it.itemType == 1) {
                    showExpandParent(position, it)
                } else {
                    if (newExpandedAdapter.editModeType) return
                    // Completed tasks open the player. Every other status needs the box connection
                    // first.
                    if (it.status == 8) {
                        startMediaPlayerActivity(it.uuid, it)
                    } else {

                        // Without a box connection only a Wi-Fi reconnect is started and the tap
                        // is dropped; the callbacks do nothing, so the user has to tap again once
                        // connected.
                        if (!App.connectBox) {
                            WifiReconnectHelper.getInstances(requireContext()).connectBoxWifi(object : WifiReconnectHelper.CallBack {
                                override fun onStart() {
                                }

                                override fun onSuccess() {
                                }

                                override fun onFail() {
                                }

                                override fun toOpenWifi() {
                                }
                            })
                            return
                        }
                        // Failed tasks show the error dialog. Confirming puts the task back to
                        // status 0 with zero progress and a fresh createTime, so a later
                        // loopTaskInfo pass can pick it up as a waiting task.
                        if (it.status == 6) {
                            val taskErrorDialog = TaskErrorDialog(it.supportStatus, requireContext(), true)
                            taskErrorDialog.setOnConfirmClick(object : TaskErrorDialog.OnConfirmClick {
                                override fun onClick() {

                                    //重新压缩
                                    it.status = 0
                                    it.compressProcess = 0f
                                    it.createTime = System.currentTimeMillis()
                                    ObjectBoxHelper.updateStatusData(it, TaskInfo::class.java)

                                }
                            })
                            taskErrorDialog.show()

                        }
                    }
                }
            }
        })

        // A long press on any row turns on edit mode for the whole list and shows the selection
        // bar. The full rebind lets every row redraw its check state.
        newExpandedAdapter.onItemLongClickListener = (object : BaseMultiRecyclerAdapter.OnItemLongClickListener {
            override fun onItemLongClick(v: View?, position: Int) {
                newExpandedAdapter.editModeType = true
                newExpandedAdapter.notifyDataSetChanged()
                mBinding.rlCheckItem.visibility = View.VISIBLE
            }
        })


        // Child view clicks report a type: 1 opens details for completed tasks or a delete
        // confirmation for the rest, and 2 only rebinds the list. Both are ignored in edit mode.
        newExpandedAdapter.onChildItemClickListener = (object : BaseMultiRecyclerAdapter.OnChildItemClickListener<TaskInfo> {
            override fun onChildItemClick(position: Int, info: TaskInfo, type: Int) {
                if (newExpandedAdapter.editModeType) return
                when (type) {
                    1 -> {
                        if (info.status == 8) {
                            detailsDialog(info)
                        } else {
                            showDeleteDialog(info)
                        }
                    }

                    2 -> {
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }
        })
        mAdapter = newExpandedAdapter

        // Glide loads are paused while the list is dragged or settling and resumed when it goes
        // idle, which keeps image decoding off the scroll.
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> Glide.with(context!!).pauseRequests()
                    RecyclerView.SCROLL_STATE_IDLE -> Glide.with(context!!).resumeRequests()
                }
            }
        })
        mBinding.recyclerView.layoutManager = linearLayoutManager
        mBinding.recyclerView.adapter = mAdapter
        // Both polling loops start only after the adapter and layout manager are attached, because
        // updateCompressList touches mAdapter and the RecyclerView's item animator.
        loopTaskInfo()
        updateCompressList()
    }



    private fun initListener() {
        mBinding.itemCheckAll?.setOnClickListener(this)
        mBinding.deleteButton?.setOnClickListener(this)
        mBinding.cancellButton?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Leaves edit mode and hides the selection bar. itemCheck itself is left as it is
            // here.
            R.id.cancell_button -> {
                mAdapter?.editModeType = false
                mBinding.rlCheckItem.visibility = View.GONE
                mAdapter?.notifyDataSetChanged()

                mBinding.itemCheckAll?.setImageResource(R.mipmap.uncheck_status)
            }

            R.id.delete_button -> {
                delete()
            }

            // Flips the select-all state, updates its icon and tells the adapter to check or
            // uncheck every item.
            R.id.item_check_all -> {
                itemCheck = !itemCheck
                mBinding.itemCheckAll?.setImageResource(if (itemCheck) R.mipmap.check_status else R.mipmap.uncheck_status)
                mAdapter?.checkAll(itemCheck)
            }
        }
    }


    internal fun showDeleteDialog(taskInfo: TaskInfo) {
        val taskDeleteDialog = TaskDeleteDialog(requireContext(), false)
        taskDeleteDialog.setOnConfirmClick(object : TaskDeleteDialog.OnConfirmClick {
            override fun onClick() {
                deleteTaskInfo(taskInfo)
            }
        })
        taskDeleteDialog.show()
    }

    fun openExpandItem(itemIndex: Int, expanded: Boolean) {

    }

    /**
     * mGroupDataList is keyed by the header's itemIndex. The new value is the inverse of the
     * header's expanded flag, which was copied from the group on the last refresh. The change
     * shows up on the next 500 ms refresh, not at once.
     */
    fun showExpandParent(position: Int, it: TaskInfo) {
        if (mAdapter == null) return
        if (it.itemType == 1) {
            mGroupDataList[it.itemIndex].expanded = !it.expanded
        }
    }

    /**
     * Removes a task row from the store. A task in status 4 first has its TaskHelper work and the
     * WorkManager unique work named by its uuid cancelled, so nothing keeps running for a row that
     * no longer exists.
     */
    private fun deleteTaskInfo(taskInfo: TaskInfo) {
        if (taskInfo.status == 4) {
            TaskHelper.newInstance(requireActivity()).cancelWork()
            WorkManager.getInstance(requireContext()).cancelUniqueWork(taskInfo.uuid)
        }

        ObjectBoxHelper.queryBoxStore(requireContext())
        ObjectBoxHelper.deleteData(taskInfo, TaskInfo::class.java)

    }

    /**
     * Details dialog actions: 1 deletes the task, 2 opens the rename popup, 3 opens the document
     * picker at the output path.
     */
    internal fun detailsDialog(it: TaskInfo) {
        val taskDetailsDialog = TaskDetailsDialog(it, requireContext(), true)
        taskDetailsDialog.setOnCancelClick(object : TaskDetailsDialog.OnCancelClick {
            override fun onClick(type: Int) {
                when (type) {
                    1 -> {
                        deleteTaskInfo(it)
                    }
                    2 -> {
                        showEditDialog(it)
                    }
                    3 -> {
                        openLocalFile(it.hcFilePath)
                    }
                }
            }
        })
        taskDetailsDialog.show()
    }

    /**
     * The popup's item callback passes the entered text to updateFileName, which renames the
     * output file.
     */
    private fun showEditDialog(info: TaskInfo) {
        var customEditTextBottomPopup= CustomEditTextBottomPopup(requireContext(), info)
        var popup:BasePopupView =  XPopup.Builder(context)
            .asCustom(customEditTextBottomPopup)
        customEditTextBottomPopup.onItemClickListener = CustomEditTextBottomPopup.OnItemClickListener {
            updateFileName(info, it)
        }
        popup.show()
    }


    private fun translateSourceFile(info: TaskInfo) {
        translateFile(info)
    }


    /**
     * Deletes filePath if it exists, copies the bytes of hcFilePath into it in 1 KB chunks, then
     * notifies content observers of the file's URI. Any exception in the copy loop is caught and
     * produces no message or status change.
     */
    private fun translateFile(info: TaskInfo) {
        val outfile = File(info.filePath)
        if (outfile.exists())outfile.delete()


        var inputStream = FileInputStream(info.hcFilePath)
        var outputStream = FileOutputStream(info.filePath)

        val buffer = ByteArray(1024)
        try {
            var length: Int
            while (inputStream.read(buffer).also { length = it } != -1) {
                outputStream.write(buffer, 0, length)
            }
            outputStream.flush()
            outputStream.close()
            inputStream.close()
            requireActivity().contentResolver.notifyChange(Uri.fromFile(outfile), null)
        } catch (e: java.lang.Exception) {}
    }


    private fun updateFileName(taskInfo: TaskInfo, contentText: String) {
        renamedFile(taskInfo, contentText)

    }

    /**
     * Moves the output file into Downloads/xtxk/compress under contentText, used as given,
     * extension included. The name, path, store row and toast are updated only when renameTo
     * returns true; on failure the task keeps its old values and nothing is shown.
     */
    private fun renamedFile(taskInfo: TaskInfo, contentText: String) {
        val oldName = taskInfo.hcFilePath
        val oldFile = File(oldName)
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path + "/xtxk/compress"
        val newFile = File("$path/$contentText")
        val rename = oldFile.renameTo(newFile)
        if (rename) {
            taskInfo.hcFileName = contentText
            taskInfo.hcFilePath = newFile.path
            ObjectBoxHelper.updateFileNameData(taskInfo, TaskInfo::class.java)
            showToast("修改成功")
        }

    }

    fun openLocalFile(filePath: String) {
        openSpecifyFolder(requireActivity(), filePath)
    }


    /**
     * Builds an external-storage documents URI for the path. For example,
     * "/storage/emulated/0/Download/a.mp4" becomes "primary:%2fDownload%2fa.mp4". Paths outside
     * that root have every "/" encoded as a whole. The URI goes to ACTION_OPEN_DOCUMENT as the
     * initial location.
     */
    fun openSpecifyFolder(activity: Context, absolutePath: String) {
        val initialUri = Uri.parse(("content://com.android.externalstorage.documents/document/primary:"
                + if (isExternalStoragePath(absolutePath)) buildPath(absolutePath) else absolutePath.replace("/", "%2f")))
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.putExtra("android.provider.extra.INITIAL_URI", initialUri)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType("*/*")
        // NEW_TASK lets this start from a non-Activity Context. Because startActivity is used
        // rather than a result call, any documents the user picks are not delivered back to this
        // code.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    /**
     * Tries to launch the system documents UI by package. A missing launch intent or any exception
     * shows a toast asking the user to look in the file manager by hand.
     */
    fun openFileManager(context: Context) {
        try {
            val intent = requireActivity().packageManager.getLaunchIntentForPackage("com.android.documentsui")
            if (intent != null) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                startActivity(intent)
            } else {
                ToastUtil.show(context, "请手动前往文件管理查找")
            }
        } catch (e: Exception) {
            ToastUtil.show(context, "请手动前往文件管理查找")
        }
    }


    /**
     * Expects a path that isExternalStoragePath accepted; a shorter string would make substring
     * throw. It drops the 19-character root and encodes the separators, so
     * "/storage/emulated/0/Movies/x" gives "%2fMovies%2fx".
     */
    private fun buildPath(absolutePath: String): String {
        val startIndex = EXTERNAL_STORAGE_DIR.length
        val path = absolutePath.substring(startIndex)
        return path.replace("/", "%2f")
    }

    private fun isExternalStoragePath(path: String): Boolean {
        return path.startsWith(EXTERNAL_STORAGE_DIR)
    }


    /**
     * 每 500ms 从数据库刷新分组列表
     */
    private fun updateCompressList() {
        // Reused buffer for each pass. It is cleared at the start of every iteration and its
        // contents are copied into renderList, so the adapter never holds this list.
        var renderLists:ArrayList<TaskInfo> = ArrayList()
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                while (isActive) {
                    renderLists.clear()
                    // Each group is built the same way: a header row carrying the count, then the
                    // group's tasks only when GroupInfo.expanded is false. When expanded is true,
                    // just the header is added and the tasks stay hidden.
                    val pendingTasks = ObjectBoxHelper.getDataByStatusMut()
                    mGroupDataList[0].name = groupName[0] + " (" + pendingTasks.size + ")"
                    val pendingHeader = TaskInfo()
                    pendingHeader.itemType = 1
                    pendingHeader.itemIndex = 0
                    pendingHeader.typeName = groupName[0] + " (" + pendingTasks.size + ")"
                    if (mGroupDataList[0].expanded) {
                        pendingHeader.expanded = true
                        renderLists.add(pendingHeader)
                    } else {
                        pendingHeader.expanded = false
                        renderLists.add(pendingHeader)
                        renderLists.addAll(pendingTasks)
                    }
                    val failedTasks = ObjectBoxHelper.getDataByStatus(6)
                    mGroupDataList[1].name = groupName[1] + " (" + failedTasks.size + ")"
                    val failedHeader = TaskInfo()
                    failedHeader.itemType = 1
                    failedHeader.itemIndex = 1
                    failedHeader.typeName = groupName[1] + " (" + failedTasks.size + ")"
                    if (mGroupDataList[1].expanded) {
                        failedHeader.expanded = true
                        renderLists.add(failedHeader)
                    } else {
                        failedHeader.expanded = false
                        renderLists.add(failedHeader)
                        renderLists.addAll(failedTasks)
                    }
                    val completedTasks = ObjectBoxHelper.getDataByStatus(8)
                    mGroupDataList[2].name = groupName[2] + " (" + completedTasks.size + ")"
                    val completedHeader = TaskInfo()
                    completedHeader.itemType = 1
                    completedHeader.itemIndex = 2
                    completedHeader.typeName = groupName[2] + " (" + completedTasks.size + ")"
                    if (mGroupDataList[2].expanded) {
                        completedHeader.expanded = true
                        renderLists.add(completedHeader)
                    } else {
                        completedHeader.expanded = false
                        renderLists.add(completedHeader)
                        renderLists.addAll(completedTasks)
                    }
                    // The diff is computed off the main thread against the list currently shown,
                    // then applied on the main thread after the contents are swapped.
                    val diffResult = DiffUtil.calculateDiff(TaskInfoDiff(renderList, renderLists))
                    withContext(Dispatchers.Main) {
                        (mBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                        // The first fill uses a full rebind instead of the diff.
                        if (renderList.size <= 0) {
                            renderList.clear()
                            renderList.addAll(renderLists)
                            mAdapter?.notifyDataSetChanged()
                        } else {
                            renderList.clear()
                            renderList.addAll(renderLists)
                            mAdapter?.let { diffResult.dispatchUpdatesTo(it) }
                        }
                    }

                    // The loop ends when the view's lifecycleScope is cancelled (the view is
                    // destroyed; initView starts it again), because isActive becomes false and
                    // delay throws on cancellation.
                    delay(500)
                }
            }
        }


    }


    /**
     * Every 3 s this looks at the store and starts at most one waiting task per pass. A status 4
     * task, or any status 2 task still being prepared, blocks new starts, so only one task is
     * prepared or running at a time.
     */
    private fun loopTaskInfo() {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                while (isActive) {
                    var runningTasks = ObjectBoxHelper.getDataByStatus(4)
                    // While a task is running the banner is shown and its progress is tracked
                    // through checkProcess; only the first returned running task is tracked.
                    if (runningTasks.isNotEmpty() && runningTasks.size != 0) {
                        requireActivity().runOnUiThread {
                            mBinding.messageItem?.visibility = View.VISIBLE
                            mBinding.marqueeText.isSelected = true
                        }
                        checkProcess(runningTasks[0])
                    } else {
                        requireActivity().runOnUiThread {
                            mBinding.messageItem?.visibility = View.GONE
                        }
                        // Status 2 marks a task that has been picked but not yet moved to 4 by the
                        // dispatch methods. Checking for it keeps the next 3 s pass from picking a
                        // second task during preparation.
                        var pickedTasks = ObjectBoxHelper.getDataByStatusAsc(2)
                        if (pickedTasks.isEmpty()) {
                            var waitTaskInfos = ObjectBoxHelper.getDataByStatusAsc(0)
                            if (waitTaskInfos.isNotEmpty() && waitTaskInfos.size != 0) {//开始执行
                                var processType = waitTaskInfos[0].processType
                                // A waiting task starts only if it is a local job (processType 2)
                                // or the box reports more than 3 free channels, and only while the
                                // box is connected. Otherwise it stays at status 0 and is checked
                                // again next pass.
                                if (processType == 2 || BoxClient.freeChannels() > 3) {
                                    if (App.connectBox) {
                                        FileUtils.checkSpace { lowSpace ->
                                            if (!lowSpace) {
                                                // Inside the space check callback: when space is
                                                // enough, the task is claimed as status 2 with its
                                                // start time set, stored, made TaskHelper's current
                                                // task, any current work is cancelled, and the
                                                // global progress fields in App are reset before
                                                // dispatch.
                                                val waitTaskInfo = waitTaskInfos[0]
                                                waitTaskInfo.status = 2
                                                waitTaskInfo.startTime = System.currentTimeMillis()
                                                waitTaskInfo.compressProcess = 0f
                                                ObjectBoxHelper.updateStatusData(waitTaskInfo, TaskInfo::class.java)
                                                TaskHelper.newInstance(requireActivity()).currentTaskInfo = waitTaskInfo
                                                TaskHelper.newInstance(requireActivity()).cancelWork()
                                                App.get().compressProcess = 0f
                                                App.get().compressProcessTime = 0
                                                App.get().isCompressMergeFile = false

                                                handleShardingFile(waitTaskInfo)

                                            } else {
                                                // When space is low the task stays at status 0, so
                                                // this toast comes back on every pass until space is
                                                // freed.
                                                requireActivity().runOnUiThread {
                                                    ToastUtil.show(requireActivity(), "存储空间不够,请检查")
                                                }
                                            }
                                        }



                                    }
                                }

                            }
                        }
                    }
                    // The banner is hidden whenever the box is disconnected, even if a running
                    // task showed it earlier in this pass.
                    if(!App.connectBox){
                        requireActivity().runOnUiThread{
                            mBinding.messageItem?.visibility = View.GONE
                        }
                    }
                    delay(3000)

                }
            }
        }


    }

    /**
     * Runs in the fragment's lifecycleScope rather than the view's, so dispatch is not cancelled
     * by the view being destroyed alone. Local jobs go to dealwithLocal. Otherwise duration picks
     * the path: 5 goes to dealwithSmall, while 30 and 90 both go to dealwithMiddle.
     */
    internal fun handleShardingFile(waitTaskInfo: TaskInfo) {
        Logger.d("handleShardingFile ", "TaskInfo:" + Gson().toJson(waitTaskInfo))
        lifecycleScope.launch(Dispatchers.IO) {
            if (waitTaskInfo.processType == 2) {
                dealwithLocal(waitTaskInfo)
            } else {
                var duration = waitTaskInfo.duration
                if (duration <= 6) {
                    dealwithSmall(waitTaskInfo)
                } else if (duration > 6 && duration <= 60) {
                    dealwithMiddle(waitTaskInfo)
                } else if (duration > 60) {
                    dealwithMiddle(waitTaskInfo)
                }
            }

        }

    }


    /**
     * Wraps the single local task in one slice TaskInfo that shares the parent uuid, gets a fresh
     * puuid and random inputurlPath and outputurlPath values from 0 to 9999, and copies the encode
     * settings, including processType and videoCodecType. The slice map, keyed by file name, is
     * registered with TaskHelper under the parent uuid before the parent is marked status 4 and
     * handed to MainActivity.
     */
    fun dealwithLocal(taskInfo: TaskInfo) {
        var fileList = ArrayList<TaskInfo>()
        fileList.add(taskInfo)
        var sliceTasks: ConcurrentHashMap<String, TaskInfo> = ConcurrentHashMap()
        fileList.forEach {
            var itemInfo = TaskInfo()
            itemInfo.filePath = it.filePath.toString()
            itemInfo.inputurlPath = Random().nextInt(10000)
            itemInfo.outputurlPath = Random().nextInt(10000)
            itemInfo.fileName = it.fileName
            itemInfo.hcFilePath = it.hcFilePath.toString()
            itemInfo.status = 0
            itemInfo.videoBitrate = it.videoBitrate
            itemInfo.processType = it.processType
            itemInfo.uuid = taskInfo.uuid
            itemInfo.startTime = taskInfo.startTime
            itemInfo.puuid = UUID.randomUUID().toString()
            itemInfo.compressProcess = 0f
            itemInfo.duration = taskInfo.duration
            itemInfo.videoFrames = taskInfo.videoFrames
            itemInfo.codecType = taskInfo.codecType
            itemInfo.createTime = taskInfo.createTime
            itemInfo.videoConfigModel = taskInfo.videoConfigModel
            itemInfo.videoSimpleModel = taskInfo.videoSimpleModel
            itemInfo.videoCompressModel = taskInfo.videoCompressModel
            itemInfo.maxQp = taskInfo.maxQp
            itemInfo.videoCodecType = taskInfo.videoCodecType

            sliceTasks.put(it.fileName, itemInfo)
        }
        TaskHelper.newInstance(requireActivity()).addShardingTask(taskInfo.uuid, sliceTasks)
        Logger.d("handleShardingFile ", "切片文件: $fileList")

        taskInfo.status = 4
        taskInfo.compressProcess = 0f
        ObjectBoxHelper.updateStatusData(taskInfo, TaskInfo::class.java)
        TaskHelper.newInstance(requireActivity()).currentTaskInfo = taskInfo
        Logger.d("handleShardingFile ", "开始执行ffmpeg本地压缩")
        (requireActivity() as MainActivity).handlerNewPushExecute(taskInfo)


    }

    /**
     * Copies in 1 KB chunks and returns false if opening, reading, writing or closing throws
     * IOException. A null path throws NullPointerException from the FileInputStream constructor
     * instead; dealwithSmall's catch handles that case.
     */
    fun copyFile(sourcePath: String?, destinationPath: String?): Boolean {
        var sourceFileInputStream: FileInputStream? = null
        var destinationFileOutputStream: FileOutputStream? = null
        var isSuccess = true
        try {
            sourceFileInputStream = FileInputStream(sourcePath)
            destinationFileOutputStream = FileOutputStream(destinationPath)

            val buffer = ByteArray(1024)
            var length: Int
            while (sourceFileInputStream.read(buffer).also { length = it } > 0) {
                destinationFileOutputStream.write(buffer, 0, length)
            }
        } catch (e: IOException) {
            isSuccess = false
            e.printStackTrace()
        } finally {
            try {
                sourceFileInputStream?.close()
                destinationFileOutputStream?.close()
            } catch (e: IOException) {
                isSuccess = false
                e.printStackTrace()
            }
        }

        return isSuccess
    }

    /**
     * Short clips are copied to the output path without any encoding. A successful copy marks the
     * task completed (8, progress 100); a failed copy or any exception marks it failed (6,
     * progress 0).
     */
    fun dealwithSmall(waitTaskInfo: TaskInfo){
        try {
            var copied = copyFile(waitTaskInfo.filePath, waitTaskInfo.hcFilePath)
            if (copied){
                waitTaskInfo.status = 8
                waitTaskInfo.compressProcess = 100F
                ObjectBoxHelper.updateStatusData(waitTaskInfo, TaskInfo::class.java)

            }else{
                waitTaskInfo.status = 6
                waitTaskInfo.compressProcess = 0F
                ObjectBoxHelper.updateStatusData(waitTaskInfo, TaskInfo::class.java)

            }

        }catch (e:Exception){
            waitTaskInfo.status = 6
            waitTaskInfo.compressProcess = 0F
            ObjectBoxHelper.updateStatusData(waitTaskInfo, TaskInfo::class.java)

        }

    }

    /**
     * Same flow as dealwithLocal: one slice TaskInfo keyed by file name, registered with
     * TaskHelper under the parent uuid, then the parent is set to status 4 and handed to
     * MainActivity. This slice also copies rotate, minQp and configBitrateValue, and not
     * processType.
     */
    fun dealwithMiddle(waitTaskInfo: TaskInfo){
        var fileList = ArrayList<TaskInfo>()
        fileList.add(waitTaskInfo)
        var sliceTasks: ConcurrentHashMap<String, TaskInfo> = ConcurrentHashMap()
        fileList.forEach {
            var taskInfo = TaskInfo()
            taskInfo.filePath = it.filePath.toString()
            taskInfo.inputurlPath = Random().nextInt(10000)
            taskInfo.outputurlPath = Random().nextInt(10000)
            taskInfo.fileName = it.fileName
            taskInfo.hcFilePath = it.hcFilePath.toString()
            taskInfo.status = 0
            taskInfo.createTime = waitTaskInfo.createTime
            taskInfo.uuid = waitTaskInfo.uuid
            taskInfo.puuid = UUID.randomUUID().toString()
            taskInfo.compressProcess = 0f
            taskInfo.rotate = waitTaskInfo.rotate
            taskInfo.startTime = waitTaskInfo.startTime

            taskInfo.videoFrames = waitTaskInfo.videoFrames
            taskInfo.codecType = waitTaskInfo.codecType
            taskInfo.videoBitrate = it.videoBitrate
            taskInfo.duration = waitTaskInfo.duration

            taskInfo.videoConfigModel = waitTaskInfo.videoConfigModel
            taskInfo.videoSimpleModel = waitTaskInfo.videoSimpleModel
            taskInfo.videoCompressModel = waitTaskInfo.videoCompressModel
            taskInfo.maxQp = waitTaskInfo.maxQp
            taskInfo.minQp = waitTaskInfo.minQp
            taskInfo.configBitrateValue = waitTaskInfo.configBitrateValue

            sliceTasks.put(it.fileName, taskInfo)
        }
        TaskHelper.newInstance(requireActivity()).addShardingTask(waitTaskInfo.uuid, sliceTasks)
        Logger.d("handleShardingFile ", "切片文件: $fileList")

        waitTaskInfo.status = 4
        waitTaskInfo.compressProcess = 0f
        ObjectBoxHelper.updateStatusData(waitTaskInfo, TaskInfo::class.java)
        TaskHelper.newInstance(requireActivity()).currentTaskInfo = waitTaskInfo
        Logger.d("handleShardingFile ", "开始执行推流任务")
        (requireActivity() as MainActivity).handlerNewPushExecute(waitTaskInfo)

    }

    /**
     * Splits the source into stream-copied segments with FFmpeg, then turns each segment into a
     * slice task for TaskHelper. Segments go to Downloads/xtxk/<uuid>/source and the slice outputs
     * go to .../hcsource.
     */
    fun dealwithSharde(waitTaskInfo: TaskInfo){
        var duration = waitTaskInfo.duration
        var cachePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path + "/xtxk/" + waitTaskInfo.uuid + "/source"
        FileUtils.createFolder(cachePath)
        FileUtils.deleteFolder(cachePath)


        var hcCachePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path + "/xtxk/" + waitTaskInfo.uuid + "/hcsource"
        FileUtils.createFolder(hcCachePath)
        FileUtils.deleteFolder(hcCachePath)

        var freeChannels = BoxClient.freeChannels()


        // At least one channel is assumed even when the box reports none, which keeps the
        // divisions below from dividing by zero.
        var channelCount = 1
        if(freeChannels > 0){
            channelCount = freeChannels
        }

        // Every branch uses the same formula, which equals duration / channelCount (integer) + 1.
        // For example, 100 s over 3 channels gives 33 + 1 = 34, 90 s over 3 gives 30 + 1 = 31, and
        // 61 s over 1 gives 62. This keeps the segment count at or below the channel count.
        var splitTime: Int = 0
        if (duration > 60 && duration <= 120) {
            if (duration % channelCount != 0) {
                splitTime = (duration - duration % channelCount) / channelCount + 1
            } else {
                splitTime = (duration / channelCount) + 1
            }
        } else if (waitTaskInfo.videoWidth <= 2048 && waitTaskInfo.videoHeight <= 2048) {

            if (duration % channelCount != 0) {
                splitTime = (duration - duration % channelCount) / channelCount + 1
            } else {
                splitTime = (duration / channelCount) + 1
            }

        } else {
            if (duration % channelCount != 0) {
                splitTime = (duration - duration % channelCount) / channelCount + 1
            } else {
                splitTime = (duration / channelCount) + 1
            }
        }


        Logger.d("handleShardingFile ", "duration:$duration,shardTime:$splitTime")
        // "-c copy" splits without re-encoding. The segment muxer cuts at roughly splitTime
        // seconds and names the files 000.mp4, 001.mp4 and so on, and "+genpts" regenerates
        // missing timestamps.
        var stringBuilder = StringBuilder().append(
            "-fflags +genpts -y -i \"" + waitTaskInfo.filePath + "\"" +
                " -c copy" +
                " -f segment" +
                " -segment_time " + splitTime +
                " -segment_format_options movflags=+faststart " + cachePath + "/%03d.mp4"
        )

        Logger.d("handleShardingFile", "开始执行切片  FFmpeg cmd: $stringBuilder")
        FFmpegKit.executeAsync(stringBuilder.toString(), { session ->
            var state = session.state
            var returnCode = session.returnCode
            Logger.d("handleShardingFile ", "完成执行切片 state: " + state + ",returnCode:" + returnCode)
            // Splitting counts as done only if the session completed with a success return code.
            if (state == SessionState.COMPLETED && returnCode?.isValueSuccess == true) {
                // The names are zero-padded to three digits, so a plain sort puts them in playback
                // order for up to 1000 segments.
                var segmentNames = FileUtils.queryFileName(cachePath)
                if (segmentNames.isNotEmpty()) {
                    segmentNames.sort()
                }

                // input.txt gets one "file 'name'" line per segment, in order, which is the list
                // format of FFmpeg's concat demuxer.
                var file = File(hcCachePath, "input.txt")
                try {
                    var sliceTasks: ConcurrentHashMap<String, TaskInfo> = ConcurrentHashMap()
                    BufferedWriter(FileWriter(file.path)).use { writer ->
                        for ((index, value) in segmentNames.withIndex()) {
                            if (value.endsWith(".mp4")) {
                                writer.write("file '$value'")
                                writer.newLine()
                            } else {
                                // Any name without .mp4 throws here, which drops the whole slice
                                // map and sends the task to the failed branch below.
                                throw IOException()
                            }

                            // Each segment becomes its own slice: its source is the segment file,
                            // its output is the file of the same name under hcsource, it keeps the
                            // parent uuid and gets a fresh puuid.
                            var taskInfo = TaskInfo()
                            taskInfo.filePath = cachePath + "/" + value
                            taskInfo.inputurlPath = Random().nextInt(10000)
                            taskInfo.outputurlPath = Random().nextInt(10000)
                            taskInfo.fileName = value
                            taskInfo.hcFilePath = hcCachePath + "/" + value
                            taskInfo.status = 0
                            taskInfo.uuid = waitTaskInfo.uuid
                            taskInfo.puuid = UUID.randomUUID().toString()
                            taskInfo.compressProcess = 0f

                            taskInfo.rotate = waitTaskInfo.rotate
                            taskInfo.videoFrames = waitTaskInfo.videoFrames
                            taskInfo.videoBitrate = waitTaskInfo.videoBitrate
                            taskInfo.createTime = waitTaskInfo.createTime
                            taskInfo.codecType = waitTaskInfo.codecType
                            taskInfo.duration = waitTaskInfo.duration

                            taskInfo.videoConfigModel = waitTaskInfo.videoConfigModel
                            taskInfo.videoSimpleModel = waitTaskInfo.videoSimpleModel
                            taskInfo.videoCompressModel = waitTaskInfo.videoCompressModel
                            taskInfo.maxQp = waitTaskInfo.maxQp
                            taskInfo.minQp = waitTaskInfo.minQp
                            taskInfo.configBitrateValue = waitTaskInfo.configBitrateValue

                            sliceTasks.put(value, taskInfo)

                        }

                    }

                    // The parent moves to status 4 and is dispatched only after every segment has
                    // been listed and mapped.
                    TaskHelper.newInstance(requireActivity()).addShardingTask(waitTaskInfo.uuid, sliceTasks)
                    Logger.d("handleShardingFile ", "切片文件: $segmentNames")
                    waitTaskInfo.status = 4
                    waitTaskInfo.compressProcess = 0f
                    ObjectBoxHelper.updateStatusData(waitTaskInfo, TaskInfo::class.java)
                    TaskHelper.newInstance(requireActivity()).currentTaskInfo = waitTaskInfo
                    Logger.d("handleShardingFile ", "开始执行推流任务")
                    (requireActivity() as MainActivity).handlerNewPushExecute(waitTaskInfo)

                } catch (e: IOException) {
                    waitTaskInfo.status = 6
                    waitTaskInfo.compressProcess = 0f
                    ObjectBoxHelper.updateStatusData(waitTaskInfo, TaskInfo::class.java)
                    TaskHelper.newInstance(requireActivity()).currentTaskInfo = waitTaskInfo
                }

            } else {
                // A non-completed session or a non-success return code marks the parent failed.
                waitTaskInfo.status = 6
                waitTaskInfo.compressProcess = 0f
                ObjectBoxHelper.updateStatusData(waitTaskInfo, TaskInfo::class.java)
                TaskHelper.newInstance(requireActivity()).currentTaskInfo = waitTaskInfo
            }

        }, {
            Logger.d("handleShardingFile ", it.toString())

        }, {

        })


    }


    /**
     * Resets the record when nothing is recorded yet or when the running task's uuid changes.
     * While the same task keeps running, the first record stays as it is.
     */
    internal fun checkProcess(taskInfo: TaskInfo){
        if (lastTaskId.isEmpty()){
            lastTaskId = taskInfo.uuid
            lastCompressProcess = taskInfo.compressProcess
            lastTime = System.currentTimeMillis()
        }
        if (lastTaskId == taskInfo.uuid){//说明还在继续执行

        }else{//说明产生了新的任务，重新覆盖
            lastTaskId = taskInfo.uuid
            lastCompressProcess = taskInfo.compressProcess
            lastTime = System.currentTimeMillis()
        }
    }


    /**
     * Passes the whole task as fastjson JSON under "info" along with the individual fields.
     * UUID_KEY is set twice, and the second value (the task's uuid, or an empty string when null)
     * is the one delivered.
     */
    private fun startMediaPlayerActivity(uuid: String?, it: TaskInfo) {
        val intent = Intent(requireActivity(), MediaPlayerActivity::class.java)
        val info = JSON.toJSONString(it)
        intent.putExtra(UUID_KEY, uuid)
        intent.putExtra("info", info)
        intent.putExtra(FILE_NAME, it.fileName)
        intent.putExtra(FILE_URL, it.filePath)
        intent.putExtra(HC_FILE_URL, it.hcFilePath ?: "")
        intent.putExtra(UUID_KEY, it.uuid ?: "")
        intent.putExtra(HC_FILE_NAME, it.hcFileName ?: "")
        startActivity(intent)
    }


    /**
     * Adds one GroupInfo per label. Calling it again appends three more entries, while the polling
     * code only uses the first three.
     */
    private fun initData() {
        for (v in groupName.indices) {
            val groupInfo = GroupInfo()
            groupInfo.name = groupName[v]
            mGroupDataList.add(groupInfo)
        }
    }

    /**
     * After the deletions are confirmed, edit mode is left and the select-all state is reset. No
     * full rebind happens here; the next 500 ms refresh updates the rows.
     */
    private fun delete() {
        val taskDeleteDialog = TaskDeleteDialog(requireContext(), false)
        taskDeleteDialog.setOnConfirmClick(object :
            TaskDeleteDialog.OnConfirmClick {
            override fun onClick() {
                handlerDelete()
                mBinding.rlCheckItem?.visibility = View.GONE
                mAdapter?.editModeType = false
                itemCheck = false
                mBinding.itemCheckAll?.setImageResource(R.mipmap.uncheck_status)
            }

        })
        taskDeleteDialog.show()

    }


    /**
     * Soft-deletes every checked item by setting status -1, which none of the explicit status
     * queries in this file return. If a checked item is TaskHelper's current task (matched by
     * uuid), its work and the unique WorkManager job named by that uuid are cancelled first. The
     * toast shows even when nothing was checked.
     */
    private fun handlerDelete() {
        mAdapter?.checkItem?.forEach {
            var taskInfo = it.value
            if (TaskHelper.newInstance(requireActivity()).currentTaskInfo != null
                && TaskHelper.newInstance(requireActivity()).currentTaskInfo.uuid == taskInfo.uuid
            ) {
                TaskHelper.newInstance(requireActivity()).cancelWork()
                WorkManager.getInstance(requireContext()).cancelUniqueWork(taskInfo.uuid)
            }
            taskInfo.status = -1
            ObjectBoxHelper.updateStatusData(taskInfo, TaskInfo::class.java)
        }
        showToast("删除成功")

    }



    companion object {
        /**
         * Intent extra keys read by MediaPlayerActivity through startMediaPlayerActivity.
         */
        const val FILE_URL = "fileUrl"
        const val FILE_NAME = "fileName"
        const val HC_FILE_URL = "hcfileUrl"
        const val HC_FILE_NAME = "hcfileName"
        const val UUID_KEY = "uuid"

        @Volatile
        private var instance: NewCompressFragment? = null

        fun getInstance(): NewCompressFragment {
            return instance ?: synchronized(this) {
                instance ?: NewCompressFragment().also { instance = it }
            }
        }

    }
}
