/*
 * Holds one inflated item_compress_dialog_layout hierarchy as a LinearLayout root plus ten typed
 * child views, so callers reach each view through a field instead of repeated lookups. Both
 * inflate overloads create the hierarchy and pass its root to bind, and bind can also be called
 * directly on a view inflated elsewhere. bind finds each child by id and calls the private
 * constructor only once all ten are present, so a returned instance never holds a null field.
 * Otherwise it throws a NullPointerException naming the missing resource.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavia.compression.R;

public final class ItemCompressDialogLayoutBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout only after every child lookup succeeds, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCheck;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView videoComporessSize;

  @NonNull
  public final TextView videoComporessTime;

  @NonNull
  public final TextView videoFileSize;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final CardView videoIconCard;

  @NonNull
  public final TextView videoStatus;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final TextView videoTitle;

  private ItemCompressDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCheck, @NonNull RelativeLayout rlItem,
      @NonNull TextView videoComporessSize, @NonNull TextView videoComporessTime,
      @NonNull TextView videoFileSize, @NonNull ImageView videoIcon,
      @NonNull CardView videoIconCard, @NonNull TextView videoStatus, @NonNull TextView videoTime,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.itemCheck = itemCheck;
    this.rlItem = rlItem;
    this.videoComporessSize = videoComporessSize;
    this.videoComporessTime = videoComporessTime;
    this.videoFileSize = videoFileSize;
    this.videoIcon = videoIcon;
    this.videoIconCard = videoIconCard;
    this.videoStatus = videoStatus;
    this.videoTime = videoTime;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout attributes resolve against it;
   * attaching is done here with addView. Inflating with attach set to true would return the parent
   * instead of the new root that bind needs. If attachToParent is true, parent must be non-null or
   * addView throws.
   */
  @NonNull
  public static ItemCompressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_compress_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Setting id before each lookup means a break leaves it holding the id that failed, and the
   * return inside the block runs only if all ten lookups succeed. Example: with video_status
   * absent, seven lookups succeed, id is set to video_status's id, the break skips the
   * constructor, and getResourceName turns that id into the package:type/entry name for the
   * message.
   */
  @NonNull
  public static ItemCompressDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.item_check;
      ImageView itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.video_comporess_size;
      TextView videoComporessSize = ViewBindings.findChildViewById(rootView, id);
      if (videoComporessSize == null) {
        break missingId;
      }

      id = R.id.video_comporess_time;
      TextView videoComporessTime = ViewBindings.findChildViewById(rootView, id);
      if (videoComporessTime == null) {
        break missingId;
      }

      id = R.id.video_file_size;
      TextView videoFileSize = ViewBindings.findChildViewById(rootView, id);
      if (videoFileSize == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.video_icon_card;
      CardView videoIconCard = ViewBindings.findChildViewById(rootView, id);
      if (videoIconCard == null) {
        break missingId;
      }

      id = R.id.video_status;
      TextView videoStatus = ViewBindings.findChildViewById(rootView, id);
      if (videoStatus == null) {
        break missingId;
      }

      id = R.id.video_time;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      return new ItemCompressDialogLayoutBinding((LinearLayout) rootView, itemCheck, rlItem,
          videoComporessSize, videoComporessTime, videoFileSize, videoIcon, videoIconCard,
          videoStatus, videoTime, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
