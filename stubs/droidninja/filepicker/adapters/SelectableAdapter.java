// Stand-in for droidninja.filepicker.adapters.SelectableAdapter (the app's changed fork, not served here):
// a RecyclerView adapter over items with a list of selected uris (kept by reference, not copied);
// select all adds the shown items to that list.
package droidninja.filepicker.adapters;

import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import droidninja.filepicker.models.BaseFile;

import java.util.List;

public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder, T extends BaseFile>
        extends RecyclerView.Adapter<VH> {
    private List<T> items;
    private List<Uri> selectedPaths;

    public SelectableAdapter(List<T> items, List<Uri> selectedPaths) {
        this.items = items;
        this.selectedPaths = selectedPaths;
    }

    public List<T> getItems() { return items; }

    public List<Uri> getSelectedPaths() { return selectedPaths; }

    public int getSelectedItemCount() { return selectedPaths.size(); }

    public boolean isSelected(BaseFile item) { return selectedPaths.contains(item.path); }

    public void setData(List<T> items, List<Uri> selectedPaths) {
        this.items = items;
        this.selectedPaths = selectedPaths;
        notifyDataSetChanged();
    }

    public void selectAll() {
        for (T item : items) if (!selectedPaths.contains(item.path)) selectedPaths.add(item.path);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedPaths.clear();
        notifyDataSetChanged();
    }
}
