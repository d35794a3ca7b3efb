/*
 * Shows a planet's audit-friend list in a RecyclerView, where each list entry is either a real
 * friend row or a placeholder row (loading more, update, no more data) picked by the entry's
 * template string. getItemViewType turns each entry's template into a view type,
 * onCreateViewHolder builds the widget for that type, and onBindViewHolder fills it from the same
 * list position. The list is held by reference: the constructor and setData keep the caller's
 * list, and addData appends to it in place. The planet ID given at construction is passed to every
 * friend row when it binds.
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
import com.milavia.tv.fsnet.entity.gotyou.PlanetAuditFriendEntity;
import com.milavia.tv.viceo.widegt.FunLoadHint;
import com.milavia.tv.viceo.widegt.FunPtrHeader;
import com.milavia.tv.viceo.widegt.PlanetAuditFriendView;

import java.util.List;

public class PlanetAuditFriendAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * Real rows and placeholder rows are entries of the same type, told apart only by a non-empty
     * template; the list must stay non-null because getItemCount and both binding methods read it
     * directly.
     */
    private List<PlanetAuditFriendEntity.Data.PlanetAuditFriend> mList;

    private Context mContext;
    /**
     * Type 1 is a real friend row; the RecyclerView default type 0, returned for unrecognised
     * templates, is not among these constants.
     */
    private static final int PLANET_AUDIT_FRIEND_VIEW = 1;
    public static final int ITEM_TYPE_LOADING_MORE = 2;//加载更多
    public static final int ITEM_TYPE_UPDATE = 3;
    public static final int ITEM_TYPE_NO_DATA = 4;
    private static final String TAG = "PlanetAuditFriendAdapter";
    private int mPlanetID;

    public PlanetAuditFriendAdapter(List<PlanetAuditFriendEntity.Data.PlanetAuditFriend> list, Context context, int planetID) {
        mList = list;
        mContext = context;
        mPlanetID = planetID;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = null;
        // The switch value is the view type that getItemViewType returned for some position.
        switch (i) {
            case PLANET_AUDIT_FRIEND_VIEW:
                itemView = new PlanetAuditFriendView(mContext);
                break;
            case ITEM_TYPE_LOADING_MORE:
                itemView = new FunPtrHeader(mContext);
                // Only the loading header gets layout params here: full width and height fitted to
                // its content.
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case ITEM_TYPE_UPDATE:
            case ITEM_TYPE_NO_DATA:
                itemView = new FunLoadHint(mContext);
                break;
            default:
                // Type 0 gets a blank View, and onBindViewHolder has no case for it, so such rows
                // stay empty.
                itemView = new View(mContext);
                break;
        }
        return new CommonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder commonViewHolder, int i) {
        // The entry is fetched before the switch because placeholder rows also use it, taking
        // their hint text from its name.
        PlanetAuditFriendEntity.Data.PlanetAuditFriend item = mList.get(i);
        switch (commonViewHolder.getItemViewType()) {
            case PLANET_AUDIT_FRIEND_VIEW:
                PlanetAuditFriendView planetAuditFriendView = (PlanetAuditFriendView) commonViewHolder.itemView;
                planetAuditFriendView.setTag(item);
                if (planetAuditFriendView.getTag() == item) {
                    planetAuditFriendView.setData(item, mPlanetID);
                }
                break;
            case ITEM_TYPE_LOADING_MORE:
                FunPtrHeader funPtrHeader = (FunPtrHeader) commonViewHolder.itemView;
                // The loading animation is started again on every bind of this row.
                funPtrHeader.startAnimation();
                break;
            case ITEM_TYPE_UPDATE:
                FunLoadHint hint = (FunLoadHint) commonViewHolder.itemView;
                // With no name the error is logged and the hint keeps whatever text it already
                // shows, which on a reused view comes from an earlier bind.
                if (TextUtils.isEmpty(item.getName())) {
                    FSLogcat.e(TAG, "loadMoreView title is null");
                } else {
                    hint.setText(item.getName());
                }
                break;
            case ITEM_TYPE_NO_DATA:
                FunLoadHint loadHint = (FunLoadHint) commonViewHolder.itemView;
                // The no-data state is set first, so a non-empty name is applied after it.
                loadHint.setNoData();
                if (TextUtils.isEmpty(item.getName())) {
                    FSLogcat.e(TAG, "loadMoreView title is null");
                } else {
                    loadHint.setText(item.getName());
                }
                break;
        }

    }


    /**
     * Replaces the list reference and redraws everything; later addData calls append to this list,
     * so it must accept additions.
     */
    public void setData(List<PlanetAuditFriendEntity.Data.PlanetAuditFriend> data) {
        mList = data;
        notifyDataSetChanged();
    }

    public void addData(List<PlanetAuditFriendEntity.Data.PlanetAuditFriend> data) {
        // The old size is read before appending, so the inserted range starts at the first new
        // entry: with 10 entries and 5 new ones, positions 10 to 14 are reported.
        int positionStart = mList.size();
        // A null batch changes nothing and sends no notification; an empty batch reports a
        // zero-length insert.
        if (data != null) {
            mList.addAll(data);
            notifyItemRangeInserted(positionStart, data.size());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        PlanetAuditFriendEntity.Data.PlanetAuditFriend bean = mList.get(position);
        // A null or empty template marks a real friend row.
        if (TextUtils.isEmpty(bean.getTemplate())) {
            return PLANET_AUDIT_FRIEND_VIEW;
        } else {
            // Templates other than the three handled cases fall out of the switch to the default
            // type 0.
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
