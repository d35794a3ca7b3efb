package com.milavia.tv.viceo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The planet page, opened as the feeds open it, shows the server's planet and fills each of its five tabs; a paike
 * followed there stays followed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PlanetPageTest {

    private final OpenScreens mScreens = new OpenScreens();

    @After
    public void closeScreens() {
        mScreens.close();
    }

    private static final String HOST = "xianpai-v.fun.tv/";

    /** Opens planet 21 on the given tab from a feed screen, as the app starts it. */
    private PlanetActivity2 open(PersonalHomePageActivity.FragmentType tab) {
        Activity feed = Robolectric.setupActivity(Activity.class);
        PlanetActivity2.start(feed, "21", tab);
        return mScreens.open(PlanetActivity2.class, shadowOf(feed).getNextStartedActivity());
    }

    /** The row count of the tab fragment under tag, -1 while it has no view. */
    static int rows(FragmentActivity activity, String tag) {
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (tab == null || tab.getView() == null) {
            return -1;
        }
        return ((RecyclerView) tab.getView().findViewById(R.id.tab_recyclerview)).getAdapter().getItemCount();
    }

    @Test
    public void showsThePlanetAndEachTabListsItsServerData() throws Exception {
        TestApp.serve(HOST + "get/planet/info", "{\"code\":200,\"data\":{\"id\":21,\"name\":\"海边星球\","
                + "\"description\":\"看海的人\",\"videos_num\":12,\"topic_num\":3,\"person_num\":0}}");
        TestApp.serve(HOST + "get/planet/dynamics/list", "{\"code\":200,\"data\":{\"lists\":[{\"id\":1},{\"id\":2}]}}");
        TestApp.serve(HOST + "get/planet/topics/list", "{\"code\":200,\"data\":{\"lists\":[{\"id\":3}]}}");
        TestApp.serve(HOST + "v1/goods", "{\"code\":200,\"data\":{\"lists\":[{\"id\":4},{\"id\":5},{\"id\":6}]}}");
        TestApp.serve(HOST + "get/planet/users/list", "{\"code\":200,\"data\":{\"total\":1,\"lists\":[{\"user_id\":7}]}}");
        TestApp.serve(HOST + "v1/planet/participants", "{\"code\":200,\"data\":{\"total\":2,\"lists\":[{\"user_id\":\"8\"},{\"user_id\":\"9\"}]}}");
        PlanetActivity2 activity = open(PersonalHomePageActivity.FragmentType.VIDEO);
        TestApp.await(() -> rows(activity, "video") == 2);

        assertEquals("海边星球", ((TextView) activity.findViewById(R.id.planet_title)).getText().toString());
        assertEquals("看海的人", ((TextView) activity.findViewById(R.id.planet_description)).getText().toString());
        assertEquals("视频12", ((TextView) activity.findViewById(R.id.planet_video_num)).getText().toString());
        assertEquals("主题3", ((TextView) activity.findViewById(R.id.planet_activity_num)).getText().toString());
        assertEquals("21", TestApp.sServer.last("/get/planet/info/").query.get("id"));
        assertEquals(2, rows(activity, "video"));
        View row = TestApp.row(activity.getSupportFragmentManager().findFragmentByTag("video").getView().findViewById(R.id.tab_recyclerview), 0);
        assertNotNull(row.findViewById(R.id.like_layout).findViewById(R.id.like_count));

        Object[][] tabs = {{R.id.planet_theme_tab, "task", "/get/planet/topics/list/", 1},
                {R.id.planet_good_tab, "goods", "/v1/goods/", 3},
                {R.id.planet_fan_tab, "fan", "/get/planet/users/list/", 1},
                {R.id.planet_paike_tab, "paike", "/v1/planet/participants/", 2}};
        for (Object[] tab : tabs) {
            activity.findViewById((int) tab[0]).performClick();
            TestApp.await(() -> rows(activity, (String) tab[1]) == (int) tab[3]);
            assertEquals(tab[1].toString(), (int) tab[3], rows(activity, (String) tab[1]));
            assertEquals("21", TestApp.sServer.last((String) tab[2]).query.get("id"));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aLabelCanBePickedWhileTheSelectedOneIsScrolledAway() throws Exception {
        TestApp.serve(HOST + "get/planet/info", "{\"code\":200,\"data\":{\"id\":21,\"name\":\"海边星球\"}}");
        TestApp.serve(HOST + "get/planet/dynamics/list", "{\"code\":200,\"data\":{\"lists\":[{\"id\":1}]}}");
        TestApp.serve(HOST + "v1/planet/tags", "{\"code\":200,\"data\":{\"lists\":[{\"id\":31,\"name\":\"海\"},{\"id\":32,\"name\":\"山\"}]}}");
        PlanetActivity2 activity = open(PersonalHomePageActivity.FragmentType.VIDEO);
        TestApp.await(() -> rows(activity, "video") == 1);
        RecyclerView labels = activity.getSupportFragmentManager().findFragmentByTag("video").getView().findViewById(R.id.label_recyclerview);
        TestApp.await(() -> labels.getAdapter() != null && labels.getAdapter().getItemCount() == 2);

        labels.scrollToPosition(1);    // the first label, selected, leaves the screen
        View second = TestApp.row(labels, 1);
        second.findViewById(R.id.planet_label_layout).performClick();
        assertEquals(0xFFFD4250, ((TextView) second.findViewById(R.id.planet_label)).getCurrentTextColor());
    }

    /** Scrolls the page to its end and pulls up there, as a finger does. */
    static void pullUp(NestedScrollView scroll, View refresh) {
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        TestApp.drag(refresh, 400, 0);
    }

    @Test
    public void eachPullUpOnTheGoodsAsksForTheGoodsAfterTheLastOneShown() throws Exception {
        TestApp.serve(HOST + "get/planet/info", "{\"code\":200,\"data\":{\"id\":21,\"name\":\"海边星球\"}}");
        TestApp.serve(HOST + "v1/goods", "{\"code\":200,\"data\":{\"lists\":[{\"id\":4},{\"id\":5},{\"id\":6}]}}");
        PlanetActivity2 activity = open(PersonalHomePageActivity.FragmentType.GOODS);
        TestApp.await(() -> rows(activity, "goods") == 3);

        TestApp.serve(HOST + "v1/goods", "{\"code\":200,\"data\":{\"lists\":[{\"id\":7},{\"id\":8}]}}");
        pullUp(activity.findViewById(R.id.planet_scrollView), activity.findViewById(R.id.planet_refreshLayout));
        TestApp.await(() -> rows(activity, "goods") == 5);
        assertEquals("6", TestApp.sServer.last("/v1/goods/").query.get("last_id"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        TestApp.serve(HOST + "v1/goods", "{\"code\":200,\"data\":{\"lists\":[{\"id\":9}]}}");
        pullUp(activity.findViewById(R.id.planet_scrollView), activity.findViewById(R.id.planet_refreshLayout));
        TestApp.await(() -> rows(activity, "goods") == 6);
        assertEquals("8", TestApp.sServer.last("/v1/goods/").query.get("last_id"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPaikeFollowedStaysFollowedWhenItsRowIsBoundAgain() throws Exception {
        TestApp.logIn("42", "{\"user_id\":\"42\"}");
        TestApp.serve(HOST + "get/planet/info", "{\"code\":200,\"data\":{\"id\":21,\"name\":\"海边星球\"}}");
        TestApp.serve(HOST + "v1/planet/participants", "{\"code\":200,\"data\":{\"total\":1,\"lists\":[{\"user_id\":\"8\"}]}}");
        TestApp.serve(HOST + "follow/user", "{\"code\":200}");
        PlanetActivity2 activity = open(PersonalHomePageActivity.FragmentType.PAIKE);
        TestApp.await(() -> rows(activity, "paike") == 1);
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("paike").getView().findViewById(R.id.tab_recyclerview);
        TestApp.row(list, 0).findViewById(R.id.planet_fan_subecribe).performClick();
        TestApp.await(() -> TestApp.sServer.last("/follow/user/") != null);
        assertEquals("8", TestApp.sServer.last("/follow/user/").query.get("id"));

        list.getAdapter().notifyItemChanged(0);    // as when the row comes back on screen
        TextView subscribe = TestApp.row(list, 0).findViewById(R.id.planet_fan_subecribe);
        assertEquals("已订阅", subscribe.getText().toString());
    }
}
