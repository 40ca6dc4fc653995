/*
 * Shows one finished compression task, decoded with fastjson from the "info" extra, with the
 * source and compressed file side by side. onCreate fills names, sizes and the ratio through
 * showInfo, loads both thumbnails with Glide and probes both bitrates off the main thread. It then
 * starts the player on the compressed file. Each play button rebuilds the same player with its
 * file. A rename moves the compressed file, saves the task through ObjectBoxHelper and redraws
 * showInfo.
 */
package com.aldavia.compression.ui

import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.arthenica.ffmpegkit.FFprobeKit
import com.aldavia.compression.databinding.ActivityVideoMediaPlayerBinding
import com.aldavia.compression.db.ObjectBoxHelper
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.dialog.CustomEditTextBottomPopup
import com.aldavia.compression.dialog.VideoDetailsDialog
import com.aldavia.compression.util.FileUtils
import com.aldavia.compression.util.ToastUtil
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Review of a finished task, opened from the compress list with the task as fastjson in "info":
 * source and compressed names, sizes, bitrates and ratio, playback of the compressed file or the
 * source, details and rename. No other action.
 */
class MediaPlayerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVideoMediaPlayerBinding
    private lateinit var info: TaskInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoMediaPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        info = JSON.parseObject(intent.getStringExtra("info"), TaskInfo::class.java)
        showInfo()
        Glide.with(this).load(info.filePath).into(binding.ivVideoImage)
        Glide.with(this).load(info.hcFilePath).into(binding.ivVideoHcImage)
        lifecycleScope.launch {
            // Both FFprobe calls run on the IO dispatcher, and the labels are set back on the main
            // thread. The source bitrate falls back to the stored videoBitrate when probing gives
            // 0. Integer division shows 2500000 bit/s as 2500kb/s.
            val (source, output) = withContext(Dispatchers.IO) { bitrate(info.filePath) to bitrate(info.hcFilePath) }
            binding.fileBitrate.text = "${(if (source > 0) source else info.videoBitrate) / 1000}kb/s"
            binding.fileHcBitrate.text = "${output / 1000}kb/s"
        }

        // The activity has its own back arrow, so the player's back button is hidden.
        binding.standardGSYVideoPlayer.backButton?.visibility = View.GONE
        play(info.hcFilePath, info.hcFileName)

        binding.startVideo.setOnClickListener { play(info.filePath, info.fileName) }
        binding.startHcVideo.setOnClickListener { play(info.hcFilePath, info.hcFileName) }
        binding.ivCommonBack.setOnClickListener { finish() }
        binding.llDetails.setOnClickListener { VideoDetailsDialog(info, this, true).show() }
        binding.llResetName.setOnClickListener { rename() }
    }

    private fun showInfo() {
        // The source size prefers the stored value and the compressed size prefers the file on
        // disk; a missing file has length 0. For example, 100 MB over 25 MB shows a ratio of 4.00,
        // and an hcSize of 0 shows -- instead of dividing by zero.
        val size = if (info.fileSize > 0) info.fileSize else File(info.filePath).length()
        val hcSize = File(info.hcFilePath).length().takeIf { it > 0 } ?: info.hcFileSize
        binding.tvFileName.text = "${info.hcFileName}\n源视频: ${info.fileName}"
        binding.fileSize.text = FileUtils.getFileSize(size)
        binding.fileHcSize.text = FileUtils.getFileSize(hcSize)
        binding.tvMultiple.text = if (hcSize > 0) "压缩倍数 %.2f倍".format(size.toDouble() / hcSize) else "--"
    }

    private fun play(url: String, title: String) {
        // Each call rebuilds the one player view with a new URL and title and then starts it, so
        // switching files replaces the current playback.
        GSYVideoOptionBuilder()
            .setUrl(url)
            .setVideoTitle(title)
            .setCacheWithPlay(true)
            .setIsTouchWiget(true)
            .build(binding.standardGSYVideoPlayer)
        binding.standardGSYVideoPlayer.startPlayLogic()
    }

    /** Overall bit/s of a file from FFprobe, 0 when it cannot be read. */
    private fun bitrate(path: String): Int =
        FFprobeKit.getMediaInformation(path).mediaInformation?.formatProperties?.optInt("bit_rate") ?: 0

    // As NewCompressFragment.showEditDialog / renamedFile: the popup refuses an empty name.
    private fun rename() {
        val popup = CustomEditTextBottomPopup(this, info)
        popup.onItemClickListener = CustomEditTextBottomPopup.OnItemClickListener { name ->
            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path + "/xtxk/compress"
            val newFile = File("$path/$name")
            // Only the compressed file moves, into the fixed Downloads/xtxk/compress folder. If
            // renameTo returns false, neither the task nor the screen changes and no message is
            // shown.
            if (File(info.hcFilePath).renameTo(newFile)) {
                info.hcFileName = name
                info.hcFilePath = newFile.path
                ObjectBoxHelper.updateFileNameData(info, TaskInfo::class.java)
                ToastUtil.show("修改成功")
                showInfo()
            }
        }
        XPopup.Builder(this).asCustom(popup).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player with the activity so playback does not outlive it.
        binding.standardGSYVideoPlayer.release()
    }
}
