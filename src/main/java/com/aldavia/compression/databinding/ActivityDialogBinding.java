/*
 * Wraps the activity_dialog layout in one object with a typed final field for each of its eleven
 * named views: a media player area with two surface views, a seek bar, a play/pause button, two
 * time labels, a title and two image views. The root is a ConstraintLayout. Both inflate overloads
 * build the view tree first and then pass its root to bind, so each instance is created by bind.
 * bind looks up every required child by id and builds the binding only when all of them exist.
 * Otherwise it throws and names the first id it could not find.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavia.compression.R;

public final class ActivityDialogBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. Its type is ConstraintLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout componentPlayerControl;

  @NonNull
  public final FrameLayout frameLayoutVideoSurface;

  @NonNull
  public final ImageView full;

  @NonNull
  public final ImageButton imagebuttonPlayPause;

  @NonNull
  public final SeekBar seekbarPosition;

  @NonNull
  public final SurfaceView surfaceViewMedia;

  @NonNull
  public final SurfaceView surfaceViewSubtitle;

  @NonNull
  public final TextView textviewLength;

  @NonNull
  public final TextView textviewPosition;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private so that each instance comes from bind, which has already checked that none of these
   * views is null.
   */
  private ActivityDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout componentPlayerControl,
      @NonNull FrameLayout frameLayoutVideoSurface, @NonNull ImageView full,
      @NonNull ImageButton imagebuttonPlayPause, @NonNull SeekBar seekbarPosition,
      @NonNull SurfaceView surfaceViewMedia, @NonNull SurfaceView surfaceViewSubtitle,
      @NonNull TextView textviewLength, @NonNull TextView textviewPosition,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.back = back;
    this.componentPlayerControl = componentPlayerControl;
    this.frameLayoutVideoSurface = frameLayoutVideoSurface;
    this.full = full;
    this.imagebuttonPlayPause = imagebuttonPlayPause;
    this.seekbarPosition = seekbarPosition;
    this.surfaceViewMedia = surfaceViewMedia;
    this.surfaceViewSubtitle = surfaceViewSubtitle;
    this.textviewLength = textviewLength;
    this.textviewPosition = textviewPosition;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always told not to attach, so the View returned is the layout's own root rather
    // than the parent. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that after a break the error message can name the
    // exact view that was missing.
    int id;
    // Each lookup leaves this labeled block on the first null, and reaching the return means all
    // eleven views were found. Lookups run in a fixed order, so if both back and full are absent,
    // the message names back.
    missingId: {
      id = R.id.back;
      // Searches only the descendants of rootView, so a view with this id elsewhere in the window
      // is not found.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.componentPlayerControl;
      RelativeLayout componentPlayerControl = ViewBindings.findChildViewById(rootView, id);
      if (componentPlayerControl == null) {
        break missingId;
      }

      id = R.id.frameLayoutVideoSurface;
      FrameLayout frameLayoutVideoSurface = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutVideoSurface == null) {
        break missingId;
      }

      id = R.id.full;
      ImageView full = ViewBindings.findChildViewById(rootView, id);
      if (full == null) {
        break missingId;
      }

      id = R.id.imagebutton_play_pause;
      ImageButton imagebuttonPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonPlayPause == null) {
        break missingId;
      }

      id = R.id.seekbar_position;
      SeekBar seekbarPosition = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPosition == null) {
        break missingId;
      }

      id = R.id.surfaceViewMedia;
      SurfaceView surfaceViewMedia = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewMedia == null) {
        break missingId;
      }

      id = R.id.surfaceViewSubtitle;
      SurfaceView surfaceViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_length;
      TextView textviewLength = ViewBindings.findChildViewById(rootView, id);
      if (textviewLength == null) {
        break missingId;
      }

      id = R.id.textview_position;
      TextView textviewPosition = ViewBindings.findChildViewById(rootView, id);
      if (textviewPosition == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A root of another type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityDialogBinding((ConstraintLayout) rootView, back, componentPlayerControl,
          frameLayoutVideoSurface, full, imagebuttonPlayPause, seekbarPosition, surfaceViewMedia,
          surfaceViewSubtitle, textviewLength, textviewPosition, videoTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // for example com.aldavia.compression:id/full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
