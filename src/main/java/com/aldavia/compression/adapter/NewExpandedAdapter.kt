/*
 * Binds a two-level list of compression tasks in a RecyclerView. TaskInfo rows with itemType 1
 * become group headers showing typeName and the expanded flag, and all other rows become task
 * rows. For task rows, convert picks one of three layouts by status: 6 shows a failure reason and
 * a remapped progress, 8 shows the output file's size and compression ratio, and any other status
 * shows waiting, preparing or live progress read from App. In edit mode each task row shows a
 * checkbox backed by checkItem, which checkAll fills or clears before redrawing every row, and
 * checkbox and more-button clicks reach onChildItemClickListener with codes 2 and 1.
 */
package com.aldavia.compression.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.aldavia.compression.App
import com.aldavia.compression.R
import com.aldavia.compression.common.utils.TimeUtil
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.util.dataFormat
import com.aldavia.compression.util.DisplayUtils
import com.aldavia.compression.util.FileUtils

import java.io.File
import java.util.Locale

class NewExpandedAdapter(context: Context, dataList: MutableList<TaskInfo>) : BaseMultiRecyclerAdapter<TaskInfo>(context, dataList) {
    /**
     * Read only in convert, so a change shows on screen only after rows are rebound, for example
     * with notifyDataSetChanged.
     */
    var editModeType = false
    /**
     * Keyed by uuid, so a task is checked at most once. It holds the TaskInfo objects given to
     * bind or checkAll and is not pruned when dataList changes.
     */
    var checkItem = HashMap<String, TaskInfo>()
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * viewType 1 gets the header layout; every other value, including the 0 that getViewType
     * returns, gets the task row layout.
     */
    override fun createViewHolderByType(parent: ViewGroup, viewType: Int): BaseViewHolder =
        if (viewType == 1) CompressItemParent(layoutInflater.inflate(R.layout.item_expand_parent, parent, false))
        else CompressItemChild(layoutInflater.inflate(R.layout.item_compress_layout, parent, false))

    /**
     * Values other than 0 and 1 fall back to 0, so a TaskInfo with an unknown itemType is drawn as
     * a task row.
     */
    override fun getViewType(taskInfo: TaskInfo): Int {
        return when (taskInfo.itemType) {
            0 -> 0;1 -> 1;else -> 0
        }
    }

