package com.aldavia.compression;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;

import com.aldavia.compression.db.entity.TaskInfo;
import com.aldavia.compression.util.TaskHelper;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import io.objectbox.BoxStore;

/**
 * The application: process-wide state shared by screens, services and pipeline steps. Java, so that
 * callers may use both the property and the getX()/setX() forms.
 */
public class App extends ScopeApp {

    // MMKV keys
    public static final String INSTALL_FLAG = "install_flag";
    /**
     * Key strings are stored on disk; renaming one makes the saved value unreachable.
     */
    public static final String DENY_STORAGE_FLAG = "deny_storage_flag";
    public static final String AGREEMENT_FLAG = "agreement_flag";
    public static final String BOX_VERSION = "box_version";

    /** Set by the box heartbeat (WifiReconnectHelper). */
    public static volatile boolean connectBox = false;
    public static BoxStore boxStore;
    public static Context appContext;

    private static App instance;

    /** List font; the plain system font, as the app ships no font asset. */
    public Typeface mTypeface;

    // Progress (0-100) and seconds left of the running task
    private volatile float compressProcess;
    private volatile int compressProcessTime;
    // The phone's address on the box Wi-Fi
    private volatile String localIp;
    // Media server already started in this process
    private boolean onceStartService;
    // Last picker result (VideoPickerActivity2)
    private ArrayList<Uri> pickedUris = new ArrayList<>();
    /**
     * Getters hand out these lists by reference, so every caller sees and shares the same
     * contents.
     */
    private ArrayList<TaskInfo> videoList = new ArrayList<>();

    public static App get() {
        return instance;
    }

    @Override
    public void onCreate() {
        // get() returns null until this line runs.
        instance = this;
        appContext = getApplicationContext();
        // MMKV must be initialised before any defaultMMKV() call, including getDefaultMMKV()
        // below.
        MMKV.initialize(this);
        mTypeface = Typeface.DEFAULT;
        // ScopeApp starts WifiReconnectHelper, which needs the state above.
        super.onCreate();
    }

    public MMKV getDefaultMMKV() {
        // Looks up the default instance on every call rather than caching it.
        return MMKV.defaultMMKV();
    }

    public float getCompressProcess() {
        return compressProcess;
    }

    public void setCompressProcess(float compressProcess) {
        this.compressProcess = compressProcess;
    }

    public int getCompressProcessTime() {
        return compressProcessTime;
    }

    public void setCompressProcessTime(int compressProcessTime) {
        this.compressProcessTime = compressProcessTime;
    }

    public String getLocalIp() {
        return localIp;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public boolean getOnceStartService() {
        return onceStartService;
    }

    public void setOnceStartService(boolean onceStartService) {
        this.onceStartService = onceStartService;
    }

    // The same merge-started flag as TaskHelper's, which the task loop reads
    public boolean isCompressMergeFile() {
        // Reads and writes go straight to the static field, so App and TaskHelper can never
        // disagree.
        return TaskHelper.compressMergeFile;
    }

    public void setCompressMergeFile(boolean compressMergeFile) {
        TaskHelper.compressMergeFile = compressMergeFile;
    }

    public ArrayList<Uri> getPickedUris() {
        return pickedUris;
    }

    /**
     * Swaps the reference only; anyone holding the old list keeps the old contents.
     */
    public void setPickedUris(ArrayList<Uri> pickedUris) {
        this.pickedUris = pickedUris;
    }

    public ArrayList<TaskInfo> getVideoList() {
        return videoList;
    }

    public void setVideoList(ArrayList<TaskInfo> videoList) {
        this.videoList = videoList;
    }
}
