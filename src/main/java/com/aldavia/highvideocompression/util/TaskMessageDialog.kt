/*
 * Shows a fixed-size message dialog that gives XTBaseDialog its size, white background and layout
 * through the overridden hooks. initView hooks the layout's cancel and confirm text views to
 * optional listeners that callers set later through the setters. Each click passes the dialog
 * itself to the listener, so the caller decides whether to dismiss it.
 */
package com.aldavia.highvideocompression.util

import android.content.Context
import android.widget.TextView
import com.aldavia.compression.R
import com.aldavia.compression.dialog.XTBaseDialog

class TaskMessageDialog(context: Context, private val cancelAble: Boolean = true) : XTBaseDialog(context) {
    override fun dialogWidth(): Int {
        // getDimension returns pixels for the current screen density as a Float, and toInt cuts
        // off the fraction, so 520.7 becomes 520.
        return context.resources.getDimension(R.dimen.dp_520).toInt()
    }

    override fun dialogHeight(): Int {
        return context.resources.getDimension(R.dimen.dp_260).toInt()
    }

    override fun dialogBackgroundResId(): Int {
        return R.drawable.shape_dialog_whitebg
    }

    override fun layoutResId(): Int {
        return R.layout.dialog_message_xtxk
    }

    override fun initView() {
        val cancelView = findViewById<TextView>(R.id.dialog_cancel)
        val confirmView = findViewById<TextView?>(R.id.dialog_confirm)
        // The listener field is read when the click happens, not when it is wired, so a setter
        // called after initView still takes effect. While the field is null, a tap does nothing,
        // and the dialog never closes itself here.
        cancelView?.setOnClickListener {
            mOnCancelClick?.onClick(this@TaskMessageDialog)
        }
        confirmView?.setOnClickListener { mOnConfirmClick?.onClick(this@TaskMessageDialog) }

        // With cancelAble false, taps outside the dialog do not close it. The default is true.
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
        fun onClick(dialog: TaskMessageDialog)
    }

    interface OnCancelClick {
        fun onClick(dialog: TaskMessageDialog)
    }
}
