/*
 * Centered dialog that reports a failed compression task by turning a numeric status into a
 * message. It offers retry and a second action through optional handlers. The dialog_confirm view
 * is relabelled "重试" and calls the confirm handler. The dialog_look view calls the cancel handler.
 * The close icon only dismisses. The XTBaseDialog overrides fix the layout, background and width,
 * and let the height follow the content.
 */
package com.aldavia.highvideocompression.util

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.aldavia.compression.R
import com.aldavia.compression.dialog.XTBaseDialog

/**
 * supportStatus picks the message in errMessage.
 */
class TaskErrorDialog(
    val supportStatus: Int,
    context: Context,
    val cancelAble: Boolean = true,
) : XTBaseDialog(context) {

    private var mOnConfirmClick: OnConfirmClick? = null
    private var mOnCancelClick: OnCancelClick? = null
    override fun layoutResId(): Int {
        return R.layout.dialog_error_xtxk
    }

    override fun dialogBackgroundResId(): Int {
        return R.drawable.shape_dialog_whitebg
    }

    override fun dialogWidth(): Int {
        return context.resources.getDimension(R.dimen.dp_260).toInt()
    }

    override fun dialogHeight(): Int {
        // Uses WRAP_CONTENT so the height follows the message length, while the width stays fixed.
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initView() {
        val tvContent = findViewById<TextView>(R.id.tv_dialog_content)
        val tvContentType = findViewById<TextView>(R.id.tv_dialog_content_type)
        val tvCancel = findViewById<TextView>(R.id.dialog_cancel)
        val tvConfirm = findViewById<TextView>(R.id.dialog_confirm)
        val dialogLook = findViewById<TextView>(R.id.dialog_look)
        val close = findViewById<ImageView>(R.id.close)

        // The dialog_look view calls the cancel handler and then dismisses.
        dialogLook?.setOnClickListener {
            mOnCancelClick?.onClick()
            dismiss()
        }
        // The close icon dismisses without calling either handler.
        close?.setOnClickListener {
            dismiss()
        }
        // Relabels the confirm button at runtime, overriding whatever text the layout gives it.
        tvConfirm?.text = "重试"
        // The message is set once, when the views are initialised, so changing supportStatus later
        // has no effect.
        tvContent?.text = errMessage(supportStatus)
        tvConfirm?.setOnClickListener {
            mOnConfirmClick?.onClick()
            dismiss()
        }
        this.setCanceledOnTouchOutside(cancelAble)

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

    /**
     * Maps each status to a fixed message. Codes 1, 2, 3, 4 and 6 each get their own text. Code 0,
     * and any code not listed, such as 5, falls back to "视频压缩失败".
     */
    private fun errMessage(supportStatus: Int): String {
        return when (supportStatus) {
            0 -> "视频压缩失败"
            1 -> "视频格式不支持"
            4 -> "像素格式不支持"
            2 -> "不支持4K分辨率"
            6 -> "视频帧数不支持"
            3 -> "不支持高码率"
            else -> "视频压缩失败"
        }
    }

    /**
     * Fired by the retry button. The dialog is dismissed right after the handler returns.
     */
    interface OnConfirmClick {
        fun onClick()
    }

    interface OnCancelClick {
        fun onClick()
    }

}
