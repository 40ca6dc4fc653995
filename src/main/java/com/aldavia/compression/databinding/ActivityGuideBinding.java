/*
 * Base type for the activity_guide layout under the data binding library, exposing a header with
 * back icon and title, a logo and two text buttons as typed fields. Each static entry point
 * forwards to ViewDataBinding with the layout id, so the library builds the concrete subclass. The
 * two-argument forms supply the default binding component from DataBindingUtil, while the
 * deprecated overloads accept a component directly.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldavia.compression.R;

/**
 * Abstract, so callers never construct it. Instances come from inflateInternal or bind, which
 * create ActivityGuideBindingImpl.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectButton;

  @NonNull
  public final TextView exitPage;

  @NonNull
  public final ImageView ivCommonBack;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final ConstraintLayout viewCommonHead;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks. The
   * subclass passes 0.
   */
  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectButton, TextView exitPage, ImageView ivCommonBack, ImageView logo,
      TextView tvCommonTitle, ConstraintLayout viewCommonHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectButton = connectButton;
    this.exitPage = exitPage;
    this.ivCommonBack = ivCommonBack;
    this.logo = logo;
    this.tvCommonTitle = tvCommonTitle;
    this.viewCommonHead = viewCommonHead;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_guide into root, attaching only when attachToRoot
    // is true, and returns the binding the library creates for it.
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching, so the caller must place the
    // returned root itself.
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }

  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a generic ViewDataBinding for the layout id, so the result is cast
    // back to this type.
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }
}
