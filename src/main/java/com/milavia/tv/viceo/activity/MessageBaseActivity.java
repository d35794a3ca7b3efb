/*
 * Shared screen for a paged message list: it sets up a vertical RecyclerView inside a refresh
 * layout and leaves the title, the adapter, its click handling and the network fetch to
 * subclasses. onCreate calls these hooks in a fixed order and ends with a first getData(false).
 * Subclasses share mAdapterData, the requestId cursor, the isRequest guard and mCurrentRefreshType
 * with this class. Pull-to-refresh calls getData(true), while load-more and the first load call
 * getData(false). The loading view's retry and network-settings callbacks come back through option
 * and checkNet.
 */
package com.milavia.tv.viceo.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.MessageCommonEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.MessageBaseAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.utils.FollowUtils;
import com.milavia.tv.viceo.utils.RecyclerViewUtils;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public abstract class MessageBaseActivity extends BaseActivity implements LoadingExceptionView.ILoadingListener {

    public static final String TYPE_INVITE = "TYPE_INVITE";
    public static final String TYPE_FANS = "TYPE_FANS";
    public static final String TYPE_COMMENT = "TYPE_COMMENT";
    public static final String TYPE_LIKE = "TYPE_LIKE";
    public static final String TYPE_TOPIC = "TYPE_TOPIC";
    public static final String TYPE_OFFICIAL = "TYPE_OFFICIAL";
    public static final String TYPE_SYSTEM = "TYPE_SYSTEM";
    /**
     * Items shown so far across all loaded pages; subclasses append to it and pass it to the
     * adapter.
     */
    protected ArrayList<MessageCommonEntity> mAdapterData = new ArrayList<>();
    /**
     * Paging cursor sent with each request; "0" asks for the first page, and subclasses move it to
     * the id of the last item loaded.
     */
    protected String requestId = "0";
    @BindView(R.id.loading)
    LoadingExceptionView loadingView;
    @BindView(R.id.text_error)
    TextView textError;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.classics_header)
    ClassicsHeader mRefreshHeader;
    @BindView(R.id.toolbar_title)
    TextView mToolTitle;
    @BindView(R.id.home_page_back)
    ImageView mHomeBack;
    @BindView(R.id.title_bar)
    RelativeLayout mTitlebarLayout;
    protected MessageBaseAdapter mAdapter;
    protected String mCurrentRefreshType;
    /**
     * DOWN marks a refresh from the start and UP a load-more; subclasses set mCurrentRefreshType
     * before each request, and showNoData reads it.
     */
    public static final String REFRESH_TYPE_FIRST = "first";
    public static final String REFRESH_TYPE_UP = "up";
    public static final String REFRESH_TYPE_DOWN = "down";
    /**
     * Set while a request is in flight, so a second getData call returns at once instead of
     * sending an overlapping request.
     */
    protected boolean isRequest = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        setToolTitle();
        initRecyclerView();
        // setAdapterType must run before setAdapterListener and getData, because both use the
        // mAdapter it creates; the first load starts from requestId "0".
        setAdapterType();
        setListener();
        setAdapterListener();
        getData(false);
    }

    private void getIntentData() {
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        mRefreshLayout.setRefreshHeader(RecyclerViewUtils.getHeaderView(getApplicationContext()));
        mRefreshLayout.setRefreshFooter(RecyclerViewUtils.getFooterView(getApplicationContext()));
    }

    private void setListener() {
        mRefreshHeader.setAccentColor(Color.parseColor("#000000"));
        mRefreshHeader.setEnableLastTime(false);
        mRefreshHeader.setTextTimeMarginTop(10);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        mHomeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageBaseActivity.this.finish();
            }
        });
        loadingView.setLoadingListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onFollowEnent(FollowUtils.FollowUserResult result) {
        // Updates the followed flag on every listed item whose user id matches the event's id, so
        // all messages from one user change together, then redraws the whole list.
        for (MessageCommonEntity entity : mAdapter.getAdapterData()) {
            if (TextUtils.equals(result.getId(), entity.getUser_id())) {
                entity.setIs_followed(result.isResult());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    protected abstract void setToolTitle();

    protected abstract void setAdapterType();

    protected abstract void setAdapterListener();

    protected abstract void getData(boolean isRefresh);

    @Override
    public void option() {
        // Retry from the loading view: with no items yet it reloads from the start, otherwise it
        // continues from the current cursor; without network it only shows a toast.
        if (mNetAction.isAvailable()) {
            loadingView.setVisibility(View.GONE);
            if (mAdapterData.size() == 0) {
                getData(true);
            } else {
                getData(false);
            }
        } else {
            ToastUtils.toast(this, getString(R.string.net_error));
        }
    }

    @Override
    public void checkNet() {
        Common.startNetworkSetting(this);
    }

    protected void showNoData() {
        // Only an empty load-more page marks the footer as having no more data; an empty refresh
        // leaves the footer as it is.
        switch (mCurrentRefreshType) {
            case REFRESH_TYPE_UP:
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                break;
            case REFRESH_TYPE_DOWN:
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.message_base_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.main_theme_color;
    }
}
