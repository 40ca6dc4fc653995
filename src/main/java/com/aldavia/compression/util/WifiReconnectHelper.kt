/*
 * Keeps one app-wide helper that joins the device to a fixed Wi-Fi network hosting a box, tracks
 * whether Wi-Fi is on, and polls the box heartbeat while the app is in the foreground.
 * Process-lifecycle onStart starts two coroutine loops that each sleep 2000 ms per pass, plus a
 * Wi-Fi state receiver; onStop cancels them all. The first loop schedules a delayed disconnect
 * when no unfinished tasks remain. The second loop checks the heartbeat and marks tasks as status
 * 6 when the check fails. Connecting branches on API level: Android 10+ uses a specifier request
 * whose networkCallback binds the process, and older versions use WifiConfiguration. The loops
 * coordinate through isWifiOpen, isConnnecting, requestClose, App.connectBox and main-looper
 * messages 1 to 3.
 */
package com.aldavia.compression.util

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.aldavia.compression.App
import com.aldavia.compression.ScopeApp
import com.aldavia.compression.db.ObjectBoxHelper
import com.aldavia.compression.db.entity.TaskInfo
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so instances come only from getInstances. init registers the
 * instance with ProcessLifecycleOwner, so onStart and onStop follow the whole app entering and
 * leaving the foreground.
 */
