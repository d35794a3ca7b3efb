package com.milavia.tv.viceo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.MainActivity;
import com.milavia.tv.viceo.activity.PaikePersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.activity.VideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A sxxianpai://viceo link opens its page from MainActivity; a play link without an id opens nothing; a topic
 * link without its id opens the topic page once, which then asks nothing and shows no data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class DeepLinkTest {

    private static Intent open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getIntent().getData());
        return nextPage(main);
    }

    private static Intent nextPage(MainActivity main) {
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            if (!next.getComponent().getClassName().endsWith("LoginActivity")) {
                return next;
            }
        }
        return null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachLinkOpensItsPageWithTheLinkedId() {
        Intent topic = open("sxxianpai://viceo/topic?id=t7");
        assertEquals(ThemeActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("t7", topic.getStringExtra("topic_id"));
        Intent zone = open("sxxianpai://viceo/zone?id=z3");
        assertEquals(PlanetActivity.class.getName(), zone.getComponent().getClassName());
        assertEquals("z3", zone.getStringExtra(PlanetActivity.PLANET_ID));
        FSUser.getInstance().logout(); // a maker link after a logout
        Intent maker = open("sxxianpai://viceo/maker?id=u9");
        assertEquals(PersonalHomePageActivity.class.getName(), maker.getComponent().getClassName());
        assertEquals("u9", maker.getStringExtra(PersonalHomePageActivity.USER_ID));
        Intent personal = open("sxxianpai://viceo/personal?id=u9");
        assertEquals(PaikePersonalHomePageActivity.class.getName(), personal.getComponent().getClassName());
        assertEquals("u9", personal.getStringExtra("user_id"));
        Intent play = open("sxxianpai://viceo/play?id=41&url=" + Uri.encode("http://127.0.0.1/v41.mp4"));
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        BaseVideoInfo video = ((List<BaseVideoInfo>) play.getSerializableExtra("baseVideoInfoList")).get(0);
        assertEquals(41, video.getId());
        assertEquals("http://127.0.0.1/v41.mp4", video.getPlayurl());

        assertNull(open("sxxianpai://viceo/play?url=" + Uri.encode("http://127.0.0.1/v1.mp4")));
    }

    @Test
    public void aTopicLinkWithoutItsIdOpensTheTopicPageOnceAndThePageShowsNoData() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("sxxianpai://viceo/topic"))).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent topic = nextPage(controller.get());
        assertEquals(ThemeActivity.class.getName(), topic.getComponent().getClassName());
        assertNull(topic.getStringExtra("topic_id"));
        controller.pause().resume();
        assertNull(nextPage(controller.get()));

        ThemeActivity page = Robolectric.buildActivity(ThemeActivity.class, topic).setup().get();
        TestApp.await(() -> BrowseFeedsTest.text(page, page.getString(R.string.error_no_data)) != null);
        assertTrue(BrowseFeedsTest.text(page, page.getString(R.string.error_no_data)) != null);
        assertNull(TestApp.sServer.last("/get/topics/info/"));
        // the no-data text is in the error part; the loading text and the no-video 去拍一个 / 分享 are hidden with their roots
        View loading = page.findViewById(R.id.theme_page_loading);
        assertSame(BrowseFeedsTest.text(page, page.getString(R.string.error_no_data)),
                loading.findViewById(R.id.error_root_other).findViewById(R.id.error_text));
        assertFalse(loading.findViewById(R.id.loading_dialog_text).isShown());
        assertFalse(loading.findViewById(R.id.error_theme_no_video_option1).isShown());
    }
}
