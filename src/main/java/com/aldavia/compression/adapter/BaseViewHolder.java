/*
 * Holds one RecyclerView row and finds its child views by id only once each, caching every found
 * view so later binds of the same row skip the search of the view tree.
 */
package com.aldavia.compression.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    // Caches child views by id so findViewById runs once per id
    private final SparseArray<View> views;
    public View convertView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.convertView = itemView;
        views = new SparseArray<>();
    }
    public <T extends View> T getView(@IdRes int viewId) {
        View v = views.get(viewId);
        if (v == null) {
            v = itemView.findViewById(viewId);
            views.put(viewId, v);
        }
        // Unchecked cast: if the type parameter is wrong, the error appears at the caller's
        // assignment, not here.
        return (T) v;
    }

}
