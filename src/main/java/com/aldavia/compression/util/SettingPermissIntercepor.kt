/*
 * Shows an explanatory dialog before a permission request and routes the user's choice either to
 * the permission flow or to the denial callback. The class extends BasePermissionInterceptor and
 * overrides specieDialogShow. Cancel reports the permissions that were missing to the callback.
 * Confirm launches the request through PermissionFragment, passing this interceptor and the same
 * callback along.
 */
package com.aldavia.compression.util

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.PermissionFragment
import com.hjq.permissions.XXPermissions
import com.aldavia.compression.dialog.PermissionRequestDialog

class SettingPermissIntercepor  : BasePermissionInterceptor {
    constructor(permissionDescription: String?) : super(permissionDescription) {

    }
    /**
     * Passes a null description, so this constructor suits only callers that never reach
     * specieDialogShow, where the description is required.
     */
    constructor(): this(null)

    override fun specieDialogShow(
        activity: Activity,
        allPermissions: MutableList<String>,
        callback: OnPermissionCallback?
    ) {
        // The denied subset is taken once, before the dialog opens, so a cancel reports the
        // permissions missing at that moment.
        val denied = XXPermissions.getDenied(activity, allPermissions)
        // Throws if mPermissionDescription is null, because the dialog needs the text.
        val dialog = PermissionRequestDialog(mPermissionDescription!!, activity, false, false)
        dialog.setOnCancelClick(object :PermissionRequestDialog.OnCancelClick{
            override fun onClick() {
                dialog.dismiss()
                // Passes false as the second flag to onDenied.
                callback?.onDenied(denied,false)
            }

        })
        dialog.setOnConfirmClick(object :PermissionRequestDialog.OnConfirmClick{
            override fun onClick() {
                dialog.dismiss()
                // Dismisses first, then hands the full list, not just the denied subset, to the
                // launched request.
                PermissionFragment.launch(activity,allPermissions,this@SettingPermissIntercepor,callback);
            }

        })
         dialog.show()
    }
}
