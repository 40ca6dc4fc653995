/*
 * Runs the streaming phase of a compression task. Each slice's source file is pushed by FFmpeg
 * into a local RTSP server. The box at publishUrl is then asked over HTTP to transcode that stream
 * into a second RTSP stream, and a second FFmpeg session pulls the transcoded stream into the
 * slice's output file. doWork loads the slice list, starts a HandlerThread and submits PushRun and
 * PullRun tasks to an 8-thread pool; those tasks report results, logs, statistics and their
 * sessions back as Messages. handleMessage updates the per-slice flags (persisted with
 * updateConfigFile), the session pairs and the progress on that one thread. doWork then waits for
 * the pool to terminate and hands the task to MargeStep.
 */
package com.aldavia.compression.service.step

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import androidx.collection.ArrayMap
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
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
import com.aldavia.compression.util.BoxClient
import com.aldavia.compression.util.Logger
import com.aldavia.compression.util.TaskHelper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

/**
 * Acts as its own Handler.Callback: the Handler built in doWork routes every message from PushRun
 * and PullRun to handleMessage, so all branches run one at a time on the message thread.
 */
class PushStreamStep(taskinfo: TaskInfo) : BaseStep(taskinfo), Handler.Callback, Step {

    val TAG_LOG = javaClass.simpleName

    /**
     * Started in doWork before any task is submitted. It is quit either when a push command cannot
     * be built or after the pool has terminated.
     */
    var mMessageThread: HandlerThread? = null
    /**
     * Null until doWork creates it. Each PushRun and PullRun captures the value at construction,
     * so it must exist before the first submit.
     */
    var mHandler: Handler? = null

    //转码进度
    var progress = 0f
    /**
     * Written only by caculateFps. pullProgress copies this and progress into App after each pull
     * statistics update.
     */
    var remainTime = 0

    private var bitrate = "400"//码率
    private var gopsize = "100"//GOP大小
    private var encodetype = "2"//编码模式:0：CBR 1：CVBR 2：VBR
    private var maxquality = "34"//最大质量
    private var minquality = "32"//最小质量
    /**
     * Replaced by initViewConfig from the box_ip key; only used to build publishUrl.
     */
    private var boxIp = "192.168.7.253"
    private var tatioType: Boolean = false
    /**
     * Slice id to (push session, pull session). Message 6 fills the first and message 22 the
     * second, each keeping the other half if present. The fail handlers use it to cancel the
     * slice's other session.
     */
    val sessions = ArrayMap<Int, Pair<FFmpegSession?, FFmpegSession?>>()
    /**
     * Empty until initViewConfig runs, which doWork does before any goPull registers a slice with
     * the box.
     */
    private var publishUrl = ""
    /**
     * Each running FFmpeg session holds one of these threads until it ends. shutdown() is the
     * signal that ends the step, because doWork's awaitTermination returns only once the pool is
     * shut down and drained.
     */
    val threadPool: ExecutorService = Executors.newFixedThreadPool(8)
    /**
     * Slice id to the latest pull Statistics for that slice; each update replaces the previous
     * one.
     */
    val framesMap: ArrayMap<Int, Statistics> = ArrayMap()
    var time = Long.MAX_VALUE
    /**
     * Replaced by getConfig in doWork. A SliceConfig's flag marks the slice as successful, and
     * every flag change writes the whole list through updateConfigFile.
     */
    var listConfig: List<SliceConfig> = listOf()

