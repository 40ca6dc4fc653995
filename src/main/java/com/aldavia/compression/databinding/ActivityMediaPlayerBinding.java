/*
 * Holds typed references to every view of the media player layout, so callers can reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass the root to bind;
 * callers holding an already inflated tree can call bind directly. bind looks up each required
 * child by ID and builds a holder whose fields never change afterwards. If any child is absent,
 * bind throws a NullPointerException that names the missing resource. The root is cast to
 * LinearLayout and serves both as getRoot and as the activityPlay field.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavia.compression.R;

public final class ActivityMediaPlayerBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object stored in activityPlay.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityPlay;

  @NonNull
  public final TextView fileBitrate;

  @NonNull
  public final TextView fileHcBitrate;

  @NonNull
  public final TextView fileHcSize;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final FrameLayout framelayoutFragmentContainer;

  @NonNull
  public final ImageView ivVideoHcImage;

  @NonNull
  public final CardView ivVideoHcImageCard;

  @NonNull
  public final ImageView ivVideoImage;

  @NonNull
  public final CardView ivVideoImageCard;

  @NonNull
  public final TextView startComporess;

  @NonNull
  public final TextView startHcVideo;

  @NonNull
  public final TextView startVideo;

  @NonNull
  public final TextView tvMultiple;

  /**
   * Private, and called only from bind after every lookup has succeeded, so none of these fields
   * can be null.
   */
  private ActivityMediaPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPlay, @NonNull TextView fileBitrate,
      @NonNull TextView fileHcBitrate, @NonNull TextView fileHcSize, @NonNull TextView fileSize,
      @NonNull FrameLayout framelayoutFragmentContainer, @NonNull ImageView ivVideoHcImage,
      @NonNull CardView ivVideoHcImageCard, @NonNull ImageView ivVideoImage,
      @NonNull CardView ivVideoImageCard, @NonNull TextView startComporess,
      @NonNull TextView startHcVideo, @NonNull TextView startVideo, @NonNull TextView tvMultiple) {
    this.rootView = rootView;
    this.activityPlay = activityPlay;
    this.fileBitrate = fileBitrate;
    this.fileHcBitrate = fileHcBitrate;
    this.fileHcSize = fileHcSize;
    this.fileSize = fileSize;
    this.framelayoutFragmentContainer = framelayoutFragmentContainer;
    this.ivVideoHcImage = ivVideoHcImage;
    this.ivVideoHcImageCard = ivVideoHcImageCard;
    this.ivVideoImage = ivVideoImage;
    this.ivVideoImageCard = ivVideoImageCard;
    this.startComporess = startComporess;
    this.startHcVideo = startHcVideo;
    this.startVideo = startVideo;
    this.tvMultiple = tvMultiple;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the parent can supply layout parameters
    // for the root without adding it; adding happens separately below.
    View root = inflater.inflate(R.layout.activity_media_player, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must pass a non-null parent, or this call fails
      // with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPlayerBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so that after a break the error message names the
    // exact view that was not found.
    int id;
    // Labeled block: a failed lookup breaks to the throw after the block, and reaching the return
    // means all thirteen children were found.
    missingId: {
      // The root itself is the activityPlay view; if the root is not a LinearLayout, this cast
      // throws ClassCastException before any child is checked.
      LinearLayout activityPlay = (LinearLayout) rootView;

      id = R.id.file_bitrate;
      // Lookups run in a fixed order, so only the first missing view is reported; if file_bitrate
      // and file_size are both absent, the message names file_bitrate.
      TextView fileBitrate = ViewBindings.findChildViewById(rootView, id);
      if (fileBitrate == null) {
        break missingId;
      }

      id = R.id.file_hc_bitrate;
      TextView fileHcBitrate = ViewBindings.findChildViewById(rootView, id);
      if (fileHcBitrate == null) {
        break missingId;
      }

      id = R.id.file_hc_size;
      TextView fileHcSize = ViewBindings.findChildViewById(rootView, id);
      if (fileHcSize == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.framelayout_fragment_container;
      FrameLayout framelayoutFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutFragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_video_hc_image;
      ImageView ivVideoHcImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoHcImage == null) {
        break missingId;
      }

      id = R.id.iv_video_hc_image_card;
      CardView ivVideoHcImageCard = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoHcImageCard == null) {
        break missingId;
      }

      id = R.id.iv_video_image;
      ImageView ivVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImage == null) {
        break missingId;
      }

      id = R.id.iv_video_image_card;
      CardView ivVideoImageCard = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImageCard == null) {
        break missingId;
      }

      id = R.id.start_comporess;
      TextView startComporess = ViewBindings.findChildViewById(rootView, id);
      if (startComporess == null) {
        break missingId;
      }

      id = R.id.start_hc_video;
      TextView startHcVideo = ViewBindings.findChildViewById(rootView, id);
      if (startHcVideo == null) {
        break missingId;
      }

      id = R.id.start_video;
      TextView startVideo = ViewBindings.findChildViewById(rootView, id);
      if (startVideo == null) {
        break missingId;
      }

      id = R.id.tv_multiple;
      TextView tvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiple == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as activityPlay.
      return new ActivityMediaPlayerBinding((LinearLayout) rootView, activityPlay, fileBitrate,
          fileHcBitrate, fileHcSize, fileSize, framelayoutFragmentContainer, ivVideoHcImage,
          ivVideoHcImageCard, ivVideoImage, ivVideoImageCard, startComporess, startHcVideo,
          startVideo, tvMultiple);
    }
    // Reached only after a break; the resource name is resolved only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
