package com.milavia.tv.viceo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.milavia.tv.viceo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The search history words as SearchActivity lays them out: wrapping rows, a tap searches the word. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchWordsWrapTest {

    @Test
    public void wordsFlowIntoWrappingRowsAndATapPicksTheWord() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView history = new RecyclerView(activity);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(activity);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        history.setLayoutManager(manager);
        history.setNestedScrollingEnabled(false);
        final List<String> searched = new ArrayList<>();
        SearchHotHistoryAdapter adapter = new SearchHotHistoryAdapter(R.layout.search_history_item, null,
                new SearchHotHistoryAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String word) {
                        searched.add(word);
                    }
                });
        history.setAdapter(adapter);
        List<String> words = Arrays.asList("日落", "街拍", "旅行", "美食", "海边的黄昏", "猫");
        adapter.addData(words);
        NestedScrollView screen = new NestedScrollView(activity);   // the search page scrolls as a whole
        screen.addView(history, new FrameLayout.LayoutParams(300, FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(screen);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(words.size(), history.getChildCount());
        int rowTop = 0;
        int rowBottom = 0;
        int right = 0;
        for (int i = 0; i < words.size(); i++) {
            View word = history.getChildAt(i);
            assertEquals(words.get(i), ((TextView) word.findViewById(R.id.hot_history_text)).getText().toString());
            if (word.getTop() == rowTop && i > 0) {
                assertEquals(right, word.getLeft());              // same row, right after the previous word
            } else {
                assertEquals(0, word.getLeft());                  // a new row, started because the word did not fit
                assertTrue(i == 0 || right + word.getWidth() > 300);
                assertEquals(rowBottom, word.getTop());
                rowTop = word.getTop();
            }
            assertTrue(word.getRight() <= 300);
            right = word.getRight();
            rowBottom = Math.max(rowBottom, word.getBottom());
        }
        assertEquals(rowBottom, history.getHeight());

        history.getChildAt(4).findViewById(R.id.history_container).performClick();
        assertEquals(Arrays.asList("海边的黄昏"), searched);
    }
}
