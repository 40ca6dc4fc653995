// Stand-in for com.shuyu.gsyvideoplayer.listener.VideoAllCallBack (GSYVideoPlayer, not served here).
// The stand-in player plays nothing, so no playback event is ever reported: no members.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
