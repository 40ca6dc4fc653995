/*
 * Joins a task's processed slices into taskinfo.hcFilePath with FFmpeg's concat demuxer, reading
 * the list file ShardStep writes into hcCacheFilePath. check gates the merge on the slice config;
 * doWork runs FFmpeg, saves the outcome and progress to ObjectBox, notifies TaskHelper, then sets
 * ClearStep as the Elevator's state and calls its doWork.
 */
package com.aldavia.compression.service.step

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.SessionState
import com.aldavia.compression.App
import com.aldavia.compression.db.ObjectBoxHelper
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.service.BaseStep
import com.aldavia.compression.service.Elevator
import com.aldavia.compression.service.Step
import com.aldavia.compression.util.Logger
import com.aldavia.compression.util.TaskHelper
import java.io.File

class MargeStep(taskinfo: TaskInfo) : BaseStep(taskinfo), Step {

    override fun check(): Boolean {
        // A missing source or an empty config fails the task, while unfinished slices only return
        // false, so the step can be checked again later.
        if (!sourceExists()) {
            taskFail()
            return false
        }
        var config = getConfig()
        if (config.isEmpty()) {
            taskFail()
            return false
        }

        // 所有切片都处理完成后才合并
        val hasLeft = config.any { !it.flag }
        if (hasLeft) {
           return false
        }
        val resource = File(hcCacheFilePath, inputFileName)
        return resource.exists()  && resource.isFile

    }


    override fun doWork(eva: Elevator) {

        var dest = taskinfo.hcFilePath
        var listFile = File(hcCacheFilePath, inputFileName)
        var targetFile = File(dest)
        // FFmpeg does not create missing folders, so the destination's parent folder is made
        // first.
        val folder = targetFile.parentFile
        if (folder != null) {
            if (!folder.exists()) {
                createFold(folder.absolutePath)
            }
        }

        // -c copy joins the streams without re-encoding, and -y overwrites an existing
        // destination.
        var cmd = "-y -f concat -i " + listFile.absoluteFile + " -c copy" + " " + "\"$dest\""

        Logger.d("MargeStep", "FFmpeg cmd: $cmd")

        val session = FFmpegKit.execute(cmd)
        val state = session.state
        val returnCode = session.returnCode

        if (state != SessionState.FAILED && returnCode.isValueSuccess) {
            // SUCCESS
            taskinfo.status = 8
            Logger.d("MargeStep ", "session: "+"$state,$returnCode")
        } else {
            // FAILED or CANCEL
            Logger.d("MargeStep ", "session: "+"$state,$returnCode")
             taskFail()
        }

        // Progress is set to 100 and saved whether the merge succeeded or failed.
        taskinfo.compressProcess = 100F
        ObjectBoxHelper.updateStatusData(taskinfo, TaskInfo::class.java)
        TaskHelper.newInstance(App.get().applicationContext).completeWork()
        var stored = ObjectBoxHelper.getDataByUuid(taskinfo.uuid)
        var status = stored?.get(0)?.status
        Logger.d("MargeStep ", "status: "+"$status")
        // Cleanup follows on both outcomes.
        eva.setState(ClearStep(taskinfo))
        eva.doWork()

        return
    }
}
