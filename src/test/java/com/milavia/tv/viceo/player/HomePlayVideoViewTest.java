package com.milavia.tv.viceo.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.SeekBar;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.widegt.home.HomePlayVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashMap;

/** A home feed row (HomeAdapter's type 3 layout) plays its video through the player stand-in to the end and round again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class HomePlayVideoViewTest {

    /** A screen holding the feed row's layout, as the home feed's list does. */
    public static class FeedActivity extends BaseActivity {
        @Override
        protected int getLayoutResId() {
            return R.layout.item_home_type_video;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected boolean setEnableImmersionBar() {
            return false;
        }
    }

    @Test
    public void rowPlaysItsVideoToTheEndThenReplays() {
        String url = "http://video.example/v/7.mp4";
        DataSource source = DataSource.toDataSource(url, new HashMap<String, String>());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        // The row plays inline on Wi-Fi (on mobile data only once the user allows it).
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        FeedActivity activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
        PersonalDataInfo item = new PersonalDataInfo();
        item.setId(7);
        item.setVideo_id("v7");
        item.setTopic_id(3);
        item.setPlayurl(url);
        HomePlayVideoView row = activity.findViewById(R.id.home_type_video);

        row.bindData(item, 0);
        row.setUserVisibleHint(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2950));
        SeekBar bar = row.findViewById(R.id.media_seek);
        assertTrue("near the end: " + bar.getProgress(), bar.getProgress() >= 950);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue("round again: " + bar.getProgress(), bar.getProgress() < 500);
        PlayerView player = row.findViewById(R.id.play_view);
        assertEquals(IAliyunVodPlayer.PlayerState.Started, player.mBasePlayerView.getPlayState());
    }
}
