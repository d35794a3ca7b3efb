/*
 * Connects a DiscoverTopicADFeedView to its cover, title and container views. The constructor
 * finds each view by id in the source view, which is the target itself in the single-argument
 * form, and the helper throws if a view is missing or has the wrong type. The cover and the title
 * each get a DebouncingOnClickListener that forwards to the target's onClick. unbind nulls the
 * three fields and removes both listeners, and a second call throws.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DiscoverTopicADFeedView_ViewBinding implements Unbinder {
    private DiscoverTopicADFeedView target;

    /**
     * Both clickable views are kept so unbind can detach their listeners after the target's fields
     * are cleared.
     */
    private View coverView;
    private View titleView;

    @UiThread
    public DiscoverTopicADFeedView_ViewBinding(DiscoverTopicADFeedView target) {
        this(target, target);
    }

    @UiThread
    public DiscoverTopicADFeedView_ViewBinding(final DiscoverTopicADFeedView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.discover_topic_feed_cover, "field 'mDiscoverTopicFeedCover' and method 'onClick'");
        // findRequiredView only checks that the view exists; castView then checks that it is a
        // RoundedImageView before storing it.
        target.mDiscoverTopicFeedCover = Utils.castView(view, R.id.discover_topic_feed_cover, "field 'mDiscoverTopicFeedCover'", RoundedImageView.class);
        coverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Second clickable view; it gets its own listener instance, which calls the same
        // target.onClick as the cover's.
        view = Utils.findRequiredView(source, R.id.discover_topic_feed_title, "field 'mDiscoverTopicFeedTitle' and method 'onClick'");
        target.mDiscoverTopicFeedTitle = Utils.castView(view, R.id.discover_topic_feed_title, "field 'mDiscoverTopicFeedTitle'", TextView.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The container takes no clicks, so it is only looked up and stored.
        target.topicFeedContainer = Utils.findRequiredViewAsType(source, R.id.discover_topic_feed_container, "field 'topicFeedContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverTopicADFeedView target = this.target;
        // target becomes null after the first unbind, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDiscoverTopicFeedCover = null;
        target.mDiscoverTopicFeedTitle = null;
        target.topicFeedContainer = null;

        // Detaching both listeners drops the views' references back to the target.
        coverView.setOnClickListener(null);
        coverView = null;
        titleView.setOnClickListener(null);
        titleView = null;
    }
}
