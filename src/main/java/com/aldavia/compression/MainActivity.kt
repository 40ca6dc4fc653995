/*
 * Hosts the app's main screen. Three bottom-navigation pages are swapped by hiding and showing
 * fragments. The screen also starts logging and the ZLMediaKit media server once storage
 * permission is granted, and polls the current compression task in the background. initView builds
 * the UI, loads channel settings from MMKV, registers the network listener and starts a 1500 ms
 * loop on the IO dispatcher. Each tick of that loop reads TaskHelper's current task and, depending
 * on its status, cancels or completes the work and writes the result to ObjectBox. The first
 * onResume that finds App's once-start flag false requests storage permission, then opens the
 * ObjectBox store, resets its data, starts ZLMediaKit and deletes the files and rows of tasks in
 * status -1. State shared with other code includes App's MMKV store and local IP, the static
 * TaskHelper.compressMergeFile flag, and the progress samples kept in lastCurrentTime and
 * lastCompressProcess.
 */
package com.aldavia.compression

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.view.children
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.SessionState
import com.azhon.appupdate.util.ApkUtil
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lzf.easyfloat.EasyFloat
import com.aldavia.cloud.ui.base.BaseBindingActivity
import com.aldavia.compression.data.ConfigRequest
import com.aldavia.compression.databinding.ActivityMainBinding
import com.aldavia.compression.db.ObjectBoxHelper
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.http.ApiService
import com.aldavia.compression.http.ApiUtils
import com.aldavia.compression.service.FileStepWorker
import com.aldavia.compression.service.PushStreamService
import com.aldavia.compression.ui.HomeFragment
import com.aldavia.compression.ui.MeFragment
import com.aldavia.compression.ui.NewCompressFragment
import com.aldavia.compression.util.FilePermissionInterceptor
import com.aldavia.compression.util.FileUtils
import com.aldavia.compression.util.Logger
import com.aldavia.compression.util.NetworkUtil
import com.aldavia.compression.util.PowerManagerUtil
import com.aldavia.compression.util.SettingPermissIntercepor
import com.aldavia.compression.util.TaskHelper
import com.aldavia.compression.util.ToastUtils
import com.aldavia.compression.util.WifiReconnectHelper
import com.aldavia.compression.util.WifiReconnectHelper.CallBack
import com.aldavia.compression.util.WifiReconnectHelper.UiCallBask
import com.zlmediakit.jni.ZLMediaKit

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Implements UiCallBask so that WifiReconnectHelper, once given this activity in initView, can
 * push connection changes to the home page through showHome.
 */
class MainActivity : BaseBindingActivity<ActivityMainBinding>(), UiCallBask {

    /**
     * Each page fragment is null until its tab is first selected. initFragment creates and adds it
     * once, and hideFragment skips the ones that are still null.
     */
    private var homeFragment: HomeFragment? = null // 首页

    private var expandCompressFragment: NewCompressFragment? = null // 压缩模块
    private var meFragment: MeFragment? = null  // 个人中心
    /**
     * Tag passed to Logger by the polling loop and by handlerNewPushExecute.
     */
    val LOG_TAG = "MainActivity"

    /**
     * Written by initFragment with the index of the page it last showed: 0 home, 1 compress, 2 me.
     */
    private var currentPagerPosition = 0

    // fragment的TAG
    companion object {
        /**
         * Tags given to fragmentTransaction.add when each fragment is first attached to
         * flContainer.
         */
        const val HOME_TAG = "HomeFragment"
        const val COMPRESS_TAG = "CompressFragment"
        const val ME_TAG = "MeFragment"
    }

    /**
     * The first back press sets this to true, and a posted runnable resets it to false after 2000
     * ms. A second press inside that window finds it true and lets the activity close.
     */
    var isBackPressed = false

