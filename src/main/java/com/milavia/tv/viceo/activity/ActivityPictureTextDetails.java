/*
 * Shows one goods item's detail page. start() packs a source code and item id into the Intent, and
 * onCreate reads them back before calling loadData. loadData picks one of two detail requests by
 * from. On success the subscriber hides the loading view and calls setDetailInfo, which fills the
 * banner pager, prices, shop row and commission texts and keeps the entity in mInfo for the click
 * handler. The getTBDetailInfo path then chains a picture request whose list addImageView turns
 * into full-width images. Failures show an error state on the PageLoadingView, whose retry
 * callback option() calls loadData again.
 */
package com.milavia.tv.viceo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.DetailInfoEntity;
import com.milavia.tv.fsnet.entity.gotyou.DetailPictureInfoEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.DetailBannerAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.filter.PageIndicator;
import com.milavia.tv.viceo.fragment.ShareMakingMoneyFragment;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.GoodsOpenUtils;
import com.milavia.tv.viceo.widegt.PageLoadingView;
import com.milavia.tv.viceo.widegt.immersion.ImmersionBar;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.milavia.tv.viceo.utils.APPConstants;

public class ActivityPictureTextDetails extends BaseActivity implements PageLoadingView.ILoadingListener {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.detail_title)
    TextView detailTitle;
    @BindView(R.id.detail_shop_title)
    TextView detailShopTitle;
    @BindView(R.id.detail_from_logo)
    ImageView detailFromLogo;
    /**
     * Banner image URLs. The DetailBannerAdapter is built over this same list, so setDetailInfo
     * fills it after creating the adapter and then calls notifyDataSetChanged.
     */
    private List<String> dataList = new ArrayList<>();
    @BindView(R.id.get_divider)
    View getDivider;
    @BindView(R.id.detail_loading)
    PageLoadingView mLoadingView;
    @BindView(R.id.tao_price)
    GoodsPriceView mPrice;
    @BindView(R.id.quan_hou)
    GoodsPriceView mQuanhou;
    @BindView(R.id.sell_count)
    TextView sellCount;
    @BindView(R.id.money_quan)
    TextView moneyQuan;
    @BindView(R.id.get_container)
    RelativeLayout getContainer;
    @BindView(R.id.picture_container)
    LinearLayout pictureContainer;
    @BindView(R.id.good_detail_share)
    TextView goodShare;
    @BindView(R.id.picture_divider)
    View pictureDivider;
    @BindView(R.id.good_detail_title)
    TextView goodDetailTitle;
    @BindView(R.id.good_detail_money)
    TextView goodMoney;
    @BindView(R.id.dot_horizontal)
    LinearLayout dotHorizontal;
    /**
     * Last loaded detail entity, assigned only in setDetailInfo and read by onBackClick to open or
     * share the item.
     */
    private DetailInfoEntity mInfo;
    /**
     * Source selector from the Intent: 1 sends loadData to getJDDetailInfo and any other value to
     * getTBDetailInfo; onBackClick also maps it to a share label.
     */
    private int from;
    /**
     * Item id passed to both the detail request and the chained picture request.
     */
    private String num_iid;
    /**
     * Intent extra keys written by start() and read back in onCreate.
     */
    protected static final String GOOD_FROM="good_from";
    protected static final String GOOD_IID="good_iid";

    public static void start(Context context, int from, String iid) {
        Intent starter = new Intent(context, ActivityPictureTextDetails.class);
        starter.putExtra(GOOD_FROM,from);
        starter.putExtra(GOOD_IID,iid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the window's default background so only the layout's own backgrounds are drawn
        // behind the page.
        getWindow().getDecorView().setBackground(null);
        ImmersionBar.with(this).init();
        if (getIntent() != null) {
            // A missing extra yields 0, which takes the getTBDetailInfo branch because only 1
            // selects the other request.
            from = getIntent().getIntExtra(GOOD_FROM,0);
            num_iid=getIntent().getStringExtra(GOOD_IID);
        }
        // loadData touches mLoadingView and pictureContainer, so it relies on the view bindings
        // already being in place once super.onCreate returns.
        loadData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_picture_and_text_detail;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        // The immersion bar is set up directly in onCreate, so this hook returns false to the base
        // class.
        return false;
    }

    @Override
    protected void initView() {
        Drawable drawable = getResources().getDrawable(R.drawable.good_detail_share_logo);
        // setCompoundDrawables draws a drawable at its own bounds, so each icon is sized to 20dp
        // square first; without bounds it would not show.
        drawable.setBounds(0, 0, FSScreen.dip2px(this, 20), FSScreen.dip2px(this, 20));
        goodShare.setCompoundDrawables(drawable, null, null, null);
        Drawable moneyDrawable = getResources().getDrawable(R.drawable.good_detail_money_logo);
        moneyDrawable.setBounds(0, 0, FSScreen.dip2px(this, 20), FSScreen.dip2px(this, 20));
        goodMoney.setCompoundDrawables(moneyDrawable, null, null, null);
        // Registers this activity so the loading view's retry action reaches option().
        mLoadingView.setLoadingListener(this);
    }

    private FSSubscriber<DetailInfoEntity> getTBSubscribe() {
        return new FSSubscriber<DetailInfoEntity>() {
            @Override
            public void onSuccess(DetailInfoEntity detailInfoEntity) {
                mLoadingView.setVisibility(View.GONE);
                setDetailInfo(detailInfoEntity);
                GotYou.instance().getTBDetailPictureInfo(num_iid, getTBPictureSubscribe());
            }

            @Override
            public void onFailed(Throwable throwable) {
                // net state 0: no connection
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    // Any failure while the network is up, including server errors, is shown as a
                    // data-format error.
                    mLoadingView.show(PageLoadingView.Type.ERROR_NO_NET);
                } else {
                    mLoadingView.show(PageLoadingView.Type.ERROR_DATA_FORMAT);
                }
            }
        };
    }

    private FSSubscriber<DetailInfoEntity> getJDSubscribe() {
        // Same handling as the getTBSubscribe subscriber, but with no picture request, matching
        // loadData hiding pictureContainer for this source.
        return new FSSubscriber<DetailInfoEntity>() {
            @Override
            public void onSuccess(DetailInfoEntity detailInfoEntity) {
                mLoadingView.setVisibility(View.GONE);
                setDetailInfo(detailInfoEntity);
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    mLoadingView.show(PageLoadingView.Type.ERROR_NO_NET);
                } else {
                    mLoadingView.show(PageLoadingView.Type.ERROR_DATA_FORMAT);
                }
            }
        };
    }

    private FSSubscriber<DetailPictureInfoEntity> getTBPictureSubscribe(){
        return new FSSubscriber<DetailPictureInfoEntity>() {
            @Override
            public void onSuccess(DetailPictureInfoEntity detailInfoEntity) {
                addImageView(detailInfoEntity);
            }

            // A failure leaves the picture section with no images; the detail already shown is
            // unaffected.
            @Override
            public void onFailed(Throwable throwable) {

            }
        };
    }

    private void addImageView(DetailPictureInfoEntity detailInfoEntity) {
        // With a null or empty list the divider, container and title visibility are left as they
        // were.
        if(detailInfoEntity.getData().getLists()==null||detailInfoEntity.getData().getLists().size()<=0){
            return;
        }
        pictureDivider.setVisibility(View.VISIBLE);
        pictureContainer.setVisibility(View.VISIBLE);
        goodDetailTitle.setVisibility(View.VISIBLE);
        for(int i=0;i<detailInfoEntity.getData().getLists().size();i++) {
            int widthImage=FSScreen.getScreenWidth(this);
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // size is "width,height"
            if(!TextUtils.isEmpty(detailInfoEntity.getData().getLists().get(i).getSize())&&detailInfoEntity.getData().getLists().get(i).getSize().split(",").length>=2) {
                pictureContainer.addView(imageView);
                int imageRealWidth = Integer.parseInt(detailInfoEntity.getData().getLists().get(i).getSize().split(",")[0]);
                int imageRealHeight = Integer.parseInt(detailInfoEntity.getData().getLists().get(i).getSize().split(",")[1]);
                layoutParams.width = widthImage;
                // Height keeps the image's aspect ratio at full screen width, multiplying before
                // dividing to keep integer precision: on a 1080px screen a "750,1500" size gives
                // 1080*1500/750 = 2160.
                layoutParams.height=widthImage*imageRealHeight/imageRealWidth;
                imageView.setLayoutParams(layoutParams);
                FSImageLoader.displayGoodDetail(this,detailInfoEntity.getData().getLists().get(i).getUrl(),imageView);
            }
        }
    }

    private void loadData() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.show(PageLoadingView.Type.LOADING);
        // The request is issued before pictureContainer's visibility is set; the subscribers only
        // change visibility of other views.
        if (from == 1) {
            GotYou.instance().getJDDetailInfo(num_iid, getJDSubscribe());
            pictureContainer.setVisibility(View.GONE);
        } else {
            GotYou.instance().getTBDetailInfo(num_iid, getTBSubscribe());
            pictureContainer.setVisibility(View.VISIBLE);
        }
    }

    private void setDetailInfo(DetailInfoEntity detailInfoEntity) {
        mInfo = detailInfoEntity;
        int widthImage=FSScreen.getScreenWidth(this);
        // Makes the banner pager a square as wide as the screen.
        ConstraintLayout.LayoutParams layoutParams=new ConstraintLayout.LayoutParams(widthImage,widthImage);
        viewPager.setLayoutParams(layoutParams);
        DetailBannerAdapter adapter = new DetailBannerAdapter(this,viewPager, dataList);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setClipChildren(false);
        // With no main pictures a single empty entry is added so the pager still has one page.
        if (detailInfoEntity.getData().getMain_pics() == null || detailInfoEntity.getData().getMain_pics().size() <= 0) {
            dataList.add("");
        } else {
            // filterData removes blanks from the entity's own list, so the share click in
            // onBackClick later reads the filtered list through mInfo.
            List<String> realBanner = filterData(detailInfoEntity.getData().getMain_pics());
            dataList.addAll(realBanner);
        }
        adapter.notifyDataSetChanged();
        // The dot indicator is hidden when the banner has exactly one page.
        if (dataList.size() == 1) {
            dotHorizontal.setVisibility(View.GONE);
        } else {
            dotHorizontal.setVisibility(View.VISIBLE);
        }
        viewPager.addOnPageChangeListener(new PageIndicator(this, dotHorizontal, dataList.size()));
        detailTitle.setText(detailInfoEntity.getData().getName());
        DataUtils.fillPriceToGoodsPriceView(detailInfoEntity.getData().getBase_price(), detailInfoEntity.getData().getPrice(), detailInfoEntity.getData().getPromo_price(), detailInfoEntity.getData().getQuan_price(), mPrice, mQuanhou);
        // A volume of 0 hides the sales count; otherwise it is formatted by
        // DataUtils.getFormateDataWithWan.
        if (detailInfoEntity.getData().getVolume() == 0) {
            sellCount.setVisibility(View.GONE);
        } else {
            sellCount.setVisibility(View.VISIBLE);
            sellCount.setText(getString(R.string.good_detail_sell_count_text, DataUtils.getFormateDataWithWan(detailInfoEntity.getData().getVolume())));
        }
        // A coupon price of 0 hides the whole coupon row.
        if (detailInfoEntity.getData().getQuan_price()==0) {
            getContainer.setVisibility(View.GONE);
        } else {
            moneyQuan.setText(getString(R.string.good_detail_get_quan_text, DataUtils.getFormatMoneyEntity(detailInfoEntity.getData().getQuan_price())));
            getContainer.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(detailInfoEntity.getData().getShop_title())) {
            detailShopTitle.setVisibility(View.GONE);
            detailFromLogo.setVisibility(View.GONE);
            getDivider.setVisibility(View.GONE);
        } else {
            // Room left for the shop title: screen width minus two 17dp margins and 89dp; at
            // density 3 on a 1080px screen that is 1080 - 102 - 267 = 711px.
            int width = FSScreen.getScreenWidth(this) - FSScreen.dip2px(this, 17) * 2 - FSScreen.dip2px(this, 89);
            DataUtils.setWidthText(detailInfoEntity.getData().getShop_title(), detailShopTitle, width);
            detailShopTitle.setVisibility(View.VISIBLE);
            getDivider.setVisibility(View.VISIBLE);
            // platform: 1 JD, 3 Tmall, 4 Taobao
            switch (detailInfoEntity.getData().getPlatform()) {
                case APPConstants.Good.PLATFORM_JD:
                    detailFromLogo.setVisibility(View.VISIBLE);
                    // An owner code of "g" selects the alternate logo.
                    if (TextUtils.equals(detailInfoEntity.getData().getJd_owner(), "g")) {
                        detailFromLogo.setBackground(getResources().getDrawable(R.drawable.good_detail_jd_own));
                    } else {
                        detailFromLogo.setBackground(getResources().getDrawable(R.drawable.good_detail_jd));
                    }

                    break;
                case APPConstants.Good.PLATFORM_TAO_BAO:
                    detailFromLogo.setVisibility(View.VISIBLE);
                    detailFromLogo.setBackground(getResources().getDrawable(R.drawable.good_detail_tb));
                    break;

                case APPConstants.Good.PLATFORM_TMAIL:
                    detailFromLogo.setVisibility(View.VISIBLE);
                    detailFromLogo.setBackground(getResources().getDrawable(R.drawable.good_detail_tm));
                    break;
            }
        }
        // A zero share commission shows a fixed text instead of an amount.
        if (detailInfoEntity.getData().getShare_commission_fen() == 0) {
            goodShare.setText(R.string.good_detail_share_zero_text);
        } else {
            goodShare.setText(getString(R.string.good_detail_share_text, DataUtils.getFormatMoneyEntity(detailInfoEntity.getData().getShare_commission_fen()).toString()));
        }
        // With no buy commission, the text depends on whether a coupon exists.
        if (detailInfoEntity.getData().getBuy_commission_fen() == 0) {
            if(detailInfoEntity.getData().getQuan_price()==0) {
                goodMoney.setText(getResources().getString(R.string.good_detail_no_quan_money_text));
            }else {
                goodMoney.setText(getResources().getString(R.string.good_detail_quan_money_text));
            }
        } else {
            goodMoney.setText(getString(R.string.good_detail_money_text, DataUtils.getFormatMoneyEntity(detailInfoEntity.getData().getBuy_commission_fen()).toString()));
        }
    }

    /**
     * Removes null and empty strings from the given list in place and returns that same list; a
     * null or empty list is returned as is. The iterator's remove avoids a
     * ConcurrentModificationException during the loop.
     */
    protected List<String> filterData(List<String> data) {
        if (CollectionUtils.isEmpty(data)) {
            return data;
        }
        for (Iterator<String> iterator = data.iterator(); iterator.hasNext(); ) {
            String str = iterator.next();
            if (TextUtils.isEmpty(str)) {
                iterator.remove();
            }
        }
        return data;
    }

    @OnClick({R.id.detail_back_bt, R.id.get_quan, R.id.good_detail_share, R.id.good_detail_money})
    public void onBackClick(View view) {
        switch (view.getId()) {
            case R.id.detail_back_bt:
                finish();
                break;
            case R.id.get_quan:
            case R.id.good_detail_money:
                GoodsOpenUtils.openGoods(this, new GoodsOpenUtils.GoodsOpenInfoEntity(mInfo.getData().getPage_type(), mInfo.getData().getName(), mInfo.getData().getNum_iid(), mInfo.getData().getUrl(), mInfo.getData().getCoupon_link()));
                break;
            case R.id.good_detail_share:
                // Sharing requires a logged-in user; otherwise the login screen opens.
                if (FSUser.getInstance().isLogin()) {
                    // The share label comes from from: 1 gives "jd", 3 or 4 gives "taobao", and
                    // anything else gives an empty string. The image is the first main picture, or
                    // an empty string when there is none.
                    ShareMakingMoneyFragment.start(
                            this,
                            DataUtils.getShareGoodsInfo(
                                    from == 1 ? "jd" : from == 3 || 4 == from ? "taobao" : "",
                                    CollectionUtils.isEmpty(mInfo.getData().getMain_pics()) ? "" : mInfo.getData().getMain_pics().get(0),
                                    FSUser.getInstance().getUserInfo().getUser_id(),
                                    mInfo.getData().getNum_iid(),
                                    "share",
                                    mInfo.getData().getName(),
                                    mInfo.getData().getUrl(),
                                    mInfo.getData().getCoupon_link(),
                                    mInfo.getData().getShare_commission_fen(),
                                    mInfo.getData().getQuan_price(),
                                    mInfo.getData().getBase_price(),
                                    mInfo.getData().getPromo_price(),
                                    mInfo.getData().getPrice()));
                } else {
                    LoginActivity.start(this);
                }
                break;
        }
    }

    @Override
    public void checkNet() {

    }

    @Override
    public void option() {
        if (mNetAction.isAvailable()) {
            loadData();
        }
    }
}
