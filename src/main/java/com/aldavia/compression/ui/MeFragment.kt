package com.aldavia.compression.ui

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.util.ApkUtil
import com.aldavia.cloud.ui.base.BaseBindingFragment
import com.aldavia.compression.App
import com.aldavia.compression.R
import com.aldavia.compression.Urls
import com.aldavia.compression.data.ConfigRequest
import com.aldavia.compression.databinding.FragmentMeBinding
import com.aldavia.compression.db.ObjectBoxHelper
import com.aldavia.compression.dialog.WifiTipDialog
import com.aldavia.compression.http.ApiService
import com.aldavia.compression.http.HttpClient
import com.aldavia.compression.util.NetworkUtil
import com.aldavia.compression.util.TimeUtil
import com.aldavia.compression.util.ToastUtil
import com.aldavia.compression.util.WifiReconnectHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment for the version labels, the update check, the box Wi-Fi entry and the privacy page;
 * lifecycleScope ties its coroutines to the fragment's lifecycle.
 */
class MeFragment : BaseBindingFragment<FragmentMeBinding>() {


    override fun initView() {
        mBinding.tvVersionName.text = "版本：v" + ApkUtil.getVersionName(requireActivity())
        mBinding.tvVersion.text = "v" + ApkUtil.getVersionName(requireActivity())

        mBinding.tvCheckUpdate.setOnClickListener {
            prevTip {
                // The update flow waits up to 10,000 ms for a network, then asks the server for
                // its config.
                waitForNet(10 * 1000L) {
                    // 0: waiting, 1: timed out, 2: network available
                    when (it) {
                        0 -> showLoading("等待网络连接中...")
                        1 -> {
                            ToastUtil.show("网络连接超时！")
                            hideLoading()
                        }

                        2 -> {
                            hideLoading()
                            // Runs only after a network was seen, so the request is not sent while
                            // offline.
                            onCheckUpdate { configRequest ->
                                if (configRequest != null) {
                                    // An update is downloaded only when the remote code is
                                    // strictly greater, e.g. remote 12 against installed 11; an
                                    // equal code such as 11 against 11 shows the up-to-date toast.
                                    if (configRequest.versionCode > ApkUtil.getVersionCode(requireActivity())) {
                                        downloadApk(configRequest)
                                    } else {
                                        showToast("当前已经是最新版本...")
                                    }
                                } else {
                                    showToast("检查更新异常...")
                                }
                            }
                        }
                    }
                }
            }
        }


        mBinding.tvCheckBox.setOnClickListener {

            // The helper does the Wi-Fi joining; this page only reacts to success or to the need
            // to open system Wi-Fi settings, and ignores the start and fail callbacks.
            WifiReconnectHelper.getInstances(requireContext())
                .connectBoxWifi(object : WifiReconnectHelper.CallBack {

                    override fun onSuccess() {
                        openBoxPage()
                    }

                    override fun toOpenWifi() {
                        val intent = Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)
                        startActivity(intent)
                    }

                    override fun onFail() {

                    }

                    override fun onStart() {

                    }
                })

        }

        mBinding.tvPrivacyPolicy.setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", "http://app.example:8002/d2-1/private/")
            startActivity(intent)
        }

        mBinding.tvCopyright.text = TimeUtil.getXtxkCopyRigntDesc()

    }

    /**
     * Holds the latest polling job so that a repeated tap can stop the previous wait before
     * starting a new one.
     */
    var waitNetJob: Job? = null
    /**
     * The callback receives 0 when waiting starts, then exactly one of 1 (timed out) or 2 (network
     * available), unless the job is cancelled first.
     */
    private fun waitForNet(timeOut: Long, call: (Int) -> Unit) {
        waitNetJob?.apply {
            if (isActive) {
                waitNetJob?.cancel()
            }
        }
        // Called synchronously on the caller's thread, so the loading state shows before any
        // polling starts.
        call.invoke(0)
        // Polling runs on the Default dispatcher, and each result is switched back to Main because
        // the callback touches views.
        waitNetJob = lifecycleScope.launch(Dispatchers.Default) {
            val startTime = System.currentTimeMillis()
            // Checks every 500 ms; with a 10,000 ms timeout, checks run at about 0, 500, ...
            // 10,500 ms, and only the last one exceeds the limit and reports timeout.
            while (isActive) {
                val networkAvailable = NetworkUtil.get().isNetworkAvailable()
                val currentTime = System.currentTimeMillis()
                if (networkAvailable) {
                    withContext(Dispatchers.Main) {
                        call.invoke(2)
                    }
                    break
                } else {
                    //超过了等待时间
                    if (currentTime - startTime > timeOut) {
                        withContext(Dispatchers.Main) {
                            call.invoke(1)
                        }
                        break
                    }
                }
                delay(500)
            }
        }
    }

    /**
     * When the box connection flag is set, the update must first drop the box Wi-Fi, because the
     * check needs another network; otherwise it runs straight away.
     */
    private fun prevTip(toUpdate: () -> Unit) {
        if (App.connectBox) {
            //拿掉未完成的总数
            val tasks = ObjectBoxHelper.getDataByNotEqualStatus(8)
            var unfinishTasks = false
            if (tasks != null) {
                unfinishTasks = tasks.any {
                    it.status != 6
                }
            }

            // Only a true answer leads on; a false answer ends the flow without checking for
            // updates.
            WifiTipDialog(unfinishTasks, true, true) {
                if (it) {
                    // A result code of 0 means the disconnect worked, and the update continues;
                    // any other code sends the user to system Wi-Fi settings.
                    WifiReconnectHelper.getInstances(requireContext())
                        .disconnectTargetNetwork { code ->
                            if (code == 0) {
                                toUpdate.invoke()
                            } else {
                                ToastUtil.show("断开Wi-Fi连接失败，请手动断开连接！")
                                val intent = Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)
                                startActivity(intent)
                            }
                        }
                }
            }.show(childFragmentManager, "tip")
        } else {
            toUpdate.invoke()
        }
    }

    private fun openBoxPage() {
        val intent = Intent(requireContext(), BoxActivity::class.java)
        startActivity(intent)
    }

    /**
     * Hands the download to the library's manager; the file URL is the update base URL plus a
     * fixed path segment and the server's file name.
     */
    private fun downloadApk(configRequest: ConfigRequest) {
        //下载
        val manager: DownloadManager = DownloadManager.Builder(requireActivity()).apply {
            apkUrl(Urls.updateUrl() + "d2-1/" + configRequest.appFile)
            apkName("appupdate.apk")
            smallIcon(R.drawable.round_logo)
            apkVersionCode(configRequest.versionCode)
            apkVersionName(configRequest.versionName)
            apkDescription(configRequest.desc)
            forcedUpgrade(false) // 是否强制升级
        }.build()
        manager.download()
    }

    /**
     * Returns the parsed config, or null on a failed HTTP status, a thrown exception or a null
     * body, since the !! throws inside the try and is caught.
     */
    private fun onCheckUpdate(callback: (resp: ConfigRequest?) -> Unit) {
        lifecycleScope.launch {
            // The request runs on IO; the callback, which touches the page, runs once on the main thread.
            val resp = withContext(Dispatchers.IO) {
                val apiService: ApiService = HttpClient.create(Urls.updateUrl())
                try {
                    val response: retrofit2.Response<ConfigRequest> = apiService.queryUpdateConfig().execute()
                    if (response != null && response.isSuccessful) {
                        response.body()!!
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
            }
            // Invoked once per request, back on the main dispatcher of lifecycleScope.
            callback.invoke(resp)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_me
    }

}
