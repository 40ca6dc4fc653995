/*
 * Abstract data-binding class for the activity_box layout. It holds public final references to the
 * layout's views that have ids, set once by a subclass constructor. Its static inflate and bind
 * methods pass the layout id to ViewDataBinding, which builds the concrete binding. Overloads
 * without a component fall back to DataBindingUtil's default component.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldavia.compression.R;

public abstract class ActivityBoxBinding extends ViewDataBinding {
  /**
   * Each field is typed to match its view in activity_box. The subclass casts the mapped views to
   * these types, so changing a view's class in the layout throws ClassCastException when the
   * binding is built.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView boxIcon;

  @NonNull
  public final TextView checkUpdate;

  @NonNull
  public final LinearLayout llVersinLayout;

  @NonNull
  public final ImageView offOn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressSize;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvBoxFileStatus;

  @NonNull
  public final TextView tvCheckBox;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final View view;

  /**
   * _localFieldCount is passed on to ViewDataBinding unchanged. Each view argument is stored as
   * given, in the same order as the fields.
   */
  protected ActivityBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView boxIcon, TextView checkUpdate, LinearLayout llVersinLayout,
      ImageView offOn, ProgressBar progressBar, LinearLayout progressLayout, TextView progressSize,
      RelativeLayout titleLayout, TextView tvBoxFileStatus, TextView tvCheckBox,
      TextView tvCheckUpdate, TextView tvVersionName, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.boxIcon = boxIcon;
    this.checkUpdate = checkUpdate;
    this.llVersinLayout = llVersinLayout;
    this.offOn = offOn;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressSize = progressSize;
    this.titleLayout = titleLayout;
    this.tvBoxFileStatus = tvBoxFileStatus;
    this.tvCheckBox = tvCheckBox;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvVersionName = tvVersionName;
    this.view = view;
  }

  @NonNull
  public static ActivityBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil for the whole process, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so with a non-null root and true, the new view is
    // added to root at once.
    return ViewDataBinding.<ActivityBoxBinding>inflateInternal(inflater, R.layout.activity_box, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back unattached and the caller must add it
    // to a container.
    return ViewDataBinding.<ActivityBoxBinding>inflateInternal(inflater, R.layout.activity_box, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_box instead of inflating a new one.
   */
  public static ActivityBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build. The cast relies on it
    // returning the binding for activity_box.
    return (ActivityBoxBinding)bind(component, view, R.layout.activity_box);
  }
}
