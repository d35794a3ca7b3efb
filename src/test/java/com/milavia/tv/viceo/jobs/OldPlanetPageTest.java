package com.milavia.tv.viceo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The older planet page, opened as the zone deep link opens it, loads the server's planet and fills its three tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class OldPlanetPageTest {

    private final OpenScreens mScreens = new OpenScreens();

    @After
    public void closeScreens() {
        mScreens.close();
    }

    private static final String HOST = "xianpai-v.fun.tv/";

    @Test
    public void loadsThePlanetAndEachTabListsItsServerData() throws Exception {
        TestApp.serve(HOST + "get/planet/info", "{\"code\":200,\"data\":{\"id\":22,\"name\":\"山顶星球\",\"videos_num\":12,"
                + "\"topic_num\":3,\"person_num\":2,\"is_joined\":true,\"is_owner\":true,\"lists\":[{\"avatar\":\"\",\"is_owner\":true},{\"avatar\":\"\"}]}}");
        TestApp.serve(HOST + "get/planet/videos/list", "{\"code\":200,\"data\":{\"lists\":[{\"id\":1},{\"id\":2}]}}");
        TestApp.serve(HOST + "get/planet/topics/list", "{\"code\":200,\"data\":{\"lists\":[{\"id\":3}]}}");
        TestApp.serve(HOST + "get/planet/dynamics/list", "{\"code\":200,\"data\":{\"lists\":[{\"id\":4},{\"id\":5},{\"id\":6}]}}");
        Activity main = Robolectric.setupActivity(Activity.class);
        PlanetActivity.start(main, "22", PersonalHomePageActivity.FragmentType.VIDEO); // as MainActivity opens /zone?id=22
        PlanetActivity activity = mScreens.open(PlanetActivity.class, shadowOf(main).getNextStartedActivity());
        TestApp.await(() -> PlanetPageTest.rows(activity, "video") == 2);

        assertEquals("22", TestApp.sServer.last("/get/planet/info/").query.get("id"));
        assertEquals("山顶星球", ((TextView) activity.findViewById(R.id.planet_title)).getText().toString());
        assertEquals("3个主题", ((TextView) activity.findViewById(R.id.planet_theme_num)).getText().toString());
        assertEquals("12个视频", ((TextView) activity.findViewById(R.id.planet_video_num)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.planet_user_num)).getText().toString());
        // the owner's planet hides 更多: 分享 stays right of 返回
        assertTrue(activity.findViewById(R.id.planet_share).getLeft() >= activity.findViewById(R.id.planet_back).getRight());
        assertEquals(2, PlanetPageTest.rows(activity, "video"));
        assertEquals("22", TestApp.sServer.last("/get/planet/videos/list/").query.get("id"));

        Object[][] tabs = {{R.id.planet_task_tab, "task", "/get/planet/topics/list/", 1},
                {R.id.planet_dynamic_tab, "dynamic", "/get/planet/dynamics/list/", 3}};
        for (Object[] tab : tabs) {
            activity.findViewById((int) tab[0]).performClick();
            TestApp.await(() -> PlanetPageTest.rows(activity, (String) tab[1]) == (int) tab[3]);
            assertEquals(tab[1].toString(), (int) tab[3], PlanetPageTest.rows(activity, (String) tab[1]));
            assertEquals("22", TestApp.sServer.last((String) tab[2]).query.get("id"));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pullingUpAtTheEndAsksForTheVideosAfterTheLastOne() throws Exception {
        TestApp.serve(HOST + "get/planet/info", "{\"code\":200,\"data\":{\"id\":22,\"name\":\"山顶星球\",\"lists\":[]}}");
        TestApp.serve(HOST + "get/planet/videos/list", "{\"code\":200,\"data\":{\"lists\":[{\"id\":1,\"publish_time\":1700000009},"
                + "{\"id\":2,\"publish_time\":1700000002}]}}");
        Activity main = Robolectric.setupActivity(Activity.class);
        PlanetActivity.start(main, "22", PersonalHomePageActivity.FragmentType.VIDEO);
        PlanetActivity activity = mScreens.open(PlanetActivity.class, shadowOf(main).getNextStartedActivity());
        TestApp.await(() -> PlanetPageTest.rows(activity, "video") == 2);
        assertEquals("", TestApp.sServer.last("/get/planet/videos/list/").query.get("time_stamp"));

        PlanetPageTest.pullUp(activity.findViewById(R.id.planet_scrollView), activity.findViewById(R.id.planet_refreshLayout));
        TestApp.await(() -> PlanetPageTest.rows(activity, "video") == 4);
        assertEquals("1700000002", TestApp.sServer.last("/get/planet/videos/list/").query.get("time_stamp"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
