/*
 * Binds the vlc_component_player_control layout, which is inflated straight into a caller's
 * container, so the container itself becomes the binding's root. bind finds an ImageButton and a
 * ProgressBar. It then finds the views under toolbar_footer and toolbar_header and wraps each in
 * its own nested binding, whose bind repeats its own id checks. The first missing id, whether here
 * or inside a nested bind, ends in a NullPointerException.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavia.compression.R;

import java.util.Objects;

public final class VlcComponentPlayerControlBinding implements ViewBinding {
  /**
   * The container the layout was inflated into, not a view of this layout; it is typed View
   * because bind accepts any view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton imagebuttonPlayPause;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final ToolbarPlayerControlFooterBinding toolbarFooter;

  @NonNull
  public final ToolbarPlayerControlHeaderBinding toolbarHeader;

  private VlcComponentPlayerControlBinding(@NonNull View rootView,
      @NonNull ImageButton imagebuttonPlayPause, @NonNull ProgressBar mProgressBar,
      @NonNull ToolbarPlayerControlFooterBinding toolbarFooter,
      @NonNull ToolbarPlayerControlHeaderBinding toolbarHeader) {
    this.rootView = rootView;
    this.imagebuttonPlayPause = imagebuttonPlayPause;
    this.mProgressBar = mProgressBar;
    this.toolbarFooter = toolbarFooter;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VlcComponentPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because this layout can only be inflated into a container; a null parent
    // throws NullPointerException with the message parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so bind then searches parent
    // rather than the returned view.
    inflater.inflate(R.layout.vlc_component_player_control, parent);
    return bind(parent);
  }

  @NonNull
  public static VlcComponentPlayerControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imagebutton_play_pause;
      ImageButton imagebuttonPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonPlayPause == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_footer;
      View toolbarFooter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFooter == null) {
        break missingId;
      }
      // This nested bind runs before toolbar_header is searched, so a missing child inside the
      // footer throws from there and any header problem goes unreported.
      ToolbarPlayerControlFooterBinding binding_toolbarFooter = ToolbarPlayerControlFooterBinding.bind(toolbarFooter);

      id = R.id.toolbar_header;
      View toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }
      ToolbarPlayerControlHeaderBinding binding_toolbarHeader = ToolbarPlayerControlHeaderBinding.bind(toolbarHeader);

      return new VlcComponentPlayerControlBinding(rootView, imagebuttonPlayPause, mProgressBar,
          binding_toolbarFooter, binding_toolbarHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
