/*
 * Wires the views of a HomeTopicView after its layout is inflated. bind looks up each required
 * view by id and casts it into the matching target field, then puts a debounced click handler on
 * the task-name row that calls onRlTaskNameClicked. The returned unbinder keeps the target and
 * that clickable view, so unbind can clear the fields and detach the listener.
 */
package com.milavia.tv.viceo.widegt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.milavia.tv.viceo.R;

public class HomeTopicView$$ViewBinder<T extends HomeTopicView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so a layout
        // change that drops a view surfaces here at bind time.
        view = (View) finder.findRequiredView(source, R.id.tv_home_topic_title, "field 'tvHomeTopicTitle'");
        target.tvHomeTopicTitle = (TextView) finder.castView(view, R.id.tv_home_topic_title, "field 'tvHomeTopicTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_reward_money, "field 'tvRewardMoney'");
        target.tvRewardMoney = (TextView) finder.castView(view, R.id.tv_reward_money, "field 'tvRewardMoney'");
        view = (View) finder.findRequiredView(source, R.id.rv_home_page, "field 'rvHomePagerVideo'");
        target.rvHomePagerVideo = (RecyclerView) finder.castView(view, R.id.rv_home_page, "field 'rvHomePagerVideo'");
        view = (View) finder.findRequiredView(source, R.id.rv_home_header_view, "field 'rvHomeHeaderVideo'");
        target.rvHomeHeaderVideo = (RecyclerView) finder.castView(view, R.id.rv_home_header_view, "field 'rvHomeHeaderVideo'");
        // The description names both the field and the click method, because this one view serves
        // both bindings.
        view = (View) finder.findRequiredView(source, R.id.rl_task_name, "field 'rlTaskName' and method 'onRlTaskNameClicked'");
        target.rlTaskName = (LinearLayout) finder.castView(view, R.id.rl_task_name, "field 'rlTaskName'");
        // The clickable view is kept separately because unbind nulls target.rlTaskName but still
        // needs the view to remove its listener.
        unbinder.rlTaskNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRlTaskNameClicked();
            }
        });
        return unbinder;
    }

    /**
     * Subclasses can override this to return their own unbinder carrying extra views.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HomeTopicView> implements Unbinder {
        private T target;

        View rlTaskNameView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings already cleared, so a second unbind throws instead of
            // touching stale fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tvHomeTopicTitle = null;
            target.tvRewardMoney = null;
            target.rvHomePagerVideo = null;
            target.rvHomeHeaderVideo = null;
            rlTaskNameView.setOnClickListener(null);
            target.rlTaskName = null;
        }
    }
}