    // 权限请求
    private val PERMISSIONS_STORAGE = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.INTERNET
    )

    // 推流地址
    private var publishUrl = ""
    override fun getLayoutId(): Int
        = R.layout.activity_main

    override fun isStatusBarTextBlack(): Boolean
        = true

    // 保存压缩过程的数据
    var lastCompressProcess = 0f
    /**
     * A value of 0 means no progress sample has been taken yet. The status-4 branch of the polling
     * loop stores the first sample and, on later ticks, logs how much time and progress passed
     * since the previous sample.
     */
    var lastCurrentTime = 0L

    // 任务工作状态
    private var statusJob: Job? = null

    // 网络 帮助类
    private var helper: WifiReconnectHelper? = null

    /**
     * Order of steps: keep the screen on, write false to INSTALL_FLAG, build the navigation UI,
     * load the channel settings, register the network listener, wake the screen, start the polling
     * loop, then attach this activity as the Wi-Fi helper's UI callback.
     */
    override fun initView(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        App.get().defaultMMKV.encode(App.INSTALL_FLAG, false)
        // Calls the private no-argument initView below, not this override.
        initView()  // 加载基础View
        initViewConfig() // 首次加载频道框
        initNetwork()  // 初始化网络变化
        // getInstance() is nullable, so wakeUpScreen is skipped when it returns null.
        PowerManagerUtil.getInstance()?.wakeUpScreen(this)
        loopTaskInfoStatus()
        helper=WifiReconnectHelper.getInstances(this)
        helper?.setUiCallback(this)
    }


    // 授权存储权限
    fun requestFilePermission(ignoreUserDeny: Boolean = true, call: () -> Unit) {


        // The deny flag is written by onDenied below. With ignoreUserDeny set to false, as
        // startServer passes it, an earlier denial skips the request entirely and call never runs.
        // With the default true, the dialog is shown every time.
        val denyAlways = App.get().defaultMMKV.decodeBool(App.DENY_STORAGE_FLAG, false)
        if (ignoreUserDeny || !denyAlways) {
            // Only MANAGE_EXTERNAL_STORAGE is requested here. The interceptor supplies the
            // rationale text shown to the user.
            XXPermissions.with(this)
                // 适配 Android 11 需要这样写
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                // 自定义需要的说明
                .interceptor(FilePermissionInterceptor("用于音视频文件存储需要"))
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {

                        // Any grant clears the deny flag, even a partial one, but call runs only
                        // when every requested permission was granted.
                        App.get().defaultMMKV.encode(App.DENY_STORAGE_FLAG, false)
                        if (all) {
                            call.invoke()
                        }
                    }

                    // Every denial sets the deny flag. Only a permanent denial (never == true)
                    // also opens the system permission settings page.
                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        if (never) {
                            // 如果权限被永久拒绝，引导用户到设置页面
                            XXPermissions.startPermissionActivity(this@MainActivity, permissions)
                        }
                        App.get().defaultMMKV.encode(App.DENY_STORAGE_FLAG, true)
                    }
                })

        }
    }


    /**
     * Requests fine location and WRITE_SETTINGS together, and call runs only if both are granted.
     * Unlike the storage request, a denial here is not stored, so each call asks again.
     */
    fun requestWifiPermission(call: () -> Unit) {
        XXPermissions.with(this)
            .permission(
                arrayOf(Permission.ACCESS_FINE_LOCATION, Permission.WRITE_SETTINGS)
            )
            // 自定义需要的说明
            .interceptor(SettingPermissIntercepor("用于连接和管理设备WIFI需要"))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {

                    if (all) {
                        call.invoke()
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    if (never) {
                        // 如果权限被永久拒绝，引导用户到设置页面
                        XXPermissions.startPermissionActivity(this@MainActivity, permissions)
                    }
                }
            })
    }


    /**
     * Runs in lifecycleScope on the IO dispatcher, so the loop ends when the activity is
     * destroyed. Each tick reads TaskHelper's current task and acts only on status 6, -1 or 4; any
     * other status, or no current task, just waits 1500 ms.
     */
    private fun loopTaskInfoStatus() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                while (isActive) { // 检查协程是否应该继续运行

                    // A new TaskHelper.newInstance call is made on every tick. A null
                    // currentTaskInfo skips straight to the delay.
                    val currentInfo =
                        TaskHelper.newInstance(applicationContext).currentTaskInfo
                    currentInfo?.let { taskInfo ->
                        when (taskInfo.status) {
                            // Status 6: the work is cancelled, then status 6 is copied to the
                            // first stored record with the same uuid. A stored record whose status
                            // is already -1 keeps it.
                            6 -> {
                                TaskHelper.newInstance(this@MainActivity)
                                    .cancelWork()
                                val dataList = ObjectBoxHelper.getDataByUuid(taskInfo.uuid)
                                if (!dataList.isNullOrEmpty()) {
                                    dataList[0].let {
                                        if (it.status != -1) {
                                            it.status = 6
                                            ObjectBoxHelper.updateStatusData(
                                                it,
                                                TaskInfo::class.java
                                            )
                                        }
                                    }

                                }
                            }

                            -1 -> {
                                // Status -1 only cancels the work here. The database rows for such
                                // tasks are removed by handlerDelete when the server starts.
                                TaskHelper.newInstance(this@MainActivity).cancelWork()
                            }

                            // Status 4: getShardingTask returns a map keyed by task uuid. Each
                            // value is a map whose values are the per-file entries checked below.
                            4 -> {
                                val taskMap =
                                    TaskHelper.newInstance(applicationContext)
                                        .getShardingTask()
                                taskMap?.let {
                                    for ((taskUuid, taskFileList) in taskMap) {
                                        // The status is checked again for each entry because the
                                        // branch below can set it to 8 during this loop. Once that
                                        // happens, the remaining entries go to the else branch and
                                        // cancel the work.
                                        if (taskInfo.status == 4) {
                                            val fileBuffer = StringBuffer()
                                            var isSuccess = true
                                            // isSuccess stays true only if every file entry has
                                            // status 8; an empty list also leaves it true.
                                            // Example: file statuses 8, 8, 5 give false, so
                                            // nothing is finalized on this tick.
                                            for (fileTask in taskFileList) {
                                                fileTask.value.let { fileInfo ->
                                                    // 获取文件任务的执行状态
                                                    if (fileInfo.status != 8) isSuccess = false
                                                    // Each file adds "name--status--frames" to the
                                                    // buffer, with no separator between files.
                                                    fileBuffer.append("${fileInfo.fileName}--${fileInfo.status}--${fileInfo.videoFrames}")
                                                }
                                            }
                                            Logger.d(
                                                "任务执行状态",
                                                fileBuffer.toString() + "--"
                                            )
                                            // Setting the static compressMergeFile flag first
                                            // stops the following ticks from entering this block
                                            // again. A task with at most one file is finalized
                                            // right here: progress 100, status 8, saved, then
                                            // completeWork. With two or more files, this block
                                            // only sets the flag.
                                            if (isSuccess && !TaskHelper.compressMergeFile && taskInfo.status != 8) {
                                                TaskHelper.compressMergeFile = true
                                                if (taskFileList.size <= 1) {
                                                    taskInfo.compressProcess = 100.0f
                                                    taskInfo.status = 8
                                                    ObjectBoxHelper.updateStatusData(
                                                        taskInfo,
                                                        TaskInfo::class.java
                                                    )
                                                    TaskHelper.newInstance(this@MainActivity)
                                                        .completeWork()
                                                    ObjectBoxHelper.getDataByUuid(taskInfo.uuid)?.let {
                                                        val status = it[0]?.status
                                                    }
                                                }

                                            }
                                            // The first sample stores the current time and App's
                                            // compress progress as a baseline for later deltas.
                                            if (lastCurrentTime <= 0) {
                                                lastCurrentTime = System.currentTimeMillis()
                                                lastCompressProcess =
                                                    App.get().getCompressProcess()
                                            }
                                            else {
                                                // Example: a baseline of 20% at 10000 ms and a tick
                                                // at 11500 ms reading 23% log an interval of 1500, a
                                                // progress change of 3 and 77 remaining. Both
                                                // samples are then moved forward to the current
                                                // values.
                                                val intervalTime =
                                                    System.currentTimeMillis() - lastCurrentTime
                                                val intervalProcess =
                                                    App.get().getCompressProcess() - lastCompressProcess
                                                val remainingProcess =
                                                    100 - App.get().getCompressProcess()
                                                Logger.d(
                                                    LOG_TAG,
                                                     "进度时间间隔：${intervalTime}" +
                                                            ",process:${intervalProcess}," +
                                                            "剩余：${remainingProcess},${App.get().getCompressProcess()},${lastCompressProcess}"
                                                )
                                                lastCurrentTime = System.currentTimeMillis()
                                                lastCompressProcess =
                                                    App.get().getCompressProcess()
                                            }
                                        } else {
                                            // Reached when an earlier entry in this loop already
                                            // moved the task out of status 4.
                                            TaskHelper.newInstance(this@MainActivity)
                                                .cancelWork()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // 间隔一定时间检查一次
                    delay(1500)

                }
            }
        }

    }

    /**
     * Shows a draggable floating button anchored at the bottom end, offset by -90 and -340. A tap
     * checks on the Default dispatcher whether ZLMediaKit answers on port 8080 of the local IP,
     * then shows the result in a toast on the main thread.
     */
    private fun initEasyFloat() {
        EasyFloat.with(this)
            // 此处变量传view对象的布局文件
            .setLayout(R.layout.float_view)
            .setDragEnable(true)
            .setGravity(Gravity.BOTTOM or Gravity.END, -90, -340)
            .registerCallback {
                createResult { isSuccess, msg, view ->
                    if (isSuccess && view != null) {
                        // 通过view对象，根据id即可操作子view了。
                        val btn = view.findViewById<ImageView>(R.id.float_btn)
                        btn.setOnClickListener {
                            // 定义一个协程并在后台线程上执行
                            this@MainActivity.lifecycleScope.launch(Dispatchers.Default) {
                                // If no local IP is stored, an empty host string is passed to the
                                // check.
                                val localIp = App.get().getLocalIp()
                                // 检查ZLMediaKit是否运行
                                val isRunning =
                                    PushStreamService.isZLMediaKitRunning(localIp ?: "", 8080)
                                // 在主线程更新UI
                                withContext(Dispatchers.Main) {
                                    ToastUtils.show(
                                        this@MainActivity,
                                        "服务存活 - $isRunning"
                                    )
                                }
                            }
                        }
                    }
                }
            }.show()
    }


    /**
     * Requests the Wi-Fi permissions first and only then asks the helper to connect to the box's
     * Wi-Fi. onSuccess and toOpenWifi are passed to the caller's lambdas, while onStart and onFail
     * are only logged. If helper is null, nothing happens after the permission grant.
     */
    fun toConnectBox(toOpenWifi:()->Unit,success: () -> Unit) {
        requestWifiPermission {
            helper?.connectBoxWifi(object : CallBack {
                override fun onStart() {
                    Logger.d("MonkeyDemo", "onStart()")
                }

                override fun onSuccess() {
                    success.invoke()
                }

                override fun onFail() {
                    Logger.d("MonkeyDemo", "onFail")
                }

                override fun toOpenWifi() {
                    toOpenWifi.invoke()
                }


            })
        }
    }

    /**
     * The state is forwarded only while the home fragment exists and is added, so a fragment that
     * is not attached is never touched.
     */
    override fun showHome(isConnect: Boolean) {
        if (homeFragment != null && homeFragment!!.isAdded) homeFragment!!.showUnConnect(isConnect)
    }

    override fun updateEasyFloat(connect: Boolean) {
    }

    override fun showAnimation(show: Boolean) {
    }

     /**
      * Writes to isWifiEnabled only when Wi-Fi is currently off.
      */
     private fun openWifi() {
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (!wifiManager.isWifiEnabled) {
            wifiManager.isWifiEnabled = true
        }
    }


    // 频道配置信息
    private var bitrate: String = "400"
    /**
     * Each default here matches the fallback that initViewConfig passes to MMKV, so these values
     * stay in place only until that method runs.
     */
    private var gopsize: String = "100"
    private var encodetype: String = "2"

    private var maxquality: String = "34"
    private var minquality: String = "32"
    private var boxIp: String = "192.168.7.253"
    private var tatioType = false
    /**
     * Reads every channel setting from MMKV, using the same defaults as the fields. It then builds
     * publishUrl from the stored box IP, with port 10048 and the transcode/startrealtime path.
     */
    private fun initViewConfig() {
        bitrate = App.get().defaultMMKV.decodeString("bitrate", "400").toString()
        gopsize = App.get().defaultMMKV.decodeString("gopsize", "100").toString()
        encodetype = App.get().defaultMMKV.decodeString("encodetype", "2").toString()
        maxquality = App.get().defaultMMKV.decodeString("maxquality", "34").toString()
        minquality = App.get().defaultMMKV.decodeString("minquality", "32").toString()
        boxIp = App.get().defaultMMKV.decodeString("box_ip", "192.168.7.253").toString()
        tatioType = App.get().defaultMMKV.decodeBool("tatio_type", false)
        publishUrl = "http://${boxIp}:10048/transcode/startrealtime"
    }


    /**
     * The listener reacts to both states. When connected, it stores the refreshed local IP in App.
     * When disconnected, it queries the update config.
     */
    private fun initNetwork() {

        NetworkUtil.get().registerNetworkCallback(this)
        NetworkUtil.get().addNetworkStatusChangedListener {
            if (it) {
                App.get().setLocalIp(NetworkUtil.get().refreshIpAddress())
            } else {
                // 获取更新信息
                onCheckUpdate {
                    if (it != null) {
                        // update counts two independent signals: the server's upgrade flag, and a
                        // remote versionCode above the installed one. Either one alone is enough
                        // to set the badge on the me tab.
                        var update = 0
                        if (it.upgrade) update += 1
                        if (it.versionCode > ApkUtil.getVersionCode(this@MainActivity)) {
                            update += 1
                        }
                        // onCheckUpdate calls back on an IO thread: the badge is set on the main thread
                        if (update > 0) runOnUiThread {
                            mBinding.bottomNavigationView.getOrCreateBadge(R.id.meFragment).number = 2
                        }
                    }

                }

            }
        }
    }

    /**
     * The back press is consumed, and the activity stays open, whenever handlerBackPressed returns
     * true.
     */
    override fun onBackPressed() {
        if (!handlerBackPressed()) {
            super.onBackPressed()
        }
    }

    /*
     * 处理返回键
     */
    private fun handlerBackPressed(): Boolean {
        // The first press shows the toast and returns true. The no-argument Handler posts to this
        // thread's looper, which clears the flag after 2000 ms.
        if (!isBackPressed) {
            isBackPressed = true
            showToast("再按一次退出APP")
            val handler = Handler()
            handler.postDelayed({ isBackPressed = false }, 2000)
            return true
        }
        return false
    }

    /**
     * 绑定框架布局、初始化适配器等
     */
    private fun initView() {
        // 注册底部导航的监听事件
        initNavigationItemSelectedListener()

        // 首次加载获取展示的fragment
        initFragment(0)

        // Builds one drawable with 16-pixel rounded corners, a transparent fill, elevation 8,
        // alpha 200 out of 255, and a shadow of radius 20 that is always drawn.
        val appearanceModel = ShapeAppearanceModel().toBuilder()
            .setAllCorners(RoundedCornerTreatment())
            .setAllCornerSizes(16.0f)
            .build()
        val shapeMaterialDrawble = MaterialShapeDrawable(appearanceModel)
        shapeMaterialDrawble.setFillColor(
            ColorStateList.valueOf(
                Color.TRANSPARENT
            )
        )
        // 设置阴影
        shapeMaterialDrawble.setElevation(8.0f)
        shapeMaterialDrawble.alpha = (200)
        shapeMaterialDrawble.shadowCompatibilityMode =
            MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS

        shapeMaterialDrawble.setShadowRadius(20)
        mBinding.bottomNavigationView.background = shapeMaterialDrawble
        // Every child gets the same drawable instance as the navigation view, so a change made to
        // it shows on all of them.
        mBinding.bottomNavigationView.children.forEach { view ->
            view.background = shapeMaterialDrawble
        }


    }

    /**
     * 切换页面重新加载fragment
     */
    private fun initFragment(position: Int) {
        // Every fragment that already exists is hidden first. The target page is then added on its
        // first visit or shown on later visits, so each fragment is added to flContainer only
        // once. An unknown position hides everything and still commits.
        val fm = supportFragmentManager
        //通过它才能重新使用Transaction
        val fragmentTransaction = fm.beginTransaction()
        hideFragment(fragmentTransaction)
        when (position) {
            0 -> {
                currentPagerPosition = 0
                //如果已经从 Fragment1 切换到 Fragment2，再切换到 Fragment1 的时候，会find到 Fragment1，而不是重新创建，一开始的控件和数据便还会在。
                if (homeFragment == null) {
                    homeFragment = HomeFragment()
                    fragmentTransaction.add(R.id.flContainer, homeFragment!!, HOME_TAG)
                } else {
                    fragmentTransaction.show(homeFragment!!)
                }
            }

            1 -> {
                currentPagerPosition = 1
                if (expandCompressFragment == null) {
                    expandCompressFragment = NewCompressFragment.getInstance()
                    fragmentTransaction.add(
                        R.id.flContainer,
                        expandCompressFragment!!,
                        COMPRESS_TAG
                    )
                } else {
                    fragmentTransaction.show(expandCompressFragment!!)
                }
            }
            2 -> {
                currentPagerPosition = 2
                if (meFragment == null) {
                    meFragment = MeFragment()
                    fragmentTransaction.add(R.id.flContainer, meFragment!!, ME_TAG)
                } else {
                    fragmentTransaction.show(meFragment!!)
                }
            }
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, at the cost of that change not being kept if the state is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }


    /**
     * 将所有fragment隐藏
     */
    private fun hideFragment(fragmentTransaction: FragmentTransaction) {
        //若fragment不为空，在隐藏
        if (null != homeFragment) {
            // Hiding every created fragment makes sure that only the one initFragment shows next
            // is visible.
            fragmentTransaction.hide(homeFragment!!)
        }
        if (null != meFragment) {
            fragmentTransaction.hide(meFragment!!)
        }
        if (expandCompressFragment != null) {

            fragmentTransaction.hide(expandCompressFragment!!)
        }

    }

    /**
     * 为底部导航添加监听事件
     */
    private fun initNavigationItemSelectedListener() {
        // 设置可见
        mBinding.bottomNavigationView.visibility = View.VISIBLE
        // 设置加载图标原始色
        mBinding.bottomNavigationView.itemIconTintList = null

        // The listener returns true for every item, so the tapped tab always shows as selected.
        // Ids that are not matched change no page.
        mBinding.bottomNavigationView.setOnNavigationItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.homeFragment -> {
                    initFragment(0)
                }

                R.id.compressFragment -> {
                    initFragment(1)
                }

                R.id.meFragment -> {
                    initFragment(2)
                }

                else -> {}
            }
            true
        }
    }


    /**
     * 选中压缩页
     * */
    private fun selectFragment() {
        // Setting selectedItemId triggers the listener above, which calls initFragment(1). When
        // this runs on the main thread, as it does from onNewIntent, it runs inline, so the
        // compress fragment exists before openExpandItem is called.
        runOnUiThread {
            mBinding.bottomNavigationView.selectedItemId = R.id.compressFragment

        }
        expandCompressFragment?.openExpandItem(0, false)
        showToast("添加视频成功")
    }

    /**
     * startServer is called only while App's once-start flag is false. startServer sets that flag
     * at once, so later resumes skip it.
     */
    override fun onResume() {
        super.onResume()
        if (!App.get().getOnceStartService()) {
            startServer()
        }
    }




    /**
     * 开启文件操作和媒体服务
     * */
    private fun startServer() {
        // The flag is set before the permission result is known, so a denial here is not asked
        // again by later onResume calls.
        App.get().setOnceStartService(true)
        // Passing false respects an earlier denial stored in MMKV; in that case logging and the
        // media server are not started.
        requestFilePermission(false) {
            initLog()
            startZLMedia()

        }


    }

    /**
     * Runs on the IO dispatcher. The ObjectBox store is opened before the reset and before any
     * query, ZLMediaKit is started with the public Downloads folder as its media root, and then
     * cleanup is launched.
     */
    fun startZLMedia(){
        // 开启在线程，不阻塞ui
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val mediaRootPath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
                ObjectBoxHelper.queryBoxStore(this@MainActivity)
                ObjectBoxHelper.getResetAllData()
                ZLMediaKit.startDemo(mediaRootPath)
                handlerDelete()

            }
        }
    }

    /**
     * For each task with status -1, deletes the compressed file, then the thumbnail named after
     * the task uuid under Downloads/xtxk/compress/images, then the database row. Errors are caught
     * per task, so the other tasks are still processed. If a delete throws, that task's row is not
     * removed.
     */
    fun handlerDelete(){
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // 清除缓存文件
                ObjectBoxHelper.getDataByStatus(-1).let {
                    if (it.isNotEmpty()) {
                        it.forEach { info ->
                            try {
                                val fileCompressUri = File(info.hcFilePath)
                                if (fileCompressUri.exists()) fileCompressUri.delete()
                                // 删除相关图片
                                val imgPath =
                                    "${
                                        Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_DOWNLOADS
                                        ).path
                                    }/xtxk/compress/images"
                                val img = File(imgPath + "/" + info.uuid + ".jpg")
                                if (img.exists()) img.delete()
                                ObjectBoxHelper.deleteData(
                                    info,
                                    TaskInfo::class.java
                                )

                            } catch (ex: Exception) {

                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Builds the work from TaskHelper's current task, serialized to JSON under the "taskInfo" key.
     * The local val shadows the parameter. REPLACE with the uuid as the unique name cancels any
     * queued or running work with the same uuid before enqueuing this one.
     */
    fun handlerNewPushExecute(taskInfo: TaskInfo) {
        if (TaskHelper.newInstance(this@MainActivity).currentTaskInfo != null) {
            val taskInfo =
                TaskHelper.newInstance(this@MainActivity).currentTaskInfo
            val data = Data.Builder().putString("taskInfo", Gson().toJson(taskInfo)).build()
            // workManager
            val workRequest =
                OneTimeWorkRequest.Builder(FileStepWorker::class.java).setInputData(data).build()
            WorkManager.getInstance(this@MainActivity)
                .enqueueUniqueWork(
                    taskInfo.uuid,
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                )
        } else Logger.d(LOG_TAG, "当前没有可执行任务")
    }
    /**
     * Removes the task's source and hcsource folders under Downloads/xtxk/<uuid>.
     */
    fun clearFold(taskInfo: TaskInfo) {
        val sourceFolder =
            "${
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ).path
            }/xtxk/${taskInfo.uuid}/source"
        val hcSourceFolder =
            "${
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ).path
            }/xtxk/${taskInfo.uuid}/hcsource"
        FileUtils.deleteFolder(sourceFolder)
        FileUtils.deleteFolder(hcSourceFolder)
    }

    /**
     * Runs FFmpeg asynchronously to join the segments listed in hcsource/input.txt into
     * hcFilePath. A failed session or an unsuccessful return code sets status 6. Success sets
     * status 8 and deletes the temporary folders. In both cases, progress is set to 100, the row
     * is saved and completeWork is called.
     */
    private fun handleMergeFile(taskInfoTemp: TaskInfo) {
        this@MainActivity.lifecycleScope.launch(Dispatchers.IO) {
            val fileUrl = taskInfoTemp.hcFilePath
            val listFile =
                "${
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                    ).path
                }/xtxk/${taskInfoTemp.uuid}/hcsource/input.txt"
            // -y overwrites an existing output file, the concat demuxer reads the list file, and
            // -c copy joins the streams without re-encoding. Only the output path is wrapped in
            // quotes.
            val command = "-y -f concat -i $listFile -c copy \"${fileUrl}\""
            Logger.d("handleShardingFile", "FFmpeg cmd: $command")
            FFmpegKit.executeAsync(
// 指令
                command, { session ->
                    val state = session.state
                    val returnCode = session.returnCode
                    if (state == SessionState.FAILED || !returnCode.isValueSuccess) {
                        Logger.d("handleMergeFile ", "session: $state,$returnCode")
                        taskInfoTemp.status = 6
                    } else {
                        taskInfoTemp.status = 8
                        Logger.d("handleMergeFile ", "session: $state,$returnCode")
                        // The segment folders are deleted only after a successful merge, so a
                        // failed merge leaves them on disk.
                        clearFold(taskInfoTemp)
                    }
                    taskInfoTemp.compressProcess = 100.0f
                    ObjectBoxHelper.updateStatusData(
                        taskInfoTemp, TaskInfo::class.java
                    )
                    TaskHelper.newInstance(this@MainActivity).completeWork()
                    // Reads the stored row back so the saved status can be logged.
                    val status = ObjectBoxHelper.getDataByUuid(taskInfoTemp.uuid)?.get(0)?.status
                    Logger.d("handleMergeFile ", "status: $status")
                }, { log ->
// 日志
                    Logger.d("handleMergeFile ", "log: $log")
                }, {
// 统计
                })


        }
    }


    /**
     * Builds a new Retrofit client on each call and runs the request synchronously on the IO
     * dispatcher, so the callback also runs on an IO thread. A non-success response produces no
     * callback. An exception, including a null body hitting the !!, leads to callback(null).
     */
    private fun onCheckUpdate(callback: (ConfigRequest?) -> Unit) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val apiServer = Retrofit.Builder()
                    // 服务器配置
                    .baseUrl(Urls.updateUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(ApiUtils.getOkHttpClient())
                    .build()
                    .create(ApiService::class.java)
                try {
                    val configRequest = apiServer.queryUpdateConfig().execute()
                    if (configRequest != null && configRequest.isSuccessful) {
                        val configRequestResult: ConfigRequest? = configRequest.body()
                        callback.invoke(configRequestResult!!)
                        Logger.d(
                            "queryUpdateConfig ", " :$configRequestResult"
                        )
                    }
                } catch (e: Exception) {
                    // 处理请求异常
                    callback.invoke(null)
                }
            }

        }
    }

    /**
     * Starts ACTION_GET_CONTENT with the xtxk/compress folder under external storage as its data
     * and any MIME type. If no app handles the intent, startActivity throws
     * ActivityNotFoundException.
     */
    fun openLocalFile(filePath: String) {
        val videoUri =
            Environment.getExternalStorageDirectory().path + "/xtxk/compress"
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setDataAndType(Uri.parse(videoUri), "*/*")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        startActivity(intent)
    }


    /**
     * Only the disconnected state is pushed to the home fragment here; reconnection reaches it
     * through showHome.
     */
    override fun onStart() {
        super.onStart()
        val connect = NetworkUtil.get().checkWifi(this)
        if (!connect) {
            if (homeFragment != null)homeFragment?.showUnConnect(connect)
        }

    }

    /**
     * onStart follows onRestart in the lifecycle, so after a restart the Wi-Fi check runs twice.
     */
    override fun onRestart() {
        super.onRestart()
        // 检查网络状态变化
        val connect = NetworkUtil.get().checkWifi(this)
        if (!connect) {
            if (homeFragment != null)homeFragment?.showUnConnect(connect)
        }

    }

    // 文件镜头
    var urlFileName = HashMap<String, Int>()
    /**
     * Queries MediaStore for each video's path, size and duration, and counts the videos in each
     * parent directory by name. urlFileName is a field, so the counts add up across calls. For
     * example, /a/Camera/x.mp4 and /b/Camera/y.mp4 both count under "Camera", which gives 2. The
     * cursor is closed in finally even when the query or a read throws.
     */
    fun listAllVideoGalleries(context: Context) {
        var cursor: Cursor? = null
        try {
            // 这些是视频的字段
            val projection = arrayOf(
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE,  // 视频大小
                MediaStore.Video.Media.DURATION // 视频时长
            )

            // 执行查询
            cursor = context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null
            )

            cursor?.let {
                // 遍历结果集
                while (it.moveToNext()) {
                    val path: String = it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                    val size = it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                    val duration =
                        it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))

                    val file = File(path)

                    if (urlFileName.containsKey(file.parentFile.name)) {
                        val count = urlFileName[file.parentFile.name]!! + 1

                        urlFileName.put(file.parentFile.name, count)
                    } else {
                        urlFileName.put(file.parentFile.name, 1)

                    }


                    Logger.d("GalleryVideoFetcher", "Video path: $path")
                    Logger.d("GalleryVideoFetcher", "Video Size: $size")
                    Logger.d("GalleryVideoFetcher", "Video duration: $duration")

                }
            }
        } finally {
            cursor?.close()
        }
        // Logs each directory name with its video count, which the loop variable calls size.
        for ((file, size) in urlFileName) {
            Logger.d("GalleryVideoFetcher", "Video path: $file,$size")
        }
    }

    /**
     * Called only after storage permission is granted in startServer.
     */
    private fun initLog() {
        Logger.init(this)
    }
    /**
     * A source_type extra of 1000 switches to the compress page. A missing extra gives -1 and a
     * null intent gives null, and neither one matches.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val source = intent?.getIntExtra("source_type", -1)
        // 标记压缩页
        if (source == 1000) selectFragment()
        Logger.d("onNewIntent", "onNewIntent")
    }

    /**
     * Releases the logger. The coroutines started in lifecycleScope are cancelled by the lifecycle
     * when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        statusJob?.cancel()
        Logger.release()

    }
}
