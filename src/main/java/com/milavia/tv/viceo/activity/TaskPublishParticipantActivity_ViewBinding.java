/*
 * Connects TaskPublishParticipantActivity to its layout with ButterKnife. It finds each required
 * view under the source root and assigns it to the activity's fields. Clicks on the three mode
 * rows, the pick-participants text and the back view are all routed to the single onClick method,
 * which branches on the clicked view's id. Every click listener is debounced, and unbind clears
 * the fields and the five listeners, throwing if called twice.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class TaskPublishParticipantActivity_ViewBinding implements Unbinder {
    private TaskPublishParticipantActivity target;

    /**
     * These five clickable views are held so unbind can detach their listeners; the back view has
     * no field in the activity and is referenced only here.
     */
    private View view2131297492;
    private View view2131297488;
    private View view2131297490;
    private View view2131297486;
    private View view2131297487;

    @UiThread
    public TaskPublishParticipantActivity_ViewBinding(TaskPublishParticipantActivity target) {
        // The decor view serves as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskPublishParticipantActivity_ViewBinding(final TaskPublishParticipantActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the quoted text names the field and method
        // that needed it.
        view = Utils.findRequiredView(source, R.id.task_public_layout, "field 'mPublicLayout' and method 'onClick'");
        target.mPublicLayout = Utils.castView(view, R.id.task_public_layout, "field 'mPublicLayout'", RelativeLayout.class);
        view2131297492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is passed on so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        // The check icons are only looked up and type-checked; no listener is attached to them.
        target.mPublicSelect = Utils.findRequiredViewAsType(source, R.id.task_public_select, "field 'mPublicSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.task_private_layout, "field 'mPrivateLayout' and method 'onClick'");
        target.mPrivateLayout = Utils.castView(view, R.id.task_private_layout, "field 'mPrivateLayout'", RelativeLayout.class);
        view2131297488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPrivateSelect = Utils.findRequiredViewAsType(source, R.id.task_private_select, "field 'mPrivateSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.task_protected_layout, "field 'mProtectedLayout' and method 'onClick'");
        target.mProtectedLayout = Utils.castView(view, R.id.task_protected_layout, "field 'mProtectedLayout'", RelativeLayout.class);
        view2131297490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mProtectedSelect = Utils.findRequiredViewAsType(source, R.id.task_protected_select, "field 'mProtectedSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.task_get_participant, "field 'mSelectParticipant' and method 'onClick'");
        target.mSelectParticipant = Utils.castView(view, R.id.task_get_participant, "field 'mSelectParticipant'", TextView.class);
        view2131297486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back view gets only a click handler and is not assigned to any activity field.
        view = Utils.findRequiredView(source, R.id.task_participant_back, "method 'onClick'");
        view2131297487 = view;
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
        TaskPublishParticipantActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the layout views.
        target.mPublicLayout = null;
        target.mPublicSelect = null;
        target.mPrivateLayout = null;
        target.mPrivateSelect = null;
        target.mProtectedLayout = null;
        target.mProtectedSelect = null;
        target.mSelectParticipant = null;

        // Removing each listener stops the views from calling onClick after unbinding.
        view2131297492.setOnClickListener(null);
        view2131297492 = null;
        view2131297488.setOnClickListener(null);
        view2131297488 = null;
        view2131297490.setOnClickListener(null);
        view2131297490 = null;
        view2131297486.setOnClickListener(null);
        view2131297486 = null;
        view2131297487.setOnClickListener(null);
        view2131297487 = null;
    }
}
