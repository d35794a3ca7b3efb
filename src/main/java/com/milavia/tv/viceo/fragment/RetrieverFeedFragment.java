/*
 * Shows a two-column staggered feed of discover items and, on one tab, splices campaign topic ads
 * into it at positions the ad server gives. Each page response from the base class goes through
 * filterData, which drops unsupported styles and pulls out the "ad" and "ad_index" items, kept in
 * headerIndexInfo and headerQuickInfo, to build a header view on first load or pull-down refresh.
 * After the first page on the "yue" page code at pager index 0, requestAD fetches ad campaigns,
 * maps them by campaign id into adMaps, then loads the matching topics. onADRequestSuccess inserts
 * each matched topic at its campaign's index. The isAdRequesting flag and mAdDisposable keep one
 * ad request in flight and release it in onDestroy.
 */
package com.milavia.tv.viceo.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.util.FSDeviceInfo;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.ad.ADDeliverEntity;
import com.milavia.tv.fsnet.entity.ad.ADDeliverInfo;
import com.milavia.tv.fsnet.entity.gotyou.ADTopicEntity;
import com.milavia.tv.fsnet.entity.gotyou.InviteNavigationEntity;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataContentInfo;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataEntity;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.fsnet.rest.ADRetrofit;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.ActivityPictureTextDetails;
import com.milavia.tv.viceo.activity.H5InteractiveActivity;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.adapter.DiscoverFeedAdapter;
import com.milavia.tv.viceo.inter.DiscoverPagerHolder;
import com.milavia.tv.viceo.utils.ADUtils;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.RetrieverSpaceDecoration;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.milavia.tv.viceo.widegt.discover.DiscoverHeaderView;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Feed page that reuses the base photographer fragment's loading and paging, replacing its layout,
 * list shape, item filter and response handling.
 */
public class RetrieverFeedFragment extends InvitePhotographerFragment {

    /**
     * ad_type values from header items, matched in the header click switch to pick which screen to
     * open.
     */
    private static final String TYPE_TOPIC = "topic";
    private static final String TYPE_TB_GOODS = "tb_goods";
    private static final String TYPE_JD_GOODS = "jd_goods";
    private static final String TYPE_H5 = "h5";
    private static final String TYPE_BLANK = "blank";

    /**
     * Position of this page in the pager, read from arguments in onCreate; ads are only requested
     * when it is 0.
     */
    protected int mPageIndex;
    /**
     * Campaign id to delivery info for the current ad request, rebuilt on each request and read
     * when topic results arrive.
     */
    private Map<String, ADDeliverInfo> adMaps = new HashMap<>();
    /**
     * Set while an ad request runs and cleared on success, error or destroy, so repeated triggers
     * do not start a second chain.
     */
    boolean isAdRequesting = false;
    private Disposable mAdDisposable;

