/*
 * Feeds a RecyclerView a mix of topic rows and status rows from one list of TopicInfo.
 * getItemViewType picks a type for each entry from its template string, onCreateViewHolder builds
 * a matching view in code, and onBindViewHolder fills it from the entry at the same position.
 * Status rows are ordinary list entries, so the loading, update and no-more-data markers are
 * counted by getItemCount and reached through the same index as real topics.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fsnet.entity.gotyou.HomeTopic;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.viceo.inter.OnThemeItemClickListener;
import com.milavia.tv.viceo.widegt.CollectionThemeView;
import com.milavia.tv.viceo.widegt.FunLoadHint;
import com.milavia.tv.viceo.widegt.FunPtrHeader;

import java.util.List;

public class CollectionThemeAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private static final String TAG = "CommonAdapter";
    /**
     * These values, together with COLLECTION_THEME, are the types that getItemViewType returns and
     * that both view-building methods switch on.
     */
    public static final int ITEM_TYPE_LOADING_MORE = 2;
    public static final int ITEM_TYPE_UPDATE = 3;
    public static final int ITEM_TYPE_NO_DATA = 4;
    private static final int COLLECTION_THEME=1;
    private Context mContext;
    private List<TopicInfo> mFollows;
    private OnThemeItemClickListener mListener;

    public CollectionThemeAdapter(List<TopicInfo> follows, Context context, OnThemeItemClickListener listener) {
        mFollows = follows;
        mContext = context;
        mListener = listener;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // Only the four constants get a content view here. Any other type gets an empty view.
        switch (viewType){
            case COLLECTION_THEME:
                itemView = new CollectionThemeView(mContext,mListener);
                break;
            case ITEM_TYPE_LOADING_MORE:
                FunPtrHeader thunderHeader = new FunPtrHeader(mContext);
                itemView = thunderHeader;
                // Gives the loading header the full row width and its own content height.
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case ITEM_TYPE_NO_DATA:
            // Update rows and no-data rows use the same hint view class, and binding tells them
            // apart.
            case ITEM_TYPE_UPDATE:
                itemView = new FunLoadHint(mContext);
                break;
            default:
                itemView = new View(mContext);
                break;
        }
        return new CommonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        // Every type reads its entry first, so even a status row needs a non-null TopicInfo at
        // this position.
        TopicInfo follow = mFollows.get(position);
        switch (holder.getItemViewType()){
            case COLLECTION_THEME:
                CollectionThemeView themeView = (CollectionThemeView) holder.itemView;
                // The entry is stored as the view's tag before the row shows its data.
                themeView.setTag(follow);
                if(themeView.getTag() == follow){
                    themeView.setData(follow);
                }
                break;
            case ITEM_TYPE_LOADING_MORE:
                FunPtrHeader funPtrHeader = (FunPtrHeader) holder.itemView;
                funPtrHeader.startAnimation();
                break;
            case ITEM_TYPE_UPDATE:
                FunLoadHint updateLoadMore = (FunLoadHint) holder.itemView;
                // An empty name is only logged, so the hint keeps whatever text it already had.
                if (TextUtils.isEmpty(follow.getName())) {
                    FSLogcat.e(TAG, "loadMoreView title is null");
                } else {
                    updateLoadMore.setText(follow.getName());
                }
                break;
            case ITEM_TYPE_NO_DATA:
                FunLoadHint noMoreLoadMore = (FunLoadHint) holder.itemView;
                // Switches the hint to its no-data state before any title is applied.
                noMoreLoadMore.setNoData();
                if (TextUtils.isEmpty(follow.getName())) {
                    FSLogcat.e(TAG, "loadMoreView title is null");
                } else {
                    noMoreLoadMore.setText(follow.getName());
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mFollows.size();
    }

    @Override
    public int getItemViewType(int position) {
        TopicInfo follow = mFollows.get(position);
        // An entry with no template is a plain topic row.
        if(TextUtils.isEmpty(follow.getTemplate())){
            return COLLECTION_THEME;
        }
       HomeTopic.Template template = HomeTopic.Template.getTemplate(follow.getTemplate());

        switch (template){
            case LOADING_MORE:
                return ITEM_TYPE_LOADING_MORE;
            case UPDATE:
                return ITEM_TYPE_UPDATE;
            case NO_MORE_DATA:
                return ITEM_TYPE_NO_DATA;
        }

        // A template outside the three status kinds falls back to the base adapter's type, 0,
        // which gets a bare View and no binding.
        return super.getItemViewType(position);
    }
}
