/*
 * Binds each topic template to a row of a BaseQuickAdapter list: a title, optional music and
 * filter labels, a description and a square cover. On every bind, the cover, its mask and the row
 * container are sized from the screen width. The last row gets extra top and bottom padding. Taps
 * on the apply button are registered as child clicks through the base adapter, so the host handles
 * them with its child-click listener.
 */
package com.milavia.tv.viceo.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fscommon.appinfo.AppContext;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.TopicTemplateInfo;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * @desc ${话题模版方案Adapter}
 */

public class TopicTemplateAdapter extends BaseQuickAdapter<TopicTemplateInfo, BaseViewHolder> {

    /**
     * layoutResId is the row layout the base adapter inflates, and it must contain every view id
     * used in convert.
     */
    public TopicTemplateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicTemplateInfo item) {
        // A null item or holder leaves the recycled row showing whatever it held before.
        if (item == null || helper == null) {
            return;
        }
        //计算图片的宽高
        int width = (FSScreen.getScreenWidth(mContext) - FSScreen.dip2px(mContext, 26));
        int position = helper.getLayoutPosition();
        helper.setText(R.id.title_text, item.getName());
        // The text is only set when the data is present, and visibility is decided separately
        // below, so a hidden recycled row can keep old text.
        if (item.getMusic() != null){
            helper.setText(R.id.music_name_text, mContext.getString(R.string.topic_template_music_name,item.getMusic().getName()));
        }
        if (item.getFilter_id() != 0) {
            helper.setText(R.id.filter_name_text, mContext.getString(R.string.topic_template_filter_name,item.getFilter_name()));
        }
        // The boolean sets visibility: true shows the view and false removes it from layout. The
        // music label shows only when music exists and has a non-empty name.
        helper.setGone(R.id.music_name_text, item.getMusic()!=null && !TextUtils.isEmpty(item.getMusic().getName()));
        helper.setGone(R.id.filter_name_text, item.getFilter_id() != 0);
        helper.setGone(R.id.desc_text, !TextUtils.isEmpty(item.getDescription()));
        helper.setText(R.id.desc_text, item.getDescription());

        RoundedImageView view = helper.getView(R.id.cover_image);

        view.getLayoutParams().width = width;
        view.getLayoutParams().height = width;

        helper.getView(R.id.mask).getLayoutParams().width = width;
        helper.getView(R.id.mask).getLayoutParams().height = width;
        // The container spans the full screen width, while its height matches the square cover.
        helper.getView(R.id.layout).getLayoutParams().width = FSScreen.getScreenWidth(mContext);
        helper.getView(R.id.layout).getLayoutParams().height = width;
        FSImageLoader.displayCover(mContext, item.getCover(),view);
        // The else branch resets padding because holders are recycled, so a row that was once last
        // would otherwise keep 15 dp above and 30 dp below.
        if (position == getItemCount() - 1){
            helper.itemView.setPadding(0, FSScreen.dip2px(AppContext.getContext(), 15),0, FSScreen.dip2px(AppContext.getContext(), 30));
        } else {
            helper.itemView.setPadding(0, 0, 0, 0);
        }
        helper.addOnClickListener(R.id.apply_button);
    }
}
