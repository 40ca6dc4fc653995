/*
 * Sets up each screen in a fixed order: it registers the activity with ActivityStackManager, lets
 * content draw under a transparent status bar, inflates getLayoutId() through data binding into
 * mBinding, and only then calls initView. Toasts and the loading box are posted to the UI thread,
 * and one field holds the box, so a new box replaces the old one. onDestroy closes any open box
 * and takes the activity off the stack.
 */
package com.aldavia.cloud.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.aldavia.compression.dialog.LoadIngDialog
import com.aldavia.compression.util.ActivityStackManager

/**
 * ui/base/BaseActivity with the layout bound through data binding; toast and loading calls may come
 * from any thread.
 */
abstract class BaseBindingActivity<T : ViewDataBinding> : AppCompatActivity() {

    /**
     * onCreate sets this before initView runs; reading it earlier throws because the property is
     * lateinit.
     */
    lateinit var mBinding: T

    private var loadingDialog: LoadIngDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStackManager.instance.push(this)
        initStatusBar()
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        initView(savedInstanceState)
    }

    private fun initStatusBar() {
        // Both flag sets keep LAYOUT_FULLSCREEN, so content runs under the status bar.
        // LIGHT_STATUS_BAR turns the status bar icons dark when a subclass keeps the default of
        // true.
        window.decorView.systemUiVisibility = if (isStatusBarTextBlack()) {
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        window.statusBarColor = Color.TRANSPARENT
    }

    open fun isStatusBarTextBlack(): Boolean = true

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    fun showToast(desc: String) {
        runOnUiThread { Toast.makeText(this, desc, Toast.LENGTH_LONG).show() }
    }

    /** One loading box at a time; a new call replaces the shown one. */
    fun showLoading(desc: String) {
        runOnUiThread {
            loadingDialog?.dismiss()
            // The old box is dismissed before this check, so a finishing activity loses its box
            // and gets no new one.
            if (isFinishing || isDestroyed) return@runOnUiThread
            loadingDialog = LoadIngDialog(this, desc, false).apply { show() }
        }
    }

    fun hideLoading() {
        runOnUiThread {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
        ActivityStackManager.instance.remove(this)
    }
}
