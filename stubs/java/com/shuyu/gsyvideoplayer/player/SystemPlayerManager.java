// Plain stand-in for the GSYVideoPlayer library's SystemPlayerManager (not the library itself):
// the app only names it as the play manager to use; the stand-in player decodes nothing.
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager {
}
