// Stand-in for droidninja.filepicker.utils.ImageCaptureManager (the app's changed fork, not served here):
// builds the camera intent writing to a new MediaStore image entry.
package droidninja.filepicker.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class ImageCaptureManager {
    public static final int REQUEST_TAKE_PHOTO = 0x101;

    private final Context context;
    private Uri currentPhotoPath;

    public ImageCaptureManager(Context context) { this.context = context; }

    public Uri getCurrentPhotoPath() { return currentPhotoPath; }

    /** The capture intent, or null when no camera app or no MediaStore entry is available. */
    public Intent dispatchTakePictureIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(context.getPackageManager()) == null) return null;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        currentPhotoPath = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (currentPhotoPath == null) return null;
        intent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoPath);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public void deleteContentUri(Uri uri) {
        if (uri != null) context.getContentResolver().delete(uri, null, null);
    }
}
