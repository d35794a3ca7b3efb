/*
 * Feeds a vertical list of planets in which footer rows are also planet entries. Each entry's
 * template string chooses its row kind, using the same mapping as the home topics. setData swaps
 * in a new list and redraws everything. addData appends to the current list and reports only the
 * inserted range.
 */
package com.milavia.tv.viceo.adapter;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fsnet.entity.gotyou.HomeTopic;
import com.milavia.tv.fsnet.entity.gotyou.PlanetListEntity;
import com.milavia.tv.viceo.widegt.FunLoadHint;
import com.milavia.tv.viceo.widegt.FunPtrHeader;
import com.milavia.tv.viceo.widegt.PlanetView;

import java.util.List;

public class PlanetListAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private static final String TAG = "PlanetListAdapter";

    private Activity mContext;

    private List<PlanetListEntity.Data.Planet> mPlanets;

    public static final int ITEM_TYPE_LOADING_MORE = 2; //loading more footview
    public static final int ITEM_TYPE_UPDATE = 3; //update footview
    public static final int ITEM_TYPE_NO_DATA = 4; //no_data footview

    /**
     * Must stay distinct from the public footer types 2, 3 and 4.
     */
    private static final int PLANET_VIEW = 1;

    public PlanetListAdapter(List<PlanetListEntity.Data.Planet> mPlanets, Activity mContext) {
        this.mPlanets = mPlanets;
        this.mContext = mContext;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // Unknown types, including the 0 fallback from getItemViewType, get an empty View.
        switch (viewType) {
            case PLANET_VIEW:
                itemView = new PlanetView(mContext);
                break;
            case ITEM_TYPE_LOADING_MORE:
                itemView = new FunPtrHeader(mContext);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
                break;
            case ITEM_TYPE_UPDATE:
            case ITEM_TYPE_NO_DATA:
                itemView = new FunLoadHint(mContext);
                break;
            default:
                itemView = new View(mContext);
                break;
        }

        return new CommonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        PlanetListEntity.Data.Planet mPlanet = mPlanets.get(position);
        switch (holder.getItemViewType()) {
            case PLANET_VIEW:
                final PlanetView mPlanetView = (PlanetView) holder.itemView;
                // The tag is set to the same object just before, so the check below passes here.
                mPlanetView.setTag(mPlanet);
                if (mPlanetView.getTag() == mPlanet) {
                    mPlanetView.setData(mPlanet);
                }
                break;
            case ITEM_TYPE_LOADING_MORE:
                FunPtrHeader loadMoreView = (FunPtrHeader) holder.itemView;
                // The animation is restarted on every bind.
                loadMoreView.startAnimation();
                break;
            case ITEM_TYPE_UPDATE:
                FunLoadHint loadHintView = (FunLoadHint) holder.itemView;
                if (!TextUtils.isEmpty(mPlanet.getName())) {
                    loadHintView.setText(mPlanet.getName());
                } else {
                    FSLogcat.e(TAG, "loadMoreView title is null");
                }
                break;
            case ITEM_TYPE_NO_DATA:
                FunLoadHint noDataView = (FunLoadHint) holder.itemView;
                // The no-data look is set first; an empty name keeps the current text and only
                // logs.
                noDataView.setNoData();
                if (!TextUtils.isEmpty(mPlanet.getName())) {
                    noDataView.setText(mPlanet.getName());
                } else {
                    FSLogcat.e(TAG, "loadMoreView title is null");
                }
            default:
                break;
        }
    }


    /**
     * The given list itself is kept, so addData later appends into it.
     */
    public void setData(List<PlanetListEntity.Data.Planet> data) {
        mPlanets = data;
        this.notifyDataSetChanged();
    }

    public void addData(List<PlanetListEntity.Data.Planet> data) {
        // The insert start is the old size; for example, 10 items plus 5 new ones gives
        // notifyItemRangeInserted(10, 5). mPlanets must be a list that supports addAll.
        int position = mPlanets.size();
        if (mPlanets != null && data != null) {
            mPlanets.addAll(data);
            notifyItemRangeInserted(position, data.size());
        }
    }

    @Override
    public int getItemCount() {
        return mPlanets.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty template makes a planet row. A known template makes a footer type, and any
        // other template falls back to the base default of 0.
        int mViewType;
        PlanetListEntity.Data.Planet mPlanet = mPlanets.get(position);

        if (TextUtils.isEmpty(mPlanet.getTemplate())) {
            mViewType = PLANET_VIEW;
        } else {
            HomeTopic.Template mTemplate = HomeTopic.Template.getTemplate(mPlanet.getTemplate());

            switch (mTemplate) {
                case UPDATE:
                    mViewType = ITEM_TYPE_UPDATE;
                    break;
                case NO_MORE_DATA:
                    mViewType = ITEM_TYPE_NO_DATA;
                    break;
                case LOADING_MORE:
                    mViewType = ITEM_TYPE_LOADING_MORE;
                    break;
                default:
                    mViewType = super.getItemViewType(position);
                    break;
            }
        }
        return mViewType;
    }

}
