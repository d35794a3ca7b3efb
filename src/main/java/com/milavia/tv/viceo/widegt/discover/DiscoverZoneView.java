/*
 * Shows a titled horizontal row of a planet's content items. When contents exist, bindData sets
 * the title and builds a new layout manager and a DiscoverZoneAdapter over the full list. Taps on
 * an item's image, title or count go to the listener from bindListener along with the bound info.
 * bindListener should run before bindData, because the adapter is built with the listener value
 * present at that moment.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.DiscoverZoneAdapter;
import com.milavia.tv.viceo.inter.OnDiscoverItemClickListener;
import com.milavia.tv.viceo.utils.CollectionUtils;

public class DiscoverZoneView extends PersonalDataBaseView<PersonalDataInfo> {

    @BindView(R.id.discover_zone_title)
    TextView               mDiscoverZoneTitle;
    @BindView(R.id.discover_zone_recycler_view)
    RecyclerView           mDiscoverZoneRecyclerView;
    /**
     * Passed to each new adapter and read again at tap time; while it is null, item taps are not
     * forwarded from here.
     */
    private OnDiscoverItemClickListener mOnInnerItemClick;

    public DiscoverZoneView(@NonNull Context context) {
        super(context);
    }

    public DiscoverZoneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverZoneView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DiscoverZoneView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_discover_zone;
    }

    /**
     * A null info is ignored. With empty contents, the recycler view keeps its previous layout
     * manager, has its adapter cleared and stays visible.
     */
    @Override
    public void bindData(PersonalDataInfo personalDataInfo, int position) {
        if (personalDataInfo == null)
            return;
        mDiscoverZoneTitle.setText(personalDataInfo.getName());

        // Unlike the video row, every content item is passed to the adapter, with no cap on the
        // count.
        if (!CollectionUtils.isEmpty(personalDataInfo.getContents())) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            mDiscoverZoneRecyclerView.setLayoutManager(layoutManager);

            DiscoverZoneAdapter zoneAdapter = new DiscoverZoneAdapter(R.layout.item_discover_zone_inner, personalDataInfo.getContents(), mOnInnerItemClick);
            zoneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Taps on any other child id the adapter reports fall through and are ignored.
                    if (view.getId() == R.id.discover_zone_inner_image || view.getId() == R.id.discover_zone_inner_title
                            || view.getId() == R.id.discover_zone_inner_count) {
                        if (mOnInnerItemClick != null)
                            mOnInnerItemClick.onInnerItemClick(view, i, personalDataInfo);
                    }
                }
            });
            mDiscoverZoneRecyclerView.setAdapter(zoneAdapter);
        } else {
            mDiscoverZoneRecyclerView.setAdapter(null);
        }
    }

    public void bindListener(OnDiscoverItemClickListener onInnerItemClick) {
        mOnInnerItemClick = onInnerItemClick;
    }
}
