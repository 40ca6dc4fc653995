/*
 * Binds the 15 views of the dialog_task_sort_xtxk layout to typed final fields under a
 * LinearLayout root. Besides close, llTitleLayout and tvDesc, it holds four triples for date, dur,
 * name and size, each made of a TextView, a LinearLayout and an ImageView with their own ids. The
 * inflate overloads create the tree and hand it to bind. bind checks ids in declaration order and
 * constructs the object only if all of them resolve; otherwise it throws, naming the first missing
 * id. Instances keep references into a single inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavia.compression.R;

public final class DialogTaskSortXtxkBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout llTitleLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFileDate;

  /**
   * Typed LinearLayout, as are the other three layout fields. bind assigns each lookup to its
   * declared class, so a view of another class under these ids throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvFileDateLayout;

  /**
   * One of four ImageView sort icons, each bound separately by its own id. The binding sets no
   * icon state itself.
   */
  @NonNull
  public final ImageView tvFileDateSortIcon;

  @NonNull
  public final TextView tvFileDur;

  @NonNull
  public final LinearLayout tvFileDurLayout;

  @NonNull
  public final ImageView tvFileDurSortIcon;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final LinearLayout tvFileNameLayout;

  @NonNull
  public final ImageView tvFileNameSortIcon;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final LinearLayout tvFileSizeLayout;

  @NonNull
  public final ImageView tvFileSizeSortIcon;

  /**
   * Private, so only bind creates instances, and it passes a reference it has checked as non-null
   * for every parameter.
   */
  private DialogTaskSortXtxkBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RelativeLayout llTitleLayout, @NonNull TextView tvDesc,
      @NonNull TextView tvFileDate, @NonNull LinearLayout tvFileDateLayout,
      @NonNull ImageView tvFileDateSortIcon, @NonNull TextView tvFileDur,
      @NonNull LinearLayout tvFileDurLayout, @NonNull ImageView tvFileDurSortIcon,
      @NonNull TextView tvFileName, @NonNull LinearLayout tvFileNameLayout,
      @NonNull ImageView tvFileNameSortIcon, @NonNull TextView tvFileSize,
      @NonNull LinearLayout tvFileSizeLayout, @NonNull ImageView tvFileSizeSortIcon) {
    this.rootView = rootView;
    this.close = close;
    this.llTitleLayout = llTitleLayout;
    this.tvDesc = tvDesc;
    this.tvFileDate = tvFileDate;
    this.tvFileDateLayout = tvFileDateLayout;
    this.tvFileDateSortIcon = tvFileDateSortIcon;
    this.tvFileDur = tvFileDur;
    this.tvFileDurLayout = tvFileDurLayout;
    this.tvFileDurSortIcon = tvFileDurSortIcon;
    this.tvFileName = tvFileName;
    this.tvFileNameLayout = tvFileNameLayout;
    this.tvFileNameSortIcon = tvFileNameSortIcon;
    this.tvFileSize = tvFileSize;
    this.tvFileSizeLayout = tvFileSizeLayout;
    this.tvFileSizeSortIcon = tvFileSizeSortIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskSortXtxkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskSortXtxkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent still supplies layout params. The addView
    // below keeps the returned root as the inflated view, not the parent.
    View root = inflater.inflate(R.layout.dialog_task_sort_xtxk, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskSortXtxkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Ids are checked triple by triple in declaration order. If tv_file_dur_layout and
    // tv_file_size_sort_icon are both absent, the message names tv_file_dur_layout.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ll_title_layout;
      RelativeLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_file_date;
      TextView tvFileDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDate == null) {
        break missingId;
      }

      id = R.id.tv_file_date_layout;
      LinearLayout tvFileDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDateLayout == null) {
        break missingId;
      }

      id = R.id.tv_file_date_sort_icon;
      ImageView tvFileDateSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDateSortIcon == null) {
        break missingId;
      }

      id = R.id.tv_file_dur;
      TextView tvFileDur = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDur == null) {
        break missingId;
      }

      id = R.id.tv_file_dur_layout;
      LinearLayout tvFileDurLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDurLayout == null) {
        break missingId;
      }

      id = R.id.tv_file_dur_sort_icon;
      ImageView tvFileDurSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDurSortIcon == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_name_layout;
      LinearLayout tvFileNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNameLayout == null) {
        break missingId;
      }

      id = R.id.tv_file_name_sort_icon;
      ImageView tvFileNameSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNameSortIcon == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_file_size_layout;
      LinearLayout tvFileSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSizeLayout == null) {
        break missingId;
      }

      id = R.id.tv_file_size_sort_icon;
      ImageView tvFileSizeSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSizeSortIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other class throws ClassCastException here after all
      // 15 lookups have succeeded.
      return new DialogTaskSortXtxkBinding((LinearLayout) rootView, close, llTitleLayout, tvDesc,
          tvFileDate, tvFileDateLayout, tvFileDateSortIcon, tvFileDur, tvFileDurLayout,
          tvFileDurSortIcon, tvFileName, tvFileNameLayout, tvFileNameSortIcon, tvFileSize,
          tvFileSizeLayout, tvFileSizeSortIcon);
    }
    // Reached only through a break, so id is the failed lookup. getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
