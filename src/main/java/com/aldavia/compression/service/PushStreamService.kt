/*
 * Runs one compression task as a background worker: it plays a local video file into a local RTSP
 * server with FFmpeg, asks a remote transcoding box to re-encode that stream onto a second RTSP
 * path, and records the second stream to a file with another FFmpeg session. doRunningWork decodes
 * the TaskInfo, then handlerPushExecute loads settings, checks the box's spare load, starts the
 * local media server if it does not answer, and starts the push. The first statistics tick of the
 * push triggers handlerUpdateExecute, which polls the box with the request built by
 * handlerRequestParames and, on acceptance, starts the pull in updateVideoExecute. The pull's
 * statistics feed frame counts and a remaining-time estimate into TaskHelper's sharded task map
 * and an overall percentage into App.compressProcess. Failures are reported by setting status 6 on
 * TaskHelper's current task rather than through the worker result.
 */
package com.aldavia.compression.service

import android.content.Context
import android.os.Environment
import androidx.work.WorkerParameters
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.SessionState
import com.google.gson.Gson
import com.aldavia.compression.App
import com.aldavia.compression.R
import com.aldavia.compression.db.ObjectBoxHelper
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.http.http.HttpClientUtil
import com.aldavia.compression.util.BoxClient
import com.aldavia.compression.util.FileUtils
import com.aldavia.compression.util.Logger
import com.aldavia.compression.util.NetworkUtil
import com.aldavia.compression.util.TaskHelper
import com.zlmediakit.jni.ZLMediaKit
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

  /**
   * Fields are shared between the worker coroutine, FFmpeg callbacks and the polling coroutine, so
   * their values carry across the push and pull phases of one run.
   */
  class PushStreamService(context: Context, workerParams: WorkerParameters) :RunningTaskService(context, workerParams) {
    private val LOG_TAG = "PushStreamService"

    /**
     * Defaults only; initViewConfig overwrites all of these before any request is built, and they
     * are later spliced into the JSON text as bare numbers.
     */
    private var bitrate : String = "400"
    private var gopsize :String="100"
    private var encodetype :String="2"
    private var maxquality :String="34"
    private var minquality :String="32"
    private var boxIp :String="192.168.7.253"
    private var tatioType :Boolean=false
    /**
     * Last statistics sample (frame count and wall time) used for the remaining-time estimate; 0
     * means no sample has been taken yet.
     */
    private var frameNumber:Int = 0
    private var frameNumberTime:Long = 0

    /**
     * Set on the first push statistics tick so the box request starts once, even though FFmpeg
     * reports statistics many times per session.
     */
    private var singlehandlerUpdateExecute :Boolean = false
    /**
     * Transcode endpoint on the box, built from boxIp in initViewConfig; empty until then.
     */
    var publishUrl :String =""
    /**
     * Loop condition for checkAccessStatus2: handlerUpdateExecute sets it true, and the loop sets
     * it false once it has an answer or gives up.
     */
    var accessStatus:Boolean =false
    /**
     * Failed request attempts in checkAccessStatus2; reaching 10, or a value of -1, ends the
     * polling with a failure.
     */
    var count:Int =0;
    override fun notifyIcon(): Int {
        return R.drawable.log0_icon
    }
    /**
     * The task arrives as JSON under the "taskInfo" input key; the result is success whatever
     * happens, because failure is recorded as status 6 on the current task.
     */
    override suspend fun doRunningWork(): Result {
        val taskInfoJson = inputData.getString("taskInfo")
        val taskInfo = Gson().fromJson(taskInfoJson, TaskInfo::class.java)
        handlerPushExecute(taskInfo)
        return Result.success()
    }
  suspend fun handlerPushExecute(taskInfo: TaskInfo) {
      // Settings are loaded from MMKV first, so the load check asks the configured box.
      initViewConfig()
      // 检查BOX
      checkBoxLoad(taskInfo){
          // The box has no room or could not be queried: mark the current task failed and start
          // neither server nor push.
          if (!it){
              if (TaskHelper.newInstance(applicationContext).currentTaskInfo!=null){
                  TaskHelper.newInstance(applicationContext).currentTaskInfo!!.status = 6
              }
              return@checkBoxLoad
          }else{
              // Even with capacity, a false App.connectBox stops the task the same way.
              if (!App.connectBox){
                  if (TaskHelper.newInstance(applicationContext).currentTaskInfo!=null){
                      TaskHelper.newInstance(applicationContext).currentTaskInfo!!.status = 6
                  }
                  return@checkBoxLoad
              }
              // The server must be up first because the push targets its RTSP port 8554.
              checkService()
              pushVideoExecute(taskInfo)
          }
      }

  }
      companion object{
          /**
           * Returns true only when the version endpoint answers HTTP 200; a refused connection,
           * timeout or bad URL throws and gives false. The call blocks, so it must not run on the
           * main thread.
           */
          fun isZLMediaKitRunning(serverIp: String, port: Int = 80): Boolean {
                  return try {
                      val url = "http://$serverIp:$port/index/api/version?secret=YOUR_ZLMEDIAKIT_SECRET"
                      val client = OkHttpClient()
                      val request = Request.Builder().url(url).build()
                      client.newCall(request).execute().use { response -> response.code == 200 }
                  } catch (e: Exception) {
                      false
                  }
          }
      }
          /**
           * The IP is refreshed first so the probe and every RTSP URL built later use the device's
           * current localIp; an unknown IP gives an empty host and the probe fails.
           */
          private suspend fun checkService() {
              NetworkUtil.get().refreshIpAddress()
              var running :Boolean = isZLMediaKitRunning(App.get().localIp ?: "",8080)
              Logger.d("push sessionG", "ZLMediaKit 状态:NetworkUtil ${if (running) "运行中" else "未响应"}")
              if (running){
                 return
              }
              // The public Downloads directory is handed to startDemo as its data path.
              val dataPath =Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                  .toString()
              //拉起zlmediakit
              ObjectBoxHelper.queryBoxStore(applicationContext)
              ZLMediaKit.startDemo(dataPath)
              // Gives the started server a second to come up; it is not probed again afterwards.
              delay(1000)

    }
    /**
     * The push is skipped when no file path is set. "-re" makes FFmpeg read the file at its native
     * frame rate, so the box receives it like a live stream.
     */
    private fun pushVideoExecute(taskInfo: TaskInfo) {
        if (taskInfo.filePath.isNullOrEmpty()){
            return
        }
        val videoBuilder = StringBuffer()
        videoBuilder.append("-re ")
        videoBuilder.append("-i ")
        videoBuilder.append("\"" + taskInfo.filePath + "\"")
        // Example: codecType "aac" copies both streams unchanged; "mp3" or empty re-encodes audio
        // to AAC. Video is copied in both cases.
        if (!taskInfo.codecType.isNullOrEmpty()&&taskInfo.codecType=="aac"){
            videoBuilder.append(" -c:a")
            videoBuilder.append(" copy")
            videoBuilder.append(" -c:v")
            videoBuilder.append(" copy")
        }
        else{
            videoBuilder.append(" -c:a")
            videoBuilder.append(" aac")
            videoBuilder.append(" -c:v")
            videoBuilder.append(" copy")
        }
        videoBuilder.append(" -f")
        videoBuilder.append(" rtsp")
        videoBuilder.append(" -rtsp_transport")
        videoBuilder.append(" tcp")
        // This path is the same URL that handlerRequestParames sends to the box as inputurl.
        videoBuilder.append(" rtsp://" + App.get().localIp +":8554/live/" + taskInfo.inputurlPath)
        Logger.d("push session","${taskInfo.fileName} FFmpeg cmd: $videoBuilder");
        val session = FFmpegKit.executeAsync(videoBuilder.toString(),{ session ->
            val state = session.state
            val returnCode = session.getReturnCode()
            Logger.d("push session", "${taskInfo.fileName},state:$state,returnCode:$returnCode");
            Logger.d("push session", "${taskInfo.filePath},state:$state,output:${session.output}");

            // Any end other than a completed session with a success return code (a cancel, an
            // error or a non-zero exit) marks the current task failed.
            if (state != SessionState.COMPLETED || !returnCode.isValueSuccess){
                if (TaskHelper.newInstance(applicationContext).currentTaskInfo!=null){
                    TaskHelper.newInstance(applicationContext).currentTaskInfo!!.status = 6
                }
            }
        },
            { log ->

                Logger.d(this.javaClass.simpleName, "log ${taskInfo.fileName}, $log");
            },
            { statistics ->
                Logger.d("push statistics","start push ${taskInfo.fileName}, ${taskInfo.videoFrames},$statistics")
                // Statistics arrive only once frames are flowing, so this is the first point at
                // which the box can pull the stream.
                if (!singlehandlerUpdateExecute){
                    singlehandlerUpdateExecute =true
                   handlerUpdateExecute(taskInfo){
                   }
                }
            })
        // The session is registered with TaskHelper before waiting on it.
        TaskHelper.newInstance(applicationContext).addFFmpegSession(session);
        // Blocks the worker thread until the push ends, so doRunningWork returns only after the
        // whole file has been sent.
        session.future.get()

    }
    private fun handlerUpdateExecute(taskInfo: TaskInfo,callBack:(Boolean) ->Unit){
        // Must be true before polling starts, or the loop in checkAccessStatus2 exits at once
        // without a callback.
        accessStatus =true;
        checkAccessStatus2(taskInfo){
                if (it){
                    updateVideoExecute(taskInfo, callBack)
                }else{
                    if (TaskHelper.newInstance(applicationContext).currentTaskInfo!=null){
                        TaskHelper.newInstance(applicationContext).currentTaskInfo!!.status = 6
                    }
                }
        }

    }

    /**
     * 拉流转码
     */
    private fun updateVideoExecute(taskInfo: TaskInfo,callBack:(Boolean) ->Unit) {
        //处理转码文件名称
        val lastDotIndex = taskInfo.fileName!!.lastIndexOf(".")
        // A name without a dot is kept whole.
        var savePrefix = taskInfo.fileName!!.substring(0, if (lastDotIndex < 0) taskInfo.fileName!!.length else lastDotIndex)
        savePrefix = savePrefix.replace(" ", "")
        val compressPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path +
                "/xtxk/compress"
        FileUtils.createFolder(compressPath)
        var random = Random.nextInt(9000000)
        var rotate :String? =taskInfo.rotate
        // The recording reads outputurlPath, the path the box publishes its transcoded stream on.
        val videoInput: String = "rtsp://" + App.get().localIp +":8554/live/" + taskInfo.outputurlPath

        // Quoted so a path with spaces stays one FFmpeg argument.
        val saveFilePath ="\""+taskInfo.hcFilePath+"\"";
        var pullCmd: String = "";
        // With a rotate value the rotation is written as video stream metadata; in both commands
        // "-c copy" stores the stream without re-encoding and "-y" overwrites an existing file.
        if (!taskInfo.rotate.isNullOrEmpty()){
            pullCmd = "-y -rtsp_transport tcp -i " + videoInput +
                    " -metadata:s:v rotate=" + rotate +
                    " -c copy " + saveFilePath
        }else{
            pullCmd="-y -rtsp_transport tcp -i " + videoInput  +
                    " -c copy " + saveFilePath
        }

        Logger.d("pull cmd", pullCmd);
        // The finished sub-task is found under shardingTask[uuid][fileName]; success sets it to 8,
        // anything else sets it and the current task to 6. If either lookup misses, no status
        // changes.
        val session = FFmpegKit.executeAsync(pullCmd, { session ->
            val state = session.state
            val returnCode = session.returnCode
            Logger.d("pull session", "state :$state,returnCode:$returnCode");
            val taskMap: ConcurrentHashMap<String, TaskInfo>? =
                TaskHelper.newInstance(applicationContext).shardingTask[taskInfo.uuid]
            taskMap?.let {
                val subTaskInfo: TaskInfo? =
                    taskMap[taskInfo.fileName]
                subTaskInfo?.let {
                    if (state == SessionState.COMPLETED && returnCode.isValueSuccess) {
                        subTaskInfo.status = 8 //转码成功
                    } else {
                        subTaskInfo.status = 6
                        if (TaskHelper.newInstance(applicationContext).currentTaskInfo!=null){
                            TaskHelper.newInstance(applicationContext).currentTaskInfo!!.status = 6
                        }
                    }
                }
            }

        },
            { log ->
                callBack.invoke(true);
            }
            ,{ statistics ->
                Logger.d("pull statistics ${taskInfo.fileName}",statistics.toString()+"--" +"${taskInfo.videoFrames}")

                //速度计算 residueTime = 剩余帧数/（当前帧数-之前帧数）*调用的间隔时间 毫秒
                val shardingTaskById =TaskHelper.newInstance(applicationContext).shardingTaskById
                // Remaining time = frames left × elapsed ms ÷ frames done since the last sample.
                // Example: 1000 frames at the last tick, 1250 now, 5000 ms later, 5000 total:
                // (5000−1250)×5000/250 = 75000 ms.
                var singleResidueTime =0;
                if (statistics !=null) {
                    var currentFrameNumber: Int = statistics.videoFrameNumber
                    // The first sample only stores a baseline and reports 0.
                    if (frameNumber >0 && frameNumberTime >0){
                        var currentTimeMillis:Long =System.currentTimeMillis()
                        var framesGap:Int = currentFrameNumber-frameNumber;
                        var timeGap:Long = currentTimeMillis-frameNumberTime;
                        // A gap of zero or fewer frames skips the division and gives 0.
                        var residueTimeLong:Long = if (framesGap>0) ((taskInfo.videoFrames - statistics.videoFrameNumber) *timeGap) / framesGap else 0
                        // A negative estimate, when the frame count has passed videoFrames, is
                        // reported as 0.
                        singleResidueTime = if (framesGap>0 && residueTimeLong>0) residueTimeLong.toInt() else 0
                        frameNumber =currentFrameNumber
                        frameNumberTime =currentTimeMillis
                    }else{
                        frameNumber =currentFrameNumber
                        frameNumberTime =System.currentTimeMillis()
                        singleResidueTime =0
                    }
                }
                // Entries are keyed by file name; this sub-task's own entry is updated first, then
                // the totals are taken over all entries.
                shardingTaskById?.let {
                    // 计算帧数总和
                    val shardingTask = shardingTaskById[taskInfo.fileName];
                    shardingTask?.videoProcessFrames =statistics.videoFrameNumber
                    shardingTask?.residueTime = singleResidueTime
                    val videoFrames = shardingTask!!.videoFrames
                    var sum = 0
                    var maxResidueTime =0;
                    // Processed frames are summed over every sub-task, so the percentage covers
                    // the whole sharded task rather than just this stream.
                    for ((_, value) in shardingTaskById) {
                        sum += value.videoProcessFrames
                        if (value.residueTime >maxResidueTime){
                            maxResidueTime = value.residueTime
                        }
                    }
                    //视频转码进度
                    val totalFrames = taskInfo.videoFrames
                    // Example: 2500 frames summed against 10000 total gives 25.0; a zero sum or
                    // zero total reports 0 and avoids dividing by zero.
                    if (sum > 0 && totalFrames > 0) {
                        val progress = (sum.toFloat() / totalFrames) * 100

                        App.get().compressProcess = progress;
                    }else{
                        App.get().compressProcess =0.0f;
                    }
                }

                Logger.d(LOG_TAG, " progress =" + App.get().compressProcess)
            })
        // Unlike the push, the pull session is not waited on here.
        TaskHelper.newInstance(applicationContext).addFFmpegSession(session);
    }

    /**
     * Polls on GlobalScope's IO dispatcher, so it outlives the caller. Each attempt builds fresh
     * parameters with a new random uuid and posts them with BoxClient.pushParams. Success calls
     * back true and clears accessStatus; a failure increments count and retries 50 ms later until
     * 10 failures. If App.connectBox turns false, the loop ends without any callback.
     */
    private fun checkAccessStatus2(taskInfo: TaskInfo,callBack:(Boolean) ->Unit) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                    while (isActive && (accessStatus && App.connectBox)){
                          if (count>= 10||count==-1){
                              accessStatus = false
                              callBack.invoke(false)
                              return@withContext
                          }
                       var jsonParams = handlerRequestParames(taskInfo);
                        var pushParams = BoxClient.pushParams(publishUrl,jsonParams,taskInfo.fileName)
                         if (pushParams){
                             callBack.invoke(true);
                             accessStatus = false
                         }else{
                             count = count +1
                             accessStatus = true
                         }
                        //休眠50 毫秒
                        delay(50)
                    }
            }
        }
    }
     /**
      * Each setting is read from MMKV with its default. publishUrl is derived last because it
      * depends on boxIp.
      */
     private fun initViewConfig() {
          //编码配置
         bitrate = App.get().defaultMMKV.decodeString("bitrate","400").toString()
         gopsize = App.get().defaultMMKV.decodeString("gopsize","100").toString()
          encodetype = App.get().defaultMMKV.decodeString("encodetype","2").toString()
          maxquality = App.get().defaultMMKV.decodeString("maxquality","34").toString()
          minquality = App.get().defaultMMKV.decodeString("minquality","32").toString()
          boxIp = App.get().defaultMMKV.decodeString("box_ip","192.168.7.253").toString()
          tatioType = App.get().defaultMMKV.decodeBool("tatio_type",false)
          publishUrl ="http://$boxIp:10048/transcode/startrealtime"

     }
    /**
     * Reads currenttransload, maxtransload and freediskspace from the box; a missing key or
     * unparsable body throws and is reported as false.
     */
    private suspend fun checkBoxLoad(taskInfo: TaskInfo,callBack:suspend (Boolean) ->Unit) {
        try {
       var response = HttpClientUtil.get("http://${boxIp}:10048/loadinfo")
          Logger.d(LOG_TAG,"box load resp " +response)
          var jsonObj = JSONObject(response)
          var load = jsonObj.getInt("currenttransload")
          var maxload = jsonObj.getInt("maxtransload")
          val freediskspace = jsonObj.getInt("freediskspace")
          if (load < maxload) {
               //停留分辨率计算
               var height = taskInfo.videoHeight
               var width = taskInfo.videoWidth
               // Load is the frame area divided by 1920×1080 using integer division. Example:
               // 3840×2160 needs 4, so it fails with load 2 of 4. 1280×720 needs 0, so it fits
               // whenever load < maxload.
               var expectLoad = ((height * width) / (1920 * 1080))
               Logger.d(LOG_TAG,"box load meaagse "+response+"," +height+","+width+","+expectLoad)
               if (expectLoad<=maxload - load){
                   callBack.invoke(true)
                   return
               }else{
                   callBack.invoke(false)
                   return
               }
          } else {
              callBack.invoke(false)
          }
       }catch (e:Exception){
            callBack.invoke(false)
       }
   }
    /**
     * Builds the transcode request as JSON text. Mode 0 derives the quality from the source
     * bitrate, mode 1 takes the task's compress settings, and any other mode uses the stored MMKV
     * settings.
     */
    fun handlerRequestParames(taskInfo: TaskInfo):String {
        var bitrateParams:Int =0;
        var encodeType:Int =2;
        var maxQuality:Int =0
        var minQuality:Int =0
        // A six-digit id from 100000 to 999999, new on every call and therefore on every retry.
        var random = Random.nextInt(900000) + 100000;
        var params :String
        when(taskInfo.videoConfigModel){
            0 ->{
                //搜索当前bitrate区间
                var bitrate =taskInfo.videoBitrate/1024/1000
                val videoSimpleModel = taskInfo.videoSimpleModel
                // The bands are tested in order, so overlapping bounds go to the earlier branch.
                // Example: 25 takes the 12–25 branch and 50 takes the 26–50 branch.
                if (bitrate <5){
                    // A videoSimpleModel outside 0–2 leaves both qualities at 0.
                    when(videoSimpleModel){
                        0 ->{
                            maxQuality = 37
                            minQuality = 37
                        }
                        1->{
                            maxQuality = 32
                            minQuality = 32
                        }
                        2->{
                            maxQuality = 29
                            minQuality = 29
                        }
                    }
                }else if (bitrate >=5&&bitrate <12){
                    when(videoSimpleModel){
                        0 ->{
                            maxQuality = 37
                            minQuality = 37
                        }
                        1->{
                            maxQuality = 32
                            minQuality = 32
                        }
                        2->{
                            maxQuality = 29
                            minQuality = 29
                        }
                    }

                }else if (bitrate >=12&&bitrate <26){
                    when(videoSimpleModel){
                        0 ->{
                            maxQuality = 37
                            minQuality = 37
                        }
                        1->{
                            maxQuality = 32
                            minQuality = 32
                        }
                        2->{
                            maxQuality = 28
                            minQuality = 28
                        }
                    }

                }else if (bitrate >=25 && bitrate< 51){
                    when(videoSimpleModel){
                        0 ->{
                            maxQuality = 37
                            minQuality = 37
                        }
                        1->{
                            maxQuality = 32
                            minQuality = 32
                        }
                        2->{
                            maxQuality = 26
                            minQuality = 26
                        }
                    }

                }else if (bitrate >=50 && bitrate< 101){
                    when(videoSimpleModel){
                        0 ->{
                            maxQuality = 38
                            minQuality = 38
                        }
                        1->{
                            maxQuality = 33
                            minQuality = 33
                        }
                        2->{
                            maxQuality = 25
                            minQuality = 25
                        }
                    }

                }else{
                    when(videoSimpleModel){
                        0 ->{
                            maxQuality = 39
                            minQuality = 39
                        }
                        1->{
                            maxQuality = 34
                            minQuality = 34
                        }
                        2->{
                            maxQuality = 24
                            minQuality = 24
                        }
                    }

                }
                // Here only the quality comes from the table; bitrate and encodetype are the
                // stored MMKV settings.
                params = "{\n" +
                        "\"inputurl\":\"rtsp://${App.get().localIp}:8554/live/${taskInfo.inputurlPath}\",\n" +
                        "\"outputurl\":\"rtsp://${App.get().localIp}:8554/live/${taskInfo.outputurlPath}\",\n" +
                        "\"transcodeflag\": true,\n" +
                        "\"uuid\":\"${random}\",\n" +
                        "\"transcodeparam\": {\n" +
                        "\"bitrate\": ${this.bitrate},\n" +
                        "\"vcodectype\": 1,\n" +
                        "\"acodectype\": 3,\n" +
                        "\"encodetype\": ${encodetype},\n" +
                        "\"gopsize\": ${gopsize},\n" +
                        "\"maxquality\": ${maxQuality},\n" +
                        "\"minquality\": ${minQuality},\n" +
                        "\"fps\": 1000\n" +
                        "}\n" +
                        "}"
            }
            1->{
                val videoCompressModel = taskInfo.videoCompressModel
                // 0 sends the task's QP range with bitrate 0 and encode type 2; 2 sends a fixed
                // bitrate with type 1; 1 sends the bitrate with type 0. Any other value sends all
                // zeros.
                when(videoCompressModel){
                    0->{
                        bitrateParams =0;
                        encodeType =2;
                        maxQuality =taskInfo.maxQp;
                        minQuality =taskInfo.minQp;
                    }
                    2->{
                        bitrateParams =taskInfo.configBitrateValue;
                        encodeType =1;
                        maxQuality =0;
                        minQuality =0;
                    }
                    1->{
                        //智能压缩
                        bitrateParams =taskInfo.configBitrateValue;
                        encodeType =0;
                        maxQuality =0;
                        minQuality =0;
                    }
                    else->{
                        bitrateParams =0;
                        encodeType =0;
                        maxQuality =0;
                        minQuality =0;
                    }
                }
                params = "{\n" +
                        "\"inputurl\":\"rtsp://${App.get().localIp}:8554/live/${taskInfo.inputurlPath}\",\n" +
                        "\"outputurl\":\"rtsp://${App.get().localIp}:8554/live/${taskInfo.outputurlPath}\",\n" +
                        "\"transcodeflag\": true,\n" +
                        "\"uuid\":\"${random}\",\n" +
                        "\"transcodeparam\": {\n" +
                        "\"bitrate\": ${bitrateParams},\n" +
                        "\"vcodectype\": 1,\n" +
                        "\"acodectype\": 3,\n" +
                        "\"encodetype\": ${encodeType},\n" +
                        "\"gopsize\": ${gopsize},\n" +
                        "\"maxquality\": ${maxQuality},\n" +
                        "\"minquality\": ${minQuality},\n" +
                        "\"fps\": 1000\n" +
                        "}\n" +
                        "}"

            }

            else ->{
                // Every transcode value here comes straight from the MMKV settings, including the
                // stored quality strings.
                params = "{\n" +
                        "\"inputurl\":\"rtsp://${App.get().localIp}:8554/live/${taskInfo.inputurlPath}\",\n" +
                        "\"outputurl\":\"rtsp://${App.get().localIp}:8554/live/${taskInfo.outputurlPath}\",\n" +
                        "\"transcodeflag\": true,\n" +
                        "\"uuid\":\"${random}\",\n" +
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
                        "}"
            }

        }
      // The text is passed unchanged to BoxClient.pushParams together with publishUrl.
      return params;
    }
}
