// Stand-in for droidninja.filepicker.adapters.FileAdapterListener (the app's changed fork, not served here).
package droidninja.filepicker.adapters;

public interface FileAdapterListener {
    void onItemSelected();
}
