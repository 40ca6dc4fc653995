/*
 * Base class for task steps: it derives a per-task cache layout with a source folder and an
 * hcsource folder, stores failure on the task entity, and keeps the slice list as config.json
 * inside hcsource. saveConfigFile builds that list from files found in source, updateConfigFile
 * rewrites it from a given list, and getConfig reads it back. Both writers overwrite the file and
 * report errors only as false.
 */
package com.aldavia.compression.service

import android.os.Environment
import com.alibaba.fastjson.JSONObject
import com.aldavia.compression.App
import com.aldavia.compression.db.ObjectBoxHelper
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.service.step.ShardStep
import com.aldavia.compression.util.FileUtils
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter

abstract class BaseStep(val taskinfo: TaskInfo) : Step {

    val configFileName: String="config.json"
    public val inputFileName: String="input.txt"


    /*协议文件缓存路径*/
    val cacheFilePath: String get() {
        // Recomputed on every access; uses the app's external Movies folder and falls back to the
        // public Downloads folder when that returns null.
        val fileRootPath: String = App.get().getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.path ?: Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).path

        return "$fileRootPath/xtxk/${taskinfo.uuid}/source"
    }

    /*hc文件缓存路径*/
    val hcCacheFilePath: String get() {
        val fileRootPath: String = App.get().getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.path ?: Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).path

        return "$fileRootPath/xtxk/${taskinfo.uuid}/hcsource"
    }

    fun createFold(foldPath: String) {
        FileUtils.createFolder(foldPath);
        FileUtils.deleteFolder(foldPath);
    }


    override fun taskFail() {
        // Sets status 6 and zero progress, then persists the entity so the failure is stored.
        this.taskinfo.status = 6
        this.taskinfo.compressProcess = 0f
        ObjectBoxHelper.updateStatusData(this.taskinfo, TaskInfo::class.java)
    }


    /***
     * 转码阶段所需的config
     *
     */

    fun updateConfigFile(list:List<ShardStep.SliceConfig>): Boolean {
        val jStr = JSONObject.toJSONString(list)
        val file = File(hcCacheFilePath,configFileName)
        return kotlin.runCatching {
            // FileWriter truncates any earlier config, and any exception, such as a missing
            // hcsource folder, becomes a false result.
            val writer = BufferedWriter(FileWriter(file.path))
            writer.use {
                it.write(jStr)
                it.newLine()
            }
        }.isSuccess
    }

    fun saveConfigFile():Boolean{
           // listFiles gives null when source is missing or unreadable, which returns false.
           val  files = File(cacheFilePath).listFiles()?: return false
            // Skips .txt and .json files and numbers the rest from 1 in listFiles order, which is
            // unsorted; source/part03.ts gets output path hcsource/part03.mp4.
            val slices = files.filter { !it.name.endsWith(".txt") && !it.name.endsWith(".json")}
                .mapIndexed{index, item->
                    ShardStep.SliceConfig(index+1,item.path, File(hcCacheFilePath,"${item.nameWithoutExtension}.mp4").path, false, "")

                }
        val jStr = JSONObject.toJSONString(slices)
        val file = File(hcCacheFilePath,configFileName)
        return kotlin.runCatching {
            val writer = BufferedWriter(FileWriter(file.path))
            writer.use {
                it.write(jStr)
            }
        }.isSuccess
    }

    fun  getConfig(): List<ShardStep.SliceConfig> {
        val file = File(hcCacheFilePath,configFileName)
        if (!file.exists()){
            return emptyList()
        }

        val result = kotlin.runCatching {
            val reader = BufferedReader(FileReader(file.path))
            reader.use {
                it.readText()
            }
        }

        // A missing file, a read error, empty text or unparsable JSON all end in an empty list, so
        // callers cannot tell these cases apart.
        if (result.isSuccess && !result.getOrThrow().isNullOrEmpty()) {
            val json = result.getOrThrow()
            try {
                return JSONObject.parseArray(json, ShardStep.SliceConfig::class.java)

            }catch (e:Exception){
                return emptyList()
            }

        }

        return emptyList()
    }

    /**
     * 源文件是否存在
     */
     fun sourceExists(): Boolean {
        return File(taskinfo.filePath).exists()
    }
}
