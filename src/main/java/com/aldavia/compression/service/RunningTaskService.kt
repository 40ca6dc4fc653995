/*
 * Base for the app's coroutine workers. doWork first promotes the worker to foreground with an
 * ongoing notification, then runs the subclass's doRunningWork and returns its result. Subclasses
 * supply the notification icon through notifyIcon, and checkDirExit lets them make sure an output
 * directory exists.
 */
package com.aldavia.compression.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.aldavia.compression.util.Logger
import java.io.File

/**
 * Function：文件处理服务提供者
 */
abstract class RunningTaskService(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * Every instance uses id 12 unless it is changed before doWork runs.
     */
    var notificationId = 12
    protected var notificationBuilder: NotificationCompat.Builder? = null

    /**
     * 在子线程中执行
     */
    abstract suspend fun doRunningWork(): Result

    override suspend fun doWork(): Result {
        Logger.d(javaClass.simpleName,"doWork()-start")
        val foregroundInfo = createForegroundInfo("数据处理中")
        // setForeground comes before doRunningWork, so the long work runs under the foreground
        // notification.
        setForeground(foregroundInfo)
        var result = doRunningWork()
        Logger.d(javaClass.simpleName,"doWork()-end")
        return result
    }

    private fun createForegroundInfo(progress: String): ForegroundInfo {
        // This PendingIntent can be used to cancel the worker
        val intent = WorkManager.getInstance(applicationContext)
            .createCancelPendingIntent(id)
        val channelId = "xtxk_zip_task"
        // Notification channels exist only from API 26; older versions skip creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create a Channel if it is a Notification Channel
            createChannel(channelId)
        }
        val imageResId = notifyIcon()
        // A non-positive icon id throws here, failing the worker before any subclass work starts.
        if (imageResId <= 0) {
            throw RuntimeException("RunningTaskService's notifyIcon is invalid ,please set valid drawable resource id!")
        }
        val title: CharSequence = "数据处理服务"
        notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(title)
            .setTicker(title)
            .setContentText(progress)
            .setSmallIcon(imageResId)
            .setOngoing(true)
        val notification = notificationBuilder!!.build()
        return ForegroundInfo(
            notificationId,
            notification
        )
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(id: String) {
        val description = "running_task"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val mChannel = NotificationChannel(id, description, importance)


        // 注册通道，注册后除非卸载再安装否则不改变
        val notificationManager: NotificationManager = ContextCompat.getSystemService(
            applicationContext, NotificationManager::class.java) ?: return
        notificationManager.createNotificationChannel(mChannel)
    }

    @DrawableRes
    abstract fun notifyIcon(): Int

    /**
     * Returns true if the file's parent directory exists or mkdirs creates it; a bare name such as
     * "out.mp4" has no parent and gives false, as does a parent that exists as a plain file.
     */
    fun checkDirExit(hcFilePath:String):Boolean {
        val file = File(hcFilePath);
        val dir = file.parentFile ?: return false
        if (dir.exists() && dir.isDirectory) {
            return true;
        }
        return dir.mkdirs();
    }
}
