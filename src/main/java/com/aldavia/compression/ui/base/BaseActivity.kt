/*
 * Base for the app's activities. onCreate registers each instance with the shared
 * ActivityStackManager and makes the status bar transparent over the content. It then sets the
 * layout from getLayoutId and calls initView, so subclasses can find their views in initView.
 * onDestroy takes the activity off the stack again.
 */
package com.aldavia.compression.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.aldavia.compression.util.ActivityStackManager

abstract class BaseActivity : AppCompatActivity() {

    private val activityManager = ActivityStackManager.instance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityManager.push(this)

        // The system UI flags are set before setContentView, so the layout is drawn behind the
        // status bar from the start.
        initStatusBar()

        setContentView(getLayoutId())
        initView(savedInstanceState)

    }

    private fun initStatusBar() {
        // The light-status-bar flag gives dark icons for light backgrounds. A subclass that
        // returns false here gets light icons, with LAYOUT_STABLE instead.
        if (isStatusBarTextBlack()) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        } else {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
        window.statusBarColor = Color.TRANSPARENT
    }

    open fun isStatusBarTextBlack(): Boolean {
        return true
    }

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Posting through runOnUiThread lets background threads call this method.
     */
    fun showToast(desc: String) {
        runOnUiThread {
            Toast.makeText(this, desc, Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this activity, wherever it is, when activities finish out of order.
        activityManager.remove(this)
    }
}
