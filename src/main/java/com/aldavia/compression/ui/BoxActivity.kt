/*
 * Runs the firmware upgrade for the compression box. It asks the update server for the latest
 * package config, downloads the package into the public Downloads folder and asks the user to join
 * the box's Wi-Fi. It then waits for App.connectBox, uploads the package to the box on port 8080
 * and calls BoxClient.rebootBox. The check-update button first drops the box Wi-Fi via prevTip so
 * the server can be reached, then polls for a network with waitForNet. Its callbacks share
 * isBoxFileDownload, currentBoxFileName and boxIp, and currentBoxFileName must be set by download
 * before checkBoxConnectState can upload anything.
 */
package com.aldavia.compression.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.aldavia.cloud.ui.base.BaseBindingActivity
import com.aldavia.compression.App
import com.aldavia.compression.R
import com.aldavia.compression.Urls
import com.aldavia.compression.data.ConfigRequest
import com.aldavia.compression.databinding.ActivityBoxBinding
import com.aldavia.compression.db.ObjectBoxHelper
import com.aldavia.compression.dialog.BoxUpdateDialog
import com.aldavia.compression.dialog.WifiTipDialog
import com.aldavia.compression.http.HttpClient
import com.aldavia.compression.http.IProgressListener
import com.aldavia.compression.http.ProgressFileUploadBody
import com.aldavia.compression.http.http.HttpClientUtil
import com.aldavia.compression.util.AsynchronousTaskExecuteUtils
import com.aldavia.compression.util.BoxClient
import com.aldavia.compression.util.NetworkUtil
import com.aldavia.compression.util.ToastUtil
import com.aldavia.compression.util.WifiReconnectHelper
import java.io.File
import java.io.FileOutputStream
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import retrofit2.Response

class BoxActivity : BaseBindingActivity<ActivityBoxBinding>() {

