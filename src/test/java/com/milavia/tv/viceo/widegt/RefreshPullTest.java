package com.milavia.tv.viceo.widegt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.SearchHotHistoryAdapter;
import com.milavia.tv.viceo.utils.RecyclerViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list in a SmartRefreshLayout wired as HomeFragment wires its own (the default header from
 * RecyclerViewUtils, HomeClassicsFooter, content fixed while loading), driven by finger drags.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshPullTest {

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullDownRefreshesPullUpAtTheEndLoadsMoreUntilNoMoreData() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> words = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            words.add("word " + i);
        }
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        SearchHotHistoryAdapter adapter = new SearchHotHistoryAdapter(R.layout.search_history_item, null, null);
        list.setAdapter(adapter);
        adapter.addData(words);

        SmartRefreshLayout refresh = new SmartRefreshLayout(activity);
        refresh.addView(list);
        refresh.setRefreshHeader(RecyclerViewUtils.getHeaderView(activity));
        HomeClassicsFooter footer = new HomeClassicsFooter(activity);
        refresh.setRefreshFooter(footer);
        refresh.setEnableScrollContentWhenLoaded(false);
        refresh.setDisableContentWhenLoading(true);
        final List<String> calls = new ArrayList<>();
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                calls.add("load");
            }
        });
        activity.setContentView(refresh);
        shadowOf(Looper.getMainLooper()).idle();
        TextView footerText = (TextView) footer.getChildAt(3);

        drag(refresh, 100, 700);
        assertEquals(Arrays.asList("refresh"), calls);
        drag(refresh, 700, 100);   // a push-up mid-list scrolls the list, it does not load
        assertEquals(Arrays.asList("refresh"), calls);
        refresh.finishRefresh();

        list.scrollToPosition(words.size() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        drag(refresh, 700, 100);
        assertEquals(Arrays.asList("refresh", "load"), calls);
        assertEquals(activity.getString(R.string.srl_footer_loading), footerText.getText().toString());

        refresh.finishLoadMoreWithNoMoreData();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drag(refresh, 700, 100);
        assertEquals(Arrays.asList("refresh", "load"), calls);
        assertEquals(activity.getString(R.string.srl_footer_nothing), footerText.getText().toString());
    }
}
