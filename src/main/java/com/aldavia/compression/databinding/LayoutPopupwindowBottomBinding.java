/*
 * Binds the layout_popupwindow_bottom layout: a LinearLayout root holding a plain View, a
 * RecyclerView, an ImageView and a TextView. Both inflate overloads end in bind. bind resolves the
 * four ids in declaration order and either returns a binding with all fields set, or throws
 * NullPointerException carrying the resource name of the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavia.compression.R;

public final class LayoutPopupwindowBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptyLayout;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final ImageView showArrow;

  @NonNull
  public final TextView tvSelectCount;

  private LayoutPopupwindowBottomBinding(@NonNull LinearLayout rootView,
      @NonNull View emptyLayout, @NonNull RecyclerView rvRecycler, @NonNull ImageView showArrow,
      @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rvRecycler = rvRecycler;
    this.showArrow = showArrow;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupwindowBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupwindowBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards still gives the root the parent's
    // layout params, while attachToParent alone decides attachment; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_popupwindow_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupwindowBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run empty_layout, rv_recycler, show_arrow, then tv_select_count; the first null
    // result ends the block with its id still in id, so later ids are never searched.
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.show_arrow;
      ImageView showArrow = ViewBindings.findChildViewById(rootView, id);
      if (showArrow == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      return new LayoutPopupwindowBottomBinding((LinearLayout) rootView, emptyLayout, rvRecycler,
          showArrow, tvSelectCount);
    }
    // Converts the failing numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
