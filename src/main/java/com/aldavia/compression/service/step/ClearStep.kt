/*
 * Removes a finished task's working folders at cacheFilePath and hcCacheFilePath; check accepts
 * only status 8, the value MargeStep stores after a successful merge.
 */
package com.aldavia.compression.service.step

import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.service.BaseStep
import com.aldavia.compression.service.Elevator
import com.aldavia.compression.service.Step
import com.aldavia.compression.util.FileUtils
import java.io.File

class ClearStep(taskinfo: TaskInfo) : BaseStep(taskinfo), Step {
    override fun check(): Boolean {
        return taskinfo.status == 8
    }

    override fun doWork(eva: Elevator){
        val file = File(cacheFilePath)
        val outFile = File(hcCacheFilePath)
        FileUtils.deleteFolder(file.path)
        FileUtils.deleteFolder(outFile.path)

        try {
            // Removes the folders themselves once their contents are cleared; exceptions here are
            // swallowed.
            file.delete()
            outFile.delete()
        } catch (e: Exception) {
        }

        return
    }

}
