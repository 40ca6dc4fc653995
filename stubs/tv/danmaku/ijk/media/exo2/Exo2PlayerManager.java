// Stand-in for tv.danmaku.ijk.media.exo2.Exo2PlayerManager (GSYVideoPlayer's Exo kernel, not served
// here): only named as a kernel choice for PlayerFactory.
package tv.danmaku.ijk.media.exo2;

/**
 * Empty here, unlike GSYVideoPlayer's class, which implements the player-manager methods that
 * drive ExoPlayer.
 */
public class Exo2PlayerManager {
}
