/*
 * Connects a DiscoverTopicFeedView to views inside its layout, using Butter Knife helpers. The
 * constructor finds the cover image, title and feed container under the source view and stores
 * them in the target's fields. Clicks on the cover and title reach the target's onClick through
 * debouncing listeners. unbind undoes this by nulling the three fields and detaching both
 * listeners, and it may run only once.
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

public class DiscoverTopicFeedView_ViewBinding implements Unbinder {
  private DiscoverTopicFeedView target;

  /**
   * Keeps the cover view so unbind can remove its listener after the target's field has been
   * nulled.
   */
  private View view2131296533;

  private View view2131296534;

  @UiThread
  public DiscoverTopicFeedView_ViewBinding(DiscoverTopicFeedView target) {
    // Searches for child views under the target view itself.
    this(target, target);
  }

  @UiThread
  public DiscoverTopicFeedView_ViewBinding(final DiscoverTopicFeedView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.discover_topic_feed_cover, "field 'mDiscoverTopicFeedCover' and method 'onClick'");
    target.mDiscoverTopicFeedCover = Utils.castView(view, R.id.discover_topic_feed_cover, "field 'mDiscoverTopicFeedCover'", RoundedImageView.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_topic_feed_title, "field 'mDiscoverTopicFeedTitle' and method 'onClick'");
    target.mDiscoverTopicFeedTitle = Utils.castView(view, R.id.discover_topic_feed_title, "field 'mDiscoverTopicFeedTitle'", TextView.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The feed container gets no listener, because only the cover and title are routed to onClick.
    target.feedContainer = Utils.findRequiredViewAsType(source, R.id.topic_feed_container, "field 'feedContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverTopicFeedView target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiscoverTopicFeedCover = null;
    target.mDiscoverTopicFeedTitle = null;
    target.feedContainer = null;

    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
  }
}
