/*
 * Connects a PlanetEmptyTopicView to its layout's views. The constructor finds each required view
 * by id and casts it into the matching field. For the name, count, content and prompt views, it
 * also keeps the view in a private field and attaches a click listener that calls the target's
 * onClick with the clicked view. unbind clears the seven bound fields, detaches the four listeners
 * and nulls the kept views; a second call throws.
 */
package com.milavia.tv.viceo.widegt.planet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.LikeCommentView;
import com.milavia.tv.viceo.widegt.goods.GoodsItemView;

public class PlanetEmptyTopicView_ViewBinding implements Unbinder {
  private PlanetEmptyTopicView target;

  private View view7f090136;

  private View view7f09012d;

  private View view7f09012c;

  private View view7f09038e;

  @UiThread
  public PlanetEmptyTopicView_ViewBinding(PlanetEmptyTopicView target) {
    // Passing the target as the source makes the lookup search the target's own view tree.
    this(target, target);
  }

  @UiThread
  public PlanetEmptyTopicView_ViewBinding(final PlanetEmptyTopicView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.discover_topic_video_topic_name, "field 'mDiscoverTopicVideoTopicName' and method 'onClick'");
    target.mDiscoverTopicVideoTopicName = Utils.castView(view, R.id.discover_topic_video_topic_name, "field 'mDiscoverTopicVideoTopicName'", TextView.class);
    view7f090136 = view;
    // Each listener forwards the clicked view itself, so the target's single onClick can tell the
    // four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_topic_video_count, "field 'mDiscoverTopicVideoCount' and method 'onClick'");
    target.mDiscoverTopicVideoCount = Utils.castView(view, R.id.discover_topic_video_count, "field 'mDiscoverTopicVideoCount'", TextView.class);
    view7f09012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_topic_video_content, "field 'mDiscoverTopicVideoContent' and method 'onClick'");
    target.mDiscoverTopicVideoContent = Utils.castView(view, R.id.discover_topic_video_content, "field 'mDiscoverTopicVideoContent'", TextView.class);
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.planet_empty_topic_prompt, "field 'mEmptyTopicPromptView' and method 'onClick'");
    target.mEmptyTopicPromptView = Utils.castView(view, R.id.planet_empty_topic_prompt, "field 'mEmptyTopicPromptView'", TextView.class);
    view7f09038e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These three views have no click handler, so they are bound by type alone and no reference is
    // kept for unbind.
    target.mDiscoverTopicVideoGoodsView = Utils.findRequiredViewAsType(source, R.id.discover_topic_video_goods_view, "field 'mDiscoverTopicVideoGoodsView'", GoodsItemView.class);
    target.mDiscoverTopicVideoLikeCommentView = Utils.findRequiredViewAsType(source, R.id.discover_topic_video_like_comment_view, "field 'mDiscoverTopicVideoLikeCommentView'", LikeCommentView.class);
    target.mShowAllContent = Utils.findRequiredViewAsType(source, R.id.discover_topic_icon_show_all_text, "field 'mShowAllContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanetEmptyTopicView target = this.target;
    // The target field doubles as a bound flag: null means unbind already ran, and the second call
    // fails here instead of touching the cleared fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiscoverTopicVideoTopicName = null;
    target.mDiscoverTopicVideoCount = null;
    target.mDiscoverTopicVideoContent = null;
    target.mEmptyTopicPromptView = null;
    target.mDiscoverTopicVideoGoodsView = null;
    target.mDiscoverTopicVideoLikeCommentView = null;
    target.mShowAllContent = null;

    // Listeners are removed through the kept views, not through the target's fields, because those
    // were just set to null.
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f09012d.setOnClickListener(null);
    view7f09012d = null;
    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
    view7f09038e.setOnClickListener(null);
    view7f09038e = null;
  }
}
