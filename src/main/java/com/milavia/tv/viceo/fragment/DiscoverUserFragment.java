/*
 * Shows a two-column staggered grid of discoverable users, fetched page by page through
 * GotYou.getPersonalUserData with the current page number and sort key. A sort spinner is filled
 * once by getSort; picking an entry resets paging, records the chosen sort and reloads. Replies go
 * to the subscriber from getSubscriber, which hides the loading overlay and passes data to
 * onRequestSuccess. Refresh ("down") and first loads replace the list, while load-more ("up")
 * appends to it. A reply whose sort differs from the selected spinner entry is dropped. Tapping a
 * user opens one of two home-page activities, chosen by the user's role.
 */
package com.milavia.tv.viceo.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.appinfo.AppContext;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.DiscoverUserInfo;
import com.milavia.tv.fsnet.entity.gotyou.NavigationEntity;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDiscoverUserEntity;
import com.milavia.tv.fsnet.entity.gotyou.SpinnerItemEntity;
import com.milavia.tv.fsnet.entity.gotyou.SpinnerItemListEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.share.DataUtil;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PaikePersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.adapter.DiscoverUserAdapter;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment;
import com.milavia.tv.viceo.inter.DiscoverPagerHolder;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.widegt.DropSpinnerView;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Implements the adapter's user-click callback; getAdapter passes this fragment to the adapter, so
 * taps arrive in onItemClick.
 */
