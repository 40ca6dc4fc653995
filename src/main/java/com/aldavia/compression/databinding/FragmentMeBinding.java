/*
 * Gives typed access to the six TextViews of the fragment_me layout as final fields, which the
 * protected constructor sets once in declared order. The static inflate methods inflate
 * R.layout.fragment_me through ViewDataBinding.inflateInternal, either under a parent or detached.
 * bind wraps a view that was already inflated from that layout. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldavia.compression.R;

/**
 * Binding for the fragment_me layout.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCheckBox;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Argument order must match the casts in the subclass constructor.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCheckBox, TextView tvCheckUpdate, TextView tvCopyright, TextView tvPrivacyPolicy,
      TextView tvVersion, TextView tvVersionName) {
    // _localFieldCount sizes the base class's tracking of observable fields; the subclass passes 0
    // because its onFieldChange observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCheckBox = tvCheckBox;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvCopyright = tvCopyright;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvVersion = tvVersion;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_me layout, since the base bind looks the binding up by
    // R.layout.fragment_me.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
