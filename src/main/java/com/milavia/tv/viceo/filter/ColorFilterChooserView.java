/*
 * Horizontal color filter picker that works in two modes. Built with only a Context, it is the
 * editor panel, and a click posts a SelectColorFilter message through Dispatcher carrying the
 * EffectInfo and its position. Built with an OnRecorderSelectListener, it is the recorder overlay:
 * the list is sized from recorder dimensions, the title is hidden, and a close button removes the
 * panel. In that mode a click passes the filter path to the listener instead. refreshSelectItem
 * lets outside code show a selection without sending a message.
 */
package com.milavia.tv.viceo.filter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.ColorFilterAdapter;
import com.milavia.tv.viceo.effects.EffectInfo;
import com.milavia.tv.viceo.inter.OnItemClickListener;
import com.milavia.tv.viceo.inter.OnRecorderSelectListener;
import com.milavia.tv.viceo.msg.Dispatcher;
import com.milavia.tv.share.FSShareView.SpaceItemDecoration;

import java.util.List;

public class ColorFilterChooserView extends LinearLayout implements OnItemClickListener {
    @BindView(R.id.color_filter_list)
    RecyclerView mListView;
    @BindView(R.id.color_filter_text)
    TextView filterText;
    @BindView(R.id.edit_detail_container)
    RelativeLayout mEditDetailContainer;
    @BindView(R.id.record_filter_close)
    ImageView filterClose;

    private ColorFilterAdapter mFilterAdapter;
    private Context mContext;
    private OnRecorderSelectListener mListener;

    /**
     * Calls only the LinearLayout constructor; no layout is inflated and no views are bound here.
     */
    public ColorFilterChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorFilterChooserView(Context context) {
        super(context);

        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.edit_detail_color_filter_view, this);
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mListView.setLayoutManager(layoutManager);
        mFilterAdapter = new ColorFilterAdapter(getContext());
        mFilterAdapter.setOnItemClickListener(this);
        mListView.addItemDecoration(new SpaceItemDecoration(mContext.getResources().getDimensionPixelSize(R.dimen.list_item_space)));
        mListView.setAdapter(mFilterAdapter);
    }

    /**
     * Recorder-mode constructor. The views must be bound before their layout, visibility and
     * colors are changed below.
     */
    public ColorFilterChooserView(Context context, OnRecorderSelectListener listener) {
        super(context);
        this.mContext = context;
        this.mListener = listener;

        LayoutInflater.from(mContext).inflate(R.layout.edit_detail_color_filter_view, this);
        ButterKnife.bind(this);
        // LayoutParams here resolves to LinearLayout.LayoutParams: full width, height from the
        // poster dimension, and margins on the left, top and bottom but none on the right.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                (int) mContext.getResources().getDimension(R.dimen.video_recorder_poster_height));
        layoutParams.setMargins(
                (int) mContext.getResources().getDimension(R.dimen.video_recorder_tool_margin_left),
                (int) mContext.getResources().getDimension(R.dimen.video_recorder_tool_margin_top),
                0,
                (int) mContext.getResources().getDimension(R.dimen.video_recorder_tool_margin_bottom));

        mListView.setLayoutParams(layoutParams);
        filterText.setVisibility(GONE);
        mEditDetailContainer.setBackgroundColor(mContext.getResources().getColor(R.color.record_color_bg));
        filterClose.setVisibility(VISIBLE);

        filterClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the parent and removes all of its children, which detaches this view as
                // well. It then calls the dismiss callback if one is set.
                ViewGroup parentView = (ViewGroup) getParent();
                if(parentView != null){
                    parentView.setVisibility(GONE);
                    parentView.removeAllViews();
                }
                if(mOnDismiss != null){
                    mOnDismiss.dismiss();
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mListView.setLayoutManager(layoutManager);
        mFilterAdapter = new ColorFilterAdapter(getContext());
        mFilterAdapter.setOnItemClickListener(this);
        mListView.addItemDecoration(new SpaceItemDecoration(mContext.getResources().getDimensionPixelSize(R.dimen.list_item_space)));
        mListView.setAdapter(mFilterAdapter);
        // Consuming every touch keeps taps on the panel from reaching the views underneath it.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }


    /**
     * The filters are passed as strings; how each string is shown is up to ColorFilterAdapter.
     */
    public void setFilterData(List<String> data) {
        mFilterAdapter.setDataList(data);
    }

    /**
     * The mode is chosen by whether a recorder listener was given. Either way the click counts as
     * handled.
     */
    @Override
    public boolean onItemClick(EffectInfo info, int position) {
        if (mListener != null) {
            mListener.onRecorderSelect(info.getPath());
            return true;
        } else {
            Dispatcher.getInstance().postMsg(new SelectColorFilter.Builder()
                    .effectInfo(info)
                    .index(position)
                    .build()
            );
            return true;
        }
    }


    /**
     * Highlights the given position and scrolls to it without sending any selection message.
     */
    public void refreshSelectItem(int position) {
        mFilterAdapter.refreshItem(position);
        mListView.smoothScrollToPosition(position);
    }

    public void setContainerBackgrounColor(int color) {
        mEditDetailContainer.setBackgroundColor(color);
    }

    /**
     * Uses RecordFilterChooserView's callback type; it is called after the close button has torn
     * the panel down.
     */
    private RecordFilterChooserView.OnDismiss mOnDismiss;


    public void setOnDismiss(RecordFilterChooserView.OnDismiss onDismiss) {
        mOnDismiss = onDismiss;
    }
}
