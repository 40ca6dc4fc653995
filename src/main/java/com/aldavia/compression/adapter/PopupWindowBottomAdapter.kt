/*
 * Binds a list of TaskInfo rows where one row at a time carries a check mark. Each row shows the
 * file name, a 50x50 Glide thumbnail loaded from fileUri, the upper-cased extension, the size of
 * the file at filePath, the duration and the creation date. currentSelectItem holds the uuid of
 * the checked row. A row click, handled only when onItemClickListener is set, stores that row's
 * uuid, reports the task and rebinds every row, so the mark moves to the rows whose uuid matches.
 * The items list is read by position as passed in, so a caller that changes it must notify the
 * adapter.
 */
package com.aldavia.compression.adapter

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.aldavia.compression.R
import com.aldavia.compression.common.utils.TimeUtil
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.util.dataFormat
import com.aldavia.compression.util.FileUtils

import java.io.File
import java.util.Locale

class PopupWindowBottomAdapter (val context: Context, var currentSelectItem: String, val items: ArrayList<TaskInfo>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var elementToSelect: String? = "视频"
    /**
     * Set once in init under the public Downloads directory; the !! makes construction throw if
     * that directory comes back null.
     */
    var imagePath: String
    var onChildItemClickListener: OnChildItemClickListener? = null
    var onItemClickListener: OnItemClickListener? = null
    var editMode = false

    init {
        val dir: File? = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS)
        imagePath = dir!!.path+"/xtxk/compress/images"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_compress_dialog_layout,parent,false)
        return object :RecyclerView.ViewHolder(view){}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val task = items[position]
        val videoTitle = holder.itemView.findViewById<TextView>(R.id.video_title)
        val videoCheck = holder.itemView.findViewById<ImageView>(R.id.item_check)
        val videoIco = holder.itemView.findViewById<ImageView>(R.id.video_icon)
        val videoStatus = holder.itemView.findViewById<TextView>(R.id.video_status)
        val videoFileSize = holder.itemView.findViewById<TextView>(R.id.video_file_size)
        val videoTime = holder.itemView.findViewById<TextView>(R.id.video_time)
        val videoIsCompress = holder.itemView.findViewById<TextView>(R.id.video_comporess_time)

        videoTitle.text = task.fileName

        // The listener is reset on every bind so it captures the task now bound, since holders are
        // recycled across positions.
        holder.itemView.setOnClickListener {
            if(onItemClickListener!=null){
                currentSelectItem = task.uuid
                onItemClickListener?.onItemClick(task)
                // Rebinding every row is what clears the mark on the previously checked row,
                // because only the bind below sets the check visibility.
                notifyDataSetChanged()
            }
        }

        if (currentSelectItem == task.uuid){
            videoCheck.visibility = View.VISIBLE
        }else{
            // INVISIBLE rather than GONE keeps the check icon's space, so rows lay out the same
            // whether checked or not.
            videoCheck.visibility = View.INVISIBLE
        }

        Glide.with(context).load(Uri.parse(task.fileUri)).diskCacheStrategy(
                DiskCacheStrategy.ALL).override(50, 50).placeholder(R.drawable.bg_gradient
        ).into(videoIco)

        // The extension is everything after the last dot: for "clip.final.mp4" the index is 10 and
        // the label becomes "MP4". A name with no dot gives -1, so substring(0) shows the whole
        // name.
        val lastIndexOfPoint: Int = task.fileName.lastIndexOf(".")
        val extension = task.fileName.substring(lastIndexOfPoint + 1, task.fileName.length)
        videoStatus.setTextColor(Color.parseColor("#FF8d9097"))
        videoStatus.text = extension.uppercase(Locale.getDefault())

        val file = File(task.filePath)
        // Clears the size text when the file is missing, so a recycled row keeps no other task's
        // size.
        if (file.exists()){
            val len: Long = file.length()
            videoFileSize.text = FileUtils.getFileSize(len)
        } else {
            videoFileSize.text = ""
        }

        // The duration is scaled by 1000 in Long arithmetic before formatting, so 90 becomes 90000
        // and a large value cannot overflow Int.
        videoTime.text = TimeUtil.getTimeString2(task.duration*1000L)
        // createTime is formatted with a date-only pattern, so two tasks made on the same day show
        // the same label.
        videoIsCompress.text = dataFormat(task.createTime,"yyyy-MM-dd")


    }

    override fun getItemCount(): Int {

        return items.size
    }
    fun selectItem(elementToSelect: String?) {
        this.elementToSelect = elementToSelect
    }

    interface OnChildItemClickListener{
        fun onChildItemClick(item:Any,resourceChannel:Any)
    }
    /**
     * Being a fun interface, it can be passed as a lambda; the row click calls it with the bound
     * task.
     */
    fun interface OnItemClickListener{
        fun onItemClick(item: TaskInfo)
    }
    fun interface OnItemLongClickListener{
        fun onItemLongClick(item:TaskInfo)
    }
}
