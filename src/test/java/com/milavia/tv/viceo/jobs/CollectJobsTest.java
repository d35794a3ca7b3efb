package com.milavia.tv.viceo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.ActivityPersonalCollection;
import com.milavia.tv.viceo.activity.GoodsPlayActivity;
import com.milavia.tv.viceo.fragment.PersonalCollectGoodFragment;
import com.milavia.tv.viceo.fragment.PersonalCollectVideoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Collect goods from the goods player (and a failed collect), my collection's video and goods tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class CollectJobsTest {

    @Before
    public void logIn() {
        TestApp.sServer.clear();
        FSNetMonitor.mCurrentNetState = 1;
        TestApp.logIn("42", "{\"user_id\":\"42\"}");
    }

    /** The goods player on goods 77 with the related goods lists; returns its first goods' page once all are listed. */
    private View openGoods(String lists, int count) throws Exception {
        TestApp.serve("xianpai-v.fun.tv/v1/goods/relate/goods", "{\"code\":200,\"data\":{\"lists\":[" + lists + "]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsPlayActivity.class)
                .putExtra(GoodsPlayActivity.INTENT_DATA_GOODS_ID, "77");
        GoodsPlayActivity activity = Robolectric.buildActivity(GoodsPlayActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestApp.await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == count);
        return TestApp.row(list, 0);
    }

    /** The goods player on goods 77 (not collected); returns its collect title once shown. */
    private TextView openGoods() throws Exception {
        return openGoods("{\"goods\":{\"id\":77,\"name\":\"mug\",\"is_collected\":false},\"lists\":[]}", 1)
                .findViewById(R.id.btn_collect_title);
    }

    @Test
    public void collectGoodsSendsTheGoodsAndShowsCollected() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/collect/goods", "{\"code\":200,\"data\":{\"object_id\":\"77\",\"status\":\"1\"}}");
        TextView title = openGoods();

        title.performClick();
        TestApp.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("77", TestApp.sServer.last("/collect/goods/").query.get("id"));
        assertEquals("1", TestApp.sServer.last("/collect/goods/").query.get("action"));
        assertEquals("已收藏", title.getText().toString());
    }

    @Test
    public void failedCollectLeavesTheGoodsUncollected() throws Exception {
        TextView title = openGoods();                 // collect/goods is not served: the request fails

        title.performClick();
        TestApp.await(() -> "收藏失败".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("收藏失败", ShadowToast.getTextOfLatestToast());
        assertEquals("收藏", title.getText().toString());
    }

    @Test
    public void aFirstGoodsPlayerOfThreeGoodsShowsItsGuideOnce() throws Exception {
        FSPreference.instance().putInt(FSPreference.PrefID.PREF_GOODS_PLAY_GUID_VERSION, 0);
        View first = openGoods("{\"goods\":{\"id\":77,\"name\":\"mug\"},\"lists\":[]},"
                + "{\"goods\":{\"id\":78,\"name\":\"cup\"},\"lists\":[]},{\"goods\":{\"id\":79,\"name\":\"pot\"},\"lists\":[]}", 3);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        // the first goods' guide picture is inflated from its stub, and the guide counts as shown
        assertNotNull(first.findViewById(R.id.guide_image));
        assertEquals(1, FSPreference.instance().getInt(FSPreference.PrefID.PREF_GOODS_PLAY_GUID_VERSION));
    }

    private static RecyclerView page(ActivityPersonalCollection activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void myCollectionListsCollectedVideosAndGoodsInItsTabs() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/video/collects", "{\"code\":200,\"data\":{\"videos\":["
                + "{\"id\":5,\"name\":\"river\"},{\"id\":6,\"name\":\"hill\"}]}}");
        TestApp.serve("xianpai-v.fun.tv/v1/goods/collects", "{\"code\":200,\"data\":{\"lists\":["
                + "{\"id\":77,\"name\":\"mug\"}]}}");
        ActivityPersonalCollection activity = Robolectric.setupActivity(ActivityPersonalCollection.class);
        RecyclerView videos = page(activity, PersonalCollectVideoFragment.class);
        TestApp.await(() -> ((BaseQuickAdapter) videos.getAdapter()).getData().size() == 2);
        assertEquals("hill", ((TextView) TestApp.row(videos, 1).findViewById(R.id.vote_video_item_video_name))
                .getText().toString());

        ((TabLayout) activity.findViewById(R.id.tab_indicator)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView goods = page(activity, PersonalCollectGoodFragment.class);
        TestApp.await(() -> ((BaseQuickAdapter) goods.getAdapter()).getData().size() == 1);
        View row = TestApp.row(goods, 0);
        assertEquals("mug", ((TextView) row.findViewById(R.id.topic_name)).getText().toString().trim());
    }

    @Test
    public void aGoodsCardReusedForGoodsWithSalesShowsTheSales() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/v1/goods/collects", "{\"code\":200,\"data\":{\"lists\":["
                + "{\"id\":77,\"name\":\"mug\"},{\"id\":78,\"name\":\"cup\",\"volume\":5}]}}");
        ActivityPersonalCollection activity = Robolectric.setupActivity(ActivityPersonalCollection.class);
        ((TabLayout) activity.findViewById(R.id.tab_indicator)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView goods = page(activity, PersonalCollectGoodFragment.class);
        TestApp.await(() -> ((BaseQuickAdapter) goods.getAdapter()).getData().size() == 2);
        View row = TestApp.row(goods, 0);

        // the list reuses the mug's card (no sales) for the cup
        goods.getAdapter().onBindViewHolder(goods.findViewHolderForAdapterPosition(0), 1);

        assertEquals(View.VISIBLE, row.findViewById(R.id.buy_container).getVisibility());
    }

    @Test
    public void theEmptyNoticeOfCollectedVideosFollowsEachRefresh() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/video/collects", "{\"code\":200,\"data\":{\"videos\":[]}}");
        ActivityPersonalCollection activity = Robolectric.setupActivity(ActivityPersonalCollection.class);
        RecyclerView videos = page(activity, PersonalCollectVideoFragment.class);
        View empty = ((View) videos.getParent().getParent()).findViewById(R.id.videos_empty_view);
        TestApp.await(() -> TestApp.sServer.last("/video/collects/") != null && empty.getVisibility() == View.VISIBLE);

        TestApp.serve("xianpai-v.fun.tv/video/collects", "{\"code\":200,\"data\":{\"videos\":[{\"id\":5,\"name\":\"river\"}]}}");
        TestApp.drag((View) videos.getParent(), 100, 500);
        TestApp.await(() -> ((BaseQuickAdapter) videos.getAdapter()).getData().size() == 1);
        assertEquals(View.GONE, empty.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        TestApp.serve("xianpai-v.fun.tv/video/collects", "{\"code\":200,\"data\":{\"videos\":[]}}");
        TestApp.sServer.clear();
        TestApp.drag((View) videos.getParent(), 100, 500);
        TestApp.await(() -> TestApp.sServer.last("/video/collects/") != null && empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((BaseQuickAdapter) videos.getAdapter()).getData().size());
    }
}
