/*
 * Shows a centred loading dialog built on XTBaseDialog, with an optional caption and outside-touch
 * cancelling set by cancelAble; the overrides supply its layout, white background, centre gravity
 * and a square size.
 */
package com.aldavia.compression.dialog

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.aldavia.compression.R

class LoadIngDialog(
    context: Context, private val titleDesc:
    String = "", private val cancelAble: Boolean = true
) : XTBaseDialog(context) {

    override fun initView() {
        setCanceledOnTouchOutside(cancelAble)

        val descTxt = findViewById<TextView>(R.id.tv_title)
        // The caption is replaced only when one was given and the layout has tv_title, so an empty
        // titleDesc keeps the layout's own text.
        if (titleDesc.isNotEmpty() && descTxt != null) {
            descTxt!!.text = titleDesc
        }

    }


    override fun dialogWidth(): Int {
        // getDimension returns the resource in pixels as a float and toInt truncates it; height
        // uses the same resource, so the dialog is square.
        return context.resources.getDimension(R.dimen.dp_160).toInt()
    }

    override fun dialogHeight(): Int {
        return context.resources.getDimension(R.dimen.dp_160).toInt()
    }


    override fun onStart() {
        super.onStart()
    }

    /**
     * 确认按钮回调
     */
    private var mOnConfirmClick: OnConfirmClick? = null

    fun setOnConfirmClick(onClick: OnConfirmClick) {
        mOnConfirmClick = onClick
    }

    /**
     * 取消按钮回调
     */
    private var mOnCancelClick: OnCancelClick? = null


    fun setOnCancelClick(onClick: OnCancelClick) {
        mOnCancelClick = onClick
    }

    interface OnConfirmClick {
        fun onClick()
    }

    interface OnCancelClick {
        fun onClick()
    }

    override fun dialogBackgroundResId(): Int {
        return R.drawable.shape_dialog_whitebg
    }

    override fun layoutResId(): Int {
        return R.layout.center_loading
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }


}