    /**
     * State of the on/off switch. It starts off, so the switch only checks for updates when the
     * user turns it on.
     */
    private var check = false
    private var hasBoxFile = false
    /**
     * Guards against a second download of the package: download sets it, and downloadFile clears
     * it on every ending path.
     */
    var isBoxFileDownload = false
    /**
     * The single network-wait poll; waitForNet cancels a running one before it starts another.
     */
    var waitNetJob: Job? = null
    override fun initView(savedInstanceState: Bundle?) {

        // Overrides the field default with the stored box address, so every later URL built from
        // boxIp uses the saved value.
        boxIp = App.get().defaultMMKV.decodeString("box_ip", "192.168.7.253").toString()
        mBinding.back.setOnClickListener {
            finish()

        }
        mBinding.offOn.setImageResource(if (check) R.mipmap.on else R.mipmap.off)
        mBinding.offOn.setOnClickListener {
            check = !check
            mBinding.offOn.setImageResource(if (check) R.mipmap.on else R.mipmap.off)
            if (check) {
                // The switch path downloads whatever package the server reports, with no network
                // wait and no version comparison. onCheckUpdate calls back on an IO thread.
                onCheckUpdate {
                    if (it != null) {
                        download(it)
                    }
                }
            }
        }
        mBinding.checkUpdate.setOnClickListener {
            //关闭网络链接
            prevTip {
                // Waits up to 10000 ms, polling every 500 ms, so there are about 20 checks before
                // the timeout code arrives.
                waitForNet(10000) {
                    when (it) {
                        0 -> {
                            showLoading("等待网络连接中...")
                        }

                        1 -> {
                            ToastUtil.show("网络连接超时！")
                            hideLoading()
                        }

                        2 -> {
                            hideLoading()
                            val boxVersion =
                                App.get().defaultMMKV.decodeString(App.BOX_VERSION)
                            if (boxVersion.isNullOrEmpty()) {
                                showToast("请连接智能压缩盒...")
                                return@waitForNet
                            }
                            onCheckUpdate {
                                if (it != null) {
                                    it.upgrade
                                    mBinding.tvVersionName?.post {
                                        mBinding.tvVersionName?.text = it.boxVersion
                                        mBinding.progressLayout?.visibility = View.VISIBLE
                                    }

                                   currentBoxVersion= it.boxVersion
                                    currentBoxFileName= it.boxFile
                                        // Only a server version greater than the stored box
                                        // version starts a download. For example "1.10-2" against
                                        // "1.9-5" gives a positive result.
                                        if (compareVersion(it.boxVersion, boxVersion) > 0) {
                                            download(it)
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
        // Shows the last known version at once; queryVersionBox may replace it when the box is
        // reachable.
        val savedBoxVersion = App.get().defaultMMKV.decodeString(App.BOX_VERSION)
        if (!savedBoxVersion.isNullOrEmpty()) {
            mBinding.tvVersionName?.text = savedBoxVersion
        }
        if (App.connectBox) {
            queryVersionBox()
        }

    }

    /**
     * When the phone is on the box network, asks the user (via WifiTipDialog) to leave it before
     * toUpdate runs; otherwise toUpdate runs directly.
     */
    private fun prevTip(toUpdate: () -> Unit) {
        if (App.connectBox) {
        // Records with status 8 are excluded here, and any remaining record whose status is not 6
        // counts as an unfinished task. A null result counts as none.
        val dataByNotEqualStatus = ObjectBoxHelper.getDataByNotEqualStatus(8)
        var hasUnfinishedTasks = dataByNotEqualStatus?.any {
            it.status != 6
        } ?: false
        WifiTipDialog(
            hasUnfinishedTasks, isUpdate = true,
            call = {
                if (it) {
                    WifiReconnectHelper.getInstances(this)
                        .disconnectTargetNetwork {
                            // Only result 0 continues the update. Any other result sends the user
                            // to the system Wi-Fi settings, and toUpdate does not run.
                            when (it) {
                                0 -> {
                                    toUpdate()
                                }

                                1 -> {
                                    ToastUtil.show("断开Wi-Fi连接失败，请手动断开连接！")
                                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                                    startActivity(intent)
                                }

                                else -> {
                                    ToastUtil.show("断开Wi-Fi连接失败，请手动断开连接！")
                                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                                    startActivity(intent)
                                }

                            }
                        }
                }
            }
        ).show(supportFragmentManager, "tip")
        }else{
            toUpdate()
        }
    }

    // call receives 0 when waiting starts, 2 once the network is available, 1 on timeout
    fun waitForNet(timeOut: Long, call: (Int) -> Unit) {
        // Cancelling the previous job means only the latest caller gets codes 1 or 2 from that
        // earlier wait.
        if (waitNetJob != null) {
            if (waitNetJob!!.isActive) {
                waitNetJob?.cancel()
            }
        }
        // Code 0 is delivered synchronously on the calling thread, before any polling starts.
        call(0)
        waitNetJob = lifecycleScope.launch(Dispatchers.Default) {
            val startTime = System.currentTimeMillis()
            while (this.isActive) {
                val networkAvailable = NetworkUtil.get().isNetworkAvailable
                val currentTimeMillis = System.currentTimeMillis()
                if (networkAvailable) {
                    // Results are switched to Main so callers can touch views and loading dialogs
                    // directly.
                    withContext(Dispatchers.Main) {
                        call(2)
                    }
                    break
                } else if (currentTimeMillis - startTime > timeOut) {
                    withContext(Dispatchers.Main) {
                        call(1)
                    }
                    break
                } else {
                    delay(500)
                }
            }
        }
    }

    /**
     * Reads the box's version text over HTTP and keeps the last regex match, so a body such as
     * "v1.3-7" stores "1.3-7". Any exception leaves the stored value unchanged.
     */
    private fun queryVersionBox() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val url = "http://$boxIp:8080/version"
                try {
                    val boxVersion = HttpClientUtil.get(url)
                    Log.d("queryVersionBox", "${boxVersion.toString()}")
                    val versionPattern = Pattern.compile("(\\d+.\\d+)-\\d+")
                    val matcher = versionPattern.matcher(boxVersion)
                    var groupVersion = ""
                    while (matcher.find()) {
                        groupVersion = matcher.group()
                    }
                    // With no match, groupVersion stays empty, and that empty string is still
                    // saved.
                    App.get().defaultMMKV.encode(App.BOX_VERSION, groupVersion)
                    runOnUiThread() {
                        mBinding.tvVersionName?.text = groupVersion
                    }
                } catch (e: Exception) {
                }
            }
        }
    }


    /**
     * Set by the check-update path. currentBoxFileName names the file in Downloads that
     * checkBoxConnectState uploads, and empty means nothing is uploaded.
     */
    var currentBoxVersion = ""
    var currentBoxFileName = ""

    // Compares versions such as "1.10-2" number by number, so 1.10 is newer than 1.9.
    private fun compareVersion(a: String, b: String): Int {
        // Non-numeric pieces become 0 and missing positions also count as 0, so "1.2" and "1.2-0"
        // compare equal.
        val x = a.split('.', '-').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.', '-').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    fun download(configRequest: ConfigRequest) {
        currentBoxFileName = configRequest.boxFile // also on the on/off path, which sets no name before
        // Path relative to Urls.updateUrl(), passed to downloadBoxFile.
        val relativePath = "/d2-1/${configRequest.boxFile}"
        mBinding.tvBoxFileStatus?.post {
            mBinding.tvBoxFileStatus?.text = "软件包准备中"
        }

        // An existing file with the package name counts as ready; its size and contents are not
        // checked.
        val downloaded =
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                currentBoxFileName
            ).exists()
        if (downloaded) {
            mBinding.tvBoxFileStatus?.post {
                mBinding.tvBoxFileStatus?.text = "软件包准备完成"
            }
            hasBoxFile = true
            // The upgrade prompt appears only while off the box network; it leads the user to the
            // Wi-Fi settings to join it.
            if (!App.connectBox) {
                showDialog()
            }
        }else {
            // Returns without starting a second download while isBoxFileDownload is set.
            if (isBoxFileDownload) {
                showToast("正在下载...")
                return
            } else {
                isBoxFileDownload = true // at once, so a second tap before the first chunk waits
                downloadFile(relativePath, configRequest.boxFile) {
                    if (it) {
                        mBinding.tvBoxFileStatus?.post {
                            mBinding.tvBoxFileStatus?.text = "软件包准备完成"
                        }
                        hasBoxFile = true
                        if (!App.connectBox) {
                            showDialog()
                        }
                    }
                }
            }
        }
    }




    //盒子升级提示
    private fun showDialog() {
        // download can run on an IO thread (from onCheckUpdate callbacks), so the dialog is built
        // on the UI thread.
        runOnUiThread() {
            val dialog = BoxUpdateDialog(this, false)
            dialog.setOnConfirmClick(object : BoxUpdateDialog.OnConfirmClick {
                override fun onClick(dialog1: BoxUpdateDialog) {
                    openWifi()
                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                    // Request code 1000 is what onActivityResult looks for to start the upload
                    // wait.
                    startActivityForResult(intent, 1000)
                    dialog.dismiss()
                }
            })
            dialog.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is ignored, so returning from the Wi-Fi settings in any way starts the
        // loading and the wait for the box.
        if (requestCode == 1000) {
            showLoading("固件包升级中...")
            checkBoxConnectState()
        }
    }

    private fun checkBoxConnectState() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Polls every 500 ms with no timeout, ending only when App.connectBox turns true
                // or lifecycleScope is cancelled.
                while (!App.connectBox) {
                    Log.d("checkBoxConnectState ", " :${App.connectBox}")
                    delay(500)
                }
                Log.d("checkBoxConnectState 1", " :${App.connectBox}")
                if (!currentBoxFileName.isNullOrEmpty()) {
                    val file = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        currentBoxFileName
                    )
                    // uploadBoxFile blocks in call.execute(), which is why it runs inside this IO
                    // context. A failed upload only hides the loading.
                    this@BoxActivity.uploadBoxFile(file.path) {
                        if (it) {
                            this@BoxActivity.rebootBox()
                        } else {
                            hideLoading()
                        }
                    }

                } else {
                    hideLoading()
                }
            }
        }
    }

    /**
     * 打开WIFI
     */
    fun openWifi() {
        //获取WifiManager
        val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        // Only turns Wi-Fi on; it never turns it off.
        if (!wifiManager.isWifiEnabled) {
            wifiManager.isWifiEnabled = true
        }
    }


    /**
     * Default box address, replaced in initView by the value stored under "box_ip".
     */
    var boxIp = "192.168.7.253"
    /**
     * Calls callback on the IO dispatcher thread with the response body on a 2xx response. It
     * passes null on any other status or on an exception, and the body itself may also be null.
     */
    fun onCheckUpdate(callback: (ConfigRequest?) -> Unit) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val apiService = HttpClient.create(Urls.updateUrl())
                try {
                    val response = apiService.queryUpdateConfig().execute()
                    if (response != null && response.isSuccessful) {
                        val body = response.body()
                        callback(body)
                        Log.d("queryUpdateConfig ", " :${body}")
                    } else {
                        callback(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback(null)
                }
            }
        }

    }


