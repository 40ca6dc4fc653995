/*
 * Holds typed references to the views of the activity_video_config_2 layout, so callers read
 * fields instead of looking views up by ID. The static inflate overloads create that layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already
 * inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its sibling that takes one, so both paths end in the
 * same call. The class is abstract: a subclass finds the views and passes them in through the
 * protected constructor, which stores each one exactly once in a final field.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.aldavia.compression.R;

public abstract class ActivityVideoConfig2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityPlays;

  @NonNull
  public final ConstraintLayout cardLayoutCbr;

  @NonNull
  public final ConstraintLayout cardLayoutColor;

  @NonNull
  public final ConstraintLayout cardLayoutCqp;

  @NonNull
  public final ConstraintLayout cardLayoutModel;

  @NonNull
  public final ConstraintLayout cardLayoutSize;

  @NonNull
  public final ConstraintLayout cardLayoutVbr;

  @NonNull
  public final TextView customModelName;

  @NonNull
  public final LinearLayout divTab;

  @NonNull
  public final LinearLayout highMultiplierConfig;

  @NonNull
  public final LinearLayout highMultiplierFileSizeLayout;

  @NonNull
  public final TextView highMultiplierName;

  @NonNull
  public final SeekBar highMultiplierSeekbarPosition;

  @NonNull
  public final TextView highMultiplierSetting;

  @NonNull
  public final ImageView ivBalancedCheck;

  @NonNull
  public final ImageView ivBalancedIcon;

  @NonNull
  public final ImageView ivCbrCheck;

  @NonNull
  public final ImageView ivCbrIcon;

  @NonNull
  public final ImageView ivCommonBack;

  @NonNull
  public final ImageView ivCqpCheck;

  @NonNull
  public final ImageView ivCqpIcon;

  @NonNull
  public final ImageView ivLabelHighMultiplier;

  @NonNull
  public final ImageView ivQualityCheck;

  @NonNull
  public final ImageView ivQualityIcon;

  @NonNull
  public final ImageView ivShowPopup;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final ImageView ivVbrCheck;

  @NonNull
  public final ImageView ivVbrIcon;

  @NonNull
  public final ImageView ivVolumeCheck;

  @NonNull
  public final ImageView ivVolumeIcon;

  /**
   * Despite its prefix, this field is a NestedScrollView, not a LinearLayout, so code that casts
   * it to LinearLayout would fail at run time.
   */
  @NonNull
  public final NestedScrollView llCompressModel;

  @NonNull
  public final LinearLayout llHighMultiplierModel;

  @NonNull
  public final LinearLayout llShowSelectPopup;

  @NonNull
  public final RelativeLayout rlBottomCheck;

  /**
   * Despite its prefix, this field is a LinearLayout, not a RelativeLayout.
   */
  @NonNull
  public final LinearLayout rlViewModel;

  @NonNull
  public final TextView simpleModelName;

  /**
   * Video player widget from the GSYVideoPlayer library, held here only as a reference; nothing in
   * this class sets up or releases playback.
   */
  @NonNull
  public final StandardGSYVideoPlayer standardGSYVideoPlayer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCbrDesc;

  @NonNull
  public final TextView tvColorDesc;

  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final TextView tvCqpDesc;

  @NonNull
  public final TextView tvHighMultiplierCompressFileSize;

  @NonNull
  public final TextView tvHighMultiplierDesc;

  /**
   * Despite its tv prefix, this field is an ImageView, so code that treats it as a TextView will
   * not compile, and a cast to TextView would fail at run time.
   */
  @NonNull
  public final ImageView tvHighMultiplierIcon;

  @NonNull
  public final TextView tvHighMultiplierSourceFileSize;

  @NonNull
  public final TextView tvHighMultiplierValue;

  @NonNull
  public final TextView tvModelDesc;

  @NonNull
  public final TextView tvShowPopup;

  @NonNull
  public final TextView tvSizeDesc;

  @NonNull
  public final TextView tvVbrDesc;

  /**
   * Typed only as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final ConstraintLayout viewCommonHead;

  /**
   * Parameters follow the same order as the fields, and a subclass supplies them by position.
   * Inserting or reordering a parameter without matching the caller would silently put a view of
   * the same type into the wrong field, for example swapping two ImageView fields.
   */
  protected ActivityVideoConfig2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityPlays, ConstraintLayout cardLayoutCbr, ConstraintLayout cardLayoutColor,
      ConstraintLayout cardLayoutCqp, ConstraintLayout cardLayoutModel,
      ConstraintLayout cardLayoutSize, ConstraintLayout cardLayoutVbr, TextView customModelName,
      LinearLayout divTab, LinearLayout highMultiplierConfig,
      LinearLayout highMultiplierFileSizeLayout, TextView highMultiplierName,
      SeekBar highMultiplierSeekbarPosition, TextView highMultiplierSetting, ImageView ivBalancedCheck,
      ImageView ivBalancedIcon, ImageView ivCbrCheck, ImageView ivCbrIcon, ImageView ivCommonBack,
      ImageView ivCqpCheck, ImageView ivCqpIcon, ImageView ivLabelHighMultiplier,
      ImageView ivQualityCheck, ImageView ivQualityIcon, ImageView ivShowPopup, ImageView ivTipIcon,
      ImageView ivVbrCheck, ImageView ivVbrIcon, ImageView ivVolumeCheck, ImageView ivVolumeIcon,
      NestedScrollView llCompressModel, LinearLayout llHighMultiplierModel,
      LinearLayout llShowSelectPopup, RelativeLayout rlBottomCheck, LinearLayout rlViewModel,
      TextView simpleModelName, StandardGSYVideoPlayer standardGSYVideoPlayer, TextView textView,
      TextView tvAdd, TextView tvCbrDesc, TextView tvColorDesc, TextView tvComfirm,
      TextView tvCommonTitle, TextView tvCqpDesc, TextView tvHighMultiplierCompressFileSize,
      TextView tvHighMultiplierDesc, ImageView tvHighMultiplierIcon,
      TextView tvHighMultiplierSourceFileSize, TextView tvHighMultiplierValue, TextView tvModelDesc,
      TextView tvShowPopup, TextView tvSizeDesc, TextView tvVbrDesc, View view2,
      ConstraintLayout viewCommonHead) {
    // The third argument is the number of observable local fields the binding tracks. The
    // implementation subclass passes 0 because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityPlays = activityPlays;
    this.cardLayoutCbr = cardLayoutCbr;
    this.cardLayoutColor = cardLayoutColor;
    this.cardLayoutCqp = cardLayoutCqp;
    this.cardLayoutModel = cardLayoutModel;
    this.cardLayoutSize = cardLayoutSize;
    this.cardLayoutVbr = cardLayoutVbr;
    this.customModelName = customModelName;
    this.divTab = divTab;
    this.highMultiplierConfig = highMultiplierConfig;
    this.highMultiplierFileSizeLayout = highMultiplierFileSizeLayout;
    this.highMultiplierName = highMultiplierName;
    this.highMultiplierSeekbarPosition = highMultiplierSeekbarPosition;
    this.highMultiplierSetting = highMultiplierSetting;
    this.ivBalancedCheck = ivBalancedCheck;
    this.ivBalancedIcon = ivBalancedIcon;
    this.ivCbrCheck = ivCbrCheck;
    this.ivCbrIcon = ivCbrIcon;
    this.ivCommonBack = ivCommonBack;
    this.ivCqpCheck = ivCqpCheck;
    this.ivCqpIcon = ivCqpIcon;
    this.ivLabelHighMultiplier = ivLabelHighMultiplier;
    this.ivQualityCheck = ivQualityCheck;
    this.ivQualityIcon = ivQualityIcon;
    this.ivShowPopup = ivShowPopup;
    this.ivTipIcon = ivTipIcon;
    this.ivVbrCheck = ivVbrCheck;
    this.ivVbrIcon = ivVbrIcon;
    this.ivVolumeCheck = ivVolumeCheck;
    this.ivVolumeIcon = ivVolumeIcon;
    this.llCompressModel = llCompressModel;
    this.llHighMultiplierModel = llHighMultiplierModel;
    this.llShowSelectPopup = llShowSelectPopup;
    this.rlBottomCheck = rlBottomCheck;
    this.rlViewModel = rlViewModel;
    this.simpleModelName = simpleModelName;
    this.standardGSYVideoPlayer = standardGSYVideoPlayer;
    this.textView = textView;
    this.tvAdd = tvAdd;
    this.tvCbrDesc = tvCbrDesc;
    this.tvColorDesc = tvColorDesc;
    this.tvComfirm = tvComfirm;
    this.tvCommonTitle = tvCommonTitle;
    this.tvCqpDesc = tvCqpDesc;
    this.tvHighMultiplierCompressFileSize = tvHighMultiplierCompressFileSize;
    this.tvHighMultiplierDesc = tvHighMultiplierDesc;
    this.tvHighMultiplierIcon = tvHighMultiplierIcon;
    this.tvHighMultiplierSourceFileSize = tvHighMultiplierSourceFileSize;
    this.tvHighMultiplierValue = tvHighMultiplierValue;
    this.tvModelDesc = tvModelDesc;
    this.tvShowPopup = tvShowPopup;
    this.tvSizeDesc = tvSizeDesc;
    this.tvVbrDesc = tvVbrDesc;
    this.view2 = view2;
    this.viewCommonHead = viewCommonHead;
  }

  @NonNull
  public static ActivityVideoConfig2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoConfig2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource under root, attaching it only when attachToRoot
    // is true, and returns the binding created for the inflated view. A root of null with
    // attachToRoot false gives a detached view.
    return ViewDataBinding.<ActivityVideoConfig2Binding>inflateInternal(inflater, R.layout.activity_video_config_2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoConfig2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is not attached anywhere until the caller adds
    // it, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoConfig2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the root element's layout parameters are not resolved against
    // any container; they only take effect once the view is added to one.
    return ViewDataBinding.<ActivityVideoConfig2Binding>inflateInternal(inflater, R.layout.activity_video_config_2, null, false, component);
  }

  /**
   * Use this when the view already exists, for instance after inflating the layout by other means;
   * it creates no new views.
   */
  public static ActivityVideoConfig2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoConfig2Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind checks the view against the given layout ID and builds a binding for
    // it, which is then narrowed to this type. The view must come from activity_video_config_2 for
    // the result to match these fields.
    return (ActivityVideoConfig2Binding)bind(component, view, R.layout.activity_video_config_2);
  }
}
