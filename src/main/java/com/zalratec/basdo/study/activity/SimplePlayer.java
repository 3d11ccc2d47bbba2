/*
 * Video screen that plays the source in the "path" extra and shows the "title" extra in both the
 * top bar and the player controller. Playback starts as soon as initData runs. Back first leaves
 * the player's full-screen mode before closing the screen, and onDestroy releases the player held
 * by NiceVideoPlayerManager.
 */
package com.zalratec.basdo.study.activity;

import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.base.BaseActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

public class SimplePlayer extends BaseActivity {


    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initData() {
        initPlayer();
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String route = getIntent().getStringExtra("path");
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        // The native player type is set before setUp and start are called.
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        // The null second argument means the source is opened without extra request headers.
        videoPlayer.setUp(route, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }


    private void onBackClicked(View view) {
        finish();
    }


    @Override
    protected void onDestroy() {
        // Releasing through the manager stops playback when the screen closes instead of leaving
        // the player running.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }


    @Override
    protected void doOnBackPressed() {
        // While the player is full screen, back only leaves full-screen mode. A second back then
        // reaches the base handling and closes the screen.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.doOnBackPressed();
        }

    }
}