    /**
     * Dispatches on msg.what, with the slice id in arg1. PushRun sends 0 (done), 1 (failed), 3
     * (log) and 6 (session). PullRun sends 16 (done), 17 (failed), 18 (statistics), 19 (log) and
     * 22 (session). Returning true marks every message as handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        val sliceId = msg.arg1
        when (msg.what) {
            0 -> {
                //成功
                pushSeccess(sliceId)
            }

            1 -> {
                //失败
                val output =
                    if (msg.obj is String) msg.obj as String else ""
                pushFail(sliceId)
            }

            3 -> {
                // The payload type is checked before the cast, so a message whose obj is not a Log
                // is dropped silently.
                if (msg.obj is Log) {
                    printLog(msg.obj as Log)
                }
            }

            6 -> {
                if (msg.obj is FFmpegSession) {
                    val session = msg.obj as FFmpegSession
                    // Stores the push session as the first half, keeping any pull session already
                    // saved as the second.
                    if (sessions.containsKey(sliceId)) {
                        val pair = sessions[sliceId]
                        if (pair != null) {
                            sessions[sliceId] = pair.copy(first = session)
                        } else {
                            sessions[sliceId] = Pair(session, null)
                        }
                    } else {
                        sessions[sliceId] = Pair(session, null)
                    }
                }
            }

            16 -> {
                pullSuccess(sliceId)
            }

            17 -> {//失败
                val output =
                    if (msg.obj is String) msg.obj as String else ""
                // Logs the failed pull's FFmpeg output before the slice is failed.
                Logger.d("MonkeyDemo", "MonkeyDemo： $output")
                pullFail(sliceId)
            }
            18 -> {
                // Arrives on every statistics callback of a pull session and drives the progress
                // figures.
                if (msg.obj is Statistics) {
                    pullProgress(sliceId, msg.obj as Statistics)
                }
            }

            19 -> {
                if (msg.obj is Log) {
                    printLog(msg.obj as Log)
                }
            }

            22 -> {
                //push/pull
                //保存pull的session用做结束使用
                if (msg.obj is FFmpegSession) {
                    val session = msg.obj as FFmpegSession
                    if (sessions.containsKey(sliceId)) {
                        val pair = sessions[sliceId]
                        if (pair != null) {
                            sessions[sliceId] = pair.copy(second = session)
                        } else {
                            sessions[sliceId] = Pair(null, session)
                        }
                    } else {
                        sessions[sliceId] = Pair(null, session)
                    }
                }
            }
        }
        return true
    }

    private fun printLog(log: Log) {
        Logger.d(TAG_LOG, "LogCallback： $log")
    }

    private fun pushFail(id: Int) {
        // Clears the slice's flag and rewrites the config only if it was set, so a repeated
        // failure does not write again.
        listConfig.find { it.id == id }?.apply {
            if (flag) {
                flag = false
                updateConfigFile(listConfig)
            }
        }
        // A failed push cancels that slice's pull session, stored as the second half of the pair.
        sessions[id]?.second?.run {
            cancel()
        }
        // The entry is dropped, so a session message arriving later for this id starts a new pair.
        sessions.remove(id)
    }

    private fun pushSeccess(id: Int) {
        // Sets the flag and persists it only on a change. Push and pull success both set this same
        // flag.
        listConfig.find { it.id == id }?.apply {
            if (!flag) {
                flag = true
                updateConfigFile(listConfig)
            }
        }
        // Once every slice is flagged, the pool stops taking new tasks; running and queued tasks
        // still finish before awaitTermination in doWork returns.
        if (listConfig.all { it.flag }) {
            threadPool.shutdown()
        }
    }

    /**
     * Progress is the frames done by all slices over the task total, capped at 100. With 300 and
     * 200 frames done of 1000, that is 50; without a known total it stays where it was. Remaining
     * time is the frames left over the summed fps, capped at the task duration. With 500 frames
     * left at 25 + 25 fps, that is 10. While the summed fps is 0, the division gives Infinity,
     * toInt() turns it into Int.MAX_VALUE and min() then yields duration.
     */
    fun caculateFps() {
        // Entries are not removed when a slice finishes, so its last fps and frame count stay in
        // these sums.
        val totalFps = framesMap.values.map { it.videoFps }.fold(0f) { acc, fps -> acc + fps }

        var totalFrames = 0
        framesMap.values.forEach { totalFrames += it.videoFrameNumber }
        // The guard keeps a zero or unknown total from being used as a divisor; progress then
        // keeps its last value.
        if (taskinfo.videoFrames > 0) progress = min(100f, totalFrames.toFloat() / taskinfo.videoFrames * 100)
        remainTime =
            min(
                ((max(0, (taskinfo.videoFrames - totalFrames)).toFloat()) / totalFps).toInt(),
                taskinfo.duration
            )
    }

    private fun pullProgress(id: Int, statistics: Statistics) {
        // Replacing rather than adding keeps each slice counted once, with its latest cumulative
        // frame number.
        framesMap[id] = statistics
        caculateFps()
        // Publishes progress (0 to 100) and the remaining time on App for other code to read.
        App.get().compressProcess = (progress)
        App.get().compressProcessTime = (remainTime)
        Logger.d(
            TAG_LOG, "static:" + statistics+" 剩余时间："+remainTime+ "-- compressProcess:" + App.get().compressProcess.toString()
        )
    }

