/*
 * A horizontal strip of overlay materials that reports a picked overlay as an editor effect. The
 * one-argument constructor inflates the layout, binds mListView and builds a PageAdapter and a
 * PageListCallback around the same list. setPasterList later swaps a new list into both of them.
 * When the callback reports a selection, it wraps the path in an EffectInfo of type OVERLAY and
 * passes it to the registered OnEffectChangeListener. setPasterList and the callback both depend
 * on the one-argument constructor having run.
 */
package com.milavia.tv.viceo.filter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.fsnet.entity.material.PasteMaterialEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.effects.EffectInfo;
import com.milavia.tv.viceo.inter.OnEffectChangeListener;
import com.milavia.tv.viceo.inter.PageListCallback;
import com.milavia.tv.viceo.inter.UIEditorPage;
import com.milavia.tv.viceo.widegt.PageRecyclerView;

import java.util.ArrayList;

public class OverlayChooserView extends LinearLayout {


    @BindView(R.id.overlay_list) PageRecyclerView mListView;
    private PageListCallback mPageListCallback;
    private OnEffectChangeListener mOnEffectChangeListener;

    private PageRecyclerView.PageAdapter mAdapter;
    private ArrayList<PasteMaterialEntity> mPasteList = new ArrayList<>();

    public OverlayChooserView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.edit_detail_overlay_view, this);
        ButterKnife.bind(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mListView.setLayoutManager(manager);
        // The callback keeps its own reference to the list, so setPasterList has to update it as
        // well as the adapter.
        mPageListCallback = new PageListCallback(getContext()) {
            @Override
            public void notifySelected(int position, String path) {
                EffectInfo info = new EffectInfo();
                info.type = UIEditorPage.OVERLAY;
                info.setPath(path);
                // A selection is dropped when no listener is set or when this view has been
                // detached from its parent.
                if (mOnEffectChangeListener != null && getParent()!=null) {
                    mOnEffectChangeListener.onEffectChange(info);
                }
            }

            @Override
            public void notifyItemChange() {
                // Any item change redraws the whole list, not just the affected row.
                mAdapter.notifyDataSetChanged();
            }
        };
        // PageAdapter is an inner class of PageRecyclerView, so each instance is tied to this
        // particular mListView.
        mAdapter = mListView.new PageAdapter(mPasteList, mPageListCallback);
        mListView.setAdapter(mAdapter);
    }

    public OverlayChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnEffectChangeListener(OnEffectChangeListener onEffectChangeListener) {
        mOnEffectChangeListener = onEffectChangeListener;
    }

    public void setPasterList(ArrayList<PasteMaterialEntity> PasteList) {
        mPasteList = PasteList;
        // The adapter and the callback receive the same list instance, so their positions refer to
        // the same items.
        mAdapter.setDataList(PasteList);
        mPageListCallback.setData(PasteList);
        mAdapter.notifyDataSetChanged();
    }

    public void resetSelected() {
        // The two-argument constructor never creates the callback, so this guard keeps that path
        // from failing.
        if(mPageListCallback != null ) {
            mPageListCallback.resetSelected();
        }
    }

}
