/*
 * Renders a list of category titles where one is highlighted as selected and tapping a title
 * selects it. mSelect holds the selected index, starting at 0 so the first title is highlighted
 * before any tap, and convert compares each item's index against it to pick the selected or
 * unselected background and text color. A tap reports the item through OnRetrieverItemClicked,
 * then moves the selection and redraws every row so the old highlight is cleared. Touches on each
 * title are also forwarded to an optional OnDiscoverItemClickListener.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.InviteNavigationEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.OnDiscoverItemClickListener;

import java.util.List;

public class PhotographerTitleRetrieverAdapter extends BaseQuickAdapter<InviteNavigationEntity.InviteNavigationTitle, BaseViewHolder> {

    private OnDiscoverItemClickListener mListener;
    /**
     * The same list passed to the base adapter; selection indexes are looked up in it.
     */
    private List<InviteNavigationEntity.InviteNavigationTitle> mData;
    private OnRetrieverItemClicked mOnRetrieverItemClicked;
    private int mSelect = 0;

    public PhotographerTitleRetrieverAdapter(int layoutResId, @Nullable List<InviteNavigationEntity.InviteNavigationTitle> data,
                                             OnDiscoverItemClickListener listener,
                                             OnRetrieverItemClicked onRetrieverItemClicked) {
        super(layoutResId, data);
        this.mListener = listener;
        this.mData = data;
        this.mOnRetrieverItemClicked = onRetrieverItemClicked;
    }

    @Override
    protected void convert(BaseViewHolder helper, final InviteNavigationEntity.InviteNavigationTitle item) {

        helper.addOnClickListener(R.id.title_retriever_container);


        TextView titleText = helper.getView(R.id.title_retriever);
        titleText.setText(item.getName());

        // indexOf returns the first equal element's index, found by equality rather than taken
        // from the holder; an item not in mData gives -1 and is never highlighted.
        final int position = mData.indexOf(item);
        if (position == mSelect) {
            titleText.setBackground(mContext.getResources().getDrawable(R.drawable.invite_photographer_select_bg));
            titleText.setTextColor(mContext.getResources().getColor(R.color.invite_photographer_select_color));
        } else {
            titleText.setBackground(mContext.getResources().getDrawable(R.drawable.invite_photographer_un_select_bg));
            titleText.setTextColor(mContext.getResources().getColor(R.color.invite_photographer_un_select_color));
        }
        helper.setText(R.id.title_retriever, item.getName());
        helper.getView(R.id.title_retriever_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so the constructor must receive a callback.
                mOnRetrieverItemClicked.onItemClick(item);
                mSelect = position;
                // Every row is redrawn because both the old and the new selected titles change
                // style.
                notifyDataSetChanged();
            }
        });

        helper.getView(R.id.title_retriever_container).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != mListener) {
                    mListener.onInnerItemTouch(v, event);
                }
                // Returning false leaves the event unconsumed, so the click listener set above
                // still fires.
                return false;
            }
        });

    }


    public interface OnRetrieverItemClicked {
        void onItemClick(InviteNavigationEntity.InviteNavigationTitle item);
    }
}
