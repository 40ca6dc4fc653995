/*
 * Wraps one inflated item_video_layout hierarchy, whose root is the file picker library's
 * SquareRelativeLayout, together with seven typed children including that library's
 * SmoothCheckBox. inflate creates the views and hands the root to bind, which looks up every child
 * by id and builds an instance only if all seven exist. A missing one ends in a
 * NullPointerException naming its resource. bind may also be applied to a root inflated elsewhere,
 * as long as that root is a SquareRelativeLayout.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavia.compression.R;

import droidninja.filepicker.views.SmoothCheckBox;
import droidninja.filepicker.views.SquareRelativeLayout;

public final class ItemVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final SmoothCheckBox checkbox;

  @NonNull
  public final ImageView checkboxImage;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Typed as plain View, so the bound view can be of any View class and no narrowing cast can fail
   * for it.
   */
  @NonNull
  public final View transparentBg;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFilesize;

  @NonNull
  public final ImageView videoIcon;

  private ItemVideoLayoutBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull SmoothCheckBox checkbox, @NonNull ImageView checkboxImage,
      @NonNull ImageView ivPhoto, @NonNull View transparentBg, @NonNull TextView tvDuration,
      @NonNull TextView tvFilesize, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxImage = checkboxImage;
    this.ivPhoto = ivPhoto;
    this.transparentBg = transparentBg;
    this.tvDuration = tvDuration;
    this.tvFilesize = tvFilesize;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does, so the value given to bind is the inflated root and
   * not parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed check breaks out with id still set to the id just looked up. Example: if
   * tv_duration is absent, checkbox, checkbox_image, iv_photo and transparent_bg are found, id
   * then holds tv_duration's id, and getResourceName gives its full name for the message.
   */
  @NonNull
  public static ItemVideoLayoutBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_filesize;
      TextView tvFilesize = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesize == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      return new ItemVideoLayoutBinding((SquareRelativeLayout) rootView, checkbox, checkboxImage,
          ivPhoto, transparentBg, tvDuration, tvFilesize, videoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
