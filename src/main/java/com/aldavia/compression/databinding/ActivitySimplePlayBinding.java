/*
 * Binds the simple play layout to typed view fields, following the same flow as the media player
 * binding but without a fragment container. The inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent, and always end in bind. bind finds each of the
 * twelve children by ID, stopping at the first one that is missing, and either builds the holder
 * or throws a NullPointerException naming that ID. The LinearLayout root is also exposed as
 * activityPlay.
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

/**
 * Its fields are final and set once in the constructor, so an instance always refers to the views
 * it was bound to.
 */
public final class ActivitySimplePlayBinding implements ViewBinding {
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
   * Only bind constructs instances, and only after every lookup has returned a view.
   */
  private ActivitySimplePlayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPlay, @NonNull TextView fileBitrate,
      @NonNull TextView fileHcBitrate, @NonNull TextView fileHcSize, @NonNull TextView fileSize,
      @NonNull ImageView ivVideoHcImage, @NonNull CardView ivVideoHcImageCard,
      @NonNull ImageView ivVideoImage, @NonNull CardView ivVideoImageCard,
      @NonNull TextView startComporess, @NonNull TextView startHcVideo,
      @NonNull TextView startVideo, @NonNull TextView tvMultiple) {
    this.rootView = rootView;
    this.activityPlay = activityPlay;
    this.fileBitrate = fileBitrate;
    this.fileHcBitrate = fileHcBitrate;
    this.fileHcSize = fileHcSize;
    this.fileSize = fileSize;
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
  public static ActivitySimplePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimplePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind can run before the view joins any parent; a null parent
    // is allowed here.
    View root = inflater.inflate(R.layout.activity_simple_play, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; passing true with null fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimplePlayBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that the failure path after the block can report
    // which view was missing.
    int id;
    // Every failed lookup breaks out of this block, while a complete pass returns from inside it.
    missingId: {
      // The root is cast rather than searched for, so a root of another type fails with
      // ClassCastException.
      LinearLayout activityPlay = (LinearLayout) rootView;

      id = R.id.file_bitrate;
      // Each lookup searches below the root; the first one that returns null ends the sequence,
      // and the views after it are not checked.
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

      // The root appears twice in the argument list, once as the root and once as activityPlay.
      return new ActivitySimplePlayBinding((LinearLayout) rootView, activityPlay, fileBitrate,
          fileHcBitrate, fileHcSize, fileSize, ivVideoHcImage, ivVideoHcImageCard, ivVideoImage,
          ivVideoImageCard, startComporess, startHcVideo, startVideo, tvMultiple);
    }
    // Turns the numeric ID into its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
