/*
 * Binds and releases the views of AdapterBaseActivity. The constructor looks up each bound field
 * by id in a source view, and unbind nulls them all so the activity no longer holds its views.
 * Every lookup is required, so binding has to happen after the layout is in place.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class AdapterBaseActivity_ViewBinding implements Unbinder {
    private AdapterBaseActivity target;

    @UiThread
    public AdapterBaseActivity_ViewBinding(AdapterBaseActivity target) {
        // With no source view given, lookups run against the window's decor view, which holds all
        // the content the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdapterBaseActivity_ViewBinding(AdapterBaseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view has another type, so a layout missing any of these ids fails at bind
        // time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.classics_header, "field 'mRefreshHeader'", ClassicsHeader.class);
        target.mToolTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolTitle'", TextView.class);
        target.mHomeBack = Utils.findRequiredViewAsType(source, R.id.home_page_back, "field 'mHomeBack'", ImageView.class);
        target.mTitlebarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebarLayout'", RelativeLayout.class);
        target.mErrorInfo = Utils.findRequiredViewAsType(source, R.id.error_info, "field 'mErrorInfo'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingExceptionView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterBaseActivity target = this.target;
        // target is cleared before the fields are, so a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mRefreshHeader = null;
        target.mToolTitle = null;
        target.mHomeBack = null;
        target.mTitlebarLayout = null;
        target.mErrorInfo = null;
        target.loadingView = null;
    }
}
