/*
 * Shows the user's collected themes as a paged list with pull-down refresh and load-more. onCreate
 * wires the refresh and loading-view listeners and requests page 1 as a first load. getData sends
 * one request at a time to GotYou. Its success callback closes the refresh indicators, merges the
 * returned TopicInfo items through showData and notifies the adapter. showData and the retry path
 * share mCurrentPage, mFollows and mRefreshType, so the refresh type recorded when a request is
 * sent decides how its result is merged. Tapping a theme's videos opens VideoPlayActivity over
 * those videos.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.CollectionTheme;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.fsnet.entity.gotyou.TopicVideoInfo;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.CollectionThemeAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.inter.OnThemeItemClickListener;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.milavia.tv.share.DataUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity implements OnRefreshLoadMoreListener, LoadingExceptionView.ILoadingListener {

    public static final int REQUEST_CODE = 1;
    public static final int RESULT_CODE = 2;
    /**
     * Refresh types: first is the initial load, down is a pull-to-refresh that replaces the list,
     * and up is a load-more that appends.
     */
    public static final String REFRESH_TYPE_DOWN = "down";
    public static final String REFRESH_TYPE_UP = "up";
    public static final String REFRESH_TYPE_FIRST = "first";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.page_back)
    ImageView pageBack;
    @BindView(R.id.com_fragment_loading)
    LoadingExceptionView mLoading;
    @BindView(R.id.classics_header)
    ClassicsHeader mClassicsHeader;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.common_fragment_root)
    RelativeLayout mRoot;

    private static final String TAG = "MyCollectionActivity";

    private LinearLayoutManager mLayoutManager;

    private CollectionThemeAdapter mCollectionThemeAdapter;

    /**
     * The next page to request. showData advances it, and resets it after a pull-down refresh.
     */
    private int mCurrentPage = 1;

    /**
     * Set while a request is outstanding and cleared in both callbacks; getData ignores calls made
     * in between.
     */
    private boolean isRequesting = false;

    /**
     * The adapter is built over this same list instance, so showData changes it in place and the
     * adapter is notified afterwards.
     */
    private List<TopicInfo> mFollows = new ArrayList<>();

    private String mRefreshType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListener();
        getData(REFRESH_TYPE_FIRST, mCurrentPage);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mLoading.setLoadingListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.color_FFFD4250;
    }

    @Override
    protected void initView() {
        mClassicsHeader.setAccentColor(Color.parseColor("#000000"));
        mClassicsHeader.setEnableLastTime(false);
        mClassicsHeader.setTextTimeMarginTop(10);
        // A click with a null video list, or with one that converts to no BaseVideoInfo entries,
        // does nothing. Otherwise playback starts at clickPos within the converted list, sorted by
        // time and tagged as the collection tab.
        mCollectionThemeAdapter = new CollectionThemeAdapter(mFollows, this, new OnThemeItemClickListener<List<TopicVideoInfo>>() {
            @Override
            public void onMultiVideoClick(View view, int clickPos, List<TopicVideoInfo> info) {
                if (info == null) {
                    return;
                }
                List<BaseVideoInfo> infos = PlayerUtil.getBaseVideosFromTopic(info);
                if (infos == null || infos.size() <= 0) {
                    return;
                }
                VideoPlayActivity.start(MyCollectionActivity.this, clickPos, 0, infos,
                        PersonalHomePageActivity.SortWay.TIME,
                        PlayerUtil.VideoTabType.MY_COLLECTION_VIDEOS, false);
            }

        });

        mLayoutManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mCollectionThemeAdapter);
    }

    public static void start(Activity mActivity) {
        Intent intent = new Intent(mActivity, MyCollectionActivity.class);
        mActivity.startActivity(intent);
    }

    @OnClick(R.id.page_back)
    public void onPageBackClicked() {
        finish();
    }

    private void getData(String refreshType , int page) {
        // This is recorded only when a request is sent.
        // showData and option() read this value.
        if (REFRESH_TYPE_FIRST.equals(refreshType)) {
            // The loading overlay for a first load is shown before the in-flight check, so it
            // appears even if this call is then dropped.
            mLoading.show(LoadingExceptionView.Type.LOADING);
        }

        // Only one request runs at a time. A pull-down made while a load-more is pending is
        // dropped, and the pending request's callback then closes both indicators.
        if (!isRequesting) {
            isRequesting = true;
            mRefreshType = refreshType;
            // The page is passed through as given; the other arguments are fixed values.
            GotYou.instance().getCollocationThemes(page, 0, "0", new FSSubscriber<CollectionTheme>() {
                @Override
                public void onSuccess(CollectionTheme entity) {
                    FSLogcat.e(TAG , "get collection themes success -->" + entity.getData().getFollows());
                    isRequesting = false;
                    mLoading.show(LoadingExceptionView.Type.GONE);
                    // Both indicators are closed no matter which gesture started the request; the
                    // refresh header closes after a 500 ms delay and is marked successful.
                    mRefreshLayout.finishRefresh(500,true);
                    mRefreshLayout.finishLoadMore();
                    // showData has to run before notifyDataSetChanged, because it is the step that
                    // changes mFollows and mCurrentPage.
                    showData(entity.getData().getFollows());
                    mCollectionThemeAdapter.notifyDataSetChanged();

                }

                // On failure the page counter and the list stay as they were, so a retry through
                // option asks for the same page. The no-network state appears only when DataUtil
                // classifies the throwable as ERROR_NO_NET; any other failure shows the no-data
                // state.
                @Override
                public void onFailed(Throwable throwable) {
                    FSLogcat.e(TAG , "get collection themes failed -->" + throwable.getMessage());
                    mRefreshLayout.finishRefresh(500,true);
                    mRefreshLayout.finishLoadMore();
                    isRequesting = false;
                    if (DataUtil.getErrorCode(throwable) == DataUtil.ERROR_NO_NET) {
                        mLoading.show(LoadingExceptionView.Type.ERROR_NO_NET);
                    } else {
                        mLoading.show(LoadingExceptionView.Type.ERROR_NO_DATA);
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Merges one page into mFollows and advances the page counter. A null or empty page changes
     * nothing after a load-more or pull-down. After a first load it shows the no-data text and
     * hides the list root.
     */
    private void showData(List<TopicInfo> mList) {
        if (mList == null || mList.isEmpty()) {
            if (!TextUtils.equals(REFRESH_TYPE_FIRST, mRefreshType)) {
                return;
            }
            tvNoData.setVisibility(View.VISIBLE);
            mRoot.setVisibility(View.GONE);
            return;
        }

        // Example: a first load of page 1 leaves the counter at 2, and a load-more of page 2
        // raises it to 3. A pull-down then fetches page 1, replaces the list with that page alone
        // and sets the counter back to 2, so the next load-more asks for page 2.
        if (TextUtils.equals(REFRESH_TYPE_DOWN, mRefreshType) && !mList.isEmpty()) {
            mCurrentPage = 1;
            mCurrentPage++;
            mFollows.clear();
            mFollows.addAll(0, mList);
        } else {
            mCurrentPage++;
            mFollows.addAll(mList);
        }
    }

    @Override
    public void option() {
        // Retries with the last refresh type and the current page, or page 1 for a pull-down.
        // After a failed first load, that is "first" with page 1.
        if( mNetAction.isAvailable() ){
            // Without a network, only a toast appears and no request is made.
            getData(mRefreshType, TextUtils.equals(REFRESH_TYPE_DOWN, mRefreshType) ? 1 : mCurrentPage);
        }else{
            ToastUtils.toast(this,getString(R.string.net_error));
        }
    }

    @Override
    public void checkNet() {
        // Opens the network settings screen through Common so the user can reconnect.
        Common.startNetworkSetting(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if( mNetAction.isAvailable() ){
            getData(REFRESH_TYPE_UP, mCurrentPage);
        }else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Requests page 1; the counter is reset only when the refreshed data arrives.
        if( mNetAction.isAvailable() ){
            getData(REFRESH_TYPE_DOWN, 1);
        }else {
            ToastUtils.toast(this,getString(R.string.net_error));
            // Closes the refresh header, which would otherwise keep spinning because no request
            // will call finishRefresh.
            mRefreshLayout.finishRefresh(500,true);
        }
    }
}
