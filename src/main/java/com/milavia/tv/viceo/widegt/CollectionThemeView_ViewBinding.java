/*
 * Connects a CollectionThemeView to the views of its inflated layout. The constructor looks up
 * each required view under source and casts it into the matching field of the target. For the
 * avatar, nickname, title and card body it also keeps the view and installs a click listener that
 * calls the target's handler. unbind clears the fields and removes those four listeners; it works
 * once, since a second call finds target null and throws.
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 收藏页面主题Item View
 */
public class CollectionThemeView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as cleared.
     */
    private CollectionThemeView target;
    /**
     * The four clickable views are kept only so that unbind can detach their listeners.
     */
    private View view2131296825; // 头像
    private View view2131297695;  // 主题组作者的名称
    private View view2131297726; // 主题组
    private View view2131296880;// 整个条目

    @UiThread
    public CollectionThemeView_ViewBinding(CollectionThemeView target) {
        // Searches from the view itself, which fits CollectionThemeView inflating its layout into
        // itself.
        this(target, target);
    }

    @UiThread
    public CollectionThemeView_ViewBinding(final CollectionThemeView target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is absent under source, and
        // castView fails the same way if the view is not of the field's type.
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onIvHeaderClicked'");
        target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
        view2131296825 = view;
        // DebouncingOnClickListener drops a click that comes right after another, then forwards to
        // the target's handler; the anonymous class captures target, which is why that parameter
        // is final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvHeaderClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onTvNicknameClicked'");
        target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        view2131297695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvNicknameClicked();
            }
        });
        // Views with no click handler are found and cast in one step.
        target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_theme_title, "field 'tvThemeTitle' and method 'onTvThemeTitleClicked'");
        target.tvThemeTitle = Utils.castView(view, R.id.tv_theme_title, "field 'tvThemeTitle'", TextView.class);
        view2131297726 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvThemeTitleClicked();
            }
        });
        target.tvRewardMoney = Utils.findRequiredViewAsType(source, R.id.tv_reward_money, "field 'tvRewardMoney'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.rvCovers = Utils.findRequiredViewAsType(source, R.id.rv_covers, "field 'rvCovers'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_data, "field 'llData' and method 'onLlDataClicked'");
        target.llData = Utils.castView(view, R.id.ll_data, "field 'llData'", LinearLayout.class);
        view2131296880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlDataClicked();
            }
        });
        target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CollectionThemeView target = this.target;
        // A repeated unbind throws here instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivHeader = null;
        target.tvNickname = null;
        target.tvPublishTime = null;
        target.tvThemeTitle = null;
        target.tvRewardMoney = null;
        target.tvEndTime = null;
        target.tvVideoCount = null;
        target.ivMore = null;
        target.llNoData = null;
        target.tvNoData = null;
        target.rvCovers = null;
        target.llData = null;
        target.rlData = null;
        // Removing the listeners from the kept views stops them from calling into the target after
        // unbinding.
        view2131296825.setOnClickListener(null);
        view2131296825 = null;
        view2131297695.setOnClickListener(null);
        view2131297695 = null;
        view2131297726.setOnClickListener(null);
        view2131297726 = null;
        view2131296880.setOnClickListener(null);
        view2131296880 = null;
    }
}
