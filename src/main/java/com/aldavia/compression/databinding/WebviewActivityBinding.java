/*
 * Declares the typed fields of the data binding for the webview_activity layout: an ImageView, a
 * ProgressBar, a TextView, a ConstraintLayout and a WebView. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding's bind with the same id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldavia.compression.R;

public abstract class WebviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCommonBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final ConstraintLayout viewCommonHead;

  @NonNull
  public final WebView webview;

  /**
   * Only subclasses can call this; the three leading arguments go to ViewDataBinding unchanged.
   */
  protected WebviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCommonBack, ProgressBar progressBar, TextView tvCommonTitle,
      ConstraintLayout viewCommonHead, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCommonBack = ivCommonBack;
    this.progressBar = progressBar;
    this.tvCommonTitle = tvCommonTitle;
    this.viewCommonHead = viewCommonHead;
    this.webview = webview;
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; unlike the view-binding classes, attaching
    // is left to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebviewActivityBinding>inflateInternal(inflater, R.layout.webview_activity, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attachment, the same as passing null and false to the three-argument
   * inflate.
   */
  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebviewActivityBinding>inflateInternal(inflater, R.layout.webview_activity, null, false, component);
  }

  @NonNull
  public static WebviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebviewActivityBinding)bind(component, view, R.layout.webview_activity);
  }
}
