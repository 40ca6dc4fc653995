/*
 * Background worker that restores a TaskInfo from the taskInfo input JSON and runs it through a
 * new Elevator.
 */
package com.aldavia.compression.service

import android.content.Context
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.aldavia.compression.R
import com.aldavia.compression.db.ObjectBoxHelper
import com.aldavia.compression.db.entity.TaskInfo

class FileStepWorker(context: Context, workerParams: WorkerParameters) :
    RunningTaskService(context, workerParams) {

    var elevator: Elevator? = null

    override suspend fun doRunningWork(): Result {
        val json = inputData.getString("taskInfo")
        val taskInfo = Gson().fromJson(json, TaskInfo::class.java)
        val data = ObjectBoxHelper.getDataByUuid(taskInfo.uuid)
        // A task no longer in the database is treated as finished, and no step runs.
        if (data.isNullOrEmpty()) {
            return Result.success()
        }
        elevator = Elevator(taskInfo)
        elevator?.doWork()
        // Success is returned whatever the step did; failure is kept on the stored task through
        // taskFail.
        return Result.success()
    }

    override fun notifyIcon(): Int {
        return R.drawable.log0_icon
    }
}
