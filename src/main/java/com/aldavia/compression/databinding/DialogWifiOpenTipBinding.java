/*
 * Declares the typed view handles for the dialog_wifi_open_tip layout, along with the static
 * inflate and bind methods that obtain them through the data-binding runtime. The inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout's ID, and the bind overloads
 * end in ViewDataBinding.bind. The concrete subclass locates the seven views and passes them to
 * the constructor, which only stores them. Callers that give no component get
 * DataBindingUtil.getDefaultComponent().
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

public abstract class DialogWifiOpenTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final View hDialogDeivde;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogContentTo;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final View vDialogDeivde;

  /**
   * Parameter order must match what the subclass passes. The four TextView parameters and the two
   * View parameters could be swapped by mistake with no type error.
   */
  protected DialogWifiOpenTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogCancel, TextView dialogConfirm, View hDialogDeivde, TextView tvDialogContent,
      TextView tvDialogContentTo, TextView tvDialogTitle, View vDialogDeivde) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.hDialogDeivde = hDialogDeivde;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogContentTo = tvDialogContentTo;
    this.tvDialogTitle = tvDialogTitle;
    this.vDialogDeivde = vDialogDeivde;
  }

  @NonNull
  public static DialogWifiOpenTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Short form that supplies the default component and calls the deprecated overload below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWifiOpenTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The runtime sizes the root from parent and attaches it only when attachToParent is true.
    return ViewDataBinding.<DialogWifiOpenTipBinding>inflateInternal(inflater, R.layout.dialog_wifi_open_tip, parent, attachToParent, component);
  }

  @NonNull
  public static DialogWifiOpenTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWifiOpenTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and no attach, so the root carries no container layout
    // parameters.
    return ViewDataBinding.<DialogWifiOpenTipBinding>inflateInternal(inflater, R.layout.dialog_wifi_open_tip, null, false, component);
  }

  public static DialogWifiOpenTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWifiOpenTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view is expected to be the root of a
    // dialog_wifi_open_tip tree.
    return (DialogWifiOpenTipBinding)bind(component, view, R.layout.dialog_wifi_open_tip);
  }
}
