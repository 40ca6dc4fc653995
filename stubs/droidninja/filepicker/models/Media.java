// Stand-in for droidninja.filepicker.models.Media (the app's changed fork, not served here).
package droidninja.filepicker.models;

import android.net.Uri;

public class Media extends BaseFile {
    /** MediaStore.Files.FileColumns.MEDIA_TYPE_*: 3 for a video. */
    public int mediaType;
    /** File path (MediaStore DATA). */
    public String videoPath;
    /** Bytes. */
    public long videoSize;
    /** Milliseconds. */
    public long fileDuration;
    /** Seconds since the epoch (MediaStore DATE_ADDED). */
    public long createTime;

    public Media(long id, String name, Uri path, int mediaType, String videoPath, long videoSize,
                 long fileDuration, long createTime) {
        super(id, name, path);
        this.mediaType = mediaType;
        this.videoPath = videoPath;
        this.videoSize = videoSize;
        this.fileDuration = fileDuration;
        this.createTime = createTime;
    }
}
