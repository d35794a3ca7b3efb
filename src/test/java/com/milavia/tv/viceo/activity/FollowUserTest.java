package com.milavia.tv.viceo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.standin.BackendStandIn;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Follow a user from the user's home page, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class FollowUserTest {

    @Test
    public void followSendsTheUserAndTheButtonShowsFollowed() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/follow/user", "{\"code\":200}");
        BackendStandIn server = TestApp.sServer;
        FSNetMonitor.mCurrentNetState = 1;
        TestApp.logIn("42", "{\"user_id\":\"42\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHomePageActivity.class)
                .putExtra("user_id", "88");
        PersonalHomePageActivity activity = Robolectric.buildActivity(PersonalHomePageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView button = activity.findViewById(R.id.personal_home_page_subscribe);
        button.performClick();

        TestApp.await(() -> server.last("/follow/user/") != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("88", server.last("/follow/user/").query.get("id"));
        assertEquals("1", server.last("/follow/user/").query.get("action"));
        assertEquals(activity.getString(R.string.personal_subscribe_already), button.getText().toString());
    }
}
