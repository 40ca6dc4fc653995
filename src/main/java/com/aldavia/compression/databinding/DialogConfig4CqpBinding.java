/*
 * Gives typed access to the two EditText fields of the dialog_config_4_cqp layout, editMinQp and
 * editMaxQp, fixed once in the constructor. The inflate overloads all inflate
 * R.layout.dialog_config_4_cqp through ViewDataBinding.inflateInternal, and bind wraps views
 * already inflated from it. Overloads without a component hand
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take one.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldavia.compression.R;

/**
 * Binding for the dialog_config_4_cqp layout (CQP min/max QP sheet).
 */
public abstract class DialogConfig4CqpBinding extends ViewDataBinding {
  @NonNull
  public final EditText editMaxQp;

  @NonNull
  public final EditText editMinQp;

  /**
   * Argument order must match the casts in the subclass constructor.
   */
  protected DialogConfig4CqpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editMaxQp, EditText editMinQp) {
    // The parameters arrive as max then min, the reverse of their slots 2 and 1 in the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.editMaxQp = editMaxQp;
    this.editMinQp = editMinQp;
  }

  @NonNull
  public static DialogConfig4CqpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfig4CqpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the root joins parent now; parent supplies layout parameters
    // either way.
    return ViewDataBinding.<DialogConfig4CqpBinding>inflateInternal(inflater, R.layout.dialog_config_4_cqp, parent, attachToParent, component);
  }

  @NonNull
  public static DialogConfig4CqpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfig4CqpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfig4CqpBinding>inflateInternal(inflater, R.layout.dialog_config_4_cqp, null, false, component);
  }

  public static DialogConfig4CqpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfig4CqpBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views already on screen instead of inflating new ones, and casts the result of the
    // generic bind to this type.
    return (DialogConfig4CqpBinding)bind(component, view, R.layout.dialog_config_4_cqp);
  }
}