    private fun pullFail(id: Int) {
        // Clears the flag and persists it only if it was set.
        listConfig.find { it.id == id }?.apply {
            if (flag) {
                flag = false
                updateConfigFile(listConfig)
            }
        }
        // A failed pull cancels that slice's push session, the first half of the pair.
        sessions[id]?.first?.run {
            cancel()
        }
        sessions.remove(id)
        // One failed pull ends the whole step. doWork and goPull check isShutdown and submit
        // nothing more, and doWork's wait then ends once running tasks stop.
        threadPool.shutdown()
    }

    private fun pullSuccess(id: Int) {
        // Sets the flag and persists it only on a change.
        listConfig.find { it.id == id }?.apply {
            if (!flag) {
                flag = true
                updateConfigFile(listConfig)
            }
        }
        // Unlike pushSeccess, this drops the session pair, since both sessions of the slice are
        // then finished or no longer tracked.
        sessions.remove(id)
        // Only when every slice is flagged is the pool shut down, which releases doWork's wait.
        if (listConfig.all { it.flag }) {
            threadPool.shutdown()
            mHandler?.sendEmptyMessage(256)
        }
    }

    /**
     * Registers the slice with the box through publishUrl before starting the pull. The pull is
     * submitted only when pushParams returns true and the pool still takes work (a failed pull shuts
     * it down). If pushParams returns false, the slice and the task are failed. An empty pull
     * command returns from goPull after taskFail.
     */
    fun goPull(id: Int) {
        // A slice with no matching id skips registration and falls through to the sliceFail branch
        // below.
        listConfig.find { it.id == id }?.run {
            // Builds the JSON body once per call, so each registration carries a fresh uuid.
            handlerRequestParames(this, taskinfo).let {
                // pushParams returns its Boolean before goPull continues, so registration with the
                // box is finished before the pull task is queued.
                if (BoxClient.pushParams(publishUrl, it, this.source)) {
                    getPullCmd(this, taskinfo).let { cmd ->
                        if (cmd.isNullOrEmpty()) {
                            taskFail()
                            return//严重错误
                        }
                        // The pull is queued right after the push, so for each slice the two tasks
                        // take neighbouring places in the pool.
                        if (!threadPool.isShutdown) threadPool.submit(PullRun(this.source, this.id, cmd, mHandler))
                    }
                } else {
                    // A rejected registration fails both this slice and the task, but the slice's
                    // push, already submitted, keeps running.
                    sliceFail(id)
                    taskFail()//严重错误
                }
            }
        }?.run {}
            ?: run {
                // Reached when no slice has this id: only that id's flag handling runs, and here
                // that finds nothing.
                sliceFail(id)
            }
    }

    /**
     * Clears the flag and persists it only if it was set; no session is cancelled here.
     */
    fun sliceFail(id: Int) {
        listConfig.find { it.id == id }?.apply {
            if (flag) {
                flag = false
                updateConfigFile(listConfig)
            }
        }
    }

    /**
     * Each slice's push is submitted and its pull requested right after, without waiting for the
     * push to produce output. A null push command returns straight out of doWork, so no wait and
     * no hand-off to MargeStep follow; the pool and the message thread are let go first.
     */
    override fun doWork(eva: Elevator) {
        // The slice list is read once here, and every later lookup by id goes through this
        // snapshot.
        listConfig = getConfig()
        listConfig?.run {
            initViewConfig()
            // The thread and Handler are created before the loop, so every runnable gets a
            // non-null Handler.
            mMessageThread = HandlerThread("pushStreamStepMsgThread")
            //启动线程
            mMessageThread?.start()
            Logger.d(
                TAG_LOG,
                "threadId = " + Thread.currentThread().id
            )
            //初始化Handler
            mHandler = Handler(mMessageThread!!.looper, this@PushStreamStep)
            this@run.forEach {
                // A failed pull has shut the pool down and ended the step: no further slice is sent.
                if (threadPool.isShutdown) return@forEach
                // Commands are built per slice. Slices before a failing one have already been
                // submitted when the task is failed.
                getPushCmd(it, taskinfo).let { cmd ->
                    if (cmd.isNullOrEmpty()) {
                        taskFail()
                        threadPool.shutdown()
                        mMessageThread?.quitSafely()
                        return//严重错误
                    }
                    // With eight threads and tasks queued as push, pull, push, pull, the first
                    // four slices run together and later pairs wait until a session ends.
                    threadPool.submit(PushRun(it.source, it.id, cmd, mHandler))
                    //开始拉流
                    goPull(it.id)
                }
            }

            // Blocks until the pool has been shut down and all tasks have ended, or for 10 hours.
            // The result is ignored, so MargeStep follows in both cases.
            threadPool.awaitTermination(10, TimeUnit.HOURS)
            // quitSafely lets messages already queued, such as late flag updates, be handled
            // before the looper stops.
            this@PushStreamStep.mMessageThread?.quitSafely()
            // Moves the elevator to MargeStep for the same task and runs it on this thread.
            eva.setState(MargeStep(taskinfo))
            eva.doWork()
        }
    }

