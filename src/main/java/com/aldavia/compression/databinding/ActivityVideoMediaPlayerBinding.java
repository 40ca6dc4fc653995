/*
 * Keeps direct references to the views of the activity_video_media_player layout, so callers read
 * fields instead of searching the view tree. Either inflate overload builds the layout and passes
 * its root to bind. bind looks up each child by ID, casts it to its field type and hands them all
 * to the private constructor. bind throws if a lookup fails, so a returned instance has every
 * field set. The root LinearLayout is reachable both through getRoot and as activityPlays, and the
 * fields never change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavia.compression.R;
import com.aldavia.compression.util.CustomVideoPlayer;

public final class ActivityVideoMediaPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the same object in activityPlays.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot()
   * return one object.
   */
  @NonNull
  public final LinearLayout activityPlays;

  @NonNull
  public final ImageView compressIcon;

  @NonNull
  public final ImageView compressTranslateIcon;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final TextView fileBitrate;

  @NonNull
  public final TextView fileHcBitrate;

  @NonNull
  public final TextView fileHcSize;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ConstraintLayout hcSourceView;

  @NonNull
  public final ImageView ivCommonBack;

  @NonNull
  public final ImageView ivVideoHcImage;

  @NonNull
  public final CardView ivVideoHcImageCard;

  @NonNull
  public final ImageView ivVideoImage;

  @NonNull
  public final CardView ivVideoImageCard;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llFileExport;

  @NonNull
  public final LinearLayout llResetName;

  @NonNull
  public final LinearLayout llTranslateFilename;

  @NonNull
  public final LinearLayout multipleLayout;

  @NonNull
  public final ConstraintLayout sourceView;

  /**
   * Typed as the app's CustomVideoPlayer, so bind's lookup for this ID also fixes its class: a
   * view of another class fails at the cast in bind.
   */
  @NonNull
  public final CustomVideoPlayer standardGSYVideoPlayer;

  @NonNull
  public final TextView startComporess;

  @NonNull
  public final TextView startHcVideo;

  @NonNull
  public final TextView startVideo;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvLlTranslateFilenameTitle;

  @NonNull
  public final TextView tvMultiple;

  @NonNull
  public final LinearLayout viewCommonHead;

  /**
   * Private so instances come only from bind, which has already rejected any null child; it only
   * stores references and does no lookups.
   */
  private ActivityVideoMediaPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPlays, @NonNull ImageView compressIcon,
      @NonNull ImageView compressTranslateIcon, @NonNull LinearLayout descLayout,
      @NonNull TextView fileBitrate, @NonNull TextView fileHcBitrate, @NonNull TextView fileHcSize,
      @NonNull TextView fileSize, @NonNull ConstraintLayout hcSourceView,
      @NonNull ImageView ivCommonBack, @NonNull ImageView ivVideoHcImage,
      @NonNull CardView ivVideoHcImageCard, @NonNull ImageView ivVideoImage,
      @NonNull CardView ivVideoImageCard, @NonNull LinearLayout llBottomView,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llFileExport,
      @NonNull LinearLayout llResetName, @NonNull LinearLayout llTranslateFilename,
      @NonNull LinearLayout multipleLayout, @NonNull ConstraintLayout sourceView,
      @NonNull CustomVideoPlayer standardGSYVideoPlayer, @NonNull TextView startComporess,
      @NonNull TextView startHcVideo, @NonNull TextView startVideo, @NonNull TextView tvCommonTitle,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvFileName,
      @NonNull TextView tvLlTranslateFilenameTitle, @NonNull TextView tvMultiple,
      @NonNull LinearLayout viewCommonHead) {
    this.rootView = rootView;
    this.activityPlays = activityPlays;
    this.compressIcon = compressIcon;
    this.compressTranslateIcon = compressTranslateIcon;
    this.descLayout = descLayout;
    this.fileBitrate = fileBitrate;
    this.fileHcBitrate = fileHcBitrate;
    this.fileHcSize = fileHcSize;
    this.fileSize = fileSize;
    this.hcSourceView = hcSourceView;
    this.ivCommonBack = ivCommonBack;
    this.ivVideoHcImage = ivVideoHcImage;
    this.ivVideoHcImageCard = ivVideoHcImageCard;
    this.ivVideoImage = ivVideoImage;
    this.ivVideoImageCard = ivVideoImageCard;
    this.llBottomView = llBottomView;
    this.llDetails = llDetails;
    this.llFileExport = llFileExport;
    this.llResetName = llResetName;
    this.llTranslateFilename = llTranslateFilename;
    this.multipleLayout = multipleLayout;
    this.sourceView = sourceView;
    this.standardGSYVideoPlayer = standardGSYVideoPlayer;
    this.startComporess = startComporess;
    this.startHcVideo = startHcVideo;
    this.startVideo = startVideo;
    this.tvCommonTitle = tvCommonTitle;
    this.tvDialogTitle = tvDialogTitle;
    this.tvFileName = tvFileName;
    this.tvLlTranslateFilenameTitle = tvLlTranslateFilenameTitle;
    this.tvMultiple = tvMultiple;
    this.viewCommonHead = viewCommonHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are not
   * resolved against any container and nothing is attached.
   */
  @NonNull
  public static ActivityVideoMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root rather than
    // parent; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_video_media_player, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root's children are resolved now, so a layout lacking any required ID throws from
    // this call.
    return bind(root);
  }

  /**
   * Also usable on a view tree that is already inflated; rootView must be a LinearLayout laid out
   * with the IDs below.
   */
  @NonNull
  public static ActivityVideoMediaPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, straight to the shared
    // error path, with id still holding the ID that failed.
    missingId: {
      // The root is cast, not searched for; a root that is not a LinearLayout throws
      // ClassCastException before any child is looked up.
      LinearLayout activityPlays = (LinearLayout) rootView;

      id = R.id.compress_icon;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID; id is set before every lookup so the error path can name it.
      ImageView compressIcon = ViewBindings.findChildViewById(rootView, id);
      if (compressIcon == null) {
        break missingId;
      }

      id = R.id.compress_translate_icon;
      ImageView compressTranslateIcon = ViewBindings.findChildViewById(rootView, id);
      if (compressTranslateIcon == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.file_bitrate;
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

      id = R.id.hc_source_view;
      ConstraintLayout hcSourceView = ViewBindings.findChildViewById(rootView, id);
      if (hcSourceView == null) {
        break missingId;
      }

      id = R.id.ivCommonBack;
      ImageView ivCommonBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonBack == null) {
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

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_file_export;
      LinearLayout llFileExport = ViewBindings.findChildViewById(rootView, id);
      if (llFileExport == null) {
        break missingId;
      }

      id = R.id.ll_reset_name;
      LinearLayout llResetName = ViewBindings.findChildViewById(rootView, id);
      if (llResetName == null) {
        break missingId;
      }

      id = R.id.ll_translate_filename;
      LinearLayout llTranslateFilename = ViewBindings.findChildViewById(rootView, id);
      if (llTranslateFilename == null) {
        break missingId;
      }

      id = R.id.multiple_layout;
      LinearLayout multipleLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleLayout == null) {
        break missingId;
      }

      id = R.id.source_view;
      ConstraintLayout sourceView = ViewBindings.findChildViewById(rootView, id);
      if (sourceView == null) {
        break missingId;
      }

      // A view found under this ID that is not a CustomVideoPlayer throws ClassCastException here
      // instead of taking the missing-ID path.
      id = R.id.standardGSYVideoPlayer;
      CustomVideoPlayer standardGSYVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (standardGSYVideoPlayer == null) {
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

      id = R.id.tvCommonTitle;
      TextView tvCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_ll_translate_filename_title;
      TextView tvLlTranslateFilenameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLlTranslateFilenameTitle == null) {
        break missingId;
      }

      id = R.id.tv_multiple;
      TextView tvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiple == null) {
        break missingId;
      }

      id = R.id.view_common_head;
      LinearLayout viewCommonHead = ViewBindings.findChildViewById(rootView, id);
      if (viewCommonHead == null) {
        break missingId;
      }

      // Reached only if no lookup broke out; rootView is passed twice, as the root and as
      // activityPlays.
      return new ActivityVideoMediaPlayerBinding((LinearLayout) rootView, activityPlays,
          compressIcon, compressTranslateIcon, descLayout, fileBitrate, fileHcBitrate, fileHcSize,
          fileSize, hcSourceView, ivCommonBack, ivVideoHcImage, ivVideoHcImageCard, ivVideoImage,
          ivVideoImageCard, llBottomView, llDetails, llFileExport, llResetName, llTranslateFilename,
          multipleLayout, sourceView, standardGSYVideoPlayer, startComporess, startHcVideo,
          startVideo, tvCommonTitle, tvDialogTitle, tvFileName, tvLlTranslateFilenameTitle,
          tvMultiple, viewCommonHead);
    }
    // Turns the numeric ID into its full resource name, for example
    // com.aldavia.compression:id/file_size, so the message reads clearly.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor the inflate methods that call it declare a
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
