/*
 * Shows a details sheet anchored to the bottom for one TaskInfo. It fills in the name, extension,
 * duration, size, creation time and path, and routes taps to two optional listeners. XTBaseDialog
 * inflates the layout in onCreate and then calls initView, so every view lookup happens there. The
 * window size, background and gravity come from the overrides below when the base onStart runs.
 * Each tap also dismisses the dialog, so a listener must be set before the tap to be notified.
 */
package com.aldavia.compression.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.aldavia.compression.R
import com.aldavia.compression.common.utils.TimeUtil
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.util.FileUtils
import com.aldavia.compression.util.dataFormat
import java.io.File
import java.util.Locale

/**
 * cancelAble goes to setCanceledOnTouchOutside and defaults to false, so by default a tap outside
 * the sheet does not close it.
 */
class VideoDetailsDialog(
    private val info: TaskInfo,
    context: Context,
    private val cancelAble: Boolean = false
) : XTBaseDialog(context) {
    /**
     * Both listeners stay null until their setters run, and taps then only dismiss.
     */
    private var mOnConfirmClick: OnConfirmClick? = null
    private var mOnCancelClick: OnCancelClick? = null

    override fun initView() {
        val fileNameView = findViewById<TextView>(R.id.tv_file_name_value)
        val fileTypeView = findViewById<TextView>(R.id.tv_file_type_value)
        val fileTimeView = findViewById<TextView>(R.id.tv_file_time_value)
        val fileSizeView = findViewById<TextView>(R.id.tv_file_size_value)
        val createTimeView = findViewById<TextView>(R.id.tv_file_create_time_value)
        val filePathView = findViewById<TextView>(R.id.tv_file_path_value)
        val deleteLayout = findViewById<LinearLayout>(R.id.ll_delete)
        val compressIconLayout = findViewById<LinearLayout>(R.id.ll_compress_icon)
        val resetFileNameLayout = findViewById<LinearLayout>(R.id.ll_reset_file_name)
        val closeView = findViewById<ImageView>(R.id.close)
        val confirmView = findViewById<TextView>(R.id.dialog_confirm)
        val lookView = findViewById<TextView?>(R.id.dialog_look)
        val descView = findViewById<TextView>(R.id.tv_desc)
        descView?.text = "详细信息"
        val lineView = findViewById<View?>(R.id.view_line)
        lineView?.visibility = View.GONE

        fileNameView?.text = " ${info.hcFileName}"

        // The extension is everything after the last dot: "clip.final.mp4" gives "mp4", shown as
        // "MP4". With no dot, lastIndexOf returns -1 and the whole name is used.
        val dotIndex = info.hcFileName!!.lastIndexOf(".")
        val extension = info.hcFileName!!.substring(dotIndex + 1, info.hcFileName!!.length)
        fileTypeView?.text = extension.uppercase(Locale.getDefault())
        // The duration is multiplied by 1000 before formatting, so a stored 90 is passed on as
        // 90000.
        fileTimeView?.text = TimeUtil.getTimeString2(info.duration * 1000L)

        // A non-empty output path wins, and its length is read from disk (File.length gives 0 for
        // a missing file). Otherwise the stored fileSize is shown.
        val size = if (info.hcFilePath != null && info.hcFilePath!!.isNotEmpty()) {
            File(info.hcFilePath!!).length()
        } else {
            info.fileSize
        }
        fileSizeView?.text = FileUtils.getFileSize(size)
        createTimeView?.text = dataFormat(info.createTime)
        // The primary storage prefix is swapped for a fixed label, so
        // "/storage/emulated/0/Movies/a.mp4" shows as that label followed by "/Movies/a.mp4".
        filePathView?.text = info.hcFilePath!!.replace("/storage/emulated/0", "内部存储")
        // The three action rows report codes 1, 2 and 3 to OnCancelClick and then close the
        // dialog.
        deleteLayout?.setOnClickListener {
            mOnCancelClick?.onClick(1)
            dismiss()
        }
        resetFileNameLayout?.setOnClickListener {
            mOnCancelClick?.onClick(2)
            dismiss()
        }
        compressIconLayout?.setOnClickListener {
            mOnCancelClick?.onClick(3)
            dismiss()
        }
        // All three action rows are hidden right after being wired, so their listeners run only if
        // the rows are made visible again.
        deleteLayout?.visibility = View.GONE
        resetFileNameLayout?.visibility = View.GONE
        compressIconLayout?.visibility = View.GONE
        closeView?.setOnClickListener {
            dismiss()
        }
        // Confirm notifies OnConfirmClick before dismissing, while the close icon dismisses
        // without any callback.
        confirmView?.setOnClickListener {
            mOnConfirmClick?.onClick()
            dismiss()
        }
        setCanceledOnTouchOutside(cancelAble)
    }

    /**
     * Only defers to the base, which applies the background, size and gravity to the window.
     */
    override fun onStart() {
        super.onStart()
    }

    fun setOnConfirmClick(onClick: OnConfirmClick) {
        this.mOnConfirmClick = onClick
    }

    fun setOnCancelClick(onClick: OnCancelClick) {
        this.mOnCancelClick = onClick
    }

    override fun dialogBackgroundResId(): Int {
        return R.drawable.shape_dialog_whitebg
    }

    /**
     * Content height, full width and bottom gravity together make the dialog a bottom sheet.
     */
    override fun dialogHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun dialogWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun layoutResId(): Int {
        return R.layout.dialog_task_details_xtxk
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    interface OnConfirmClick {


        fun onClick()
    }

    /**
     * Receives the action code of the tapped row.
     */
    interface OnCancelClick {
        /**
         * @param type 1 删除，2 重命名，3 压缩
         */
        fun onClick(type: Int)
    }
}
