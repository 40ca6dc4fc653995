// Stand-in for droidninja.filepicker.fragments.PhotoPickerFragmentListener (the app's changed fork, not served here).
package droidninja.filepicker.fragments;

public interface PhotoPickerFragmentListener {
    void onItemSelected();
}
