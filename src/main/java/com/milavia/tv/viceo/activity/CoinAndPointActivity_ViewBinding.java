/*
 * Connects CoinAndPointActivity's view fields to views in its layout and routes clicks on four
 * views to its onClick. The constructor looks up each view by id, which fails if a view is missing
 * or has the wrong type. It keeps the clickable views so unbind can later detach their listeners.
 * unbind nulls the activity's view fields and listeners, and it may run only once per binding.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * One instance binds one activity and is released through the Unbinder contract.
 */
public class CoinAndPointActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this, so null means the bindings were already released.
     */
    private CoinAndPointActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131296404;
    private View view2131296407;
    private View view2131296415;
    private View view2131296394;

    @UiThread
    public CoinAndPointActivity_ViewBinding(CoinAndPointActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoinAndPointActivity_ViewBinding(final CoinAndPointActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if source has no view with the id or the view has a
        // different type. The quoted text names the field in that error.
        target.mCoinDetail = Utils.findRequiredViewAsType(source, R.id.coin_detail_title, "field 'mCoinDetail'", TextView.class);
        target.mCoinRemain = Utils.findRequiredViewAsType(source, R.id.coin_remain, "field 'mCoinRemain'", TextView.class);
        // A view that is both a field and a click target is found once, cast to its field type,
        // stored and then given a listener.
        view = Utils.findRequiredView(source, R.id.coin_description, "field 'mCoinDescription' and method 'onClick'");
        target.mCoinDescription = Utils.castView(view, R.id.coin_description, "field 'mCoinDescription'", TextView.class);
        view2131296404 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCoinTotalNumber = Utils.findRequiredViewAsType(source, R.id.coin_total_number, "field 'mCoinTotalNumber'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.coin_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.coin_detail_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.coin_unlogin_view, "field 'mCoinUnloginView' and method 'onClick'");
        target.mCoinUnloginView = Utils.castView(view, R.id.coin_unlogin_view, "field 'mCoinUnloginView'", TextView.class);
        view2131296415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.coin_net_error_view, "field 'mCoinNetErrorView' and method 'onClick'");
        target.mCoinNetErrorView = Utils.castView(view, R.id.coin_net_error_view, "field 'mCoinNetErrorView'", TextView.class);
        view2131296407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCoinLoadingView = Utils.findRequiredViewAsType(source, R.id.coin_page_loading_view, "field 'mCoinLoadingView'", LinearLayout.class);
        target.mCoinDataErrorView = Utils.findRequiredViewAsType(source, R.id.coin_data_error_view, "field 'mCoinDataErrorView'", TextView.class);
        target.mDataEmptyView = Utils.findRequiredViewAsType(source, R.id.coin_data_empty_view, "field 'mDataEmptyView'", TextView.class);
        target.mTitlebarLayout = Utils.findRequiredViewAsType(source, R.id.coin_titlebar_layout, "field 'mTitlebarLayout'", RelativeLayout.class);
        // The back button has no field in the activity and is bound only for its click.
        view = Utils.findRequiredView(source, R.id.cion_page_back, "method 'onClick'");
        view2131296394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CoinAndPointActivity target = this.target;
        // A second unbind fails fast instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view reference, so the activity holds no views after unbind.
        target.mCoinDetail = null;
        target.mCoinRemain = null;
        target.mCoinDescription = null;
        target.mCoinTotalNumber = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mCoinUnloginView = null;
        target.mCoinNetErrorView = null;
        target.mCoinLoadingView = null;
        target.mCoinDataErrorView = null;
        target.mDataEmptyView = null;
        target.mTitlebarLayout = null;

        // Removing the listeners stops the views from reaching the activity through target.
        view2131296404.setOnClickListener(null);
        view2131296404 = null;
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
        view2131296407.setOnClickListener(null);
        view2131296407 = null;
        view2131296394.setOnClickListener(null);
        view2131296394 = null;
    }
}
