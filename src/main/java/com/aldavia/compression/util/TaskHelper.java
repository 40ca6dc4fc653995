package com.aldavia.compression.util;

import android.content.Context;

import androidx.work.WorkManager;

import com.aldavia.compression.db.entity.TaskInfo;
import com.arthenica.ffmpegkit.FFmpegSession;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The running task: the current task, the slices of each task (task uuid -> slice file name -> slice)
 * and the FFmpeg sessions working on it, so they can be cancelled together. One instance per process.
 */
public class TaskHelper {

    /** Set once the slices of the current task are all done and the merge has started. */
    public static volatile boolean compressMergeFile = false;

    private static TaskHelper instance;

    private final Context context;
    /**
     * Readers copy this into a local once, so the null check and the use see the same task.
     */
    private volatile TaskInfo currentTaskInfo;
    private final ConcurrentHashMap<String, ConcurrentHashMap<String, TaskInfo>> shardingTask =
            new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so cancelWork can iterate while another thread adds a session.
     */
    private final List<FFmpegSession> sessions = new CopyOnWriteArrayList<>();

    private TaskHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only the application context is kept; later calls return the first instance whatever context
     * they pass.
     */
    public static synchronized TaskHelper newInstance(Context context) {
        if (instance == null) instance = new TaskHelper(context);
        return instance;
    }

    public TaskInfo getCurrentTaskInfo() {
        return currentTaskInfo;
    }

    public void setCurrentTaskInfo(TaskInfo currentTaskInfo) {
        this.currentTaskInfo = currentTaskInfo;
    }

    public ConcurrentHashMap<String, ConcurrentHashMap<String, TaskInfo>> getShardingTask() {
        return shardingTask;
    }

    /** The slices of the current task, or null. */
    public ConcurrentHashMap<String, TaskInfo> getShardingTaskById() {
        TaskInfo task = currentTaskInfo;
        return task == null ? null : shardingTask.get(task.getUuid());
    }

    public void addShardingTask(String uuid, ConcurrentHashMap<String, TaskInfo> slices) {
        shardingTask.put(uuid, slices);
    }

    public void addFFmpegSession(FFmpegSession session) {
        sessions.add(session);
    }

    /** Stops the current task: cancels its FFmpeg sessions and its unique work (named by its uuid). */
    public void cancelWork() {
        for (FFmpegSession session : sessions) session.cancel();
        sessions.clear();
        TaskInfo task = currentTaskInfo;
        // With no current task, only the FFmpeg sessions are cancelled.
        if (task != null) WorkManager.getInstance(context).cancelUniqueWork(task.getUuid());
    }

    /** End of the current task: forgets its sessions and slices and resets the merge flag. */
    public void completeWork() {
        sessions.clear();
        // Clears the slices of every task, not just the current one; currentTaskInfo itself is
        // kept.
        shardingTask.clear();
        compressMergeFile = false;
    }
}
