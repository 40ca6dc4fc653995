/*
 * Base for the app's AlertDialogs. Subclasses supply the layout, size, background and gravity, and
 * fill in their views in initView. onCreate sets the inflated content before calling initView, so
 * lookups there find the views, and onStart then applies the window settings.
 */
package com.aldavia.compression.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.aldavia.compression.R

abstract class XTBaseDialog(context: Context, theme: Int = R.style.XTDialogTheme) :
    AlertDialog(context, theme) {

    abstract fun layoutResId(): Int

    abstract fun dialogWidth(): Int

    abstract fun dialogHeight(): Int

    abstract fun dialogBackgroundResId(): Int

    /**
     * Centered unless a subclass overrides it, as VideoDetailsDialog does with BOTTOM.
     */
    open fun getGravity() = Gravity.CENTER

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutInflater.from(context).inflate(layoutResId(), null, false))
        this.initView()
    }

    override fun onStart() {
        super.onStart()
        // These run in onStart after super, so every showing re-applies the background, size and
        // gravity.
        window!!.setBackgroundDrawableResource(this.dialogBackgroundResId())
        window!!.setLayout(this.dialogWidth(), this.dialogHeight())
        window!!.setGravity(this.getGravity())
    }
}
