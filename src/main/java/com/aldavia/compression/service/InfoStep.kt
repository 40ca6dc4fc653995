/*
 * Picks a task's first route on the Elevator: processType 2, or a channel count above 4 from
 * ShardStep, sends it to Translate2, widths over 7000 fail, and everything else goes to ShardStep.
 */
package com.aldavia.compression.service

import com.aldavia.compression.db.ObjectBoxHelper
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.service.step.ShardStep
import com.aldavia.compression.service.step.Translate2

/**
 * 初始化任务
 */
class InfoStep(taskinfo: TaskInfo) : BaseStep(taskinfo), Step {

    override fun doWork(eva: Elevator) {

        if (taskinfo.processType == 2) {
            eva.setState(Translate2(taskinfo))
            eva.doWork()
        } else {
            if (taskinfo.videoWidth > 7000) {
                taskinfo.failReason = "不支持8K分辨率"
                taskFail()
            } else {
                val channelNum: Int = ShardStep.caculateChannelNum(
                    taskinfo.videoWidth,
                    taskinfo.videoHeight
                )
                if (channelNum > 4) {
                    // Persisting processType 2 keeps the stored record on the Translate2 route for
                    // later reads.
                    taskinfo.processType = 2
                    ObjectBoxHelper.updateStatusData(taskinfo, TaskInfo::class.java)
                    eva.setState(Translate2(taskinfo))
                    eva.doWork()
                } else {
                    eva.setState(ShardStep(taskinfo))
                    eva.doWork()
                }
            }
        }

    }

    override fun check(): Boolean {
        val data = ObjectBoxHelper.getTaskInfo(
            taskinfo.id
        )
        // Statuses 6 and 8 are the ones the compression worker writes on failure and completion,
        // so finished tasks fail the check.
        return if (data != null && data.status != 6 && data.status != 8) {
            sourceExists()
        } else {
            false
        }
    }
}
