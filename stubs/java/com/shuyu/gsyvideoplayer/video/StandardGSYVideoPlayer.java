// Plain stand-in for the GSYVideoPlayer library's StandardGSYVideoPlayer (not the library itself):
// a plain view with a back button, the title, the video's URL with its play state, and a
// full-screen button. It keeps the URL and title and decodes or plays nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends LinearLayout {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSE = 2;

    private final TextView mBackButton;
    private final TextView mTitleTextView;
    private final TextView mStateTextView;
    private final TextView mFullscreenButton;
    private String mUrl = "";
    private String mTitle = "";
    private boolean mTouchWiget;
    private Object mVideoAllCallBack;
    private int mState = STATE_NORMAL;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.BLACK);
        int pad = (int) (getResources().getDisplayMetrics().density * 8);

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = newText(context, "返回", pad);
        mBackButton.setVisibility(GONE);
        mTitleTextView = newText(context, "", pad);
        mTitleTextView.setVisibility(GONE);
        top.addView(mBackButton);
        top.addView(mTitleTextView);
        addView(top);

        mStateTextView = newText(context, "", pad);
        mStateTextView.setGravity(Gravity.CENTER);
        addView(mStateTextView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        mFullscreenButton = newText(context, "全屏", pad);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        addView(mFullscreenButton, params);
        showState();
    }

    private static TextView newText(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** cacheWithPlay is kept by nothing: the stand-in caches and plays nothing. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url == null ? "" : url;
        mTitle = title == null ? "" : title;
        mTitleTextView.setText(mTitle);
        mState = STATE_NORMAL;
        showState();
        // Always true here, while the library's setUp can return false and skip the setup, as when
        // the current player is set up again soon after a view change.
        return true;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    /** Kept only: the stand-in has no touch gestures. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mTouchWiget = isTouchWiget;
    }

    /** Kept only: the stand-in reports no player events. */
    public void setVideoAllCallBack(Object callBack) {
        mVideoAllCallBack = callBack;
    }

    public void startPlayLogic() {
        GSYVideoManager.setCurrentPlayer(this);
        mState = STATE_PLAYING;
        showState();
    }

    public void onVideoPause() {
        // Only the label changes, while the library's onVideoPause pauses the media player and
        // remembers the playback position.
        if (mState == STATE_PLAYING) {
            mState = STATE_PAUSE;
            showState();
        }
    }

    public void onVideoResume() {
        if (mState == STATE_PAUSE) {
            mState = STATE_PLAYING;
            showState();
        }
    }

    /** Called by GSYVideoManager.releaseAllVideos. */
    public void release() {
        mState = STATE_NORMAL;
        showState();
    }

    private void showState() {
        String state = mState == STATE_PLAYING ? "播放中" : mState == STATE_PAUSE ? "已暂停" : "";
        mStateTextView.setText(state.length() == 0 ? mUrl : mUrl + "\n" + state);
    }
}
