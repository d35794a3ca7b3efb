package com.milavia.tv.viceo.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.MyFollowActivity;
import com.milavia.tv.viceo.activity.PersonFansActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A person's fans; my follows' planet and user tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class FansFollowListsTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void fansListShowsTheFansAndATapOpensOne() throws Exception {
        TestApp.sServer.clear();
        TestApp.logIn("42", "{\"user_id\":\"42\"}");
        TestApp.serve("xianpai-v.fun.tv/get/user/fans", "{\"code\":200,\"data\":{\"fans\":["
                + "{\"user_id\":\"8\",\"nickname\":\"Bo\",\"is_followed\":true,\"time_stamp\":\"100\"},"
                + "{\"user_id\":\"9\",\"nickname\":\"Cy\",\"is_followed\":false,\"time_stamp\":\"90\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonFansActivity.class).putExtra("person", "7");
        PersonFansActivity activity = Robolectric.buildActivity(PersonFansActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        TestApp.await(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("7", TestApp.sServer.last("/get/user/fans/").query.get("ouser_id"));
        View second = TestApp.row(list, 1);
        assertEquals("Cy", text(second, R.id.resource_name));
        assertEquals(activity.getString(R.string.add_follow), text(second, R.id.resource_follow));
        assertEquals(activity.getString(R.string.followed), text(TestApp.row(list, 0), R.id.resource_follow));
        second.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalHomePageActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void followTabsListThePlanetsAndUsersFollowed() throws Exception {
        TestApp.sServer.clear();
        TestApp.serve("xianpai-v.fun.tv/get/user/planet/list", "{\"code\":200,\"data\":{\"lists\":["
                + "{\"id\":3,\"name\":\"sea\",\"time_stamp\":\"5\"}]}}");
        TestApp.serve("xianpai-v.fun.tv/user/follows", "{\"code\":200,\"data\":{\"follows\":["
                + "{\"user_id\":\"8\",\"nickname\":\"Bo\",\"time_stamp\":\"5\"},{\"user_id\":\"9\",\"nickname\":\"Cy\",\"fans_count\":23000}]}}");
        MyFollowActivity activity = Robolectric.buildActivity(MyFollowActivity.class,
                new Intent().putExtra(MyFollowActivity.FOLLOW_USER_ID, "7")).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_indicator);

        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView planets = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.milavia.tv.viceo.fragment.FollowPlanetFragment).findFirst().get()
                .getView().findViewById(R.id.recycler_view);
        TestApp.await(() -> ((BaseQuickAdapter) planets.getAdapter()).getData().size() == 1);
        assertEquals("7", TestApp.sServer.last("/get/user/planet/list/").query.get("ouser_id"));
        assertEquals("sea", text(TestApp.row(planets, 0), R.id.tv_title));

        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView users = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.milavia.tv.viceo.fragment.FollowUserFragment).findFirst().get()
                .getView().findViewById(R.id.recycler_view);
        TestApp.await(() -> ((BaseQuickAdapter) users.getAdapter()).getData().size() == 2);
        assertEquals("7", TestApp.sServer.last("/user/follows/").query.get("ouser_id"));
        assertEquals("Cy", text(TestApp.row(users, 1), R.id.tv_nickname));
        assertEquals(activity.getString(R.string.user_view_count, "0", "0", "2.30万"), text(TestApp.row(users, 1), R.id.tv_count));
    }

    @Test
    public void fansFoundByAPullDownHideTheNoFansText() throws Exception {
        TestApp.logIn("42", "{\"user_id\":\"42\"}");
        TestApp.serve("xianpai-v.fun.tv/get/user/fans", "{\"code\":200,\"data\":{\"fans\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonFansActivity.class).putExtra("person", "7");
        PersonFansActivity activity = Robolectric.buildActivity(PersonFansActivity.class, intent).setup().get();
        View noFans = activity.findViewById(R.id.error_info);
        TestApp.await(() -> noFans.getVisibility() == View.VISIBLE);

        TestApp.serve("xianpai-v.fun.tv/get/user/fans", "{\"code\":200,\"data\":{\"fans\":["
                + "{\"user_id\":\"8\",\"nickname\":\"Bo\",\"time_stamp\":\"100\"}]}}");
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoRefresh();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        TestApp.await(() -> list.getAdapter().getItemCount() == 1);

        assertEquals(View.GONE, noFans.getVisibility());
    }
}
