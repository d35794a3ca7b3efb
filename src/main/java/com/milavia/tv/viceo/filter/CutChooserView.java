/*
 * Cut panel with a horizontal strip of video thumbnails, a cut button and a cancel action. The
 * thumbnails come from a ThumbnailAdapter fed by the given fetcher and width. Cancel posts a
 * ClearCutFilter through Dispatcher. The cut button sends an EffectInfo typed CUT to the
 * OnEffectChangeListener, so the listener has to be set before the button is used. Views are
 * looked up with findViewById rather than annotation binding.
 */
package com.milavia.tv.viceo.filter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.ThumbnailAdapter;
import com.milavia.tv.viceo.effects.EffectInfo;
import com.milavia.tv.viceo.inter.OnEffectChangeListener;
import com.milavia.tv.viceo.inter.OnItemClickListener;
import com.milavia.tv.viceo.inter.UIEditorPage;
import com.milavia.tv.viceo.msg.Dispatcher;

public class CutChooserView extends LinearLayout implements OnItemClickListener {
    private TextView mCancelText;
    private ImageView mCutBt;
    private RecyclerView mThumbnailView;
    public OnEffectChangeListener mOnEffectChangeListener;
    private Context mContext;

    /**
     * Calls only the LinearLayout constructor; no layout is inflated and no views are looked up
     * here.
     */
    public CutChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The fetcher and width go straight to the thumbnail adapter.
     */
    public CutChooserView(Context context, AliyunIThumbnailFetcher fetcher, int width) {
        super(context);
        this.mContext = context;

        LayoutInflater.from(mContext).inflate(R.layout.edit_detail_cut_view, this);
        mCancelText = findViewById(R.id.tv_edit_detail_cancel_cut);
        mCancelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Dispatcher.getInstance().postMsg(new ClearCutFilter());
            }
        });
        mCutBt = findViewById(R.id.edit_detail_cut_bt);
        mCutBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh EffectInfo with only its type set; it carries nothing else about the
                // cut.
                EffectInfo info = new EffectInfo();
                info.type = UIEditorPage.CUT;
                mOnEffectChangeListener.onEffectChange(info);
            }
        });
        mThumbnailView = findViewById(R.id.rv_thumbnail);
        mThumbnailView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ThumbnailAdapter adapter = new ThumbnailAdapter(10, fetcher, width);
        mThumbnailView.setAdapter(adapter);
    }

    /**
     * Only position 0 does anything, posting a ClearAnimationFilter. Returning false reports the
     * click as not handled.
     */
    @Override
    public boolean onItemClick(EffectInfo info, int position) {
        if (position == 0) {
            Dispatcher.getInstance().postMsg(new ClearAnimationFilter());
        }
        return false;
    }

    /**
     * Returns the thumbnail RecyclerView itself, so callers can change its state directly.
     */
    public RecyclerView getmThumbnailView() {
        return mThumbnailView;
    }

    public void setOnEffectChangeListener(OnEffectChangeListener listener) {
        mOnEffectChangeListener = listener;
    }
}
