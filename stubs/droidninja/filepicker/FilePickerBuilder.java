// Stand-in for droidninja.filepicker.FilePickerBuilder (the app's changed fork, not served here).
// Both `FilePickerBuilder.instance` and `FilePickerBuilder.getInstance()` are called.
package droidninja.filepicker;

import android.net.Uri;

import java.util.ArrayList;

public final class FilePickerBuilder {
    public static final FilePickerBuilder instance = new FilePickerBuilder();

    public static FilePickerBuilder getInstance() { return instance; }

    public FilePickerBuilder setMaxCount(int maxCount) {
        PickerManager.maxCount = maxCount;
        return this;
    }

    /** The selection becomes exactly these files. */
    public FilePickerBuilder setSelectedFiles(ArrayList<Uri> files) {
        PickerManager.clearSelections();
        PickerManager.add(files, FilePickerConst.MEDIA_TYPE_VIDEO);
        return this;
    }

    // The app's own picker screens set their title and theme and always list videos: these are not read.
    public FilePickerBuilder setActivityTitle(String title) { return this; }

    public FilePickerBuilder setActivityTheme(int theme) { return this; }

    public FilePickerBuilder enableVideoPicker(boolean enable) { return this; }

    public FilePickerBuilder enableImagePicker(boolean enable) { return this; }

    public FilePickerBuilder showFolderView(boolean show) { return this; }

    public FilePickerBuilder enableDocSupport(boolean enable) { return this; }

    public FilePickerBuilder showGifs(boolean show) { return this; }
}
