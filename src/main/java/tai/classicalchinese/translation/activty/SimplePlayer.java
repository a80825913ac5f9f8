/*
 * Plays a single video in a full screen. The video URL comes from the "rawId" intent extra and the
 * title from "title". The three views are injected through SimplePlayer_ViewBinding, and initView
 * builds the player. onDestroy calls f_2.a().b() before the base teardown, and back presses go to
 * the player first.
 */
package tai.classicalchinese.translation.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

import tai.classicalchinese.translation.R;
import tai.classicalchinese.translation.ad.AdBaseActivity;

/**
 *  简易播放器
 */
public class SimplePlayer extends AdBaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        // The right-hand top-bar button only closes the activity.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onTopBarRightClick);
        videoPlayer.setPlayerType(222);
        // l receives the URL from the "rawId" extra, which may be null if the extra is absent.
        videoPlayer.l(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onTopBarRightClick(View view) {
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initView() {
        initPlayer();
    }


    @Override
    protected void onDestroy() {
        f_2.a().b();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // When videoPlayer.b() returns true, back calls c() on the player and the activity stays
        // open.
        if (videoPlayer != null && videoPlayer.b()) {
            videoPlayer.c();
        } else {
            super.doOnBackPressed();
        }
    }
}
