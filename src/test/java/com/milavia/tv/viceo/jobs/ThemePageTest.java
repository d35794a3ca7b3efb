package com.milavia.tv.viceo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.milavia.tv.standin.BackendStandIn;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.activity.ThemeRewarderActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The topic page, opened as its callers open it, shows the server's topic and its videos in the chosen order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ThemePageTest {

    private static final String TOPIC = "{\"code\":200,\"data\":{\"id\":31,\"name\":\"日落时分\",\"nickname\":\"阿光\","
            + "\"topic_type\":\"normal\",\"user_id\":\"7\",\"role\":1,\"is_allowed\":%s,\"deadline\":%d,\"current_time\":5000,"
            + "\"rewarders\":[{\"avatar\":\"\"}],\"rewarders_num\":\"5\"}}";

    private final OpenScreens mScreens = new OpenScreens();

    @After
    public void closeScreens() {
        mScreens.close();
    }

    /** Opens topic 31 with the intent ThemeActivity.start builds for search results, deep links and feeds. */
    private ThemeActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ThemeActivity.start(app, "31", false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ThemeActivity activity = mScreens.open(ThemeActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the videos follow the topic by 500 ms
        TestApp.await(() -> TestApp.sServer.last("/get/topics/videos/list/") != null);
        return activity;
    }

    @Test
    public void showsTheTopicAndItsVideosSortedByDateLikesOrCoins() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/get/topics/info", String.format(TOPIC, true, 0));
        TestApp.serve("xianpai-v.fun.tv/get/topics/videos/list", "{\"code\":200,\"data\":{\"total\":12,\"videos\":["
                + "{\"id\":1,\"name\":\"海边\",\"video_type\":\"普通\",\"video_ranking\":1},"
                + "{\"id\":2,\"name\":\"山顶\",\"video_type\":\"示范\"}]}}");
        ThemeActivity activity = open();
        TextView count = activity.findViewById(R.id.theme_video_number);
        TestApp.await(() -> count.getText().toString().startsWith("参与"));

        assertEquals("日落时分", ((TextView) activity.findViewById(R.id.theme_task_name)).getText().toString());
        assertEquals("阿光", ((TextView) activity.findViewById(R.id.theme_page_user_name)).getText().toString());
        assertEquals("参与作品（12）", count.getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.theme_video_recyclerview)).getAdapter().getItemCount());
        BackendStandIn.Request first = TestApp.sServer.last("/get/topics/videos/list/");
        assertEquals("31", first.query.get("topic_id"));
        assertEquals("time", first.query.get("sort"));

        PopupWindow sort = ReflectionHelpers.getField(activity, "mSortPopupWindow");
        for (Object[] choice : new Object[][]{{R.id.sort_like_num, "like"}, {R.id.sort_coin_num, "coin"}}) {
            TestApp.sServer.clear();
            activity.findViewById(R.id.theme_video_sort).performClick();
            sort.getContentView().findViewById((int) choice[0]).performClick();
            TestApp.await(() -> TestApp.sServer.last("/get/topics/videos/list/") != null);
            assertEquals(choice[1], TestApp.sServer.last("/get/topics/videos/list/").query.get("sort"));
            assertEquals("1", TestApp.sServer.last("/get/topics/videos/list/").query.get("page"));
            shadowOf(Looper.getMainLooper()).idle();
        }

        activity.findViewById(R.id.theme_page_rewarder_list_layout).performClick();
        Intent rewarders = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeRewarderActivity.class.getName(), rewarders.getComponent().getClassName());
        TestApp.serve("xianpai-v.fun.tv/v1/topic/rewarders", "{\"code\":200,\"data\":{\"lists\":["
                + "{\"user_id\":\"8\",\"nickname\":\"甲\",\"rmb\":\"5\"},{\"user_id\":\"9\",\"nickname\":\"乙\",\"rmb\":\"2\"}]}}");
        ThemeRewarderActivity rewarderPage = mScreens.open(ThemeRewarderActivity.class, rewarders);
        RecyclerView rewarderList = rewarderPage.findViewById(R.id.theme_reward_recyclerview);
        TestApp.await(() -> rewarderList.getAdapter().getItemCount() == 2);
        assertEquals(2, rewarderList.getAdapter().getItemCount());
        View top = TestApp.row(rewarderList, 0);
        assertEquals("甲", ((TextView) top.findViewById(R.id.theme_reward_name)).getText().toString());
        assertEquals("5元", ((TextView) top.findViewById(R.id.theme_reward_money)).getText().toString());
        assertEquals("31", TestApp.sServer.last("/v1/topic/rewarders/").query.get("id"));
    }

    @Test
    public void aTopicPastItsDeadlineRefusesATakePart() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/get/topics/info", String.format(TOPIC, false, 4000));
        TestApp.serve("xianpai-v.fun.tv/get/topics/videos/list", "{\"code\":200,\"data\":{\"total\":0,\"videos\":[]}}");
        ThemeActivity activity = open();
        TextView state = activity.findViewById(R.id.tv_theme_state);
        TestApp.await(() -> "已结束".contentEquals(state.getText()));

        assertEquals("已结束", state.getText().toString());
        assertEquals("已结束", ((TextView) activity.findViewById(R.id.theme_task_deadline)).getText().toString());
        assertFalse(activity.findViewById(R.id.ll_take_video).isEnabled());
        assertSame(activity.findViewById(R.id.ll_take_video), state.getParent());
        assertSame(activity.findViewById(R.id.ll_take_video), activity.findViewById(R.id.iv_take_video).getParent());
    }

    @Test
    public void aTopicEndingInADayAndSecondsSaysADay() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/get/topics/info", String.format(TOPIC, true, 5000 + 86400 + 30));
        TestApp.serve("xianpai-v.fun.tv/get/topics/videos/list", "{\"code\":200,\"data\":{\"total\":0,\"videos\":[]}}");
        ThemeActivity activity = open();
        TextView deadline = activity.findViewById(R.id.theme_task_deadline);
        TestApp.await(() -> deadline.getText().toString().endsWith("后结束"));

        assertEquals("1天后结束", deadline.getText().toString());
    }

    @Test
    public void afterASortChangePullingUpAsksForTheNextPage() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/get/topics/info", String.format(TOPIC, true, 0));
        TestApp.serve("xianpai-v.fun.tv/get/topics/videos/list", "{\"code\":200,\"data\":{\"total\":12,\"videos\":["
                + "{\"id\":1,\"name\":\"海边\",\"video_type\":\"普通\"},{\"id\":2,\"name\":\"山顶\",\"video_type\":\"示范\"}]}}");
        ThemeActivity activity = open();
        TextView count = activity.findViewById(R.id.theme_video_number);
        TestApp.await(() -> count.getText().toString().startsWith("参与"));
        PopupWindow sort = ReflectionHelpers.getField(activity, "mSortPopupWindow");
        activity.findViewById(R.id.theme_video_sort).performClick();
        sort.getContentView().findViewById(R.id.sort_like_num).performClick();
        TestApp.await(() -> ReflectionHelpers.<Integer>getField(activity, "mPage") == 2); // page 1 of the new order is in
        TestApp.sServer.clear();

        PlanetPageTest.pullUp(activity.findViewById(R.id.theme_scrollView), activity.findViewById(R.id.theme_refresh_layout));
        TestApp.await(() -> TestApp.sServer.last("/get/topics/videos/list/") != null);
        BackendStandIn.Request more = TestApp.sServer.last("/get/topics/videos/list/");

        assertNotNull(more);
        assertEquals("2", more.query.get("page"));
        assertEquals("like", more.query.get("sort"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
