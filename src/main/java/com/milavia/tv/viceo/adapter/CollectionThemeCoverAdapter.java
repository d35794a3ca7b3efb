/*
 * Lists topic video covers in a RecyclerView, one inflated cover row per TopicVideoInfo. Binding
 * loads the cover image and sets a click handler. On click, the row position and the whole cover
 * list go to the OnThemeItemClickListener supplied at construction, so the listener can pick out
 * the clicked video itself.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.fsnet.entity.gotyou.TopicVideoInfo;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.OnThemeItemClickListener;

import java.util.List;

public class CollectionThemeCoverAdapter extends RecyclerView.Adapter<CollectionThemeCoverAdapter.ViewHolder>{

    private Context mContext;

    private List<TopicVideoInfo> covers;

    private OnThemeItemClickListener mListener;

    public CollectionThemeCoverAdapter(List<TopicVideoInfo> covers, Context context , OnThemeItemClickListener listener) {
         this.covers=covers;
         this.mContext=context;
         this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.collection_theme_cover_layout,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        TopicVideoInfo topicVideoInfo = covers.get(position);

        // Rows are recycled, so each branch sets both the image and the click listener to avoid
        // keeping a previous cover's state.
        if(!TextUtils.isEmpty(topicVideoInfo.getCover())){
            FSImageLoader.displayCover(mContext,topicVideoInfo.getCover(),holder.ivCover);
            // The click handler uses the position captured at this bind, not one looked up when
            // the click happens.
            holder.llCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is checked at click time, so with a null listener the row is
                    // clickable but does nothing.
                    if(mListener!=null)
                        mListener.onMultiVideoClick(view,position,covers);
                }
            });
        }else{
            // An entry without a cover shows no image and ignores clicks.
            holder.ivCover.setImageDrawable(null);
            holder.llCover.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return covers.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_cover)
        ImageView ivCover;

        @BindView(R.id.ll_cover)
        RelativeLayout llCover;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
