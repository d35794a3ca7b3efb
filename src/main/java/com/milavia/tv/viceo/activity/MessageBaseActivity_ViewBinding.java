/*
 * Binds the eight views that MessageBaseActivity marks with @BindView. Each view is looked up by
 * resource id in the given source view and cast to its field's type, and all eight fields are set
 * to null on unbind. A missing view or a wrong type makes the constructor throw, with the field
 * named in the message.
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

public class MessageBaseActivity_ViewBinding implements Unbinder {
    private MessageBaseActivity target;

    @UiThread
    public MessageBaseActivity_ViewBinding(MessageBaseActivity target) {
        // With no source given, views are searched in the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageBaseActivity_ViewBinding(MessageBaseActivity target, View source) {
        this.target = target;

        // The description string passed with each id is used in the exception text if that view
        // cannot be found or cast.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.classics_header, "field 'mRefreshHeader'", ClassicsHeader.class);
        target.mToolTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolTitle'", TextView.class);
        target.mHomeBack = Utils.findRequiredViewAsType(source, R.id.home_page_back, "field 'mHomeBack'", ImageView.class);
        target.mTitlebarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebarLayout'", RelativeLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingExceptionView.class);
        target.textError = Utils.findRequiredViewAsType(source, R.id.text_error, "field 'textError'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageBaseActivity target = this.target;
        // The target is cleared first, so a repeated unbind throws rather than running twice; the
        // fields are then nulled so the activity no longer holds its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mRefreshHeader = null;
        target.mToolTitle = null;
        target.mHomeBack = null;
        target.mTitlebarLayout = null;
        target.loadingView = null;
        target.textError = null;
    }
}
