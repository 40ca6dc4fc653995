/*
 * Shows a translation dialog that works the same way as the message dialog but uses a different
 * layout and lets its content decide its size. Cancel and confirm taps forward this dialog to the
 * listeners that callers have set.
 */
package com.aldavia.highvideocompression.util

import android.content.Context
import android.view.WindowManager
import android.widget.TextView
import com.aldavia.compression.R
import com.aldavia.compression.dialog.XTBaseDialog

class TaskTranslaateDialog(
    context: Context,
    private val cancelAble: Boolean = true
) : XTBaseDialog(context) {
    override fun dialogHeight(): Int {
        // WRAP_CONTENT is a negative flag, not a size in pixels. With it, both dimensions follow
        // the measured layout rather than a fixed dimension resource.
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun dialogWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun dialogBackgroundResId(): Int {
        return R.drawable.shape_dialog_whitebg
    }

    override fun layoutResId(): Int {
        return R.layout.dialog_translate_xtxk
    }

    override fun initView() {
        val cancelView = findViewById<TextView>(R.id.dialog_cancel)
        val confirmView = findViewById<TextView?>(R.id.dialog_confirm)
        // The listeners are looked up only at click time, so a null listener makes the tap do
        // nothing and the dialog stays open.
        cancelView?.setOnClickListener {
            mOnCancelClick?.onClick(this@TaskTranslaateDialog)
        }
        confirmView?.setOnClickListener { mOnConfirmClick?.onClick(this@TaskTranslaateDialog) }

        // cancelAble defaults to true, which lets a tap outside the dialog close it.
        setCanceledOnTouchOutside(cancelAble)
    }
    private var mOnConfirmClick: OnConfirmClick?=null

    private var mOnCancelClick: OnCancelClick?=null

    fun setOnConfirmClick(onClick: OnConfirmClick) {
        mOnConfirmClick = onClick
    }

    fun setOnCancelClick(onClick: OnCancelClick) {
        mOnCancelClick = onClick
    }

    interface OnConfirmClick {
        fun onClick(dialog: TaskTranslaateDialog)
    }

    interface OnCancelClick {
        fun onClick(dialog: TaskTranslaateDialog)
    }
}
