/*
 * Shows short text messages as toasts whose view is built in code or inflated from a layout. The
 * overloads differ in argument order or context source, and all of them end in the three-argument
 * show. customView uses the toast_view layout with white text, a long duration, and a fixed bottom
 * position.
 */
package com.aldavia.compression.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.aldavia.compression.App
import com.aldavia.compression.R

object ToastUtil {
    fun show(context: Context, content: String) {
        show(content, context)
    }

    /**
     * Uses the application context from App, so it can be called without an Activity.
     */
    fun show(content: String) {
        val context = App.get().applicationContext
        show(content, context)
    }

    /**
     * Builds a bare TextView as the toast's view instead of using Toast.makeText. It is shown for
     * LENGTH_SHORT unless a duration is given.
     */
    fun show(content: String, context: Context, duration: Int = Toast.LENGTH_SHORT) {
        val toast = Toast(context)
        val textView  =TextView(context).apply {
            text = content
            // Black text is set explicitly because the view has no background or style of its own.
            setTextColor(resources.getColor(android.R.color.black))
        }
        toast.view = textView
        toast.duration  = duration
        toast.show()
    }

    fun customView(context: Context, content: String) {
        val toast = Toast(context)
        // The layout must contain a TextView with the id tv_content, or findViewById fails.
        val view = LayoutInflater.from(context).inflate(R.layout.toast_view, null)
        val textView: TextView = view.findViewById(R.id.tv_content)
        textView.text = content
        textView.setTextColor(context.resources.getColor(android.R.color.white))
        toast.view = view
        toast.duration = Toast.LENGTH_LONG
        // Anchored to the bottom, lifted by 240 pixels.
        toast.setGravity(Gravity.BOTTOM, 0, 240)
        toast.show()
    }
}
