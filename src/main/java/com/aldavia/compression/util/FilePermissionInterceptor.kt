/*
 * Overrides the base interceptor's dialog step so an explanation dialog appears before the
 * permission request. Cancelling reports the permissions that are still denied to the callback.
 * Confirming launches the permission fragment with this interceptor and the same callback.
 */
package com.aldavia.compression.util

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.PermissionFragment
import com.hjq.permissions.XXPermissions
import com.aldavia.compression.dialog.PermissionRequestDialog

class FilePermissionInterceptor  @JvmOverloads constructor(permissionDescription: String? = null) :
    BasePermissionInterceptor(permissionDescription){

    override fun specieDialogShow(activity: Activity, allPermissions: MutableList<String>, callback: OnPermissionCallback?){
        // 获取没有授予的权限
        val deniedPermissions: List<String> = XXPermissions.getDenied(activity, allPermissions)
        val dialog = PermissionRequestDialog(mPermissionDescription!!,activity,true,false)
        dialog.setOnCancelClick(object: PermissionRequestDialog.OnCancelClick{
            override fun onClick() {
                dialog.dismiss()
                if (callback != null) {
                    // Reports the permissions found denied before the dialog opened, with the
                    // never-ask-again flag set to false.
                    callback.onDenied(deniedPermissions, false)
                }
            }
        })
        dialog.setOnConfirmClick(object: PermissionRequestDialog.OnConfirmClick{
            override fun onClick() {
                dialog.dismiss()
                // Passes this interceptor and the original callback on to the launched permission
                // request.
                PermissionFragment.launch(activity, allPermissions, this@FilePermissionInterceptor, callback)
            }
        })
        dialog.show()
    }

}
