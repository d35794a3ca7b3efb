/*
 * Horizontal strip of caption fonts. setFontList hands font materials to a CaptionAdapter, and
 * each item click passes the adapter's EffectInfo straight to the OnEffectChangeListener. Without
 * a listener a click is consumed and does nothing.
 */
package com.milavia.tv.viceo.filter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.fsnet.entity.material.FontMaterialEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.CaptionAdapter;
import com.milavia.tv.viceo.effects.EffectInfo;
import com.milavia.tv.viceo.inter.OnEffectChangeListener;
import com.milavia.tv.viceo.inter.OnItemClickListener;
import com.milavia.tv.share.FSShareView.SpaceItemDecoration;

import java.util.ArrayList;

public class CaptionChooserView extends LinearLayout implements OnItemClickListener {
    @BindView(R.id.caption_list)
    RecyclerView mListView;
    private CaptionAdapter     mCaptionAdapter;
    private OnEffectChangeListener mOnEffectChangeListener;

    /**
     * Calls only the LinearLayout constructor; inflation, binding and adapter set-up are done by
     * the one-argument constructor.
     */
    public CaptionChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptionChooserView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.edit_detail_caption_view, this);
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mListView.setLayoutManager(layoutManager);
        mCaptionAdapter = new CaptionAdapter(context);
        mCaptionAdapter.setOnItemClickListener(this);
        mListView.addItemDecoration(new SpaceItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.list_item_space)));
        mListView.setAdapter(mCaptionAdapter);
    }

    /**
     * Always returns true, even when no listener is set.
     */
    @Override
    public boolean onItemClick(EffectInfo info, int position) {
        if (mOnEffectChangeListener != null) {
            mOnEffectChangeListener.onEffectChange(info);
        }
        return true;
    }


    public void setOnEffectChangeListener(OnEffectChangeListener listener) {
        mOnEffectChangeListener = listener;
    }

    /**
     * Notifies the adapter after setting the data so the list redraws with the new fonts.
     */
    public void setFontList(ArrayList<FontMaterialEntity> list) {
        mCaptionAdapter.setDataList(list);
        mCaptionAdapter.notifyDataSetChanged();
    }
}