    /**
     * Returns false on any blocking condition. Only a missing source or an empty slice config also
     * fail the task; a task missing or cancelled in the database is left as it is.
     */
    override fun check(): Boolean {
        //检查原本文件是否存在
        if (!sourceExists()) {//原文件不存在
            taskFail()
            return false
        }

        //检查配置文件是否存在
        val config = getConfig()
        // isNullOrEmpty covers both a missing and an empty slice list.
        if (config.isNullOrEmpty()) {//有空文件，直接标记任务失败
            taskFail()
            return false
        }
        // Reads the task again from the database, so a status set elsewhere after this step was
        // created is seen here.
        val task = ObjectBoxHelper.getTaskInfo(taskinfo.id)
        // Status 6 or 8 stops the step without calling taskFail.
        if (task == null || task.status == 6 || task.status == 8) {
            return false//数据库没有该任务或者任务状态为失败代表已经取消了该任务，直接取消该任务
        }

        return true
    }

    /**
     * Runs one slice's push. FFmpeg is started asynchronously, its callbacks become messages to
     * the handler, and the pool thread is held until the session ends.
     */
    class PushRun(
        filePath: String,
        id: Int,
        ffmpegCmd: String,
        handler: Handler?
    ) : Runnable {
        val filePath = filePath
        val id = id
        val ffmpegCmd = ffmpegCmd
        val handler = handler
        /**
         * Makes the statistics callback send message 9 only once, on the first statistics update
         * of the push.
         */
        var toPull = true
        val LOG_TAG: String = javaClass.simpleName
        override fun run() {
            Logger.d(LOG_TAG, "start push -$filePath")
            Logger.d(LOG_TAG, "FFmpeg cmd: $ffmpegCmd")
            // executeAsync takes three callbacks in order: complete, log and statistics. Each
            // posts a message tagged with this slice id.
            val session = FFmpegKit.executeAsync(ffmpegCmd, {
                val state = it.state
                val returnCode = it.returnCode
                Logger.d(
                    LOG_TAG,
                    "$filePath,state:$state,returnCode:$returnCode"
                )
                // Only a COMPLETED state with a success return code counts as success. Any other
                // end, such as a failure or a cancel from pullFail, sends 1 with the session
                // output.
                if (state == SessionState.COMPLETED && returnCode.isValueSuccess) {
                    handler?.run {
                        val msg = Message.obtain()
                        msg.what = 0
                        msg.arg1 = id
                        msg.data.putString("file", filePath)
                        sendMessage(msg)
                    }
                } else {
                    handler?.run {
                        val msg = Message.obtain()
                        msg.what = 1
                        msg.arg1 = id
                        msg.data.putString("file", filePath)
                        msg.obj = it.output
                        sendMessage(msg)
                    }
                }
            }, {
                handler?.run {
                    val msg = Message.obtain()
                    msg.what = 3
                    msg.arg1 = id
                    msg.data.putString("file", filePath)
                    msg.obj = it
                    sendMessage(msg)
                }
            }) {
                if (toPull) {
                    handler?.run {
                        val msg = Message.obtain()
                        msg.what = 9
                        msg.arg1 = id
                        msg.data.putString("file", filePath)
                        msg.obj = it
                        sendMessage(msg)
                    }
                    toPull = false
                }
            }
            // Sent after executeAsync returns, so the session can be stored as the first half of
            // the slice's pair.
            handler?.run {
                val msg = Message.obtain()
                msg.what = 6
                msg.arg1 = id
                msg.obj = session
                sendMessage(msg)
            }
            // The session is also registered with TaskHelper, alongside the pair kept in sessions.
            TaskHelper.newInstance(App.get().applicationContext).addFFmpegSession(session)
            // Waiting on the future ties this pool thread to the session, so the pool's size caps
            // how many sessions run at once.
            session.future.get()
        }
    }

