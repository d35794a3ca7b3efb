/*
 * Builds the home feed from PersonalDataInfo items whose type selects one of three layouts
 * registered in addItemLayouts. convert finds the custom view in that layout and hands it the item
 * and its layout position. Topic and zone rows share one RecycledViewPool for their inner lists.
 * Before binding, they restore an inner index kept per position in the static mViewIndex, which is
 * shared by every HomeAdapter instance and outlives each of them.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.home.HomePlayVideoView;
import com.milavia.tv.viceo.widegt.home.HomeTopicVideoView;
import com.milavia.tv.viceo.widegt.home.HomeZoneVideoView;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<PersonalDataInfo, BaseViewHolder> {

    private RecyclerView.RecycledViewPool mRecycledViewPool;
    private List<PersonalDataInfo> mPersonalDataInfos;
    /**
     * Maps a layout position to a saved inner index; reads default to 0 for positions never
     * stored.
     */
    public static SparseArray<Integer> mViewIndex = new SparseArray<>();
    private Context mContext;

    public HomeAdapter(List<PersonalDataInfo> data, Context context) {
        super(data);
        mContext = context;
        // One pool per adapter, handed to every topic and zone row so their inner lists can reuse
        // item views.
        mRecycledViewPool = new RecyclerView.RecycledViewPool();
        // Registered in the constructor so every type has a layout before the first holder is
        // created.
        addItemLayouts();
    }

    @Override
    protected void convert(BaseViewHolder holder, PersonalDataInfo item) {
        if (item == null) return;

        final int itemViewType = holder.getItemViewType();
        // The layout position, not the adapter position, keys both mViewIndex and the views'
        // bindData.
        final int adapterPosition = holder.getLayoutPosition();
        switch (itemViewType) {
            case PersonalDataInfo.TYPE_VIDEO:
                HomePlayVideoView view = holder.getView(R.id.home_type_video);
                view.bindData(item, adapterPosition);
                break;
            case PersonalDataInfo.TYPE_TOPIC_VIDEO_NEW:
                HomeTopicVideoView view1 = holder.getView(R.id.home_type_video_new);
                // A saved index larger than the item's content count is reset to 0. With 5
                // contents, a saved 7 becomes 0, while a saved 5 is kept because the test is
                // strictly greater.
                if(mViewIndex.get(adapterPosition, 0) > item.getContents().size()){
                    mViewIndex.put(adapterPosition, 0);
                }
                view1.setCurrentPosition(mViewIndex.get(adapterPosition, 0));
                view1.setRecycledViewPool(mRecycledViewPool);
                view1.bindData(item, adapterPosition);
                break;
            case PersonalDataInfo.TYPE_ZONE_VIDEO:
                HomeZoneVideoView zoneVideoView = holder.getView(R.id.home_type_zone_view);
                if(mViewIndex.get(adapterPosition, 0) > item.getContents().size()){
                    mViewIndex.put(adapterPosition, 0);
                }
                zoneVideoView.setCurrentPosition(mViewIndex.get(adapterPosition, 0));
                zoneVideoView.setRecycledViewPool(mRecycledViewPool);
                zoneVideoView.bindData(item, adapterPosition);

                break;
        }
    }

    protected void addItemLayouts() {
        addItemType(PersonalDataInfo.TYPE_VIDEO, R.layout.item_home_type_video);
        addItemType(PersonalDataInfo.TYPE_TOPIC_VIDEO_NEW, R.layout.item_home_type_video_new);
        addItemType(PersonalDataInfo.TYPE_ZONE_VIDEO, R.layout.item_home_type_zone_view);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever it moves.
        return position;
    }
}
