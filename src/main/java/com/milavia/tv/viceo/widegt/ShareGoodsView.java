/*
 * Builds a share card for a goods item: title, prices, coupon and a QR code of the item's link,
 * over a cover image that loads asynchronously. When the cover finishes loading, the whole view is
 * rendered to a bitmap about 100 ms later and saved as a PNG in the external cache directory. The
 * two getters return that bitmap and path, so they stay null until a cover load succeeds. If the
 * cover fails, no new image is made.
 */
package com.milavia.tv.viceo.widegt;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.fscommon.qrcode.QRCodeCreator;
import com.milavia.tv.fsnet.entity.gotyou.ShareGoodsItemInfo;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.image.ImageLoaderListener;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.BitmapUtils;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;

import java.io.File;

public class ShareGoodsView extends FrameLayout {
    @BindView(R.id.goods_cover_image)
    ImageView mGoodsCoverImage;
    @BindView(R.id.goods_title_text)
    TextView mGoodsTitleText;
    @BindView(R.id.qr_code_image)
    ImageView mQrCodeImage;
    @BindView(R.id.goods_price)
    GoodsPriceView mGoodsPrice;
    @BindView(R.id.goods_origin_price)
    GoodsPriceView mGoodsOriginPrice;
    @BindView(R.id.quan_text)
    TextView mQuanText;
    @BindView(R.id.btn_quan_money_text)
    GoodsPriceView mBtnQuanMoneyText;

    /**
     * Null until createShareBitmap runs; each run replaces it.
     */
    private Bitmap mShareBitmap;
    private String mShareImagePath;

    public ShareGoodsView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ShareGoodsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShareGoodsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShareGoodsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_share_goods, this);
        ButterKnife.bind(this);
    }

    public void bindGoodsData(ShareGoodsItemInfo itemInfo) {
        // The cover loads asynchronously. On success, capture is posted with a 100 ms delay, so it
        // runs after the rest of this method has filled in the title, prices and QR code.
        FSImageLoader.displayVideoCover(this, itemInfo.getCover(), mGoodsCoverImage, new ImageLoaderListener() {
            @Override
            public void onSuccess() {
                Log.d("ShareGoodsView", "onSuccess--------");
                ShareGoodsView.this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        createShareBitmap();
                    }
                }, 100);
            }

            @Override
            public void onError() {
                // On failure no capture is scheduled, and the getters keep their earlier values
                // (null on first use).
                Log.d("ShareGoodsView", "onError--------");
            }
        });
        mGoodsTitleText.setText(itemInfo.getName());
        DataUtils.fillPriceToGoodsPriceView(itemInfo.getBase_price(), itemInfo.getPrice(), itemInfo.getPromo_price(), itemInfo.getQuan_price(), mGoodsOriginPrice, mGoodsPrice);
        // The coupon amount is formatted by DataUtils and given a 元 suffix, even when it is later
        // hidden.
        mBtnQuanMoneyText.setText(DataUtils.getFormatMoneyEntity(itemInfo.getQuan_price()).toString() + "元");
        // The QR bitmap encodes the item's code_url at 2000 by 2000 pixels; if creation returns
        // null, the image view keeps whatever it showed before.
        Bitmap qrCodeBitmap = QRCodeCreator.createQRImage(itemInfo.getCode_url(), 2000, 2000);
        if (qrCodeBitmap != null) {
            mQrCodeImage.setImageBitmap(qrCodeBitmap);
        }


        // A coupon price of exactly 0 hides both the coupon label and the amount; any other value
        // shows them.
        mQuanText.setVisibility(itemInfo.getQuan_price() == 0 ? View.GONE : View.VISIBLE);
        mBtnQuanMoneyText.setVisibility(itemInfo.getQuan_price() == 0 ? View.GONE : View.VISIBLE);
    }

    public void createShareBitmap(){
        // Renders the view as it is drawn at this moment, so it must run after layout and data
        // binding.
        mShareBitmap = BitmapUtils.viewToBitmap(this);
        // The file name is fixed, so each call overwrites the previous share image.
        mShareImagePath = getContext().getExternalCacheDir().getAbsolutePath() + File.separator + "share_goods_image.png";
        BitmapUtils.saveBitmap(mShareBitmap, mShareImagePath);
    }

    public Bitmap getShareBitmap() {
        return mShareBitmap;
    }

    /**
     * Null until a capture has run.
     */
    public String getShareImagePath(){
        return mShareImagePath;
    }
}
