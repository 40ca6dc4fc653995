/*
 * Bottom-anchored dialog with two actions, each reported to an optional handler before the dialog
 * closes. The XTBaseDialog overrides set the layout, background, fixed size and gravity. initView
 * connects the dialog_look and dialog_confirm views to the handlers. onStart then lifts the window
 * from the bottom edge once it exists.
 */
package com.aldavia.highvideocompression.util

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.aldavia.compression.R
import com.aldavia.compression.dialog.XTBaseDialog

/**
 * When cancelAble is false, touches outside the dialog do not close it.
 */
class TaskDownloadDialog(context: Context,val cancelAble  :Boolean  =true) : XTBaseDialog(context) {

    private var mOnConfirmClick: OnConfirmClick? = null
    private var mOnCancelClick: OnCancelClick? = null
    override fun layoutResId(): Int {
        return R.layout.dialog_download_xtxk
    }

    override fun dialogBackgroundResId(): Int {
        return R.drawable.shape_dialog_whitebg
    }

    override fun dialogWidth(): Int {
       return context.resources.getDimension(R.dimen.dp_260).toInt()
    }

    override fun dialogHeight(): Int {
        return context.resources.getDimension(R.dimen.dp_170).toInt()
    }

    /**
     * Combined with the y offset set in onStart, this keeps the dialog a fixed distance above the
     * bottom of the screen.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
    override fun initView() {
        val tvCancel = findViewById<TextView>(R.id.dialog_cancel)
        val tvConfirm = findViewById<TextView>(R.id.dialog_confirm)
        val dialogLook = findViewById<TextView>(R.id.dialog_look)

        // The dialog_look view triggers the cancel handler, then the dialog always closes.
        dialogLook?.setOnClickListener {
            mOnCancelClick?.onClick()
            dismiss()
        }

        // The confirm handler runs first. The dialog closes even when no handler is set.
        tvConfirm?.setOnClickListener {
            mOnConfirmClick?.onClick()
            dismiss()
        }
        this.setCanceledOnTouchOutside(cancelAble)

    }

    /**
     * The window attributes are changed here rather than in initView, because the window is needed
     * and is changed after the base setup.
     */
    override fun onStart() {
        super.onStart()
        val attributes = window!!.attributes//获取当前window布局属性
        // With bottom gravity, y counts up from the bottom edge, so 300 raises the dialog by that
        // many pixels.
        attributes.y = 300//对话框的Y坐标位置
        window!!.setAttributes(attributes)//添加进去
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
        fun onClick()
    }

}
