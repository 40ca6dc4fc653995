/*
 * Holds typed references to the seven views of the dialog_agreement layout; the constructor sets
 * them once, and the concrete binding calls it after mapping the view tree. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.dialog_agreement, and bind wraps a view
 * that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take one. The instance comes
 * from the registered data binding mapper and is returned typed as this class.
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
 * Binding for the dialog_agreement layout (privacy agreement dialog).
 */
public abstract class DialogAgreementBinding extends ViewDataBinding {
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
   * Argument order must match the casts in the subclass constructor.
   */
  protected DialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogCancel, TextView dialogConfirm, View hDialogDeivde, TextView tvDialogContent,
      TextView tvDialogContentTo, TextView tvDialogTitle, View vDialogDeivde) {
    // _localFieldCount is the number of observed fields the binding tracks; the subclass passes 0
    // because it observes nothing.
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
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent at once; with false, parent only
    // supplies layout parameters.
    return ViewDataBinding.<DialogAgreementBinding>inflateInternal(inflater, R.layout.dialog_agreement, parent, attachToParent, component);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root gets no layout parameters from one and the caller places it.
    return ViewDataBinding.<DialogAgreementBinding>inflateInternal(inflater, R.layout.dialog_agreement, null, false, component);
  }

  public static DialogAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAgreementBinding)bind(component, view, R.layout.dialog_agreement);
  }
}
