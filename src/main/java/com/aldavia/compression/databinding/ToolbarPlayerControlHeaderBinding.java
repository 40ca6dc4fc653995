/*
 * Binds the toolbar_player_control_header layout, a Toolbar root holding an ImageView, a
 * LinearLayout and a TextView. bind looks up the child ids, reuses the root cast to Toolbar as
 * toolbarVlcPlayer, and throws NullPointerException naming the first missing id.
 * VlcComponentPlayerControlBinding runs this bind on the view it finds under toolbar_header.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavia.compression.R;

public final class ToolbarPlayerControlHeaderBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout toolbarHeaderTitle;

  /**
   * Refers to the same Toolbar that getRoot returns.
   */
  @NonNull
  public final Toolbar toolbarVlcPlayer;

  @NonNull
  public final TextView videoTitle;

  private ToolbarPlayerControlHeaderBinding(@NonNull Toolbar rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout toolbarHeaderTitle, @NonNull Toolbar toolbarVlcPlayer,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.toolbarHeaderTitle = toolbarHeaderTitle;
    this.toolbarVlcPlayer = toolbarVlcPlayer;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPlayerControlHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPlayerControlHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so only layout params come from parent; addView attaches instead
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_player_control_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPlayerControlHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is iv_back, toolbar_header_title, then video_title; id is set before each lookup,
    // so a break reports the right one.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar_header_title;
      LinearLayout toolbarHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderTitle == null) {
        break missingId;
      }

      // The cast sits between lookups but changes no id, so a missing video_title is still
      // reported as video_title. A root that is not a Toolbar throws ClassCastException here,
      // before video_title is checked.
      Toolbar toolbarVlcPlayer = (Toolbar) rootView;

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      return new ToolbarPlayerControlHeaderBinding((Toolbar) rootView, ivBack, toolbarHeaderTitle,
          toolbarVlcPlayer, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
