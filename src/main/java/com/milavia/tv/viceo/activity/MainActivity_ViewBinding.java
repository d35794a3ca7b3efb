/*
 * Looks up three required views of a MainActivity by their resource ids and stores them in its
 * fields, then sets those fields back to null on unbind. The one-argument constructor searches the
 * window's decor view, and a missing view or a view of the wrong class makes the lookup throw.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.FSNavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.flHomeActivityContainer = Utils.findRequiredViewAsType(source, R.id.fl_home_activity_container, "field 'flHomeActivityContainer'", FrameLayout.class);
        target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_home_activity, "field 'mNavigationBar'", FSNavigationBar.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flHomeActivityContainer = null;
        target.mNavigationBar = null;
        target.mRoot = null;
    }
}