    /**
     * Packs the navigation, page code and page index into arguments so they survive recreation;
     * the pager holder is set on the instance directly.
     */
    public static RetrieverFeedFragment newInstance(InviteNavigationEntity.InviteNavigation navigation,
                                                    DiscoverPagerHolder discoverPagerHolder, String pageCode, int pageIndex) {
        RetrieverFeedFragment retrieverFeedFragment = new RetrieverFeedFragment();
        Bundle args = new Bundle();
        args.putSerializable("invite_argument_navigation_title", navigation);
        args.putString("argument_navigation_page_code", pageCode);
        args.putInt("argument_navigation_page_index", pageIndex);
        retrieverFeedFragment.setPagerHolder(discoverPagerHolder);
        retrieverFeedFragment.setArguments(args);
        return retrieverFeedFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.mPageIndex = getArguments().getInt("argument_navigation_page_index");
        }
    }

    /**
     * Disposes the pending ad chain first so neither callback touches the adapter after the
     * fragment is gone.
     */
    @Override
    public void onDestroy() {
        if (mAdDisposable != null) {
            mAdDisposable.dispose();
            mAdDisposable = null;
        }
        isAdRequesting = false;
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_invite_feed_photographer;
    }

    @Override
    protected void initRecyclerView() {
        // GAP_HANDLING_NONE stops the staggered layout from moving items between columns after
        // layout, so ads inserted later do not reshuffle the grid.
        super.initRecyclerView();
        ((StaggeredGridLayoutManager) getLayoutManager()).setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // The decoration gets three pixel spacings converted from dp, 12, 7 and 7, and the span
        // count 2, matching getLayoutManager.
        mRecyclerView.addItemDecoration(new RetrieverSpaceDecoration(
                FSScreen.dip2px(mActivity, 12), FSScreen.dip2px(mActivity, 7),
                FSScreen.dip2px(mActivity, 7), 2));
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    /**
     * Created lazily and cached, so every call in this class works on the same adapter and the
     * same data list.
     */
    @Override
    protected BaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new DiscoverFeedAdapter(getActivity(), null, this, this);
        }
        return mAdapter;
    }

    /**
     * Only these eight styles are shown; an empty or missing style is rejected. "ad" and
     * "ad_index" pass here only so filterData can turn them into header data.
     */
    @Override
    protected boolean isSupport(PersonalDataInfo info) {
        String style = info.getStyle();
        return !TextUtils.isEmpty(style) && (
                TextUtils.equals(style, "video_feed") ||
                        TextUtils.equals(style, "zone_feed") ||
                        TextUtils.equals(style, "topic_feed") ||
                        TextUtils.equals(style, "video_goods") ||
                        TextUtils.equals(style, "local_topic_ad") ||
                        TextUtils.equals(style, "goods") ||
                        TextUtils.equals(style, "ad") ||
                        TextUtils.equals(style, "ad_index"));
    }

    @Override
    public void onRequestSuccess(PersonalDataEntity entity) {
        // Cleared before filtering so a header from an earlier response is not reused when this
        // one has none.
        headerIndexInfo = null;
        headerQuickInfo = null;
        currentPage++;
        mSearchNoDataView.setVisibility(View.GONE);
        // filterData edits the list in place and may set headerIndexInfo or headerQuickInfo as a
        // side effect.
        List<PersonalDataInfo> list = filterData(entity.getData());
        if (!CollectionUtils.isEmpty(list)) {
            // 初次进入或下拉刷新，重新设置接口中返回的HeaderView
            if (TextUtils.equals("first", mCurrentRefreshType)
                    || TextUtils.equals("down", mCurrentRefreshType)) {
                // A refresh starts from scratch: old items and headers go before the new page and
                // a rebuilt header are added.
                getAdapter().getData().clear();
                if (getAdapter().getHeaderLayout() != null) {
                    getAdapter().removeAllHeaderView();
                }
                if (headerIndexInfo != null || headerQuickInfo != null) {
                    DiscoverHeaderView discoverHeaderView = new DiscoverHeaderView(mActivity);
                    discoverHeaderView.bindData(headerIndexInfo, headerQuickInfo, new DiscoverHeaderView.OnHeaderItemClick() {
                        @Override
                        public void onItemClick(PersonalDataContentInfo info) {
                            // Goods types open the picture-text details screen with 3 or 1 as the
                            // type argument; "blank" and any unlisted ad_type do nothing.
                            switch (info.getAd_type()) {
                                case TYPE_TB_GOODS:
                                    ActivityPictureTextDetails.start(RetrieverFeedFragment.this.mActivity,
                                            3, info.getContent_id());
                                    break;
                                case TYPE_JD_GOODS:
                                    ActivityPictureTextDetails.start(RetrieverFeedFragment.this.mActivity,
                                            1, info.getContent_id());
                                    break;
                                case TYPE_BLANK:
                                    break;
                                case TYPE_H5:
                                    H5InteractiveActivity.start(RetrieverFeedFragment.this.mActivity, info.getUrl());
                                    break;
                                case TYPE_TOPIC:
                                    ThemeActivity.start(RetrieverFeedFragment.this.mActivity, info.getContent_id(), false);
                                    break;
                            }
                        }
                    });
                    getAdapter().addHeaderView(discoverHeaderView);
                }
            }
            // Later pages reach only this append, so they keep the existing items and header.
            getAdapter().addData(list);
            getAdapter().notifyDataSetChanged();
        } else {
            // 判断是否是搜索状态切第一次刷新
            if (TextUtils.equals("first", mCurrentRefreshType) && isSearch) {
                mSearchNoDataView.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("first", mCurrentRefreshType) && !isSearch) {
                // An empty first load outside search resets paging to 1 and shows the no-data
                // error view in place of the list.
                currentPage = 1;
                mLoadingExceptionView.show(LoadingExceptionView.Type.ERROR_NO_DATA);
            } else {
                mSearchNoDataView.setVisibility(View.GONE);
                showNoData();
            }
        }
        isSearch = false;
        // currentPage was already incremented above, so this holds right after the page that
        // brings it to 2, which limits ad loading to one point in paging.
        if (TextUtils.equals(pageCode, "yue") && mPageIndex == 0 && currentPage == 2) {
            requestAD();
        }
    }

    /**
     * Chains two requests: the ad delivery call, then a topic lookup for the returned campaign
     * ids. Both run on the io scheduler and results come back on the main thread.
     */
    @SuppressLint("CheckResult")
    private void requestAD() {
        if (isAdRequesting) {
            return;
        }
        isAdRequesting = true;
        // A fresh map is made before the request, so a response cannot be matched against ids from
        // an earlier round.
        adMaps = new HashMap<>();
        String fuuid = FSDeviceInfo.getFUUID();
        String adsxParams = ADUtils.buildAdsxParams(getContext());
        mAdDisposable = ADRetrofit.instance()
                .obrilorAD(fuuid, adsxParams, getContext())
                .flatMap(new Function<ADDeliverEntity, ObservableSource<ADTopicEntity>>() {
                    @Override
                    public ObservableSource<ADTopicEntity> apply(ADDeliverEntity entity) throws Exception {
                        String topicIds = getTopicIds(entity);
                        // The map is rebuilt inside flatMap so it already holds this response's
                        // campaigns when the topic results are matched on the main thread.
                        adMaps.clear();
                        adMaps = mapAD(entity);
                        return GotYou.instance().getADTopics(topicIds);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ADTopicEntity>() {
                    @Override
                    public void accept(ADTopicEntity entity) throws Exception {
                        Log.d("RetrieverFeedFragment", "success--------");
                        // The flag is cleared before the items are inserted, so a later page can
                        // request ads again.
                        isAdRequesting = false;
                        onADRequestSuccess(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Any failure in the chain ends here, including a non-numeric position in
                        // mapAD, and only resets the flag; no ads are added.
                        isAdRequesting = false;
                        Log.d("RetrieverFeedFragment", "fail--------" + e);
                    }
                });
    }

    /**
     * Walks the topics in response order and inserts only those whose id is a key in adMaps with a
     * non-null value, restyled as "local_topic_ad" with the delivery info attached.
     */
    private void onADRequestSuccess(ADTopicEntity entity) {
        if (entity == null || entity.getData() == null || CollectionUtils.isEmpty(entity.getData().getLists())) {
            return;
        }
        List<PersonalDataInfo> lists = entity.getData().getLists();
        PersonalDataInfo pInfo;
        for (int i = 0; i < lists.size(); i++) {
            pInfo = lists.get(i);
            int id = pInfo.getId();
            if (adMaps.containsKey(String.valueOf(id))) {
                ADDeliverInfo adDeliverInfo = adMaps.get(String.valueOf(id));
                if (adDeliverInfo != null) {
                    pInfo.setStyle("local_topic_ad");
                    pInfo.setAdsxIndo(adDeliverInfo);
                    // A position past the end appends; for example, index 5 with 3 items adds at
                    // the end. Each earlier insert shifts later positions by one.
                    if (adDeliverInfo.getIndex() >= getAdapter().getData().size()) {
                        getAdapter().addData(pInfo);
                    } else {
                        getAdapter().addData(adDeliverInfo.getIndex(), pInfo);
                    }
                }
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Joins campaign ids in list order with commas and no trailing comma; ids "11" and "12" give
     * "11,12".
     */
    private String getTopicIds(ADDeliverEntity entity) {
        List<ADDeliverEntity.Data> ad_list = entity.getAd_list();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < ad_list.size(); i++) {
            builder.append(ad_list.get(i).getCampaignId());
            if (i != ad_list.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Removes null-free items whose style is unsupported and moves "ad" and "ad_index" items out
     * of the list into the header fields. When several such items exist, the last one of each
     * style wins. Null entries stay in the list.
     */
    @Override
    protected List<PersonalDataInfo> filterData(List<PersonalDataInfo> list) {
        if (CollectionUtils.isEmpty(list)) {
            return list;
        }
        Iterator<PersonalDataInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            PersonalDataInfo infoBean = iterator.next();
            if (infoBean != null) {
                // Unsupported styles are neither "ad" nor "ad_index", so an item is never removed
                // by both checks.
                if (!isSupport(infoBean)) {
                    iterator.remove();
                }
                if (TextUtils.equals(infoBean.getStyle(), "ad")) {
                    headerIndexInfo = infoBean;
                    iterator.remove();
                } else if (TextUtils.equals(infoBean.getStyle(), "ad_index")) {
                    headerQuickInfo = infoBean;
                    iterator.remove();
                }
            }
        }
        return list;
    }

    /**
     * Builds the lookup used to match topics to ads, keyed by campaign id as a string to compare
     * with String.valueOf of each topic id.
     */
    private Map<String, ADDeliverInfo> mapAD(ADDeliverEntity entity) {
        Map<String, ADDeliverInfo> map = new HashMap<>();
        List<ADDeliverEntity.Data> ad_list = entity.getAd_list();
        for (int i = 0; i < ad_list.size(); i++) {
            ADDeliverEntity.Data data = ad_list.get(i);
            ADDeliverInfo info = new ADDeliverInfo();
            info.setId(data.getCampaignId());
            info.setClickUrl(data.getClickUrl());
            // adp is parsed as the insertion index in the adapter list; a value that is not an
            // integer throws and fails the whole chain.
            info.setIndex(Integer.parseInt(data.getAdp()));
            info.setReport(data.getMonitor());
            // Duplicate campaign ids keep only the last entry's info.
            map.put(data.getCampaignId(), info);
        }
        return map;
    }
}
