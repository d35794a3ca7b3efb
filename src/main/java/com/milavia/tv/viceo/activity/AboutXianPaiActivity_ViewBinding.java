/*
 * ButterKnife binding for the about screen. The constructor looks up the three views under a root
 * view, assigns them to the activity's fields and wires the back arrow to onIvBackClicked; unbind
 * undoes each of these steps.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class AboutXianPaiActivity_ViewBinding implements Unbinder {
    private AboutXianPaiActivity target;

    /**
     * Kept so unbind can remove the click listener from the back view.
     */
    private View view2131296815;

    @UiThread
    public AboutXianPaiActivity_ViewBinding(AboutXianPaiActivity target) {
        // With no root given, views are looked up in the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutXianPaiActivity_ViewBinding(final AboutXianPaiActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296815 = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so finish is not
        // triggered twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvBackClicked();
            }
        });
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutXianPaiActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvVersion = null;
        target.tvTitle = null;

        view2131296815.setOnClickListener(null);
        view2131296815 = null;
    }
}
