/*
 * Lists discover users, handing each row to a DiscoverUserIconView with the activity, a click
 * callback and the row's position.
 */
package com.milavia.tv.viceo.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.DiscoverUserInfo;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.LikeCommentView;
import com.milavia.tv.viceo.widegt.discover.DiscoverUserIconView;

import java.util.List;

public class DiscoverUserAdapter extends BaseQuickAdapter<DiscoverUserInfo, BaseViewHolder> {

    private OnDiscoverUserItemClickListener mListener;
    private Activity mActivity;

    /**
     * Callback that DiscoverUserIconView receives through bindListener for reporting a chosen
     * user.
     */
    public interface OnDiscoverUserItemClickListener {
        void onItemClick(DiscoverUserInfo item);
    }

    public DiscoverUserAdapter(int layoutResId, Activity activity, List<DiscoverUserInfo> data, OnDiscoverUserItemClickListener listener, LikeCommentView.LikeCommentOptionListener optionListener) {
        super(layoutResId, data);
        this.mActivity = activity;
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverUserInfo item) {
        // The layout position is passed on to bindData; the listener is bound first.
        final int position = helper.getLayoutPosition();

        DiscoverUserIconView userIconView = (DiscoverUserIconView) helper.getView(R.id.discover_user_icon_view);
        userIconView.bindListener(mActivity, mListener);
        userIconView.bindData(item, position);
    }
}
