/*
 * Base screen for a paged, pull-to-refresh list of user rows. onCreate reads the person id from
 * the launching intent and lets the subclass set the title. It then builds the RecyclerView with a
 * divider and an AdapterBaseAdapter, wires the refresh layout, back button and loading view, and
 * asks the subclass for the first page. Every later load goes through the subclass's getData and
 * is keyed by one of the three refresh-type strings. Follow results delivered to the EventBus
 * subscriber update the matching rows in place.
 */
package com.milavia.tv.viceo.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.AdapterCommonEntity;
import com.milavia.tv.fsnet.entity.gotyou.FansEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.AdapterBaseAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.utils.FollowUtils;
import com.milavia.tv.viceo.utils.RecyclerViewUtils;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public abstract class AdapterBaseActivity extends BaseActivity implements LoadingExceptionView.ILoadingListener {

    /**
     * Refresh types passed to getData: "first" for the opening load, "down" for pull-to-refresh
     * and "up" for load-more.
     */
    public static final String REFRESH_TYPE_FIRST = "first";
    public static final String REFRESH_TYPE_UP = "up";
    public static final String REFRESH_TYPE_DOWN = "down";

    public static final String PERSON_ID = "person";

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
    @BindView(R.id.error_info)
    TextView mErrorInfo;
    @BindView(R.id.loading)
    LoadingExceptionView loadingView;

    protected List<FansEntity> mAdapterData = new ArrayList<>();
    protected AdapterBaseAdapter mAdapter;
    protected String time_stamp = "";
    protected String mCurrentRefreshType;

    protected boolean isRequest = false;

    protected String person_id;

    /**
     * Loads one page for the given refresh type; it is called from onCreate, from the refresh
     * layout's callbacks and from the retry in option.
     */
    protected abstract void getData(String refreshType);

    protected abstract void setToolTitle();

    /**
     * Runs after initRecyclerView, so mAdapter already exists when the subclass attaches its
     * listeners.
     */
    protected abstract void setAdapterListener();

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: person_id is set before any hook runs, and the adapter and listeners
        // exist before the first getData call.
        getIntentData();
        setToolTitle();
        initRecyclerView();
        setListener();
        setAdapterListener();
        getData(REFRESH_TYPE_FIRST);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras person_id is an empty string, but with extras that lack the key
        // Bundle.getString gives null.
        person_id = bundle != null ? bundle.getString(PERSON_ID) : "";
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        //获取分割线设置
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.adapter_common_divider));
        //添加分割线
        mRecyclerView.addItemDecoration(divider);
        mAdapter = new AdapterBaseAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        // Styles the layout's classic header with a black accent and no last-update time.
        mRefreshHeader.setAccentColor(Color.parseColor("#000000"));
        mRefreshHeader.setEnableLastTime(false);
        mRefreshHeader.setTextTimeMarginTop(10);
        mRefreshLayout.setRefreshHeader(RecyclerViewUtils.getHeaderView(getApplicationContext()));
        mRefreshLayout.setRefreshFooter(RecyclerViewUtils.getFooterView(getApplicationContext()));
        // Load-more at the bottom requests "up" and pull-down requests "down".
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData(REFRESH_TYPE_UP);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(REFRESH_TYPE_DOWN);
            }
        });
        mHomeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadingView.setLoadingListener(this);
    }

    protected void showNoData() {
        // Only load-more reacts to an empty result, by marking the footer as having no more data.
        // mCurrentRefreshType must be set before this is called, because a switch on a null String
        // throws NullPointerException.
        switch (mCurrentRefreshType) {
            case REFRESH_TYPE_DOWN:
                break;
            case REFRESH_TYPE_UP:
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                break;
            case REFRESH_TYPE_FIRST:
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onFollowEnent(FollowUtils.FollowUserResult followUserResult) {
        // Sets the followed flag on every row whose user id matches the event, so all rows for the
        // same user change together, then redraws the whole list.
        for (AdapterCommonEntity entity : mAdapter.getAdapterData()) {
            if (TextUtils.equals(followUserResult.getId(), entity.getUser_id())) {
                entity.setIs_followed(followUserResult.isResult());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void option() {
        if (mNetAction.isAvailable()) {
            loadingView.setVisibility(View.GONE);
            // Retry with nothing loaded does a full refresh; with rows already shown it loads the
            // next page instead.
            if (mAdapterData.size() == 0) {
                getData(REFRESH_TYPE_DOWN);
            } else {
                getData(REFRESH_TYPE_UP);
            }
        } else {
            ToastUtils.toast(this, getString(R.string.net_error));
        }
    }

    @Override
    public void checkNet() {
        Common.startNetworkSetting(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.adapter_base_activity;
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
