/*
 * Butter Knife binding for DiscoverGoodVideoFeedView. The constructor looks up each annotated view
 * by id inside a source view and writes it into the target's package-visible fields, and unbind
 * clears those fields again. It must be constructed after the card's layout is inflated, because
 * every lookup is required and fails when its id is missing.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Provides unbinding from butter knife.
 */
public class DiscoverGoodVideoFeedView_ViewBinding implements Unbinder {

    /**
     * Holds the bound view; unbind sets it to null, which is how a second unbind is detected.
     */
    private DiscoverGoodVideoFeedView target;

    @UiThread
    public DiscoverGoodVideoFeedView_ViewBinding(DiscoverGoodVideoFeedView target) {
        // With no separate source, the view itself is the root that is searched for the child ids.
        this(target, target);
    }

    @UiThread
    public DiscoverGoodVideoFeedView_ViewBinding(DiscoverGoodVideoFeedView target, View source) {
        this.target = target;

        // The quoted field name is used only in the error raised when the id is absent or the view
        // has the wrong type.
        target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", RoundedImageView.class);
        target.mTopicName = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'mTopicName'", TextView.class);
        target.mSellCount = Utils.findRequiredViewAsType(source, R.id.sell_count, "field 'mSellCount'", TextView.class);
        target.mQuanhou = Utils.findRequiredViewAsType(source, R.id.quan_hou, "field 'mQuanhou'", GoodsPriceView.class);
        target.mQuan = Utils.findRequiredViewAsType(source, R.id.quan, "field 'mQuan'", TextView.class);
        target.mQuanLogo = Utils.findRequiredViewAsType(source, R.id.quan_logo, "field 'mQuanLogo'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.tao_price, "field 'mPrice'", GoodsPriceView.class);
        target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", ConstraintLayout.class);
        target.fromLogo = Utils.findRequiredViewAsType(source, R.id.from_logo, "field 'fromLogo'", ImageView.class);
        target.mPriceContainer = Utils.findRequiredViewAsType(source, R.id.price_container, "field 'mPriceContainer'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DiscoverGoodVideoFeedView target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the card's references to its child views even while the card
        // object itself lives on.
        target.mCover = null;
        target.mTopicName = null;
        target.mSellCount = null;
        target.mQuanhou = null;
        target.mQuan = null;
        target.mQuanLogo = null;
        target.mPrice = null;
        target.videoContainer = null;
        target.fromLogo = null;
        target.mPriceContainer = null;
    }
}
