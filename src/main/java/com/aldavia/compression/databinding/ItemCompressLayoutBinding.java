/*
 * Holds one inflated item_compress_layout hierarchy as a LinearLayout root plus fourteen typed
 * child views, including a ProgressBar. inflate creates the hierarchy and passes its root to bind,
 * which resolves every child by id before calling the private constructor; callers holding an
 * already inflated view may call bind directly. Any missing child aborts with a
 * NullPointerException that names its resource, so the fields of a returned instance are never
 * null.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavia.compression.R;

public final class ItemCompressLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type, so callers can use LinearLayout methods on it
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCheck;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressItem;

  @NonNull
  public final TextView progressSize;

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
  public final ImageView videoMore;

  @NonNull
  public final TextView videoStatus;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private, so bind is the only path to an instance, and every argument has already been checked
   * for null by the time it gets here.
   */
  private ItemCompressLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemCheck,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressItem,
      @NonNull TextView progressSize, @NonNull RelativeLayout rlItem,
      @NonNull TextView videoComporessSize, @NonNull TextView videoComporessTime,
      @NonNull TextView videoFileSize, @NonNull ImageView videoIcon,
      @NonNull CardView videoIconCard, @NonNull ImageView videoMore, @NonNull TextView videoStatus,
      @NonNull TextView videoTime, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.itemCheck = itemCheck;
    this.progressBar = progressBar;
    this.progressItem = progressItem;
    this.progressSize = progressSize;
    this.rlItem = rlItem;
    this.videoComporessSize = videoComporessSize;
    this.videoComporessTime = videoComporessTime;
    this.videoFileSize = videoFileSize;
    this.videoIcon = videoIcon;
    this.videoIconCard = videoIconCard;
    this.videoMore = videoMore;
    this.videoStatus = videoStatus;
    this.videoTime = videoTime;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and attachToParent false, so the root is not placed in any container and
   * its layout attributes are not resolved against one.
   */
  @NonNull
  public static ItemCompressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false as the inflater's attach flag and adds the view itself, because with
   * attach set to true the inflater returns the parent, not the new root that bind must receive.
   * Passing parent still lets the root's layout attributes be applied. A null parent with
   * attachToParent true makes addView throw.
   */
  @NonNull
  public static ItemCompressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_compress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets any failed lookup jump straight past the constructor to the error code,
   * with id left at the value set just before that lookup. Lookups run in id-name order, so if
   * several children are missing, the first in that order is reported. Example: if progress_size
   * is absent, item_check, progressBar and progress_item are found, the fourth lookup returns
   * null, and the message names progress_size's resource.
   */
  @NonNull
  public static ItemCompressLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.item_check;
      ImageView itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_item;
      LinearLayout progressItem = ViewBindings.findChildViewById(rootView, id);
      if (progressItem == null) {
        break missingId;
      }

      id = R.id.progress_size;
      TextView progressSize = ViewBindings.findChildViewById(rootView, id);
      if (progressSize == null) {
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

      id = R.id.video_more;
      ImageView videoMore = ViewBindings.findChildViewById(rootView, id);
      if (videoMore == null) {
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

      return new ItemCompressLayoutBinding((LinearLayout) rootView, itemCheck, progressBar,
          progressItem, progressSize, rlItem, videoComporessSize, videoComporessTime, videoFileSize,
          videoIcon, videoIconCard, videoMore, videoStatus, videoTime, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
