/*
 * Binds the toolbar_player_control_footer layout, whose Toolbar root holds an ImageView, a SeekBar
 * and two TextViews. bind checks the four child ids in order and throws NullPointerException with
 * the first missing id's resource name. The root itself is not looked up; it is cast to Toolbar
 * and stored twice, as the private root and as toolbarVlcPlayer. VlcComponentPlayerControlBinding
 * calls bind on the view it finds under its toolbar_footer id, so that view must meet the same
 * rules.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavia.compression.R;

public final class ToolbarPlayerControlFooterBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView full;

  @NonNull
  public final SeekBar seekbarPosition;

  @NonNull
  public final TextView textviewLength;

  @NonNull
  public final TextView textviewPosition;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final Toolbar toolbarVlcPlayer;

  private ToolbarPlayerControlFooterBinding(@NonNull Toolbar rootView, @NonNull ImageView full,
      @NonNull SeekBar seekbarPosition, @NonNull TextView textviewLength,
      @NonNull TextView textviewPosition, @NonNull Toolbar toolbarVlcPlayer) {
    this.rootView = rootView;
    this.full = full;
    this.seekbarPosition = seekbarPosition;
    this.textviewLength = textviewLength;
    this.textviewPosition = textviewPosition;
    this.toolbarVlcPlayer = toolbarVlcPlayer;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPlayerControlFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPlayerControlFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens through addView, which
    // requires parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_player_control_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPlayerControlFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.full;
      ImageView full = ViewBindings.findChildViewById(rootView, id);
      if (full == null) {
        break missingId;
      }

      id = R.id.seekbar_position;
      SeekBar seekbarPosition = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPosition == null) {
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

      // Taken from the root by cast instead of a lookup, so it never triggers the missing-id path;
      // a root that is not a Toolbar throws ClassCastException here.
      Toolbar toolbarVlcPlayer = (Toolbar) rootView;

      return new ToolbarPlayerControlFooterBinding((Toolbar) rootView, full, seekbarPosition,
          textviewLength, textviewPosition, toolbarVlcPlayer);
    }
    // Reached only after a break, with id set to the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