    /**
     * Runs one slice's pull with the same structure as PushRun, but sends 16 or 17 on completion,
     * 19 for logs and 18 for every statistics update.
     */
    class PullRun(
        filePath: String,
        id: Int,
        ffmpegCmd: String,
        handler: Handler?
    ) : Runnable {
        val filePath = filePath
        val id = id
        val ffmpegCmd = ffmpegCmd
        val handler = handler
        val LOG_TAG: String = javaClass.simpleName
        override fun run() {
            Logger.d(LOG_TAG, "start pull -$filePath")
            Logger.d(LOG_TAG, "FFmpeg cmd: $ffmpegCmd")
            // The statistics callback has no once-only guard, so every update reaches
            // pullProgress.
            val session = FFmpegKit.executeAsync(ffmpegCmd, {
                val state = it.state
                val returnCode = it.returnCode
                Logger.d(
                    LOG_TAG,
                    "$filePath,state:$state,returnCode:$returnCode"
                )
                // Success needs COMPLETED plus a success return code; anything else fails the
                // slice and shuts the pool down in pullFail.
                if (state == SessionState.COMPLETED && returnCode.isValueSuccess) {
                    handler?.run {
                        val msg = Message.obtain()
                        msg.what = 16
                        msg.arg1 = id
                        msg.data.putString("file", filePath)
                        sendMessage(msg)
                    }
                } else {
                    handler?.run {
                        val msg = Message.obtain()
                        msg.what = 17
                        msg.arg1 = id
                        msg.data.putString("file", filePath)
                        msg.obj = it.output
                        sendMessage(msg)
                    }
                }
            }, {
                handler?.run {
                    val msg = Message.obtain()
                    msg.what = 19
                    msg.arg1 = id
                    msg.data.putString("file", filePath)
                    msg.obj = it
                    sendMessage(msg)
                }
            }) {
                handler?.run {
                    val msg = Message.obtain()
                    msg.what = 18
                    msg.arg1 = id
                    msg.data.putString("file", filePath)
                    msg.obj = it
                    sendMessage(msg)
                }
            }
            // The pull session is sent as message 22 and stored as the second half of the pair,
            // which pushFail cancels.
            handler?.run {
                val msg = Message.obtain()
                msg.what = 22
                msg.arg1 = id
                msg.obj = session
                sendMessage(msg)
            }
            TaskHelper.newInstance(App.get().applicationContext).addFFmpegSession(session)
            // Holds the pool thread until the pull ends, as in PushRun.
            session.future.get()
        }
    }

    /**
     * Reads the transcoded stream at the slice's outLiveNum over TCP and copies its streams
     * unchanged into outPath, overwriting it because of -y. The result is never null or empty.
     */
    fun getPullCmd(config: SliceConfig, taskInfo: TaskInfo): String {
        var ffmpegCmdStr = ""
        // A non-empty rotate value is written as rotation metadata on the video stream; the pixels
        // are not re-encoded.
        if (!taskInfo.rotate.isNullOrEmpty()) {
            ffmpegCmdStr =
                "-y -rtsp_transport tcp -i rtsp://${App.get().localIp}:8554/live/${config.outLiveNum} -metadata:s:v rotate=${taskInfo.rotate} -c copy ${config.outPath}"
        } else {
            ffmpegCmdStr =
                "-y -rtsp_transport tcp -i rtsp://${App.get().localIp}:8554/live/${config.outLiveNum} -c copy ${config.outPath}"
        }
        return ffmpegCmdStr
    }

