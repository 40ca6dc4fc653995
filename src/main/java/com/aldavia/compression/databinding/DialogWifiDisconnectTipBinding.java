/*
 * Declares the typed view handles for the dialog_wifi_disconnect_tip layout and the static entry
 * points that produce them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout ID, and each bind overload ends in ViewDataBinding.bind. The object returned is
 * therefore whatever concrete binding the data-binding runtime creates for this layout. The
 * constructor only stores views that the subclass has already located. Overloads without a
 * component argument fill it in with DataBindingUtil.getDefaultComponent().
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

public abstract class DialogWifiDisconnectTipBinding extends ViewDataBinding {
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
   * Takes the already-found views in a fixed parameter order and stores each one in its matching
   * final field. A subclass that passed them in a different order would swap fields of the same
   * type, such as the four TextViews, without any compile error.
   */
  protected DialogWifiDisconnectTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static DialogWifiDisconnectTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the deprecated four-argument form, supplying the process-wide default
    // component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWifiDisconnectTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passes parent and attachToParent through, so the runtime sizes the root from the parent and
    // attaches it only when asked.
    return ViewDataBinding.<DialogWifiDisconnectTipBinding>inflateInternal(inflater, R.layout.dialog_wifi_disconnect_tip, parent, attachToParent, component);
  }

  @NonNull
  public static DialogWifiDisconnectTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWifiDisconnectTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<DialogWifiDisconnectTipBinding>inflateInternal(inflater, R.layout.dialog_wifi_disconnect_tip, null, false, component);
  }

  public static DialogWifiDisconnectTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWifiDisconnectTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_wifi_disconnect_tip, whose
    // binding class is a subtype of this one.
    return (DialogWifiDisconnectTipBinding)bind(component, view, R.layout.dialog_wifi_disconnect_tip);
  }
}
