/*
 * A tappable cover thumbnail that is drawn large or small depending on whether its item is
 * selected. The owner calls setData with a video entry, setmCurrentPosition with the item index
 * and setOnHeaderClick with a callback, and taps on rl_header report that index to the callback.
 * setData only records the selected flag. scaleUp turns that flag into a size, either when the
 * owner calls it or when the window becomes visible.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeTopicVideoHeaderView extends LinearLayout{

    private static final String TAG = HomeTopicVideoHeaderView.class.getSimpleName();
    private Context mContext;
    @BindView(R.id.iv_header)
    RoundedImageView header;
    @BindView(R.id.hint)
    View hint;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    /**
     * Index of this item in the owner's list, 0 until setmCurrentPosition is called. This is the
     * value the click callback receives.
     */
    private int mCurrentPosition =0;
    /**
     * Copied from the last entry passed to setData and read only by scaleUp.
     */
    private boolean isSelected = false;
    private IOnHeaderClick iOnHeaderClick;

    public HomeTopicVideoHeaderView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // The item layout is inflated with this view as its parent, and the binding fills header,
        // hint and rlHeader from it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_topic_video_item_layout, this);
        ButterKnife.bind(this, view);
    }

    public void setOnHeaderClick(IOnHeaderClick iOnHeaderClick){
        this.iOnHeaderClick = iOnHeaderClick;
    }

    /**
     * bean must be non-null. The new selected state takes effect at the next scaleUp, not here.
     */
    public void setData(BaseVideoInfo bean) {
        FSImageLoader.displayHomeTopicHeader(mContext, bean.getCover(), header);
        isSelected = bean.isSelected();
    }


    public interface IOnHeaderClick {
        void click(View v,int position);
    }

    @OnClick(R.id.rl_header)
    public void onRlHeaderClicked(View view) {
        FSLogcat.e(TAG,"onclick rl_header-->"+getmCurrentPosition());
        // The callback is called without a null check, so setOnHeaderClick must run before the
        // header can be tapped.
        iOnHeaderClick.click(view,getmCurrentPosition());
    }

    public int getmCurrentPosition() {
        return mCurrentPosition;
    }

    public void setmCurrentPosition(int position) {
        this.mCurrentPosition = position;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Re-applies the size each time the window becomes visible, so a view coming back on
        // screen matches its last data.
        if (visibility == View.VISIBLE) {
            scaleUp();
        }
    }

    public void scaleUp() {
        // When selected, the header fills rl_header and the hint is hidden. Otherwise the header
        // is 28 × 37 dp and the hint shows.
        if (isSelected) {
            hint.setVisibility(GONE);
            FSLogcat.e(TAG,"is selected -->mCurrentPositon = "+ getmCurrentPosition()+isSelected);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            header.setLayoutParams(layoutParams);
        }else{
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(FSScreen.dip2px(mContext,28),
                    FSScreen.dip2px(mContext,37));
            header.setLayoutParams(layoutParams);
            hint.setVisibility(VISIBLE);
        }

    }

}