    /**
     * Each call binds the whole row; payloads is not read, so a partial update still redraws every
     * view of the row.
     */
    override fun convert(holder: BaseViewHolder, data: TaskInfo, position: Int, payloads: List<Any>) {
        if (holder is CompressItemParent) {
            val textView = holder.itemView.findViewById<TextView>(R.id.tv_title)
            val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_status)
            textView.text = data.typeName
            // The selected state of the status icon carries expanded, so a state selector drawable
            // can show the group as open or closed.
            imageView.isSelected = data.expanded
        }
        if (holder is CompressItemChild) {
            val title = holder.itemView.findViewById<TextView>(R.id.video_title)
            val status = holder.itemView.findViewById<TextView>(R.id.video_status)
            val more = holder.itemView.findViewById<ImageView>(R.id.video_more)
            val fileSize = holder.itemView.findViewById<TextView>(R.id.video_file_size)
            val videoTime = holder.itemView.findViewById<TextView>(R.id.video_time)
            val compressSize = holder.itemView.findViewById<TextView>(R.id.video_comporess_size)
            val progressSize = holder.itemView.findViewById<TextView>(R.id.progress_size)
            val progressBar = holder.itemView.findViewById<ProgressBar>(R.id.progressBar)
            val videoIcon = holder.itemView.findViewById<ImageView>(R.id.video_icon)
            val itemCheck = holder.itemView.findViewById<ImageView>(R.id.item_check)
            val progressView = holder.itemView.findViewById<LinearLayout>(R.id.progress_item)
            val compressTime = holder.itemView.findViewById<TextView>(R.id.video_comporess_time)

            // The thumbnail is loaded from fileUri and decoded at 50 by 50 px, with the
            // placeholder shown until it arrives.
            Glide.with(context)
                .load(Uri.parse(data.fileUri))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(50, 50)
                .placeholder(R.drawable.bg_gradient)
                .into(videoIcon)
            // This LayoutParams object is changed and set back in every status branch, because a
            // recycled holder keeps the height from its last row.
            val layoutParams = progressView.layoutParams
            title.typeface = App.get().mTypeface
            progressSize.typeface = App.get().mTypeface
            status.typeface = App.get().mTypeface
            fileSize.typeface = App.get().mTypeface
            videoTime.typeface = App.get().mTypeface
            compressSize.typeface = App.get().mTypeface
            compressTime.typeface = App.get().mTypeface
            // Failed rows: the bar keeps the last stored progress, and the status text comes from
            // failReason.
            if (data.status == 6) {
                title.text = data.fileName.replace(" ","")
                progressBar.progressTintList = ColorStateList.valueOf(Color.parseColor("#ffff0f0f"))
                // Stored progress is remapped before it is shown, so a stored 60 is drawn as 75 +
                // 10 * 0.7 = 82.
                val shownProgress = handlerCompressProcess(data.compressProcess).toInt()
                progressBar.progress = shownProgress
                if (shownProgress > 0) {
                    progressSize.text = "$shownProgress%"
                    compressTime.text = "$shownProgress%/失败"
                } else {
                    progressSize.text = "0%"
                    compressTime.text = "0.0%/失败"
                }
                progressBar.visibility = View.VISIBLE
                compressTime.setTextColor(Color.parseColor("#ffff0f0f"))
                videoTime.text = TimeUtil.getTimeString2(data.duration * 1000L)
                fileSize.text = FileUtils.getFileSize(data.fileSize)
                status.setTextColor(Color.parseColor("#ffff0f0f"))
                compressSize.visibility = View.GONE
                progressSize.visibility = View.GONE
                compressTime.visibility = View.VISIBLE
                fileSize.visibility = View.INVISIBLE
                videoTime.visibility = View.INVISIBLE
                more.visibility = View.VISIBLE
                // A null or empty reason and the generic failure text both end up as
                // handlerMessage(0), which returns that generic text.
                if (data.failReason.isNullOrEmpty() || data.failReason == "压缩失败") {
                    status.text = handlerMessage(0)
                } else {
                    status.text = data.failReason
                }
                // Overrides the VISIBLE set a few lines above, so in this state the percentage
                // text stays hidden.
                compressTime.visibility = View.GONE
                layoutParams.height = DisplayUtils.dp2px(context, 10)
                progressView.layoutParams = layoutParams
                progressView.visibility = View.VISIBLE
                more.setImageResource(R.drawable.close_btn)
            } else if (data.status == 8) {
                title.text = data.hcFileName
                more.setImageResource(R.drawable.more_icon)
                // With no dot, lastIndexOf gives -1 and the substring starts at 0, so the whole
                // file name becomes the label; "clip.mp4" gives "MP4".
                val index = data.fileName.lastIndexOf(".")
                val extension = data.fileName.substring(index + 1, data.fileName.length)
                videoTime.text = TimeUtil.getTimeString2(data.duration * 1000L)
                status.setTextColor(Color.parseColor("#FF8d9097"))
                status.text = extension.uppercase(Locale.getDefault())

                if (data.hcFilePath.isNotEmpty()) {
                    val file = File(data.hcFilePath)
                    if (file.exists()){
                        val length = file.length()
                        fileSize.text = FileUtils.getFileSize(length)
                        // The ratio is original size over output size, so 10,000,000 bytes
                        // compressed to 2,500,000 gives "4.00". String.format uses the default
                        // locale, so the decimal mark can be a comma.
                        val ratio = String.format("%.2f", data.fileSize.toDouble() / length)
                        compressSize.text = "压缩比: ${ratio}倍"
                    }else{
                        fileSize.text = "--"
                        compressSize.text = "压缩比: -倍"
                    }
                }else{
                    fileSize.text = "--"
                    compressSize.text = "压缩比: -倍"
                }
                compressSize.visibility = View.VISIBLE
                more.visibility = View.VISIBLE
                compressTime.visibility = View.GONE
                compressTime.text = dataFormat(data.createTime)
                layoutParams.height = DisplayUtils.dp2px(context, 10)
                progressView.layoutParams = layoutParams
                progressView.visibility = View.INVISIBLE
                fileSize.visibility = View.VISIBLE
                videoTime.visibility = View.VISIBLE
            } else {
                title.text = data.fileName.replace(" ","")
                layoutParams.height = DisplayUtils.dp2px(context, 20)
                progressView.layoutParams = layoutParams
                if (data.status == 0) {
                    status.text = "等待中"
                    progressBar.visibility = View.INVISIBLE
                    progressSize.visibility = View.INVISIBLE
                    fileSize.visibility = View.INVISIBLE
                    videoTime.visibility = View.INVISIBLE
                    more.visibility = View.INVISIBLE
                    compressTime.visibility = View.GONE
                    progressView.visibility = View.INVISIBLE
                    progressBar.progress = 0
                } else if (data.status == 2) {
                    status.text = "准备中"
                    progressBar.visibility = View.INVISIBLE
                    progressSize.visibility = View.INVISIBLE
                    fileSize.visibility = View.INVISIBLE
                    videoTime.visibility = View.INVISIBLE
                    more.visibility = View.INVISIBLE
                    compressTime.visibility = View.GONE
                    progressView.visibility = View.INVISIBLE
                    progressBar.progress = 0
                } else {
                    status.text = "压缩中"
                    // Progress and remaining time come from fields on App, not from this TaskInfo,
                    // so every row in this state shows the same numbers.
                    val onProgress = App.get().compressProcess
                    progressBar.progressTintList = ColorStateList.valueOf(Color.parseColor("#ff3877f4"))
                    progressBar.progress = onProgress.toInt()
                    val time = App.get().compressProcessTime
                    val percent = String.format("%.2f", App.get().compressProcess)
                    if (onProgress > 0) {
                        // The short label is capped at 100, while percent keeps the uncapped value
                        // with two decimals.
                        val cappedProgress = if (onProgress >= 100F) 100F else onProgress
                        progressSize.text = "$cappedProgress%"
                        // A time of 60 still counts as seconds; 90 takes the minutes branch and
                        // shows 90 / 60; 7200 takes the hours branch and shows 7200 / 60 / 60 = 2.
                        if (time <= 60) {
                            compressTime.text = "$percent%/约${time}秒"
                        } else if (time > 60 && time < 60 * 60) {
                            compressTime.text = "$percent%/约${time / 60}分钟"
                        } else {
                            compressTime.text = "$percent%/约${time / 60 / 60}小时"
                        }
                    } else {
                        progressSize.text = "0%"
                        compressTime.text = "0.00%/约-秒"
                    }
                    fileSize.visibility = View.GONE
                    videoTime.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                    progressView.visibility = View.VISIBLE
                    progressSize.visibility = View.GONE
                    compressTime.setTextColor(Color.parseColor("#ff3877f4"))
                    compressTime.visibility = View.VISIBLE
                }

                // These lines run after the per-status block, so their settings win over it;
                // waiting and preparing rows also get a visible more button.
                fileSize.text = FileUtils.getFileSize(data.fileSize)
                compressSize.visibility = View.INVISIBLE
                more.visibility = View.VISIBLE


                videoTime.text = TimeUtil.getTimeString2(data.duration * 1000L)
                status.setTextColor(Color.parseColor("#ff3877f4"))
                more.setImageResource(R.drawable.close_btn)
            }
            //是否进入编辑状态
            itemCheck.visibility = if (editModeType) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The icon shows whether the uuid is in checkItem at bind time. The click below
            // changes only the map, so the icon changes only when the row is rebound.
            itemCheck.setImageResource(if (checkItem.containsKey(data.uuid)) R.mipmap.check_status else R.mipmap.uncheck_status)
            // The listener is called before the toggle, so it sees the check state from before the
            // click. The position is read at the click, so it stays right if rows move without a
            // rebind.
            itemCheck.setOnClickListener { v ->
                onChildItemClickListener?.onChildItemClick(holder.bindingAdapterPosition, data, 2)
                if (checkItem.containsKey(data.uuid)) {
                    checkItem.remove(data.uuid)
                } else {
                    checkItem[data.uuid] = data
                }
            }
            // The more button reports code 1, with the position read at the moment of the click.
            more.setOnClickListener { v -> onChildItemClickListener?.onChildItemClick(holder.bindingAdapterPosition, data, 1) }
        }
    }

    /**
     * true adds every itemType 0 row and skips headers. Keys are uuids, so repeated calls add no
     * duplicates. false empties the map, including tasks that are no longer in dataList.
     */
    fun checkAll(itemCheck: Boolean) {
        if (itemCheck) {
            if (dataList.isNotEmpty()) {
                for (task in dataList) {
                    if (task.itemType == 0) {
                        checkItem[task.uuid] = task
                    }
                }
            }
        } else {
            checkItem.clear()
        }
        // A full redraw is needed because convert reads checkItem only when a row is bound.
        notifyDataSetChanged()
    }

    /**
     * Maps stored progress piecewise onto the shown scale: 0 to 50 becomes 0 to 75, 50 to 80
     * becomes 75 to 96, and 80 to 100 becomes 96 to 100, so 100 gives 96 + 20 * 0.2 = 100. NaN
     * fails every comparison and gives 0.0.
     */
    private fun handlerCompressProcess(oldprocess: Float): Double {
        return if (oldprocess <= 50.0f) {//0-75%
            oldprocess * 1.5
        } else if (oldprocess > 50.0f && oldprocess <= 80.0f) {//75-96%
            75.0 + (oldprocess - 50.0) * 0.7
        } else if (oldprocess > 80.0f) {//96-100
            96.0 + (oldprocess - 80.0) * 0.2
        } else {
            0.0
        }
    }

    /**
     * In this file it is called only with 0. Codes not listed, such as 0 and 5, give the generic
     * failure text.
     */
    private fun handlerMessage(errorType: Int): String {
        return when (errorType) {
            1 -> "视频格式不支持"
            2 -> "不支持4K分辨率"
            3 -> "不支持高码率"
            4 -> "像素格式不支持"
            6 -> "视频帧数不支持"
            else -> "压缩失败"
        }
    }
}
