/*
 * Lets the user preview a batch of selected videos and choose one set of compression settings that
 * is then stamped onto every task in the batch. onCreate reads the task list and URI list from the
 * intent, plays the first video and wires three tabs: a simple mode with three presets, a custom
 * mode with CQP/CBR/VBR dialogs, and a high-multiplier mode whose seekbar range comes from the
 * previewed video's bitrate. The chosen settings live in activity fields until confirm, which
 * validates QP, connects through WifiReconnectHelper and, on success, copies them into each
 * TaskInfo, saves the list and opens MainActivity. mBinding and currentVideoInfo must be set
 * before any of the UI helpers run.
 */
package com.aldavia.compression.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.aldavia.compression.App
import com.aldavia.compression.MainActivity
import com.aldavia.compression.R
import com.aldavia.compression.databinding.ActivityVideoConfig2Binding
import com.aldavia.compression.db.ObjectBoxHelper
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.dialog.Config4CBRorVBRDialog
import com.aldavia.compression.dialog.Config4CQPDialog
import com.aldavia.compression.dialog.PopupWindowBottom
import com.aldavia.compression.dialog.WifiOpenTipDialog
import com.aldavia.compression.util.DebouncedUtils.setDebouncedClickListener
import com.aldavia.compression.util.DisplayUtils
import com.aldavia.compression.util.Logger
import com.aldavia.compression.util.WifiReconnectHelper

import droidninja.filepicker.FilePickerBuilder

import java.io.File
import java.util.regex.Pattern
import kotlin.math.ln
import kotlin.math.pow

/**
 * The base detail activity drives playback through the two overrides below: it reads the player
 * view from getGSYVideoPlayer and the options from getGSYVideoOptionBuilder.
 */
class VideoConfig2Activity : GSYBaseActivityDetail<StandardGSYVideoPlayer>() {

    /**
     * Assigned by DataBindingUtil in onCreate, so every helper that touches views must run after
     * that call.
     */
    lateinit var mBinding: ActivityVideoConfig2Binding
    /**
     * Read with !! in onCreate, so starting this activity without the HC_FILE_URL extra throws.
     */
    lateinit var fileHCUrl: String

    /**
     * The three player fields are assigned in onCreate before startVideoPlayer;
     * getGSYVideoOptionBuilder reads them, so calling it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playerUrl: String
    lateinit var playerTitle: String
    lateinit var playerThumbImageUrl: String

    /**
     * The task being previewed; the CBR/VBR dialogs and the high-multiplier size estimate read it,
     * and the popup replaces it when another video is picked.
     */
    var currentVideoInfo: TaskInfo? = null

    /**
     * Created at the end of onCreate; confirm calls it through a safe call, so while it is null a
     * tap does nothing.
     */
    var helper: WifiReconnectHelper? = null

    /**
     * Follows modeMajorCheck: 0 = CQP, 1 = CBR, 2 = VBR.
     */
    var videoCompressModel: Int = 0
    /**
     * Follows checkModelIndicate: 0 = simple tab, 1 = custom tab, 2 = high-multiplier tab.
     */
    var videoConfigModel: Int = 0

    /**
     * Starts at 600 in initVideoCompressConfig and is overwritten by whichever CBR/VBR dialog last
     * reported a value; confirm writes it to every task whatever the mode.
     */
    var bitrateValue: Int = 0

    /**
     * The compression multiple picked on the seekbar; in mode 2 confirm stores it in each task's
     * maxQp.
     */
    var highMultiplierSeekbarProgress: Int = 0

    override fun getGSYVideoPlayer(): StandardGSYVideoPlayer? {
        return videoPlayer
    }

