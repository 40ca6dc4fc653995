// Stand-in for com.azhon.appupdate.manager.DownloadManager (not served here): download() fetches the apk
// from apkUrl on a background thread into the app's external cache dir (cache dir if none), as apkName.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadManager {
    private static final String TAG = "AppUpdate";
    private final Context context;
    private final String apkUrl;
    private final String apkName;

    private DownloadManager(Builder builder) {
        context = builder.activity.getApplicationContext();
        apkUrl = builder.apkUrl;
        apkName = builder.apkName;
    }

    /**
     * Downloads at once, with no dialog, notification or install step; the AppUpdate library
     * instead shows its update dialog first and starts installing the apk once it has been
     * fetched.
     */
    public void download() {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File apk = new File(dir, apkName);
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
                conn.setConnectTimeout(15_000);
                conn.setReadTimeout(30_000);
                if (conn.getResponseCode() / 100 != 2) throw new IOException("HTTP " + conn.getResponseCode());
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                } finally {
                    conn.disconnect();
                }
                Log.i(TAG, "downloaded " + apkUrl + " to " + apk);
            } catch (IOException e) {
                Log.e(TAG, "download failed: " + apkUrl, e);
                apk.delete();
            }
        }, "appupdate-download").start();
    }

    public static final class Builder {
        private final Activity activity;
        private String apkUrl = "";
        private String apkName = "appupdate.apk";

        public Builder(Activity activity) { this.activity = activity; }

        public Builder apkUrl(String apkUrl) { this.apkUrl = apkUrl; return this; }

        public Builder apkName(String apkName) { this.apkName = apkName; return this; }

        // The real library shows these in its dialog and notification; no effect here.
        public Builder smallIcon(int smallIcon) { return this; }

        public Builder apkVersionCode(int apkVersionCode) { return this; }

        public Builder apkVersionName(String apkVersionName) { return this; }

        public Builder apkDescription(String apkDescription) { return this; }

        public Builder forcedUpgrade(boolean forcedUpgrade) { return this; }

        public DownloadManager build() { return new DownloadManager(this); }
    }
}