class WifiReconnectHelper private constructor(
    context: Context
) : DefaultLifecycleObserver, Handler.Callback {

    /**
     * Holds the application context cast to ScopeApp. The cast throws ClassCastException if the
     * application is another type. It provides launchGlobalTask and receiver registration.
     */
    var mApp: ScopeApp

    /**
     * A weak reference keeps the process-long singleton from holding the UI alive. get() can
     * return null once the UI is collected, so every use goes through ?.
     */
    private var uiCallBack: WeakReference<UiCallBask>? = null

    /**
     * Replaces any earlier callback, so only the most recently set UI receives updates.
     */
    fun setUiCallback(callBask : UiCallBask){
        uiCallBack = WeakReference(callBask)
    }


    private val targetSSID = "wifi-example-D2-1"
    private val targetPassword = "YOUR_WIFI_PASSWORD"

    var wifiManager: WifiManager
    private lateinit var connectivityManager: ConnectivityManager
    var status = 0

    /**
     * True while a connection attempt is in flight. The heartbeat loop skips its checks and float
     * updates during this time. networkCallback, connectWifiBelow10 or the early exits in
     * connectBoxWifi clear it.
     */
    var isConnnecting = false

    /**
     * Written only by the broadcast receiver. It stays false until a WIFI_STATE_ENABLED broadcast
     * arrives.
     */
    var isWifiOpen : Boolean = false

    /**
     * Created in onStart and nulled in onStop, so posts made through ?. while stopped are dropped.
     */
    var mHandler : Handler? = null

    companion object {
        @Volatile
        private var instance: WifiReconnectHelper? = null

        val LOG_TAG = "WifiReconnectHelper"

        /**
         * Double-checked locking on the volatile field. init takes applicationContext, so passing
         * an Activity does not keep that Activity alive.
         */
        fun getInstances(context: Context): WifiReconnectHelper {
            return instance ?: synchronized(this) {
                instance ?: WifiReconnectHelper(context).also { instance = it }
            }
        }

        /**
         * Yields true only when the heartbeat call succeeds and returns true. A false value and a
         * failed call both yield false. On true, App.connectBox is set before the callback runs;
         * on false, it is set after, so the callback still sees the old value.
         */
        @JvmStatic
        suspend fun checkBoxState(
           callBack: suspend (Boolean) -> Unit
        ) {
            val result = BoxClient.checkBoxHeart()
            if (result.isSuccess) {
                Logger.d(LOG_TAG, "box status $result")
                if (result.getOrNull() == true){
                    App.connectBox = true
                    callBack.invoke(true)
                }else{
                    callBack.invoke(false)
                    App.connectBox = false
                }
            } else {
                Logger.d(
                    LOG_TAG,
                    "box status failed ${result.exceptionOrNull()}"
                )
                callBack.invoke(false)
                App.connectBox = false
            }

        }
    }


    init {
        mApp = context.applicationContext as ScopeApp
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        wifiManager = mApp.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        connectivityManager =
            mApp.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    var checkJob: Job? = null


    var heartJob: Job? = null

    /**
     * True while a delayed message 1 is pending. Without this flag, each 2000 ms pass would remove
     * and resend the message, so the 60000 ms countdown would restart forever and never fire.
     */
    var requestClose = false


    /**
     * Message 1 is the delayed disconnect, which acts only if requestClose is still set. Messages
     * 2 and 3 toggle the UI animation. Returning true marks the message as handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> {
                if (requestClose) {
                    Logger.d("MonkeyDemo", "disconnect")
                    disconnectTargetNetwork {
                        // The toast appears only for state 0, meaning a clean unregister on
                        // Android 10+, or the older-version path, which always reports 0.
                        if (it == 0) {
                            ToastUtil.show("检测到暂无压缩任务,已为您断开WI-FI连接")
                        }
                    }
                    // Reset after firing, so the watch loop can schedule another disconnect if it
                    // still finds no tasks.
                    requestClose = false
                }
            }
            2 -> uiCallBack?.get()?.showAnimation(true)
            3 -> uiCallBack?.get()?.showAnimation(false)
        }
        return true
    }

    override fun onStart(owner: LifecycleOwner) {
        // Cancelling first ensures a repeated start never leaves two watch loops running.
        checkJob?.cancel()

        // Uses this as the callback, so posted messages reach handleMessage on the main thread.
        mHandler = Handler(Looper.getMainLooper(),this)
        checkJob = mApp.launchGlobalTask(Dispatchers.Default) {
            while (isActive) {
                if (isWifiOpen && App.connectBox){
                    // Counts tasks whose status is neither 8 nor 6. For example, statuses [8, 6,
                    // 3] give 1. A null list gives a null count, which takes the else branch and
                    // schedules a disconnect.
                    val activeTaskCount = ObjectBoxHelper.getDataByNotEqualStatus(8)?.filter { it.status != 6 }?.size
                    if (activeTaskCount !=null && activeTaskCount > 0){
                        mHandler?.removeMessages(1)
                        requestClose = false
                    } else{
                        if (!requestClose){
                            requestClose = true
                            mHandler?.removeMessages(1)
                            mHandler?.let {
                                val message = Message.obtain()
                                message.what = 1
                                // Wi-Fi is dropped only after 60000 ms with no pending work; a
                                // task seen in between removes message 1 and cancels the drop
                                // until it is done.
                                it.sendMessageDelayed(message, 60000)
                            }
                        }
                    }
                }
                kotlinx.coroutines.delay(2000)
            }
        }

        // The heartbeat loop and the receiver are rebuilt on every start, matching the teardown in
        // onStop.
        checkBoxConnectStatus()
        startMonitoring()
    }

    /**
     * Nulling mHandler and mCallBack means connection results that arrive after stop reach no
     * handler or caller.
     */
    override fun onStop(owner: LifecycleOwner) {
        checkJob?.cancel()
        checkJob = null
        mHandler?.removeMessages(1)
        heartJob?.cancel()
        heartJob = null
        requestClose = false
        mHandler = null
        mCallBack = null
        stopMonitoring()
    }

    /**
     * Binding routes the app's sockets through the requested network instead of the system
     * default.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun configureDevice(network: Network) {

        // 设置设备与网络的绑定
        connectivityManager.bindProcessToNetwork(network)
    }


    /**
     * Registers a suggestion with priority 100 through addNetworkSuggestions.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun addHomeWifiSuggestion() {
        val homeWifiSuggestion = WifiNetworkSuggestion.Builder()
            .setSsid("")  // 替换为你家WiFi的SSID
            .setWpa2Passphrase("home123")  // 替换为你家WiFi的密码
            .setPriority(100)  // 优先级高于其他WiFi
            .build()

        wifiManager.addNetworkSuggestions(listOf(homeWifiSuggestion))
    }


    /**
     * showAnimation is driven by messages 2 and 3 and by connectBoxWifi. updateEasyFloat comes
     * from the heartbeat loop and from disconnects. showHome comes from the heartbeat loop.
     */
    interface UiCallBask{
        fun showAnimation(show : Boolean)

        fun updateEasyFloat(connect : Boolean)

        fun showHome(isConnect : Boolean)


    }


    private var wifiReceiver: BroadcastReceiver? = null

    /**
     * setWifiEnabled is deprecated from Android 10 and returns false for apps targeting it, so
     * isWifiOpen depends on the receiver rather than on this call.
     */
    fun startMonitoring() {

        if (!wifiManager.isWifiEnabled) {
            wifiManager.setWifiEnabled(true)
        }

        wifiReceiver = object : BroadcastReceiver() {
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                if (action == WifiManager.WIFI_STATE_CHANGED_ACTION) {
                    val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                        WifiManager.WIFI_STATE_UNKNOWN)
                    // ENABLED sets the flag to true, and DISABLING or DISABLED set it to false.
                    // ENABLING and UNKNOWN leave it unchanged.
                    when (wifiState) {
                        WifiManager.WIFI_STATE_ENABLING -> {
                            Logger.d("MonkeyDemo","Wi-Fi正在启用中")
                        }
                        WifiManager.WIFI_STATE_ENABLED -> {
                            Logger.d("MonkeyDemo","Wi-Fi已启用")
                            isWifiOpen = true
                        }
                        WifiManager.WIFI_STATE_DISABLING -> {
                            Logger.d("MonkeyDemo","Wi-Fi正在禁用中")
                            isWifiOpen = false
                        }
                        WifiManager.WIFI_STATE_DISABLED -> {
                            Logger.d("MonkeyDemo","Wi-Fi已禁用")
                            isWifiOpen = false
                        }
                        WifiManager.WIFI_STATE_UNKNOWN -> {
                            Logger.d("MonkeyDemo","Wi-Fi状态未知")
                        }
                    }
                }
            }
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        // A new receiver is created and registered on every call. onStop unregisters it through
        // stopMonitoring.
        mApp.registerReceiver(wifiReceiver, intentFilter)

    }

    fun stopMonitoring() {
        // The null check makes repeated calls harmless, because the reference is cleared after
        // unregistering.
        if (wifiReceiver != null) {
            mApp.unregisterReceiver(wifiReceiver!!)
            wifiReceiver = null
        }
    }


    /**
     * One shared instance serves both requestNetwork and unregisterNetworkCallback, since
     * unregistering needs the same object that was registered.
     */
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        @RequiresApi(Build.VERSION_CODES.Q)
        override fun onAvailable(network: Network) {
            // Binds first, then posts message 2 and notifies the caller. isConnnecting is cleared
            // last, so the heartbeat resumes only after the binding is in place.
            configureDevice(network)
            mHandler?.sendEmptyMessage(2)
            mCallBack?.onSuccess()
            isConnnecting = false
        }

        // This runs when requestNetwork's 50000 ms timeout passes with no match, or when the
        // request throws; it also clears isConnnecting so heartbeat checks resume.
        override fun onUnavailable() {
            mHandler?.sendEmptyMessage(3)
            mCallBack?.onFail()
            isConnnecting = false
            Logger.d("MonkeyDemo", "onUnavailable")
        }
    }

    /**
     * onStart fires at the beginning of connectBoxWifi, and toOpenWifi fires when Wi-Fi is off.
     * onSuccess and onFail come either from networkCallback or from the already-connected
     * shortcut.
     */
    interface CallBack {
        fun onSuccess()
        fun onFail()
        fun onStart()
        fun toOpenWifi()
    }

    private var mCallBack: CallBack? = null

    /**
     * The callback gets 0 on success, 1 if the callback was never registered, and 2 for any other
     * error. The older-version path always passes 0.
     */
    fun disconnectTargetNetwork(call: (Int) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dicconnectWifiAbove10(call)
        } else {
            dicconnectWifiBelow10(call)
        }
    }

    fun connectToTargetNetwork() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectWifiAbove10()
        } else {
            connectWifiBelow10()
        }
    }

    fun connectWifiBelow10() {
        val conf = WifiConfiguration()
        // WifiConfiguration expects SSID and key values wrapped in double quotes, so matching
        // against configuredNetworks also compares quoted strings.
        conf.SSID = "\"" + targetSSID + "\""
        conf.preSharedKey = "\"" + targetPassword + "\""

        // configuredNetworks needs location permission. Without it, old entries stay and a
        // duplicate configuration is added.
        if (ActivityCompat.checkSelfPermission(
                mApp.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val list = wifiManager.configuredNetworks
            if (list != null) {
                Logger.d(this.javaClass.simpleName, list.toString())
                for (config in list) {
                    if (config.SSID != null && config.SSID == "\"" + targetSSID + "\"") {
                        wifiManager.removeNetwork(config.networkId)
                    }
                }
            }
        }
        val wifiConfig = WifiConfiguration().apply {
            SSID = "\"" + targetSSID + "\""
            preSharedKey = "\"" + targetPassword + "\""
        }
        val netId = wifiManager.addNetwork(wifiConfig)
        // Passing true to enableNetwork disables the other saved networks, so the device prefers
        // this one.
        wifiManager.enableNetwork(netId, true)
        // Below Q no callback follows, so the heartbeat resumes at once and finds the box.
        isConnnecting = false
    }


    /**
     * Removes the saved entries, switches Wi-Fi off completely, and cancels any pending delayed
     * disconnect before reporting 0.
     */
    private fun dicconnectWifiBelow10(call: (Int) -> Unit) {
        val conf = WifiConfiguration()
        conf.SSID = "\"" + targetSSID + "\""
        conf.preSharedKey = "\"" + targetPassword + "\""

        if (ActivityCompat.checkSelfPermission(
                mApp.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val list = wifiManager.configuredNetworks
            if (list != null) {
                Logger.d(this.javaClass.simpleName, list.toString())
                for (config in list) {
                    if (config.SSID != null && config.SSID == "\"" + targetSSID + "\"") {
                        wifiManager.removeNetwork(config.networkId)
                    }
                }
            }
        }
        wifiManager.setWifiEnabled(false)
        mHandler?.removeMessages(1)
        call.invoke(0)
        uiCallBack?.get()?.updateEasyFloat(false)
    }


    /**
     * A WifiNetworkSpecifier request prompts the user to approve the network. networkCallback
     * receives the result.
     */
    fun connectWifiAbove10() {
        val specifier = WifiNetworkSpecifier.Builder()
            .setSsid(targetSSID)
            .setWpa2Passphrase(targetPassword)
            .build()

        val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .setNetworkSpecifier(specifier).build()

        try {
            connectivityManager.requestNetwork(request, networkCallback, 50000)
        } catch (e: Exception) {
            e.printStackTrace()
            // Calling onUnavailable directly gives a thrown request the same cleanup as a timeout.
            networkCallback.onUnavailable()
        }
    }


    /**
     * If Wi-Fi is on and the box already answers, success is reported at once without a request.
     * If Wi-Fi is off, the caller is asked to open it. Otherwise isConnnecting stays true until
     * networkCallback fires; below Android 10, connectWifiBelow10 clears it when it returns.
     */
    fun connectBoxWifi(callBack: CallBack) {
        if (mApp == null) {
            throw RuntimeException("pleas bind activity!")
        }
        mCallBack = callBack

        isConnnecting = true

        callBack.onStart()

        uiCallBack?.get()?.showAnimation(true)

        if (isWifiOpen){
            if (App.connectBox){
                uiCallBack?.get()?.showAnimation(false)
                mCallBack?.onSuccess()
                isConnnecting = false
            }else{
                connectToTargetNetwork()
            }
        }else{
            mCallBack?.toOpenWifi()
            uiCallBack?.get()?.showAnimation(false)
            isConnnecting = false
        }

    }

    /**
     * Each pass either sleeps while a connection is in progress or runs one heartbeat check.
     * Because checkBoxState is suspend, its callback runs inside this coroutine before the next
     * delay.
     */
    private fun checkBoxConnectStatus(){
        heartJob?.cancel()
        heartJob = mApp.launchGlobalTask(Dispatchers.Default){
            while (isActive){
                if (isConnnecting){
                    kotlinx.coroutines.delay(2000)
                    continue
                }else{
                    checkBoxState { status->
                        if (status) {
                            uiCallBack?.get()?.showHome(status)
                            Logger.d(LOG_TAG, "box connect success")
                        } else {
                            Logger.d(LOG_TAG, "box connect failed")
                            // 处理检测失败，并更新任务状态为6
                            ObjectBoxHelper.getDataByStatusMut()?.let {
                                if (it.isNotEmpty()) {
                                    for (taskInfo in it) {
                                        taskInfo.status = 6
                                        ObjectBoxHelper.updateStatusData(taskInfo, TaskInfo::class.java)
                                    }
                                }
                            }
                            uiCallBack?.get()?.showHome(status)
                        }
                        // 根据结果更新UI
                        withContext(Dispatchers.Main){
                            // Checked again because a connection may have started while the
                            // heartbeat call was running.
                            if (!isConnnecting){
                                uiCallBack?.get()?.updateEasyFloat(connect = status)
                            }

                        }
                    }
                    kotlinx.coroutines.delay(2000)
                }
            }
        }
    }

    private fun dicconnectWifiAbove10(call: (Int) -> Unit) {
        // State stays 0 unless unregistering throws.
        var state = 0
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            mHandler?.removeMessages(1)
        } catch (e: Exception) {
            Logger.d("MonkeyDemo", e.toString())
            when (e) {
                is IllegalArgumentException -> {
                    // Only this exact message text maps to state 1. Any other
                    // IllegalArgumentException, or any other exception, maps to 2.
                    if (e.message == "NetworkCallback was not registered") {
                        // 回调未注册
                        state = 1
                    } else {
                        state = 2
                    }
                }

                else -> {
                    state = 2
                }
            }
        }
        // 取消与网络的绑定
        connectivityManager.bindProcessToNetwork(null)
        // 删除Wi-Fi配置
        val wifiSuggestion = WifiNetworkSuggestion.Builder().setSsid(targetSSID)
            .setWpa2Passphrase(targetPassword).build()
        // The unbind and the suggestion removal run whatever the state, and only state 0 updates
        // the float UI.
        wifiManager.removeNetworkSuggestions(listOf(wifiSuggestion))
        call.invoke(state)
        if (state == 0){
            uiCallBack?.get()?.updateEasyFloat(false)
        }

    }


}
