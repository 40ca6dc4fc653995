/*
 * Gives typed access to the views of the dialog_error_xtxk layout: a ConstraintLayout root and six
 * required children, among them an ImageView and a RelativeLayout container. The inflate overloads
 * create the view tree, and bind checks that each expected id exists before building the instance.
 * A missing child ends binding with an exception that names the resource, so a layout edit that
 * drops an id fails as soon as the binding is made.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavia.compression.R;

public final class DialogErrorXtxkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final TextView dialogLook;

  /**
   * A RelativeLayout container rather than a text view; its type must match the layout's
   * declaration of ll_title_layout.
   */
  @NonNull
  public final RelativeLayout llTitleLayout;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogContentType;

  private DialogErrorXtxkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView dialogConfirm, @NonNull TextView dialogLook,
      @NonNull RelativeLayout llTitleLayout, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogContentType) {
    this.rootView = rootView;
    this.close = close;
    this.dialogConfirm = dialogConfirm;
    this.dialogLook = dialogLook;
    this.llTitleLayout = llTitleLayout;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogContentType = tvDialogContentType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorXtxkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorXtxkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; attaching is done by the separate
    // addView step, so the returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.dialog_error_xtxk, parent, false);
    // This step is what makes a true flag work, and it dereferences parent, so a true flag with a
    // null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The close id is checked first and tv_dialog_content_type last. If close is absent, id holds
   * R.id.close at the break and the message names that entry even if other views are also gone.
   */
  @NonNull
  public static DialogErrorXtxkBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_look;
      TextView dialogLook = ViewBindings.findChildViewById(rootView, id);
      if (dialogLook == null) {
        break missingId;
      }

      id = R.id.ll_title_layout;
      RelativeLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content_type;
      TextView tvDialogContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContentType == null) {
        break missingId;
      }

      return new DialogErrorXtxkBinding((ConstraintLayout) rootView, close, dialogConfirm,
          dialogLook, llTitleLayout, tvDialogContent, tvDialogContentType);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout entry rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
