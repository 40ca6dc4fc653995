/*
 * Holds only the root ConstraintLayout of activity_video_test_player, with no child lookups.
 * inflate never attaches during inflation and adds the root to parent by hand when asked, and bind
 * null-checks and casts the root.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldavia.compression.R;

public final class ActivityVideoTestPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityVideoTestPlayerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTestPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTestPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_test_player, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true leads straight to addView on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTestPlayerBinding bind(@NonNull View rootView) {
    // Without child lookups nothing else would touch rootView, so a null would pass the cast
    // unnoticed; this check rejects it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException.
    return new ActivityVideoTestPlayerBinding((ConstraintLayout) rootView);
  }
}
