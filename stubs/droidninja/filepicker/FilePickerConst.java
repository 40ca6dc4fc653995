// Stand-in for droidninja.filepicker.FilePickerConst (the app's changed fork, not served here).
package droidninja.filepicker;

public final class FilePickerConst {
    public static final String EXTRA_PICKER_TYPE = "EXTRA_PICKER_TYPE";
    public static final int MEDIA_PICKER = 17;
    public static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 3;

    public enum SPAN_TYPE { FOLDER_SPAN, DETAIL_SPAN }

    private FilePickerConst() {}
}
