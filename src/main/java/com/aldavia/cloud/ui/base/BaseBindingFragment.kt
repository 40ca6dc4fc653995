/*
 * Inflates getLayoutId() through data binding without attaching it to the container, keeps the
 * binding in mBinding, runs initView and returns the root as the fragment's view. Toast and
 * loading calls go through the host activity's UI thread and do nothing when no activity is
 * attached.
 */
package com.aldavia.cloud.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.aldavia.compression.dialog.LoadIngDialog
import com.aldavia.compression.util.ToastUtil

/**
 * ui/base/BaseFragment with the layout bound through data binding; toast and loading calls may come
 * from any thread.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    lateinit var mBinding: T

    private var loadingDialog: LoadIngDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        initView()
        return mBinding.root
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    fun showToast(desc: String) {
        activity?.runOnUiThread { context?.let { ToastUtil.show(it, desc) } }
    }

    fun showLoading(desc: String) {
        activity?.runOnUiThread {
            loadingDialog?.dismiss()
            // When there is no context, the old box is still dismissed and the field becomes null.
            loadingDialog = context?.let { LoadIngDialog(it, desc, false).apply { show() } }
        }
    }

    fun hideLoading() {
        activity?.runOnUiThread {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    override fun onDestroyView() {
        // The box belongs to the view, so it is closed and dropped along with the view.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }
}
