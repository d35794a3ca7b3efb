/*
 * Shows a two-column staggered grid of video search results for one search word, which it reads
 * from the fragment arguments. Results are paged with a counter that starts at 1. Each successful
 * response is appended to the adapter, or replaces its contents for a "first" or "down" request.
 * If the response is empty and nothing is shown yet, a stub is inflated once into a fallback panel
 * that lists a second feed fetched by getPersonalV1Data, with its own load-more. Tapping a result
 * builds a video info from the item's id and play URL and opens the player.
 */
package com.milavia.tv.viceo.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.appinfo.AppContext;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataEntity;
import com.milavia.tv.fsnet.entity.gotyou.SearchFeedResultEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.VideoPlayActivity;
import com.milavia.tv.viceo.adapter.DiscoverFeedAdapter;
import com.milavia.tv.viceo.adapter.SearchResultFeedAdapter;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment;
import com.milavia.tv.viceo.inter.OnFeedSearchItemClickListener;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.RecyclerViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SearchResultFeedFragment extends BaseRecyclerViewFragment<SearchFeedResultEntity> implements OnFeedSearchItemClickListener {

    private static final String SEARCH_ARGUMENT_WORD = "search_argument_word";
    private SearchResultFeedAdapter mAdapter;

    private String word;
    /**
     * Next page to request. It starts at 1 and goes up after every successful response, so once
     * the first page arrives a load-more asks for page 2.
     */
    private int currentPage = 1;
    @BindView(R.id.search_no_result_view)
    ViewStub noResultView;
    /**
     * Set by the stub's inflate listener. It stops showSearchNoResult from inflating the stub
     * again, because a ViewStub leaves the hierarchy once it has been inflated.
     */
    private boolean isInflate = false;
    private DiscoverFeedAdapter noResultAdapter;
    private TextView noResultText;

    /**
     * Stores the word under SEARCH_ARGUMENT_WORD so onCreate can read it back, including when the
     * system recreates the fragment from its arguments.
     */
    public static SearchResultFeedFragment newInstance(String word) {
        SearchResultFeedFragment fragment = new SearchResultFeedFragment();
        Bundle args = new Bundle();
        args.putString(SEARCH_ARGUMENT_WORD, word);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            word = getArguments().getString(SEARCH_ARGUMENT_WORD);
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns stacked vertically, the same grid the fallback panel uses.
        return new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected BaseQuickAdapter getAdapter() {
        // Created once and then reused. It starts with no data and reports inner item clicks to
        // this fragment through onInnerItemClick.
        if (mAdapter == null) {
            mAdapter = new SearchResultFeedAdapter(mActivity, R.layout.item_search_video, null, this);
        }
        return mAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Adds 10dp of padding on the left and top, and none on the right or bottom.
        mRecyclerView.setPadding(FSScreen.dip2px(getContext(), 10), FSScreen.dip2px(getContext(), 10), FSScreen.dip2px(getContext(), 0), 0);
        // Registered here so that the flag flips whenever the stub is inflated, whatever code
        // inflates it.
        noResultView.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                isInflate = true;
            }
        });
    }

    @Override
    protected boolean enableRefresh() {
        return false;
    }

    @Override
    protected void makeRequest(String refreshType) {
        super.makeRequest(refreshType);
        // Asks for the current page for the stored word. The base class's subscriber receives the
        // response.
        GotYou.instance().getSearchVideoList(currentPage, word, getSubscriber());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Paging goes back to page 1 so a "down" request fetches the first page again;
        // onRequestSuccess then clears the old items before adding the new ones.
        currentPage = 1;
        makeRequest("down");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // currentPage is left as it is, because onRequestSuccess already moved it past the last
        // page received.
        makeRequest("up");
    }

    @Override
    public void onRequestSuccess(SearchFeedResultEntity result) {
        // This runs before the empty check, so even an empty page moves the counter forward.
        currentPage++;
        if (!CollectionUtils.isEmpty(result.getData().getLists())) {
            //不是第一次加载
            if (result.getData().getLists().size() > 0 && !CollectionUtils.isEmpty(getAdapter().getData())) {
                if (TextUtils.equals("first", mCurrentRefreshType) || TextUtils.equals("down", mCurrentRefreshType)) {
                    ToastUtils.toast(AppContext.getContext(), getString(R.string.data_updata_hint, String.valueOf(result.getData().getLists().size())));
                }
            }
            // For "first" and "down" the list is replaced; for "up" the new items are appended to
            // what is shown.
            if (TextUtils.equals("first", mCurrentRefreshType) || TextUtils.equals("down", mCurrentRefreshType)) {
                getAdapter().getData().clear();
            }

            getAdapter().addData(result.getData().getLists());
            getAdapter().notifyDataSetChanged();
        } else {
            // An empty response with nothing shown switches to the fallback panel. With items
            // already shown, it is handed to the base class's showNoData instead.
            if (getAdapter().getData().size() == 0) {
                showSearchNoResult();
            } else {
                showNoData();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_result;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
    }

    @Override
    public void onInnerItemClick(SearchFeedResultEntity.SearchItem item) {
        BaseVideoInfo videoInfo = PlayerUtil.getBaseVideoFromVidAndUrl(item.getId(), item.getPlayurl());
        VideoPlayActivity.start(mActivity, videoInfo, false);
    }

    /**
     * Inflates the stub and wires up the fallback grid: the image container is hidden,
     * pull-to-refresh is off, load-more fetches with "up", and the adapter gets a header whose
     * text view is kept so it can be hidden later. The last step requests the first batch.
     */
    private void showSearchNoResult() {
        if (isInflate) {
            return;
        }
        View noResultInflateView = noResultView.inflate();
        final LinearLayout imgView = noResultInflateView.findViewById(R.id.no_result_img_container);
        imgView.setVisibility(View.GONE);
        final SmartRefreshLayout noResultRefresh = (SmartRefreshLayout) noResultInflateView.findViewById(R.id.no_result_refresh_layout);
        noResultRefresh.setEnableRefresh(false);
        noResultRefresh.setRefreshFooter(RecyclerViewUtils.getFooterView(mActivity));
        noResultRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getNoResultData("up", noResultRefresh);
            }
        });
        RecyclerView noResultRecyclerView = noResultInflateView.findViewById(R.id.no_result_recycler_view);
        noResultRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL));
        noResultRecyclerView.setPadding(FSScreen.dip2px(getContext(), 10), FSScreen.dip2px(getContext(), 10), FSScreen.dip2px(getContext(), 0), 0);
        noResultAdapter = new DiscoverFeedAdapter(getActivity(), null, null, null);
        View noResultHeaderView = View.inflate(mActivity, R.layout.search_no_result_header_view, null);
        noResultText = noResultHeaderView.findViewById(R.id.no_result_text);
        noResultAdapter.addHeaderView(noResultHeaderView);
        noResultRecyclerView.setAdapter(noResultAdapter);
        getNoResultData("first", noResultRefresh);
    }

    /**
     * Refresh type of the latest fallback request. The callback reads it when the response
     * arrives.
     */
    private String noResultRequestType;

    private void getNoResultData(String refreshType, final SmartRefreshLayout noResultRefresh) {
        noResultRequestType = refreshType;
        // Every outcome, including failure, first ends the footer's loading state so the footer
        // never stays spinning.
        GotYou.instance().getPersonalV1Data("flow", "200", noResultRequestType, "", new FSSubscriber<PersonalDataEntity>() {
            @Override
            public void onSuccess(PersonalDataEntity data) {
                noResultRefresh.finishLoadMore();
                // For an empty batch: on an empty grid the header text is hidden; on a non-empty
                // grid an "up" request marks the footer as having no more data, and other types
                // change nothing.
                if (data == null || CollectionUtils.isEmpty(data.getData())) {
                    if (noResultAdapter.getData().size() == 0) {
                        if (noResultText != null) {
                            noResultText.setVisibility(View.GONE);
                        }
                    } else {
                        switch (noResultRequestType) {
                            case "up":
                                noResultRefresh.finishLoadMoreWithNoMoreData();
                                break;
                        }
                    }
                } else {
                    // A non-empty batch is always appended and never replaces items, so the grid
                    // only grows.
                    noResultAdapter.addData(data.getData());
                    noResultAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                noResultRefresh.finishLoadMore();
            }
        });
    }


    @Override
    public boolean setEnableImmersionBar() {
        return false;
    }
}
