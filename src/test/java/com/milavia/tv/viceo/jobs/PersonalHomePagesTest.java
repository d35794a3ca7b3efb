package com.milavia.tv.viceo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.PaikePersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PaikePersonalTopicActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home pages of a user (after a logout) and of a photographer, opened as their callers open them, show the server's user, videos and topics. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PersonalHomePagesTest {

    private final OpenScreens mScreens = new OpenScreens();

    @After
    public void closeScreens() {
        mScreens.close();
    }

    private static final String HOST = "xianpai-v.fun.tv/";

    private static String count(FragmentActivity activity, String tag) {
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (tab == null || tab.getView() == null) {
            return "";
        }
        return ((TextView) tab.getView().findViewById(R.id.personal_video_number)).getText().toString();
    }

    @Test
    public void theHomePageShowsTheUserAndTheirVideosAndTopics() throws Exception {
        TestApp.serve(HOST + "get/other_user/info", "{\"code\":200,\"data\":{\"user_id\":88,\"nickname\":\"阿光\","
                + "\"fans_num\":\"15\",\"followers_num\":4,\"total_liked_num\":230,\"role\":1}}");
        TestApp.serve(HOST + "get/user/videos", "{\"code\":200,\"data\":{\"total\":2,\"videos\":[{\"id\":1},{\"id\":2}]}}");
        TestApp.serve(HOST + "wx/get/user/topics", "{\"code\":200,\"data\":{\"total\":1,\"topics\":[{\"id\":3,\"name\":\"日落\","
                + "\"deadline\":3860,\"current_time\":200}]}}");
        FSUser.getInstance().logout(); // as after Settings → log out
        Activity list = Robolectric.setupActivity(Activity.class);
        PersonalHomePageActivity.start(list, "88", false);
        PersonalHomePageActivity activity = mScreens.open(PersonalHomePageActivity.class, shadowOf(list).getNextStartedActivity());
        TestApp.await(() -> count(activity, "video").startsWith("全部"));

        assertEquals("88", TestApp.sServer.last("/get/other_user/info/").query.get("ouser_id"));
        assertEquals("阿光", ((TextView) activity.findViewById(R.id.personal_home_page_toolbar_title)).getText().toString());
        assertEquals("15", ((TextView) activity.findViewById(R.id.personal_fans_num)).getText().toString());
        assertEquals("4", ((TextView) activity.findViewById(R.id.personal_subscribe_num)).getText().toString());
        assertEquals("230", ((TextView) activity.findViewById(R.id.personal_like_num)).getText().toString());
        // no signature, money or coins: the detail block is hidden, the counts show in the entries a tap opens
        for (int[] entry : new int[][]{{R.id.personal_fans_num, R.id.personal_fans_layout},
                {R.id.personal_subscribe_num, R.id.personal_subscribe_layout}, {R.id.personal_like_num, R.id.personal_like_layout}}) {
            assertTrue(activity.findViewById(entry[0]).isShown());
            assertEquals(entry[1], ((android.view.View) activity.findViewById(entry[0]).getParent()).getId());
        }
        assertEquals("全部2条", count(activity, "video"));
        assertEquals("88", TestApp.sServer.last("/get/user/videos/").query.get("ouser_id"));

        activity.findViewById(R.id.personal_task_tab).performClick();
        TestApp.await(() -> count(activity, "task").startsWith("全部"));
        assertEquals("全部1条", count(activity, "task"));
        assertEquals("1小时1分钟后结束",
                ((TextView) SearchResultTest.await(activity, R.id.track_multi_day, 1).get(0)).getText().toString());
        assertEquals("88", TestApp.sServer.last("/wx/get/user/topics/").query.get("ouser_id"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEmptyEntryInTheTopicListIsLeftBlank() throws Exception {
        TestApp.serve(HOST + "get/other_user/info", "{\"code\":200,\"data\":{\"user_id\":88,\"nickname\":\"阿光\",\"role\":1}}");
        TestApp.serve(HOST + "wx/get/user/topics", "{\"code\":200,\"data\":{\"total\":2,\"topics\":[null,{\"id\":3,\"name\":\"日落\","
                + "\"deadline\":3860,\"current_time\":200}]}}");
        FSUser.getInstance().logout();
        Activity list = Robolectric.setupActivity(Activity.class);
        PersonalHomePageActivity.start(list, "88", false);
        PersonalHomePageActivity activity = mScreens.open(PersonalHomePageActivity.class, shadowOf(list).getNextStartedActivity());
        TestApp.await(() -> TestApp.sServer.last("/get/other_user/info/") != null);

        activity.findViewById(R.id.personal_task_tab).performClick();
        assertEquals("1小时1分钟后结束",
                ((TextView) SearchResultTest.await(activity, R.id.track_multi_day, 1).get(0)).getText().toString());
    }

    @Test
    public void aPageOfVideosThatFailsAfterTheUserLeftIsDropped() throws Exception {
        TestApp.serve(HOST + "get/other_user/info", "{\"code\":200,\"data\":{\"user_id\":88,\"nickname\":\"阿光\",\"role\":1}}");
        TestApp.serve(HOST + "get/user/videos", "{\"code\":200,\"data\":{\"total\":3,\"videos\":[{\"id\":1},{\"id\":2}]}}");
        FSUser.getInstance().logout();
        int netState = FSNetMonitor.mCurrentNetState;
        FSNetMonitor.mCurrentNetState = 1;
        List<Throwable> crashes = new ArrayList<>();
        try {
            Activity list = Robolectric.setupActivity(Activity.class);
            PersonalHomePageActivity.start(list, "88", false);
            PersonalHomePageActivity activity = mScreens.open(PersonalHomePageActivity.class, shadowOf(list).getNextStartedActivity());
            TestApp.await(() -> count(activity, "video").startsWith("全部"));

            new File(TestApp.sData, HOST + "get/user/videos.json").delete();   // the next page fails
            RxJavaPlugins.setErrorHandler(crashes::add);   // an error no one handles, which ends the app
            RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());   // the failure is queued at once
            PlanetPageTest.pullUp(activity.findViewById(R.id.personal_scrollView), activity.findViewById(R.id.presonal_refreshLayout));
            mScreens.close();    // back: the page closes before the failure is handled
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("2", TestApp.sServer.last("/get/user/videos/").query.get("page"));
            assertEquals("[]", crashes.toString());
        } finally {
            FSNetMonitor.mCurrentNetState = netState;
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aPhotographersPageShowsTheUserAndOpensTheirTopicList() throws Exception {
        TestApp.serve(HOST + "get/other_user/info", "{\"code\":200,\"data\":{\"user_id\":99,\"nickname\":\"小林\",\"role\":2,"
                + "\"fans_num\":\"31\",\"xianpai_id\":\"x99\",\"topic_num\":2,\"topic_list\":[{\"id\":\"5\",\"name\":\"街角\"}]}}");
        TestApp.serve(HOST + "get/user/videos", "{\"code\":200,\"data\":{\"total\":3,\"videos\":[{\"id\":1},{\"id\":2},{\"id\":3}]}}");
        TestApp.serve(HOST + "wx/get/user/topics", "{\"code\":200,\"data\":{\"total\":2,\"topics\":[{\"id\":\"5\",\"name\":\"街角\"},{\"id\":\"6\",\"name\":\"雨天\"}]}}");
        Activity link = Robolectric.setupActivity(Activity.class);
        PaikePersonalHomePageActivity.start(link, "99", false); // as the /personal link and role-2 avatars open it
        PaikePersonalHomePageActivity paike = mScreens.open(PaikePersonalHomePageActivity.class, shadowOf(link).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the videos follow the user by 500 ms
        RecyclerView videos = paike.findViewById(R.id.paike_video_recyclerview);
        TestApp.await(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 3);

        assertEquals("99", TestApp.sServer.last("/get/other_user/info/").query.get("ouser_id"));
        assertEquals("小林", ((TextView) paike.findViewById(R.id.paike_name)).getText().toString());
        assertEquals("31", ((TextView) paike.findViewById(R.id.paike_fans_num)).getText().toString());
        assertEquals("现拍号：x99", ((TextView) paike.findViewById(R.id.paike_id)).getText().toString());
        // 邀请 and 订阅 sit side by side on the picture, neither over the other
        assertTrue(paike.findViewById(R.id.paike_invite).getRight() <= paike.findViewById(R.id.paike_subscribe).getLeft());
        assertEquals(3, videos.getAdapter().getItemCount());
        assertEquals("99", TestApp.sServer.last("/get/user/videos/").query.get("ouser_id"));

        paike.findViewById(R.id.paike_topic_more).performClick();
        Intent more = shadowOf(paike).getNextStartedActivity();
        assertEquals(PaikePersonalTopicActivity.class.getName(), more.getComponent().getClassName());
        PaikePersonalTopicActivity topics = mScreens.open(PaikePersonalTopicActivity.class, more);
        TestApp.await(() -> TestApp.sServer.last("/wx/get/user/topics/") != null && rows(topics) == 2);
        assertEquals("99", TestApp.sServer.last("/wx/get/user/topics/").query.get("ouser_id"));
        assertEquals(2, rows(topics));
    }

    private static int rows(PaikePersonalTopicActivity activity) {
        Fragment list = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView view = list.getView() == null ? null : list.getView().findViewById(R.id.recycler_view);
        return view == null || view.getAdapter() == null ? -1 : view.getAdapter().getItemCount();
    }
}
