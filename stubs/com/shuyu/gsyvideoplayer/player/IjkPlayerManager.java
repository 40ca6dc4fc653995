// Stand-in for com.shuyu.gsyvideoplayer.player.IjkPlayerManager (GSYVideoPlayer, not served here):
// only named as a kernel choice for PlayerFactory.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {
}
