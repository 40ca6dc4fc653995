/*
 * Shows a dialog asking for one of two permissions. isFile picks the all-files access icon and
 * label, otherwise the system-settings one, and the description text comes from the caller. Each
 * button runs its callback, if one was set, and then dismisses the dialog.
 */
package com.aldavia.compression.dialog

import android.content.Context
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.aldavia.compression.R

class PermissionRequestDialog(
    var mPermissionDescription: String,
    context: Context, val isFile: Boolean, private val cancelAble: Boolean = true
) : XTBaseDialog(context) {

    override fun initView() {
        // Views are looked up as nullable, so a layout missing any of these ids just skips that
        // step.
        val desc: TextView? = findViewById(R.id.tv_dialog_content)
        val cancelTxt: TextView? = findViewById(R.id.dialog_cancel)
        val confirmTxt: TextView? = findViewById(R.id.dialog_confirm)
        val permissionIcon: ImageView? = findViewById(R.id.iv_permission)
        val permissionName: TextView? = findViewById(R.id.tv_permission)

        if (isFile){
            permissionIcon?.setImageResource(R.drawable.file_icon)
            permissionName?.text = "所有文件访问权限"
        } else {
            permissionIcon?.setImageResource(R.drawable.setting_icon)
            permissionName?.text = "修改系统设置权限"
        }

        if (desc != null) {
            desc.text = mPermissionDescription
        }

        // The callback field is read at click time, so setOnCancelClick works whether it is called
        // before or after the dialog is shown; the dialog is dismissed even when no callback is
        // set.
        cancelTxt?.setOnClickListener {
            if (mOnCancelClick != null) {
                mOnCancelClick!!.onClick()
            }
            this.dismiss()
        }

        confirmTxt?.setOnClickListener {
            if (mOnConfirmClick != null) {
                mOnConfirmClick!!.onClick()
            }
            this.dismiss()
        }

        // cancelAble governs only touches outside the dialog; both buttons dismiss it regardless.
        setCanceledOnTouchOutside(cancelAble)
    }


    override fun dialogWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun dialogHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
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

    override fun layoutResId() = R.layout.dialog_permisstion_request

}