public class DiscoverUserFragment extends BaseRecyclerViewFragment<PersonalDiscoverUserEntity>
        implements DiscoverUserAdapter.OnDiscoverUserItemClickListener {

    @BindView(R.id.total_user) TextView mTotalText;
    @BindView(R.id.user_icon_sort) DropSpinnerView mSpinnerView;
    public static final String ARGUMENT_NAVIGATION_TITLE = "argument_navigation_title";

    /**
     * Next page to request; reset to 1 on refresh or sort change, and advanced only in
     * onRequestSuccess, so after page 1 succeeds a load-more asks for page 2.
     */
    private int mRequestPage = 1;
    /**
     * Sort key sent with each request; it stays empty until a spinner entry is picked.
     */
    private String mRequestSort = "";
    private DiscoverUserAdapter mAdapter;
    /**
     * Spinner entry last picked; while null, onRequestSuccess does not filter replies by sort.
     */
    private SpinnerItemEntity currentSpinner;
    /**
     * While 1, makeRequest shows the loading overlay for any refresh type; it starts at 1 so the
     * very first load shows it, drops to 0 after any reply and goes back to 1 on a sort change.
     */
    private int changeType = 1;

    public void setPagerHolder(DiscoverPagerHolder pagerHolder) {

    }

    /**
     * The navigation title goes into the arguments under ARGUMENT_NAVIGATION_TITLE.
     */
    public static DiscoverUserFragment newInstance(NavigationEntity.NavigationTitle item,
            DiscoverPagerHolder discoverPagerHolder) {
        DiscoverUserFragment fragment = new DiscoverUserFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_NAVIGATION_TITLE, item);
        fragment.setPagerHolder(discoverPagerHolder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_discover_user_icon_view;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return false;
    }

    /**
     * The overlay shows on a "first" load with an empty adapter, or whenever changeType is 1, for
     * example after a sort change that keeps old rows visible.
     */
    @Override
    protected void makeRequest(String refreshType) {
        isRequesting = true;
        if (TextUtils.equals(refreshType, "first")
                && CollectionUtils.isEmpty(getAdapter().getData()) && mLoadingExceptionView != null) {
            mLoadingExceptionView.show(LoadingExceptionView.Type.LOADING);
        }
        if (changeType == 1 && mLoadingExceptionView != null) {
            mLoadingExceptionView.show(LoadingExceptionView.Type.LOADING);
        }
        // Stored before the call because both subscriber callbacks and onRequestSuccess read it to
        // choose between replacing, appending or showing an error view.
        mCurrentRefreshType = refreshType;
        GotYou.instance().getPersonalUserData(mRequestPage, mRequestSort, getSubscriber());
    }

    @Override
    public FSSubscriber<PersonalDiscoverUserEntity> getSubscriber() {
        return new FSSubscriber<PersonalDiscoverUserEntity>() {
            @Override
            public void onSuccess(PersonalDiscoverUserEntity data) {
                // Clearing changeType here keeps later pull refreshes from showing the full
                // overlay; the overlay is hidden before the data is handed on.
                changeType = 0;
                isRequesting = false;
                if (mLoadingExceptionView != null) {
                    mLoadingExceptionView.show(LoadingExceptionView.Type.GONE);
                }
                changeLoadStatus();
                // A null reply leaves the list and page counter unchanged.
                if (data != null) {
                    onRequestSuccess(data);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (mLoadingExceptionView != null) {
                    mLoadingExceptionView.show(LoadingExceptionView.Type.GONE);
                }
                changeType = 0;
                isRequesting = false;
                changeLoadStatus();
                int code = DataUtil.getErrorCode(e);
                // Only a failed "first" load swaps the content for an error view, split into
                // no-network and no-data by the error code; other failures just show a toast over
                // the existing list.
                if (mCurrentRefreshType.equals("first") && mLoadingExceptionView != null) {
                    if (code == DataUtil.ERROR_NO_NET) {
                        mLoadingExceptionView.show(LoadingExceptionView.Type.ERROR_NO_NET);
                    } else {
                        mLoadingExceptionView.show(LoadingExceptionView.Type.ERROR_NO_DATA);
                    }
                } else {
                    ToastUtils.toast(mActivity, R.string.error_no_data);
                }
                if (e != null) {
                    onRequestFail(e.getMessage());
                }
            }
        };
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Created lazily once and reused by every later call, so all data changes go to the same
        // adapter instance.
        if (mAdapter == null) {
            mAdapter = new DiscoverUserAdapter(R.layout.item_discover_type_user_icon, getActivity(), null, this, null);
        }

        return mAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.image_background_bg));
        // Padding is 15dp left, 10dp top, 5dp right and none at the bottom.
        mRecyclerView.setPadding(FSScreen.dip2px(getContext(), 15), FSScreen.dip2px(getContext(), 10),
                FSScreen.dip2px(getContext(), 5), 0);
        // Sort options are fetched each time the recycler view is set up, alongside the list
        // itself.
        getSort();
    }

    private void getSort() {
        GotYou.instance().getPersonalUserSort(new FSSubscriber<SpinnerItemListEntity>() {
            @Override
            public void onSuccess(SpinnerItemListEntity data) {
                // The spinner is made visible only when the server returns at least one sort
                // option; a failed fetch leaves it untouched.
                if (!CollectionUtils.isEmpty(data.getData().getLists())) {
                    mSpinnerView.setVisibility(View.VISIBLE);
                    mSpinnerView.setSpinnerItemsData(data.getData().getLists(), new DropSpinnerView.OnSpinnerItemClickListener() {
                        @Override
                        public void onSpinnerItemClickListener(SpinnerItemEntity item) {
                            // A sort change restarts at page 1 and reloads as "down", so the new
                            // results replace the list instead of being appended.
                            changeType = 1;
                            mRequestPage = 1;
                            currentSpinner = item;
                            mRequestSort = item.getSort();
                            makeRequest("down");
                        }
                    });
                }
            }

            @Override
            public void onFailed(Throwable e) {
            }
        });

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns, stacked vertically, with items of uneven height.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public void onRequestSuccess(PersonalDiscoverUserEntity date) {
        // Replies that arrive after the fragment is detached are ignored before any view is
        // touched.
        if (!isAdded()) {
            return;
        }
        // Drop responses for a sort order that is no longer selected
        if (currentSpinner != null) {
            // Guards against a slow reply for a previous sort overwriting the list after the user
            // picked another one.
            if (!TextUtils.equals(date.getData().getSort(), currentSpinner.getSort())) {
                return;
            }
        }
        // The page advances even when the returned list is empty.
        mRequestPage++;
        if (!CollectionUtils.isEmpty(date.getData().getLists())) {
            // On a refresh over rows already shown, a toast reports how many items arrived, for
            // example "20" for a page of 20.
            if (date.getData().getLists().size() > 0
                    && !CollectionUtils.isEmpty(getAdapter().getData())
                    && (TextUtils.equals("first", mCurrentRefreshType)
                    || TextUtils.equals("down", mCurrentRefreshType))) {
                ToastUtils.toast(AppContext.getContext(), getString(R.string.data_updata_hint,
                        String.valueOf(date.getData().getLists().size())));
            }
            if (TextUtils.equals("first", mCurrentRefreshType)
                    || TextUtils.equals("down", mCurrentRefreshType)) {
                // Replace on "first" and "down"; an "up" reply skips this and appends.
                getAdapter().getData().clear();
            }
            // The total is updated whenever the list is replaced or extended.
            mTotalText.setText(getString(R.string.discover_user_icon_total, String.valueOf(date.getData().getTotal())));
            getAdapter().addData(date.getData().getLists());
            getAdapter().notifyDataSetChanged();
        } else if (TextUtils.equals("first", mCurrentRefreshType)
                || TextUtils.equals("down", mCurrentRefreshType)) {
            // An empty refresh clears the grid and still updates the total; an empty "up" page
            // changes nothing.
            getAdapter().getData().clear();
            mTotalText.setText(getString(R.string.discover_user_icon_total, String.valueOf(date.getData().getTotal())));
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Pull-to-refresh always restarts from page 1 with the current sort.
        mRequestPage = 1;
        makeRequest("down");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Uses mRequestPage as already advanced by the previous successful reply.
        makeRequest("up");
    }

    @Override
    public void onItemClick(DiscoverUserInfo user) {
        if (user == null) {
            return;
        }
        // Role 2 selects the PaikePersonalHomePageActivity page; any other role opens
        // PersonalHomePageActivity.
        boolean isPaiKe = user.getRole() == 2;
        int type = isPaiKe ? 1 : 0;
        // The last argument says whether the tapped user is the logged-in user, found by comparing
        // ids as strings; with nobody logged in it is always false.
        if (FSUser.getInstance().getUserInfo() != null) {
            if (type != 0) {
                PaikePersonalHomePageActivity.start(mActivity, String.valueOf(user.getUser_id()),
                        TextUtils.equals(FSUser.getInstance().getUserInfo().getUser_id(), String.valueOf(user.getUser_id())));
            } else {
                PersonalHomePageActivity.start(mActivity, String.valueOf(user.getUser_id()),
                        TextUtils.equals(FSUser.getInstance().getUserInfo().getUser_id(), String.valueOf(user.getUser_id())));
            }
        } else {
            if (type != 0) {
                PaikePersonalHomePageActivity.start(mActivity, String.valueOf(user.getUser_id()),
                        false);
            } else {
                PersonalHomePageActivity.start(mActivity, String.valueOf(user.getUser_id()), false);
            }
        }

    }
}
