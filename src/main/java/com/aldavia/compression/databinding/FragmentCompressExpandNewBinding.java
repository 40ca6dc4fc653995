/*
 * Gives typed access to twelve views of the fragment_compress_expand_new layout: five TextViews,
 * two ImageViews, three LinearLayout or RelativeLayout containers, the ConstraintLayout
 * viewCommonHead and the RecyclerView recyclerView. The constructor fills the final fields once,
 * using views the concrete binding has cast out of its mapped array. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with R.layout.fragment_compress_expand_new, and bind
 * wraps views already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldavia.compression.R;

/**
 * Binding for the fragment_compress_expand_new layout; the list is a plain RecyclerView.
 */
public abstract class FragmentCompressExpandNewBinding extends ViewDataBinding {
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
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCheckItem;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final ConstraintLayout viewCommonHead;

  /**
   * Argument order must match the casts in the subclass constructor.
   */
  protected FragmentCompressExpandNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancellButton, TextView checkTitle, TextView deleteButton,
      LinearLayout emptyContent, ImageView itemCheckAll, ImageView ivCommonBack,
      TextView marqueeText, LinearLayout messageItem, RecyclerView recyclerView,
      RelativeLayout rlCheckItem, TextView tvCommonTitle, ConstraintLayout viewCommonHead) {
    // The subclass passes 0 as the local field count because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancellButton = cancellButton;
    this.checkTitle = checkTitle;
    this.deleteButton = deleteButton;
    this.emptyContent = emptyContent;
    this.itemCheckAll = itemCheckAll;
    this.ivCommonBack = ivCommonBack;
    this.marqueeText = marqueeText;
    this.messageItem = messageItem;
    // recyclerView is only a reference; nothing here sets its adapter or layout manager, so
    // whoever uses the binding must.
    this.recyclerView = recyclerView;
    this.rlCheckItem = rlCheckItem;
    this.tvCommonTitle = tvCommonTitle;
    this.viewCommonHead = viewCommonHead;
  }

  @NonNull
  public static FragmentCompressExpandNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompressExpandNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a parent and attachToParent false, the root takes layout parameters from parent, but
    // the caller adds it.
    return ViewDataBinding.<FragmentCompressExpandNewBinding>inflateInternal(inflater, R.layout.fragment_compress_expand_new, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCompressExpandNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompressExpandNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated without parent layout parameters and left detached.
    return ViewDataBinding.<FragmentCompressExpandNewBinding>inflateInternal(inflater, R.layout.fragment_compress_expand_new, null, false, component);
  }

  public static FragmentCompressExpandNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompressExpandNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from this layout and casts the generic result to this type.
    return (FragmentCompressExpandNewBinding)bind(component, view, R.layout.fragment_compress_expand_new);
  }
}
