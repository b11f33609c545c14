// Plain stand-in for the GSYVideoPlayer library's PlayerFactory (not the library itself): it keeps
// the play manager class the app chooses.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    private static Class<?> sPlayManager = SystemPlayerManager.class;

    public static void setPlayManager(Class<?> playManager) {
        sPlayManager = playManager;
    }
}
