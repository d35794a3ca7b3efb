/*
 * Binds ShareOrderActivity's back button and title from the window's decor view. Back clicks go
 * through a debouncing listener to onViewClicked. unbind releases the fields and the listener, and
 * throws if called a second time.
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

public class ShareOrderActivity_ViewBinding implements Unbinder {
    private ShareOrderActivity target;

    /**
     * Kept so unbind can detach the back button's listener.
     */
    private View ivBackView;

    @UiThread
    public ShareOrderActivity_ViewBinding(ShareOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareOrderActivity_ViewBinding(final ShareOrderActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the layout has no iv_back.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The title has no click handler, so no view reference is stored for it.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareOrderActivity target = this.target;
        // Target is cleared on the next line, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
