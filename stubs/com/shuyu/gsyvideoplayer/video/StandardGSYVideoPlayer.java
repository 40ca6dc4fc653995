// Stand-in for com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (GSYVideoPlayer, not served here).
// A video renderer, so a plain stand-in: the view shows the thumbnail, a title, a back button, a start
// button and a full-screen button (built in code, placeholder colours); it takes the url and options
// and plays nothing. Open for subclasses (util/CustomVideoPlayer).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class StandardGSYVideoPlayer extends FrameLayout {
    protected FrameLayout mThumbImageViewLayout;
    protected TextView mTitleTextView;
    protected ImageView mBackButton, mStartButton, mFullscreenButton;
    protected String mUrl = "";
    protected boolean mCacheWithPlay, mIsTouchWiget = true, mAutoFullWithSize, mNeedOrientationUtils = true;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        setBackgroundColor(Color.BLACK);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBackButton = addButton(context, android.R.drawable.ic_media_previous, 0xFFE53935, size, Gravity.TOP | Gravity.START);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.TOP | Gravity.START);
        lp.leftMargin = size + size / 4;
        addView(mTitleTextView, lp);
        mStartButton = addButton(context, android.R.drawable.ic_media_play, 0xFF43A047, size * 3 / 2, Gravity.CENTER);
        mStartButton.setOnClickListener(v -> startPlayLogic());
        mFullscreenButton = addButton(context, android.R.drawable.ic_menu_zoom, 0xFF1E88E5, size, Gravity.BOTTOM | Gravity.END);
    }

    private ImageView addButton(Context context, int icon, int colour, int size, int gravity) {
        ImageView button = new ImageView(context);
        button.setImageResource(icon);
        button.setBackgroundColor(colour);
        addView(button, new LayoutParams(size, size, gravity));
        return button;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCacheWithPlay = cacheWithPlay;
        mTitleTextView.setText(title);
        return true;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        if (view != null) mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() { return mTitleTextView; }

    public ImageView getBackButton() { return mBackButton; }

    public ImageView getFullscreenButton() { return mFullscreenButton; }

    /**
     * Stored here but never read; in GSYVideoPlayer this flag turns the swipe gestures for
     * seeking, volume and brightness on or off.
     */
    public void setIsTouchWiget(boolean isTouchWiget) { mIsTouchWiget = isTouchWiget; }

    public void setAutoFullWithSize(boolean autoFullWithSize) { mAutoFullWithSize = autoFullWithSize; }

    public void setNeedOrientationUtils(boolean needOrientationUtils) { mNeedOrientationUtils = needOrientationUtils; }

    /** Nothing is decoded: the start button only shows the started state. */
    public void startPlayLogic() { mStartButton.setImageResource(android.R.drawable.ic_media_pause); }

    /**
     * Only resets the start icon; in GSYVideoPlayer, release() stops playback and frees the
     * player, and here nothing was ever playing.
     */
    public void release() { mStartButton.setImageResource(android.R.drawable.ic_media_play); }
}
