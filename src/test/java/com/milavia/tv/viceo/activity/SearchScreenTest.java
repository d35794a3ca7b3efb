package com.milavia.tv.viceo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The search page: the history words flow into wrapping rows; a tap on a word searches it. */
@RunWith(RobolectricTestRunner.class)
// Robolectric measures a character as one pixel: a narrow page makes the words wrap
@Config(qualifiers = "w60dp", application = TestApp.class)
public class SearchScreenTest {

    @Test
    public void historyWordsWrapIntoRowsAndATapSearchesTheWord() {
        List<String> words = Arrays.asList("日落", "街拍", "旅行", "美食", "海边的黄昏", "猫", "城市夜景延时摄影",
                "周末去哪儿", "手工", "山");
        StringBuilder saved = new StringBuilder();
        for (String word : words) {
            saved.append(word).append(',');
        }
        FSPreference.instance().putString(FSPreference.PrefID.PREF_SEARCH_HISTORY, saved.toString());
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView history = activity.findViewById(R.id.history_recycler);
        assertEquals(words.size(), history.getChildCount());
        int rows = 1;
        int rowBottom = 0;
        int right = 0;
        for (int i = 0; i < words.size(); i++) {
            View word = history.getChildAt(i);
            assertEquals(words.get(i), ((TextView) word.findViewById(R.id.hot_history_text)).getText().toString());
            if (i > 0 && word.getLeft() == right) {
                assertEquals(history.getChildAt(i - 1).getTop(), word.getTop());   // same row, after the previous word
            } else {
                assertEquals(0, word.getLeft());                 // a new row, as the word did not fit
                assertTrue(i == 0 || right + word.getWidth() > history.getWidth());
                assertEquals(rowBottom, word.getTop());
                rows += i == 0 ? 0 : 1;
            }
            assertTrue(word.getRight() <= history.getWidth());
            right = word.getRight();
            rowBottom = Math.max(rowBottom, word.getBottom());
        }
        assertTrue(rows > 1 && rows < words.size());
        assertEquals(rowBottom, history.getHeight());

        // 清空 sits in the history part the page hides when there is none
        assertEquals(activity.findViewById(R.id.history_container), activity.findViewById(R.id.history_clear).getParent());

        history.getChildAt(4).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("海边的黄昏", search.getStringExtra(SearchResultActivity.SEARCH_TEXT));
        assertEquals("海边的黄昏," + saved,
                FSPreference.instance().getString(FSPreference.PrefID.PREF_SEARCH_HISTORY));
    }
}
