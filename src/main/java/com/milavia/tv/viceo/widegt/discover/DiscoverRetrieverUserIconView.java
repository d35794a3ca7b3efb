/*
 * Renders one user tile in a discover grid and opens that user's profile when the tile is tapped.
 * bindData sizes the avatar and its containers to a square half the screen width wide (after 40
 * dp), then fills the avatar, nickname, video count and level badge, and keeps the item for
 * onClick. bindListener has to be called before a tap, because the Activity it stores is what
 * onClick passes when starting a profile screen. A role of 2 opens PaikePersonalHomePageActivity
 * and any other role opens PersonalHomePageActivity. The boolean passed with the user id is true
 * only when a signed-in user's id equals the tile's id.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataContentInfo;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PaikePersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.utils.DataUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class DiscoverRetrieverUserIconView extends PersonalDataBaseView<PersonalDataContentInfo> {
    @BindView(R.id.discover_user_icon_cover)
    RoundedImageView mDiscoverUserIconCover;
    @BindView(R.id.discover_user_icon_name)
    TextView mDiscoverUserIconTitle;
    @BindView(R.id.discover_user_video_num)
    TextView mDiscoverUserIconVideoNum;
    /**
     * Set only by bindListener and used by onClick as the context for starting a profile screen;
     * it stays null until bindListener runs.
     */
    private Activity mActivity;
    /**
     * The item from the last non-null bindData call; onClick does nothing while it is null.
     */
    private PersonalDataContentInfo mPersonalDataInfo;
    @BindView(R.id.container)
    View mContainer;
    @BindView(R.id.image_container)
    RelativeLayout mDiscoverUserIconImageContainer;
    @BindView(R.id.discover_user_grade)
    TextView mDiscoverUserGrade;
    @BindView(R.id.discover_user_grade_img)
    ImageView mDiscoverUserGradeImg;

    public DiscoverRetrieverUserIconView(@NonNull Context context) {
        super(context);
    }

    public DiscoverRetrieverUserIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverRetrieverUserIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DiscoverRetrieverUserIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindData(PersonalDataContentInfo mPersonalDataInfo, int position) {
        // A null item returns before anything is touched, so the views and the stored item keep
        // whatever the previous bind left.
        if (mPersonalDataInfo == null) {
            return;
        }
        this.mPersonalDataInfo = mPersonalDataInfo;
        // Width and height use the same formula, so the cover is square: a 1080 px screen at
        // density 3 gives (1080 - 120) / 2 = 480 px. Integer division drops a half pixel when the
        // difference is odd.
        int width = (FSScreen.getScreenWidth(getContext()) - FSScreen.dip2px(getContext(), 40)) / 2;
        int height = (FSScreen.getScreenWidth(getContext()) - FSScreen.dip2px(getContext(), 40)) / 2;
        // These lines change the existing LayoutParams objects in place, so the new sizes apply
        // when the views are next laid out.
        mDiscoverUserIconCover.getLayoutParams().width = width;
        mContainer.getLayoutParams().width = width;

        mDiscoverUserIconCover.getLayoutParams().height = height;
        mDiscoverUserIconImageContainer.getLayoutParams().width = width;
        mDiscoverUserIconImageContainer.getLayoutParams().height = height;

        FSImageLoader.displayVerticalCover(getContext(), mPersonalDataInfo.getAvatar(), mDiscoverUserIconCover);
        mDiscoverUserIconTitle.setText(mPersonalDataInfo.getNickname());
        // A count of zero hides the label entirely; any other value shows it, sets its text
        // through DataUtils.setUserNum and adds the icon on its left.
        if (mPersonalDataInfo.getVideos_num() == 0) {
            mDiscoverUserIconVideoNum.setVisibility(View.GONE);
        } else {
            mDiscoverUserIconVideoNum.setVisibility(View.VISIBLE);
            DataUtils.setUserNum(mDiscoverUserIconVideoNum,mPersonalDataInfo.getVideos_num());
            Drawable leftDrawable = getResources().getDrawable(R.drawable.discover_user_video_icon);
            // setCompoundDrawables draws the drawable at its own bounds, so the 12 x 10 dp bounds
            // have to be set before it is attached.
            leftDrawable.setBounds(0, 0, FSScreen.dip2px(getContext(), 12), FSScreen.dip2px(getContext(), 10));
            mDiscoverUserIconVideoNum.setCompoundDrawables(leftDrawable, null, null, null);
            // setCompoundDrawablePadding takes pixels, so this gap is 4 px at every screen
            // density.
            mDiscoverUserIconVideoNum.setCompoundDrawablePadding(4);
        }
        // A grade of 0 hides both the badge image and its text. Any other grade shows them, and
        // values above 99 are capped: 150 shows "LV.99" and 42 shows "LV.42".
        if (mPersonalDataInfo.getGrade() == 0) {
            mDiscoverUserGradeImg.setVisibility(View.GONE);
            mDiscoverUserGrade.setVisibility(View.GONE);
        } else {
            mDiscoverUserGradeImg.setVisibility(View.VISIBLE);
            mDiscoverUserGrade.setVisibility(View.VISIBLE);
            if (mPersonalDataInfo.getGrade() > 99) {
                mDiscoverUserGrade.setText("LV." + 99);
            } else {
                mDiscoverUserGrade.setText("LV." + mPersonalDataInfo.getGrade());
            }
        }
    }

    public void bindListener(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Called through the binding class's debouncing listener on the container view.
     */
    @OnClick({R.id.container})
    public void onClick(View view) {
        if (mPersonalDataInfo != null) {
            boolean flag = mPersonalDataInfo.getRole() == 2;
            // When no user info is available, the last argument is false for both profile types.
            if (FSUser.getInstance().getUserInfo() != null) {
                if (flag) {
                    // The signed-in user's id (a String) is compared with the tile's id converted
                    // to a String, so ids 1234 and "1234" count as the same user.
                    PaikePersonalHomePageActivity.start(mActivity, String.valueOf(mPersonalDataInfo.getUser_id()),
                            TextUtils.equals(FSUser.getInstance().getUserInfo().getUser_id(),
                                    String.valueOf(mPersonalDataInfo.getUser_id())));
                } else {
                    PersonalHomePageActivity.start(mActivity, String.valueOf(mPersonalDataInfo.getUser_id()),
                            TextUtils.equals(FSUser.getInstance().getUserInfo().getUser_id(),
                                    String.valueOf(mPersonalDataInfo.getUser_id())));
                }
            } else {
                if (flag) {
                    PaikePersonalHomePageActivity.start(mActivity, String.valueOf(mPersonalDataInfo.getUser_id()), false);
                } else {
                    PersonalHomePageActivity.start(mActivity, String.valueOf(mPersonalDataInfo.getUser_id()), false);
                }
            }
        }
    }

    /**
     * Returns the layout resource whose views carry every id bound above.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.view_discover_retriever_user_icon;
    }
}
