/*
 * Shows one creator tile in a two-column discover grid from a DiscoverUserInfo: a square avatar
 * sized from the screen width, the nickname, an optional video count with a small icon, and a star
 * rating. bindData stores the info. A container click reaches onClick through the Butter Knife
 * binding and passes that stored info to the listener set by bindListener. bindListener must
 * therefore be called before any tap, and the listener receives null if bindData has not yet bound
 * an item.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.DiscoverUserInfo;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.DiscoverUserAdapter;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.widegt.StarRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class DiscoverPhotographerIconView extends PersonalDataBaseView<DiscoverUserInfo> {

    @BindView(R.id.discover_user_icon_cover)
    RoundedImageView mDiscoverUserIconCover;
    @BindView(R.id.discover_user_icon_name)
    TextView mDiscoverUserIconTitle;
    @BindView(R.id.discover_user_icon_star)
    StarRatingBar mDiscoverUserIconStarRatingBar;
    @BindView(R.id.discover_user_video_num)
    TextView mDiscoverUserIconVideoNum;
    @BindView(R.id.container)
    View mContainer;
    @BindView(R.id.image_container)
    RelativeLayout mDiscoverUserIconImageContainer;

    public DiscoverPhotographerIconView(@NonNull Context context) {
        super(context);
    }

    private Activity mActivity;
    /**
     * Holds the last non-null info passed to bindData; onClick reports it.
     */
    private DiscoverUserInfo mPersonalDataInfo;
    /**
     * Set by bindListener, and it must be set before the container is tapped.
     */
    private DiscoverUserAdapter.OnDiscoverUserItemClickListener mListener;
    public DiscoverPhotographerIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverPhotographerIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DiscoverPhotographerIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindData(DiscoverUserInfo personalDataInfo, int position) {
        if (personalDataInfo == null){
            return;
        }
        mPersonalDataInfo = personalDataInfo;
        // Width and height use the same formula, which makes the avatar square. A 1080px screen at
        // density 3 gives (1080 - 120) / 2 = 480px each way.
        int width = (FSScreen.getScreenWidth(getContext()) - FSScreen.dip2px(getContext(),40)) / 2;
        int height = (FSScreen.getScreenWidth(getContext()) - FSScreen.dip2px(getContext(),40))  / 2;
        mDiscoverUserIconCover.getLayoutParams().width = width;
        // The outer container matches the avatar's width, and the image container matches both of
        // its sides.
        mContainer.getLayoutParams().width = width;
        mDiscoverUserIconCover.getLayoutParams().height = height;
        mDiscoverUserIconImageContainer.getLayoutParams().width = width;
        mDiscoverUserIconImageContainer.getLayoutParams().height = height;
        FSImageLoader.displayVerticalCover(getContext(),personalDataInfo.getAvatar(),mDiscoverUserIconCover);
        mDiscoverUserIconTitle.setText(personalDataInfo.getNickname());
        if(personalDataInfo.getVideo_num() == 0){
            mDiscoverUserIconVideoNum.setVisibility(GONE);
        }else{
            mDiscoverUserIconVideoNum.setVisibility(VISIBLE);
            DataUtils.setUserNum(mDiscoverUserIconVideoNum, personalDataInfo.getVideo_num());
            Drawable drawable = getResources().getDrawable(R.drawable.discover_user_video_icon);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set here to
            // 12 by 10dp.
            drawable.setBounds(0,0,FSScreen.dip2px(getContext(),12),FSScreen.dip2px(getContext(),10));
            mDiscoverUserIconVideoNum.setCompoundDrawables(drawable,null,null,null);
            // This padding is in raw pixels, not dp.
            mDiscoverUserIconVideoNum.setCompoundDrawablePadding(4);
        }

        // Scores above 5.0 are not passed to the bar, which then keeps whatever star value it held
        // before.
        if(personalDataInfo.getScore() <=5.0f){
            mDiscoverUserIconStarRatingBar.setStar(personalDataInfo.getScore());
        }
    }

    public void bindListener(Activity activity, DiscoverUserAdapter.OnDiscoverUserItemClickListener listener) {
        this.mActivity = activity;
        this.mListener = listener;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.view_discover_photographer_icon;
    }

    /**
     * Called through the binding's debouncing listener on the container.
     */
    @OnClick(R.id.container)
    public void onClick(View view) {
        mListener.onItemClick(mPersonalDataInfo);
    }
}
