/*
 * Gives typed access to the fragment_compress layout: a RelativeLayout root and twelve child
 * views, among them a SwipeRecyclerView, a header ConstraintLayout and several TextViews and
 * ImageViews. inflate builds the view tree and hands its root to bind. bind finds every required
 * child by ID and passes them all to the private constructor, and getRoot returns the root. Once
 * bind returns, every field is non-null. A layout missing any of the twelve IDs causes an
 * exception rather than a partly filled binding.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentCompressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancellButton;

  @NonNull
  public final TextView checkTitle;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final LinearLayout emptyContent;

  @NonNull
  public final ImageView itemCheckAll;

  @NonNull
  public final ImageView ivCommonBack;

  @NonNull
  public final TextView marqueeText;

  @NonNull
  public final LinearLayout messageItem;

  @NonNull
  public final RelativeLayout rlCheckItem;

  @NonNull
  public final SwipeRecyclerView rvFriends;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final ConstraintLayout viewCommonHead;

  private FragmentCompressBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancellButton,
      @NonNull TextView checkTitle, @NonNull TextView deleteButton,
      @NonNull LinearLayout emptyContent, @NonNull ImageView itemCheckAll,
      @NonNull ImageView ivCommonBack, @NonNull TextView marqueeText,
      @NonNull LinearLayout messageItem, @NonNull RelativeLayout rlCheckItem,
      @NonNull SwipeRecyclerView rvFriends, @NonNull TextView tvCommonTitle,
      @NonNull ConstraintLayout viewCommonHead) {
    this.rootView = rootView;
    this.cancellButton = cancellButton;
    this.checkTitle = checkTitle;
    this.deleteButton = deleteButton;
    this.emptyContent = emptyContent;
    this.itemCheckAll = itemCheckAll;
    this.ivCommonBack = ivCommonBack;
    this.marqueeText = marqueeText;
    this.messageItem = messageItem;
    this.rlCheckItem = rlCheckItem;
    this.rvFriends = rvFriends;
    this.tvCommonTitle = tvCommonTitle;
    this.viewCommonHead = viewCommonHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held back from the inflater and applied afterward by addView, so here
    // parent only supplies layout parameters. A null parent combined with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_compress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, then breaks out of the labelled block on the first
    // null. The checks run in field order, so only the first missing view is reported. For
    // example, if both check_title and delete_button are absent, the lookups stop at check_title
    // and only that view is named.
    missingId: {
      id = R.id.cancell_button;
      TextView cancellButton = ViewBindings.findChildViewById(rootView, id);
      if (cancellButton == null) {
        break missingId;
      }

      id = R.id.check_title;
      TextView checkTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkTitle == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.empty_content;
      LinearLayout emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.item_check_all;
      ImageView itemCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckAll == null) {
        break missingId;
      }

      id = R.id.ivCommonBack;
      ImageView ivCommonBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonBack == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.message_item;
      LinearLayout messageItem = ViewBindings.findChildViewById(rootView, id);
      if (messageItem == null) {
        break missingId;
      }

      id = R.id.rl_check_item;
      RelativeLayout rlCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckItem == null) {
        break missingId;
      }

      // Found through the same generic lookup, with the type inferred from the local variable. A
      // view of another class under this ID raises ClassCastException at this assignment.
      id = R.id.rvFriends;
      SwipeRecyclerView rvFriends = ViewBindings.findChildViewById(rootView, id);
      if (rvFriends == null) {
        break missingId;
      }

      id = R.id.tvCommonTitle;
      TextView tvCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      id = R.id.view_common_head;
      ConstraintLayout viewCommonHead = ViewBindings.findChildViewById(rootView, id);
      if (viewCommonHead == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a different kind of root view throws
      // ClassCastException.
      return new FragmentCompressBinding((RelativeLayout) rootView, cancellButton, checkTitle,
          deleteButton, emptyContent, itemCheckAll, ivCommonBack, marqueeText, messageItem,
          rlCheckItem, rvFriends, tvCommonTitle, viewCommonHead);
    }
    // id still holds the ID whose lookup failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
