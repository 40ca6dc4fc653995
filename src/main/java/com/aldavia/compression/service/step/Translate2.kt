/*
 * Compresses one task's video with FFmpeg, then moves the elevator on to the clear step. doWork
 * builds a command from the task's settings and submits a CmdRun to a single-thread executor, then
 * waits for that executor to terminate. CmdRun turns the FFmpegKit callbacks into Messages with
 * codes 0 for success, 1 for failure, 2 for statistics and 3 for log, and hands them straight to
 * handleMessage. Success and failure both shut the executor down, which lets doWork continue;
 * success also stores status 8 and progress 100. Statistics update the app-wide progress and
 * remaining time.
 */
package com.aldavia.compression.service.step

import android.os.Handler
import android.os.Message
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.Log
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.SessionState
import com.arthenica.ffmpegkit.Statistics
import com.aldavia.compression.App
import com.aldavia.compression.db.ObjectBoxHelper
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.service.BaseStep
import com.aldavia.compression.service.Elevator
import com.aldavia.compression.service.Step
import com.aldavia.compression.util.Logger
import com.aldavia.compression.util.TaskHelper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.min

class Translate2 : BaseStep, Handler.Callback, Step {
    val LOG_TAG = "Translate2"

    constructor(taskinfo: TaskInfo) : super(taskinfo)

    var time: Long = Long.MAX_VALUE
    /**
     * Percentage in the range 0 to 100, kept between statistics callbacks.
     */
    var progress: Float = 0F

    /**
     * Starts one FFmpeg session and keeps its executor thread busy until that session's task ends.
     * Every message it sends carries the source path under "file" in its data.
     */
    class CmdRun(
        val filePath: String,
        val ffmpegCmd: String,
        val handler: Handler.Callback?
    ) : Runnable {
        val LOG_TAG = CmdRun::class.java.simpleName
        override fun run() {
            Logger.d(LOG_TAG, "FFmpeg cmd: $ffmpegCmd")

            // Callbacks run on FFmpegKit's threads and call handleMessage directly rather than
            // posting to a Looper, so the step's methods run off the executor thread.
            val session = FFmpegKit.executeAsync(ffmpegCmd,
                { session: FFmpegSession ->
                    val state: SessionState = session.state
                    val returnCode: ReturnCode? = session.returnCode

                    Logger.d(LOG_TAG, "$filePath,state:$state,returnCode:$returnCode")
                    // Success needs both a COMPLETED state and a success return code. Any other
                    // outcome, a FAILED session without a return code too, reports code 1 with the
                    // session output.
                    if (state == SessionState.COMPLETED && returnCode?.isValueSuccess == true) {
                        handler?.let {
                            val msg = Message.obtain()
                            msg.what = 0
                            msg.data.putString("file", filePath)
                            handler.handleMessage(msg)
                        }
                    } else {
                        handler?.let {
                            val msg = Message.obtain()
                            msg.what = 1
                            msg.data.putString("file", filePath)
                            msg.obj = session.output
                            handler.handleMessage(msg)
                        }
                    }
                }, { log: Log? ->
                    handler?.let {
                        val msg = Message.obtain()
                        msg.what = 3
                        msg.data.putString("file", filePath)
                        msg.obj = log
                        handler.handleMessage(msg)
                    }
                },
                { statistics: Statistics ->
                    handler?.let {
                        val msg = Message.obtain()
                        msg.what = 2
                        msg.data.putString("file", filePath)
                        msg.obj = statistics
                        handler.handleMessage(msg)
                    }
                })
            TaskHelper.newInstance(App.get().getApplicationContext()).addFFmpegSession(session)
            // Blocking here keeps the executor from terminating while the session is still
            // running.
            session.future.get();
        }

    }

    var listConfig = listOf<ShardStep.SliceConfig>()
    override fun doWork(eva: Elevator) {
        val cmd = getFfmpegCmd(taskinfo)
        // A null or empty command only comes from an empty source path; the task fails without
        // using the executor.
        if (cmd.isNullOrEmpty()) {
            taskFail()
            return
        }

        threadPool.submit(CmdRun(taskinfo.filePath, cmd, this));
        // Returns once the executor has been shut down by cmdSuccess or cmdFail and CmdRun has
        // returned, or after three hours. The result is not checked, so the clear step follows in
        // every case.
        threadPool.awaitTermination(3, TimeUnit.HOURS)

        eva.setState(ClearStep(taskinfo))
        eva.doWork()
    }

