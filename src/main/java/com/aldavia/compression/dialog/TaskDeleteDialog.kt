/*
 * Shows a wrap-content dialog with confirm and cancel buttons, each of which calls its optional
 * listener and then dismisses the dialog.
 */
package com.aldavia.compression.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.aldavia.compression.R

class TaskDeleteDialog(context: Context, private val cancelAble: Boolean = true) : XTBaseDialog(context) {
    private var mOnConfirmClick: OnConfirmClick? = null
    private var mOnCancelClick: OnCancelClick? = null

    override
    fun layoutResId(): Int {
        return R.layout.dialog_select_xtxk
    }

    override fun dialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun dialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun dialogBackgroundResId(): Int {
        return R.drawable.shape_dialog_whitebg
    }

    override fun initView() {
        val cancelView = findViewById<TextView>(R.id.dialog_cancel)
        val confirmView = findViewById<TextView>(R.id.dialog_confirm)

        // Listeners are looked up when tapped, so the setters can run any time before the tap; a
        // missing listener just skips the call.
        cancelView?.setOnClickListener {
            mOnCancelClick?.onClick()
            dismiss()
        }
        confirmView?.setOnClickListener {
            mOnConfirmClick?.onClick()
            dismiss()
        }
        // cancelAble defaults to true, so a tap outside closes the dialog without calling either
        // listener.
        setCanceledOnTouchOutside(cancelAble)
    }


    fun setOnConfirmClick(onClick: OnConfirmClick) {
        mOnConfirmClick = onClick
    }

    fun setOnCancelClick(onClick: OnCancelClick) {
        mOnCancelClick = onClick
    }

    /**
     * Neither callback carries data, so the caller keeps any state it needs for the action itself.
     */
    interface OnConfirmClick {
        fun onClick()
    }

    interface OnCancelClick {
        fun onClick()
    }
}
