/*
 * Wraps the activity_full_play layout, a LinearLayout root holding a StandardGSYVideoPlayer.
 * inflate builds the tree and passes its root to bind. bind finds the player by id and throws
 * NullPointerException naming the id if it is absent.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.aldavia.compression.R;

public final class ActivityFullPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Always the same LinearLayout as rootView_, because bind passes one object for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  private ActivityFullPlayBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView,
      @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityFullPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_full_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself carries the rootView id
      LinearLayout rootView_ = (LinearLayout) rootView;

      // The player is the only child looked up, so it is the only view whose absence can trigger
      // the throw below.
      id = R.id.video_player;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Passes the single cast root twice: once as the getRoot value and once as the public
      // rootView field.
      return new ActivityFullPlayBinding(rootView_, rootView_, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
