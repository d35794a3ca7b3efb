/*
 * Wires a HomeTopicEmptyView to its inflated layout. bind looks up each required child view by id,
 * casts it into the matching target field, and attaches debounced click listeners that forward to
 * the target's handler methods. It returns an InnerUnbinder holding the target and the three
 * clickable views, and calling unbind once clears the listeners and nulls the fields.
 */
package com.milavia.tv.viceo.widegt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.milavia.tv.viceo.R;

public class HomeTopicEmptyView$$ViewBinder<T extends com.milavia.tv.viceo.widegt.HomeTopicEmptyView> implements ViewBinder<T> {
    @Override
    public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
        // Created first so each clickable view can be recorded on it as it is bound;
        // createUnbinder is the hook where a subclass can supply its own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each required lookup fails if the id is absent from source, and the description names
        // the field in that error; castView then fits the found view to the field's type.
        view = finder.findRequiredView(source, R.id.tv_home_topic_title, "field 'tvHomeTopicTitle'");
        target.tvHomeTopicTitle = finder.castView(view, R.id.tv_home_topic_title, "field 'tvHomeTopicTitle'");
        view = finder.findRequiredView(source, R.id.tv_reward_money, "field 'tvRewardMoney'");
        target.tvRewardMoney = finder.castView(view, R.id.tv_reward_money, "field 'tvRewardMoney'");
        view = finder.findRequiredView(source, R.id.rl_task_name, "field 'rlTaskName' and method 'onRlTaskNameClicked'");
        target.rlTaskName = finder.castView(view, R.id.rl_task_name, "field 'rlTaskName'");
        // Kept on the unbinder because unbind must remove this listener after the target's field
        // has been nulled.
        unbinder.rlTaskNameView = view;
        // The debouncing listener drops a click that follows too closely on one it has just
        // handled, so a quick double tap runs the handler once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlTaskNameClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.error_text_home, "field 'errorTextHome'");
        target.errorTextHome = finder.castView(view, R.id.error_text_home, "field 'errorTextHome'");
        view = finder.findRequiredView(source, R.id.image_option, "field 'imageOption' and method 'onImageOptionClicked'");
        target.imageOption = finder.castView(view, R.id.image_option, "field 'imageOption'");
        unbinder.imageOptionView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageOptionClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.image_invitition, "field 'imageInvitition' and method 'onImageInvititionClicked'");
        target.imageInvitition = finder.castView(view, R.id.image_invitition, "field 'imageInvitition'");
        unbinder.imageInvititionView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageInvititionClicked();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds what bind produced so it can be undone; target is set to null after the first unbind,
     * and that null is how a repeated call is detected and rejected.
     */
    protected static class InnerUnbinder<T extends com.milavia.tv.viceo.widegt.HomeTopicEmptyView> implements Unbinder {
        private T target;

        View rlTaskNameView;
        View imageOptionView;
        View imageInvititionView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Removes each click listener through the stored view before nulling the target's fields,
         * so no view can call back into a released target.
         */
        protected void unbind(T target) {
            target.tvHomeTopicTitle = null;
            target.tvRewardMoney = null;
            rlTaskNameView.setOnClickListener(null);
            target.rlTaskName = null;
            target.errorTextHome = null;
            imageOptionView.setOnClickListener(null);
            target.imageOption = null;
            imageInvititionView.setOnClickListener(null);
            target.imageInvitition = null;
        }
    }
}
