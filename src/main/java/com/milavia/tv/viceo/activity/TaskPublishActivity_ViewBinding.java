/*
 * Binds TaskPublishActivity's views and click handlers with ButterKnife. The constructor looks up
 * each required view under the source view and stores it in the activity's fields. It also wires
 * the cancel and publish texts to their handler methods through debouncing listeners. unbind
 * reverses this by clearing the activity fields and the two click listeners, and it may run only
 * once.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.tab.FSTabLayout;

public class TaskPublishActivity_ViewBinding implements Unbinder {
    private TaskPublishActivity target;

    /**
     * Kept only so unbind can remove the click listeners installed here.
     */
    private View view2131297659;
    private View view2131297707;

    @UiThread
    public TaskPublishActivity_ViewBinding(TaskPublishActivity target) {
        // The window's decor view is used as the root to search for every bound id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskPublishActivity_ViewBinding(final TaskPublishActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the quoted text names the field and
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view2131297659 = view;
        // The debouncing listener swallows a click that arrives while an earlier one is still
        // being posted through, so a quick double tap cancels only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onTvPublishClicked'");
        target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        view2131297707 = view;
        // Same debouncing applies to publish, so a double tap does not call publishTask twice in a
        // row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvPublishClicked();
            }
        });
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mIndicator'", FSTabLayout.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.vp_publish_task, "field 'mPager'", ViewPager.class);
        target.mTabParentLayout = Utils.findRequiredViewAsType(source, R.id.tab_parent_layout, "field 'mTabParentLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskPublishActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvPublish = null;
        target.mIndicator = null;
        target.mPager = null;
        target.mTabParentLayout = null;

        // Detaches the listeners so the views stop calling into the activity.
        view2131297659.setOnClickListener(null);
        view2131297659 = null;
        view2131297707.setOnClickListener(null);
        view2131297707 = null;
    }
}
