package com.milavia.tv.viceo.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fsnet.entity.gotyou.NavigationEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.milavia.tv.viceo.activity.VideoPlayActivity;
import com.milavia.tv.viceo.activity.VoteVideoActivity;
import com.milavia.tv.viceo.fragment.DiscoverFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Like a video from the discover and planet lists; the list of my likes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class LikeListsTest {

    @Before
    public void logIn() throws Exception {
        TestApp.sServer.clear();
        FSNetMonitor.mCurrentNetState = 1;
        TestApp.logIn("42", "{\"user_id\":\"42\"}");
        TestApp.serve("xianpai-v.fun.tv/like/video", "{\"code\":200}");
    }

    /** Shows the fragment in a plain activity and lays its list out. */
    static FragmentActivity show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void likeInTheDiscoverListSendsTheVideoAndCountsIt() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/v1/personal/data", "{\"code\":200,\"data\":[{\"style\":\"video\",\"id\":1022,"
                + "\"name\":\"sunset\",\"liked_num\":128,\"is_liked\":false,\"ratio\":0.5}]}");
        NavigationEntity.NavigationTitle title = new NavigationEntity.NavigationTitle();
        title.setId("9");
        title.setApi_type(NavigationEntity.NavigationTitle.TYPE_FLOW);
        FragmentActivity activity = show(DiscoverFragment.newInstance(title, null));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestApp.await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);

        TestApp.row(list, 0).findViewById(R.id.like_layout).performClick();
        TestApp.await(() -> "129".equals(((TextView) TestApp.row(list, 0).findViewById(R.id.like_count)).getText().toString()));

        assertEquals("1022", TestApp.sServer.last("/like/video/").query.get("id"));
        assertEquals("129", ((TextView) TestApp.row(list, 0).findViewById(R.id.like_count)).getText().toString());
    }

    @Test
    public void myLikesListTheLikedVideosAndATapPlaysOne() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/get/user/liked/videos", "{\"code\":200,\"data\":{\"videos\":["
                + "{\"id\":5,\"video_id\":\"v5\",\"name\":\"river\",\"liked_num\":12,\"playurl\":\"http://v.example/5.mp4\"},"
                + "{\"id\":6,\"video_id\":\"v6\",\"name\":\"hill\",\"liked_num\":3,\"playurl\":\"http://v.example/6.mp4\"}]}}");
        VoteVideoActivity activity = Robolectric.setupActivity(VoteVideoActivity.class);
        RecyclerView list = activity.findViewById(R.id.vote_video_recyclerview);
        TestApp.await(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("1", TestApp.sServer.last("/get/user/liked/videos/").query.get("page"));
        View second = TestApp.row(list, 1);
        assertEquals("hill", ((TextView) second.findViewById(R.id.vote_video_item_video_name)).getText().toString());
        assertEquals("3", ((TextView) second.findViewById(R.id.vote_video_item_like)).getText().toString());
        second.findViewById(R.id.vote_video_item_layout).performClick();
        assertEquals(VideoPlayActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void likeInThePlanetListSendsTheVideoAndCountsIt() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/get/planet/info", "{\"code\":200,\"data\":{\"id\":3,\"name\":\"sea\"}}");
        TestApp.serve("xianpai-v.fun.tv/get/planet/dynamics/list", "{\"code\":200,\"data\":{\"lists\":["
                + "{\"id\":55,\"type\":0,\"name\":\"wave\",\"liked_num\":7,\"is_liked\":false}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanetActivity2.class)
                .putExtra(PlanetActivity2.PLANET_ID, "3")
                .putExtra(PlanetActivity2.FRAGMENT_TYPE, PersonalHomePageActivity.FragmentType.VIDEO);
        PlanetActivity2 activity = Robolectric.buildActivity(PlanetActivity2.class, intent).setup().get();
        // the page adds its tab once the planet's info is in
        TestApp.await(() -> PlanetPageTest.rows(activity, "video") == 1);
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("video").getView()
                .findViewById(R.id.tab_recyclerview);

        TestApp.row(list, 0).findViewById(R.id.like_layout).performClick();
        TestApp.await(() -> "8".equals(((TextView) TestApp.row(list, 0).findViewById(R.id.like_count)).getText().toString()));

        assertEquals("55", TestApp.sServer.last("/like/video/").query.get("id"));
        assertEquals("8", ((TextView) TestApp.row(list, 0).findViewById(R.id.like_count)).getText().toString());
    }
}
