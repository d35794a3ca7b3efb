/*
 * Base fragment for tabbed list pages: it inflates the subclass's layout and binds a RecyclerView
 * plus loading, empty, data-error and network-error views. showErrorView switches between them,
 * leaving only the view for the chosen state visible. Subclasses supply getLayoutId and loadData,
 * and tapping the network-error view retries with a FIRST load. mHeight sizes the status views in
 * initView and is compared with the list's height in isRecyclerViewFullInParent. loadLabel fetches
 * labels for a tab into a horizontal, selectable strip and records the chosen label's id in
 * mLabelId.
 */
package com.milavia.tv.viceo.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fsnet.entity.gotyou.PlanetLabelEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.PlanetLabelAdapter;
import com.milavia.tv.share.FSShareView.SpaceItemDecoration;

public abstract class PageTabFragment extends Fragment {

    @BindView(R.id.planet_video_layout)
    View mRootView;

    @BindView(R.id.tab_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.tab_data_error)
    TextView mDataErrorView;

    @BindView(R.id.tab_no_data)
    TextView mDataEmptyView;

    @BindView(R.id.tab_no_net)
    TextView mNetErrorView;

    @BindView(R.id.tab_loading_view)
    LinearLayout mLoadingView;

    /**
     * This pixel height is read by initView and isRecyclerViewFullInParent, so it needs a value
     * before either runs.
     */
    protected int mHeight;
    protected Activity mActivity;
    public static final String FRAGMENT_HEIGHT = "fragment_height";
    /**
     * This is not bound here. loadLabel's success callback dereferences it, so it must be assigned
     * before that callback runs.
     */
    protected RecyclerView mLabelRecyclerView;
    /**
     * Holds the id of the selected label and stays 0 until a label is tapped.
     */
    protected int mLabelId = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding in onViewCreated means the @BindView fields and the tab_no_net click handler are
        // ready once a subclass's own onViewCreated has called super.
        ButterKnife.bind(PageTabFragment.this, view);
    }

    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is assumed to be an Activity; any other context makes this cast throw
        // ClassCastException.
        mActivity = (Activity) context;
    }

    /**
     * Must run after binding because it reads the bound views. Each status view must sit in a
     * FrameLayout, or the layout-params cast throws.
     */
    protected void initView() {
        ((FrameLayout.LayoutParams) mDataErrorView.getLayoutParams()).height = mHeight;
        ((FrameLayout.LayoutParams) mDataEmptyView.getLayoutParams()).height = mHeight;
        ((FrameLayout.LayoutParams) mNetErrorView.getLayoutParams()).height = mHeight;
        ((FrameLayout.LayoutParams) mLoadingView.getLayoutParams()).height = mHeight;

        //状态视图消费所有触摸事件，不传给下层视图
        mDataErrorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mDataEmptyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mNetErrorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    /**
     * Every case sets all five views, so the result does not depend on the previous state. For
     * example, LOADING hides the list and shows only the loading view.
     */
    protected void showErrorView(ErrorType errorType) {
        switch (errorType) {
            case NORMAL:
                mRecyclerView.setVisibility(View.VISIBLE);
                mLoadingView.setVisibility(View.GONE);
                mNetErrorView.setVisibility(View.GONE);
                mDataEmptyView.setVisibility(View.GONE);
                mDataErrorView.setVisibility(View.GONE);
                return;
            case LOADING:
                mRecyclerView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.VISIBLE);
                mNetErrorView.setVisibility(View.GONE);
                mDataEmptyView.setVisibility(View.GONE);
                mDataErrorView.setVisibility(View.GONE);
                return;
            case NETERROR:
                mRecyclerView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.GONE);
                mNetErrorView.setVisibility(View.VISIBLE);
                mDataEmptyView.setVisibility(View.GONE);
                mDataErrorView.setVisibility(View.GONE);
                return;
            case DATAEMPTY:
                mRecyclerView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.GONE);
                mNetErrorView.setVisibility(View.GONE);
                mDataEmptyView.setVisibility(View.VISIBLE);
                mDataErrorView.setVisibility(View.GONE);
                return;
            case DATAERROR:
                mRecyclerView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.GONE);
                mNetErrorView.setVisibility(View.GONE);
                mDataEmptyView.setVisibility(View.GONE);
                mDataErrorView.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    /**
     * Only the NETERROR case makes this view visible, so this is true while that state is the one
     * last shown.
     */
    public boolean isNetErrorShow() {
        return mNetErrorView.getVisibility() == View.VISIBLE;
    }

    @OnClick(R.id.tab_no_net)
    protected void onClick(View view) {
        // The id check limits the retry to the no-network view, even though the handler accepts
        // any view.
        if (view.getId() == R.id.tab_no_net) {
            loadData(PersonalVideoFragment.LoadFormat.FIRST);
        }

    }

    public abstract void loadData(PersonalVideoFragment.LoadFormat loadFormat);


    public enum ErrorType {
        NORMAL, LOADING, NETERROR, DATAERROR, DATAEMPTY
    }

    public enum PlanetTabType {
        /**
         * Each constant carries the string that is sent as the tab type to getLabels.
         */
        DYNAMIC("dynamic"), TOPIC("topic"), GOODS("GOODS");
        public String name ;
        PlanetTabType(String name){
            this.name = name;
        }
    }

    protected void loadLabel(String id ,final PlanetTabType tabType) {
        // The request is asynchronous, and onFailed does nothing, so on failure the label strip
        // keeps whatever visibility it had.
        GotYou.instance().getLabels(id,tabType.name, new FSSubscriber<PlanetLabelEntity>() {
            @Override
            public void onSuccess(final PlanetLabelEntity planetLabelEntity) {
                // A null or empty label list returns early, without touching the strip's
                // visibility or adapter.
                if (planetLabelEntity == null||planetLabelEntity.getData() == null ||planetLabelEntity.getData().getLists() == null ||planetLabelEntity.getData().getLists().size() == 0)
                {
                    return;
                }
                mLabelRecyclerView.setVisibility(View.VISIBLE);
                final PlanetLabelAdapter adapter = new PlanetLabelAdapter(R.layout.planet_label_item_view, planetLabelEntity.getData().getLists());
                // The spacing is a dimension resource in pixels, and SpaceItemDecoration applies
                // it between labels.
                int width = getActivity().getResources().getDimensionPixelSize(R.dimen.planet_label_horizontal_dis);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                mLabelRecyclerView.addItemDecoration(new SpaceItemDecoration(width));
                mLabelRecyclerView.setLayoutManager(layoutManager);
                mLabelRecyclerView.setAdapter(adapter);
                // bindToRecyclerView links the adapter to this RecyclerView, which
                // getViewByPosition in the click handler below relies on.
                adapter.bindToRecyclerView(mLabelRecyclerView);

                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                        //选中标签
                        TextView tv = (TextView) adapter.getViewByPosition(position, R.id.planet_label);
                        tv.setBackgroundResource(R.drawable.planet_label_select_bg);
                        tv.setTextColor(Color.parseColor("#FD4250"));
                        //取消上一次标签选中
                        PlanetLabelAdapter adapter1 = adapter;
                        // getViewByPosition returns null when the previously selected row is not
                        // laid out, hence the null check before resetting its style.
                        TextView tvcancle = (TextView) adapter1.getViewByPosition(adapter1.getmSelectPosition(), R.id.planet_label);
                        if (tvcancle != null) {
                            tvcancle.setBackgroundResource(R.drawable.planet_label_bg);
                            tvcancle.setTextColor(Color.parseColor("#666666"));
                        }

                        adapter1.setmSelectPosition(position);
                        // The position indexes the same list the adapter was built from, so
                        // tapping position 2 stores the id of the third label.
                        mLabelId = planetLabelEntity.getData().getLists().get(position).getId();
                    }
                });

            }

            @Override
            public void onFailed(Throwable t) {

            }
        });
    }

    /**
     * Before layout getHeight is 0, so the result is then true only when mHeight is 0 or less.
     */
    public boolean isRecyclerViewFullInParent() {
        int height = mRecyclerView.getHeight();
        return mHeight <= height;
    }

    public void ScrollToTop(){
        // Animates the list back to its first item instead of jumping there.
        mRecyclerView.smoothScrollToPosition(0);
    }
}
