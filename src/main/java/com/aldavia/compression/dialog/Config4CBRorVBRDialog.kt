/*
 * Shows a bottom panel whose seek bar picks how many times smaller the video should become, read
 * in tenths, so 40 means 4.0 times. initView fills the labels from the TaskInfo. It runs
 * updateCompressFileSize once for the starting value and again on every bar change. Each run
 * previews the size and bitrate, then reports the derived bitrate and the raw bar value through
 * the two callbacks. onStart then turns the window into a full-width panel at the bottom.
 */
package com.aldavia.compression.dialog

import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.SeekBar
import com.aldavia.compression.R
import com.aldavia.compression.databinding.DialogConfig4CbrBinding
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.util.FileUtils
import com.aldavia.compression.util.Logger
import java.io.File

class Config4CBRorVBRDialog(
    val progress: Int = 40,
    val videoInfo: TaskInfo?,
    val isCbr: Boolean = true,
    val bitrateChangeCall: (Int) -> Unit,
    val progressChangeCall: (Int) -> Unit,
    private val cancelAble: Boolean = true
) : BaseDialogFragment<DialogConfig4CbrBinding>(Gravity.BOTTOM) {


    /**
     * Decimal step used by getFileSize, so 1 KB here is 1000 bytes, not 1024.
     */
    val sizeUnit = 1000

    override fun initView() {

        mBinding.seekbarPosition.max = 100
        // The bar runs 10..100, so updateCompressFileSize never sees a divisor below 1 from user
        // input.
        mBinding.seekbarPosition.min = 10
        // Set before the listener is attached, so no change event fires here; the explicit update
        // below covers the starting value and fires both callbacks once when the dialog opens.
        mBinding.seekbarPosition.progress = progress
        mBinding.tvModeName.text = if (isCbr){
            "恒定码率（CBR）"
        } else {
            "可变码率（VBR）"
        }
        // videoInfo and its filePath must be non-null, or opening the dialog throws.
        val file = File(videoInfo?.filePath!!)
        mBinding.tvFileSize.text = getFileSize(file.length())
        updateCompressFileSize(progress)
        mBinding.seekbarPosition.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                Logger.d("onProgressChanged：","progress："+progress)
                updateCompressFileSize(progress)

            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

    }


    /**
     * 更新压缩后文件的大小
     */
    private fun updateCompressFileSize(progress: Int) {
        Logger.d("updateCompressFileSize", ("progress:" + progress.toDouble() / 10))
        // 获取原始文件的比特率 videoInfo.videoBitrate;
        var bitrate = videoInfo?.videoBitrate
        // 获取原始文件的时长 videoInfo.duration;
        val duration = videoInfo?.duration!!
        var size = duration * progress
        val fileSize = size/8

        // Labels and callbacks are updated only when the task's fileSize is above zero; otherwise
        // the call ends without changing anything.
        if (videoInfo?.fileSize!! > 0) {
            val compressRatio: Double = if (progress > 0) 10.0 / progress else 1.0
            // 原始文件的比特率
            var sourceBitrate = videoInfo?.videoBitrate
            //原始文件的大小
            var compressedSize = File(videoInfo?.filePath!!).length()
            // 视频大小压缩的比率
            val compressRate = progress / 10f
            // Truncated, so the size preview moves in whole multiples: progress 45 gives 4.5 but
            // divides the size by 4, e.g. 100,000,000 bytes shows as 25,000,000.
            var sizeDivisor = compressRate.toInt()
            if (sizeDivisor <= 0) {
                sizeDivisor = 1
            }
            // 压缩后的视频的大小
            compressedSize = videoInfo?.fileSize!! / sizeDivisor
            mBinding.tvCompressFileSize.text = FileUtils.getFileSize(compressedSize)

            // With no source bitrate the size label is still updated, but the bitrate labels keep
            // their old text and neither callback runs.
            if (sourceBitrate == null) {
                return
            }
            // Uses the unrounded multiple, unlike the size preview: 4,000,000 b/s at progress 45
            // gives 4000 / 4.5, shown as 888 kb/s.
            var targetKbps = (sourceBitrate / 1000) / (progress / 10.00)

            mBinding.tvBitrateValue.text = "%.2f".format(compressRate) + "倍(" + targetKbps.toInt() + "kb/s)"
            mBinding.bitrateSetting.text = "码率设置 (" + sourceBitrate / 1000 + "kb/s)"
            // Bitrate passed on is the original divided by the multiple, e.g. 4,000,000 / 4.0
            // = 1,000,000, the kb/s figure shown.
            var config_bitrate = (sourceBitrate * compressRatio).toInt()
            // 清晰度文件的大小改变的时候，更新码率
            bitrateChangeCall.invoke(config_bitrate)
            // The bitrate is reported before the bar value, on every change.
            progressChangeCall.invoke(progress)

        }
    }

    /**
     * Formats a byte count in decimal units with two decimals, and returns an empty string from
     * 10^12 bytes up. The MB and GB branches divide by 1000 in whole numbers first, e.g. 2,500,999
     * bytes shows as 2.50MB.
     */
    fun getFileSize(fileSize: Long): String {
        return if (fileSize < sizeUnit) {
            fileSize.toString() + "B"
        } else if (fileSize < sizeUnit * sizeUnit) {
            "%.2f".format(fileSize * 1.0 / sizeUnit) + "KB"
        } else if (fileSize < sizeUnit * sizeUnit * sizeUnit && fileSize >= sizeUnit * sizeUnit) {
            "%.2f".format(fileSize / sizeUnit * 1.0 / sizeUnit) + "MB"
        } else if (fileSize < sizeUnit.toLong() * sizeUnit * sizeUnit * sizeUnit && fileSize >= sizeUnit * sizeUnit * sizeUnit) {
            "%.2f".format(fileSize / sizeUnit * 1.0 / sizeUnit / sizeUnit) + "GB"
        } else {
            ""
        }
    }


    override fun onStart() {
        super.onStart()
        // dialog and its window must be non-null here, or this throws; the transparent background
        // leaves only the layout's own drawing visible.
        val window: Window = dialog!!.window!!
        //设置背景窗体 透明色
        window.setBackgroundDrawableResource(android.R.color.transparent)

        //调整屏幕边界的margin
        var windowParams = window.attributes
        windowParams.gravity = Gravity.BOTTOM

        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT // 设置宽度全屏
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT // 设置高度包裹内容

        window.attributes = windowParams

        window.setWindowAnimations(R.style.AnimPopupWindow)
    }

    override val layoutId: Int get() {
        return R.layout.dialog_config_4_cbr
    }

}
