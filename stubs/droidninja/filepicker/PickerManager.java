// Stand-in for droidninja.filepicker.PickerManager (the app's changed fork, not served here):
// the picker settings and the shared selection. Java statics, so both `maxCount` and `getMaxCount()` compile.
package droidninja.filepicker;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PickerManager {
    /** -1 means no limit. */
    public static int maxCount = -1;
    public static int cameraDrawable = android.R.drawable.ic_menu_camera;
    public static boolean enableCamera = true;
    public static final ArrayList<Uri> selectedPhotos = new ArrayList<>();
    /** Column counts by list kind; none set here, so the callers' own default applies. */
    public static final HashMap<FilePickerConst.SPAN_TYPE, Integer> spanTypes = new HashMap<>();

    private PickerManager() {}

    public static int getMaxCount() { return maxCount; }

    public static int getCameraDrawable() { return cameraDrawable; }

    public static boolean isEnableCamera() { return enableCamera; }

    public static boolean hasSelectAll() { return maxCount == -1; }

    public static boolean shouldAdd() { return maxCount == -1 || selectedPhotos.size() < maxCount; }

    public static void add(Uri path, int type) {
        if (path != null && !selectedPhotos.contains(path) && shouldAdd()) selectedPhotos.add(path);
    }

    public static void add(List<Uri> paths, int type) {
        for (Uri p : new ArrayList<>(paths)) add(p, type);
    }

    public static void remove(Uri path, int type) { selectedPhotos.remove(path); }

    public static void clearSelections() { selectedPhotos.clear(); }
}
