/*
 * Wraps one inflated item_video_layout_linear hierarchy: a RelativeLayout root and eleven typed
 * children, among them a SmoothCheckBox from the file picker library and a CardView. inflate
 * builds the views and hands the root to bind, which resolves every child by id and calls the
 * private constructor only when all eleven exist, so no field of a returned instance is null. A
 * missing child instead raises a NullPointerException naming its resource.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavia.compression.R;

import droidninja.filepicker.views.SmoothCheckBox;

public final class ItemVideoLayoutLinearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmoothCheckBox checkbox;

  @NonNull
  public final ImageView checkboxImage;

  @NonNull
  public final CardView itemImage;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Declared as plain View, so any view type with this id binds without a cast failure.
   */
  @NonNull
  public final View transparentBg;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvFilesize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final TextView videoTitle;

  /**
   * Only bind calls this private constructor, after its null checks; the values are stored as
   * given.
   */
  private ItemVideoLayoutLinearBinding(@NonNull RelativeLayout rootView,
      @NonNull SmoothCheckBox checkbox, @NonNull ImageView checkboxImage,
      @NonNull CardView itemImage, @NonNull ImageView ivPhoto, @NonNull View transparentBg,
      @NonNull TextView tvDuration, @NonNull TextView tvFileType, @NonNull TextView tvFilesize,
      @NonNull TextView tvTime, @NonNull ImageView videoIcon, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxImage = checkboxImage;
    this.itemImage = itemImage;
    this.ivPhoto = ivPhoto;
    this.transparentBg = transparentBg;
    this.tvDuration = tvDuration;
    this.tvFileType = tvFileType;
    this.tvFilesize = tvFilesize;
    this.tvTime = tvTime;
    this.videoIcon = videoIcon;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent and attach flag false leave the root unattached and its layout attributes
   * unresolved against any container.
   */
  @NonNull
  public static ItemVideoLayoutLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The attach flag passed to the inflater is always false, and attaching goes through addView,
   * because with true the inflater would return parent instead of the new root that bind requires.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemVideoLayoutLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_layout_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in id-name order, and each failure breaks out with id unchanged since that lookup.
   * Example: if tv_file_type is absent, the six lookups before it succeed, the seventh returns
   * null, and the message names tv_file_type's resource. The RelativeLayout cast happens only
   * after all eleven succeed.
   */
  @NonNull
  public static ItemVideoLayoutLinearBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.checkbox;
      SmoothCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_image;
      ImageView checkboxImage = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImage == null) {
        break missingId;
      }

      id = R.id.item_image;
      CardView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.transparent_bg;
      View transparentBg = ViewBindings.findChildViewById(rootView, id);
      if (transparentBg == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_file_type;
      TextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tv_filesize;
      TextView tvFilesize = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      return new ItemVideoLayoutLinearBinding((RelativeLayout) rootView, checkbox, checkboxImage,
          itemImage, ivPhoto, transparentBg, tvDuration, tvFileType, tvFilesize, tvTime, videoIcon,
          videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
