/*
 * Fills rows of followed users with the nickname, a line of three formatted counts and the avatar
 * image loaded through FSImageLoader.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.FollowEntity;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.DataUtils;

import java.util.List;

public class FollowUserAdapter extends BaseQuickAdapter<FollowEntity, BaseViewHolder> {

    private static final String TAG = "FollowUserAdapter";

    private Context mContext;

    public FollowUserAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<FollowEntity> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowEntity item) {
        helper.setText(R.id.tv_nickname, item.getNickname());
        // Counts fill user_view_count in the order planets, videos, fans, each passed through
        // DataUtils.formatFollowCount first.
        helper.setText(R.id.tv_count, mContext.getString(R.string.user_view_count,
                DataUtils.formatFollowCount(item.getPlanet_count()),
                DataUtils.formatFollowCount(item.getVideo_count()),
                DataUtils.formatFollowCount(item.getFans_count())));
        // The avatar goes to iv_header through the same displayCover call the other follow lists
        // use for covers.
        FSImageLoader.displayCover(this, item.getAvatar(), (ImageView) helper.getView(R.id.iv_header));
    }
}
