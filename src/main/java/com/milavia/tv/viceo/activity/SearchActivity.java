/*
 * Search entry screen: it reads cached hot words (JSON) and a comma-joined search history from
 * FSPreference, shows at most ten hot words and at most ten de-duplicated history words in
 * wrapping flexbox lists, and sends the chosen or typed word to SearchResultActivity. Every search
 * path (the keyboard search action, a tap on a hot or history item, and a search_text extra at
 * launch) ends in jumpResult. jumpResult prepends the word to the stored history and starts the
 * result screen for a result. The result screen returns the tab index it was showing, and that
 * index is reused only while the same word is searched again.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fsnet.entity.gotyou.SearchHotWordListEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.SearchHotHistoryAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.base.CommonWebActivity;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.search_word)
    EditText searchName;
    @BindView(R.id.search_clear)
    ImageView mClear;

    //热搜内容
    @BindView(R.id.search_recycler)
    RecyclerView searchRecycler;
    //历史内容
    @BindView(R.id.history_recycler)
    RecyclerView historyRecycler;

    //热搜容器
    @BindView(R.id.search_container)
    LinearLayout searchContainer;
    //历史容器
    @BindView(R.id.history_container)
    LinearLayout historyContainer;


    //热搜数据
    private SearchHotWordListEntity searchHotWordListEntity;
    /**
     * Stored history, newest first and possibly with duplicates; getData fills it and uses an
     * empty list when nothing is stored, so initRecycler never sees null.
     */
    private List<String> historys;
    /**
     * First entry of the cached hot-word list. It is shown as the input hint and used as the query
     * when the search key is pressed with an empty box.
     */
    private String hintText;
    /**
     * The empty start value differs from any searchable word, so the first real search always
     * resets lastPosition.
     */
    private String lastSearch = "";
    /**
     * Tab index that SearchResultActivity reported on its last return; jumpResult sends it back
     * only when the word equals lastSearch.
     */
    private int lastPosition = 0;

    /**
     * Kept as a field so the history-clear button can empty its data.
     */
    private SearchHotHistoryAdapter historyAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setBackground(null);

        // Runs only on a fresh launch, so a recreated activity does not search the passed word
        // again or add it to history twice.
        if (savedInstanceState == null) {
            handleAutoSearchText();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posts a delayed request for the keyboard; the focus request below runs first, so the
        // field is focused when the keyboard opens.
        showSoftInput();

        searchName.requestFocus();

        // Moves the cursor to the end of any text that is already there.
        if (!TextUtils.isEmpty(searchName.getText())) {
            searchName.setSelection(searchName.getText().length());
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    /**
     * The keyword goes under "search_text", the key that handleAutoSearchText reads to run the
     * search at once.
     */
    public static void start(Activity activity, String keyWord) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("search_text", keyWord);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // getData must run first because initRecycler reads searchHotWordListEntity and historys.
        getData();
        initRecycler();

        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear icon shows only while the box holds text.
                if (charSequence.length() > 0) {
                    mClear.setVisibility(View.VISIBLE);
                } else {
                    mClear.setVisibility(View.GONE);
                }
                // set cursor
                if (start == charSequence.length() || charSequence.length() == count) {
                    searchName.setSelection(charSequence.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        searchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Typed text wins and the hint is the fallback; if both are empty, "" reaches
                // jumpResult, which ignores it. Returning false leaves the editor's default action
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = "";
                    if (!TextUtils.isEmpty(searchName.getText())) {
                        search = searchName.getText().toString();
                    } else if (!TextUtils.isEmpty(hintText)) {
                        search = hintText;
                    }
                    jumpResult(search);
                }
                return false;
            }
        });
    }

    /**
     * Fills the box with the passed keyword and searches straight away.
     */
    private void handleAutoSearchText() {
        if (getIntent().hasExtra("search_text")) {
            searchName.setText(getIntent().getStringExtra("search_text"));
            jumpResult(getIntent().getStringExtra("search_text"));
        }
    }

    private void initRecycler() {
        // Each RecyclerView gets its own manager because one LayoutManager can be attached to only
        // one RecyclerView; both wrap items into rows from the start.
        FlexboxLayoutManager historyManager = new FlexboxLayoutManager(this);
        historyManager.setFlexWrap(FlexWrap.WRAP);
        historyManager.setFlexDirection(FlexDirection.ROW);
        historyManager.setAlignItems(AlignItems.STRETCH);
        historyManager.setJustifyContent(JustifyContent.FLEX_START);

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);

        searchRecycler.setLayoutManager(layoutManager);
        searchRecycler.setNestedScrollingEnabled(false);

        historyRecycler.setLayoutManager(historyManager);
        historyRecycler.setNestedScrollingEnabled(false);

        //搜索记录
        historyAdapter = new SearchHotHistoryAdapter(R.layout.search_history_item, null,
                new SearchHotHistoryAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String word) {
                        searchName.setText(word);
                        jumpResult(word);
                    }
                });
        historyRecycler.setAdapter(historyAdapter);

        SearchHotHistoryAdapter hotAdapter = new SearchHotHistoryAdapter(R.layout.search_hot_item, null,
                new SearchHotHistoryAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String word) {
                        searchName.setText(word);
                        jumpResult(word);
                    }
                });
        searchRecycler.setAdapter(hotAdapter);

        //搜索热词
        if (searchHotWordListEntity == null) {
            searchContainer.setVisibility(View.GONE);
        } else {

            if (searchHotWordListEntity.getData().getHot() != null && searchHotWordListEntity.getData().getHot().size() > 0) {
                searchContainer.setVisibility(View.VISIBLE);
                //至多显示10个
                if (searchHotWordListEntity.getData().getHot().size() > 10) {
                    hotAdapter.addData(searchHotWordListEntity.getData().getHot().subList(0, 10));
                } else {
                    hotAdapter.addData(searchHotWordListEntity.getData().getHot());
                }
            } else {
                searchContainer.setVisibility(View.GONE);
            }
            historyContainer.setVisibility(View.VISIBLE);
        }

        //搜索历史
        if (historys != null && historys.size() > 0) {
            historyContainer.setVisibility(View.VISIBLE);

            List<String> histories = filterHistory(historys);

            //至多显示10个
            if (histories.size() > 10) {
                historyAdapter.addData(histories.subList(0, 10));
            } else {
                historyAdapter.addData(histories);
            }
        } else {
            historyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the first occurrence of each word in order, because Set.add returns false for a word
     * already seen. Since history is newest first, each word stays at its most recent place.
     */
    private List<String> filterHistory(List<String> history) {
        Set<String> set = new HashSet<>();
        List<String> list = new ArrayList<>();

        for (String item : history) {
            if (set.add(item)) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Words that are empty after trimming are ignored, but the untrimmed word is saved and
     * searched. word must be non-null because trim is called on it.
     */
    private void jumpResult(String word) {
        if (!TextUtils.isEmpty(word.trim())) {
            // A new word restarts on tab 0; the same word keeps the tab the result screen last
            // reported.
            if (!TextUtils.equals(word, lastSearch)) {
                lastPosition = 0;
                lastSearch = word;
            }
            saveHistory(word);
            SearchResultActivity.start(this, word, lastPosition);
            hideSoftInput();
        }
    }

    /**
     * Only the first hot-word entry becomes the hint; the whole parsed entity is kept for
     * initRecycler.
     */
    private void getData() {// gson解析本地缓存的热搜和历史
        Gson gson = new Gson();

        String hot = FSPreference.instance().getString(FSPreference.PrefID.PREF_SEARCH_HOT);
        if (!TextUtils.isEmpty(hot)) {
            searchHotWordListEntity = gson.fromJson(hot, SearchHotWordListEntity.class);
            if (searchHotWordListEntity.getData().getWord() != null && searchHotWordListEntity.getData().getWord().size() > 0) {
                hintText = searchHotWordListEntity.getData().getWord().get(0);
                searchName.setHint(hintText);
            }
        }

        String history = FSPreference.instance().getString(FSPreference.PrefID.PREF_SEARCH_HISTORY);
        if (!TextUtils.isEmpty(history)) {
            // The stored string ends with a comma, and split drops trailing empty strings, so
            // "b,a," gives [b, a]. Arrays.asList returns a fixed-size list, which is only read
            // here.
            historys = Arrays.asList(history.split(","));
        } else {
            historys = new ArrayList<>();
        }
    }

    /**
     * Prepends "key," to the stored string without de-duplicating or limiting its length; that
     * happens only when the list is displayed. Example: stored "a," plus key "b" becomes "b,a,".
     */
    private void saveHistory(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        String history = FSPreference.instance().getString(FSPreference.PrefID.PREF_SEARCH_HISTORY);
        StringBuilder stringBuilder;
        if (!TextUtils.isEmpty(history)) {
            stringBuilder = new StringBuilder(history);
        } else {
            stringBuilder = new StringBuilder();
        }
        stringBuilder.insert(0, key + ",");
        FSPreference.instance().putString(FSPreference.PrefID.PREF_SEARCH_HISTORY, stringBuilder.toString());
    }


    /**
     * One handler serves four views, which are told apart by view id.
     */
    @OnClick({R.id.history_clear, R.id.search_cancel, R.id.search_clear, R.id.search_tb_coupon_container})
    public void onIvBackClicked(View v) {
        switch (v.getId()) {
            case R.id.search_cancel:
                hideSoftInput();
                finish();
                break;
            case R.id.search_clear:
                searchName.setText("");
                break;
            // Clears the stored preference, hides the section, and empties the adapter's backing
            // list.
            case R.id.history_clear:
                clearHistory();
                historyContainer.setVisibility(View.GONE);
                historyAdapter.getData().clear();
                break;
            case R.id.search_tb_coupon_container:
                CommonWebActivity.start(SearchActivity.this, "http://info.example/bus/tmall", "教程");
                break;
        }
    }


    /**
     * Shows the keyboard after 1000 ms through a Handler on the calling thread's looper; a null
     * manager is skipped.
     */
    private void showSoftInput() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) imm.showSoftInput(searchName, 0);
            }
        }, 1000);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(searchName.getWindowToken(), 0);
    }

    private void clearHistory() {
        FSPreference.instance().putString(FSPreference.PrefID.PREF_SEARCH_HISTORY, "");
    }

    /**
     * Takes the tab index returned under SEARCH_POSITION, or 0 if it is missing; the request code
     * and result code are not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getExtras() != null) {
            lastPosition = data.getIntExtra(SearchResultActivity.SEARCH_POSITION, 0);
        }
    }

    /**
     * Layout and status-bar settings that BaseActivity reads: the search layout, immersion bar on,
     * dark status icons, white bar.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected boolean setEnableStatusBarDarkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.white;
    }
}
