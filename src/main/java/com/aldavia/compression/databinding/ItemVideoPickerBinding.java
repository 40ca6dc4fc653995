/*
 * Wraps one inflated item_video_picker hierarchy: a LinearLayout root, an ImageView and a TextView
 * found by id, and itemViewPopup, which is the root itself. inflate builds the views and passes
 * the root to bind, which throws a NullPointerException naming the missing id.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavia.compression.R;

public final class ItemVideoPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCheck;

  /**
   * Set from the same object as rootView, so it and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout itemViewPopup;

  @NonNull
  public final TextView tvTitle;

  private ItemVideoPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemCheck,
      @NonNull LinearLayout itemViewPopup, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemCheck = itemCheck;
    this.itemViewPopup = itemViewPopup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ItemVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Only item_check and tv_title are looked up. itemViewPopup needs no lookup or null check, and
    // its cast to LinearLayout, like the one at the return, throws a ClassCastException if the
    // root is another type.
    missingId: {
      id = R.id.item_check;
      ImageView itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      // The root view itself serves as the popup item view.
      LinearLayout itemViewPopup = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVideoPickerBinding((LinearLayout) rootView, itemCheck, itemViewPopup, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
