/*
 * Base fragment. onCreateView inflates getLayoutId without attaching it to the container, keeps it
 * in rootView, and then calls initView, so rootView is already set when initView runs.
 */
package com.aldavia.compression.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.aldavia.compression.util.ToastUtil

abstract class BaseFragment : Fragment() {

    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(getLayoutId(), container, false)
        initView()
        return rootView
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    /**
     * requireActivity and requireContext throw IllegalStateException if the fragment is detached
     * when called or when the posted block runs.
     */
    protected fun showToast(desc: String) {
        requireActivity().runOnUiThread {
            ToastUtil.show(requireContext(), desc)
        }
    }
}
