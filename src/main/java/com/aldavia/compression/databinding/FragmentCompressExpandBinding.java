/*
 * Declares the typed view handles for the fragment_compress_expand layout and the static ways to
 * obtain them through the data-binding runtime. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal with that layout ID, and the bind overloads into
 * ViewDataBinding.bind. The concrete binding that the runtime creates finds the twelve views and
 * passes them to the constructor, which only stores them. Callers that pass no component get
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

import com.aldavia.compression.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentCompressExpandBinding extends ViewDataBinding {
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
  public final SwipeRecyclerView mSwipeRecyclerView;

  @NonNull
  public final TextView marqueeText;

  @NonNull
  public final LinearLayout messageItem;

  @NonNull
  public final RelativeLayout rlCheckItem;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final ConstraintLayout viewCommonHead;

  /**
   * Parameters arrive sorted by field name, not in layout order, so the subclass must match each
   * argument to the right slot. Swapping same-typed arguments, such as the five TextViews or the
   * two LinearLayouts, would not be caught by the compiler.
   */
  protected FragmentCompressExpandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancellButton, TextView checkTitle, TextView deleteButton,
      LinearLayout emptyContent, ImageView itemCheckAll, ImageView ivCommonBack,
      SwipeRecyclerView mSwipeRecyclerView, TextView marqueeText, LinearLayout messageItem,
      RelativeLayout rlCheckItem, TextView tvCommonTitle, ConstraintLayout viewCommonHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancellButton = cancellButton;
    this.checkTitle = checkTitle;
    this.deleteButton = deleteButton;
    this.emptyContent = emptyContent;
    this.itemCheckAll = itemCheckAll;
    this.ivCommonBack = ivCommonBack;
    this.mSwipeRecyclerView = mSwipeRecyclerView;
    this.marqueeText = marqueeText;
    this.messageItem = messageItem;
    this.rlCheckItem = rlCheckItem;
    this.tvCommonTitle = tvCommonTitle;
    this.viewCommonHead = viewCommonHead;
  }

  @NonNull
  public static FragmentCompressExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and delegates to the deprecated four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompressExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passes parent and attachToParent through, so the runtime sizes the root from the parent and
    // attaches it only when asked.
    return ViewDataBinding.<FragmentCompressExpandBinding>inflateInternal(inflater, R.layout.fragment_compress_expand, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCompressExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompressExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated detached and has no layout parameters from a container.
    return ViewDataBinding.<FragmentCompressExpandBinding>inflateInternal(inflater, R.layout.fragment_compress_expand, null, false, component);
  }

  public static FragmentCompressExpandBinding bind(@NonNull View view) {
    // The view is expected to be the root inflated from fragment_compress_expand, because the
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompressExpandBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binder for this layout ID through the runtime and casts its result.
    return (FragmentCompressExpandBinding)bind(component, view, R.layout.fragment_compress_expand);
  }
}
