/*
 * Installs click listeners that drop clicks arriving within a debounce interval of the last
 * accepted click; the non-extension form uses the 1000 ms default.
 */
package com.aldavia.compression.util

import android.view.View

object DebouncedUtils {
    /**
     * 给任意View设置防抖点击监听，使用方式：button.setDebouncedClickListener(1000) {// 点击事件处理 }
     * @param debounceTime 防抖间隔，毫秒
     * @param action 点击事件回调（Lambda 表达式）
     */
    fun View.setDebouncedClickListener(
        debounceTime: Long = 1000, // 默认防抖间隔 1000ms
        action: (View) -> Unit // 点击时执行的操作（Lambda）
    ) {
        // Each call keeps its own timestamp in the listener closure, and starting at 0 lets the
        // first click through.
        var lastClickTime = 0L
        setOnClickListener { view ->
            val currentTime = System.currentTimeMillis()
            // 校验是否超过防抖时间
            if (currentTime - lastClickTime > debounceTime) {
                lastClickTime = currentTime
                action(view) // 调用Lambda回调
            }
        }
    }

    fun setDebouncedClickListener(view: View, action: (View) -> Unit) = view.setDebouncedClickListener(action = action)
}
