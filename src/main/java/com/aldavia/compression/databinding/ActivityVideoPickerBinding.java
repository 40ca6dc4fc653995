/*
 * Declares typed fields for the views of the activity_video_picker layout on top of the data
 * binding base class, and offers static factories that return a concrete instance. The inflate and
 * bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the overloads
 * that take one. Those hand this layout's resource ID to the base class helpers, which inflate or
 * map the views and return the matching binding subclass. Fields are final and set once in the
 * protected constructor, which a subclass calls after it has located the views.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldavia.compression.R;

/**
 * Abstract: it only names the views, and a subclass supplies the rebind and dirty-flag logic that
 * ViewDataBinding requires.
 */
public abstract class ActivityVideoPickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowBtn;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final RelativeLayout changeLayoutManager;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final EditText inputContent;

  @NonNull
  public final ImageView ivCommonBack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final RelativeLayout sortLayoutManager;

  @NonNull
  public final ImageView sreachIcon;

  @NonNull
  public final LinearLayout sreachLayout;

  @NonNull
  public final RelativeLayout sreachLayoutManager;

  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView tvDescIcon;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final ImageView tvSortIcon;

  @NonNull
  public final TextView tvSortName;

  @NonNull
  public final TextView tvSreach;

  @NonNull
  public final ImageView tvSreachIcon;

  @NonNull
  public final RelativeLayout viewCommonHead;

  /**
   * _localFieldCount goes to the base class unchanged (the Impl subclass passes 0); each view
   * argument is stored as given, with no null check.
   */
  protected ActivityVideoPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowBtn, TextView cancelTv, RelativeLayout changeLayoutManager,
      FrameLayout container, LinearLayout containerLayout, ImageView deleteButton,
      EditText inputContent, ImageView ivCommonBack, RecyclerView recyclerview,
      RelativeLayout rlTitleLayout, RelativeLayout sortLayoutManager, ImageView sreachIcon,
      LinearLayout sreachLayout, RelativeLayout sreachLayoutManager, TextView tvComfirm,
      TextView tvCommonTitle, TextView tvCount, TextView tvDesc, ImageView tvDescIcon,
      TextView tvSelectAll, ImageView tvSortIcon, TextView tvSortName, TextView tvSreach,
      ImageView tvSreachIcon, RelativeLayout viewCommonHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowBtn = arrowBtn;
    this.cancelTv = cancelTv;
    this.changeLayoutManager = changeLayoutManager;
    this.container = container;
    this.containerLayout = containerLayout;
    this.deleteButton = deleteButton;
    this.inputContent = inputContent;
    this.ivCommonBack = ivCommonBack;
    this.recyclerview = recyclerview;
    this.rlTitleLayout = rlTitleLayout;
    this.sortLayoutManager = sortLayoutManager;
    this.sreachIcon = sreachIcon;
    this.sreachLayout = sreachLayout;
    this.sreachLayoutManager = sreachLayoutManager;
    this.tvComfirm = tvComfirm;
    this.tvCommonTitle = tvCommonTitle;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvDescIcon = tvDescIcon;
    this.tvSelectAll = tvSelectAll;
    this.tvSortIcon = tvSortIcon;
    this.tvSortName = tvSortName;
    this.tvSreach = tvSreach;
    this.tvSreachIcon = tvSreachIcon;
    this.viewCommonHead = viewCommonHead;
  }

  @NonNull
  public static ActivityVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards attachToRoot, so attaching to root is left to inflateInternal rather than done
    // here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own binding component; the overloads without one use the default
   * component instead.
   */
  @Deprecated
  @NonNull
  public static ActivityVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout ID and returns the binding bound to it, which is why no
    // cast is needed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, no parent layout params apply and the view is not attached
    // anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_picker, null, false, component);
  }

  @NonNull
  public static ActivityVideoPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding class from the layout ID; the cast assumes view was
    // inflated from activity_video_picker.
    return (ActivityVideoPickerBinding)bind(component, view, R.layout.activity_video_picker);
  }
}
