package com.milavia.tv.viceo.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.SearchResultActivity;
import com.milavia.tv.viceo.activity.ThemeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The search result page's topic tab lists the topics the server found for the word, with the time left; a tap opens
 * one; a swipe turns to the tab beside it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SearchResultTest {

    @Before
    public void serve() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/search/v1/topic", "{\"code\":200,\"data\":{\"lists\":["
                + "{\"id\":\"31\",\"name\":\"日落时分\",\"rmb_num\":50,\"deadline\":100,\"current_time\":200},"
                + "{\"id\":\"32\",\"name\":\"日落海边\",\"rmb_num\":20,\"deadline\":3860,\"current_time\":200}]}}");
    }

    static void collect(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    static List<View> await(Activity activity, int id, int count) throws Exception {
        List<View> found = new ArrayList<>();
        TestApp.await(() -> {
            found.clear();
            collect(activity.getWindow().getDecorView(), id, found);
            return found.size() >= count;
        });
        return found;
    }

    /** The search result page for 日落, opened on its topic tab. */
    private static SearchResultActivity openOnTopics() {
        Intent intent = new Intent().putExtra(SearchResultActivity.SEARCH_TEXT, "日落")
                .putExtra(SearchResultActivity.SEARCH_POSITION, 3);
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    @Test
    public void theTopicTabListsTheFoundTopicsAndATapOpensOne() throws Exception {
        SearchResultActivity activity = openOnTopics();
        View name = await(activity, R.id.todo_topic_name, 1).get(0);

        assertEquals("日落", TestApp.sServer.last("/search/v1/topic/").query.get("q"));
        View view = name;
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        RecyclerView list = (RecyclerView) view;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("日落时分", ((TextView) name).getText().toString());
        assertEquals("已结束", ((TextView) TestApp.row(list, 0).findViewById(R.id.todo_time)).getText().toString());
        assertEquals("1小时1分钟后结束", ((TextView) TestApp.row(list, 1).findViewById(R.id.todo_time)).getText().toString());

        // a topic's name sits in the row a tap opens; no sort bar and no 没有找到相关内容 over found topics
        View row = await(activity, R.id.search_topic_container, 1).get(0);
        assertEquals(name, row.findViewById(R.id.todo_topic_name));
        List<View> sort = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), R.id.text_comprehensive, sort);
        assertEquals(0, sort.size());
        assertEquals(null, BrowseFeedsTest.text(activity, activity.getString(R.string.no_search_result)));
        row.performClick();
        Intent topic = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("31", topic.getStringExtra("topic_id"));
    }

    @Test
    public void aSwipeOverTheTopicsTurnsToTheTabBeforeIt() throws Exception {
        SearchResultActivity activity = openOnTopics();
        View name = await(activity, R.id.todo_topic_name, 1).get(0);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        int[] at = new int[2];
        name.getLocationInWindow(at);
        float y = at[1] + name.getHeight() / 2f;

        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, 20 + 28 * i, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 300, y, 0));
        assertEquals(2, pager.getCurrentItem());
    }
}
