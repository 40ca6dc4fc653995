// Stand-in for com.hjq.permissions.XXPermissions (not served here): checks through Android's own APIs;
// MANAGE_EXTERNAL_STORAGE and WRITE_SETTINGS are special permissions granted on a settings page.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private OnPermissionInterceptor interceptor;

    private XXPermissions(Activity activity) { this.activity = activity; }

    public static XXPermissions with(Activity activity) { return new XXPermissions(activity); }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public XXPermissions permission(String[] permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /** All granted: reported at once; otherwise the interceptor launches the request. */
    public void request(OnPermissionCallback callback) {
        // An empty list is reported at once as all granted; the library never grants an empty
        // request and throws for one in debug builds.
        if (getDenied(activity, permissions).isEmpty()) {
            if (callback != null) callback.onGranted(permissions, true);
        } else {
            (interceptor != null ? interceptor : new OnPermissionInterceptor() {})
                    .launchPermissionRequest(activity, permissions, callback);
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) if (!granted(context, p)) return false;
        return true;
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) if (!granted(context, p)) denied.add(p);
        return denied;
    }

    /** Opens the settings page of the first denied special permission, else the app's details page. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        String page = null;
        for (String p : getDenied(activity, permissions)) if (isSpecial(p)) { page = p; break; }
        activity.startActivity(settingsIntent(activity, page));
    }

    static boolean isSpecial(String p) {
        return Permission.WRITE_SETTINGS.equals(p)
                || Permission.MANAGE_EXTERNAL_STORAGE.equals(p) && Build.VERSION.SDK_INT >= 30;
    }

    /** The runtime permissions that stand for p (before Android 11, all-files access is the storage pair). */
    static List<String> runtimeNames(String p) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(p)
                ? Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                : Arrays.asList(p);
    }

    static Intent settingsIntent(Context context, String special) {
        String action = Permission.MANAGE_EXTERNAL_STORAGE.equals(special)
                ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                : Permission.WRITE_SETTINGS.equals(special) ? Settings.ACTION_MANAGE_WRITE_SETTINGS
                : Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        return new Intent(action, Uri.parse("package:" + context.getPackageName()));
    }

    private static boolean granted(Context context, String p) {
        if (Permission.WRITE_SETTINGS.equals(p)) {
            return Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(context);
        }
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(p) && Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        for (String r : runtimeNames(p)) {
            if (ContextCompat.checkSelfPermission(context, r) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
