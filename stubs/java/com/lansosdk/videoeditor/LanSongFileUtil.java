// Plain stand-in for the LanSoSdk video editor's LanSongFileUtil (not the SDK itself): the folder
// that holds the video recorder's files, which the app clears when it is done with them.
package com.lansosdk.videoeditor;

import android.os.Environment;

public class LanSongFileUtil {

    public static final String DEFAULT_DIR_DELETE =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/video_recorder/";
}
