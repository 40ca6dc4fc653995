/*
 * Builds a dialog on XTBaseDialog from dialog_box_update_xtxk with a white background shape. It
 * wires a cancel and a confirm button to optional listeners set through setOnConfirmClick and
 * setOnCancelClick, and cancelAble decides whether a touch outside closes it.
 */
package com.aldavia.compression.dialog

import android.content.Context
import android.view.WindowManager
import android.widget.TextView
import com.aldavia.compression.R

/**
 * Desc: 自定义dialog
 *
 */
class BoxUpdateDialog(context: Context, private val cancelAble: Boolean = true)
    : XTBaseDialog(context) {
    /**
     * Both listeners stay null until they are set; a click then does only the built-in behaviour.
     */
    private var mOnConfirmClick: OnConfirmClick? = null
    private var mOnCancelClick: OnCancelClick? = null

    interface OnConfirmClick {
        fun onClick(dialog: BoxUpdateDialog)
    }

    interface OnCancelClick {
        fun onClick(dialog: BoxUpdateDialog)
    }
    override fun initView() {
        val tvCancel = findViewById<TextView>(R.id.dialog_cancel)
        val tvConfirm = findViewById<TextView>(R.id.dialog_confirm)
        // The cancel button runs its listener and then always dismisses. If the view is missing
        // from the layout, ?. skips the wiring.
        tvCancel?.setOnClickListener {
            mOnCancelClick?.onClick(this)
            dismiss()
        }
        // The confirm button does not dismiss; the listener gets the dialog and must close it
        // itself.
        tvConfirm?.setOnClickListener {
            mOnConfirmClick?.onClick(this)
        }
        setCanceledOnTouchOutside(cancelAble)
    }

    fun setOnConfirmClick(onClick: OnConfirmClick) {
        mOnConfirmClick = onClick
    }

    fun setOnCancelClick(onClick: OnCancelClick) {
        mOnCancelClick = onClick
    }
    override fun layoutResId(): Int = R.layout.dialog_box_update_xtxk

    override fun dialogBackgroundResId(): Int = R.drawable.shape_dialog_whitebg

    override fun dialogWidth() = WindowManager.LayoutParams.WRAP_CONTENT

    override fun dialogHeight() = WindowManager.LayoutParams.WRAP_CONTENT
}
