/*
 * Shows a planet's friend list in a RecyclerView that mixes real friend rows with placeholder rows
 * for loading more, update and no more data. getItemViewType reads each entry's template to choose
 * a type, onCreateViewHolder builds the matching widget, and onBindViewHolder fills it from the
 * same entry. The owner flag and planet ID given at construction go to every friend row. The
 * adapter keeps the caller's list by reference and has no methods of its own that change it.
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
import com.milavia.tv.fsnet.entity.gotyou.PlanetFriendEntity;
import com.milavia.tv.viceo.widegt.FunLoadHint;
import com.milavia.tv.viceo.widegt.FunPtrHeader;
import com.milavia.tv.viceo.widegt.PlanetFriendView;

import java.util.List;

public class PlanetFriendListAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * Placeholder rows are PlanetFriend entries with a non-empty template; their name field
     * carries the hint text.
     */
    private List<PlanetFriendEntity.PlanetFriend> mPlanetFriends;

    private Context mContext;
    /**
     * Type 1 marks a real friend row; type 0, the RecyclerView default returned for unrecognised
     * templates, is handled only by the blank-view branch.
     */
    private static final int PLANET_FRIEND_VIEW = 1;
    public static final int ITEM_TYPE_LOADING_MORE = 2;//加载更多
    public static final int ITEM_TYPE_UPDATE = 3;
    public static final int ITEM_TYPE_NO_DATA = 4;

    private static final String TAG = "PlanetFriendListAdapter";
    /**
     * Passed to each friend row together with its data; both fields are fixed after construction.
     */
    private boolean isOwner = false;
    private int planetID;

    public PlanetFriendListAdapter(List<PlanetFriendEntity.PlanetFriend> planetFriends, Context context, boolean isOwner, int planetID) {
        mPlanetFriends = planetFriends;
        mContext = context;
        this.isOwner = isOwner;
        this.planetID = planetID;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = null;
        switch (i) {
            case PLANET_FRIEND_VIEW:
                itemView = new PlanetFriendView(mContext);
                break;
            case ITEM_TYPE_LOADING_MORE:
                itemView = new FunPtrHeader(mContext);
                // Only the loading header is sized here, to full width and the height of its
                // content.
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case ITEM_TYPE_UPDATE:
            case ITEM_TYPE_NO_DATA:
                itemView = new FunLoadHint(mContext);
                break;
            default:
                // Rows of type 0 get an empty View and are skipped during binding.
                itemView = new View(mContext);
                break;
        }
        return new CommonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder commonViewHolder, int i) {
        // Looked up before the switch so that the hint rows can read their text from the entry's
        // name.
        PlanetFriendEntity.PlanetFriend item = mPlanetFriends.get(i);
        switch (commonViewHolder.getItemViewType()) {
            case PLANET_FRIEND_VIEW:
                PlanetFriendView planetFriendView = (PlanetFriendView) commonViewHolder.itemView;
                planetFriendView.setTag(item);
                if (planetFriendView.getTag() == item) {
                    // Data and owner flag are set before the planet ID on each bind.
                    planetFriendView.setData(item, isOwner);
                    planetFriendView.setPlanetID(planetID);
                }
                break;
            case ITEM_TYPE_LOADING_MORE:
                FunPtrHeader funPtrHeader = (FunPtrHeader) commonViewHolder.itemView;
                // The loading row starts its animation each time it is bound.
                funPtrHeader.startAnimation();
                break;
            case ITEM_TYPE_UPDATE:
                FunLoadHint hint = (FunLoadHint) commonViewHolder.itemView;
                // An empty name is only logged; the hint keeps the text it already had, possibly
                // from an earlier position when the view is reused.
                if (TextUtils.isEmpty(item.getName())) {
                    FSLogcat.e(TAG, "loadMoreView title is null");
                } else {
                    hint.setText(item.getName());
                }
                break;
            case ITEM_TYPE_NO_DATA:
                FunLoadHint loadHint = (FunLoadHint) commonViewHolder.itemView;
                // The no-data state is applied before any text, so a non-empty name goes on top of
                // it.
                loadHint.setNoData();
                if (TextUtils.isEmpty(item.getName())) {
                    FSLogcat.e(TAG, "loadMoreView title is null");
                } else {
                    loadHint.setText(item.getName());
                }
                break;
        }

    }


    @Override
    public int getItemCount() {
        return mPlanetFriends.size();
    }

    @Override
    public int getItemViewType(int position) {
        PlanetFriendEntity.PlanetFriend bean = mPlanetFriends.get(position);
        // Null or empty template means a normal friend entry.
        if (TextUtils.isEmpty(bean.getTemplate())) {
            return PLANET_FRIEND_VIEW;
        } else {
            // Only UPDATE, NO_MORE_DATA and LOADING_MORE map to types; any other template reaches
            // the default type 0.
            HomeTopic.Template template = HomeTopic.Template.getTemplate(bean.getTemplate());
            switch (template) {
                case UPDATE:
                    return ITEM_TYPE_UPDATE;
                case NO_MORE_DATA:
                    return ITEM_TYPE_NO_DATA;
                case LOADING_MORE:
                    return ITEM_TYPE_LOADING_MORE;
            }
        }
        return super.getItemViewType(position);
    }


}
