/*
 * Plays a single video: it reads the URL and title from the launching intent, sets up the GSY
 * standard player and starts playback at once. An OrientationUtils instance ties the fullscreen
 * button to screen rotation, and a back press first rotates out of landscape before leaving. The
 * base activity's pause, resume and destroy hooks are forwarded to the player, and destroy
 * releases the library's shared manager.
 */
package com.welnora.vehicle.ui.video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.StringUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class PlayVideoActivity extends BaseActivity {

    @BindView(R.id.video_player)
    StandardGSYVideoPlayer mVideoPlayer;

    /**
     * Stays null until initPlayer assigns it, which is why onBaseDestroy checks it before
     * releasing.
     */
    private OrientationUtils orientationUtils;

    private String mVideoUrl;
    private String mVideoTitle;


    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Releases every video held by the shared GSYVideoManager, not only this player's.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    protected void initListener() {

    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The screen has no presenter logic, so the shared empty presenter is returned.
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected void initPlayer() {

        Intent intent = getIntent();
        // Both extras pass through StringUtils.isEmptyInit before use, so the player gets that
        // normalized value when an extra is missing.
        mVideoUrl = StringUtils.isEmptyInit(intent.getStringExtra("videoUrl"));
        mVideoTitle = StringUtils.isEmptyInit(intent.getStringExtra("videoTitle"));

        mVideoPlayer.setUp(mVideoUrl, true, mVideoTitle);

        // The play manager is chosen here, before startPlayLogic at the end of this method begins
        // playback.
        PlayerFactory.setPlayManager(SystemPlayerManager.class);
        mVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        mVideoPlayer.getBackButton().setVisibility(View.VISIBLE);

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, mVideoPlayer);

        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads orientationUtils at click time; it is assigned just above, before the
                // listener can fire.
                orientationUtils.resolveByClick();
            }
        });

        mVideoPlayer.setIsTouchWiget(true);

        mVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through the override below, so the landscape check also applies to the
                // player's own back button.
                onBackPressed();
            }
        });

        mVideoPlayer.startPlayLogic();

    }


    @Override
    protected void onBasePause() {
        super.onBasePause();
        // Keeps playback in step with the activity: paused here and resumed in onBaseResume.
        mVideoPlayer.onVideoPause();
    }

    @Override
    protected void onBaseResume()
    {
        super.onBaseResume();
        mVideoPlayer.onVideoResume();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // The click runs resolveByClick, which rotates back; the return keeps the activity
            // open, so a second back press is needed to leave.
            mVideoPlayer.getFullscreenButton().performClick();
            return;
        }
        // Detaches the player's callbacks before the activity finishes, so none reach it
        // afterwards.
        mVideoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

}
