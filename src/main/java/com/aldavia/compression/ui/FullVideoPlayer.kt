/*
 * Plays a single video full screen in a GSYVideoPlayer view, taking its title and address from the
 * launching intent. onCreate keeps the screen on, sets up the status bar and then calls init. init
 * picks a playback engine from the URL suffix, then configures the player and starts playback. The
 * player and the orientation helper created in init are held in fields so onDestroy can release
 * them.
 */
package com.aldavia.compression.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.aldavia.compression.R

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class FullVideoPlayer : AppCompatActivity() {
    private var mPlayerUrl: String = ""
    private var fileName: String = ""
    var orientationUtils: OrientationUtils? = null
    var videoPlayer: StandardGSYVideoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_full_play)
        initStatusBar()
        init()
    }
    private fun initStatusBar() {
        if (isStatusBarTextBlack()) {
            // 设置深色模式
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            // 清除深色模式
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        window.statusBarColor = Color.TRANSPARENT

    }

    private fun init() {
        // The launching intent is expected to carry a "fileName" extra, shown as the title, and a
        // "fileUrl" extra.
        fileName = intent.getStringExtra("fileName").toString()
        mPlayerUrl = intent.getStringExtra("fileUrl").toString()
        videoPlayer = findViewById(R.id.video_player)
        // 按文件后缀选择播放内核
        if (mPlayerUrl.endsWith(".wmv")) {
            PlayerFactory.setPlayManager(SystemPlayerManager::class.java)
        }
        else if (mPlayerUrl.endsWith(".mpg")) {
            PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        }
        else {
            PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
        }
        videoPlayer?.setUp(mPlayerUrl, false, fileName)
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        videoPlayer?.setThumbImageView(imageView)
        videoPlayer?.titleTextView?.visibility = View.VISIBLE

        videoPlayer?.getBackButton()?.setVisibility(View.VISIBLE)
        orientationUtils = OrientationUtils(this, videoPlayer)
        // The fullscreen button is handled by resolveByClick on the OrientationUtils created just
        // above.
        videoPlayer?.fullscreenButton?.setOnClickListener {
            orientationUtils?.resolveByClick()
        }
        videoPlayer?.setIsTouchWiget(true)
        // The player's back button calls onBackPressed, which closes the activity just as the
        // system back key would.
        videoPlayer?.backButton?.setOnClickListener {
            onBackPressed()
        }
        videoPlayer?.setAutoFullWithSize(true)
        videoPlayer?.setNeedOrientationUtils(false)
        videoPlayer?.startPlayLogic()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing here frees the decoder and stream when the activity closes, and stops the
        // orientation listener.
        videoPlayer?.release()
        orientationUtils?.releaseListener()
    }
    /**
     * Returns false, so initStatusBar uses LAYOUT_FULLSCREEN with LAYOUT_STABLE and no
     * light-status-bar flag.
     */
    private fun isStatusBarTextBlack(): Boolean {
        return false
    }
}
