package com.aldavia.compression.util

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor

/**
 * Explains a permission before it is requested: the subclass shows its dialog and, on confirm,
 * launches the request itself. A refusal is toasted before the caller's callback hears of it.
 */
abstract class BasePermissionInterceptor(permissionDescription: String?) : OnPermissionInterceptor {

    val mPermissionDescription: String? = permissionDescription

    abstract fun specieDialogShow(activity: Activity, allPermissions: MutableList<String>, callback: OnPermissionCallback?)

    /**
     * Nothing is requested here: the subclass's dialog must start the request on confirm, or no
     * system prompt appears.
     */
    override fun launchPermissionRequest(activity: Activity, allPermissions: MutableList<String>, callback: OnPermissionCallback?) {
        specieDialogShow(activity, allPermissions, callback)
    }

    override fun deniedPermissionRequest(
        activity: Activity, allPermissions: MutableList<String>, deniedPermissions: MutableList<String>,
        doNotAskAgain: Boolean, callback: OnPermissionCallback?
    ) {
        // The toast always shows; with a null callback it is the only sign of the refusal.
        ToastUtils.show(activity, "授权失败，请正确授予权限")
        callback?.onDenied(deniedPermissions, doNotAskAgain)
    }
}
