/*
 * Binds the 24 views of the dialog_task_details_xtxk layout, made up of ImageViews, LinearLayouts,
 * a RelativeLayout, TextViews and one plain View, to typed final fields under a ConstraintLayout
 * root. The inflate overloads build the view tree and pass it to bind. bind looks up each id among
 * the root's descendants in declaration order and calls the private constructor only when all 24
 * are present. Otherwise it throws a NullPointerException whose message names the first missing
 * id. The object keeps references into one inflated tree and never looks them up again, so it must
 * be rebuilt whenever the layout is inflated anew.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavia.compression.R;

public final class DialogTaskDetailsXtxkBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImageView typed, like compressIcon. bind assigns the generic lookup result to an ImageView, so
   * a view of another class with this id fails there with ClassCastException.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView compressIcon;

  @NonNull
  public final LinearLayout llCompressIcon;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final LinearLayout llFileSize;

  @NonNull
  public final LinearLayout llResetFileName;

  /**
   * Typed RelativeLayout, not LinearLayout. The view with id ll_title_layout must be a
   * RelativeLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTitleLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvFileCreateTime;

  @NonNull
  public final TextView tvFileCreateTimeValue;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileNameValue;

  @NonNull
  public final TextView tvFilePath;

  @NonNull
  public final TextView tvFilePathValue;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileSizeValue;

  @NonNull
  public final TextView tvFileTime;

  @NonNull
  public final TextView tvFileTimeValue;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvFileTypeValue;

  /**
   * The only field declared as a plain View, so the view_line id may belong to a view of any
   * class.
   */
  @NonNull
  public final View viewLine;

  private DialogTaskDetailsXtxkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ImageView compressIcon,
      @NonNull LinearLayout llCompressIcon, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llFileName, @NonNull LinearLayout llFileSize,
      @NonNull LinearLayout llResetFileName, @NonNull RelativeLayout llTitleLayout,
      @NonNull TextView tvDesc, @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvFileCreateTime, @NonNull TextView tvFileCreateTimeValue,
      @NonNull TextView tvFileName, @NonNull TextView tvFileNameValue,
      @NonNull TextView tvFilePath, @NonNull TextView tvFilePathValue,
      @NonNull TextView tvFileSize, @NonNull TextView tvFileSizeValue,
      @NonNull TextView tvFileTime, @NonNull TextView tvFileTimeValue,
      @NonNull TextView tvFileType, @NonNull TextView tvFileTypeValue, @NonNull View viewLine) {
    this.rootView = rootView;
    this.close = close;
    this.compressIcon = compressIcon;
    this.llCompressIcon = llCompressIcon;
    this.llDelete = llDelete;
    this.llFileName = llFileName;
    this.llFileSize = llFileSize;
    this.llResetFileName = llResetFileName;
    this.llTitleLayout = llTitleLayout;
    this.tvDesc = tvDesc;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvFileCreateTime = tvFileCreateTime;
    this.tvFileCreateTimeValue = tvFileCreateTimeValue;
    this.tvFileName = tvFileName;
    this.tvFileNameValue = tvFileNameValue;
    this.tvFilePath = tvFilePath;
    this.tvFilePathValue = tvFilePathValue;
    this.tvFileSize = tvFileSize;
    this.tvFileSizeValue = tvFileSizeValue;
    this.tvFileTime = tvFileTime;
    this.tvFileTimeValue = tvFileTimeValue;
    this.tvFileType = tvFileType;
    this.tvFileTypeValue = tvFileTypeValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskDetailsXtxkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root's layout_* attributes are then not resolved against a
    // container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskDetailsXtxkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent's layout params still apply. The addView
    // below then keeps root pointing at the inflated view instead of the parent.
    View root = inflater.inflate(R.layout.dialog_task_details_xtxk, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true with a null parent throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskDetailsXtxkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // There are 24 checks, from close first to view_line last. If only view_line is absent, 23
    // lookups succeed before the break, and the message names view_line.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.compress_icon;
      ImageView compressIcon = ViewBindings.findChildViewById(rootView, id);
      if (compressIcon == null) {
        break missingId;
      }

      id = R.id.ll_compress_icon;
      LinearLayout llCompressIcon = ViewBindings.findChildViewById(rootView, id);
      if (llCompressIcon == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_file_name;
      LinearLayout llFileName = ViewBindings.findChildViewById(rootView, id);
      if (llFileName == null) {
        break missingId;
      }

      id = R.id.ll_file_size;
      LinearLayout llFileSize = ViewBindings.findChildViewById(rootView, id);
      if (llFileSize == null) {
        break missingId;
      }

      id = R.id.ll_reset_file_name;
      LinearLayout llResetFileName = ViewBindings.findChildViewById(rootView, id);
      if (llResetFileName == null) {
        break missingId;
      }

      id = R.id.ll_title_layout;
      // The result is assigned to a RelativeLayout variable, so a view of another class with this
      // id throws ClassCastException here rather than reaching the missing-id path.
      RelativeLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_file_create_time;
      TextView tvFileCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFileCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_file_create_time_value;
      TextView tvFileCreateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFileCreateTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_name_value;
      TextView tvFileNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNameValue == null) {
        break missingId;
      }

      id = R.id.tv_file_path;
      TextView tvFilePath = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePath == null) {
        break missingId;
      }

      id = R.id.tv_file_path_value;
      TextView tvFilePathValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePathValue == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_file_size_value;
      TextView tvFileSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSizeValue == null) {
        break missingId;
      }

      id = R.id.tv_file_time;
      TextView tvFileTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTime == null) {
        break missingId;
      }

      id = R.id.tv_file_time_value;
      TextView tvFileTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_file_type;
      TextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tv_file_type_value;
      TextView tvFileTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTypeValue == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after every
      // child lookup has already succeeded.
      return new DialogTaskDetailsXtxkBinding((ConstraintLayout) rootView, close, compressIcon,
          llCompressIcon, llDelete, llFileName, llFileSize, llResetFileName, llTitleLayout, tvDesc,
          tvDialogContent, tvDialogTitle, tvFileCreateTime, tvFileCreateTimeValue, tvFileName,
          tvFileNameValue, tvFilePath, tvFilePathValue, tvFileSize, tvFileSizeValue, tvFileTime,
          tvFileTimeValue, tvFileType, tvFileTypeValue, viewLine);
    }
    // Reached only through a break, so id is the lookup that failed. getResourceName turns it into
    // a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
