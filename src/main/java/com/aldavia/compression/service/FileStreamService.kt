/*
 * Runs one video compression as a WorkManager worker. The task record arrives as JSON input, an
 * FFmpeg command is built from its config model, bitrate and QP fields, and the session runs
 * asynchronously while the worker thread blocks on its future. The completion callback writes
 * status 8 on success or 6 on failure to the matching shard entry and the TaskHelper current task;
 * on success it also persists the stored record. The statistics callback estimates remaining time
 * from the change between consecutive samples, kept in three fields, and publishes percent
 * progress through App.
 */
package com.aldavia.compression.service

import android.content.Context
import androidx.work.WorkerParameters
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.SessionState
import com.google.gson.Gson
import com.aldavia.compression.App
import com.aldavia.compression.R
import com.aldavia.compression.db.ObjectBoxHelper
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.util.Logger
import com.aldavia.compression.util.TaskHelper
import java.util.concurrent.ConcurrentHashMap

/**
 * 单个文件服务
 */
class FileStreamService(context: Context, workerParams: WorkerParameters) :
    RunningTaskService(context, workerParams) {

    private val LOG_TAG = "FileStreamService"

    /**
     * Baseline from the previous statistics sample: frame count, wall-clock millis and media time.
     * Zero means no sample yet, so the first callback only seeds them and estimates start with the
     * second sample.
     */
    private var frameNumber = 0
    private var frameNumberTime = 0L
    private var processTime: Double = 0.0

    /**
     * Reads the task under the "taskInfo" input key, then blocks in handlerCompressExecute until
     * FFmpeg ends; the result is success whatever the session's outcome, which is recorded in task
     * statuses.
     */
    override suspend fun doRunningWork(): Result {
        val jsonStr = inputData.getString("taskInfo")
        val gson = Gson()
        val taskInfo = gson.fromJson<TaskInfo>(jsonStr, TaskInfo::class.java)

        handlerCompressExecute(taskInfo)

        return Result.success()

    }

    private fun handlerCompressExecute(taskInfo: TaskInfo) {
        // An empty source path skips FFmpeg entirely, and the worker still reports success.
        if (taskInfo.filePath.length == 0) {
            return
        }

        var bitRate: Int
        val crf: Int
        var cmd: String
        // bitRate here is a divisor: config 0 picks 6, 4 or 2 from the simple model, other configs
        // use 4, and config 2 uses 0 to select the QP-based branch below.
        when (taskInfo.videoConfigModel) {
            0 -> when (taskInfo.videoSimpleModel) {
                0 -> bitRate = 6
                1 -> bitRate = 4
                2 -> bitRate = 2
                else -> bitRate = 4
            }
            1 -> bitRate = 4
            2 -> bitRate = 0
            else -> bitRate = 4
        }
        //h265
        if (bitRate > 0) {
            var realBitRate: Int = 1000
            if (taskInfo.videoBitrate > 0) {
                // The source bitrate is turned into a kbit target, e.g. 8,192,000 / 1024 / 4 =
                // 2000k with integer truncation; with no known source bitrate, 1000k is used.
                realBitRate = taskInfo.videoBitrate / 1024 / bitRate
            }
            cmd = "-y -i \"" + taskInfo.filePath + "\" -strict -2 -vcodec hevc -crf 23 -b:v " +
                    "" + realBitRate + "k -c:a aac \"" + taskInfo.hcFilePath + "\""
        } else {
            if (taskInfo.maxQp > 7) {
                crf = 23 + (taskInfo.maxQp / 3.5).toInt()
                cmd = "-y -i \"" + taskInfo.filePath + "\" -c:v " +
                        (if (taskInfo.videoCodecType == "h264") "libx264" else "libx265") + " -crf " + crf + " " +
                        " -c:a copy " +
                        " -threads 3 -preset veryfast " +
                        " \"" + taskInfo.hcFilePath + "\""
            } else {
                cmd = "-y -i \"" + taskInfo.filePath + "\" -c:v copy -crf 23 " +
                        " -c:a copy " +
                        " -preset veryfast " +
                        " \"" + taskInfo.hcFilePath + "\""
            }
            // maxQp 1 stream-copies both video and audio, so nothing is re-encoded.
            if (taskInfo.maxQp == 1) {
                cmd =
                    "-y -i \"" + taskInfo.filePath + "\" -c:v copy -crf 23 " +
                            " -c:a copy " +
                            " -preset fast " +
                            " \"" + taskInfo.hcFilePath + "\""
            } else {
                // Otherwise the target is the source bitrate divided by maxQp, in kbit, e.g.
                // 6,000,000 / 2 / 1000 = 3000k; video is re-encoded with libx264 for "h264" and
                // libx265 for anything else, while audio is copied.
                bitRate = (taskInfo.videoBitrate.toDouble() * taskInfo.maxQp.toDouble().let {
                    1.0 / it
                } / 1000).toInt()
                cmd =
                    "-y -i \"" + taskInfo.filePath + "\" -c:v " +
                            (if (taskInfo.videoCodecType == "h264") "libx264" else "libx265") + " " +
                            "-b:v " + bitRate + "k -c:a copy " +
                            " -preset fast " +
                            " \"" + taskInfo.hcFilePath + "\""
            }
        }
        Logger.d(LOG_TAG, "ffmpeg cmd: $cmd")

        // FFmpegKit runs the command on its own threads; the three lambdas are the completion, log
        // and statistics callbacks, so every field they touch is reached from threads other than
        // the worker's.
        val ffmpegSession = FFmpegKit.executeAsync(cmd,
            { session ->
                val state = session.state
                val returnCode = session.returnCode
                Logger.d(LOG_TAG, taskInfo.fileName + ",state:" + state + ",returnCode:" + returnCode)
                // Success needs both the COMPLETED state and a success return code; any other
                // ending falls to the else branch, which marks only the current task with status
                // 6.
                if (state === SessionState.COMPLETED && returnCode.isValueSuccess) {

                    val taskHelper: TaskHelper =
                        TaskHelper
                            .newInstance(getApplicationContext())

                    // Shard entries are grouped per task uuid and keyed by file name; if either
                    // lookup misses, nothing is updated on success.
                    val fileInfoConcurrentHashMap: ConcurrentHashMap<String, TaskInfo>? =
                        taskHelper.shardingTask.get(taskInfo.uuid)

                    if (null != fileInfoConcurrentHashMap) {
                        val fileInfo: TaskInfo?
                        fileInfo = fileInfoConcurrentHashMap.get(taskInfo.fileName)
                        fileInfo?.run {
                            if (state === SessionState.COMPLETED && returnCode.isValueSuccess) {
                                status = 8
                                if (TaskHelper.newInstance(getApplicationContext())
                                        .currentTaskInfo != null
                                ) {
                                    TaskHelper.newInstance(getApplicationContext()).currentTaskInfo.status =
                                        8
                                }
                                // Progress is forced to 100 and the record is persisted with
                                // status 8 through ObjectBoxHelper, so completion is kept beyond
                                // the in-memory maps.
                                taskInfo.compressProcess = 100f
                                taskInfo.status = 8
                                taskInfo.updateTime = System.currentTimeMillis()
                                ObjectBoxHelper.updateStatusData(taskInfo, TaskInfo::class.java)
                            } else {
                                status = 6
                                if (TaskHelper
                                        .newInstance(getApplicationContext())
                                        .currentTaskInfo != null
                                ) {
                                    TaskHelper
                                        .newInstance(getApplicationContext()).currentTaskInfo.status =
                                        6
                                }
                            }

                        }
                    }

                } else {
                    if (TaskHelper
                            .newInstance(getApplicationContext())
                            .currentTaskInfo != null
                    ) {
                        TaskHelper
                            .newInstance(getApplicationContext()).currentTaskInfo.status =
                            6
                    }
                }
            },
            {

            },
            { statistics ->
                Logger.d(LOG_TAG, "start pull ${taskInfo.fileName}, ${taskInfo.videoFrames}," + statistics)

                val taskHelper: TaskHelper =
                    TaskHelper
                        .newInstance(getApplicationContext())
                // This lookup uses getShardingTaskById rather than the uuid key used on
                // completion; the entry is then found by file name.
                var taskInfoConcurrentHashMap: ConcurrentHashMap<String,TaskInfo>? = taskHelper.getShardingTaskById()

                var residueTime:Int = 0
                if (statistics != null) {
                    // Estimates only when a previous sample exists with all three baselines
                    // positive; otherwise this sample becomes the baseline and the estimate is 0.
                    if (frameNumber > 0 && frameNumberTime > 0L && processTime > 0.0) {
                        val currentTime = System.currentTimeMillis()
                        val videoFrameNumber = statistics.videoFrameNumber
                        val processDuration = statistics.time
                        val frameDiff = videoFrameNumber - frameNumber
                        val timeDiff = processDuration - processTime
                        val nowTimeDiff = currentTime - frameNumberTime//毫秒
                        val frameLeft = taskInfo.videoFrames - statistics.videoFrameNumber//剩余多少帧
                        val processLeft = taskInfo.duration * 1000 - statistics.time//剩余时长 (ms)
                        if (taskInfo.videoFrames <= 0) {
                            // Without a frame count, remaining time scales leftover duration by
                            // wall time per processed media time, e.g. 60 s left, 500 ms per 2 s
                            // gives 15000 ms.
                            residueTime = (processLeft * nowTimeDiff/ timeDiff).toLong().let {
                                if (it <= 0)
                                    0
                                else
                                    it.toInt()
                            }
                        } else {
                            // With a frame count, remaining ms = frames left × wall ms elapsed ÷
                            // frames done since the last sample, e.g. 900 × 1500 ÷ 30 = 45000; no
                            // new frames or a negative result gives 0.
                            residueTime = if (frameDiff <= 0) {
                                0
                            } else {
                                var remaining = frameLeft * nowTimeDiff / frameDiff
                                if (remaining <= 0)
                                    0
                                else
                                    remaining.toInt()
                            }
                        }
                        // Moving the baseline on every sample makes each estimate reflect only the
                        // latest interval between callbacks.
                        frameNumber = videoFrameNumber
                        processTime = processDuration
                        frameNumberTime = currentTime
                    } else {
                        frameNumber = statistics.videoFrameNumber
                        frameNumberTime = System.currentTimeMillis()
                        processTime = statistics.time
                        residueTime = 0

                    }

                } else {
                    residueTime = 0

                }

                var totalResidueTime: Int = 0

                if (null != taskInfoConcurrentHashMap) {
                    var taskInfoTemp: TaskInfo?
                    taskInfoTemp = taskInfoConcurrentHashMap.get(taskInfo.fileName)
                    // The shard entry for this file receives the processed frame count and the new
                    // estimate.
                    taskInfoTemp?.run {
                        videoProcessFrames = statistics.videoFrameNumber
                    }
                    taskInfoTemp?.run {
                        this.residueTime = residueTime
                    }
                    taskInfoTemp?.run {
                        videoFrames
                    }
                    for ((_, value) in taskInfoConcurrentHashMap) {
                        value.videoProcessFrames
                        if (value.residueTime > totalResidueTime) {
                            totalResidueTime = value.residueTime
                        }
                    }

                }
                // Percent = media ms ÷ 1000 ÷ duration in seconds × 100, e.g. 30000 ms of a 120 s
                // video gives 25; values above 100 are clamped, and a zero duration leaves
                // progress unchanged.
                if (taskInfo.duration > 0) {
                    val compressProcess: Float = ((statistics.time / 1000 / taskInfo.duration.toDouble() * 100f).toFloat());
                    App.get().setCompressProcess(if (compressProcess > 100.0) 100f else compressProcess);
                }


                Logger.d(
                    "FileStreamService",
                    "compressProcess:" + App.get()
                        .getCompressProcess() + ". duration:" + taskInfo.duration + ",time:" + statistics.time + ",videoFrameNumber:" + statistics.videoFrameNumber + App.get()
                        .getCompressProcess()
                )
            })

        // The session is registered with TaskHelper before the wait, so it is reachable there
        // while it runs.
        TaskHelper
            .newInstance(getApplicationContext()).addFFmpegSession(ffmpegSession);
        // Blocks until the session ends, so doRunningWork returns only after FFmpeg has finished.
        ffmpegSession.future.get();
    }

    /**
     * Supplies the positive drawable id that RunningTaskService requires before building the
     * foreground notification.
     */
    override fun notifyIcon(): Int {
        return R.drawable.log0_icon
    }
}
