// Stand-in for droidninja.filepicker.models.BaseFile (the app's changed fork, not served here).
package droidninja.filepicker.models;

import android.net.Uri;

public class BaseFile {
    public long id;
    public String name;
    /** content:// uri of the item; the selection is kept by it. */
    public Uri path;

    public BaseFile(long id, String name, Uri path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }
}
