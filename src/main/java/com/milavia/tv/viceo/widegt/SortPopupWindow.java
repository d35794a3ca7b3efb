/*
 * Shows a focusable, outside-dismissable popup holding three sort rows and keeps one of them
 * visibly marked. Each tap goes first to the caller's listener, which alone decides what the
 * choice means. onClick then restyles all three rows so just the tapped one carries the select
 * color and the trailing check image. The user-theme flag is read once while the view is built and
 * only swaps two row labels.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.milavia.tv.viceo.R;

public class SortPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private TextView mPublishTimeSort;
    private TextView mCoinNumSort;
    private TextView mLikeNumSort;

    private OnSortItemClickListener mListener;
    /**
     * Both colors are resolved once in initView and reused on every tap.
     */
    private int mSelectColor;
    private int mNormalColor;
    private boolean mIsUserTheme = false;

    public SortPopupWindow(Context context, OnSortItemClickListener listener,
                           int width, int height, boolean isUserTheme) {
        mContext = context;
        mListener = listener;
        // Must be stored before initView runs, since initView reads it to pick the labels.
        mIsUserTheme = isUserTheme;
        setWidth(width);
        setHeight(height);
        initView();
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_sort, null);
        mPublishTimeSort = (TextView) view.findViewById(R.id.sort_public_date);
        mPublishTimeSort.setOnClickListener(this);
        mCoinNumSort = (TextView) view.findViewById(R.id.sort_coin_num);
        if (mIsUserTheme) {
            mCoinNumSort.setText(mContext.getResources().getString(R.string.personal_video_sort_money));
        }
        mCoinNumSort.setOnClickListener(this);
        mLikeNumSort = (TextView) view.findViewById(R.id.sort_like_num);
        if (mIsUserTheme) {
            mLikeNumSort.setText(mContext.getResources().getString(R.string.personal_video_sort_num));
        }
        mLikeNumSort.setOnClickListener(this);

        mSelectColor = mContext.getResources().getColor(R.color.personal_sort_item_select_text_color);
        mNormalColor = mContext.getResources().getColor(R.color.personal_sort_item_text_color);
        // A default ColorDrawable is transparent. Giving the popup a background lets the
        // outside-touch dismissal take effect on platform versions that need one.
        ColorDrawable dw = new ColorDrawable();
        setBackgroundDrawable(dw);
        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        // Restyling happens only when a listener is present, and the listener is told of the tap
        // before the rows change.
        if (mListener != null) {
            mListener.onClick(v);
            // Ids are compared against the three rows. A view with any other id is still forwarded
            // to the listener but changes no styling.
            if (v.getId() == mPublishTimeSort.getId()) {
                mPublishTimeSort.setTextColor(mSelectColor);
                // The four arguments are left, top, right and bottom drawable resource ids, where
                // 0 means none. This puts the check image on the right, and the zeros below clear
                // it from the other two rows.
                mPublishTimeSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_item_select_img, 0);

                mCoinNumSort.setTextColor(mNormalColor);
                mCoinNumSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mLikeNumSort.setTextColor(mNormalColor);
                mLikeNumSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            } else if (v.getId() == mCoinNumSort.getId()) {
                mPublishTimeSort.setTextColor(mNormalColor);
                mPublishTimeSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                mCoinNumSort.setTextColor(mSelectColor);
                mCoinNumSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_item_select_img, 0);
                mLikeNumSort.setTextColor(mNormalColor);
                mLikeNumSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            } else if (v.getId() == mLikeNumSort.getId()) {
                mPublishTimeSort.setTextColor(mNormalColor);
                mPublishTimeSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mCoinNumSort.setTextColor(mNormalColor);
                mCoinNumSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                mLikeNumSort.setTextColor(mSelectColor);
                mLikeNumSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_item_select_img, 0);
            }
        }
    }

    public interface OnSortItemClickListener {
        void onClick(View view);
    }
}
