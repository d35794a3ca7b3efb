/*
 * Shows a carousel of pictures loaded by Glide from a list of strings. With two or more pictures
 * the item count is Integer.MAX_VALUE, and each position maps back into the list by modulo, so
 * scrolling appears to loop. With zero or one picture the count is just the list size. Each row
 * holds a real image view and a default image view, and the default view is hidden once the real
 * picture is ready.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.milavia.tv.viceo.R;

import java.util.List;

/**
 * 拍客轮播插图的Adapter
 */

public class PaikeCardAdapter extends RecyclerView.Adapter<PaikeCardAdapter.ViewHolder> {

    private List<String> mList;
    private Context mContext;

    public PaikeCardAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public PaikeCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PaikeCardAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate
                (R.layout.view_paike_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PaikeCardAdapter.ViewHolder holder, int position) {
        // Position wraps by modulo, so with 3 pictures position 7 loads picture 7 % 3 = 1; the
        // list is never empty here because the count is then 0 and no row is bound.
        Glide.with(mContext).load(mList.get(position % mList.size()))
                .diskCacheStrategy(DiskCacheStrategy.RESULT).into(new ViewTarget<ImageView, GlideDrawable>(holder
                .mRealView) {

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // This target overrides onResourceReady, so the drawable is set by hand, and only
                // then is the default view hidden.
                holder.mRealView.setImageDrawable(resource);
                holder.mDefaultView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A single picture is not looped
        if (mList.size() <= 1) {
            return mList.size();
        }
        return Integer.MAX_VALUE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.paike_item_picture_view)
        ImageView mRealView;
        @BindView(R.id.paike_item_picture_default_view)
        ImageView mDefaultView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
