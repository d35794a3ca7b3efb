package com.milavia.tv.viceo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milavia.tv.standin.BackendStandIn;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.MyFollowActivity;
import com.milavia.tv.viceo.activity.ThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The topics page of 我的关注 (MyFollowActivity's first tab, FollowTopicFragment) with the backend stand-in
 * serving /topic/follows/: a pull down reloads page 1, a pull up at the end of the list loads the next page
 * until an empty page, a tap on a row opens its topic.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class FollowTopicListTest {

    /** The next answer of /topic/follows/: topics first..last named "topic N" plus the suffix. */
    private static void serve(int first, int last, String suffix) throws Exception {
        StringBuilder topics = new StringBuilder();
        for (int i = first; i <= last; i++) {
            topics.append(i > first ? "," : "").append("{\"id\":").append(i).append(",\"name\":\"topic ").append(i)
                    .append(suffix).append("\"}");
        }
        TestApp.serve("xianpai-v.fun.tv/topic/follows", "{\"code\":200,\"data\":{\"follows\":[" + topics + "]}}");
    }

    private MyFollowActivity mActivity;
    private View mPage;
    private RecyclerView mList;

    private void openTopicsPage(int rows) throws Exception {
        TestApp.sServer.clear();
        mActivity = Robolectric.buildActivity(MyFollowActivity.class,
                new Intent().putExtra(MyFollowActivity.FOLLOW_USER_ID, "7")).setup().get();
        for (Fragment f : mActivity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FollowTopicFragment) {
                mPage = f.getView();
            }
        }
        mList = mPage.findViewById(R.id.recycler_view);
        waitForRows(rows);
    }

    private void waitForRows(int rows) throws Exception {
        await(() -> mList.getAdapter().getItemCount() == rows);
        assertEquals(rows, mList.getAdapter().getItemCount());
    }

    /** Runs the main looper until the condition holds (the app's requests answer on it), then a second more. */
    private void await(BooleanSupplier done) throws Exception {
        TestApp.await(done);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Half a second for a request that should not come (requests to the stand-in take milliseconds). */
    private void settle() throws Exception {
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() >= end);
    }

    private List<String> pagesAsked() {
        List<String> pages = new ArrayList<>();
        for (BackendStandIn.Request r : TestApp.sServer.requests()) {
            if (r.path.equals("/topic/follows/")) {
                pages.add(r.query.get("page"));
            }
        }
        return pages;
    }

    private String title(int position) {
        return ((TextView) mList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title))
                .getText().toString();
    }

    private void drag(float fromY, float toY) {
        TestApp.drag(mPage.findViewById(R.id.refresh_layout), fromY, toY);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The footer's "no more" line, shown once an empty page has come. */
    private boolean noMoreShown(View view) {
        if (view instanceof TextView && "没有更多了".equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (noMoreShown(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void pullDownReloadsPullUpAtTheEndLoadsPagesUntilAnEmptyOne() throws Exception {
        serve(1, 20, "");
        openTopicsPage(20);
        assertTrue(pagesAsked().contains("1"));

        serve(1, 20, " new");
        drag(50, 350);
        await(() -> title(0).equals("topic 1 new"));
        assertEquals("topic 1 new", title(0));
        drag(350, 50);                        // a push up mid-list scrolls the list, it loads nothing
        settle();
        assertEquals(2, pagesAsked().size());

        mList.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        serve(21, 25, "");
        drag(350, 50);
        waitForRows(25);
        assertEquals("2", pagesAsked().get(2));

        assertFalse(noMoreShown(mPage));
        serve(1, 0, "");                      // the next page is empty: no more data
        mList.scrollToPosition(24);
        shadowOf(Looper.getMainLooper()).idle();
        drag(350, 50);
        await(() -> noMoreShown(mPage));
        assertTrue(noMoreShown(mPage));
        drag(350, 50);
        settle();
        assertEquals(4, pagesAsked().size());
        assertEquals("3", pagesAsked().get(3));
    }

    @Test
    public void tappingARowOpensItsTopic() throws Exception {
        serve(1, 20, "");
        openTopicsPage(20);

        mList.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(ThemeActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals("3", opened.intent.getStringExtra("topic_id"));
        assertEquals(10001, opened.requestCode);
    }
}
