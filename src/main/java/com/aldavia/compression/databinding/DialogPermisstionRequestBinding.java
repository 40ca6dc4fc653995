/*
 * Binds the dialog_permisstion_request layout, the largest ConstraintLayout-rooted dialog here,
 * with nine required children that mix TextViews, an ImageView, plain Views and a LinearLayout.
 * inflate builds the tree and hands it to bind. bind walks the ids in a fixed order and builds the
 * binding only when all nine resolve. Any missing id stops the walk and becomes an exception, so
 * an instance always holds non-null references for every field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavia.compression.R;

public final class DialogPermisstionRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final View hDialogDeivde;

  @NonNull
  public final ImageView ivPermission;

  @NonNull
  public final TextView tvDialogContent;

  /**
   * Despite the tv prefix, this is a LinearLayout container, unlike the TextView or EditText other
   * bindings hold for the same id. Setting text on it needs a child view, not this field.
   */
  @NonNull
  public final LinearLayout tvDialogContentTo;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final View vDialogDeivde;

  private DialogPermisstionRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView dialogConfirm, @NonNull View hDialogDeivde,
      @NonNull ImageView ivPermission, @NonNull TextView tvDialogContent,
      @NonNull LinearLayout tvDialogContentTo, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvPermission, @NonNull View vDialogDeivde) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.hDialogDeivde = hDialogDeivde;
    this.ivPermission = ivPermission;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogContentTo = tvDialogContentTo;
    this.tvDialogTitle = tvDialogTitle;
    this.tvPermission = tvPermission;
    this.vDialogDeivde = vDialogDeivde;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent and no layout params from a container; the caller adds the
   * root later.
   */
  @NonNull
  public static DialogPermisstionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermisstionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping inflate's own attach flag false means the returned view is always the layout root,
    // which bind needs before it casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_permisstion_request, parent, false);
    // Attachment is done here instead, and only when requested. A true flag with a null parent
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from dialog_cancel through v_dialog_deivde. If iv_permission and tv_permission are
   * both missing, the walk stops at iv_permission, the fourth lookup, and that is the only name
   * reported; the remaining five lookups do not run.
   */
  @NonNull
  public static DialogPermisstionRequestBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.h_dialog_deivde;
      View hDialogDeivde = ViewBindings.findChildViewById(rootView, id);
      if (hDialogDeivde == null) {
        break missingId;
      }

      id = R.id.iv_permission;
      ImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content_to;
      LinearLayout tvDialogContentTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContentTo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.v_dialog_deivde;
      View vDialogDeivde = ViewBindings.findChildViewById(rootView, id);
      if (vDialogDeivde == null) {
        break missingId;
      }

      // The argument order must match the private constructor exactly. Swapping two views of the
      // same type here would compile yet bind them to the wrong fields.
      return new DialogPermisstionRequestBinding((ConstraintLayout) rootView, dialogCancel,
          dialogConfirm, hDialogDeivde, ivPermission, tvDialogContent, tvDialogContentTo,
          tvDialogTitle, tvPermission, vDialogDeivde);
    }
    // Turns the numeric id left by the break into a full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
