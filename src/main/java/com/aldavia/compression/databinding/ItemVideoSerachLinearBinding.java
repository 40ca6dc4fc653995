/*
 * Holds direct references to the eleven child views of the item_video_serach_linear layout, so
 * callers can reach them without repeated lookups. A caller either inflates the layout through one
 * of the inflate overloads, which end in bind, or passes an already inflated root to bind. bind
 * resolves every child id in a fixed order and stops at the first one that is absent, throwing
 * with that id's resource name. On success it hands all views to the private constructor, so every
 * public field is non-null once an instance exists.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavia.compression.R;

import droidninja.filepicker.views.SmoothCheckBox;

public final class ItemVideoSerachLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmoothCheckBox checkbox;

  @NonNull
  public final ImageView checkboxImage;

  @NonNull
  public final CardView itemImage;

  @NonNull
  public final ImageView ivPhoto;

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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemVideoSerachLinearBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSerachLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSerachLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true: parent is passed only
    // so the inflater can build fitting layout params for the root, and attaching is done
    // separately by addView below.
    View root = inflater.inflate(R.layout.item_video_serach_linear, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSerachLinearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves id naming the
    // view that was missing. The lookup order decides which id is reported when several are
    // absent; with both checkbox and video_title missing, the error names checkbox.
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

      // The cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here, after all children were found.
      return new ItemVideoSerachLinearBinding((LinearLayout) rootView, checkbox, checkboxImage,
          itemImage, ivPhoto, transparentBg, tvDuration, tvFileType, tvFilesize, tvTime, videoIcon,
          videoTitle);
    }
    // Reached only through a break; converts the failing numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
