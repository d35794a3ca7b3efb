package com.milavia.tv.viceo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J47: the message centre shows one row per kind with the unread counts of v1/msgs/; a row opens its list (an invite without money shows none). */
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
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        View invite = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("an invite", ((TextView) invite.findViewById(R.id.message_content)).getText().toString());
        assertEquals("12", ((TextView) invite.findViewById(R.id.message_invite_point)).getText().toString());
        assertEquals(View.VISIBLE, invite.findViewById(R.id.message_invite_point).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.message_point).getVisibility());

        TestApp.serve("xianpai-v.fun.tv/v1/msg/invite", "{\"code\":200,\"data\":{\"lists\":["
                + "{\"id\":\"7\",\"nickname\":\"阿光\",\"publish_time\":\"1600000000\"}]}}");
        invite.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageInviteActivity.class.getName(), opened.getComponent().getClassName());
        MessageInviteActivity invites = Robolectric.buildActivity(MessageInviteActivity.class, opened).setup().get();
        RecyclerView rows = invites.findViewById(R.id.recyclerview);
        TestApp.await(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertFalse(rows.getChildAt(0).findViewById(R.id.invite_money).isShown());   // no money offered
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
