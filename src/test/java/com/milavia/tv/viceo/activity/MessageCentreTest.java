package com.milavia.tv.viceo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.base.CommonWebActivity;
import com.milavia.tv.viceo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The message centre shows one row per kind with the unread counts of v1/msgs/; a row opens its list, a message its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MessageCentreTest {

    @Test
    public void rowsShowUnreadCountsAndOpenTheirList() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/v1/msgs", "{\"code\":200,\"data\":{\"lists\":["
                + "{\"type\":\"like\",\"unread_num\":0,\"subject\":\"a like\"},"
                + "{\"type\":\"invite\",\"unread_num\":12,\"subject\":\"an invite\"}]}}");
        PersonalMessageActivity activity = Robolectric.setupActivity(PersonalMessageActivity.class);
        RecyclerView list = activity.findViewById(R.id.message_recycler);
        TestApp.await(() -> list.getAdapter().getItemCount() == 2);
        View invite = TestApp.row(list, 1);
        assertEquals("an invite", ((TextView) invite.findViewById(R.id.message_content)).getText().toString());
        assertEquals("12", ((TextView) invite.findViewById(R.id.message_invite_point)).getText().toString());
        assertEquals(View.VISIBLE, invite.findViewById(R.id.message_invite_point).getVisibility());
        assertEquals(View.GONE, TestApp.row(list, 0).findViewById(R.id.message_point).getVisibility());

        invite.performClick();
        Intent invites = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageInviteActivity.class.getName(), invites.getComponent().getClassName());

        // An invite message without money shows none and opens its topic
        TestApp.serve("xianpai-v.fun.tv/v1/msg/invite", "{\"code\":200,\"data\":{\"lists\":["
                + "{\"id\":\"40\",\"type\":\"topic\",\"topic_id\":\"t5\",\"publish_time\":\"1700000000\"}]}}");
        MessageInviteActivity inviteList = Robolectric.buildActivity(MessageInviteActivity.class, invites).setup().get();
        Intent topic = tapTheMessage(inviteList);
        assertFalse(TestApp.row(inviteList.findViewById(R.id.recyclerview), 0).findViewById(R.id.invite_money).isShown());
        assertEquals(ThemeActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("t5", topic.getStringExtra("topic_id"));
    }

    /** A second tap on a fan's follow button, before the first answer, unfollows. */
    @Test
    public void aSecondTapOnAFansFollowButtonUnfollows() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/v1/msg/fans", "{\"code\":200,\"data\":{\"lists\":["
                + "{\"id\":\"7\",\"user_id\":\"88\",\"subject\":\"Bo\",\"publish_time\":\"1700000000\",\"is_followed\":false}]}}");
        TestApp.serve("xianpai-v.fun.tv/follow/user", "{\"code\":200}");
        MessageFansActivity fans = Robolectric.setupActivity(MessageFansActivity.class);
        RecyclerView list = fans.findViewById(R.id.recyclerview);
        TestApp.await(() -> list.getAdapter().getItemCount() == 1);
        View follow = TestApp.row(list, 0).findViewById(R.id.resource_follow);
        follow.performClick();
        follow.performClick();
        TestApp.await(() -> TestApp.sServer.requests().stream().filter(r -> r.path.equals("/follow/user/")).count() == 2);

        // a follow and an unfollow, which may reach the server in either order
        assertEquals("[0, 1]", TestApp.sServer.requests().stream().filter(r -> r.path.equals("/follow/user/"))
                .map(r -> r.query.get("action")).sorted().collect(java.util.stream.Collectors.toList()).toString());
    }

    /** An official message of type url opens its page. */
    @Test
    public void anOfficialMessageOpensItsPage() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/v1/msg/official", "{\"code\":200,\"data\":{\"lists\":[{\"id\":\"12\",\"type\":\"url\","
                + "\"linkurl\":\"https://page.example/news\",\"publish_time\":\"1700000000\"}]}}");
        Activity host = Robolectric.setupActivity(Activity.class);
        MessageOfficialActivity.start(host);
        Intent page = tapTheMessage(Robolectric.buildActivity(MessageOfficialActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get());
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://page.example/news", page.getStringExtra(CommonWebActivity.EXTRA_URL));
    }

    /** Taps the one message the list screen shows and answers what it starts. */
    private static Intent tapTheMessage(Activity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        TestApp.await(() -> list.getAdapter().getItemCount() == 1);
        TestApp.row(list, 0).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void anEmptyMessageListShowsItsEmptyView() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/v1/msgs", "{\"code\":200,\"data\":{\"lists\":[]}}");
        PersonalMessageActivity activity = Robolectric.setupActivity(PersonalMessageActivity.class);
        View empty = activity.findViewById(R.id.tv_empty_hint);
        TestApp.await(() -> empty.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.message_recycler)).getAdapter().getItemCount());
        assertTrue(TestApp.sServer.requests().toString(), TestApp.sServer.requests().toString().contains("/v1/msgs/"));
    }
}