    /**
     * Builds a fresh option set on each call. A .wmv URL selects the system player manager and any
     * other non-empty URL selects IJK; this happens on the static PlayerFactory before build, so
     * an empty URL keeps whatever manager was set last.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        val imageView = ImageView(this)
        loadCover(imageView, playerThumbImageUrl)
        if (playerUrl.isNotEmpty()) {
            if (playerUrl.endsWith(".wmv")) {
                PlayerFactory.setPlayManager(SystemPlayerManager::class.java)
            } else {
                PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
            }
        }


        return GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setUrl(playerUrl)
            .setCacheWithPlay(true)
            .setVideoTitle(playerTitle)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setAutoFullWithSize(true)
            .setSeekRatio(1F)
    }

    // 设置封面（这里用了Glide来加载）
    private fun loadCover(imageView: ImageView, url: String) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val requestOptions = RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.image_placeholder) // 加载时的占位图
        // url is the video file path set in onCreate. Loading through the application context ties
        // the request to the app's lifetime rather than this activity's.
        Glide.with(this.applicationContext)
            .setDefaultRequestOptions(requestOptions)
            .load(url)
            .into(imageView)
    }

    /**
     * Lays content out under a transparent status bar and asks for dark status-bar icons so they
     * stay visible on a light background.
     */
    private fun initStatusBar() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Resolved on first access. A lookup before setContentView would return null, and lazy would
     * then keep that null for good.
     */
    private val videoPlayer: StandardGSYVideoPlayer? by lazy {
        findViewById(R.id.standardGSYVideoPlayer)
    }
    /**
     * Raw JSON from the "info" extra; it is parsed into a local that the rest of onCreate does not
     * read.
     */
    var json: String? = ""
    /**
     * The batch to configure. onActivityResult replaces it from App.get().videoList, and confirm
     * writes the settings into every entry.
     */
    var videoList: ArrayList<TaskInfo> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_video_config_2
        )

        // !! throws a NullPointerException if the extra is absent.
        fileHCUrl = intent.getStringExtra(HC_FILE_URL)!!

        val fileUrl = intent.getStringExtra(FILE_URL)
        //传递列表信息
        val bundle = intent.getBundleExtra("video_bundle")!!
        // Unchecked cast: a missing "video_list" key yields null and the cast to a non-null list
        // fails.
        videoList = bundle.getSerializable("video_list") as ArrayList<TaskInfo>
        mBinding.tvShowPopup.text = "已选: " + videoList.size.toString() + "个"

        uriList = bundle.getSerializable("uri_list") as ArrayList<Uri>
        json = intent.getStringExtra("info")
        val videoInfo = Gson().fromJson(json, TaskInfo::class.java)
        // Throws IndexOutOfBoundsException on an empty list; the first task is the one previewed
        // at start.
        currentVideoInfo = videoList[0]

        initStatusBar()
        mBinding.ivCommonBack.setOnClickListener {
            this@VideoConfig2Activity.finish()
        }

        // toString() on a null path gives the text "null", which becomes the play URL and cover
        // URL.
        playerUrl = currentVideoInfo?.filePath.toString()
        // The same .wmv check runs again inside getGSYVideoOptionBuilder, which startVideoPlayer
        // calls next.
        if (playerUrl.endsWith(".wmv")) {
            PlayerFactory.setPlayManager(SystemPlayerManager::class.java)
        }
        playerTitle = currentVideoInfo?.fileName.toString()
        playerThumbImageUrl = currentVideoInfo?.filePath.toString()

        //隐藏标题
        videoPlayer?.titleTextView?.visibility = View.GONE
        //隐藏返回键

        videoPlayer?.backButton?.visibility = View.GONE


        //初始化播放器
        initVideo()
        // Runs only after playerUrl, playerTitle and playerThumbImageUrl are set, because the
        // option builder reads all three.
        startVideoPlayer()

        DisplayUtils.getScreenWidth(this).let {
            val params = mBinding.standardGSYVideoPlayer.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Height is width / 1.77, close to 16:9; a 1080 px wide screen gives 1080 / 1.77 =
            // 610.17, truncated to 610 px.
            params.height = (it / 1.77).toInt()
            mBinding.standardGSYVideoPlayer.layoutParams = params
        }

        //模式
        checkModelIndicate(0)
        // The tabs map to videoConfigModel 0, 1 and 2; only the matching settings panel stays
        // visible.
        mBinding.simpleModelName.setDebouncedClickListener {
            checkModelIndicate(0)
        }
        mBinding.customModelName.setDebouncedClickListener {
            checkModelIndicate(1)
        }
        mBinding.highMultiplierName.setDebouncedClickListener {
            checkModelIndicate(2)
        }

        //尺寸
        mBinding.cardLayoutSize.setDebouncedClickListener {
            // The three preset cards set videoSimpleModel to 0 (size), 1 (model) or 2 (color).
            modeStandardCheck(0)
        }
        //模式
        mBinding.cardLayoutModel.setDebouncedClickListener {
            modeStandardCheck(1)
        }
        //颜色
        mBinding.cardLayoutColor.setDebouncedClickListener {
            modeStandardCheck(2)
        }

        //CQP
        mBinding.cardLayoutCqp.setDebouncedClickListener {
            // The mode is selected before the dialog opens, so the highlight and
            // videoCompressModel change even if the dialog is dismissed without edits.
            modeMajorCheck(0)
            showCqpDialog()
        }
        //CBR
        mBinding.cardLayoutCbr.setDebouncedClickListener {
            modeMajorCheck(1)
            showCbrDialog()
        }
        //VBR
        mBinding.cardLayoutVbr.setDebouncedClickListener {
            modeMajorCheck(2)
            showVbrDialog()
        }

        //底部右侧选择：
        var popup: PopupWindowBottom? = null
        // 显示 PopupWindow（支持锚点定位）
        mBinding.llShowSelectPopup.setOnClickListener {
            // A second tap on the bar closes the open popup instead of stacking a new one.
            if (popup != null && popup!!.isShowing) {
                popup!!.dismiss()
            } else {
                if (currentSelectItem.isEmpty()) {
                    // On first open, the first task is marked as selected.
                    currentSelectItem = videoList[0].uuid
                }
                // Picking an item restarts playback on that file, records its uuid for the next
                // open, makes it the current task and recomputes the multiplier range from its
                // bitrate.
                popup = PopupWindowBottom(this, currentSelectItem, videoList) {
                    //更新播放地址
                    playerUrl = it.filePath
                    startVideoPlayer()
                    //更新当前选择的item
                    currentSelectItem = it.uuid
                    currentVideoInfo = it
                    //更新高倍压缩
                    initHighMultiplierSeekBar()
                }

                // 以底部栏为锚点显示弹窗
                popup?.showOnAnchor(
                    mBinding.rlBottomCheck,
                    1,
                    0,
                    false
                )
                // The arrow icon shows the popup state: it is flipped up while the popup is shown
                // and reset when it closes.
                popup!!.setOnDismissListener {
                    mBinding.ivShowPopup.setImageResource(R.drawable.bottom_arrow)
                }
                mBinding.ivShowPopup.setImageResource(R.drawable.bottom_arrow_top)
            }
        }

        mBinding.tvShowPopup.text = "已选: " + videoList.size.toString() + "个"
        //底部左侧增加其他视频
        mBinding.tvAdd.setOnClickListener {
            // Picker results come back through onActivityResult; an open popup is closed so it
            // does not show the old list.
            openPickPhoto()
            //如果有弹窗显示，则关闭
            if (popup != null && popup!!.isShowing) {
                popup!!.dismiss()
            }
        }


        // Resets every mode to its default and restyles the cards, so it must run after the
        // bindings exist.
        initVideoCompressConfig()


        mBinding.tvComfirm.setOnClickListener {
            if (videoList.isNotEmpty()) {

                // QP is checked only for the custom tab with CQP. minQp must be 1..50 and maxQp
                // 0..50; for example minQp = 0 fails the first check and maxQp = 51 fails the
                // last.
                if (videoConfigModel == 1 && videoCompressModel == 0) {
                    if (minQp <= 0) {
                        showToast("请输入正确的Qp值")
                        return@setOnClickListener
                    }
                    if (minQp < 0 || minQp > 50) {
                        showToast("请输入正确的最小Qp值")
                        return@setOnClickListener
                    }
                    if (maxQp < 0 || maxQp > 50) {
                        showToast("请输入正确的最大Qp值")
                        return@setOnClickListener
                    }
                }

                // Settings are saved only after the box Wi-Fi connects; a failure shows a toast
                // and leaves the tasks unchanged.
                helper?.connectBoxWifi(object : WifiReconnectHelper.CallBack {
                    override fun onStart() {
                        //可以提示正在连接....
                    }

                    // Every task in the batch gets the same mode, preset, compress mode and
                    // bitrate, whichever tab is active.
                    override fun onSuccess() {
                        for (info in videoList) {
                            info.videoConfigModel = videoConfigModel
                            info.videoSimpleModel = videoSimpleModel
                            info.videoCompressModel = videoCompressModel
                            info.configBitrateValue = bitrateValue
                            // Custom CQP is the only case that overwrites the tasks' minQp and
                            // maxQp.
                            if (videoConfigModel == 1 && videoCompressModel == 0) {
                                info.minQp = minQp
                                info.maxQp = maxQp
                            }
                            // High-multiplier tasks get processType 2, and the chosen multiple is
                            // stored in the maxQp field.
                            if (videoConfigModel == 2) {
                                info.processType = 2
                                info.maxQp = highMultiplierSeekbarProgress
                            }
                        }
                        //准备把数据存入本地
                        ObjectBoxHelper.addData(videoList, TaskInfo::class.java)

                        //跳转到主页面
                        val intent = Intent(this@VideoConfig2Activity, MainActivity::class.java)
                        // finish() after starting MainActivity takes this screen off the back
                        // stack.
                        intent.putExtra("source_type", 1000)
                        startActivity(intent)
                        finish()
                    }

                    override fun onFail() {
                        // showToast posts to the UI thread, so it is safe to call whatever thread
                        // the helper uses for this callback.
                        showToast("智能压缩盒子连接异常...请重新连接！")
                    }

                    // Called when Wi-Fi is off; the dialog reports true when the user agrees, and
                    // the system Wi-Fi settings screen then opens.
                    override fun toOpenWifi() {
                        val wifiOpenTipDialog = WifiOpenTipDialog { it ->
                            if (it) {
                                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                                startActivity(intent)
                            }
                        }

                        wifiOpenTipDialog.show(supportFragmentManager, "tip2")
                    }
                })

            }
        }


        // The helper is created after the listeners, but clicks cannot arrive before onCreate
        // returns, so confirm always sees it.
        helper = WifiReconnectHelper.getInstances(this)
        // Needs both mBinding and currentVideoInfo set, which is why it runs last.
        initHighMultiplierSeekBar()

    }

    /**
     * uuid of the task highlighted in the popup; empty until the popup is first opened.
     */
    var currentSelectItem = ""

    /**
     * CBR and VBR keep separate slider positions, both starting at 40, so each dialog reopens
     * where the user left it.
     */
    var cbrProgress: Int = 40


    var vbrProgress: Int = 40

    /**
     * The third argument is true for CBR and false for VBR. Both dialogs write the same
     * bitrateValue, so the dialog adjusted last wins.
     */
    private fun showCbrDialog() {
        val cbrDialog = Config4CBRorVBRDialog(
            cbrProgress,
            currentVideoInfo,
            true,
            bitrateChangeCall = { it ->
                bitrateValue = it
            },
            progressChangeCall = {
                cbrProgress = it
            })
        cbrDialog.show(supportFragmentManager, "Config4CBRorVBRDialog")
    }

    private fun showVbrDialog() {
        val vbrDialog = Config4CBRorVBRDialog(
            vbrProgress,
            currentVideoInfo,
            false,
            bitrateChangeCall = { it ->
                bitrateValue = it
            },
            progressChangeCall = {
                vbrProgress = it
            })
        vbrDialog.show(supportFragmentManager, "Config4CBRorVBRDialog")
    }

    /**
     * Opens the dialog with the current QP pair; its callbacks write each edited value straight
     * back to minQp and maxQp.
     */
    private fun showCqpDialog() {
        val cqpDialog = Config4CQPDialog(
            minQp,
            maxQp,
            minQpChangeCall = { it ->
                minQp = it
            },
            maxQpChangeCall = { it ->
                maxQp = it
            }
        )
        cqpDialog.show(supportFragmentManager, "Config4CQPDialog")
    }

    /**
     * Both start at 32, inside the 0..50 range confirm enforces.
     */
    var minQp = 32
    var maxQp = 32
 var videoSimpleModel = 1

    /**
     * Decimal unit: getFileSize divides by 1000, not 1024.
     */
    val sizeUnit = 1000


    /**
     * Intent extra keys; onCreate reads FILE_URL and HC_FILE_URL.
     */
    companion object {
        const val FILE_URL = "fileUrl"
        const val UUID = "uuid"
        const val FILE_NAME = "fileName"
        const val HC_FILE_URL = "hcfileUrl"
        const val HC_FILE_NAME = "hcfileName"
    }

    /**
     * Rebuilds the multiplier seekbar for the current task: range, starting position, labels and
     * listener. SeekBar.setMin needs API 26.
     */
    internal fun initHighMultiplierSeekBar() {
        val bitrate = currentVideoInfo?.videoBitrate ?: 0
        var bitMultiplierMax: Int = 100
        // Bitrate of 5,000,000 or more keeps the max at 100. Between 50,000 and 5,000,000 the max
        // is bitrate / 50,000, for example 2,000,000 gives 40. A bitrate from 1 to 50,000 gives 1,
        // and 0 or unknown gives 100.
        if (bitrate < 5000000) {
            if (bitrate > 50000) {
                /*低于5M的视频*/
                bitMultiplierMax = (bitrate.toFloat() / 50000).toInt()

            } else if (bitrate > 0) {
                bitMultiplierMax = 1

            } else {
                bitMultiplierMax = 100
            }
        }

        //拖拉条位置
        mBinding.highMultiplierSetting.text = "倍数设置 (1-${bitMultiplierMax})"

        mBinding.highMultiplierSeekbarPosition.max = bitMultiplierMax
        mBinding.highMultiplierSeekbarPosition.min = 1
        // The start position is capped at 10: a max of 40 starts at 10 and a max of 1 starts at 1.
        mBinding.highMultiplierSeekbarPosition.progress = Math.min(10, bitMultiplierMax)

        highMultiplierSeekbarProgress = Math.min(10, bitMultiplierMax)
        //倍数显示
        mBinding.tvHighMultiplierValue.text =
            "${mBinding.highMultiplierSeekbarPosition.progress}倍"
        // The listener is attached only below, so the labels for the start position are filled in
        // by hand here.
        updateHighMultiplierFileSize(highMultiplierSeekbarProgress)

        // Each call replaces the earlier listener, so only the latest task's range is in use.
        mBinding.highMultiplierSeekbarPosition.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Logger.d("onProgressChanged：", "highMultiplier progress：${progress}")
                updateHighMultiplierFileSize(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

    }

    /**
     * Stores the multiple and shows the source size read from disk next to an estimate of source /
     * multiple. For example, a 200,000,000-byte file at 10x shows 20.00MB. fileSize!! throws if
     * the task has no size, and the task's fileSize is only used to decide whether to update.
     */
    private fun updateHighMultiplierFileSize(progress: Int) {
        highMultiplierSeekbarProgress = progress
        val sourceFileSize = currentVideoInfo?.fileSize!!.toDouble()

        if (sourceFileSize > 0) {
            val fileLength = File(currentVideoInfo?.filePath).length()
            mBinding.tvHighMultiplierSourceFileSize.text = getFileSize(fileLength)
            val mbRatio = 2.0.pow(-2)
            val doubleSourceFileSize = fileLength.toDouble()
            val doubleProgress = progress.toDouble()
            Logger.d(
                "updateHighMultiplierFileSize：",
                "progress：${progress},sourceFileSize:${fileLength},"
            )

            mBinding.tvHighMultiplierCompressFileSize.text =
                getFileSize((((1 / doubleProgress) * (doubleSourceFileSize))).toLong())

            // crf = 6 * ln(1 / progress), so 10x gives about -13.8; quality = 23 + progress / 3.5
            // truncated, so 10x gives 25. Both values are written to the debug log.
            val crf =
                (6 * (ln((((1 / doubleProgress) * (doubleSourceFileSize)) / (doubleSourceFileSize)))))
            val qualityOffset = (doubleProgress / 3.5).toInt()
            val quality = 23 + qualityOffset
            Logger.d("updateHighMultiplierFileSize：", "crf：${crf},crf：${quality}")

            mBinding.tvHighMultiplierValue.text =
                "${progress}倍"

        }

    }


    /**
     * Formats a byte count with decimal units and two decimals in the default locale: 999 gives
     * 999B, 1500 gives 1.50KB and 2,500,000 gives 2.50MB. Sizes of 10^12 or more match no branch
     * and return an empty string.
     */
    fun getFileSize(fileSize: Long): String {
        var size: String = ""
        if (fileSize < sizeUnit) {
            size = fileSize.toString() + "B"
        } else if (fileSize < sizeUnit * sizeUnit) {
            val tmpSize = (fileSize.toDouble() / sizeUnit)
            // 保留两位小数
            size = String.format("%.2f", tmpSize) + "KB"
        } else if (fileSize < sizeUnit * sizeUnit * sizeUnit &&
            fileSize >= sizeUnit * sizeUnit
        ) {
            val tmpSize = ((fileSize.toDouble() / sizeUnit) / sizeUnit)
            size = String.format("%.2f", tmpSize) + "MB"
        } else if (fileSize < sizeUnit.toLong() * sizeUnit * sizeUnit * sizeUnit &&
            fileSize >= sizeUnit * sizeUnit * sizeUnit
        ) {
            val tmpSize = (((fileSize.toDouble() / sizeUnit) / sizeUnit) / sizeUnit)
            size = String.format("%.2f", tmpSize) + "GB"
        }

        return size
    }


    /**
     * Sets videoConfigModel, highlights the chosen tab and shows only its panel. An index outside
     * 0..2 un-highlights all tabs but leaves the panels as they were.
     */
    private fun checkModelIndicate(index: Int) {
        videoConfigModel = index

        //0
        mBinding.simpleModelName.setTextColor(if (index == 0) Color.parseColor("#4e89ff") else Color.parseColor("#b0b4be"))
        //1
        mBinding.customModelName.setTextColor(if (index == 1) Color.parseColor("#4e89ff") else Color.parseColor("#b0b4be"))

        //2
        mBinding.highMultiplierName.setTextColor(if (index == 2) Color.parseColor("#4e89ff") else Color.parseColor("#b0b4be"))

        //0
        mBinding.simpleModelName.background = if (index == 0) getDrawable(R.drawable.bg_config_tab_white) else null
        //1
        mBinding.customModelName.background = if (index == 1) getDrawable(R.drawable.bg_config_tab_white) else null
        //2
        mBinding.highMultiplierName.background = if (index == 2) getDrawable(R.drawable.bg_config_tab_white) else null

        when (index) {
            0 -> {
                mBinding.rlViewModel.visibility = View.VISIBLE
                mBinding.llCompressModel.visibility = View.GONE
                mBinding.llHighMultiplierModel.visibility = View.GONE
            }

            1 -> {
                mBinding.rlViewModel.visibility = View.GONE
                mBinding.llCompressModel.visibility = View.VISIBLE
                mBinding.llHighMultiplierModel.visibility = View.GONE

            }

            2 -> {
                mBinding.rlViewModel.visibility = View.GONE
                mBinding.llCompressModel.visibility = View.GONE
                mBinding.llHighMultiplierModel.visibility = View.VISIBLE
            }
        }


    }


    /**
     * Request code passed when launching the picker.
     */
    private val CUSTOM_REQUEST_CODE = 0x214
    /**
     * URIs of the videos already chosen. They are handed to the picker so it can show them as
     * selected, and replaced from App.get().pickedUris when the picker returns OK.
     */
    var uriList: ArrayList<Uri> = ArrayList()


    /**
     * Records the compress mode and restyles the CQP, CBR and VBR cards, description colors and
     * check icons so only the chosen one looks selected.
     */
    private fun modeMajorCheck(index: Int) {

        videoCompressModel = index

        if (index == 0) {
            mBinding.cardLayoutCqp.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.bg_raids_select
                )
            )
        } else {
            mBinding.cardLayoutCqp.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.bg_raids_unselect
                )
            )
        }

        if (index == 1) {
            mBinding.cardLayoutCbr.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.bg_raids_select
                )
            )
        } else {
            mBinding.cardLayoutCbr.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.bg_raids_unselect
                )
            )
        }

        if (index == 2) {
            mBinding.cardLayoutVbr.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.bg_raids_select
                )
            )
        } else {
            mBinding.cardLayoutVbr.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.bg_raids_unselect
                )
            )
        }


        mBinding.tvCqpDesc.setTextColor(Color.parseColor(if (index == 0) "#0055ff" else "#111111"))
        mBinding.tvCbrDesc.setTextColor(Color.parseColor(if (index == 1) "#0055ff" else "#111111"))
        mBinding.tvVbrDesc.setTextColor(Color.parseColor(if (index == 2) "#0055ff" else "#111111"))

        mBinding.ivCqpCheck.setImageResource(if (index == 0) R.drawable.icon_check else R.drawable.icon_uncheck)
        mBinding.ivCbrCheck.setImageResource(if (index == 1) R.drawable.icon_check else R.drawable.icon_uncheck)
        mBinding.ivVbrCheck.setImageResource(if (index == 2) R.drawable.icon_check else R.drawable.icon_uncheck)
    }

    /**
     * Same pattern for the three simple presets; ivVolumeCheck, ivBalancedCheck and ivQualityCheck
     * belong to the size, model and color cards in that order.
     */
    private fun modeStandardCheck(index: Int) {
        videoSimpleModel = index


        if (index == 0) {
            mBinding.cardLayoutSize.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.bg_raids_select
                )
            )
        } else {
            mBinding.cardLayoutSize.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.bg_raids_unselect
                )
            )
        }

        if (index == 1) {
            mBinding.cardLayoutModel.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.bg_raids_select
                )
            )
        } else {
            mBinding.cardLayoutModel.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.bg_raids_unselect
                )
            )
        }

        if (index == 2) {
            mBinding.cardLayoutColor.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.bg_raids_select
                )
            )
        } else {
            mBinding.cardLayoutColor.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.bg_raids_unselect
                )
            )
        }


        mBinding.tvSizeDesc.setTextColor(Color.parseColor(if (index == 0) "#0055ff" else "#111111"))
        mBinding.tvModelDesc.setTextColor(Color.parseColor(if (index == 1) "#0055ff" else "#111111"))
        mBinding.tvColorDesc.setTextColor(Color.parseColor(if (index == 2) "#0055ff" else "#111111"))

        mBinding.ivVolumeCheck.setImageResource(if (index == 0) R.drawable.icon_check else R.drawable.icon_uncheck)
        mBinding.ivBalancedCheck.setImageResource(if (index == 1) R.drawable.icon_check else R.drawable.icon_uncheck)
        mBinding.ivQualityCheck.setImageResource(if (index == 2) R.drawable.icon_check else R.drawable.icon_uncheck)
    }


    /**
     * Releases the current playback, rebuilds the options from the play fields, registers this
     * activity for player callbacks and starts playing. Callers must update playerUrl first.
     */
    internal fun startVideoPlayer() {
        //释放所有
        getGSYVideoPlayer()?.release()
        //播放器配置
        getGSYVideoOptionBuilder()
            .setVideoAllCallBack(this)
            .build(getGSYVideoPlayer())

        getGSYVideoPlayer()?.startPlayLogic()
    }


    /**
     * Wrapped in runOnUiThread so callbacks off the main thread can show toasts too.
     */
    internal fun showToast(desc: String) {
        runOnUiThread {
            Toast.makeText(this, desc, Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Defaults: simple tab, preset 1, CQP and a bitrate of 600. The cards are restyled to match;
     * the tab highlight itself comes from the earlier checkModelIndicate(0).
     */
    private fun initVideoCompressConfig() {
        videoConfigModel = 0
        videoSimpleModel = 1
        videoCompressModel = 0
        //设置码率的初始值
        bitrateValue = 600

        modeStandardCheck(videoSimpleModel)
        modeMajorCheck(videoCompressModel)
    }


    /**
     * The video-only, ten-item settings are applied to the FilePickerBuilder instance, and
     * VideoPickerActivity2 is then launched with its own bundle.
     */
    private fun openPickPhoto() {
        val builder = FilePickerBuilder.getInstance().setMaxCount(10)
            .setSelectedFiles(photoPaths)
            .setActivityTitle("选择视频")
            .setActivityTheme(R.style.AppTheme)

        builder.enableVideoPicker(true)
            .enableImagePicker(false)
            .showFolderView(false)
            .enableDocSupport(false)
            .showGifs(false)


        val intent = Intent(
            this,
            VideoPickerActivity2::class.java
        )
        val bundle = Bundle()
        bundle.putInt(
            "EXTRA_PICKER_TYPE",
            17
        )
        // The current selection is passed back to the picker. If it is empty, the app-wide picked
        // list is used when one exists.
        if (uriList.isNotEmpty()) {
            bundle.putSerializable("uri_list", uriList)
        } else {
            //如果已选列表不为空
            if (App.get().pickedUris != null && App.get().pickedUris.isNotEmpty()) {
                bundle.putSerializable("uri_list", App.get().pickedUris)
            }

        }

        intent.putExtras(bundle)
        // The result returns to onActivityResult.
        this.startActivityForResult(intent, CUSTOM_REQUEST_CODE)
    }


    private val photoPaths: ArrayList<Uri> = ArrayList()

    override fun clickForFullScreen() {
    }


    override fun getDetailOrientationRotateAuto(): Boolean {
        return true
    }


    /**
     * requestCode is not checked, so any OK result replaces uriList and videoList from App and
     * updates the count. currentVideoInfo and the player keep the earlier video.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            uriList.clear()
            uriList.addAll(App.get().pickedUris)
            videoList = App.get().videoList
            mBinding.tvShowPopup.text = "已选: " + videoList.size.toString() + "个"
        }
    }


    /**
     * Matches digits, whitespace and "kb/s" in any case, capturing the number; for example "1200
     * kb/s" captures 1200.
     */
    private val BIT_RATE_PATTERN = Pattern.compile("(\\d+)\\s+kb/s", Pattern.CASE_INSENSITIVE)

}
