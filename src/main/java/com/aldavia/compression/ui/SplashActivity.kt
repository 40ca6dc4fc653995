/*
 * Runs the launch screen and moves on to the guide or the main screen only when two separate
 * conditions have both been met. One is a 2-second timer, started only if the free-space check
 * passes, which sets timeOut. The other is privacy-agreement acceptance, read from MMKV or taken
 * from a dialog, which sets isAgree. Each path calls openPage, which returns early until both
 * flags are true, so whichever finishes second does the navigation. A storage-permission loop uses
 * request codes 10 and 10001 between the settings screens and the runtime prompt, and calls
 * toMainPage once the permission is granted.
 */
package com.aldavia.compression.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.aldavia.cloud.ui.base.BaseBindingActivity
import com.aldavia.compression.App
import com.aldavia.compression.MainActivity
import com.aldavia.compression.R
import com.aldavia.compression.databinding.ActivitySplashBinding
import com.aldavia.compression.dialog.AgreementDialog
import com.aldavia.compression.util.FileUtils
import com.aldavia.compression.util.NetworkUtil
import com.aldavia.compression.util.TimeUtil
import com.aldavia.compression.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : BaseBindingActivity<ActivitySplashBinding>() {

    /**
     * Set to true on the main thread once the 2-second splash delay has elapsed.
     */
    var timeOut: Boolean = false
    /**
     * Set to true when acceptance is already stored or the user accepts in the dialog.
     */
    var isAgree = false

    /**
     * Requested together under code 10, but only the first result, for write storage, is checked
     * in onRequestPermissionsResult.
     */
    private val permissionsArray = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.INTERNET
    )

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun isStatusBarTextBlack(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        App.get().localIp = NetworkUtil.get().refreshIpAddress()
        mBinding.tvCopyright.text = TimeUtil.getXtxkCopyRigntDesc()
        // The timer starts before the dialog is shown, but the order does not matter, because
        // openPage waits for both flags.
        toMainPage()
        // 首次显示隐私政策
        agreementShow()
    }


    private fun agreementShow() {
        // Defaults to false, so a fresh install always sees the dialog.
        val agreed = App.get().defaultMMKV.decodeBool(App.AGREEMENT_FLAG, false)
        if (!agreed) {
            // The first callback stores the user's choice even when it is a refusal; refusing
            // closes the splash. The second callback opens the privacy policy in WebViewActivity.
            val agreementDialog = AgreementDialog({ isAgree ->
                this@SplashActivity.isAgree = isAgree
                App.get().defaultMMKV.encode(App.AGREEMENT_FLAG, this@SplashActivity.isAgree)
                if (isAgree) {
                    openPage()
                } else {
                    finish()
                }
            }, {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", "http://privacy.example:8002/d2-1/private/")
                startActivity(intent)
            })
            // The dialog cannot be dismissed, so the user must accept or refuse before anything
            // else happens.
            agreementDialog.setCancelable(false)
            agreementDialog.show(supportFragmentManager, "agreement")
        } else {
            // With acceptance already stored, only the timer still gates navigation.
            isAgree = true
        }
    }

    private fun toMainPage() {
        // On low space the app only shows a toast, and the splash stays on screen without
        // navigating. Otherwise it waits off the main thread and then switches to Main to touch
        // the UI; lifecycleScope cancels the wait if the activity is destroyed.
        FileUtils.checkSpace { lowSpace ->
            if (!lowSpace) {
                lifecycleScope.launch(Dispatchers.Default) {
                    delay(2000)
                    withContext(Dispatchers.Main) {
                        timeOut = true
                        openPage()
                    }
                }
            } else {
                ToastUtil.show(this@SplashActivity, "存储空间不够,请检查")
            }
        }
    }


    private fun initServerConfig() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 10001 returns from the app-details settings screen and restarts the permission
        // check from the beginning.
        if (requestCode == 10001) {
            requestWriteSDCardPermissions()
        }
        // Code 10 returns from the all-files settings screen; if write access is still missing,
        // the runtime prompt is shown again.
        if (requestCode == 10) {
            // 判断是否有授权
            val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            val permissionValue = checkSelfPermission(permission)
            if (permissionValue != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissionsArray, 10)
            } else {
                toMainPage()
            }
        }
    }

    internal fun openPage() {
        // Example: the timer fires first while the dialog is still open, so isAgree is false and
        // this returns; tapping accept later calls openPage again with both flags true, and
        // navigation proceeds.
        if (!timeOut || !isAgree) return

        // Defaults to true, so the guide is shown until INSTALL_FLAG is stored as false.
        val firstLaunch = App.get().defaultMMKV.decodeBool(App.INSTALL_FLAG, true)
        val intent = if (firstLaunch) {
            Intent(this, GuideActivity::class.java)
        } else {
            Intent(this, MainActivity::class.java)
        }
        startActivity(intent)
        finish()
    }

    /**
     * 动态申请SD卡写权限
     */
    private fun requestWriteSDCardPermissions() {
        // On Android 11 (API 30) and above, a missing write permission sends the user to the
        // all-files-access settings page for this package, and the result comes back as code 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
            val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            val permissionValue = checkSelfPermission(permission)
            if (permissionValue != PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = Uri.parse("package:" + packageName)
                startActivityForResult(intent, 10)
            } else {
                toMainPage()
            }
        } else {
            // 判断是否有授权
            val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            val permissionValue = checkSelfPermission(permission)
            if (permissionValue != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissionsArray, 10)
            } else {
                toMainPage()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10) {
            // A denial opens a dialog that cannot be dismissed and leads to the app-details
            // settings; returning from there arrives as code 10001 and retries the request.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("申请权限")
                builder.setMessage("为了更好的体验智能压缩功能需要允许文件读写权限，否则无法正常使用")
                builder.setPositiveButton("权限设置") { _, _ ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:" + getPackageName())
                    startActivityForResult(intent, 10001)
                }
                builder.setCancelable(false)
                builder.create().show()
            } else {
                toMainPage()
            }
        }
    }

    private fun initStatusBar() {
        // Both branches lay content out behind the status bar; the light-status-bar flag gives
        // dark icons, and this activity uses that branch because isStatusBarTextBlack returns
        // true.
        if (isStatusBarTextBlack()) {
            // 黑色字体
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            // 白色字体
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        window.setStatusBarColor(Color.TRANSPARENT)
    }
}
