/*
 * Encodes each slice of a task with FFmpeg in parallel, then hands the task to the merge step.
 * doWork reads the slice configs, builds one command per slice with getFfmpegCmd, and submits a
 * CmdRun for each to a four-thread pool. It then blocks until the pool terminates or three hours
 * pass, and moves the elevator to MargeStep. Each CmdRun reports completion, failure, logs and
 * statistics by calling handleMessage directly, not through a Looper. Results flip the slice's
 * flag and rewrite the config file, and statistics update the shared frame map and app progress
 * under a lock.
 */
package com.aldavia.compression.service.step

import android.os.Handler
import android.os.Message
import androidx.collection.ArrayMap
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.Log
import com.arthenica.ffmpegkit.SessionState
import com.arthenica.ffmpegkit.Statistics
import com.aldavia.compression.App
import com.aldavia.compression.db.ObjectBoxHelper
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.service.BaseStep
import com.aldavia.compression.service.Elevator
import com.aldavia.compression.service.Step
import com.aldavia.compression.service.step.ShardStep.SliceConfig
import com.aldavia.compression.util.Logger
import com.aldavia.compression.util.TaskHelper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.min

class Translate(taskinfo: TaskInfo) : BaseStep(taskinfo), Handler.Callback, Step {
    val LOG_TAG: String = Translate::class.java.simpleName

    /**
     * Holds at most four slices running at once. cmdSuccess and cmdFail shut it down, which is
     * what lets awaitTermination in doWork return.
     */
    val threadPool: ExecutorService = Executors.newFixedThreadPool(4)
    /**
     * Maps slice id to the latest frame number that slice has reached. The values are summed for
     * overall progress.
     */
    val framesMap = ArrayMap<Int, Int>()

    var time = Long.MAX_VALUE
    var listConfig :List<SliceConfig> = emptyList()
    var progress = 0f

    /**
     * Rewrites the config file only when the flag actually changes, so repeated failure messages
     * for one slice write once.
     */
    fun sliceFail(id: Int){
        listConfig.find { it.id == id }?.let {
            if (it.flag){
                it.flag = false
                updateConfigFile(listConfig)
            }
        }
    }
    fun sliceSuccess(id: Int){
        listConfig.find { it.id == id }?.let {
            if (!it.flag){
                it.flag = true
                updateConfigFile(listConfig)
            }
        }
    }

    /**
     * arg1 carries the slice id. what is 0 for success, 1 for failure with the session output in
     * obj, 2 for statistics and 3 for a log line. Always reports the message as handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        val sliceId = msg.arg1
        when (msg.what) {
            0 -> {
                cmdSuccess()
                sliceSuccess(sliceId)
            }

            1 -> {
                cmdFail(msg.obj as? String ?: "")
                sliceFail(sliceId)
            }

            2 -> {
                (msg.obj as? Statistics)?.let {  cmdProgress(sliceId,it) }
            }

            3 -> {
                (msg.obj as? Log)?.let { cmdLog(it) }
            }
        }
        return true
    }

    fun cmdLog(log: Log) {
    }

    /**
     * shutdown rejects new submissions, but tasks already submitted still run to the end.
     */
    fun cmdFail(err: String) {
        threadPool.shutdown()

    }

    fun cmdSuccess() {
        threadPool.shutdown()
    }


    /**
     * Locked because statistics from several concurrent sessions arrive here. Example: slices at
     * 300 and 450 frames with videoFrames 1500 give 750 / 1500 * 100 = 50. A videoFrames of 0
     * divides to infinity, which min caps at 100.
     */
    fun cmdProgress(id: Int,statistics: Statistics) {
        synchronized(this) {
            val videoFrames = taskinfo.videoFrames
            framesMap[id] = statistics.videoFrameNumber
            progress = min(100f, framesMap.values.sum().toFloat() / videoFrames.toFloat() * 100)

            // Converts duration to ms, subtracts elapsed ms and divides by speed in ms per second
            // to get seconds. Example: duration 120, time 60000, speed 2 gives (120000 - 60000) /
            // 2000 = 30.
            val leftTime = if (statistics.time > 0 && statistics.speed > 0) {
                ((taskinfo.duration * 1000 - statistics.time) / (statistics.speed * 1000)).toLong()
            } else {
                0L
            }
            App.get().setCompressProcess(progress)
            if (leftTime > 0) {
                App.get().setCompressProcessTime(leftTime.toInt())
            }
            Logger.d(LOG_TAG, "static:${statistics} --剩余时间：$leftTime -- compressProcess:${App.get().getCompressProcess()},videoFrameNumber:${framesMap.values.sum()}${App.get().getCompressProcess()}")
        }
    }

