/*
 * Lets the user preview the selected videos and choose compression settings that apply to the
 * whole batch. onCreate reads the TaskInfo list from the intent, plays the current video in the
 * GSY player, and wires three mode tabs (simple, custom, high multiplier). Their choices land in
 * shared fields: videoConfigModel, videoSimpleModel, videoCompressModel, bitrateValue and
 * highMultiplierSeekbarProgress. The two seekbars recompute estimated output size and bitrate from
 * currentVideoInfo, which the bottom popup can switch to another video. On confirm, once
 * WifiReconnectHelper reports success, those fields are copied onto every TaskInfo, the list is
 * saved through ObjectBoxHelper and MainActivity is opened.
 */
package com.aldavia.compression.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.Log
import com.arthenica.ffmpegkit.SessionState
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
import com.aldavia.compression.db.ObjectBoxHelper
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.dialog.PopupWindowBottom
import com.aldavia.compression.dialog.SelectVideoDialog
import com.aldavia.compression.dialog.WifiOpenTipDialog
import com.aldavia.compression.util.DisplayUtils
import com.aldavia.compression.util.FileUtils
import com.aldavia.compression.util.Logger
import com.aldavia.compression.util.WifiReconnectHelper
import droidninja.filepicker.FilePickerBuilder
import java.io.File
import java.util.regex.Pattern
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.pow

class VideoConfigActivity : GSYBaseActivityDetail<StandardGSYVideoPlayer>() {

    /**
     * Intent extra keys. onCreate reads "hcfileUrl" and "fileUrl" as literal strings with the same
     * values as HC_FILE_URL and FILE_URL, so renaming a constant alone does not change what
     * onCreate reads.
     */
    companion object{
        const val FILE_URL = "fileUrl"
        const val FILE_NAME = "fileName"
        const val HC_FILE_URL = "hcfileUrl"
        const val HC_FILE_NAME = "hcfileName"

        const val UUID = "uuid"
    }

    /**
     * Uses the same view id as videoPlayer, looked up as a FrameLayout only so onCreate can set
     * its height from the screen width.
     */
    private val contentView by lazy { findViewById<FrameLayout>(R.id.standardGSYVideoPlayer) }

    /**
     * Set in onCreate from the required "hcfileUrl" extra; onCreate throws if that extra is
     * absent.
     */
    lateinit var fileHCUrl: String

    /**
     * These three lateinit fields are read by getGSYVideoOptionBuilder, so onCreate must assign
     * them before the first startVideoPlayer call.
     */
    lateinit var playerUrl:String
    lateinit var playerTitle:String
    lateinit var playerThumbImageUrl:String


    /**
     * Holds the raw "info" extra, which onCreate parses with Gson into a TaskInfo.
     */
    var json : String? = ""

    private val videoPlayer : StandardGSYVideoPlayer by lazy { findViewById(R.id.standardGSYVideoPlayer) }

    override fun getGSYVideoPlayer(): StandardGSYVideoPlayer {
        return videoPlayer
    }

