/*
 * Shows planet cards in a RecyclerView. Each card shows a cover, a name and up to three counts
 * (videos, topics and goods), and opens that planet's screen when tapped. The adapter copies the
 * constructor list into its own mData. addData appends to it and resetData cuts it to the first
 * entry, and both then refresh every row. Rows are inflated from view_theme_relate_plant, and
 * their views are bound by Butter Knife in ViewHolder.
 */
package com.milavia.tv.viceo.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.fsnet.entity.gotyou.ThemeDetailEntity;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题详情页 发现星球 adapter
 */

public class ThemeRelatePlanetAdapter extends RecyclerView.Adapter<ThemeRelatePlanetAdapter.ViewHolder> {

    private Activity mContext;
    /**
     * Holds the adapter's own copy of the data, so later changes to the caller's list do not reach
     * the adapter unless they come through addData.
     */
    private List<ThemeDetailEntity.Planet> mData = new ArrayList<>();

    public ThemeRelatePlanetAdapter(Activity context, List<ThemeDetailEntity.Planet> data) {
        mContext = context;
        // The list passed in must not be null, because addAll would throw on it; addData, by
        // contrast, ignores null.
        mData.addAll(data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_theme_relate_plant, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ThemeDetailEntity.Planet entity = mData.get(position);
        // A null entry returns before any view is touched, so the recycled row keeps whatever it
        // showed before.
        if (entity == null) {
            return;
        }

        FSImageLoader.displayCover(mContext, entity.getCover(), holder.mThemePlanetIcon);

        // Every optional view is set to visible or gone on each bind, so a recycled row does not
        // carry over a hidden or visible state.
        if (!TextUtils.isEmpty(entity.getName())) {
            holder.mThemePlanetName.setVisibility(View.VISIBLE);
            holder.mThemePlanetName.setText(entity.getName());
        } else {
            holder.mThemePlanetName.setVisibility(View.GONE);
        }

        // Counts of zero or less hide the label, and counts of 1000 or more are capped. For
        // example, 999 shows "999视频" and 1000 shows "999+视频". The topic and goods counts below
        // follow the same rule.
        if (entity.getVideo_num() > 0) {
            holder.mThemePlanetVideo.setVisibility(View.VISIBLE);
            if (entity.getVideo_num() >= 1000) {
                holder.mThemePlanetVideo.setText("999+视频");
            } else {
                holder.mThemePlanetVideo.setText(entity.getVideo_num() + "视频");
            }
        } else {
            holder.mThemePlanetVideo.setVisibility(View.GONE);
        }

        if (entity.getTopic_num() > 0) {
            holder.mThemePlanetTheme.setVisibility(View.VISIBLE);
            if (entity.getTopic_num() >= 1000) {
                holder.mThemePlanetTheme.setText("999+主题");
            } else {
                holder.mThemePlanetTheme.setText(entity.getTopic_num() + "主题");
            }
        } else {
            holder.mThemePlanetTheme.setVisibility(View.GONE);
        }

        if (entity.getGood_num() > 0) {
            holder.mThemePlanetGoods.setVisibility(View.VISIBLE);
            if (entity.getGood_num() >= 1000) {
                holder.mThemePlanetGoods.setText("999+商品");
            } else {
                holder.mThemePlanetGoods.setText(entity.getGood_num() + "商品");
            }
        } else {
            holder.mThemePlanetGoods.setVisibility(View.GONE);
        }

        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read from mData at tap time, using the position captured at bind. It
                // is sent as a string with the VIDEO page type.
                PlanetActivity2.start(mContext, String.valueOf(mData.get(position).getId()), PersonalHomePageActivity.FragmentType.VIDEO);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * A null list is ignored. Otherwise all rows are redrawn, not just the new ones.
     */
    public void addData(List<ThemeDetailEntity.Planet> data) {
        if (data == null) {
            return;
        }

        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Keeps only the first planet. mData then becomes a subList view of the old list, and
     * subList(0, 1) throws if the list is empty, so at least one entry is needed.
     */
    public void resetData() {
        mData = mData.subList(0,1);
        notifyDataSetChanged();
    }


    /**
     * Holds a row's views; ButterKnife.bind fills the fields through
     * ThemeRelatePlanetAdapter$ViewHolder_ViewBinding when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.theme_planet_root)
        View mRootView;

        @BindView(R.id.theme_relate_planet_icon)
        RoundedImageView mThemePlanetIcon;

        @BindView(R.id.theme_relate_planet_name)
        TextView mThemePlanetName;

        @BindView(R.id.theme_relate_planet_video)
        TextView mThemePlanetVideo;

        @BindView(R.id.theme_relate_planet_theme)
        TextView mThemePlanetTheme;

        @BindView(R.id.theme_relate_planet_goods)
        TextView mThemePlanetGoods;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


}
