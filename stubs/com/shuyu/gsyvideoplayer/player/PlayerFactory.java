// Stand-in for com.shuyu.gsyvideoplayer.player.PlayerFactory (GSYVideoPlayer, not served here): holds the
// chosen player kernel class; the stand-in player decodes nothing whichever is chosen.
package com.shuyu.gsyvideoplayer.player;

public final class PlayerFactory {
    private static Class<?> playManager = IjkPlayerManager.class;

    private PlayerFactory() {}

    public static void setPlayManager(Class<?> manager) { playManager = manager; }
}
