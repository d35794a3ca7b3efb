/*
 * Lists a planet's paike entries page by page through getPlanetPaike, following the same first,
 * refresh and load-more flow as the goods tab, with the last entry's id as the cursor. On each
 * non-empty page it also shows the entry total in mFanView, which the generated binding class
 * fills in. There is no label load and no click handling. The host must be a PlanetActivity2,
 * since both callbacks cast mActivity to it.
 */
package com.milavia.tv.viceo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.PlanetPaikeEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.milavia.tv.viceo.adapter.PlanetPaikeAdapter;
import com.milavia.tv.viceo.fragment.PersonalVideoFragment.LoadFormat;

import java.util.ArrayList;
import java.util.List;

public class PlanetPaikeFragment extends PageTabFragment {
    private String mPlanetId;
    private boolean mIsRequesting = false;
    private PlanetPaikeAdapter mAdapter;

    /**
     * Made visible and given the total once a non-empty page arrives.
     */
    @BindView(R.id.planet_fan_number)
    TextView mFanView;

    /**
     * Source of the load-more cursor, replaced by the page lists on FIRST or REFRESH.
     */
    private List<PlanetPaikeEntity.Paike> mData = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getData();
        initView();

        loadData(LoadFormat.FIRST);
    }

    private void getData() {
        Bundle bundle = getArguments();
        // The arguments must be set, since getArguments() is used here without a null check.
        if (bundle.containsKey("planet_id")) {
            mPlanetId = bundle.getString("planet_id");
        }
        if (bundle.containsKey("fragment_height")) {
            mHeight = bundle.getInt("fragment_height");
        }
    }

    @Override
    protected void initView() {
        super.initView();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        mAdapter = new PlanetPaikeAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void loadData(LoadFormat format) {
        if (mIsRequesting) {
            return;
        }

        // The cursor is "0" unless LOAD_MORE finds a last entry, whose id is then used.
        String lastId = "0";
        if (format == LoadFormat.FIRST) {
            // Only the first load shows the loading view and blocks load-more.
            showErrorView(ErrorType.LOADING);
            ((PlanetActivity2) mActivity).enableLoadMore(false);
        } else if (format == LoadFormat.LOAD_MORE) {
            if (mData.size() > 0) {
                PlanetPaikeEntity.Paike last = mData.get(mData.size() - 1);
                if (last != null) {
                    lastId = String.valueOf(last.getId());
                }
            }
        }

        mIsRequesting = true;
        GotYou.instance().getPlanetPaike(mPlanetId, lastId, new FSSubscriber<PlanetPaikeEntity>() {
            @Override
            public void onSuccess(PlanetPaikeEntity entity) {
                // The flag and the load-more indicator are reset before the page is checked.
                mIsRequesting = false;
                ((PlanetActivity2) mActivity).finishLoadMore();

                // An empty page shows the empty state only for FIRST or REFRESH; an empty
                // LOAD_MORE just returns.
                if (entity == null || entity.getData() == null || entity.getData().getLists() == null || entity.getData().getLists().size() == 0) {
                    if (format == LoadFormat.FIRST || format == LoadFormat.REFRESH) {
                        showErrorView(ErrorType.DATAEMPTY);
                    }
                    return;
                }
                ((PlanetActivity2) mActivity).enableLoadMore(true);

                // The count line appears only after a non-empty page has arrived.
                if (mFanView.getVisibility() == View.GONE) {
                    mFanView.setVisibility(View.VISIBLE);
                }
                // The total is wrapped in a font tag between a fixed prefix and suffix: a total of
                // 12 gives "共<font color=\"#FD4250\">12</font>位拍客", and Html.fromHtml then shows
                // the number in red.
                String text = String.format("%s<font color=\"#FD4250\">%s</font>%s", "共",
                        String.valueOf(entity.getData().getTotal()), "位拍客");
                mFanView.setText(Html.fromHtml(text));

                showErrorView(ErrorType.NORMAL);
                // FIRST or REFRESH replaces the adapter rows and mData; the else branch hands the
                // page to the adapter only.
                if (format == LoadFormat.FIRST || format == LoadFormat.REFRESH) {
                    mAdapter.setData(entity.getData().getLists());
                    mData = entity.getData().getLists();
                } else {
                    mAdapter.addData(entity.getData().getLists());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                mIsRequesting = false;
                ((PlanetActivity2) mActivity).finishLoadMore();

                // With no network the first load shows NETERROR, while other loads get a toast;
                // any other failure gives DATAERROR or the no-data toast.
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    if (format == LoadFormat.FIRST) {
                        showErrorView(ErrorType.NETERROR);
                    } else {
                        // The toast uses the activity's application context.
                        ToastUtils.toast(mActivity.getApplicationContext(), R.string.net_error);
                    }
                } else {
                    if (format == LoadFormat.FIRST) {
                        showErrorView(ErrorType.DATAERROR);
                    } else {
                        ToastUtils.toast(mActivity.getApplicationContext(), R.string.error_no_data2);
                    }
                }
            }
        });
    }

    @Override
    protected void showErrorView(ErrorType type) {
        // Load-more is on only in the NORMAL state, and the step is skipped once the activity is
        // finishing.
        if (type == ErrorType.NORMAL) {
            if (mActivity != null && !mActivity.isFinishing()) {
                ((PlanetActivity2) mActivity).enableLoadMore(true);
            }
        } else {
            if (mActivity != null && !mActivity.isFinishing()) {
                ((PlanetActivity2) mActivity).enableLoadMore(false);
            }
        }
        super.showErrorView(type);
    }

    @Override
    protected int getLayoutId() {
        // This tab reuses the video tab's layout.
        return R.layout.fragment_planet_video;
    }
}
