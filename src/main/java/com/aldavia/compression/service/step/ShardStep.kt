/*
 * Cuts a task's source video into numbered segments with FFmpeg in stream-copy mode, writes the
 * concat list that MargeStep later merges, and hands the task to PushStreamStep. Segment length
 * comes from caculateShareTime, which weighs the duration, the load from caculateChannelNum and
 * the free channel count from BoxClient. An FFmpeg or file-writing failure marks the task failed.
 */
package com.aldavia.compression.service.step

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.SessionState
import com.aldavia.compression.db.ObjectBoxHelper
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.service.BaseStep
import com.aldavia.compression.service.Elevator
import com.aldavia.compression.service.Step
import com.aldavia.compression.util.BoxClient
import com.aldavia.compression.util.FileUtils
import com.aldavia.compression.util.Logger
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Random

class ShardStep(taskinfo: TaskInfo) : BaseStep(taskinfo), Step {

    // 一个原文件的数个处理文件
    class SliceConfig(
        var id: Int = 0, var source: String = "",
        var outPath: String = "", var flag: Boolean = false
        , var hash: String = "", var inLiveNum: Int = Random().nextInt(10000)
        , var outLiveNum: Int = Random().nextInt(10000)
    )


    override fun check(): Boolean {
        if (!sourceExists()) {
            taskFail()
            return false
        }
        /**
         * Re-reads the task from ObjectBox so the stored status is checked; a missing record
         * returns false, and statuses 6 and 8 are skipped, 8 being the value MargeStep sets after
         * merging.
         */
        val taskinfo = ObjectBoxHelper.getTaskInfo(this.taskinfo.id)?: return false
        if(taskinfo!=null && taskinfo.status != 6 && taskinfo.status != 8){
            return true
        }
        return false
    }


    override fun doWork(eva: Elevator) {

        val duration = taskinfo.duration
        val cacheFilePath = cacheFilePath
        createFold(cacheFilePath)
        createFold(hcCacheFilePath)

        var free = BoxClient.freeChannels()
        // Zero or negative free channels count as one, which keeps the divisions in
        // caculateShareTime from dividing by zero.
        free = if (free > 0) free else 1
        // 每份切片的时长
        val shardTime = caculateShareTime(duration, taskinfo.videoWidth, taskinfo.videoHeight, free)

        Logger.d("ShardStep ", "duration:" + duration + ",shardTime:" + shardTime)

         var file = File(taskinfo.filePath)

        var cmd = ""
 // wmv and mkv are cut without timestamp regeneration or the faststart option; with stream copy,
 // FFmpeg cuts only at keyframes, so segment lengths are approximate.
 if(file.extension=="wmv"||file.extension == "mkv"){
        cmd =  "-i " + "\"${taskinfo.filePath}\"" + " -c copy -map 0 -f segment -segment_time "+ shardTime +" " + cacheFilePath+"/%03d."+file.extension


    }else{
    cmd =  "-fflags +genpts" + " -y" + " -i \"${taskinfo.filePath}\"" +
     " -c copy" + " -f segment -segment_time " + shardTime + " -segment_format_options movflags=+faststart " +
           cacheFilePath+"/%03d."+file.extension
 }

        Logger.d("ShardStep", "开始执行切片  FFmpeg cmd: $cmd")
        val session = FFmpegKit.execute(cmd)
        val state = session.state
        val returnCode = session.returnCode
        Logger.d("ShardStep ", "完成执行切片 state: "+"$state"+",returnCode:"+returnCode)
        if(state == SessionState.COMPLETED && returnCode?.isValueSuccess == true){
            var saveResult ={
                saveToInputFile()
            }
            var saveConfigResult = {
                saveConfigFile()
            }
            // The || short-circuits, so the config file is not written when writing the list file
            // fails.
            if (!saveResult() || !saveConfigResult()) {
                taskFail()
                return
            }

            eva.setState(PushStreamStep(taskinfo))
            eva.doWork()
        }else{
            taskFail()
        }


    }


    fun saveToInputFile(): Boolean {

        var list = FileUtils.queryFileName(cacheFilePath)
        // 按文件序号排序
        if(!list.isNullOrEmpty())
        // Names are zero-padded three-digit numbers, so a plain string sort matches segment order
        // up to 999.
        list.sort()

        var file = File(hcCacheFilePath, inputFileName)

        val result =
            runCatching {
                BufferedWriter(FileWriter(file.path)).use {
                    for ((index,value) in list.withIndex()) {
                        // Any .txt or .json file in the slice folder aborts the whole list;
                        // runCatching turns the exception into a false result.
                        if (value.endsWith(".txt") || value.endsWith(".json")) {
                            throw IOException()
                        }
                        var source = File(cacheFilePath, value)
                        // Each entry uses the segment's stem with .mp4, so the merge expects
                        // processed files with those names next to the list, because concat
                        // resolves relative names against the list's folder.
                        var outName = source.nameWithoutExtension + ".mp4"
                        it.write("file '$outName'")

                        it.newLine()
                    }
                }
            }

        return result.isSuccess

    }

    companion object {
        fun caculateChannelNum(v_width: Int, v_height: Int): Int {
            // For example, 3840×2160 gives 8294400 / 2073600 = 4.0, so 4; 1280×720 gives 0.44,
            // rounded up to 1; zero dimensions give 0.
            var channels = v_width * v_height / 2073600.0
            channels = Math.max(0.0, channels)
            channels = Math.ceil(channels)

            return channels.toInt()
        }
    }

    // 根据时长、分辨率和空闲通道数计算每个切片的时长
    fun caculateShareTime(duration: Int, v_width: Int, v_height: Int, free: Int): Long {

        // Up to 60 s the video stays a single segment of duration + 1 seconds, and above 120 s a
        // channelNum of 4 or more also keeps it whole; from 61 to 120 s it splits by free, e.g.
        // 100 s with free 3 gives 99/3 + 1 = 34 s.
        var channelNum = caculateChannelNum(v_width, v_height)
        var shardTime = duration + 1
        if (duration > 60) {
            if (duration in 61..120) {
                val remainder = duration % free
                shardTime = (if (remainder == 0) duration / free else (duration - remainder) / free) + 1
            } else if (channelNum >= 4) {
                // > 120，高分辨率
                shardTime = duration + 1
            } else {
                // > 120
                val sharedNum = (free / channelNum.coerceAtLeast(1)).coerceAtLeast(1)
                // free is divided by channelNum (taken as at least 1), e.g. channelNum 1, free 4
                // and 300 s give 300/4 + 1 = 76 s per segment.
                val remainder = duration % sharedNum
                shardTime = if (remainder != 0)
                    (duration - remainder) / sharedNum + 1
                else duration / sharedNum + 1
            }
        }
        Logger.d(
            "ShardStep ", "${taskinfo.fileName} - " + "宽*高:($v_width*$v_height)= ${v_width * v_height}" +
                    " 基数-2073600 通道负载-$channelNum 可用负载-$free duration:$duration,shardTime:$shardTime"
        )


        return shardTime.toLong()
    }

}
