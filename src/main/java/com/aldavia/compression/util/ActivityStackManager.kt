/*
 * Tracks the app's live activities in one process-wide stack. BaseActivity pushes each activity
 * when it is created and removes it when it is destroyed. The finish helpers and exitApp close
 * tracked activities in bulk. Stack synchronizes each single call, but paired calls such as an
 * isEmpty check followed by pop are not atomic together.
 */
package com.aldavia.compression.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.util.Log

import com.aldavia.compression.ui.VideoPickerActivity

import java.util.Stack

import kotlin.LazyThreadSafetyMode

/**
 * activity 管理
 * */
class ActivityStackManager private constructor() {

    private val mActivityStack: Stack<Activity> = Stack()

    /**
     * 入栈
     */
    fun push(activity: Activity) {
        mActivityStack.push(activity)
        Log.i(TAG, "===> 入栈了 ${activity.javaClass.simpleName}")
    }

    /**
     * 出栈
     */
    fun pop() {
        // Does nothing on an empty stack. The popped activity is only logged and is not finished.
        if (!mActivityStack.isEmpty()) Log.i(
            TAG,
            "===> 出栈了 ${mActivityStack.pop().javaClass.simpleName}"
        )
    }

    /**
     * 获取栈顶的
     */
    fun peek(): Activity? {
        return if (mActivityStack.isEmpty()) null else mActivityStack.peek()
    }

    /**
     * 清空栈
     */
    fun clearActivity() {
        // Drops the references without finishing the activities, unlike finishAllActivity.
        while (!mActivityStack.isEmpty()) {
            Log.i(
                TAG,
                "===> 登录页杀掉其他页面 ${mActivityStack.pop().javaClass.simpleName}"
            )
        }
    }

    fun remove(activity: Activity) {
        if (mActivityStack.size > 0) {
            // Pops when the activity is on top and otherwise removes its first occurrence. An
            // activity that is not in the stack leaves it unchanged.
            if (activity == mActivityStack.peek()) {
                mActivityStack.pop()
            } else {
                mActivityStack.remove(activity)
            }
        }
    }

    operator fun contains(activity: Activity): Boolean {
        return mActivityStack.contains(activity)
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        // Each activity is popped before finish, so its later onDestroy call to remove no longer
        // finds it and changes nothing.
        while (!mActivityStack.isEmpty()) {
            mActivityStack.pop().finish()
        }
    }

    fun finishPickerActivities() {
        if (mActivityStack.size > 0) {
            // Finished pickers stay in the stack until their own onDestroy removes them.
            for (activity in mActivityStack) {
                if (activity is VideoPickerActivity) activity.finish()
            }
        }
    }

    /**
     * 退出应用程序
     */
    fun exitApp(context: Context) {
        // Finishes every tracked activity first and then kills the current process. Nothing after
        // killProcess runs.
        finishAllActivity()
        val activityMgr = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityMgr.restartPackage(context.packageName)
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    companion object {

        const val TAG = "ActivityStackManager"

        /**
         * Created on first access under a lock, so concurrent first callers share one instance.
         */
        val instance: ActivityStackManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ActivityStackManager()
        }
    }
}
