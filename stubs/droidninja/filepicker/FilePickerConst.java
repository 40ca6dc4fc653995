// Stand-in for droidninja.filepicker.FilePickerConst (the app's changed fork, not served here).
package droidninja.filepicker;

public final class FilePickerConst {
    public static final int MEDIA_TYPE_VIDEO = 3;

    public enum SPAN_TYPE { DETAIL_SPAN }

    private FilePickerConst() {}
}
