/*
 * Shows paged product search results for a word passed in the arguments, with a comprehensive
 * sort, a price sort and two filter checkboxes. Every control change updates a filter field and
 * calls changeSearchSelection. That call resets the page to 1 and issues a "first" request
 * carrying the page, word, coupon flag, sort and owner together. A successful response advances
 * the page and either replaces or extends the list. When the results come back empty, a ViewStub
 * is inflated only once to show a fallback feed, which pages independently through
 * getPersonalV1Data.
 */
package com.milavia.tv.viceo.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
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
import com.milavia.tv.viceo.adapter.SearchJDResultAdapter;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment;
import com.milavia.tv.viceo.inter.OnSearchItemClickListener;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.RectItemDecoration;
import com.milavia.tv.viceo.utils.RecyclerViewUtils;
import com.milavia.tv.viceo.widegt.SearchSelectSorrowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SearchJDResultFragment extends BaseRecyclerViewFragment<SearchResultEntity> implements OnSearchItemClickListener {

    /**
     * Keys for the arguments bundle built in newInstance.
     */
    private static final String SEARCH_ARGUMENT_WORD = "search_argument_word";
    private static final String SEARCH_ARGUMENT_POSITION = "search_argument_position";

    private String word;
    /**
     * Next page to request. It starts at 1, goes back to 1 on refresh or any filter change, and
     * goes up by one after every successful response.
     */
    private int currentPage = 1;
    /**
     * Sent as-is with the request: 1 while the coupon checkbox is checked, otherwise 0.
     */
    private int has_coupon = 0;
    /**
     * An empty string selects comprehensive order. Otherwise it holds the value the price sort
     * view passed back on selection.
     */
    private String searchSort = "";
    private SearchJDResultAdapter mAdapter;
    @BindView(R.id.text_comprehensive)
    TextView comprehensiveText;
    @BindView(R.id.search_price)
    SearchSelectSorrowView priceSorrowView;
    @BindView(R.id.search_sort_container)
    RelativeLayout searchSortContainer;
    @BindView(R.id.search_no_result_view)
    ViewStub noResultView;
    /**
     * A ViewStub can only be inflated once. This flag is set by the inflate listener and routes
     * later calls to showSearchNoResult to reuse the views already inflated.
     */
    private boolean isInflate = false;
    private RelativeLayout noResultContainer;
    private DiscoverFeedAdapter noResultAdapter;
    private SmartRefreshLayout noResultRefresh;
    private TextView noResultText;
    /**
     * Type of the latest fallback request. The callback reads it when the response arrives to
     * decide whether to clear the fallback list first.
     */
    private String noResultRequestType;
    @BindView(R.id.has_coupon)
    CheckBox hasCoupon;
    @BindView(R.id.jd_own)
    CheckBox jdOwn;
    /**
     * "g" while the owner checkbox is checked, otherwise empty. It is passed as-is to the search
     * request.
     */
    private String owner = "";
    public static SearchJDResultFragment newInstance(String word, int position) {
        SearchJDResultFragment fragment = new SearchJDResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SEARCH_ARGUMENT_WORD, word);
        bundle.putInt(SEARCH_ARGUMENT_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null if the fragment was built without newInstance, and word then stays
        // null.
        if (getArguments() != null) {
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
        // Created lazily once, so every getAdapter call returns the same instance. The fragment is
        // passed in as the item click listener.
        if (mAdapter == null) {
            mAdapter = new SearchJDResultAdapter(getActivity(), R.layout.item_search_jd_good, null, this);
        }
        return mAdapter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_jd_result;
    }

    @Override
    protected boolean enableRefresh() {
        // Pull-to-refresh is off. Paging still goes through onLoadMore.
        return false;
    }

    @Override
    public boolean setEnableImmersionBar() {
        return false;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        // The ascending and descending strings set here are the values the price sort view passes
        // back as src when it is tapped.
        SearchSorrowEntity priceSorrowEntity = new SearchSorrowEntity();
        priceSorrowEntity.setType(1);
        priceSorrowEntity.setName("价格");
        priceSorrowEntity.setDesc("price_des");
        priceSorrowEntity.setAsc("price_asc");
        // Picking a price order dims the comprehensive label, stores the order and reloads from
        // page 1.
        priceSorrowView.setSearchSorrowData(priceSorrowEntity, new SearchSelectSorrowView.onSelectClicked() {
            @Override
            public void onSelectItemClicked(String src) {
                comprehensiveText.setTextColor(getResources().getColor(R.color.search_un_select_header_color));
                searchSort = src;
                changeSearchSelection();
            }
        });
        // Each toggle sets the coupon flag and the text colour together, then reloads from page 1.
        // A change made from code fires this listener too.
        hasCoupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    has_coupon = 1;
                    hasCoupon.setTextColor(getResources().getColor(R.color.search_result_jd_sel_text_color));
                } else {
                    has_coupon = 0;
                    hasCoupon.setTextColor(getResources().getColor(R.color.search_result_jd_nor_text_color));
                }
                changeSearchSelection();
            }
        });
        jdOwn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    owner = "g";
                    jdOwn.setTextColor(getResources().getColor(R.color.search_result_jd_sel_text_color));
                } else {
                    owner = "";
                    jdOwn.setTextColor(getResources().getColor(R.color.search_result_jd_nor_text_color));

                }
                changeSearchSelection();
            }
        });
        // Refresh is also switched off directly on the layout after the base class has set it up.
        mRefreshLayout.setEnableRefresh(false);
        searchSortContainer.setVisibility(View.VISIBLE);
        // The item gaps are given in dp and converted to pixels for the current screen.
        mRecyclerView.addItemDecoration(new RectItemDecoration(RectItemDecoration.VERTICAL, FSScreen.dip2px(mActivity, 10), FSScreen.dip2px(mActivity, 15)));
        noResultView.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                isInflate = true;
            }
        });

    }

    @Override
    protected void makeRequest(String type) {
        super.makeRequest(type);
        // Every request carries all the filter fields together with the current page, so results
        // always match the latest selection.
        GotYou.instance().getSearchV1JDGoodsList(currentPage, word, has_coupon, searchSort, owner, getSubscriber());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh goes back to page 1. The "down" type makes onRequestSuccess replace the list
        // instead of appending to it.
        currentPage = 1;
        makeRequest("down");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // currentPage is not reset here. It was advanced by the last successful response, so for
        // example after page 1 loads it is 2, and load-more fetches page 2.
        makeRequest("up");
    }

    @OnClick(R.id.text_comprehensive)
    public void onComprehensiveClicked(View view) {
        // Only the comprehensive label applies this branch. It clears the price selection and the
        // sort string, then reloads.
        if (view.getId() == R.id.text_comprehensive) {
            priceSorrowView.clearSelectState();
            comprehensiveText.setTextColor(getResources().getColor(R.color.search_select_header_color));
            searchSort = "";
            changeSearchSelection();
        }
    }

    @Override
    public void onRequestSuccess(SearchResultEntity data) {
        // The page is advanced even when the returned list is empty.
        currentPage++;
        if (!CollectionUtils.isEmpty(data.getData().getLists())) {
            if (noResultContainer != null && noResultContainer.getVisibility() == View.VISIBLE) {
                noResultContainer.setVisibility(View.GONE);
            }
            // The update toast appears only when a "first" or "down" load returns items while the
            // list already holds data. For example, 20 new results shown over an existing list
            // produce a toast with the count 20.
            if (data.getData().getLists().size() > 0 && !CollectionUtils.isEmpty(getAdapter().getData()) && (TextUtils.equals("first", mCurrentRefreshType) || TextUtils.equals("down", mCurrentRefreshType))) {
                ToastUtils.toast(AppContext.getContext(), getString(R.string.data_updata_hint, String.valueOf(data.getData().getLists().size())));
            }
            // "first" and "down" loads replace the list, and "up" loads append to it.
            if (TextUtils.equals("first", mCurrentRefreshType) || TextUtils.equals("down", mCurrentRefreshType)) {
                getAdapter().getData().clear();
            }
            getAdapter().addData(data.getData().getLists());

            getAdapter().notifyDataSetChanged();

        } else if (getAdapter().getData().size() > 0 && TextUtils.equals("up", mCurrentRefreshType)) {
            showNoData();
        } else {
            showSearchNoResult();
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
    }

    @Override
    public void onInnerItemClick(SearchResultEntity.SearchItem item) {

    }

    private void showSearchNoResult() {
        // On later calls the inflated views are shown again and the fallback feed reloads from its
        // first page.
        if (isInflate) {
            if (noResultContainer != null && noResultRefresh != null) {
                noResultContainer.setVisibility(View.VISIBLE);
                getNoResultData("first", noResultRefresh);
            }
            return;
        }
        // First call: inflate the stub, keep its views in fields, and set up a list that can only
        // load more.
        View view = noResultView.inflate();
        noResultRefresh = view.findViewById(R.id.no_result_refresh_layout);
        noResultContainer = view.findViewById(R.id.result_container);
        view.findViewById(R.id.no_result_img_container).setVisibility(View.GONE);
        noResultRefresh.setVisibility(View.VISIBLE);
        noResultRefresh.setEnableRefresh(false);
        noResultRefresh.setRefreshFooter(RecyclerViewUtils.getFooterView(mActivity));
        noResultRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getNoResultData("up", noResultRefresh);
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.no_result_recycler_view);
        // The fallback feed uses a two-column vertical staggered grid.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setPadding(FSScreen.dip2px(getContext(), 10), FSScreen.dip2px(getContext(), 0)
                , FSScreen.dip2px(getContext(), 0), 0);
        noResultAdapter = new DiscoverFeedAdapter(getActivity(), null, null, null);

        // The header holds the no-result text, which the fallback callback hides when the feed is
        // also empty.
        View header = View.inflate(mActivity, R.layout.search_no_result_header_view, null);
        noResultText = header.findViewById(R.id.no_result_text);
        noResultAdapter.addHeaderView(header);

        recyclerView.setAdapter(noResultAdapter);

        getNoResultData("first", noResultRefresh);

    }

    /**
     * The type is stored before the request is sent, because the callback reads it from the field
     * instead of from a parameter.
     */
    private void getNoResultData(String type, final SmartRefreshLayout noResultRefresh) {
        noResultRequestType = type;
        GotYou.instance().getPersonalV1Data("flow",
                "200",
                noResultRequestType,
                "", new FSSubscriber<PersonalDataEntity>() {

                    @Override
                    public void onSuccess(PersonalDataEntity data) {
                        // finishLoadMore runs on both success and failure, so the load-more footer
                        // always stops.
                        noResultRefresh.finishLoadMore();
                        // A non-empty response on "first" clears the fallback list, while other
                        // types append to it.
                        if (data != null && !CollectionUtils.isEmpty(data.getData())) {
                            if (TextUtils.equals("first", noResultRequestType)) {
                                noResultAdapter.getData().clear();
                            }
                            noResultAdapter.addData(data.getData());
                            noResultAdapter.notifyDataSetChanged();
                        } else if (noResultAdapter.getData().size() != 0) {
                            switch (noResultRequestType) {
                                case "up":
                                    noResultRefresh.finishLoadMoreWithNoMoreData();
                                    break;
                                default:
                            }
                        } else {
                            // Empty response with an empty list: the no-result text header is
                            // hidden.
                            if (noResultText != null) {
                                noResultText.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        noResultRefresh.finishLoadMore();
                    }
                });
    }

    /**
     * Every filter or sort change starts again from page 1 with a "first" request, which replaces
     * the list when it succeeds.
     */
    private void changeSearchSelection() {
        currentPage = 1;
        makeRequest("first");
    }

}
