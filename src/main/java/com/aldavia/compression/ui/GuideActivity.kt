package com.aldavia.compression.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import com.aldavia.cloud.ui.base.BaseBindingActivity
import com.aldavia.compression.MainActivity
import com.aldavia.compression.R
import com.aldavia.compression.databinding.ActivityGuideBinding
import com.aldavia.compression.dialog.WifiOpenTipDialog
import com.aldavia.compression.util.SettingPermissIntercepor
import com.aldavia.compression.util.WifiReconnectHelper
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/**
 * First-run guide, opened by SplashActivity while App.INSTALL_FLAG is set. Connect joins the box
 * Wi-Fi and then goes on to MainActivity (which clears the flag); skip and back go there directly.
 */
class GuideActivity : BaseBindingActivity<ActivityGuideBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_guide

    override fun isStatusBarTextBlack(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        // Skip and back both leave the guide without connecting.
        mBinding.exitPage.setOnClickListener { toMain() }
        mBinding.ivCommonBack.setOnClickListener { toMain() }
        mBinding.connectButton.setOnClickListener { connect() }
    }

    // Same permissions and connect as MainActivity.requestWifiPermission / toConnectBox.
    private fun connect() {
        // The connect only starts when both permissions are granted. A partial grant leaves the
        // user on this screen.
        XXPermissions.with(this)
            .permission(arrayOf(Permission.ACCESS_FINE_LOCATION, Permission.WRITE_SETTINGS))
            .interceptor(SettingPermissIntercepor("用于连接和管理设备WIFI需要"))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) WifiReconnectHelper.getInstances(this@GuideActivity).connectBoxWifi(callBack)
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // Only a permanent denial opens the permission settings screen. Otherwise the
                    // user can tap connect again.
                    if (never) XXPermissions.startPermissionActivity(this@GuideActivity, permissions)
                }
            })
    }

    /**
     * This is a property, so it is initialized when the activity is constructed, before any click
     * can reach connect.
     */
    private val callBack = object : WifiReconnectHelper.CallBack {
        override fun onStart() {}

        // May come from the network callback thread, possibly after the user skipped.
        override fun onSuccess() = runOnUiThread { if (!isFinishing) toMain() }

        override fun onFail() = showToast("智能压缩盒子连接异常...请重新连接！")

        // System Wi-Fi settings open only when the dialog reports true.
        override fun toOpenWifi() = WifiOpenTipDialog {
            if (it) startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }.show(supportFragmentManager, "tip")
    }

    /**
     * finish removes the guide, so pressing back in MainActivity does not return here.
     */
    private fun toMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
