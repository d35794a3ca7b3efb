/*
 * Shows a discover video with its attached goods: a cover, a caption, a from-planet line and a
 * goods row. bindData stores the info and passes the activity from bindListener to GoodsItemView,
 * so bindListener must come first for the goods row to get an activity. Taps on the cover or
 * caption open the player; a tap on the planet line opens the planet page.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.milavia.tv.viceo.activity.VideoPlayActivity;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.widegt.goods.GoodsItemView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 *
 * 发现页面 视频带商品
 */
public class DiscoverVideoListView extends PersonalDataBaseView<PersonalDataInfo>{

    @BindView(R.id.cover)
    RoundedImageView mCover;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.from)
    TextView mFrom;
    @BindView(R.id.goods_item_view)
    GoodsItemView mGoodsItemView;
    private Activity mActivity;
    /**
     * Last bound info, read by onClick; null until a non-null info has been bound.
     */
    private PersonalDataInfo mDiscoverInfo;

    public DiscoverVideoListView(@NonNull Context context) {
        super(context);
    }

    public DiscoverVideoListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverVideoListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DiscoverVideoListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindData(final PersonalDataInfo info, int position){
        if (info == null){
            return;
        }
        mDiscoverInfo = info;
        // 视频封面
        FSImageLoader.displayCover(getContext(), info.getCover(), mCover);
        // 内容文本
        mContent.setText(info.getName());
        // 来自星球
        String planetName = "来自 <font color='#FD4250'>" + info.getPlanet_name()+"</font>";
        // The planet name is wrapped in a font tag colored #FD4250 and parsed by Html.fromHtml, so
        // only the name takes that color after the fixed prefix.
        mFrom.setText(Html.fromHtml(planetName));

        // Visibility is set after the text. A null or empty planet name hides the from line, so
        // the null that string concatenation produces never shows.
        mContent.setVisibility(!TextUtils.isEmpty(info.getName()) ? VISIBLE : GONE);
        mFrom.setVisibility(TextUtils.isEmpty(info.getPlanet_name()) ? GONE : VISIBLE);
        // 商品列表
        mGoodsItemView.bindData(mActivity, info.getGoods(), info.getGoods_num(), "video",String.valueOf(info.getId()));
    }

    /**
     * 点击事件
     */
    public void bindListener(Activity activity){
        // bindData hands this activity to the goods view at bind time, so call this before
        // bindData.
        this.mActivity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_discover_video_list;
    }

    @OnClick({R.id.cover, R.id.content, R.id.from})
    public void onClick(View view){
        switch (view.getId()){
            // Cover and caption both open the player; a null result from PlayerUtil ends the tap.
            case R.id.cover:
            case R.id.content:
                // 视频封面或视频文案点击
                BaseVideoInfo baseVideoInfo = PlayerUtil.getBaseVideoFromDiscoverInfo(mDiscoverInfo);
                if (baseVideoInfo == null){
                    return;
                }
                VideoPlayActivity.start(mActivity, baseVideoInfo, false);
                break;
            // Opens the planet page using the planet id of the last bound info.
            case R.id.from:
                // 星球
                PlanetActivity2.start(mActivity, String.valueOf(mDiscoverInfo.getPlanet_id()), PersonalHomePageActivity.FragmentType.VIDEO);
                break;
        }
    }

}