    /**
     * Once shut down, this executor rejects further submissions, so each instance runs its command
     * once.
     */
    val threadPool: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Picks one of three command shapes. If the divisor is above zero, it uses a bitrate derived
     * from the divisor. If the divisor is 0 and maxQp is not 1, it uses the source bitrate divided
     * by maxQp. If maxQp is 1, it uses constant quality with crf 23. For the second shape, maxQp 2
     * and videoBitrate 4000000 give 4000000 × 0.5 / 1000 = 2000k.
     */
    fun getFfmpegCmd(task: TaskInfo): String? {
        if (task.filePath.isEmpty()) return null
        // Divisor applied to the source bitrate; 0 selects the codec-specific command
        var divisor: Int = when (taskinfo.videoConfigModel) {
            0 -> {
                when (taskinfo.videoSimpleModel) {
                    0 -> {
                        6
                    }
                    1 -> {
                        4
                    }
                    2 -> {
                        2
                    }
                    else -> {
                        4
                    }
                }
            }
            1 -> {
                4
            }
            2 -> {
                0
            }
            else -> {
                4
            }
        }

        // Default of 1000k, kept when the source bitrate is unknown (0 or less).
        var expectVideoRate = 1000

        return if (divisor > 0) {
            if (taskinfo.videoBitrate > 0) {
                // Integer division truncates. For example, bitrate 6144000 with divisor 6 gives
                // 6144000 / 1024 / 6 = 1000k, while a bitrate below 1024 × divisor gives 0k.
                expectVideoRate = (taskinfo.videoBitrate / 1024 / divisor)
            }
            "-y " +
                    "-i \"${task.filePath}\" " +
                    "-strict -2 -vcodec hevc -crf 23 " +
                    "-b:v ${expectVideoRate}k " +
                    "-c:a aac " +
                    "\"${task.hcFilePath}\""
        } else if (taskinfo.maxQp != 1) {
            //目标码率 =（1/压缩效率） × 原始视频码率
            expectVideoRate = (taskinfo.videoBitrate * (1.0 / taskinfo.maxQp) / 1000).toInt()
            "-y " +
                    "-i \"${task.filePath}\" " +
                    "-c:v ${if (taskinfo.videoCodecType == "h264") "libx264" else "libx265"} " +
                    "-b:v ${expectVideoRate}k " +
                    "-c:a ${if (taskinfo.codecType == "aac") "copy" else "aac"} " +
                    "-preset fast  " +
                    "\"${task.hcFilePath}\""
        } else {
            "-y " +
                    "-i \"${task.filePath}\" " +
                    "-c:v ${if (taskinfo.videoCodecType == "h264") "libx264" else "libx265"} " +
                    "-crf 23  " +
                    "-c:a ${if (taskinfo.codecType == "aac") "copy" else "aac"} " +
                    " " +
                    "-preset fast  " +
                    "\"${task.hcFilePath}\""
        }
    }

    fun cmdSuccess() {
        threadPool.shutdown()

        // Status 8 is one of the values check() treats as not runnable, so a finished task is not
        // started again.
        taskinfo.status = 8
        taskinfo.compressProcess = 100F
        ObjectBoxHelper.updateStatusData(taskinfo, TaskInfo::class.java)
    }

    /**
     * Only stops the executor so doWork can go on; the task's stored status is left unchanged.
     */
    fun cmdFail(err: String) {
        threadPool.shutdown()
    }

    fun cmdLog(log: Log) {

    }

    fun cmdProgress(statistics: Statistics) {
        val frames = taskinfo.videoFrames.toFloat()

        val currentFrames = statistics.videoFrameNumber.toFloat()

        // Frames done as a share of the total, capped at 100. For example, 300 of 1200 frames
        // gives 25. Without a known total the progress stays where it was.
        if (frames > 0) progress = min(100f, (currentFrames / frames) * 100)

        // Assumes statistics.time is in milliseconds and taskinfo.duration in seconds. For
        // example, duration 120, time 60000 and speed 2 give (120000 − 60000) / 2000 = 30 seconds.
        var remainTime: Long = 0 //s

        if (statistics.time > 0 && statistics.speed > 0)
            remainTime =
                ((taskinfo.duration * 1000 - statistics.time) / (statistics.speed * 1000)).toLong()

        App.get().compressProcess = progress
        if (remainTime > 0)
            // The remaining time shown is never more than the whole duration.
            App.get().compressProcessTime = min(remainTime.toInt(), taskinfo.duration)

        Logger.d(
            LOG_TAG,
            "static:$statistics --剩余时间：$remainTime -- compressProcess:${App.get().compressProcess},videoFrameNumber:${statistics.videoFrameNumber}"
        )
    }

    /**
     * Codes other than 0 to 3 are ignored, and the method always reports the message as handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        val code = msg.what

        when (code) {
            0 -> {
                cmdSuccess()
            }
            1 -> {
                // obj holds the session output; when it is absent or not a String, an empty
                // message is passed.
                cmdFail(msg.obj as? String ?: "")
            }
            2 -> {
                val statistics = msg.obj

                if (statistics is Statistics)
                    cmdProgress(statistics)

            }
            3 -> {
                val log = msg.obj

                if (log is Log)
                    cmdLog(log)
            }
        }
        return true
    }


    override fun check(): Boolean {
        var check = sourceExists()//源文件不存在
        if (!check) {
            taskFail()
            return false
        }

        val newInfo = ObjectBoxHelper.getTaskInfo(taskinfo.id)
        // Reads the stored record rather than the in-memory copy, so a status written to the
        // database is seen. A missing record, status 6 or status 8 all stop the step.
        return newInfo != null &&
                newInfo.status != 6 && newInfo.status != 8
    }
}
