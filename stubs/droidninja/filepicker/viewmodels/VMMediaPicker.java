// Stand-in for droidninja.filepicker.viewmodels.VMMediaPicker (the app's changed fork, not served here):
// reads the device's videos from MediaStore through the ContentResolver and groups them by folder.
package droidninja.filepicker.viewmodels;

import android.app.Application;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import droidninja.filepicker.models.Media;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

@SuppressWarnings("deprecation") // MediaStore DATA: the callers want the file path
public class VMMediaPicker extends AndroidViewModel {
    /** Key of the entry holding every video in {@link #lvMediaDirData}. */
    public static final String ALL_VIDEOS = "视频";

    /** Every video, newest first. */
    public final MutableLiveData<List<Media>> lvMediaData = new MutableLiveData<>();
    /** Folder name to its videos, plus {@link #ALL_VIDEOS} to all of them (first key). */
    public final MutableLiveData<HashMap<String, List<Media>>> lvMediaDirData = new MutableLiveData<>();
    /** Set to true after each load. */
    public final MutableLiveData<Boolean> lvDataChanged = new MutableLiveData<>();

    public VMMediaPicker(Application application) { super(application); }

    /**
     * Loads the videos (synchronously, then publishes). bucketId and mediaType are not used: every
     * video is listed. fileSize is a limit in MB; 0 or less, or Integer.MAX_VALUE, means none.
     */
    public void getMediaVideo(String bucketId, int mediaType, int fileSize) {
        Uri base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.BUCKET_DISPLAY_NAME};
        String selection = fileSize > 0 && fileSize < Integer.MAX_VALUE
                ? MediaStore.Video.Media.SIZE + "<=" + fileSize * 1024L * 1024L : null;
        List<Media> all = new ArrayList<>();
        HashMap<String, List<Media>> dirs = new LinkedHashMap<>();
        dirs.put(ALL_VIDEOS, all);
        try (Cursor c = getApplication().getContentResolver().query(base, projection, selection, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                long id = num(c, MediaStore.Video.Media._ID);
                String path = text(c, MediaStore.Video.Media.DATA);
                String name = text(c, MediaStore.Video.Media.DISPLAY_NAME);
                if (name == null && path != null) name = new File(path).getName();
                Media media = new Media(id, name, ContentUris.withAppendedId(base, id),
                        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, path, num(c, MediaStore.Video.Media.SIZE),
                        num(c, MediaStore.Video.Media.DURATION), num(c, MediaStore.Video.Media.DATE_ADDED));
                all.add(media);
                String dir = text(c, MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                File parent = dir == null && path != null ? new File(path).getParentFile() : null;
                if (parent != null) dir = parent.getName();
                if (dir == null || ALL_VIDEOS.equals(dir)) continue;
                if (!dirs.containsKey(dir)) dirs.put(dir, new ArrayList<>());
                dirs.get(dir).add(media);
            }
        }
        publish(lvMediaData, all);
        publish(lvMediaDirData, dirs);
        publish(lvDataChanged, true);
    }

    private static long num(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 || c.isNull(i) ? 0 : c.getLong(i);
    }

    private static String text(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 ? null : c.getString(i);
    }

    private static <T> void publish(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.setValue(value);
        else data.postValue(value);
    }
}
