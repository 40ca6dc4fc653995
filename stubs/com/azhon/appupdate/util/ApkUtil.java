// Stand-in for com.azhon.appupdate.util.ApkUtil (not served here): the app's version from the PackageManager.
package com.azhon.appupdate.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

public final class ApkUtil {
    private ApkUtil() {}

    /** -1 when the package is not found. */
    public static long getVersionCode(Context context) {
        PackageInfo info = info(context);
        return info == null ? -1 : PackageInfoCompat.getLongVersionCode(info);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = info(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
