/*
 * Lists template cards in a RecyclerView. Each card shows a cover, a name, and optional music and
 * filter names, and has an apply button. The adapter copies the constructor list into its own
 * mData and keeps the topic id and name. A tap on apply hands the topic id and name to
 * TopicTemplateFragment.start, along with the tapped template's id. addData appends and resetData
 * trims the list to its first entry, and both then refresh every row.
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
import com.milavia.tv.viceo.fragment.TopicTemplateFragment;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题详情页 相关模板 adapter
 */

public class ThemeRelateTemplateAdapter extends RecyclerView.Adapter<ThemeRelateTemplateAdapter.ViewHolder> {

    private Activity mContext;
    /**
     * Holds the adapter's own copy of the templates, separate from the list the caller passed in.
     */
    private List<ThemeDetailEntity.Template> mData = new ArrayList<>();
    private String mTopicId;
    private String mTopicName;

    public ThemeRelateTemplateAdapter(Activity context, List<ThemeDetailEntity.Template> data, String topicId, String topicName) {
        mContext = context;
        // The list passed in must not be null, because addAll would throw on it.
        mData.addAll(data);
        mTopicId = topicId;
        mTopicName = topicName;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_theme_relate_template_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ThemeDetailEntity.Template entity = mData.get(position);
        // A null entry leaves the recycled row exactly as its last bind set it.
        if (entity == null) {
            return;
        }

        FSImageLoader.displayCover(mContext, entity.getCover(), holder.mThemeTemplateIcon);

        if (!TextUtils.isEmpty(entity.getName())) {
            holder.mThemeTemplateName.setVisibility(View.VISIBLE);
            holder.mThemeTemplateName.setText(entity.getName());
        } else {
            holder.mThemeTemplateName.setVisibility(View.GONE);
        }

        // Music and filter lines are shown only when their names are non-empty, each prefixed with
        // a label ("音乐：" for music, "滤镜：" for filter). An empty or null name hides the line.
        if (!TextUtils.isEmpty((entity.getMusic_name()))) {
            holder.mThemeTemplateMusic.setVisibility(View.VISIBLE);
            holder.mThemeTemplateMusic.setText("音乐：" + entity.getMusic_name());
        } else {
            holder.mThemeTemplateMusic.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(entity.getFilter_name())) {
            holder.mThemeTemplateFilter.setVisibility(View.VISIBLE);
            holder.mThemeTemplateFilter.setText("滤镜：" + entity.getFilter_name());
        } else {
            holder.mThemeTemplateFilter.setVisibility(View.GONE);
        }

        holder.mThemeTemplateApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The template id is read from mData when the button is tapped, using the position
                // captured at bind. The topic id and name come from the constructor.
                TopicTemplateFragment.start(mContext, mTopicId, mTopicName,
                        String.valueOf(mData.get(position).getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * A null list is ignored. Otherwise the new templates go at the end, and all rows are redrawn.
     */
    public void addData(List<ThemeDetailEntity.Template> data) {
        if (data == null) {
            return;
        }

        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Keeps only the first template; subList(0, 1) throws on an empty list, so mData must hold at
     * least one entry.
     */
    public void resetData() {
        mData = mData.subList(0, 1);
        notifyDataSetChanged();
    }


    /**
     * Holds a row's views; ButterKnife.bind fills them through
     * ThemeRelateTemplateAdapter$ViewHolder_ViewBinding in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.theme_relate_template_icon)
        RoundedImageView mThemeTemplateIcon;

        @BindView(R.id.theme_relate_template_name)
        TextView mThemeTemplateName;

        @BindView(R.id.theme_relate_template_music)
        TextView mThemeTemplateMusic;

        @BindView(R.id.theme_relate_template_filter)
        TextView mThemeTemplateFilter;

        @BindView(R.id.theme_relate_template_apply)
        TextView mThemeTemplateApply;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


}
