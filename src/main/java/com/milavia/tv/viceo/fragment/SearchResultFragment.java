/*
 * Shows search results for a word in one of two modes chosen by the type argument. In goods mode
 * it shows a sort bar (default, sales, price), a coupon switch and item spacing. In topic mode the
 * sort bar is hidden. Every filter change resets the page to 1 and sends a "first" request whose
 * result replaces the list, and load-more asks for the next page. Empty results fall back to a
 * stub-inflated panel: in goods mode it holds a two-column feed from getPersonalV1Data with its
 * own load-more, and in topic mode it shows only an image container. Once inflated, the panel is
 * shown and refilled again rather than inflated anew.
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
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.appinfo.AppContext;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.SearchSorrowEntity;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataEntity;
import com.milavia.tv.fsnet.entity.gotyou.SearchResultEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.DiscoverFeedAdapter;
import com.milavia.tv.viceo.adapter.SearchResultAdapter;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment;
import com.milavia.tv.viceo.inter.OnSearchItemClickListener;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.RectItemDecoration;
import com.milavia.tv.viceo.utils.RecyclerViewUtils;
import com.milavia.tv.viceo.widegt.SearchSelectSorrowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SearchResultFragment extends BaseRecyclerViewFragment<SearchResultEntity> implements OnSearchItemClickListener {

    private static final String SEARCH_ARGUMENT_WORD = "search_argument_word";
    private static final String SEARCH_ARGUMENT_TYPE = "search_argument_type";
    private static final String SEARCH_ARGUMENT_POSITION = "search_argument_position";
    private SearchResultAdapter mAdapter;
    @BindView(R.id.text_comprehensive)
    TextView comprehensiveText;
    @BindView(R.id.search_switch)
    Switch searchSwitch;
    @BindView(R.id.search_sell)
    SearchSelectSorrowView sellSorrowView;
    @BindView(R.id.search_price)
    SearchSelectSorrowView priceSorrowView;
    @BindView(R.id.search_container)
    RelativeLayout searchContainer;

    @BindView(R.id.search_sort_container)
    RelativeLayout searchSortContainer;

    private String word;
    private String type;
    /**
     * Next page to request. It starts at 1, goes back to 1 on a filter change or refresh, and goes
     * up after every successful response.
     */
    private int currentPage = 1;
    /**
     * Sent as the coupon filter: 1 while the switch is on, 0 while it is off.
     */
    private int has_coupon = 0;
    /**
     * Sort key sent with goods searches. It takes the state reported by the sales or price view,
     * or goes back to empty when the comprehensive label is clicked.
     */
    private String searchSort = "";
    @BindView(R.id.search_no_result_view)
    ViewStub noResultView;
    private boolean isInflate = false;
    private DiscoverFeedAdapter noResultAdapter;

    public static final String SEARCH_TYPE_GOOD = "search_type_good";
    public static final String SEARCH_TYPE_TOPIC = "search_type_topic";
    private TextView noResultText;
    /**
     * Kept as fields so that a later empty result can show the panel again without inflating the
     * stub a second time.
     */
    private SmartRefreshLayout noResultRefresh;
    private RelativeLayout noResultContainer;

    public static SearchResultFragment newInstance(String type, String word,
                                                   int position) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString(SEARCH_ARGUMENT_TYPE, type);
        args.putString(SEARCH_ARGUMENT_WORD, word);
        args.putInt(SEARCH_ARGUMENT_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(SEARCH_ARGUMENT_TYPE);
            word = getArguments().getString(SEARCH_ARGUMENT_WORD);
        }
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
        if (mAdapter == null) {
            // Created once with no data. Inner item clicks come back to onInnerItemClick.
            mAdapter = new SearchResultAdapter(getActivity(), null, this);
        }
        return mAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        String sell_des = "total_sales_des";
        String sell_asc = "total_sales_asc";
        // The sales view gets its descending and ascending keys. Choosing it makes sales the only
        // active sort: the comprehensive label is dimmed and the price view is cleared.
        SearchSorrowEntity sellSearchEntity = new SearchSorrowEntity();
        sellSearchEntity.setType(2);
        sellSearchEntity.setName("销量");
        sellSearchEntity.setDesc(sell_des);
        sellSearchEntity.setAsc(sell_asc);
        //销量排序点击事件
        sellSorrowView.setSearchSorrowData(sellSearchEntity, new SearchSelectSorrowView.onSelectClicked() {
            @Override
            public void onSelectItemClicked(String selectState) {
                searchSort = selectState;
                comprehensiveText.setTextColor(getResources().getColor(R.color.search_un_select_header_color));
                priceSorrowView.clearSelectState();
                changeSearchSelection();
            }
        });

        String price_des = "price_des";
        String price_asc = "price_asc";
        SearchSorrowEntity priceSearchEntity = new SearchSorrowEntity();
        priceSearchEntity.setType(1);
        priceSearchEntity.setName("价格");
        priceSearchEntity.setDesc(price_des);
        priceSearchEntity.setAsc(price_asc);

        //价格排序点击事件
        priceSorrowView.setSearchSorrowData(priceSearchEntity, new SearchSelectSorrowView.onSelectClicked() {
            @Override
            public void onSelectItemClicked(String selectState) {
                sellSorrowView.clearSelectState();
                comprehensiveText.setTextColor(getResources().getColor(R.color.search_un_select_header_color));
                searchSort = selectState;
                changeSearchSelection();
            }
        });
        //优惠券开关事件
        searchSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    has_coupon = 1;
                } else {
                    has_coupon = 0;
                }
                changeSearchSelection();
            }
        });
        // Pull-to-refresh on the main list is switched off here as well as through enableRefresh.
        mRefreshLayout.setEnableRefresh(false);
        // Only goods mode shows the sort bar and adds the 10dp/15dp item decoration. Topic mode
        // hides the bar and adds no spacing.
        if (TextUtils.equals(type, SEARCH_TYPE_GOOD)) {
            searchSortContainer.setVisibility(View.VISIBLE);
            mRecyclerView.addItemDecoration(new RectItemDecoration(RectItemDecoration.VERTICAL, FSScreen.dip2px(mActivity, 10), FSScreen.dip2px(mActivity, 15)));
        } else {
            searchSortContainer.setVisibility(View.GONE);
        }
        // Sets the flag so that showSearchNoResult never tries to inflate the stub twice.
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
        // Goods requests send the page, the word, a fixed 0, the coupon flag and the sort key.
        // Topic requests send only the page and the word.
        if (TextUtils.equals(type, SEARCH_TYPE_GOOD)) {
            GotYou.instance().getSearchV1GoodsList(currentPage, word, 0, has_coupon, searchSort, getSubscriber());
        } else {
            GotYou.instance().getSearchTopicList(currentPage, word, getSubscriber());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Starts over at page 1; a successful "down" response clears the list before adding to it.
        currentPage = 1;
        makeRequest("down");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // currentPage already points past the last page received, so it is not changed here.
        makeRequest("up");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_result;
    }

    @OnClick({R.id.text_comprehensive})
    public void onComprehensiveClicked(View view) {
        switch (view.getId()) {
            case R.id.text_comprehensive:
                sellSorrowView.clearSelectState();
                priceSorrowView.clearSelectState();
                comprehensiveText.setTextColor(getResources().getColor(R.color.search_select_header_color));
                searchSort = "";
                changeSearchSelection();
                break;
        }
    }

    @Override
    public void onRequestSuccess(SearchResultEntity result) {
        // Goes up even when the page is empty.
        currentPage++;
        if (!CollectionUtils.isEmpty(result.getData().getLists())) {
            // A non-empty result hides the fallback panel if an earlier empty search had shown it.
            if (noResultContainer != null && noResultContainer.getVisibility() == View.VISIBLE) {
                noResultContainer.setVisibility(View.GONE);
            }
            //不是第一次加载
            if (result.getData().getLists().size() > 0 && !CollectionUtils.isEmpty(getAdapter().getData())) {
                if (TextUtils.equals("first", mCurrentRefreshType) || TextUtils.equals("down", mCurrentRefreshType)) {
                    ToastUtils.toast(AppContext.getContext(), getString(R.string.data_updata_hint, String.valueOf(result.getData().getLists().size())));
                }
            }
            // "first" and "down" replace the list; "up" appends to it.
            if (TextUtils.equals("first", mCurrentRefreshType) || TextUtils.equals("down", mCurrentRefreshType)) {
                getAdapter().getData().clear();
            }

            getAdapter().addData(result.getData().getLists());
            getAdapter().notifyDataSetChanged();
        } else {
            // Only an empty "up" response on a non-empty list counts as the end of paging. An
            // empty "first" or "down" response shows the fallback panel even while old items are
            // still in the adapter, for example when the coupon switch is turned on and nothing
            // comes back.
            if (getAdapter().getData().size() > 0 && TextUtils.equals("up", mCurrentRefreshType)) {
                showNoData();
            } else {
                showSearchNoResult();
            }
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
    }

    @Override
    public void onInnerItemClick(SearchResultEntity.SearchItem searchItem) {
    }

    /**
     * Later calls, after the stub is inflated: goods mode shows the container again, clears the
     * fallback grid and reloads its first batch; topic mode only shows the container again.
     */
    private void showSearchNoResult() {
        if (isInflate) {
            if (TextUtils.equals(type, SEARCH_TYPE_GOOD)) {
                if (noResultContainer != null && noResultRefresh != null) {
                    noResultContainer.setVisibility(View.VISIBLE);
                    noResultAdapter.getData().clear();
                    noResultAdapter.notifyDataSetChanged();
                    getNoResultData("first", noResultRefresh);
                }
            } else {
                noResultContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        View noResultInflateView = noResultView.inflate();
        // The field copies let the path that shows the panel again reach these views. The final
        // local just below looks up the same layout, and the load-more listener captures that
        // local.
        noResultRefresh = (SmartRefreshLayout) noResultInflateView.findViewById(R.id.no_result_refresh_layout);
        noResultContainer = (RelativeLayout) noResultInflateView.findViewById(R.id.result_container);
        final SmartRefreshLayout noResultRefresh = (SmartRefreshLayout) noResultInflateView.findViewById(R.id.no_result_refresh_layout);
        // Topic mode shows the image container full size with no margins, hides the feed and
        // returns, so no fallback adapter is created in this mode.
        if (!TextUtils.equals(type, SEARCH_TYPE_GOOD)) {
            LinearLayout noResultImg = noResultInflateView.findViewById(R.id.no_result_img_container);
            noResultImg.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            noResultImg.setLayoutParams(params);

            noResultRefresh.setVisibility(View.GONE);
            return;
        } else {
            noResultInflateView.findViewById(R.id.no_result_img_container).setVisibility(View.GONE);
        }
        // Goods mode sets up the fallback feed with load-more only. The header text is kept so it
        // can be hidden when the feed comes back empty.
        noResultRefresh.setVisibility(View.VISIBLE);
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
        // Adds 10dp of left padding only, unlike the main grid's top padding.
        noResultRecyclerView.setPadding(FSScreen.dip2px(getContext(), 10), FSScreen.dip2px(getContext(), 0), FSScreen.dip2px(getContext(), 0), 0);
        noResultAdapter = new DiscoverFeedAdapter(getActivity(), null, null, null);
        View noResultHeaderView = View.inflate(mActivity, R.layout.search_no_result_header_view, null);
        noResultText = noResultHeaderView.findViewById(R.id.no_result_text);
        noResultAdapter.addHeaderView(noResultHeaderView);
        noResultRecyclerView.setAdapter(noResultAdapter);
        getNoResultData("first", noResultRefresh);
    }

    private void changeSearchSelection() {
        // Filter changes restart paging, and the "first" type makes onRequestSuccess replace the
        // list.
        currentPage = 1;
        makeRequest("first");
    }

    /**
     * Type of the latest fallback request. The callback reads it when the response arrives.
     */
    private String noResultRequestType;
    private void getNoResultData(String refreshType, final SmartRefreshLayout noResultRefresh) {
        noResultRequestType = refreshType;
        GotYou.instance().getPersonalV1Data("flow", "200", noResultRequestType, "", new FSSubscriber<PersonalDataEntity>() {
            @Override
            public void onSuccess(PersonalDataEntity data) {
                // The footer's loading state ends on every success and every failure.
                noResultRefresh.finishLoadMore();
                // For an empty batch: if the grid is empty the header text is hidden; if the grid
                // has items, an "up" request marks the footer as having no more data.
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
                    noResultAdapter.addData(data.getData());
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
