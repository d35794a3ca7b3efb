/*
 * Shows one user card on the discover page: a square avatar cover, the nickname, a video count
 * with a small icon, and a star score. bindData sizes the card from the screen width and remembers
 * the info. A tap on the container passes that remembered info to the listener set by
 * bindListener, so both must have run before the first tap.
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

/**
 * 描    述：发现页面 用户icon展示
 */
public class DiscoverUserIconView extends PersonalDataBaseView<DiscoverUserInfo>{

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

    private Activity mActivity;
    private DiscoverUserAdapter.OnDiscoverUserItemClickListener mListener;
    /**
     * Last info bound, handed to the listener on a tap; it stays null until bindData receives a
     * non-null info.
     */
    private DiscoverUserInfo mPersonalDataInfo;

    public DiscoverUserIconView(@NonNull Context context) {
        super(context);
    }

    public DiscoverUserIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverUserIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DiscoverUserIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindData(final DiscoverUserInfo info, int position){
        if (info == null){
            return;
        }
        mPersonalDataInfo = info;
        // Two columns share the screen width minus 40dp. For example, 1080px at density 3 gives
        // (1080 - 120) / 2 = 480px. The height uses the same formula, so the cover is square.
        int width = (FSScreen.getScreenWidth(getContext()) - FSScreen.dip2px(getContext(), 40))/2;
        int height = (FSScreen.getScreenWidth(getContext()) - FSScreen.dip2px(getContext(), 40))/2;

        // The cover, the click container and the image container all get the same width so the
        // card lines up with its image; the container's height is not touched.
        mDiscoverUserIconCover.getLayoutParams().width = width;
        mContainer.getLayoutParams().width = width;
        mDiscoverUserIconCover.getLayoutParams().height = height;

        mDiscoverUserIconImageContainer.getLayoutParams().width = width;
        mDiscoverUserIconImageContainer.getLayoutParams().height = height;

        // 封面
        FSImageLoader.displayVerticalCover(getContext(), info.getAvatar(), mDiscoverUserIconCover);
        // 标题
        mDiscoverUserIconTitle.setText(info.getNickname());
        // 视频个数
        if (info.getVideo_num() == 0){
            // A count of zero hides the label instead of showing a zero.
            mDiscoverUserIconVideoNum.setVisibility(GONE);
        } else {
            mDiscoverUserIconVideoNum.setVisibility(VISIBLE);
            DataUtils.setUserNum(mDiscoverUserIconVideoNum, info.getVideo_num());
            Drawable drawable = getResources().getDrawable(R.drawable.discover_user_video_icon);
            // 必须设置图片大小，否则不显示
            drawable.setBounds(0, 0, FSScreen.dip2px(getContext(),12), FSScreen.dip2px(getContext(),10));
            mDiscoverUserIconVideoNum.setCompoundDrawables(drawable, null, null, null);
            // The padding is 4 raw pixels, not dp.
            mDiscoverUserIconVideoNum.setCompoundDrawablePadding(4);
        }
        // 评分
        if (info.getScore() <= 5.0F){
            // Scores above 5 skip this call and leave the bar as it was; any score up to 5,
            // including zero or negative, is passed to setStar.
            mDiscoverUserIconStarRatingBar.setStar(info.getScore());
        }

    }

    /**
     * onClick calls the listener without a null check, so this must run before the container can
     * be tapped.
     */
    public void bindListener(Activity activity, DiscoverUserAdapter.OnDiscoverUserItemClickListener listener){
        this.mActivity = activity;
        this.mListener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_discover_user_icon;
    }

    /**
     * Reached through the debouncing listener installed by the binding class. The tap forwards
     * mPersonalDataInfo, which is still null if no non-null info was ever bound.
     */
    @OnClick(R.id.container)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.container:
                // 点击容器
                mListener.onItemClick(mPersonalDataInfo);
                break;
        }
    }
}