    /**
     * Returns null only when the slice has no source; doWork treats that as a task failure.
     */
    fun getPushCmd(config: SliceConfig, taskInfo: TaskInfo): String? {
        if (config.source.isEmpty()) {
            return null
        }
        val cmd = StringBuffer()
        // -re reads the input at its native frame rate, so the push runs in real time.
        cmd.append("-re ")
        cmd.append("-i ")
        cmd.append("\"${config.source}\"")
        val codeType = taskInfo.codecType
        // Audio is copied only when the task's codec type is exactly aac; otherwise it is encoded
        // to aac. Video is always copied, since the box does the video transcoding.
        if (!codeType.isNullOrEmpty() && codeType == "aac") {
            cmd.append(" -c:a")
            cmd.append(" copy")
            cmd.append(" -c:v")
            cmd.append(" copy")
        } else {
            cmd.append(" -c:a")
            cmd.append(" aac")
            cmd.append(" -c:v")
            cmd.append(" copy")
        }

        cmd.append(" -f")
        cmd.append(" rtsp")
        cmd.append(" -rtsp_transport")
        cmd.append(" tcp")
        // Publishes to the local RTSP server under the slice's inLiveNum, the input stream the box
        // is told to read.
        cmd.append(" rtsp://${App.get().localIp}:8554/live/${config.inLiveNum}")
        return cmd.toString()
    }

    /**
     * Loads the tuning values from MMKV with the same defaults as the fields, then builds
     * publishUrl from the box address. If App.get() gave null, toString() would store the text
     * "null".
     */
    private fun initViewConfig() {
        bitrate = App.get()?.defaultMMKV?.decodeString("bitrate", "400").toString()
        gopsize = App.get()?.defaultMMKV?.decodeString("gopsize", "100").toString()
        encodetype = App.get()?.defaultMMKV?.decodeString("encodetype", "2").toString()
        maxquality = App.get()?.defaultMMKV?.decodeString("maxquality", "34").toString()
        minquality = App.get()?.defaultMMKV?.decodeString("minquality", "32").toString()
        boxIp = App.get()?.defaultMMKV?.decodeString("box_ip", "192.168.7.253").toString()
        tatioType = App.get().defaultMMKV.decodeBool("tatio_type", false)
        // The box's HTTP endpoint on port 10048 that goPull posts each slice's registration to.
        publishUrl = "http://${boxIp}:10048/transcode/startrealtime"
    }

