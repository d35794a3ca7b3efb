package com.milavia.tv.viceo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.MainActivity;
import com.milavia.tv.viceo.activity.ThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** J2 branch: a topic link without its id opens the topic page once, which then asks nothing and shows no data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class DeepLinkMissingIdTest {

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
    }
}
