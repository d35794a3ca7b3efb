/*
 * Binds MusicSelectActivity's annotated view fields to the layout's views by id, and clears them
 * again on unbind. The one-argument constructor searches from the window's decor view. A view that
 * is missing or of the wrong type makes findRequiredViewAsType throw. unbind can run only once.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.milavia.tv.viceo.widegt.ViewPagerControlScroll;
import com.milavia.tv.viceo.widegt.tab.FSTabLayout;

public class MusicSelectActivity_ViewBinding implements Unbinder {
    private MusicSelectActivity target;

    @UiThread
    public MusicSelectActivity_ViewBinding(MusicSelectActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MusicSelectActivity_ViewBinding(MusicSelectActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and to have the given type. The quoted string
        // names the field in the error that is thrown when it does not.
        target.pageBack = Utils.findRequiredViewAsType(source, R.id.page_back, "field 'pageBack'", ImageView.class);
        target.toolTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolTitle'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPagerControlScroll.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabLayout'", FSTabLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingExceptionView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicSelectActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.pageBack = null;
        target.toolTitle = null;
        target.mViewPager = null;
        target.mTabLayout = null;
        target.loadingView = null;
    }
}
