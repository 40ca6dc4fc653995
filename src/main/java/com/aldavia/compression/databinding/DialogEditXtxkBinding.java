/*
 * Wraps the dialog_edit_xtxk layout so callers reach its ConstraintLayout root and seven child
 * views as typed fields instead of looking them up by id. Both inflate overloads end in bind. bind
 * looks up every id and builds the object only when all of them are found, so callers never get a
 * partly filled binding. The fields are final, so each binding stays tied to the one view tree it
 * was built from.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavia.compression.R;

public final class DialogEditXtxkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View hDialogDeivde;

  @NonNull
  public final TextView tvDialogContent;

  /**
   * Typed as EditText, so the layout must declare tv_dialog_content_to as an EditText or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText tvDialogContentTo;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View vDialogDeivde;

  @NonNull
  public final TextView videoType;

  private DialogEditXtxkBinding(@NonNull ConstraintLayout rootView, @NonNull View hDialogDeivde,
      @NonNull TextView tvDialogContent, @NonNull EditText tvDialogContentTo,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvOk, @NonNull View vDialogDeivde,
      @NonNull TextView videoType) {
    this.rootView = rootView;
    this.hDialogDeivde = hDialogDeivde;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogContentTo = tvDialogContentTo;
    this.tvDialogTitle = tvDialogTitle;
    this.tvOk = tvOk;
    this.vDialogDeivde = vDialogDeivde;
    this.videoType = videoType;
  }

  /**
   * Returns the root that bind received; all the child fields sit beneath it, so this is the view
   * to give to a dialog or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditXtxkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditXtxkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching. Passing true would
    // make inflate return the parent instead of the layout root, and bind would then run on the
    // wrong view.
    View root = inflater.inflate(R.layout.dialog_edit_xtxk, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in a fixed order, so only the first missing one is reported. For example,
   * if tv_ok and video_type are both absent, id still holds R.id.tv_ok at the break.
   */
  @NonNull
  public static DialogEditXtxkBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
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
      EditText tvDialogContentTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContentTo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.v_dialog_deivde;
      View vDialogDeivde = ViewBindings.findChildViewById(rootView, id);
      if (vDialogDeivde == null) {
        break missingId;
      }

      id = R.id.video_type;
      TextView videoType = ViewBindings.findChildViewById(rootView, id);
      if (videoType == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new DialogEditXtxkBinding((ConstraintLayout) rootView, hDialogDeivde, tvDialogContent,
          tvDialogContentTo, tvDialogTitle, tvOk, vDialogDeivde, videoType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
