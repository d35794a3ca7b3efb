/*
 * Fills each list row with a content entry's name, shortened by DataUtils.subStr with a limit of
 * 4, and its cover, which FSImageLoader loads into the inter_cover image.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataContentInfo;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.DataUtils;

import java.util.List;

public class QuickInterAdapter extends BaseQuickAdapter<PersonalDataContentInfo, BaseViewHolder> {

    /**
     * Kept for the image loader call in convert.
     */
    private Context mContext;

    public QuickInterAdapter(Context context, int layoutResId, @Nullable List<PersonalDataContentInfo> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalDataContentInfo item) {
        helper.setText(R.id.inter_name, DataUtils.subStr(item.getName(), 4));

        FSImageLoader.display(mContext, item.getCover(), (ImageView) helper.getView(R.id.inter_cover));

    }
}
