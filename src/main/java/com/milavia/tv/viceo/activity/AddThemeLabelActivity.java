/*
 * Lets the user pick a theme label from a searchable, paged list and returns the choice to the
 * caller. start launches the screen for a result with the current label and id. The first load
 * pins that label at the top as the selected row. Typing runs searches whose results may begin
 * with a row offering to create the typed name. getData issues every request and shares page,
 * mRefreshType, isRequesting and mRequestSeq with the text watcher, the load-more path and the
 * retry path. showData and the empty-result branch rebuild mSearchList, and finishActivity returns
 * the label and id.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.ThemeSearchEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.share.DataUtil;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.ThemeSearchAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.widegt.FSRecyclerView;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.milavia.tv.viceo.widegt.ThemeSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddThemeLabelActivity extends BaseActivity implements OnLoadMoreListener, LoadingExceptionView.ILoadingListener {

    public static final String THEME_LABEL = "theme_label";
    public static final String THEME_LABEL_ID = "theme_label_id";
    private ThemeSearchAdapter mAdapter;
    /**
     * Request code used by start. RESULT_OK below is 1002 and hides Activity.RESULT_OK (-1) inside
     * this class, so callers must compare the result code against AddThemeLabelActivity.RESULT_OK.
     */
    public static final int REQUEST_OK = 1001;
    public static final int RESULT_OK = 1002;
    @BindView(R.id.ic_to_top)
    ImageView icToTop;
    @BindView(R.id.com_fragment_rv)
    FSRecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.common_fragment_root)
    RelativeLayout mRoot;
    @BindView(R.id.com_fragment_loading)
    LoadingExceptionView mLoading;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_label)
    EditText etLabel;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Type of the latest getData call. The watcher, showData and the response callbacks read it to
     * decide whether to rebuild the list or append to it.
     */
    private String mRefreshType = REFRESH_TYPE_FIRST;

    /**
     * Label and id returned by finishActivity. They start as the intent extras and change only
     * when an existing row is tapped.
     */
    private String mThemeLabel;
    private String mThemeLabelId;
    public static final String REFRESH_TYPE_FIRST = "first";
    public static final String REFRESH_TYPE_UP = "up";
    public static final String REFRESH_TYPE_SEARCH = "search";
    /**
     * Rows on screen, handed to ThemeSearchAdapter when it is created; every rebuild here is
     * followed by notifyDataSetChanged.
     */
    private List<ThemeSearchEntity.Data.SearchEntity> mSearchList = new ArrayList<>();

    /**
     * Guards against overlapping loads. While a request is in flight, getData drops new calls,
     * except a search for newer text or the reload of an emptied field, which supersedes it.
     */
    private boolean isRequesting = false;
    /**
     * Number of the latest request. Each call takes the next number, and its callbacks return
     * early unless that number is still the latest. So a search for "ca" answered after the search
     * for "cat" is dropped.
     */
    private int mRequestSeq = 0;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Next page to request, 10 rows each. It rises only after a non-empty page and goes back to 1
     * on each edit.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getData(REFRESH_TYPE_FIRST);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the watcher that initView added.
        etLabel.removeTextChangedListener(mTextWatcher);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit restarts paging at 1.
            page = 1;
            // Non-blank text swaps the search icon for the clear icon and starts a search. Text of
            // spaces alone counts as empty.
            if (s.toString().trim().length() > 0) {
                if (ivSearch.getVisibility() == View.VISIBLE) {
                    ivSearch.setVisibility(View.GONE);
                }
                if (ivClear.getVisibility() == View.GONE) {
                    ivClear.setVisibility(View.VISIBLE);
                }
                getData(REFRESH_TYPE_SEARCH);
            } else {
                if (ivSearch.getVisibility() == View.GONE) {
                    ivSearch.setVisibility(View.VISIBLE);
                }
                if (ivClear.getVisibility() == View.VISIBLE) {
                    ivClear.setVisibility(View.GONE);
                }
                // An emptied field restores the icons and reloads the initial list, unless the
                // last load was already the initial one.
                if (!TextUtils.equals(mRefreshType, REFRESH_TYPE_FIRST)) {
                    getData(REFRESH_TYPE_FIRST);
                }

            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a return from TaskPublishActivity with the publish codes, row 0 is replaced by a
        // normal row named from the typed text, and nothing is selected. This relies on row 0
        // being the create row; on an empty list remove(0) would throw.
        if (requestCode == TaskPublishActivity.REQUEST_TOPIC_PUBLISH && resultCode == TaskPublishActivity.RESULT_TOPIC_PUBLISH) {
            ThemeSearchEntity.Data.SearchEntity searchEntity = new ThemeSearchEntity.Data.SearchEntity();
            mSearchList.remove(0);
            mAdapter.setCurrentPosition(-1);
            searchEntity.setNon_existent(false);
            searchEntity.setName(etLabel.getText().toString().trim());
            mSearchList.add(0, searchEntity);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText(getText(R.string.tv_add_theme));
        etLabel.addTextChangedListener(mTextWatcher);
        mSwipeRefresh.setRefreshFooter(new ClassicsFooter(this));
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setEnableRefresh(false);
        mThemeLabel = getIntent().getStringExtra(THEME_LABEL);
        mThemeLabelId = getIntent().getStringExtra(THEME_LABEL_ID);
        mLoading.setLoadingListener(this);
        initRecyclerView();
    }

    private void getData(String refreshType) {
        // Only load-more is dropped while a request is running. Any other type goes ahead and
        // makes the running request stale through the sequence number.
        if (isRequesting && TextUtils.equals(refreshType, REFRESH_TYPE_UP)) {
            return;
        }
        isRequesting = true;
        final int requestSeq = ++mRequestSeq;
        mRefreshType = refreshType;

        // Fresh loads show the full-screen loader and re-arm the footer, which an earlier empty
        // page may have marked as having no more data.
        if (!TextUtils.equals(mRefreshType, REFRESH_TYPE_UP)) {
            mLoading.show(LoadingExceptionView.Type.LOADING);
            mSwipeRefresh.setNoMoreData(false);
        }
        // The query is the trimmed field text, the page size is fixed at 10, and page is the
        // counter above.
        GotYou.instance().getThemeSearch("", "10", String.valueOf(page), etLabel.getText().toString().trim(), new FSSubscriber<ThemeSearchEntity>() {
            @Override
            public void onSuccess(ThemeSearchEntity entity) {
                // Stale response: a newer call owns isRequesting, so it is left untouched.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                FSLogcat.e(TAG, "load success -->" + entity.getData());
                mLoading.show(LoadingExceptionView.Type.GONE);
                // Empty page: on a first load or search with text typed, the list becomes a single
                // "non-existent" row offering to create that name. Otherwise the list stays as it was.
                if (CollectionUtils.isEmpty(entity.getData().getLists())) {
                    if (!TextUtils.equals(mRefreshType, REFRESH_TYPE_UP) && !TextUtils.isEmpty(etLabel.getText().toString().trim())) {
                        ThemeSearchEntity.Data.SearchEntity searchEntity = new ThemeSearchEntity.Data.SearchEntity();
                        searchEntity.setNon_existent(true);
                        searchEntity.setName(etLabel.getText().toString().trim());
                        mAdapter.setCurrentPosition(-1);
                        mSearchList.clear();
                        mSearchList.add(0, searchEntity);
                    }
                    mSwipeRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    showData(entity);
                }
                mSwipeRefresh.finishLoadMore();
                isRequesting = false;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(Throwable e) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                FSLogcat.e(TAG, "load failed -->" + e.getMessage());
                mSwipeRefresh.finishLoadMore();
                // A JSON error shows the no-data screen. Any other failure shows the no-network
                // screen, whose actions lead to option and checkNet.
                if (DataUtil.getErrorCode(e) == DataUtil.ERROR_JSON_ERROR) {
                    mLoading.show(LoadingExceptionView.Type.ERROR_NO_DATA);
                } else {
                    mLoading.show(LoadingExceptionView.Type.ERROR_NO_NET);
                }
                // The list is left as it was; clearing the flag lets load-more and retry run
                // again.
                isRequesting = false;
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ThemeSearchAdapter(mSearchList, getBaseContext(), iOnItemClick);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Tapping the create row opens the publish screen with the typed name. Tapping an existing row
     * highlights it, stores its name and id, and returns them at once.
     */
    protected ThemeSearchView.IOnItemClick iOnItemClick = new ThemeSearchView.IOnItemClick() {
        @Override
        public void onClick(ThemeSearchEntity.Data.SearchEntity searchEntity, int position) {
            //点击背景高亮
            if (searchEntity.isNon_existent()) {
                TaskPublishActivity.start(AddThemeLabelActivity.this, searchEntity.getName());
            } else {
                mAdapter.setCurrentPosition(position);
                mAdapter.notifyDataSetChanged();
                mThemeLabel = searchEntity.getName();
                mThemeLabelId = String.valueOf(searchEntity.getId());
                finishActivity();
            }
        }
    };

    public static void start(Activity activity, String themeLabel, String themeLabelId) {
        Intent intent = new Intent(activity, AddThemeLabelActivity.class);
        intent.putExtra(THEME_LABEL, themeLabel);
        intent.putExtra(THEME_LABEL_ID, themeLabelId);
        activity.startActivityForResult(intent, REQUEST_OK);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finishActivity();
    }

    private void showData(ThemeSearchEntity themeSearchEntity) {
        // Called only for non-empty pages, so page advances once per page shown.
        page++;
        ThemeSearchEntity.Data.SearchEntity searchEntity = new ThemeSearchEntity.Data.SearchEntity();
        switch (mRefreshType) {
            // Initial list: a passed-in label sits at row 0 as the selected row and is removed
            // from the results so it does not appear twice. Without a label, the results alone
            // fill the list.
            case REFRESH_TYPE_FIRST:
                mSearchList.clear();
                if (!TextUtils.isEmpty(mThemeLabel)) {
                    searchEntity.setNon_existent(false);
                    searchEntity.setName(mThemeLabel);
                    filterData(themeSearchEntity.getData().getLists());
                    mAdapter.setCurrentPosition(0);
                    mSearchList.add(0, searchEntity);
                }
                break;
            case REFRESH_TYPE_SEARCH:
                mSearchList.clear();
                mAdapter.setCurrentPosition(-1);
                if (!TextUtils.isEmpty(etLabel.getText().toString().trim())) {
                    // A search puts a create row for the typed text first unless the first result
                    // has exactly that name. For the text "cat" and the results "cats", "cat", the
                    // list becomes: create "cat", "cats", "cat".
                    if (!TextUtils.equals(etLabel.getText().toString().trim(), themeSearchEntity.getData().getLists().get(0).getName())) {
                        searchEntity.setNon_existent(true);
                        searchEntity.setName(etLabel.getText().toString().trim());
                        mSearchList.add(0, searchEntity);
                    }
                }
                break;
        }
        // A load-more matches no case; on the initial list it drops duplicates of the pinned label
        // before appending. Results always go after any pinned row.
        if (TextUtils.equals(mRefreshType, REFRESH_TYPE_UP) && !TextUtils.isEmpty(mThemeLabel)
                && TextUtils.isEmpty(etLabel.getText().toString().trim())) {
            filterData(themeSearchEntity.getData().getLists());
        }
        mSearchList.addAll(themeSearchEntity.getData().getLists());
    }

    /**
     * Removes from the given response list, in place, every entry whose name equals mThemeLabel. A
     * null label matches only null names.
     */
    protected void filterData(List<ThemeSearchEntity.Data.SearchEntity> adapterData) {
        if (CollectionUtils.isEmpty(adapterData)) {
            return;
        }
        Iterator<ThemeSearchEntity.Data.SearchEntity> iterator = adapterData.iterator();
        while (iterator.hasNext()) {
            ThemeSearchEntity.Data.SearchEntity searchEntity = iterator.next();
            if (TextUtils.equals(mThemeLabel, searchEntity.getName())) {
                iterator.remove();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData(REFRESH_TYPE_UP);
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        // Setting the text to empty fires the watcher, which also resets the icons and reloads the
        // initial list.
        if (ivSearch.getVisibility() == View.INVISIBLE) {
            ivSearch.setVisibility(View.VISIBLE);
        }

        if (ivClear.getVisibility() == View.VISIBLE) {
            ivClear.setVisibility(View.GONE);
        }

        etLabel.setText("");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set before the default handling, so the caller gets the current label and
        // id rather than a cancel.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends back the current label and id, which stay the passed-in values unless an existing row
     * was tapped.
     */
    private void finishActivity() {
        Intent intent = new Intent();
        intent.putExtra(THEME_LABEL, mThemeLabel);
        intent.putExtra(THEME_LABEL_ID, mThemeLabelId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void option() {
        if (mNetAction.isAvailable()) {
            // Retry reruns the load as an initial one only when a network is available; otherwise
            // a toast reports the network error.
            getData(REFRESH_TYPE_FIRST);
        } else {
            ToastUtils.toast(this, getString(R.string.net_error));
        }

    }

    @Override
    public void checkNet() {
        Common.startNetworkSetting(this);
    }

    @OnClick(R.id.iv_clear)
    public void onIvClearClicked() {
        // Emptying the field triggers the watcher's empty branch.
        etLabel.setText("");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_theme_label;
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
