package com.milavia.tv.viceo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.standin.BackendStandIn;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.player.ctl.PlayerInfoJobsTest;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Follow a user (J15) from the user's home page, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PlayerInfoJobsTest.App.class)
public class FollowUserTest {

    @Test
    public void followSendsTheUserAndTheButtonShowsFollowed() throws Exception {
        PlayerInfoJobsTest.write("xianpai-v.fun.tv/follow/user.json", "{\"code\":200}");
        BackendStandIn server = BackendStandIn.start(PlayerInfoJobsTest.sData);
        server.clear();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        FSNetMonitor.mCurrentNetState = 1;
        FSPreference.instance().putString(FSPreference.PrefID.PREF_USER_ID, "42");
        FSPreference.instance().putString(FSPreference.PrefID.PREF_USER_TOKEN, "tk-42");
        FSPreference.instance().putString(FSPreference.PrefID.PREF_USER_INFO, "{\"user_id\":\"42\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHomePageActivity.class)
                .putExtra("user_id", "88");
        PersonalHomePageActivity activity = Robolectric.buildActivity(PersonalHomePageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView button = activity.findViewById(R.id.personal_home_page_subscribe);
        button.performClick();

        long end = System.currentTimeMillis() + 20000;
        while (server.last("/follow/user/") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("88", server.last("/follow/user/").query.get("id"));
        assertEquals("1", server.last("/follow/user/").query.get("action"));
        assertEquals(activity.getString(R.string.personal_subscribe_already), button.getText().toString());
    }
}
