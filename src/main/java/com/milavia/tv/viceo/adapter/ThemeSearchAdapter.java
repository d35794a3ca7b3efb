/*
 * Fills ThemeSearchView rows from a list of search entities and marks one position as selected.
 * Each holder wraps a view built in code, which carries the click callback given to the adapter.
 * setCurrentPosition only records the index and sends no change notification, so rows show the new
 * selection the next time they are bound.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.milavia.tv.fsnet.entity.gotyou.ThemeSearchEntity;
import com.milavia.tv.viceo.widegt.ThemeSearchView;

import java.util.List;

public class ThemeSearchAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private List<ThemeSearchEntity.Data.SearchEntity> mList;
    private Context mContext;
    /**
     * -1 matches no position, so no row is selected until setCurrentPosition is called.
     */
    private int mCurrentPosition = -1;//当前选中item的位置
    private ThemeSearchView.IOnItemClick iOnItemClick;

    public ThemeSearchAdapter(List<ThemeSearchEntity.Data.SearchEntity> list, Context context, ThemeSearchView.IOnItemClick iOnItemClick) {
        this.mList = list;
        this.mContext = context;
        this.iOnItemClick = iOnItemClick;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; every holder gets its own ThemeSearchView that carries the
        // adapter's click callback.
        ThemeSearchView layout = new ThemeSearchView(mContext, iOnItemClick);
        return new CommonViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        ThemeSearchEntity.Data.SearchEntity searchEntity = mList.get(position);
        ThemeSearchView view = (ThemeSearchView) holder.itemView;
        view.setTag(searchEntity);
        boolean isCurrent = false;
        // An entity flagged non-existent never shows as selected, even when it sits at the
        // selected position.
        if (!searchEntity.isNon_existent() && mCurrentPosition == position) {
            isCurrent = true;
        }
        if (view.getTag() == searchEntity) {
            view.setData(searchEntity, isCurrent);
            view.setPosition(position);
        }
    }

    /**
     * 设置选中项目position
     */
    public void setCurrentPosition(int currentPosition) {
        this.mCurrentPosition = currentPosition;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
