package com.milavia.tv.viceo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.milavia.tv.standin.BackendStandIn;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.InvitePhotographerInnerActivity;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.activity.MainActivity;
import com.milavia.tv.viceo.activity.SearchActivity;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.utils.ADUtils;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.fsuser.UserConstants;
import com.milavia.tv.fscommon.util.cipher.CipherFactory;
import com.milavia.tv.fsnet.entity.ad.ADDeliverInfo;
import com.milavia.tv.viceo.player.PlayerView;
import com.milavia.tv.viceo.player.ctl.IMediaPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The recommend feed, the yue page, the find page and their ads, opened from the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class BrowseFeedsTest {

    static final String HOST = "xianpai-v.fun.tv/";

    @Before
    public void setUp() throws Exception {
        TestApp.sServer.clear();
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click guard open again for the next test class
        shadowOf(android.os.Looper.getMainLooper()).idle();
        FSNetMonitor.mCurrentNetState = FSNetMonitor.NET_UNINIT;
        FSUser.getInstance().logout();
    }

    static <T extends View> List<T> shown(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root) && root.isShown()) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(shown(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    static MainActivity mainOn(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(tab).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    /** The recommend tab on Wi-Fi, where the feed plays inline (on mobile data only once the user allows it). */
    static MainActivity recommendTabOnWifi() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return mainOn(R.id.nv_main_text);
    }

    @Test
    public void recommendTabListsTheFeedAndPlaysItsFirstVideoWithItsInfo() throws Exception {
        TestApp.serve(HOST + "v1/personal/data", "{\"code\":200,\"data\":[{\"style\":\"video\",\"id\":41,"
                + "\"video_id\":\"v41\",\"playurl\":\"http://127.0.0.1/v41.mp4\",\"topic_id\":3},{\"style\":\"banner\",\"id\":9}]}");
        TestApp.serve(HOST + "get/video/info", "{\"code\":200,\"data\":{\"id\":41,\"name\":\"海边的黄昏\","
                + "\"nickname\":\"阿光\",\"user_id\":\"9\",\"playurl\":\"http://127.0.0.1/v41.mp4\"}}");
        DataSource source = DataSource.toDataSource("http://127.0.0.1/v41.mp4", new HashMap<String, String>());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        MainActivity main = recommendTabOnWifi();

        TestApp.await(() -> main.findViewById(R.id.tv_publisher_name) != null
                && "@阿光".contentEquals(((TextView) main.findViewById(R.id.tv_publisher_name)).getText()));
        BackendStandIn.Request feed = TestApp.sServer.last("/v1/personal/data/");
        assertEquals("api_flow", feed.query.get("api_type"));
        assertEquals("first", feed.query.get("lt"));
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("@阿光", ((TextView) main.findViewById(R.id.tv_publisher_name)).getText().toString());

        // The current row plays when the tab shows again (here after a visit to the yue tab).
        main.findViewById(R.id.nv_yue_text).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.nv_main_text).performClick();
        PlayerView player = main.findViewById(R.id.play_view);
        IMediaPlayer playing = ReflectionHelpers.getField(player, "mBasePlayerView");
        TestApp.await(() -> playing.getPlayState() == IAliyunVodPlayer.PlayerState.Started);
        assertEquals(IAliyunVodPlayer.PlayerState.Started, playing.getPlayState());
    }

    @Test
    public void afterAPullDownTheRecommendFeedPlaysItsNewFirstVideoWhenTheTabShowsAgain() throws Exception {
        TestApp.serve(HOST + "v1/personal/data", "{\"code\":200,\"data\":[{\"style\":\"video\",\"id\":41,"
                + "\"video_id\":\"v41\",\"playurl\":\"http://127.0.0.1/v41.mp4\",\"topic_id\":3}]}");
        for (String video : new String[] {"v41", "v42"}) {
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("http://127.0.0.1/" + video + ".mp4",
                    new HashMap<String, String>()), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        }
        MainActivity main = recommendTabOnWifi();
        View home = main.getSupportFragmentManager().findFragmentByTag("HomeFragment").getView();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        TestApp.await(() -> list.getChildCount() == 1);
        main.findViewById(R.id.nv_yue_text).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.nv_main_text).performClick();   // video 41 is the current row now

        TestApp.serve(HOST + "v1/personal/data", "{\"code\":200,\"data\":[{\"style\":\"video\",\"id\":42,"
                + "\"video_id\":\"v42\",\"playurl\":\"http://127.0.0.1/v42.mp4\",\"topic_id\":3}]}");
        TestApp.drag(home.findViewById(R.id.refresh_layout), 100, 500);
        TestApp.await(() -> ((com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo) ((com.chad.library.adapter.base.BaseQuickAdapter)
                list.getAdapter()).getData().get(0)).getId() == 42 && list.getChildCount() == 1);
        assertEquals("down", TestApp.sServer.last("/v1/personal/data/").query.get("lt"));
        main.findViewById(R.id.nv_yue_text).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.nv_main_text).performClick();
        IMediaPlayer playing = ReflectionHelpers.getField(list.getChildAt(0).findViewById(R.id.play_view), "mBasePlayerView");
        TestApp.await(() -> playing.getPlayState() == IAliyunVodPlayer.PlayerState.Started);
        assertEquals(IAliyunVodPlayer.PlayerState.Started, playing.getPlayState());
    }

    /** The shown text view holding exactly this text, or null. */
    static TextView text(android.app.Activity activity, String text) {
        for (TextView view : shown(activity.getWindow().getDecorView(), TextView.class)) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    static TextView awaitText(android.app.Activity activity, String text) throws Exception {
        TestApp.await(() -> text(activity, text) != null);
        assertNotNull(text + " not shown; sent " + TestApp.sServer.requests(), text(activity, text));
        return text(activity, text);
    }

    static RecyclerView listOf(View row) {
        while (!(row instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return (RecyclerView) row;
    }

    static MainActivity yueTab() throws Exception {
        TestApp.serve(HOST + "v1/retrieve/config", "{\"code\":200,\"data\":[{\"code\":\"maker\",\"name\":\"摄影师\","
                + "\"api_type\":\"api_user\",\"type\":\"user\",\"style\":\"list\",\"navigation\":[{\"id\":\"1\",\"name\":\"全部\"}],"
                + "\"retrieve\":[{\"name\":\"城市\",\"lists\":[{\"id\":\"11\",\"name\":\"上海\"},{\"id\":\"12\",\"name\":\"杭州\"}]}]}]}");
        // an empty row in the page is skipped
        TestApp.serve(HOST + "v1/retrieve/data", "{\"code\":200,\"data\":[null,{\"style\":\"video\",\"id\":51,"
                + "\"name\":\"外滩夜景\",\"playurl\":\"http://127.0.0.1/v51.mp4\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitText(main, "外滩夜景");
        return main;
    }

    @Test
    public void yueTabListsItsFirstTabAndTheFilterScreenNarrowsIt() throws Exception {
        MainActivity main = yueTab();

        assertNotNull(text(main, "摄影师"));
        BackendStandIn.Request page = TestApp.sServer.last("/v1/retrieve/data/");
        assertEquals("yue", page.query.get("page_code"));
        assertEquals("maker", page.query.get("code"));
        assertEquals("1", page.query.get("tags"));

        main.findViewById(R.id.tag_list_bt).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult filter = shadowOf(main).getNextStartedActivityForResult();
        InvitePhotographerInnerActivity inner = Robolectric.buildActivity(InvitePhotographerInnerActivity.class,
                filter.intent).setup().get();
        awaitText(inner, "杭州").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        inner.findViewById(R.id.invite_inner_confirm).performClick();
        assertTrue(inner.isFinishing());
        TestApp.sServer.clear();
        shadowOf(main).receiveResult(filter.intent, shadowOf(inner).getResultCode(), shadowOf(inner).getResultIntent());
        TestApp.await(() -> TestApp.sServer.last("/v1/retrieve/data/") != null);
        assertEquals("1,12,", TestApp.sServer.last("/v1/retrieve/data/").query.get("tags"));
    }

    @Test
    public void findTabShowsItsFeedAndItsSearchButtonOpensSearch() throws Exception {
        TestApp.serve(HOST + "v1/retrieve/data", "{\"code\":200,\"data\":[{\"style\":\"video_feed\",\"id\":61,"
                + "\"name\":\"雨后的弄堂\",\"planet_name\":\"胶片星球\",\"playurl\":\"http://127.0.0.1/v61.mp4\"},{\"style\":\"maker\",\"id\":5}]}");
        // A first start whose own tab title requests failed: no tabs are cached, the page's own request brings them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.await(() -> TestApp.sServer.requests().stream().filter(r -> r.path.equals("/v1/retrieve/config/")).count() >= 3);
        Thread.sleep(200);
        TestApp.serve(HOST + "v1/retrieve/config", FIND_FEED);
        main.findViewById(R.id.nv_discover_text).performClick();

        View row = awaitText(main, "雨后的弄堂");
        assertNotNull(text(main, "胶片星球"));
        assertTrue(TestApp.sServer.requests().stream().anyMatch(r -> r.path.equals("/v1/retrieve/data/")
                && "find".equals(r.query.get("page_code")) && "feed".equals(r.query.get("code"))));
        assertEquals(1, listOf(row).getAdapter().getItemCount());
        // the row holds its own card only, and the page's search button is on the screen
        assertEquals(1, ((ViewGroup) listOf(row).getChildAt(0)).getChildCount());
        assertNull(text(main, main.getString(R.string.enter_planet)));
        View search = shown(main.getWindow().getDecorView(), View.class).stream()
                .filter(v -> v.getId() == R.id.searchBar).findFirst().get();
        assertTrue(search.getGlobalVisibleRect(new android.graphics.Rect()));

        shadowOf(main).clearNextStartedActivities();
        search.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void yueFeedAsksTheAdServerAndShowsItsTopicAdAtItsPlace() throws Exception {
        TestApp.serve(HOST + "v1/retrieve/config", "{\"code\":200,\"data\":[{\"code\":\"feed\",\"name\":\"推荐\","
                + "\"api_type\":\"api_flow\",\"type\":\"feed\",\"style\":\"feed\",\"navigation\":[],\"retrieve\":[]}]}");
        TestApp.serve(HOST + "v1/retrieve/data", "{\"code\":200,\"data\":[{\"style\":\"topic_feed\",\"id\":62,\"name\":\"海边主题\"},"
                + "{\"style\":\"video_feed\",\"id\":61,\"name\":\"雨后的弄堂\",\"playurl\":\"http://127.0.0.1/v61.mp4\"}]}");
        TestApp.serve(HOST + "v1/topic/ad/info", "{\"code\":200,\"data\":{\"lists\":[{\"id\":77,\"name\":\"夏日大片征集\"},"
                + "{\"id\":78,\"name\":\"未投放的主题\"}]}}");
        String deliver = "{\"ad_list\":[{\"campaignId\":\"77\",\"adp\":\"0\",\"clickUrl\":\"http://ad.example/click/77\","
                + "\"monitor\":{\"view\":[{\"point\":0,\"url\":\"http://ad.example/view/77\",\"ua\":\"ua\"}],"
                + "\"click\":[{\"url\":\"http://ad.example/hit/77\",\"ua\":\"ua\"}]}}]}";
        java.io.File sealed = new java.io.File(TestApp.sData, "ad.example/mvs/viceonel/deliver.json");
        sealed.getParentFile().mkdirs();
        java.nio.file.Files.write(sealed.toPath(), CipherFactory.getChiperObjet(CipherFactory.CipherType.DES_EDE3)
                .encrypting(deliver.getBytes(StandardCharsets.UTF_8)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        TextView ad = awaitText(main, "夏日大片征集");
        awaitText(main, "海边主题");
        assertEquals(null, text(main, "未投放的主题"));
        RecyclerView list = listOf(ad);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(77, ((com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo)
                ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().get(0)).getId());
        BackendStandIn.Request asked = TestApp.sServer.last("/mvs/viceonel/deliver/");
        assertEquals("POST", asked.method);
        assertTrue(ADUtils.decode(asked.body.get("uujj")).contains("\"screen\":\""));
        assertEquals("77", TestApp.sServer.last("/v1/topic/ad/info/").query.get("id"));

        shadowOf(main).clearNextStartedActivities();
        ad.performClick();
        android.content.Intent topic = shadowOf(main).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("77", topic.getStringExtra("topic_id"));
        assertEquals("http://ad.example/click/77", ((ADDeliverInfo) topic.getSerializableExtra("topic_ad_info")).getClickUrl());

        // On the ad's topic page a logged-in user's tap on its goods reports the ad's view and click and opens its link.
        TestApp.serve(HOST + "get/topics/info", "{\"code\":200,\"data\":{\"id\":77,\"name\":\"夏日大片征集\","
                + "\"topic_type\":\"normal\",\"goods\":[{\"id\":5,\"name\":\"胶片相机\",\"url\":\"http://goods.example/5\"}]}}");
        TestApp.logIn("u42", "{\"user_id\":\"u42\"}");
        ThemeActivity page = Robolectric.buildActivity(ThemeActivity.class, topic).setup().get();
        View goods = awaitText(page, "胶片相机");
        while (!(goods.getParent() instanceof RecyclerView)) {
            goods = (View) goods.getParent();
        }
        goods.performClick();
        TestApp.await(() -> shadowOf(page).peekNextStartedActivity() != null
                && TestApp.sServer.last("/view/77") != null && TestApp.sServer.last("/hit/77") != null);
        android.content.Intent link = shadowOf(page).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://ad.example/click/77", link.getDataString());
        assertTrue(TestApp.sServer.last("/view/77") != null && TestApp.sServer.last("/hit/77") != null);
    }

    @Test
    public void aLoginFromTheYueTabKeepsItsFilterForTheNoDataPanel() throws Exception {
        MainActivity main = yueTab();
        main.findViewById(R.id.like_layout).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(login.intent, UserConstants.RESULTCODE_OK, new Intent());

        main.findViewById(R.id.search_no_data_view).performClick();
        assertEquals(InvitePhotographerInnerActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    static final String FIND_FEED = "{\"code\":200,\"data\":[{\"code\":\"feed\",\"name\":\"推荐\","
            + "\"api_type\":\"api_flow\",\"type\":\"feed\",\"style\":\"feed\",\"navigation\":[],\"retrieve\":[]}]}";

    @Test
    public void anEmptyFeedShowsTheNoDataPanelWhoseRetryLoadsTheFeed() throws Exception {
        TestApp.serve(HOST + "v1/retrieve/config", FIND_FEED);
        TestApp.serve(HOST + "v1/retrieve/data", "{\"code\":200,\"data\":[]}");
        MainActivity main = mainOn(R.id.nv_discover_text);

        View retry = awaitText(main, main.getString(R.string.error_no_data));
        TestApp.serve(HOST + "v1/retrieve/data", "{\"code\":200,\"data\":[{\"style\":\"video_feed\",\"id\":61,"
                + "\"name\":\"雨后的弄堂\",\"playurl\":\"http://127.0.0.1/v61.mp4\"}]}");
        // The retry asks the state the last connectivity broadcast announced.
        main.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((View) retry.getParent()).findViewById(R.id.btn_option).performClick();
        awaitText(main, "雨后的弄堂");
        assertEquals(null, text(main, main.getString(R.string.error_no_data)));
    }

    @Test
    public void theRecommendFeedShowsNoRowsForAnErrorCodeAndTheErrorPanelForAFailedRequest() throws Exception {
        TestApp.serve(HOST + "v1/personal/data", "{\"code\":500,\"msg\":\"busy\"}");
        MainActivity main = mainOn(R.id.nv_main_text);
        TestApp.await(() -> TestApp.sServer.last("/v1/personal/data/") != null
                && !main.findViewById(R.id.com_fragment_loading).isShown());
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(null, text(main, main.getString(R.string.error_no_data)));

        new java.io.File(TestApp.sData, HOST + "v1/personal/data.json").delete();
        MainActivity again = mainOn(R.id.nv_main_text);
        awaitText(again, again.getString(R.string.error_no_data));
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
