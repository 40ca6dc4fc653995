/*
 * Shows one task's TaskInfo record in a full-width sheet anchored to the bottom of the screen, and
 * turns its action rows into callbacks. initView fills the text fields from the record, then wires
 * each clickable row to report to whichever listener is stored when it is tapped and to dismiss
 * the dialog. Callers register listeners through the two setters. Because the handlers read the
 * fields only at tap time, a listener set after the views are bound still takes effect.
 */
package com.aldavia.compression.dialog

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.aldavia.compression.R
import com.aldavia.compression.common.utils.TimeUtil
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.util.FileUtils
import com.aldavia.compression.util.dataFormat
import java.io.File

/**
 * The info record is read only inside initView. cancelAble decides whether a touch outside the
 * sheet closes the dialog, and it defaults to false.
 */
class TaskDetailsDialog(
    private val info: TaskInfo,
    context: Context,
    private val cancelAble: Boolean = false
) : XTBaseDialog(context) {
    /**
     * Called with no argument by the dialog_confirm row.
     */
    private var mOnConfirmClick: OnConfirmClick? = null
    /**
     * Receives an action code of 1, 2 or 3 from the three action rows.
     */
    private var mOnCancelClick: OnCancelClick? = null

    override fun dialogBackgroundResId(): Int {
        return R.drawable.shape_dialog_whitebg
    }

    override fun dialogWidth(): Int {
        return LinearLayout.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun dialogHeight(): Int {
        return LinearLayout.LayoutParams.WRAP_CONTENT
    }

    override fun layoutResId(): Int {
        return R.layout.dialog_task_details_xtxk
    }

    override fun initView() {
        val tv_file_name = findViewById<TextView>(R.id.tv_file_name_value)
        val tv_file_type = findViewById<TextView>(R.id.tv_file_type_value)
        val tv_file_time = findViewById<TextView>(R.id.tv_file_time_value)
        val tv_file_size = findViewById<TextView>(R.id.tv_file_size_value)
        val tv_file_create_time = findViewById<TextView>(R.id.tv_file_create_time_value)
        val tv_file_path = findViewById<TextView>(R.id.tv_file_path_value)
        val ll_delete = findViewById<LinearLayout>(R.id.ll_delete)
        val ll_compress_icon = findViewById<LinearLayout>(R.id.ll_compress_icon)
        val ll_reset_file_name = findViewById<LinearLayout>(R.id.ll_reset_file_name)
        val close = findViewById<ImageView>(R.id.close)
        val dialog_confirm = findViewById<TextView>(R.id.dialog_confirm)
        val dialog_look = findViewById<TextView>(R.id.dialog_look)
        tv_file_name?.text = " " + info.hcFileName
        //获取文件的后缀名
        val index = info.hcFileName!!.lastIndexOf(".")
        val fileType = info.hcFileName.substring(index + 1, info.hcFileName.length)
        tv_file_type?.text = "" + fileType.toUpperCase()
        //播放时长
        tv_file_time?.text =
                TimeUtil.getTimeString2(info.duration * 1000L) + " , 压缩用时:" + TimeUtil.getTimeString2(
                    info.updateTime - info.startTime
                )
        // Prefers the live length of the file at hcFilePath, which File.length() reports as 0 when
        // the file is absent. The stored fileSize is used only when the path is null or empty.
        val size = if (!info.hcFilePath.isNullOrEmpty()) {
            File(info.hcFilePath).length()
        } else {
            info.fileSize
        }
        tv_file_size?.text = "" + FileUtils.getFileSize(size)

        tv_file_create_time?.text = "" + dataFormat(info.createTime)
        // Replaces the primary external storage root with a readable label wherever it appears in
        // the path.
        tv_file_path?.text = "" + info.hcFilePath.replace("/storage/emulated/0", "内部存储")
        // ll_delete sends code 1, ll_reset_file_name sends 2 and ll_compress_icon sends 3; the
        // dialog closes whether or not a listener is set.
        ll_delete?.let {
            it.setOnClickListener {
                mOnCancelClick?.onClick(1)
                dismiss()
            }
        }
        ll_reset_file_name?.let {
            it.setOnClickListener {
                mOnCancelClick?.onClick(2)
                dismiss()
            }
        }
        ll_compress_icon?.let {
            it.setOnClickListener {
                mOnCancelClick?.onClick(3)
                dismiss()
            }
        }
        close?.let {
            it.setOnClickListener {
                dismiss()
            }
        }
        dialog_confirm?.let {
            it.setOnClickListener {
                mOnConfirmClick?.onClick()
                dismiss()
            }
        }
        setCanceledOnTouchOutside(cancelAble)
    }

    override fun onStart() {
        super.onStart()
    }

    fun setOnConfirmClick(onClick: OnConfirmClick) {
        mOnConfirmClick = onClick
    }

    fun setOnCancelClick(onClick: OnCancelClick) {
        mOnCancelClick = onClick
    }

    interface OnConfirmClick {
        fun onClick()
    }

    interface OnCancelClick {
        fun onClick(type: Int)
    }
}
