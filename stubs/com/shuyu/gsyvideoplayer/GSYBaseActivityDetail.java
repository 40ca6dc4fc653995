// Stand-in for com.shuyu.gsyvideoplayer.GSYBaseActivityDetail (GSYVideoPlayer, not served here): an
// activity with a detail player; initVideo() wires the full-screen button, onDestroy releases the player.
// FragmentActivity, not AppCompatActivity: javac needs androidx.customview 1.1.0 for the latter, which the
// build does not have; the subclasses use nothing of AppCompat.
package com.shuyu.gsyvideoplayer;

import androidx.fragment.app.FragmentActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class GSYBaseActivityDetail<T extends StandardGSYVideoPlayer> extends FragmentActivity
        implements VideoAllCallBack {
    protected OrientationUtils orientationUtils;

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract void clickForFullScreen();

    /** true: the full-screen button also rotates the screen. */
    public abstract boolean getDetailOrientationRotateAuto();

    public void initVideo() {
        T player = getGSYVideoPlayer();
        if (player == null) return;
        orientationUtils = new OrientationUtils(this, player);
        // Unlike the library, no full-screen player opens; the click rotates only when
        // getDetailOrientationRotateAuto() is true.
        player.getFullscreenButton().setOnClickListener(v -> {
            if (getDetailOrientationRotateAuto()) orientationUtils.resolveByClick();
            clickForFullScreen();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        T player = getGSYVideoPlayer();
        if (player != null) player.release();
    }
}
