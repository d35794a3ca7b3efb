package com.milavia.tv.viceo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.AccumulatedIncomeActivity;
import com.milavia.tv.viceo.activity.CollectVideoActivity;
import com.milavia.tv.viceo.activity.MyCollectionActivity;
import com.milavia.tv.viceo.activity.PersonFollowActivity;
import com.milavia.tv.viceo.fragment.DiscoverPagerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The screens that nothing in the code opens are built and declared; each loads its list from its server call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class NoEntryScreensTest {

    @After
    public void logOut() {
        FSUser.getInstance().logout();
    }

    /** The number of items in the first RecyclerView of the tree that has any. */
    private static int listed(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return ((RecyclerView) view).getAdapter().getItemCount();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            int n = listed(((ViewGroup) view).getChildAt(i));
            if (n > 0) {
                return n;
            }
        }
        return 0;
    }

    private static Activity opened(Class<? extends Activity> screen, Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        TestApp.await(() -> listed(activity.getWindow().getDecorView()) > 0);
        return activity;
    }

    private static int open(Class<? extends Activity> screen, Intent intent) throws Exception {
        return listed(opened(screen, intent).getWindow().getDecorView());
    }

    @Test
    public void eachScreenListsWhatItsServerCallAnswers() throws Exception {
        TestApp.logIn("42", "{\"user_id\":\"42\"}");
        TestApp.serve("xianpai-v.fun.tv/wx/hb_gain/record", "{\"code\":200,\"data\":{\"total\":2,\"total_rmb\":3.5,"
                + "\"records\":[{\"rmb\":\"1.5\",\"topic_name\":\"日落\"},{\"rmb\":\"2\",\"topic_name\":\"海边\"}]}}");
        TestApp.serve("xianpai-v.fun.tv/video/collects", "{\"code\":200,\"data\":{\"videos\":[{\"id\":5,\"name\":\"v\"}]}}");
        TestApp.serve("xianpai-v.fun.tv/topic/follows", "{\"code\":200,\"data\":{\"follows\":[{\"id\":8,\"name\":\"t\",\"rmb_num\":12.5}]}}");
        TestApp.serve("xianpai-v.fun.tv/user/follows", "{\"code\":200,\"data\":{\"follows\":[{\"user_id\":9,"
                + "\"nickname\":\"阿光\",\"time_stamp\":\"1\"}]}}");

        assertEquals(2, open(AccumulatedIncomeActivity.class, new Intent()));
        assertTrue(open(CollectVideoActivity.class, new Intent()) >= 1);
        Activity collection = opened(MyCollectionActivity.class, new Intent());
        assertTrue(listed(collection.getWindow().getDecorView()) >= 1);
        // a collected topic's row shows its reward money
        View topic = TestApp.row((RecyclerView) collection.findViewById(R.id.recycler_view), 0);
        assertEquals("￥12.5", ((TextView) topic.findViewById(R.id.tv_reward_money)).getText().toString());
        assertTrue(open(PersonFollowActivity.class, new Intent().putExtra("person", "9")) >= 1);
        assertEquals("9", TestApp.sServer.last("/user/follows/").query.get("ouser_id"));
    }

    @Test
    public void theDiscoverPagerMakesATabPerKeptThemeAndItsFirstFeedAsksForThatTheme() throws Exception {
        String themes = "{\"code\":200,\"data\":[{\"id\":\"1\",\"name\":\"推荐\",\"api_type\":\"api_flow\","
                + "\"style\":\"feed\"},{\"id\":\"3\",\"name\":\"达人\",\"api_type\":\"api_user\"}]}";
        // The pager builds its tabs from the themes an earlier start kept; the server's answer only replaces them.
        FSPreference.instance().putString(FSPreference.PrefID.PREF_NAVIGATION_TITLE, themes);
        TestApp.serve("xianpai-v.fun.tv/v1/personal/themes", themes);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, DiscoverPagerFragment.newInstance())
                .commitNow();
        TabLayout tabs = host.findViewById(R.id.tab_indicator);
        TestApp.await(() -> TestApp.sServer.last("/v1/personal/data/") != null);
        assertEquals(2, tabs.getTabCount());
        assertEquals("达人", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        assertEquals("api_flow", TestApp.sServer.last("/v1/personal/data/").query.get("api_type"));
        assertEquals("1", TestApp.sServer.last("/v1/personal/data/").query.get("theme"));
    }
}