    /**
     * Builds a fresh option set on each call, with a new ImageView as the cover. For a non-empty
     * URL it also switches the global PlayerFactory manager: the system player for names ending
     * exactly in ".wmv" (case-sensitive) and IjkPlayer otherwise. The switch affects every player
     * built after it, not only this one.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        val imageView = ImageView(this)
        loadCover(imageView,  playerThumbImageUrl)
        if(playerUrl.isNotEmpty()) {
            if (playerUrl.endsWith(".wmv")) {
                PlayerFactory.setPlayManager(SystemPlayerManager::class.java)
            }else{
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
                .setSeekRatio(1f)

    }

    /**
     * Glide loads the video path itself as the cover image, centre-cropped. The placeholder
     * drawable shows until the load finishes or if it fails. Because the request is bound to
     * applicationContext, it is not tied to this activity's lifecycle.
     */
    private fun loadCover(imageView: ImageView, url: String) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(applicationContext)
                .setDefaultRequestOptions(
                        RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.image_placeholder)
                )
                .load(url)
                .into(imageView)
    }

    // Transparent status bar with dark icons, content drawn behind it
    private fun initStatusBar() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT
    }


    /**
     * Current multiplier from the high-multiplier seekbar. updateHighMultiplierFileSize keeps it
     * in sync, and confirm stores it as maxQp when videoConfigModel is 2.
     */
    var highMultiplierSeekbarProgress = 0

    private val highMultiplierValue : TextView by lazy { findViewById(R.id.tv_high_multiplier_value) }
    private val highMultiplierCompressFileSize : TextView by lazy { findViewById(R.id.tv_high_multiplier_compress_file_size) }
    private val highMultiplierSourceFileSize : TextView by lazy { findViewById(R.id.tv_high_multiplier_source_file_size) }
    private val highMultiplierSeekbar : SeekBar by lazy { findViewById<SeekBar>(R.id.high_multiplier_seekbar_position) }
    private val highMultiplierLabel : TextView by lazy { findViewById(R.id.high_multiplier_setting) }
    private val simpleModel : LinearLayout by lazy { findViewById(R.id.simple_model) }
    private val customModel : LinearLayout by lazy { findViewById(R.id.custom_model) }

    private val llHighMultiplierModel : LinearLayout by lazy { findViewById(R.id.ll_high_multiplier_model) }
    private val highMultiplierModel : LinearLayout by lazy { findViewById(R.id.high_multiplier_model) }

    private val simpleModelName : TextView by lazy { findViewById(R.id.simple_model_name) }
    private val customModelName : TextView by lazy { findViewById(R.id.custom_model_name) }
    private val highMultiplierName : TextView by lazy { findViewById(R.id.high_multiplier_name) }

    private val simpleModelIndicate : TextView by lazy { findViewById(R.id.simple_model_indicate) }
    private val customModelIndicate : TextView by lazy { findViewById(R.id.custom_model_indicate) }
    private val highMultiplierIndicate : TextView by lazy { findViewById(R.id.high_multiplier_indicate) }

    private val compressModelCheck : ConstraintLayout by lazy { findViewById(R.id.cl_compress_model) }
    private val highMultiplierConfig : LinearLayout by lazy { findViewById(R.id.high_multiplier_config) }
    private val showPopupArrow : ImageView by lazy { findViewById(R.id.iv_show_popup) }
    private val addVideo : TextView by lazy { findViewById(R.id.tv_add) }
    private val confirm : TextView by lazy { findViewById(R.id.tv_comfirm) }
    private val bitrateValueStr : TextView by lazy { findViewById<TextView>(R.id.tv_bitrate_value) }
    private val fileSizeStr : TextView by lazy { findViewById<TextView>(R.id.tv_file_size) }
    private val compressFileSize : TextView by lazy { findViewById<TextView>(R.id.tv_compress_file_size) }
    internal val minQp : EditText by lazy { findViewById<EditText>(R.id.edit_min_qp) }
    internal val maxQp : EditText by lazy { findViewById<EditText>(R.id.edit_max_qp) }
    private val selectCount : TextView by lazy { findViewById(R.id.tv_show_popup) }
    private val bottomCheck : RelativeLayout by lazy { findViewById(R.id.rl_bottom_check) }
    private val showSelectPopup : LinearLayout by lazy { findViewById(R.id.ll_show_select_popup) }
    private val viewModel : RelativeLayout by lazy { findViewById(R.id.rl_view_model) }
    private val fileSizeLayout : LinearLayout by lazy { findViewById(R.id.file_size_layout) }
    private val qpConfig : LinearLayout by lazy { findViewById(R.id.ll_qp_config) }
    private val bitrateConfig : LinearLayout by lazy { findViewById(R.id.bitrate_config) }
    private val compressModel : LinearLayout by lazy { findViewById(R.id.ll_compress_model) }
    private val tvModelValue : TextView by lazy { findViewById(R.id.tv_model_value) }
    private val bitrateSetting: TextView by lazy { findViewById(R.id.bitrate_setting) }

    private val sizeDesc : TextView by lazy { findViewById(R.id.tv_size_desc) }
    private val modelDesc : TextView by lazy { findViewById(R.id.tv_model_desc) }
    private val colorDesc : TextView by lazy { findViewById(R.id.tv_color_desc) }


    /**
     * Target bitrate in bits per second that confirm copies into each task. It starts at 600 and
     * is replaced by updateCompressFileSize whenever the source bitrate is known.
     */
    var bitrateValue = 0

    /**
     * uuid of the video highlighted in the selection popup. It stays empty until the popup is
     * first opened, which then defaults it to the first video.
     */
    var currentSelectItem:String = ""//默认选中第一个

    private val cardLayoutColor : ConstraintLayout by lazy { findViewById(R.id.card_layout_color) }
    private val cardLayoutModel : ConstraintLayout by lazy { findViewById(R.id.card_layout_model) }
    private val cardLayoutSize : ConstraintLayout by lazy { findViewById(R.id.card_layout_size) }

    private val seekbarPosition by lazy { findViewById<SeekBar>(R.id.seekbar_position) }

    /**
     * Mode codes match the inline comments in confirm. videoConfigModel is 0, 1 or 2 for the three
     * tabs. videoSimpleModel is 0, 1 or 2 for the size, model and color cards. videoCompressModel
     * is 0 for CQP, 1 for CBR and 2 for VBR.
     */
    var videoConfigModel = 0
    var videoSimpleModel = 1
    var videoCompressModel = 0
    var videoList: ArrayList<TaskInfo> = arrayListOf()

    /**
     * Decimal units for getFileSize, so 1 KB here is 1000 bytes, not 1024.
     */
    val sizeUnit = 1000
    var currentVideoInfo : TaskInfo?=null
    private val photoPaths = ArrayList<Uri>()
    /**
     * The request code sent with the picker intent. onActivityResult does not compare against it
     * and acts on any RESULT_OK.
     */
    private val CUSTOM_REQUEST_CODE = 0x214
    var uriList = ArrayList<Uri>()
    var helper: WifiReconnectHelper? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_config)


        // The intent must carry "hcfileUrl" and a "video_bundle" holding a non-empty "video_list"
        // and a "uri_list". Otherwise the !! operators, the casts or videoList[0] throw here.
        fileHCUrl = intent.getStringExtra("hcfileUrl")!!

        intent.getStringExtra("fileUrl")
        val bundle = intent.getBundleExtra("video_bundle")
        videoList = bundle!!.getSerializable("video_list") as ArrayList<TaskInfo>
        selectCount.text = "已选: ${videoList.size}个"

        uriList = bundle.getSerializable("uri_list") as ArrayList<Uri>

        json = intent.getStringExtra("info")

        val gson = Gson()

        val infoBean = gson.fromJson(json, TaskInfo::class.java)
        // The first video in the batch is the one previewed and measured until the popup selects
        // another.
        currentVideoInfo = videoList[0]

        initStatusBar()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        // The player fields are filled before startVideoPlayer because getGSYVideoOptionBuilder
        // reads them as lateinit values. The cover is the video file path itself.
        playerUrl = currentVideoInfo?.filePath.toString()
        if(playerUrl.isNotEmpty() && playerUrl.endsWith(".wmv")) {
            PlayerFactory.setPlayManager(SystemPlayerManager::class.java)
        }
        playerTitle = currentVideoInfo?.fileName.toString()
        playerThumbImageUrl = currentVideoInfo?.filePath.toString()

        videoPlayer?.titleTextView?.visibility = View.GONE
        videoPlayer?.backButton?.visibility = View.GONE
        initVideo()

        startVideoPlayer()


        val screenWidth = DisplayUtils.getScreenWidth(this)
        val layoutParams = contentView.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Gives the player roughly a 16:9 box. For example, a 1080 px wide screen yields a height
        // of 1080 / 1.77 = 610 px.
        layoutParams.height = (screenWidth / 1.77).toInt()
        contentView.layoutParams = layoutParams

        fileSizeLayout.visibility = View.GONE

        // Starts on the simple tab, which shows viewModel and hides the custom and high-multiplier
        // panels.
        checkModelIndicate(0)

        simpleModel.setOnClickListener {
            checkModelIndicate(0)

        }
        customModel.setOnClickListener {
            checkModelIndicate(1)


        }
        highMultiplierModel.setOnClickListener {
            checkModelIndicate(2)

        }

        // Each card click highlights its own card and description and writes 0, 1 or 2 to
        // videoSimpleModel. The three listeners differ only in which card gets the selected
        // drawable.
        cardLayoutSize.setOnClickListener {
            cardLayoutSize.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_raids_select))
            cardLayoutModel.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_raids_unselect))
            cardLayoutColor.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_raids_unselect))

            sizeDesc.setBackgroundColor(Color.parseColor("#dfeaff"))
            modelDesc.setBackgroundColor(Color.parseColor("#cfd7e8"))
            colorDesc.setBackgroundColor(Color.parseColor("#cfd7e8"))
            videoSimpleModel = 0
        }

        // The initial highlight is on the model card, matching the default videoSimpleModel of 1.
        // The description backgrounds are only coloured once a card is clicked.
        cardLayoutSize.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_raids_unselect))
        cardLayoutModel.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_raids_select))
        cardLayoutColor.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_raids_unselect))

        cardLayoutModel.setOnClickListener {
            cardLayoutSize.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_raids_unselect))
            cardLayoutModel.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_raids_select))
            cardLayoutColor.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_raids_unselect))

            sizeDesc.setBackgroundColor(Color.parseColor("#cfd7e8"))
            modelDesc.setBackgroundColor(Color.parseColor("#dfeaff"))
            colorDesc.setBackgroundColor(Color.parseColor("#cfd7e8"))
            videoSimpleModel = 1
        }

        cardLayoutColor.setOnClickListener {
            cardLayoutSize.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_raids_unselect))
            cardLayoutModel.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_raids_unselect))
            cardLayoutColor.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_raids_select))

            sizeDesc.setBackgroundColor(Color.parseColor("#cfd7e8"))
            modelDesc.setBackgroundColor(Color.parseColor("#cfd7e8"))
            colorDesc.setBackgroundColor(Color.parseColor("#dfeaff"))
            videoSimpleModel = 2
        }



        // The range 10..100 is read as tenths of a multiple: 10 means 1x and 100 means 10x.
        // SeekBar.setMin exists only from API 26.
        seekbarPosition.max = 100

        seekbarPosition.min = 10


        // This matches the updateCompressFileSize(40) call below, so the labels agree with the
        // thumb before any drag.
        seekbarPosition.progress = 40
        seekbarPosition.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                Logger.d("onProgressChanged：", "progress：$progress")
                updateCompressFileSize(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        tvModelValue.setOnClickListener {
            detailsDialog()
        }

        // Kept outside the listener so a second tap on the selector dismisses the open popup
        // instead of stacking another.
        var popup: PopupWindowBottom? = null

        showSelectPopup.setOnClickListener {
            if (popup != null && popup?.isShowing == true) {
                popup?.dismiss()
                return@setOnClickListener
            }
            if (currentSelectItem.isEmpty()) {
                currentSelectItem = videoList[0].uuid
            }
            // Picking an item restarts playback with that file and resets the multiplier slider.
            popup = PopupWindowBottom(this, currentSelectItem, videoList) {
                playerUrl = it.filePath
                startVideoPlayer()
                currentSelectItem = it.uuid
                currentVideoInfo = it
                fileSizeStr.text = getFileSize(File(it.filePath).length())
                updateCompressFileSize(seekbarPosition.progress)
                initHighMultiplierSeekBar()
            }
            // The arrow icon flips while the popup is open, and the dismiss listener flips it back
            // however the popup closes.
            popup?.showOnAnchor(bottomCheck, 1, 0, false)
            popup!!.setOnDismissListener {
                showPopupArrow.setImageResource(R.drawable.bottom_arrow)
            }
            showPopupArrow.setImageResource(R.drawable.bottom_arrow_top)
        }
        selectCount.text = "已选: ${videoList.size}个"


        // Any open popup is closed after the picker activity is launched, so it is not left open
        // behind the picker.
        addVideo.setOnClickListener {
            openPickPhoto()
            if (popup != null && popup!!.isShowing) {
                popup!!.dismiss()
            }
        }

        // Runs after checkModelIndicate(0) and before updateCompressFileSize(40). Its bitrateValue
        // of 600 therefore stays only when the source bitrate is unknown or the file size is not
        // positive.
        initVideoCompressConfig()

        //file size setting
        val file = File(currentVideoInfo!!.filePath)
        fileSizeStr.text = getFileSize(file.length())

        //compress file size setting
        updateCompressFileSize(40)

        // Does nothing for an empty list. Only custom mode with CQP is validated: both QP boxes
        // must be filled and each must parse to an integer from 0 to 50.
        confirm.setOnClickListener {
            if (videoList.isEmpty()) return@setOnClickListener
            if (videoConfigModel == 1 && videoCompressModel == 0) {
                if (minQp.text.toString().isEmpty()) {
                    showToast("请输入正确的Qp值")
                    return@setOnClickListener
                }
                if (maxQp.text.toString().isEmpty()) {
                    showToast("请输入正确的Qp值")
                    return@setOnClickListener
                }

                val minVal = minQp.text.toString()
                val maxVal = maxQp.text.toString()
                if (minVal.toInt() < 0 || minVal.toInt() > 50) {
                    showToast("请输入正确的最小Qp值")
                    return@setOnClickListener
                }
                if (maxVal.toInt() < 0 || maxVal.toInt() > 50) {
                    showToast("请输入正确的最大Qp值")
                    return@setOnClickListener
                }
            }

            // The settings are applied only inside onSuccess, after the helper connects. On
            // failure a toast is shown, and toOpenWifi offers a dialog that opens the system Wi‑Fi
            // settings. If helper is still null, the click does nothing.
            helper?.connectBoxWifi(object : WifiReconnectHelper.CallBack{
                override fun onSuccess() {
                    // Every task in the batch receives the same settings. QP values are written
                    // only for custom CQP, and processType and maxQp only for the high-multiplier
                    // mode. Tasks keep whatever those fields held otherwise.
                    videoList.forEach {
                        it.videoConfigModel = videoConfigModel                  //简单模式0、自定义模式1、高倍模式2
                        it.videoSimpleModel = videoSimpleModel
                        it.videoCompressModel = videoCompressModel        //恒定质量（CQP）0、恒定码率（CBR）、可变码率（VBR）
                        it.configBitrateValue = bitrateValue
                        if (videoConfigModel == 1 && videoCompressModel == 0) {
                            val minVal = minQp.text.toString()
                            val maxVal = maxQp.text.toString()
                            it.minQp = minVal.toInt()
                            it.maxQp = maxVal.toInt()
                        }
                        if (videoConfigModel == 2) {
                            // 高倍处理
                            it.processType = 2
                            it.maxQp = highMultiplierSeekbarProgress
                        }
                    }

                    // The whole list is saved before MainActivity is started with source_type
                    // 1000, and then this screen closes.
                    ObjectBoxHelper.addData(videoList, TaskInfo::class.java)
                    val intent = Intent(this@VideoConfigActivity, MainActivity::class.java)
                    intent.putExtra("source_type", 1000)
                    startActivity(intent)
                    finish()
                }
                override fun onFail() {
                    showToast("智能压缩盒子连接异常...请重新连接！")
                }
                override fun onStart() {}
                override fun toOpenWifi() {
                    WifiOpenTipDialog{
                        if(it){
                            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                            startActivity(intent)
                        }
                    }.show(supportFragmentManager, "tip2")
                }

            })

        }

        // Assigned at the end of onCreate. The confirm listener reads helper only when clicked,
        // which happens after this line has run.
        helper = WifiReconnectHelper.getInstances(this)
        initHighMultiplierSeekBar()
    }

    /**
     * Derives the seekbar maximum from the source bitrate, at one step per 50,000 b/s, capped at
     * 100. For example, 2,000,000 b/s gives 40 and 6,000,000 gives 100. Any bitrate from 1 to
     * 50,000 gives 1, and an unknown or zero bitrate gives 100. The progress starts at min(10,
     * max), so a maximum of 40 starts at 10 and a maximum of 3 starts at 3. Called again after the
     * popup switches videos, this replaces the listener and resets the progress.
     */
    internal fun initHighMultiplierSeekBar() {
        val curVideo = currentVideoInfo
        val videoBitrate = curVideo?.videoBitrate ?: 0
        val max: Int
        if (videoBitrate >= 5000000) {
            max = 100
        } else if (videoBitrate > 50000) {
            max = (videoBitrate.toFloat() / 50000).toInt()
        } else if (videoBitrate > 0) {
            max = 1
        } else {
            max = 100
        }
        highMultiplierLabel.text = "倍数设置 (1-$max)"
        highMultiplierSeekbar.max = max
        highMultiplierSeekbar.min = 1
        highMultiplierSeekbar.progress = min(10, max)
        highMultiplierSeekbarProgress = min(10, max)
        highMultiplierValue.text = "${highMultiplierSeekbar.progress}倍"
        // Updates the labels directly, because the listener below is attached only after the
        // initial progress is set.
        updateHighMultiplierFileSize(highMultiplierSeekbarProgress)
        highMultiplierSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                Logger.d("onProgressChanged：", "highMultiplier progress：$progress")
                updateHighMultiplierFileSize(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Also records progress in highMultiplierSeekbarProgress, which confirm later stores. fileSize
     * must be non-null or the !! throws, and the labels change only when fileSize is positive. The
     * estimated output is the on-disk length divided by the multiplier: 100,000,000 bytes at 10x
     * shows "10.00MB".
     */
    private fun updateHighMultiplierFileSize(progress: Int) {
        highMultiplierSeekbarProgress = progress
        val curVideo = currentVideoInfo
        val fileSize = curVideo?.fileSize!!
        if(fileSize > 0){
            val video = File(curVideo!!.filePath)
            val sourceFileSize = video.length()
            highMultiplierSourceFileSize.text = getFileSize(sourceFileSize)

            val pow = 2.0.pow(-2.0)
            val factor = progress.toDouble()

            Logger.d(
                    "updateHighMultiplierFileSize：",
                    "progress：$progress," +
                            "sourceFileSize:$sourceFileSize,")
            highMultiplierCompressFileSize.text = getFileSize((1/factor * sourceFileSize).toLong())
            // This value is only logged. It reduces to 6·ln(1/factor), e.g. 10x gives about
            // -13.8.
            val crf = 6 * ln((sourceFileSize / factor) / sourceFileSize)
            // The second logged value is 23 + progress / 3.5, truncated. For example, a progress
            // of 10 logs 25.
            Logger.d(
                "updateHighMultiplierFileSize：",
                "crf：$crf," +
                    "crf：${(23 + (progress / 3.5)).toInt()}")
            highMultiplierValue.text = "${progress}倍"
        }
    }

    /**
     * Formats a byte count in decimal units with two decimals. The MB and GB branches first divide
     * by 1000 as a Long, truncating to whole kilobytes. For example, 2,500,999 becomes 2500, which
     * shows as "2.50MB". Values of 10^12 bytes or more return an empty string, and negative values
     * fall into the byte branch.
     */
    fun getFileSize(fileSize: Long): String {
        return if (fileSize < sizeUnit) {
            "${fileSize}B"
        } else if (fileSize < sizeUnit * sizeUnit) {
            "${String.format("%.2f", fileSize * 1.0 / sizeUnit)}KB"
        } else if (fileSize < sizeUnit * sizeUnit * sizeUnit == true && fileSize >= sizeUnit * sizeUnit == true) {
            "${String.format("%.2f", (fileSize / sizeUnit) * 1.0 / sizeUnit)}MB"
        } else if (fileSize < sizeUnit.toLong() * sizeUnit * sizeUnit * sizeUnit == true && fileSize >= sizeUnit * sizeUnit * sizeUnit == true) {
            "${String.format("%.2f", (fileSize / sizeUnit) * 1.0 / sizeUnit / sizeUnit)}GB"
        } else "";
    }

    /**
     * Stores the tab in videoConfigModel and recolours the three tab labels, so only the chosen
     * one uses the selected colour and shows its indicator. In custom mode the file-size row
     * follows videoCompressModel: it is hidden for CQP (0) and shown for the bitrate modes.
     */
    private fun checkModelIndicate(model: Int) {
        videoConfigModel = model
        simpleModelName.setTextColor(if(model == 0) Color.parseColor("#4e89ff") else Color.parseColor("#b0b4be"))
        simpleModelIndicate.setTextColor(if(model == 0) Color.parseColor("#4e89ff") else Color.parseColor("#b0b4be"))
        simpleModelIndicate.visibility = if (model == 0) View.VISIBLE else View.INVISIBLE

        customModelName.setTextColor(if(model == 1) Color.parseColor("#4e89ff") else Color.parseColor("#b0b4be"))
        customModelIndicate.setTextColor(if (model == 1) Color.parseColor("#4e89ff") else Color.parseColor("#b0b4be"))
        customModelIndicate.visibility = if (model == 1) View.VISIBLE else View.INVISIBLE

        highMultiplierName.setTextColor(if(model == 2) Color.parseColor("#4e89ff") else Color.parseColor("#b0b4be"))
        highMultiplierIndicate.setTextColor(if (model == 2) Color.parseColor("#4e89ff") else Color.parseColor("#b0b4be"))
        highMultiplierIndicate.visibility = if (model == 2) View.VISIBLE else View.INVISIBLE


        if (model == 0) {
            viewModel.visibility = View.VISIBLE
            compressModel.visibility = View.GONE
            fileSizeLayout.visibility = View.GONE
            llHighMultiplierModel.visibility = View.GONE
        } else if (model == 1) {
            viewModel.visibility = View.GONE
            compressModel.visibility = View.VISIBLE
            if (videoCompressModel == 0) {
                fileSizeLayout.visibility = View.GONE
            } else {
                fileSizeLayout.visibility = View.VISIBLE
            }

            llHighMultiplierModel.visibility = View.GONE
        } else if (model == 2) {
            viewModel.visibility = View.GONE
            compressModel.visibility = View.GONE

            llHighMultiplierModel.visibility = View.VISIBLE
        }
    }

    /**
     * Releases the current player before building new options, so switching videos does not leave
     * the old stream running. The new player gets this activity as its callback.
     */
    internal fun startVideoPlayer() {
        gsyVideoPlayer?.release()

        getGSYVideoOptionBuilder().setVideoAllCallBack(this)?.build(gsyVideoPlayer)

        gsyVideoPlayer?.startPlayLogic()
    }

    /**
     * Posts to the UI thread, so the WifiReconnectHelper callbacks and other code can call it from
     * any thread.
     */
    internal fun showToast(desc: String) {
        runOnUiThread {
            Toast.makeText(this@VideoConfigActivity, desc, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Requires a non-null duration and fileSize on currentVideoInfo, since the !! operators throw
     * otherwise. Nothing is updated unless fileSize is positive.
     */
    private fun updateCompressFileSize(progress: Int) {
        Logger.d("updateCompressFileSize", "progress:${progress.toDouble() / 10}")
        val video = currentVideoInfo
        val videoBitrate: Int? = video?.videoBitrate
        val videoDuration = video?.duration

        val bit = videoDuration!! * progress / 8


        if (video?.fileSize!! > 0L) {
            // compress is one over the multiple (progress / 10), and 1 for progress 0 or less.
            val compress: Double = if (progress <= 0) 1.0 else 10.0 / progress
            val videoBitrate = video.videoBitrate
            val sourceSize = File(video.filePath).length()

            val multiple: Float = progress / 10f
            val sourceFileSize = video.fileSize
            // The size estimate divides by the whole part of the multiple, while the bitrate below
            // uses the exact multiple. For progress 45, a source of 80,000,000 bytes is divided by
            // 4 to give 20,000,000, whereas the bitrate is scaled by 10 / 45.
            val compressSize = sourceFileSize!! / (if (multiple.toInt() <= 0) 1 else multiple.toInt())//计算压缩后的文件大小
            compressSize.run {
                compressFileSize.text = FileUtils.getFileSize(this)//设置压缩后的文件大小
            }

            if (videoBitrate != null) {
                // The stored target bitrate is the source bitrate divided by the multiple, e.g.
                // 4,000,000 b/s at 40 gives 1,000,000.
                bitrateValue = (videoBitrate * compress).toInt()
                // The label shows the same target: 4,000 kb/s at 40 (4x) shows 1000kb/s.
                val bitrate = videoBitrate / 1000 / (progress / 10.0)
                // The label shows the multiple with two decimals followed by the target bitrate in
                // kb/s. For example, a progress of 45 shows 4.50.
                bitrateValueStr.text = "${String.format("%.2f", multiple)}倍(${bitrate.toInt()}kb/s)"
                bitrateSetting.text = "码率设置 (${videoBitrate / 1000}kb/s)"
            }
        }
    }

    /**
     * Restores the defaults: simple tab, model card, CQP, and a bitrate placeholder of 600.
     */
    private fun initVideoCompressConfig() {
        videoConfigModel = 0
        videoSimpleModel = 1
        videoCompressModel = 0 // 恒定质量（CQP）
        bitrateValue = 600
    }

    private fun openPickPhoto() {
        val builder = FilePickerBuilder.instance
                .setMaxCount(10)
                .setSelectedFiles(photoPaths)
                .setActivityTitle("选择视频")
                .setActivityTheme(R.style.AppTheme)
        builder.enableVideoPicker(true).enableImagePicker(false).showFolderView(false).enableDocSupport(false)
                .showGifs(false)
        // The intent carries picker type 17 and, as "uri_list", this screen's URIs. If that list
        // is empty, App's picked URIs are sent instead, and if both are empty no list is put. The
        // result comes back through onActivityResult.
        val intent = Intent(this, VideoPickerActivity2::class.java)
        val bundle = Bundle()
        bundle.putInt("EXTRA_PICKER_TYPE", 17)
        if (uriList.isNotEmpty()) {
            bundle.putSerializable("uri_list", uriList)
        }else{
            val pickedUris = App.get().pickedUris
            if (pickedUris != null && pickedUris.isNotEmpty()) {
                bundle.putSerializable("uri_list", App.get().pickedUris)
            }
        }
        intent.putExtras(bundle)
        startActivityForResult(intent, CUSTOM_REQUEST_CODE)
    }

    /**
     * On RESULT_OK, replaces the URI list contents and the videoList reference with App's current
     * selection and refreshes the count. currentVideoInfo and the player stay on the previous
     * video until the popup selects another.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            uriList.clear()
            uriList.addAll(App.get().pickedUris)
            videoList = App.get().videoList
            selectCount.text = "已选: ${videoList.size}个"
        }
    }

    /**
     * The dialog opens on the current compression type. Choosing CQP (0) shows the QP inputs and
     * hides the file-size row. Choosing CBR (1) or VBR (2) shows the bitrate panel and the
     * file-size row. The dialog's own field is updated to match the choice.
     */
    private fun detailsDialog() {
        val dialog = SelectVideoDialog(videoCompressModel, this, true) // 传入'this', 上下文对话框
        dialog.setOnConfirmClick(object : SelectVideoDialog.OnConfirmClick {
            override fun onClick(type: Int) {
                videoCompressModel = type
                if (type == 0) {
                    // 恒定质量（CQP）
                    qpConfig.visibility = View.VISIBLE
                    bitrateConfig.visibility = View.GONE
                    tvModelValue.text = "恒定质量（CQP）"
                    dialog.videoCompressModel = 0
                    fileSizeLayout.visibility = View.GONE
                } else if (type == 1) {
                    // 恒定码率（CBR）
                    qpConfig.visibility = View.GONE
                    bitrateConfig.visibility = View.VISIBLE
                    tvModelValue.text = "恒定码率（CBR）"
                    dialog.videoCompressModel = 1
                    fileSizeLayout.visibility = View.VISIBLE
                } else if (type == 2) {
                    // 可变码率（VBR）
                    qpConfig.visibility = View.GONE
                    bitrateConfig.visibility = View.VISIBLE
                    tvModelValue.text = "可变码率（VBR）"
                    dialog.videoCompressModel = 2
                    fileSizeLayout.visibility = View.VISIBLE
                }

            }
        })
        dialog.show()
    }

    /**
     * Captures the digits before whitespace and "kb/s", case-insensitively. For example, "bitrate:
     * 1234 kb/s" yields "1234".
     */
    private val BIT_RATE_PATTERN = Pattern.compile("(\\d+)\\s+kb/s", Pattern.CASE_INSENSITIVE)

    /**
     * FFmpegKit runs asynchronously, and its log callback scans each log message with
     * BIT_RATE_PATTERN. callBack receives the matched digits as a string and may fire once per
     * matching line, not once per call.
     */
    private fun getBitrate(path: String, callBack: (String) -> Unit) {
        val array = arrayListOf<String>()
        array.add("-i")
        array.add(path)

        FFmpegKit.executeAsync(array.toString(), { session ->
            val state = session.state
            val returnCode = session.returnCode
            if (state != SessionState.FAILED) {
                returnCode.isValueSuccess
            }
        }, { log: Log ->
            android.util.Log.d("video info ", log.toString() + ".message")
            val matcher = BIT_RATE_PATTERN.matcher(log.message)
            if (matcher.find()) {
                val bitrate = matcher.group(1).toString()
                android.util.Log.d("bitrate", bitrate)
                callBack("$bitrate")
            }
        }, null)
    }

    override fun clickForFullScreen() {

    }

    /**
     * 是否启动旋转横屏，true表示启动
     */
    override fun getDetailOrientationRotateAuto(): Boolean {
        return true
    }


}
