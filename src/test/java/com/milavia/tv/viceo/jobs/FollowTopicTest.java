package com.milavia.tv.viceo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.ThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Follow a topic from its topic page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class FollowTopicTest {

    @Test
    public void followSendsTheTopicAndTheButtonShowsFollowed() throws Exception {
        TestApp.sServer.clear();
        FSNetMonitor.mCurrentNetState = 1;
        TestApp.logIn("42", "{\"user_id\":\"42\"}");
        TestApp.serve("xianpai-v.fun.tv/get/topics/info", "{\"code\":200,\"data\":{\"id\":31,\"name\":\"sunset\","
                + "\"topic_type\":\"normal\",\"is_followed\":false}}");
        TestApp.serve("xianpai-v.fun.tv/follow/topic", "{\"code\":200}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeActivity.class).putExtra("topic_id", "31");
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class, intent).setup().get();
        TestApp.await(() -> TestApp.sServer.last("/get/topics/info/") != null);
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.ll_follow).performClick();
        // the button turns at once; the answer settles it
        TestApp.await(() -> !(boolean) ReflectionHelpers.getField(activity, "isFollowRequesting"));

        assertEquals("31", TestApp.sServer.last("/follow/topic/").query.get("id"));
        assertEquals("1", TestApp.sServer.last("/follow/topic/").query.get("action"));
        assertEquals("已关注", ((TextView) activity.findViewById(R.id.tv_follow)).getText().toString());
        View follow = activity.findViewById(R.id.ll_follow);
        assertSame(follow, activity.findViewById(R.id.tv_follow).getParent());
        assertSame(follow, activity.findViewById(R.id.iv_follow).getParent());
    }
}
