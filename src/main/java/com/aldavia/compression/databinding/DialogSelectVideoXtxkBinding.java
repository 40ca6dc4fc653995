/*
 * Binds the dialog_select_video_xtxk layout, which unlike the other dialogs here has a
 * LinearLayout root. Its sixteen required children include three sub-layouts, each holding a
 * TextView and an ImageView for bitrate, check and compress content, plus title, close, confirm,
 * file-name and description views. inflate creates the tree and passes it to bind. bind resolves
 * every id in a fixed order and constructs the binding only if none is missing. Otherwise it
 * throws an exception naming the first absent id. All fields are final and set once in the private
 * constructor, so callers read them but cannot reassign them.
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

public final class DialogSelectVideoXtxkBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, not a ConstraintLayout, so getRoot returns that type and
   * bind's cast expects it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBitrateLayout;

  /**
   * Typed as LinearLayout even though clBitrateLayout and clCompressLayout are ConstraintLayouts;
   * the layout must declare cl_check_layout with a matching type.
   */
  @NonNull
  public final LinearLayout clCheckLayout;

  @NonNull
  public final ConstraintLayout clCompressLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dialogConfirm;

  /**
   * Several iv-prefixed fields, including this one and ivCheckContent, ivCheckContentTag and
   * ivCompressContent, are TextViews, not ImageViews; the field type, not the name, decides what
   * methods apply.
   */
  @NonNull
  public final TextView ivBitrateContent;

  @NonNull
  public final ImageView ivBitrateImage;

  @NonNull
  public final TextView ivCheckContent;

  @NonNull
  public final TextView ivCheckContentTag;

  @NonNull
  public final ImageView ivCheckImage;

  @NonNull
  public final TextView ivCompressContent;

  @NonNull
  public final ImageView ivCompressImage;

  @NonNull
  public final RelativeLayout llTitleLayout;

  @NonNull
  public final TextView tvCompressDesc;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final View viewLine2;

  private DialogSelectVideoXtxkBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBitrateLayout, @NonNull LinearLayout clCheckLayout,
      @NonNull ConstraintLayout clCompressLayout, @NonNull ImageView close,
      @NonNull TextView dialogConfirm, @NonNull TextView ivBitrateContent,
      @NonNull ImageView ivBitrateImage, @NonNull TextView ivCheckContent,
      @NonNull TextView ivCheckContentTag, @NonNull ImageView ivCheckImage,
      @NonNull TextView ivCompressContent, @NonNull ImageView ivCompressImage,
      @NonNull RelativeLayout llTitleLayout, @NonNull TextView tvCompressDesc,
      @NonNull TextView tvFileName, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clBitrateLayout = clBitrateLayout;
    this.clCheckLayout = clCheckLayout;
    this.clCompressLayout = clCompressLayout;
    this.close = close;
    this.dialogConfirm = dialogConfirm;
    this.ivBitrateContent = ivBitrateContent;
    this.ivBitrateImage = ivBitrateImage;
    this.ivCheckContent = ivCheckContent;
    this.ivCheckContentTag = ivCheckContentTag;
    this.ivCheckImage = ivCheckImage;
    this.ivCompressContent = ivCompressContent;
    this.ivCompressImage = ivCompressImage;
    this.llTitleLayout = llTitleLayout;
    this.tvCompressDesc = tvCompressDesc;
    this.tvFileName = tvFileName;
    this.viewLine2 = viewLine2;
  }

  /**
   * The return type narrows ViewBinding's getRoot to LinearLayout, so callers get LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectVideoXtxkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectVideoXtxkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself. bind needs exactly that view,
    // because it casts it to LinearLayout and searches under it.
    View root = inflater.inflate(R.layout.dialog_select_video_xtxk, parent, false);
    // Attaching is done here, only on request, and needs parent to be non-null since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With sixteen lookups, the order matters for diagnosis: cl_bitrate_layout is checked first and
   * view_line_2 last. If iv_check_image and tv_file_name were both missing, id would hold
   * R.id.iv_check_image when the break fires, so only that name reaches the message and
   * tv_file_name is never looked up.
   */
  @NonNull
  public static DialogSelectVideoXtxkBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.cl_bitrate_layout;
      ConstraintLayout clBitrateLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBitrateLayout == null) {
        break missingId;
      }

      id = R.id.cl_check_layout;
      LinearLayout clCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCheckLayout == null) {
        break missingId;
      }

      id = R.id.cl_compress_layout;
      ConstraintLayout clCompressLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCompressLayout == null) {
        break missingId;
      }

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

      id = R.id.iv_bitrate_content;
      TextView ivBitrateContent = ViewBindings.findChildViewById(rootView, id);
      if (ivBitrateContent == null) {
        break missingId;
      }

      id = R.id.iv_bitrate_image;
      ImageView ivBitrateImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBitrateImage == null) {
        break missingId;
      }

      id = R.id.iv_check_content;
      TextView ivCheckContent = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckContent == null) {
        break missingId;
      }

      id = R.id.iv_check_content_tag;
      TextView ivCheckContentTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckContentTag == null) {
        break missingId;
      }

      id = R.id.iv_check_image;
      ImageView ivCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckImage == null) {
        break missingId;
      }

      id = R.id.iv_compress_content;
      TextView ivCompressContent = ViewBindings.findChildViewById(rootView, id);
      if (ivCompressContent == null) {
        break missingId;
      }

      id = R.id.iv_compress_image;
      ImageView ivCompressImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCompressImage == null) {
        break missingId;
      }

      id = R.id.ll_title_layout;
      RelativeLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_compress_desc;
      TextView tvCompressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCompressDesc == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Runs only after every lookup passes. The cast then throws ClassCastException if the
      // inflated root is anything other than a LinearLayout.
      return new DialogSelectVideoXtxkBinding((LinearLayout) rootView, clBitrateLayout,
          clCheckLayout, clCompressLayout, close, dialogConfirm, ivBitrateContent, ivBitrateImage,
          ivCheckContent, ivCheckContentTag, ivCheckImage, ivCompressContent, ivCompressImage,
          llTitleLayout, tvCompressDesc, tvFileName, viewLine2);
    }
    // Reached only through a break, when id holds the first id that did not resolve.
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
