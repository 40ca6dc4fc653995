/*
 * Binds the dialog_message_xtxk layout: a ConstraintLayout root with seven required children, five
 * of them TextViews. Callers use inflate to create the tree, or bind on an existing one. Either
 * way, every id is looked up under the root before the object exists, and the first missing one
 * becomes an exception. Some id constants here, such as tv_dialog_content_to, also appear in the
 * other dialog bindings under different view types, so each binding only fits its own layout.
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

public final class DialogMessageXtxkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final View hDialogDeivde;

  @NonNull
  public final TextView tvDialogContent;

  /**
   * Here tv_dialog_content_to is a plain TextView, while another dialog layout binds the same id
   * as an EditText. Code that moves between dialogs must use the type of this binding.
   */
  @NonNull
  public final TextView tvDialogContentTo;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final View vDialogDeivde;

  private DialogMessageXtxkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView dialogConfirm, @NonNull View hDialogDeivde,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogContentTo,
      @NonNull TextView tvDialogTitle, @NonNull View vDialogDeivde) {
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

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static DialogMessageXtxkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageXtxkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root rather than the parent, which bind
    // needs because it casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_message_xtxk, parent, false);
    // Attaching happens only here, and only when asked; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is declared outside the labelled block so it still holds the failing id after
   * a break. For example, if h_dialog_deivde is missing, dialog_cancel and dialog_confirm have
   * already passed and the message names h_dialog_deivde.
   */
  @NonNull
  public static DialogMessageXtxkBinding bind(@NonNull View rootView) {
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

      // Reached only after all seven lookups succeed. The cast still needs the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new DialogMessageXtxkBinding((ConstraintLayout) rootView, dialogCancel, dialogConfirm,
          hDialogDeivde, tvDialogContent, tvDialogContentTo, tvDialogTitle, vDialogDeivde);
    }
    // The numeric id becomes a full resource name so the thrown message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
