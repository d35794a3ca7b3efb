/*
 * Fills rows of followed planets in a BaseQuickAdapter list with a counts line, an owner badge, a
 * title and a cover image loaded through FSImageLoader.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.PlanetListEntity;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.DataUtils;

import java.util.List;

public class FollowPlanetAdapter extends BaseQuickAdapter<PlanetListEntity.Data.Planet, BaseViewHolder> {

    private static final String TAG = "FollowPlanetAdapter";

    private Context mContext;

    public FollowPlanetAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<PlanetListEntity.Data.Planet> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanetListEntity.Data.Planet item) {
        // The three counts go into planet_view_count in the order topics, videos, people, each
        // first passed through DataUtils.formatFollowCount.
        helper.setText(R.id.tv_count, mContext.getString(R.string.planet_view_count,
                DataUtils.formatFollowCount(item.getTopic_num()),
                DataUtils.formatFollowCount(item.getVideos_num()),
                DataUtils.formatFollowCount(item.getPerson_num())));
        // Visibility is set on every bind so a recycled row never keeps the badge from a
        // previously shown planet.
        helper.getView(R.id.tv_owner).setVisibility(item.isIs_owner() ? View.VISIBLE: View.GONE);
        if (item.isIs_owner()) {
            // Owned planets get the title cut to its first 10 characters plus "...", e.g. a
            // 12-character name shows 10 characters and the ellipsis; names of 10 or fewer stay
            // whole.
            helper.setText(R.id.tv_title, item.getName().length() > 10 ? item.getName().substring(0, 10) + "..." : item.getName());
        } else {
            helper.setText(R.id.tv_title, item.getName());
        }

        FSImageLoader.displayCover(this, item.getCover(), (ImageView) helper.getView(R.id.iv_cover));

    }
}
