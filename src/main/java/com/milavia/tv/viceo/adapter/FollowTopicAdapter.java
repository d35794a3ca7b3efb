/*
 * Fills rows of followed topics with the topic name, a line of three formatted counts and, when
 * the topic carries covers, a cover image loaded through FSImageLoader.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.DataUtils;

import java.util.List;

public class FollowTopicAdapter extends BaseQuickAdapter<TopicInfo, BaseViewHolder> {

    private static final String TAG = "FollowTopicAdapter";

    private Context mContext;

    public FollowTopicAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<TopicInfo> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicInfo item) {
        helper.setText(R.id.tv_title, item.getName());
        // Counts fill topic_view_count in the order videos, comments, shares, each passed through
        // DataUtils.formatFollowCount first.
        helper.setText(R.id.tv_count, mContext.getString(R.string.topic_view_count,
                DataUtils.formatFollowCount(item.getVideos_num()),
                DataUtils.formatFollowCount(item.getComment_num()),
                DataUtils.formatFollowCount(item.getShare_num())));
        // covers may be empty; only then is no cover shown
        if (!CollectionUtils.isEmpty(item.getCovers())) {
            // Of all the topic's covers only the first one is loaded into iv_cover, with the
            // adapter passed as the loader's first argument.
            FSImageLoader.displayCover(this, item.getCovers().get(0).getCover(), (ImageView) helper.getView(R.id.iv_cover));
        }
    }
}
