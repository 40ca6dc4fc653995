/*
 * Binds the views of the dialog_translate_xtxk layout to typed final fields under a
 * ConstraintLayout root. It has the same seven field names, types and lookup order as
 * DialogSelectXtxkBinding, but inflates its own layout. The inflate methods end in bind, which
 * constructs the object only when every id resolves. Otherwise it throws, naming the first missing
 * id.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavia.compression.R;

public final class DialogTranslateXtxkBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogConfirm;

  /**
   * Declared as a plain View, so any view class with this id passes bind; vDialogDeivde is the
   * same.
   */
  @NonNull
  public final View hDialogDeivde;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogContentTo;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final View vDialogDeivde;

  private DialogTranslateXtxkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView dialogConfirm,
      @NonNull View hDialogDeivde, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogContentTo, @NonNull TextView tvDialogTitle,
      @NonNull View vDialogDeivde) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.hDialogDeivde = hDialogDeivde;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogContentTo = tvDialogContentTo;
    this.tvDialogTitle = tvDialogTitle;
    this.vDialogDeivde = vDialogDeivde;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslateXtxkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unresolved and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslateXtxkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent still supplies layout params, and the addView
    // below keeps root as the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.dialog_translate_xtxk, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslateXtxkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The check order decides the message. With dialog_confirm and tv_dialog_title both absent,
    // the exception names dialog_confirm.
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

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content_to;
      TextView tvDialogContentTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContentTo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.v_dialog_deivde;
      View vDialogDeivde = ViewBindings.findChildViewById(rootView, id);
      if (vDialogDeivde == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after all seven
      // lookups have succeeded.
      return new DialogTranslateXtxkBinding((ConstraintLayout) rootView, dialogCancel,
          dialogConfirm, hDialogDeivde, tvDialogContent, tvDialogContentTo, tvDialogTitle,
          vDialogDeivde);
    }
    // Only reached through a break, so id is the failed lookup. getResourceName turns it into a
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
