/*
 * Connects DiscoverTopicToDoView's annotated fields and click method to views in its layout. The
 * constructor looks up each view by id and assigns it, then routes the container's clicks to
 * target.onClick. unbind undoes both and may run only once.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DiscoverTopicToDoView_ViewBinding implements Unbinder {
    private DiscoverTopicToDoView target;

    private View topicTodoContainer;

    @UiThread
    public DiscoverTopicToDoView_ViewBinding(DiscoverTopicToDoView target) {
        // The card view itself is used as the root for all id lookups.
        this(target, target);
    }

    @UiThread
    public DiscoverTopicToDoView_ViewBinding(final DiscoverTopicToDoView target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in the error message.
        target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", RoundedImageView.class);
        target.mTopicName = Utils.findRequiredViewAsType(source, R.id.todo_topic_name, "field 'mTopicName'",
                TextView.class);
        target.mTodoMoney = Utils.findRequiredViewAsType(source, R.id.todo_money, "field 'mTodoMoney'", TextView.class);
        target.mTodoTime = Utils.findRequiredViewAsType(source, R.id.todo_time, "field 'mTodoTime'", TextView.class);
        target.moneyContainer = Utils.findRequiredViewAsType(source, R.id.todo_money_container, "field " +
                "'moneyContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.topic_todo_container, "method 'onClick'");
        topicTodoContainer = view;
        // The debouncing listener drops taps that come right after an accepted one, so a quick
        // double tap reaches onClick only once.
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
        DiscoverTopicToDoView target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCover = null;
        target.mTopicName = null;
        target.mTodoMoney = null;
        target.mTodoTime = null;
        target.moneyContainer = null;

        // The listener is removed before the reference is dropped, so a tap after unbind no longer
        // reaches the card.
        topicTodoContainer.setOnClickListener(null);
        topicTodoContainer = null;
    }
}
