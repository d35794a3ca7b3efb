/*
 * Shows a compound view with the selected option's name and an arrow. Each tap opens the items
 * last given to setSpinnerItemsData in a newly built PopupWindow list below the view. Picking an
 * item sets the label, reports the item to the listener and closes the popup, and the adapter
 * highlights rows whose name equals the current label. The arrow switches to up when the list
 * opens and back to down on dismiss. Call setSpinnerItemsData before the first tap, since it
 * supplies the listener used on selection.
 */
package com.milavia.tv.viceo.widegt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.SpinnerItemEntity;
import com.milavia.tv.viceo.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class DropSpinnerView extends LinearLayout {

    private Context mContext;
    private TextView mSpinnerSelectText;
    private ImageView mSpinnerDirectionImg;

    /**
     * Holds the dropdown that is currently showing. It is null before the first open and after an
     * item is picked; after an outside-tap dismissal it stays non-null but no longer showing.
     */
    private PopupWindow popupWindow = null;
    private OnSpinnerItemClickListener mListener;
    private List<SpinnerItemEntity> dataList = new ArrayList<>();

    public DropSpinnerView(Context context) {
        this(context, null);
    }

    public DropSpinnerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropSpinnerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    public void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.drop_spinner_view, this, true);
        mSpinnerSelectText = (TextView) findViewById(R.id.spinner_select_text);
        mSpinnerDirectionImg = (ImageView) findViewById(R.id.spinner_direction_img);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check covers both states, so a tap opens a fresh list only when none is
                // showing.
                if (popupWindow == null || !popupWindow.isShowing()) {
                    showPopWindow();
                    mSpinnerDirectionImg.setBackgroundDrawable(getResources().getDrawable(R.drawable.discover_user_drop_up));
                }
            }
        });
    }

    private void showPopWindow() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = layoutInflater.inflate(R.layout.spinner_drop_popupwindow, null, false);

        RecyclerView itemList = popView.findViewById(R.id.spinner_item_list);
        itemList.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        // The adapter is given the current dataList reference at open time, so data set later
        // appears at the next open.
        SpinnerListAdapter adapter = new SpinnerListAdapter(R.layout.drop_spinner_list_item, getContext(), dataList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSpinnerSelectText.setText(dataList.get(position).getName());
                // The label is updated before the listener runs, so the next open highlights the
                // new choice.
                mListener.onSpinnerItemClickListener(dataList.get(position));
                closePopWindow();
            }
        });
        itemList.setAdapter(adapter);

        popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets a tap outside the list or the back key
        // dismiss it, which triggers onDismiss.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The arrow resets here on every dismissal path, including outside taps that skip
        // closePopWindow.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mSpinnerDirectionImg.setBackgroundDrawable(getResources().getDrawable(R.drawable.discover_user_drop_down));
            }
        });

        popupWindow.showAsDropDown(DropSpinnerView.this);
    }

    private void closePopWindow(){
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            mSpinnerDirectionImg.setBackgroundDrawable(getResources().getDrawable(R.drawable.discover_user_drop_down));
            // Clearing the field makes the next tap build a new popup.
            popupWindow = null;
        }
    }

    /**
     * The list must hold at least one item, since the first item's name becomes the initial label.
     * The list reference is kept, not copied.
     */
    public void setSpinnerItemsData(List<SpinnerItemEntity> spinnerItemData, OnSpinnerItemClickListener listener) {
        dataList = spinnerItemData;
        mSpinnerSelectText.setText(spinnerItemData.get(0).getName());
        mListener = listener;
    }


    private class SpinnerListAdapter extends BaseQuickAdapter<SpinnerItemEntity, BaseViewHolder> {
        Context mContext;
        List<SpinnerItemEntity> mData;

        private SpinnerListAdapter(int layoutResId, Context context, List<SpinnerItemEntity> data) {
            super(layoutResId, data);
            mContext = context;
            mData = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, SpinnerItemEntity item) {
            // The row is looked up by layout position in mData rather than through the item
            // argument. Highlighting compares names, so two items both named "All" would both be
            // highlighted when "All" is selected.
            int position = helper.getLayoutPosition();
            helper.setText(R.id.spinner_item_name, mData.get(position).getName());
            if (TextUtils.equals(mSpinnerSelectText.getText(), mData.get(position).getName())) {
                ((TextView)helper.getView(R.id.spinner_item_name)).setTextColor(getResources().getColor(R.color.spinner_text_select));
                helper.getView(R.id.spinner_item_img).setVisibility(VISIBLE);
            } else {
                ((TextView)helper.getView(R.id.spinner_item_name)).setTextColor(getResources().getColor(R.color.spinner_text_un_select));
                helper.getView(R.id.spinner_item_img).setVisibility(GONE);
            }
        }
    }

    public interface OnSpinnerItemClickListener {
        void onSpinnerItemClickListener(SpinnerItemEntity item);
    }
}
