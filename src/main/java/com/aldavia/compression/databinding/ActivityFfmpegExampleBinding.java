/*
 * Wraps the activity_ffmpeg_example layout, whose root is a LinearLayout holding a command
 * EditText, two TextViews and five Buttons, in one object with a typed field for each. inflate
 * builds the tree without attaching it, attaches it only on request, and hands the root to bind.
 * bind resolves all eight children by id in a fixed order and returns a binding only when every
 * one exists. Otherwise it throws NullPointerException naming the first id that was absent.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavia.compression.R;

public final class ActivityFfmpegExampleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText command;

  @NonNull
  public final TextView commandPush;

  @NonNull
  public final TextView commandUpdate;

  @NonNull
  public final Button mGetPermissions;

  @NonNull
  public final Button runCommand;

  @NonNull
  public final Button runCommandPush;

  @NonNull
  public final Button runCommandUpdate;

  @NonNull
  public final Button selectFileBtn;

  /**
   * Reached only from bind, which has null-checked all eight views before calling it.
   */
  private ActivityFfmpegExampleBinding(@NonNull LinearLayout rootView, @NonNull EditText command,
      @NonNull TextView commandPush, @NonNull TextView commandUpdate, @NonNull Button mGetPermissions,
      @NonNull Button runCommand, @NonNull Button runCommandPush, @NonNull Button runCommandUpdate,
      @NonNull Button selectFileBtn) {
    this.rootView = rootView;
    this.command = command;
    this.commandPush = commandPush;
    this.commandUpdate = commandUpdate;
    this.mGetPermissions = mGetPermissions;
    this.runCommand = runCommand;
    this.runCommandPush = runCommandPush;
    this.runCommandUpdate = runCommandUpdate;
    this.selectFileBtn = selectFileBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFfmpegExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFfmpegExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned View as the layout's root. The optional addView below
    // then attaches that root, which requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_ffmpeg_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFfmpegExampleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the message after a break names that view, not the
    // last one declared.
    int id;
    // Any null lookup breaks out of this block to the throw below, so a partly bound object is
    // never returned. If several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.command;
      EditText command = ViewBindings.findChildViewById(rootView, id);
      if (command == null) {
        break missingId;
      }

      id = R.id.command_push;
      TextView commandPush = ViewBindings.findChildViewById(rootView, id);
      if (commandPush == null) {
        break missingId;
      }

      id = R.id.command_update;
      TextView commandUpdate = ViewBindings.findChildViewById(rootView, id);
      if (commandUpdate == null) {
        break missingId;
      }

      id = R.id.m_get_permissions;
      Button mGetPermissions = ViewBindings.findChildViewById(rootView, id);
      if (mGetPermissions == null) {
        break missingId;
      }

      id = R.id.run_command;
      Button runCommand = ViewBindings.findChildViewById(rootView, id);
      if (runCommand == null) {
        break missingId;
      }

      id = R.id.run_command_push;
      Button runCommandPush = ViewBindings.findChildViewById(rootView, id);
      if (runCommandPush == null) {
        break missingId;
      }

      id = R.id.run_command_update;
      Button runCommandUpdate = ViewBindings.findChildViewById(rootView, id);
      if (runCommandUpdate == null) {
        break missingId;
      }

      id = R.id.select_file_btn;
      Button selectFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectFileBtn == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is some
      // other view type.
      return new ActivityFfmpegExampleBinding((LinearLayout) rootView, command, commandPush,
          commandUpdate, mGetPermissions, runCommand, runCommandPush, runCommandUpdate,
          selectFileBtn);
    }
    // Converts the id into its resource name, such as com.aldavia.compression:id/command, so the
    // failure points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