    /**
     * Returns null for a slice with no source, which doWork treats as task failure.
     */
    fun getFfmpegCmd(config: SliceConfig): String? {
        if (config.source.isEmpty()){
            return null
        }
        // 源码率的除数，为 0 时按 maxQp 计算码率
        var divisor = 0
        // Config model 0 picks the divisor from the simple model: 0 gives 6, 2 gives 2 and others
        // give 4. Model 2 leaves it 0 and falls to the maxQp branch. Example: 6144000 with divisor
        // 6 gives 6000 / 6 = 1000k.
        when (taskinfo.videoConfigModel) {
            0 -> {
                when (taskinfo.videoSimpleModel) {
                    0 -> {
                        divisor = 6
                    }
                    2 -> {
                        divisor = 2
                    }
                    else -> {
                        divisor = 4
                    }
                }
            }
            2 -> {
            }
            else -> {
                divisor = 4
            }
        }
        // Encodes to HEVC with CRF 23 and a target bitrate, and re-encodes audio to AAC. The
        // bitrate falls back to 1000k when the source bitrate is unknown.
        return if(divisor > 0){
            val bitrate = if (taskinfo.videoBitrate > 0){
                // The source bitrate is divided by 1024 and then by the divisor. For
                // example, 4096000 with 4 gives 1000k.
                taskinfo.videoBitrate/1024/divisor
            }else{
                1000
            }
            "-y -i \"${config.source}\" -strict -2 -vcodec hevc -crf 23 -b:v ${bitrate}k -c:a aac \"${config.outPath}\""
        }else{
            // 此处生成的命令未被使用，返回的是下面的命令
            if (taskinfo.maxQp > 7){
                //crf 0-51, 0表示无损, 51表示最差, 默认23
                val crf = 23 + (taskinfo.maxQp / 3.5).toInt()
                "-y -i \"${config.source}\" -c:v ${ if(taskinfo.videoCodecType == "h264") "libx264" else "libx265"} -crf $crf  -c:a copy  -preset veryslow  \"${config.outPath}\""
            }else{
                "-y -i \"${config.source}\" -c:v copy -crf 23  -c:a copy  -preset veryslow  \"${config.outPath}\""
            }

            // This expression is the branch's result. Example: bitrate 8000000 with maxQp 4 gives
            // 8000000 / 4 / 1000 = 2000k. A maxQp of 1 copies the video stream instead.
            if (taskinfo.maxQp != 1) {
                val maxBps = (taskinfo.videoBitrate * (1.0 / (taskinfo.maxQp))/1000).toInt()
                "-y -i \"${config.source}\" -c:v ${if (taskinfo.videoCodecType == "h264") "libx264" else "libx265"} -b:v ${maxBps}k -c:a copy  -preset fast  \"${config.outPath}\""
            }else{
                "-y -i \"${config.source}\" -c:v copy -crf 23  -c:a copy  -preset fast  \"${config.outPath}\""
            }
        }
    }
    /**
     * Stops at the first slice without a command, though slices already submitted keep running.
     * After waiting, it always moves on to MargeStep, whatever the slice outcomes.
     */
    override fun doWork(eva: Elevator) {
        listConfig = getConfig()
        listConfig.forEach {
            val cmd = getFfmpegCmd(it)
            if (cmd.isNullOrEmpty()){
                taskFail()
                return
            }
            threadPool.submit(CmdRun(it.source,it.id,cmd,this))
        }
        threadPool.awaitTermination(3,TimeUnit.HOURS)
        eva.setState(MargeStep(taskinfo))
        eva.doWork()
    }

    /**
     * A missing source or an empty config fails the task. A vanished task or a status of 6 or 8
     * only returns false.
     */
    override fun check(): Boolean {
        if (!sourceExists()) {
            taskFail()
            return false
        }

        // 配置为空时任务失败
        val listConfig = getConfig()
        if (listConfig.isNullOrEmpty()){
            taskFail()
            return false
        }

        // 任务已不存在或状态为 6、8 时不再执行
        val newTask = ObjectBoxHelper.getTaskInfo(taskinfo.id)
        if (newTask == null
            || newTask.status == 6
            || newTask.status == 8
        ) {
            return false
        }
        return true
    }
    /**
     * Wraps one slice's FFmpeg run and turns each session callback into a Message for the given
     * callback.
     */
    class CmdRun(val filePath: String,val id : Int,val ffmpegCmd : String,val handler : Handler.Callback?):Runnable{
        val LOG_TAG: String = CmdRun::class.java.simpleName
        override fun run() {
            Logger.d(LOG_TAG, "start translate -$filePath")
            Logger.d(LOG_TAG, "FFmpeg cmd: $ffmpegCmd")
            FFmpegKit.execute("")
            // executeAsync returns at once, and the three lambdas handle completion, log lines and
            // statistics.
            val ffmpegSession = FFmpegKit.executeAsync(
                ffmpegCmd
                , { session ->
                    val state = session.state
                    val returnCode = session.returnCode
                    Logger.d(LOG_TAG, "$filePath,state:$state,returnCode:$returnCode")
                    // Only a completed session with a success return code counts as success.
                    // Anything else is sent as a failure.
                    if (state == SessionState.COMPLETED && returnCode.isValueSuccess) {
                        handler?.let {
                            val msg = Message.obtain()
                            msg.what = 0
                            msg.arg1 = id
                            msg.data.putString("file", filePath)
                            handler.handleMessage(msg)
                        }
                    } else {
                        handler?.let {
                            val msg = Message.obtain()
                            msg.what = 1
                            msg.arg1 = id
                            msg.data.putString("file", filePath)
                            msg.obj = session.output
                            handler.handleMessage(msg)
                        }
                    }
                }
                , { log ->
                    handler?.let {
                        val msg = Message.obtain()
                        msg.what = 3
                        msg.arg1 = id
                        msg.data.putString("file", filePath)
                        msg.obj = log
                        handler.handleMessage(msg)
                    }
                }
                , { statistics ->
                    handler?.let {
                        val msg = Message.obtain()
                        msg.what = 2
                        msg.arg1 = id
                        msg.data.putString("file", filePath)
                        msg.obj = statistics
                        handler.handleMessage(msg)
                    }
                })

            // Registers the session with TaskHelper, and future.get then blocks this pool thread
            // until the session ends, keeping its slot occupied.
            TaskHelper.newInstance(App.get().applicationContext).addFFmpegSession(ffmpegSession)
            ffmpegSession.future.get()
        }
    }

}
