// Stand-in for com.lzf.easyfloat.EasyFloat (not served here): shows the layout over the activity, in its
// content FrameLayout, placed by gravity and offset, optionally draggable, and reports the result.
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class EasyFloat private constructor(private val activity: Activity) {
    private var layoutId = 0
    /**
     * Off unless setDragEnable(true) is called, whereas EasyFloat makes a float draggable by
     * default.
     */
    private var dragEnable = false
    private var gravity = Gravity.TOP or Gravity.START
    private var offsetX = 0
    private var offsetY = 0
    private val callbacks = Callbacks()

    class Callbacks {
        internal var onCreate: ((Boolean, String?, View?) -> Unit)? = null

        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            onCreate = action
        }
    }

    fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }

    fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }

    fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
        this.gravity = gravity
        this.offsetX = offsetX
        this.offsetY = offsetY
    }

    fun registerCallback(builder: Callbacks.() -> Unit) = apply { callbacks.builder() }

    @SuppressLint("ClickableViewAccessibility")
    fun show() {
        val content: FrameLayout? = activity.findViewById(android.R.id.content)
        if (layoutId == 0 || content == null) {
            callbacks.onCreate?.invoke(false, "no layout or no activity content", null)
            return
        }
        val view = LayoutInflater.from(activity).inflate(layoutId, content, false)
        view.translationX = offsetX.toFloat()
        view.translationY = offsetY.toFloat()
        if (dragEnable) {
            var lastX = 0f
            var lastY = 0f
            view.setOnTouchListener { v, e ->
                if (e.actionMasked == MotionEvent.ACTION_MOVE) {
                    v.translationX += e.rawX - lastX
                    v.translationY += e.rawY - lastY
                }
                lastX = e.rawX
                lastY = e.rawY
                true
            }
        }
        content.addView(view, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity))
        callbacks.onCreate?.invoke(true, null, view)
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = EasyFloat(activity)
    }
}
