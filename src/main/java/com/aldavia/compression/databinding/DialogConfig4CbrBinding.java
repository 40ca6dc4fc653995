/*
 * Gives typed access to the six views of the dialog_config_4_cbr layout: the SeekBar
 * seekbarPosition and five TextViews. The fields are final, and only the constructor fills them,
 * which the concrete binding calls with views cast from its mapped array. The inflate overloads
 * pass R.layout.dialog_config_4_cbr to ViewDataBinding.inflateInternal, and bind wraps a view
 * already inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldavia.compression.R;

/**
 * Binding for the dialog_config_4_cbr layout (CBR/VBR bitrate sheet).
 */
public abstract class DialogConfig4CbrBinding extends ViewDataBinding {
  @NonNull
  public final TextView bitrateSetting;

  @NonNull
  public final SeekBar seekbarPosition;

  @NonNull
  public final TextView tvBitrateValue;

  @NonNull
  public final TextView tvCompressFileSize;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvModeName;

  /**
   * Argument order must match the casts in the subclass constructor.
   */
  protected DialogConfig4CbrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bitrateSetting, SeekBar seekbarPosition, TextView tvBitrateValue,
      TextView tvCompressFileSize, TextView tvFileSize, TextView tvModeName) {
    // The concrete subclass passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bitrateSetting = bitrateSetting;
    this.seekbarPosition = seekbarPosition;
    this.tvBitrateValue = tvBitrateValue;
    this.tvCompressFileSize = tvCompressFileSize;
    this.tvFileSize = tvFileSize;
    this.tvModeName = tvModeName;
  }

  @NonNull
  public static DialogConfig4CbrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This overload only adds the default component; the deprecated four-argument form does the
    // inflating.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfig4CbrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogConfig4CbrBinding>inflateInternal(inflater, R.layout.dialog_config_4_cbr, parent, attachToParent, component);
  }

  @NonNull
  public static DialogConfig4CbrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfig4CbrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and nothing is attached, so the caller must add the root itself.
    return ViewDataBinding.<DialogConfig4CbrBinding>inflateInternal(inflater, R.layout.dialog_config_4_cbr, null, false, component);
  }

  public static DialogConfig4CbrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfig4CbrBinding bind(@NonNull View view, @Nullable Object component) {
    // bind reuses views already inflated from dialog_config_4_cbr instead of creating new ones,
    // and casts the generic result to this type.
    return (DialogConfig4CbrBinding)bind(component, view, R.layout.dialog_config_4_cbr);
  }
}