    /**
     * Builds the JSON body for the box: input is the slice's inLiveNum stream, output its
     * outLiveNum stream, plus transcoding parameters. Values are inserted as text without
     * escaping, and numeric fields are left unquoted.
     */
    private fun handlerRequestParames(config: SliceConfig, taskInfo: TaskInfo): String {
        // Random.nextInt(900000) gives 0 to 899999, so the uuid always has six digits, from 100000
        // to 999999.
        val uuid = 100000 + Random.nextInt(900000)
        when (taskInfo.videoConfigModel) {
            // Any model other than 0 or 1 uses the MMKV values from initViewConfig unchanged.
            !in 0..1 -> {//自定义码率
                return "{\n" +
                        "\"inputurl\":\"rtsp://${App.get().localIp}:8554/live/${config?.inLiveNum}\",\n" +
                        "\"outputurl\":\"rtsp://${App.get().localIp}:8554/live/${config?.outLiveNum}\",\n" +
                        "\"transcodeflag\": true,\n" +
                        "\"uuid\":\"${uuid}\",\n" +
                        "\"transcodeparam\": {\n" +
                        "\"bitrate\": ${bitrate},\n" +
                        "\"vcodectype\": 1,\n" +
                        "\"acodectype\": 3,\n" +
                        "\"encodetype\": ${encodetype},\n" +
                        "\"gopsize\": ${gopsize},\n" +
                        "\"maxquality\": ${maxquality},\n" +
                        "\"minquality\": ${minquality},\n" +
                        "\"fps\": 1000\n" +
                        "}\n" +
                        "}";
            }

            1 -> {//指定目标码率
                var targetBitrate = 0
                // These locals shadow the fields of the same names inside this branch. gopsize
                // still comes from the field.
                var encodetype = 0
                var maxquality = 0
                var minquality = 0
                // Compress model 0 sends the task's QP bounds with encodetype 2 and bitrate 0; 1
                // and 2 send configBitrateValue with encodetype 0 or 1. Any other value leaves all
                // four at 0.
                when (taskInfo.videoCompressModel) {
                    0 -> {
                        maxquality = taskInfo.maxQp
                        minquality = taskInfo.minQp
                        encodetype = 2
                    }

                    1 -> {
                        targetBitrate = taskInfo.configBitrateValue
                        encodetype = 0
                    }

                    2 -> {
                        targetBitrate = taskInfo.configBitrateValue
                        encodetype = 1
                    }
                }
                return "{\n" +
                        "\"inputurl\":\"rtsp://${App.get().localIp}:8554/live/${config?.inLiveNum}\",\n" +
                        "\"outputurl\":\"rtsp://${App.get().localIp}:8554/live/${config?.outLiveNum}\",\n" +
                        "\"transcodeflag\": true,\n" +
                        "\"uuid\":\"${uuid}\",\n" +
                        "\"transcodeparam\": {\n" +
                        "\"bitrate\": ${targetBitrate},\n" +
                        "\"vcodectype\": 1,\n" +
                        "\"acodectype\": 3,\n" +
                        "\"encodetype\": ${encodetype},\n" +
                        "\"gopsize\": ${gopsize},\n" +
                        "\"maxquality\": ${maxquality},\n" +
                        "\"minquality\": ${minquality},\n" +
                        "\"fps\": 1000\n" +
                        "}\n" +
                        "}";
            }

            // Simple mode keeps the MMKV bitrate and encodetype and picks one fixed quality for
            // both bounds from the source bitrate band and videoSimpleModel. An unknown simple
            // model leaves both at 0.
            0 -> {
                //简单模式
                val videoBitrate = taskInfo.videoBitrate
                val simpleModel = taskInfo.videoSimpleModel
                var maxqua = 0
                var minqua = 0
                when {
                    // The band uses integer division by 1024 and 1000. A videoBitrate of 20000000
                    // gives 19531, then 19, so it falls in the 12 to 26 band, where simple model 2
                    // picks 28.
                    videoBitrate / 1024 / 1000 < 12 -> {
                        //0-12M
                        when (simpleModel) {
                            0 -> {
                                maxqua = 37
                                minqua = 37
                            }

                            1 -> {
                                maxqua = 32
                                minqua = 32
                            }

                            2 -> {
                                maxqua = 29
                                minqua = 29
                            }
                        }
                    }

                    videoBitrate / 1024 / 1000 < 26 -> {
                        //12M-26M
                        when (simpleModel) {
                            0 -> {
                                maxqua = 37
                                minqua = 37
                            }

                            1 -> {
                                maxqua = 32
                                minqua = 32
                            }

                            2 -> {
                                maxqua = 28
                                minqua = 28
                            }
                        }
                    }

                    videoBitrate / 1024 / 1000 < 51 -> {
                        //26M-51M
                        when (simpleModel) {
                            0 -> {
                                maxqua = 37
                                minqua = 37
                            }

                            1 -> {
                                maxqua = 32
                                minqua = 32
                            }

                            2 -> {
                                maxqua = 26
                                minqua = 26
                            }
                        }
                    }

                    videoBitrate / 1024 / 1000 < 101 -> {
                        //51M-101M
                        when (simpleModel) {
                            0 -> {
                                maxqua = 38
                                minqua = 38
                            }

                            1 -> {
                                maxqua = 33
                                minqua = 33
                            }

                            2 -> {
                                maxqua = 25
                                minqua = 25
                            }
                        }
                    }

                    else -> {
                        //>=101M
                        when (simpleModel) {
                            0 -> {
                                maxqua = 39
                                minqua = 39
                            }

                            1 -> {
                                maxqua = 34
                                minqua = 34
                            }

                            2 -> {
                                maxqua = 24
                                minqua = 24
                            }
                        }
                    }
                }
                // Same layout as the other branches; only maxquality and minquality come from the
                // band table.
                return "{\n" +
                        "\"inputurl\":\"rtsp://${App.get().localIp}:8554/live/${config?.inLiveNum}\",\n" +
                        "\"outputurl\":\"rtsp://${App.get().localIp}:8554/live/${config?.outLiveNum}\",\n" +
                        "\"transcodeflag\": true,\n" +
                        "\"uuid\":\"${uuid}\",\n" +
                        "\"transcodeparam\": {\n" +
                        "\"bitrate\": ${bitrate},\n" +
                        "\"vcodectype\": 1,\n" +
                        "\"acodectype\": 3,\n" +
                        "\"encodetype\": ${encodetype},\n" +
                        "\"gopsize\": ${gopsize},\n" +
                        "\"maxquality\": ${maxqua},\n" +
                        "\"minquality\": ${minqua},\n" +
                        "\"fps\": 1000\n" +
                        "}\n" +
                        "}";
            }
        }
        return ""
    }

}
