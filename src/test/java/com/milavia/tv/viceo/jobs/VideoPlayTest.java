package com.milavia.tv.viceo.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.VideoPlayActivity;
import com.milavia.tv.viceo.player.PlayerUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The full-screen player, opened on one video as a play link opens it, fills the screen and shows the server's video info. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class VideoPlayTest {

    @Before
    public void serve() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/get/video/info", "{\"code\":200,\"data\":{\"id\":41,\"name\":\"海边的黄昏\",\"nickname\":\"阿光\","
                + "\"user_id\":\"9\",\"playurl\":\"http://127.0.0.1/v41.mp4\"}}");
    }

    @Test
    public void oneVideoOpensWithItsPublisherAndDescription() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayActivity.start(caller, PlayerUtil.getBaseVideoFromVidAndUrl("41", "http://127.0.0.1/v41.mp4"), false);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();

        List<android.view.View> names = SearchResultTest.await(activity, R.id.tv_publisher_name, 1);
        long end = System.currentTimeMillis() + 10000;
        while (!"@阿光".contentEquals(((TextView) names.get(0)).getText()) && System.currentTimeMillis() < end) {
            names = SearchResultTest.await(activity, R.id.tv_publisher_name, 1);
        }
        assertEquals("41", TestApp.sServer.last("/get/video/info/").query.get("vid"));
        assertEquals("@阿光", ((TextView) names.get(0)).getText().toString());
        assertEquals("海边的黄昏",
                ((TextView) SearchResultTest.await(activity, R.id.tv_video_desc, 1).get(0)).getText().toString());
        assertEquals(activity.findViewById(android.R.id.content).getHeight(), activity.findViewById(R.id.rv_video_palay).getHeight());
    }
}
