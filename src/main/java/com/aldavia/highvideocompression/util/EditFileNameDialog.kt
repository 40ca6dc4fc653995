/*
 * Dialog with a text field for a file name and two text buttons. The layout, background and size
 * come from the XTBaseDialog overrides. initView wires the buttons to optional handlers that are
 * set through the setters and must be in place before a click. Each handler receives the dialog
 * itself, so it can read the field and decide when to close.
 */
package com.aldavia.highvideocompression.util

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.aldavia.compression.R
import com.aldavia.compression.dialog.XTBaseDialog

/**
 * When cancelAble is false, touches outside the dialog do not close it.
 */
class EditFileNameDialog(context: Context,val cancelAble  :Boolean  = true) : XTBaseDialog(context) {
    private var mOnConfirmClick: OnConfirmClick? = null
    private var mOnCancelClick: OnCancelClick? = null
    override fun layoutResId(): Int {
        return R.layout.dialog_edit_xtxk
    }

    override fun dialogBackgroundResId(): Int {
        return R.drawable.shape_dialog_whitebg
    }

    override fun dialogWidth(): Int {
       // The width and height are read from dimension resources and cut to whole pixels.
       return context.resources.getDimension(R.dimen.dp_520).toInt()
    }

    override fun dialogHeight(): Int {
        return context.resources.getDimension(R.dimen.dp_220).toInt()
    }

    override fun initView() {
        val tvContent = findViewById<EditText>(R.id.tv_dialog_content_to)
        // The layout's cancel and confirm texts are tv_dialog_content and tv_ok.
        val tvCancel = findViewById<TextView>(R.id.tv_dialog_content)
        val tvConfirm = findViewById<TextView>(R.id.tv_ok)
        // The cancel handler runs before the dialog is dismissed, and dismissal happens even when
        // no handler is set.
        tvCancel?.setOnClickListener {
            mOnCancelClick?.onClick(this)
            dismiss()
        }
        // Confirm leaves closing to the handler, which reads the field first.
        tvConfirm?.setOnClickListener { mOnConfirmClick?.onClick(this) }

        this.setCanceledOnTouchOutside(cancelAble)
        // Focuses the name field as soon as the views are wired.
        tvContent?.requestFocus()
    }
    fun setOnConfirmClick(onClick: OnConfirmClick) {
        mOnConfirmClick = onClick
    }

    fun setOnCancelClick(onClick: OnCancelClick) {
        mOnCancelClick = onClick
    }


    /**
     * Receives the dialog so the handler can read the field and then dismiss it itself.
     */
    interface OnConfirmClick {
        fun onClick(dialog: EditFileNameDialog)
    }
    interface OnCancelClick {
        fun onClick(dialog: EditFileNameDialog)
    }
}
