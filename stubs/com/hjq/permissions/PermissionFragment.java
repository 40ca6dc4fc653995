// Stand-in for com.hjq.permissions.PermissionFragment (XXPermissions, not served here): a headless
// fragment that opens the settings page of each denied special permission, then requests the denied
// runtime ones (its own requests: the code is not checked), re-checks everything and reports what was
// granted to the callback and a refusal through the interceptor.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("deprecation") // android.app.Fragment: works with any Activity
public final class PermissionFragment extends Fragment {
    private List<String> allPermissions;
    private OnPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private final Set<String> asked = new HashSet<>();
    private boolean started;

    public static void launch(Activity activity, List<String> allPermissions, OnPermissionInterceptor interceptor,
                              OnPermissionCallback callback) {
        PermissionFragment f = new PermissionFragment();
        f.allPermissions = new ArrayList<>(allPermissions);
        f.interceptor = interceptor != null ? interceptor : new OnPermissionInterceptor() {};
        f.callback = callback;
        activity.getFragmentManager().beginTransaction().add(f, f.toString()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!started) {
            started = true;
            next();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        next();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        next();
    }

    private void next() {
        Activity activity = getActivity();
        if (activity == null) return;
        if (allPermissions == null) { // recreated by the system: nothing to report to
            remove();
            return;
        }
        List<String> pending = XXPermissions.getDenied(activity, allPermissions);
        for (String p : pending) {
            if (XXPermissions.isSpecial(p) && asked.add(p)) {
                startActivityForResult(XXPermissions.settingsIntent(activity, p), 1);
                return;
            }
        }
        List<String> runtime = new ArrayList<>();
        for (String p : pending) {
            if (!XXPermissions.isSpecial(p) && asked.add(p)) runtime.addAll(XXPermissions.runtimeNames(p));
        }
        if (!runtime.isEmpty()) {
            requestPermissions(runtime.toArray(new String[0]), 1);
            return;
        }
        List<String> denied = XXPermissions.getDenied(activity, allPermissions);
        List<String> granted = new ArrayList<>(allPermissions);
        granted.removeAll(denied);
        if (denied.isEmpty()) {
            if (callback != null) callback.onGranted(granted, true);
        } else {
            boolean never = false;
            for (String p : denied) {
                if (XXPermissions.isSpecial(p)) continue;
                for (String r : XXPermissions.runtimeNames(p)) never |= !activity.shouldShowRequestPermissionRationale(r);
            }
            interceptor.deniedPermissionRequest(activity, allPermissions, denied, never, callback);
            if (!granted.isEmpty() && callback != null) callback.onGranted(granted, false);
        }
        remove();
    }

    private void remove() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
