/*
 * Attaches a PlanetTopicWithVideoView's fields to the views in its inflated layout through
 * ButterKnife helpers. Each required child is found by id and cast, and missing or mistyped views
 * throw at bind time. The topic name, count and content views each get a debouncing listener that
 * calls target.onClick. unbind nulls all eleven fields and removes those three listeners, and it
 * throws if it is called again.
 */
package com.milavia.tv.viceo.widegt.planet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.LikeCommentView;
import com.milavia.tv.viceo.widegt.goods.GoodsItemView;

public class PlanetTopicWithVideoView_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the constructor sets it and unbind uses it as the marker for a repeated
   * call.
   */
  private PlanetTopicWithVideoView target;

  /**
   * Holds the topic name view so its listener can be removed on unbind.
   */
  private View view2131296566;

  /**
   * Holds the count view for the same cleanup.
   */
  private View view2131296557;

  /**
   * Holds the content view for the same cleanup.
   */
  private View view2131296556;

  @UiThread
  public PlanetTopicWithVideoView_ViewBinding(PlanetTopicWithVideoView target) {
    // The view is its own search root, so its layout must be inflated before this constructor
    // runs, as the view's init does.
    this(target, target);
  }

  @UiThread
  public PlanetTopicWithVideoView_ViewBinding(final PlanetTopicWithVideoView target, View source) {
    this.target = target;

    View view;
    // This id belongs to the icon naming, yet it must still be present in the video layout, or
    // construction fails here.
    target.mDiscoverTopicIconTopicIcon = Utils.findRequiredViewAsType(source, R.id.discover_topic_icon_topic_icon, "field 'mDiscoverTopicIconTopicIcon'", ImageView.class);
    // The description names both the field and onClick, and it appears in the exception message if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.discover_topic_video_topic_name, "field 'mDiscoverTopicVideoTopicName' and method 'onClick'");
    target.mDiscoverTopicVideoTopicName = Utils.castView(view, R.id.discover_topic_video_topic_name, "field 'mDiscoverTopicVideoTopicName'", TextView.class);
    view2131296566 = view;
    // Debounces quick repeated taps, then hands the tapped view to onClick, which switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_topic_video_count, "field 'mDiscoverTopicVideoCount' and method 'onClick'");
    target.mDiscoverTopicVideoCount = Utils.castView(view, R.id.discover_topic_video_count, "field 'mDiscoverTopicVideoCount'", TextView.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_topic_video_content, "field 'mDiscoverTopicVideoContent' and method 'onClick'");
    target.mDiscoverTopicVideoContent = Utils.castView(view, R.id.discover_topic_video_content, "field 'mDiscoverTopicVideoContent'", TextView.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rest are found and cast in one call each, since none of them takes clicks.
    target.mDiscoverTopicVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.discover_topic_video_recycler_view, "field 'mDiscoverTopicVideoRecyclerView'", RecyclerView.class);
    target.mDiscoverTopicVideoGoodsView = Utils.findRequiredViewAsType(source, R.id.discover_topic_video_goods_view, "field 'mDiscoverTopicVideoGoodsView'", GoodsItemView.class);
    target.mDiscoverTopicVideoFrom = Utils.findRequiredViewAsType(source, R.id.discover_topic_video_from, "field 'mDiscoverTopicVideoFrom'", TextView.class);
    target.mDiscoverTopicVideoLikeCommentView = Utils.findRequiredViewAsType(source, R.id.discover_topic_video_like_comment_view, "field 'mDiscoverTopicVideoLikeCommentView'", LikeCommentView.class);
    // Stored as a plain View, so no type check is made.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mShowAllContent = Utils.findRequiredViewAsType(source, R.id.discover_topic_video_show_all_text, "field 'mShowAllContent'", TextView.class);
    target.mDiscoverTopicVideoMoney = Utils.findRequiredViewAsType(source, R.id.discover_topic_video_money, "field 'mDiscoverTopicVideoMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanetTopicWithVideoView target = this.target;
    // Reaching this with a null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first ensures any further call trips the check above.
    this.target = null;

    target.mDiscoverTopicIconTopicIcon = null;
    target.mDiscoverTopicVideoTopicName = null;
    target.mDiscoverTopicVideoCount = null;
    target.mDiscoverTopicVideoContent = null;
    target.mDiscoverTopicVideoRecyclerView = null;
    target.mDiscoverTopicVideoGoodsView = null;
    target.mDiscoverTopicVideoFrom = null;
    target.mDiscoverTopicVideoLikeCommentView = null;
    target.mDivider = null;
    target.mShowAllContent = null;
    target.mDiscoverTopicVideoMoney = null;

    // Without this, the kept views would still call onClick on the released target.
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
  }
}
