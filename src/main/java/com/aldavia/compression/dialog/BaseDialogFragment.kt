/*
 * Base for dialog fragments whose content comes from a data-binding layout. onCreateView inflates
 * layoutId into mBinding and then calls initView, so subclasses can use mBinding there. onStart
 * then positions the window with showGravity and sizes it with dialogWidth and dialogHeight, which
 * both default to WRAP_CONTENT.
 */
package com.aldavia.compression.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.aldavia.compression.R

abstract class BaseDialogFragment<T : ViewDataBinding>(val showGravity: Int = Gravity.CENTER) : DialogFragment() {
    /**
     * Set only in onCreateView; reading it earlier throws an uninitialized-property exception.
     */
    lateinit var mBinding: T
    abstract val layoutId: Int

    abstract fun initView()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title feature has to be requested before the content view is added. dialog!! throws
        // if the fragment has no dialog.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding =
            DataBindingUtil.inflate<T>(inflater, layoutId, container, false)
        initView()

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        // A transparent window background lets the layout's own background and shape show.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val layoutParams = window.attributes
        layoutParams.gravity = showGravity
        layoutParams.width = dialogWidth()
        layoutParams.height = dialogHeight()
        // The edited attributes take effect only once they are assigned back to the window.
        window.attributes = layoutParams  //修改对话框的窗体参数
        window.setWindowAnimations(R.style.AnimDialogWindow)
    }

    open fun dialogWidth() = WindowManager.LayoutParams.WRAP_CONTENT

    open fun dialogHeight() = WindowManager.LayoutParams.WRAP_CONTENT
}