    /**
     * The request runs on the IO context; reading the body and writing the file are handed to
     * AsynchronousTaskExecuteUtils.execute. callback(true) comes only after the stream is fully
     * copied and the file stream is closed by use.
     */
    private fun downloadFile(downloadUrl: String, fileName: String, callback: (Boolean) -> Unit) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // This early return leaves isBoxFileDownload unchanged and never calls callback.
                if (downloadUrl.isNullOrEmpty()) {
                    return@withContext
                }
                val apiService =
                    HttpClient.createUploadClient(Urls.updateUrl())
                val response = try {
                    apiService.downloadBoxFile(downloadUrl).execute()
                } catch (e: Exception) {
                    null
                }
                if (response != null && response.isSuccessful) {
                    val file = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        fileName
                    )
                    val body = response.body()
                    AsynchronousTaskExecuteUtils.execute {
                        try {
                            // contentLength() is -1 when the server sends no length; the progress
                            // update below skips that case.
                            val contentLength = body!!.contentLength()
                            file.createNewFile()
                            val buf = ByteArray(8192)
                            var downloadedBytes = 0L
                            val stream = body.byteStream()
                            // Copies in 8192-byte chunks. For example, 500000 of 2000000 bytes
                            // gives a progress of 25.
                            FileOutputStream(file).use {
                                while (true) {
                                    val read = stream.read(buf)
                                    if (read == -1) {
                                        break
                                    }
                                    downloadedBytes += read;
                                    it.write(buf, 0, read);
                                    Log.d(
                                        "文件下载 download   ==",
                                        " ${(100 * downloadedBytes / contentLength).toInt()}"
                                    )
                                    // -1: the server sent no length, so no percentage
                                    if (contentLength > 0) updateProgressSize((100 * downloadedBytes / contentLength).toInt())
                                }
                            }
                            callback(true)
                            Log.d("downloadVideo", "downloadVideo onResponse success body == $body")
                        } catch (e: Exception) {
                            file.delete() // a part left here would pass as the whole package next time
                            callback(false)
                            Log.d("downloadVideo", "downloadVideo onResponse fail body == $body")
                        } finally {
                            // Runs after success or failure, so a later tap can start a new
                            // download.
                            isBoxFileDownload = false
                            body?.close()
                        }
                    }
                } else {
                    // No response or a non-2xx status ends the download here, and the flag is
                    // cleared in this branch too.
                    isBoxFileDownload = false
                    callback(false)
                }
            }
        }
    }

    //上传文件
    fun uploadBoxFile(filePath: String, onSuccess: (Boolean) -> Unit) {
        val file = File(filePath)

        val body = ProgressFileUploadBody(
            file,
            "multipart/form-data".toMediaTypeOrNull(),
            object : IProgressListener {
                // Upload progress is only logged; the progress bar shows download progress only.
                override fun onProgress(progress: Int) {
                    Log.d("uploadBoxFile", "文件上传进度：${progress}")
                }
            }
        )
        val part = MultipartBody.Part.createFormData("file", file.name, body)

        val call = HttpClient.createUploadClient("http://$boxIp:8080/").uploadBoxFile(part)
        val result: Response<*>? = try {
            call.execute()
        } catch (e: Exception) {
            Log.d("上传文件失败 reason =", "${e.message.toString()}")
            null
        }
        val responseBody = result?.body()
        // Success requires a 2xx status and a non-null body; a thrown exception becomes a null
        // result and counts as failure.
        if (result == null || !result.isSuccessful || responseBody == null) {
            Log.d("上传文件resp 失败", responseBody.toString())
            onSuccess(false)
        } else {
            onSuccess(true)
            Log.d("上传文件resp", responseBody.toString())
        }

    }

    /**
     * Can be called from worker threads and posts to the UI thread. The bar's tint is set again on
     * every update.
     */
    fun updateProgressSize(progress: Int) {
        runOnUiThread() {
            mBinding.progressSize?.text = "$progress %"
            mBinding.progressBar!!.progressTintList = ColorStateList.valueOf(Color.parseColor("#ff3877f4"));
            mBinding.progressBar!!.progress = progress
        }
    }

    /**
     * Hides the loading and reports completion right after BoxClient.rebootBox returns; no further
     * reply from the box is checked here.
     */
    fun rebootBox() {
        BoxClient.rebootBox()
        hideLoading()
        showToast("固件更新完成")
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_box
    }
}
