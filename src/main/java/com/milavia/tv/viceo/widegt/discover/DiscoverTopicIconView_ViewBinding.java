/*
 * Binds a DiscoverTopicIconView to the views in its layout with Butter Knife helpers. The
 * constructor looks up thirteen views under the source root and stores them in the target's
 * fields. The nine views listed in the target's @OnClick also get a debouncing listener that calls
 * target.onClick, and each of those nine is kept in a view field. unbind clears the thirteen
 * fields, then detaches and drops the nine listeners, and it throws if called a second time.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.LikeCommentView;
import com.milavia.tv.viceo.widegt.PileLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class DiscoverTopicIconView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that the bindings
   * were already cleared.
   */
  private DiscoverTopicIconView target;

  /**
   * This field and the eight view fields below keep the clickable views, because unbind nulls the
   * target's fields before it removes the listeners.
   */
  private View view2131296536;

  private View view2131296543;

  private View view2131296539;

  private View view2131296542;

  private View view2131296537;

  private View view2131296545;

  private View view2131296544;

  private View view2131296549;

  private View view2131296538;

  @UiThread
  public DiscoverTopicIconView_ViewBinding(DiscoverTopicIconView target) {
    // Searches for child views under the target view itself.
    this(target, target);
  }

  @UiThread
  public DiscoverTopicIconView_ViewBinding(final DiscoverTopicIconView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.discover_topic_icon_avatar, "field 'mDiscoverTopicIconAvatar' and method 'onClick'");
    // castView throws if the found view is not a RoundedImageView, so the layout and the field
    // type must agree.
    target.mDiscoverTopicIconAvatar = Utils.castView(view, R.id.discover_topic_icon_avatar, "field 'mDiscoverTopicIconAvatar'", RoundedImageView.class);
    view2131296536 = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before the previous one has
    // been released, so a fast double tap leads to one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_topic_icon_nickname, "field 'mDiscoverTopicIconNickname' and method 'onClick'");
    target.mDiscoverTopicIconNickname = Utils.castView(view, R.id.discover_topic_icon_nickname, "field 'mDiscoverTopicIconNickname'", TextView.class);
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The topic icon gets no listener, matching its absence from the target's @OnClick list;
    // findRequiredViewAsType does the lookup and the type check in one step.
    target.mDiscoverTopicIconTopicIcon = Utils.findRequiredViewAsType(source, R.id.discover_topic_icon_topic_icon, "field 'mDiscoverTopicIconTopicIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.discover_topic_icon_topic_name, "field 'mDiscoverTopicIconTopicName' and method 'onClick'");
    target.mDiscoverTopicIconTopicName = Utils.castView(view, R.id.discover_topic_icon_topic_name, "field 'mDiscoverTopicIconTopicName'", TextView.class);
    // Fields are filled in lookup order rather than declaration order, so match each view field to
    // the id looked up just above it.
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_topic_icon_count, "field 'mDiscoverTopicIconCount' and method 'onClick'");
    target.mDiscoverTopicIconCount = Utils.castView(view, R.id.discover_topic_icon_count, "field 'mDiscoverTopicIconCount'", TextView.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_topic_icon_money, "field 'mDiscoverTopicIconMoney' and method 'onClick'");
    target.mDiscoverTopicIconMoney = Utils.castView(view, R.id.discover_topic_icon_money, "field 'mDiscoverTopicIconMoney'", TextView.class);
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_topic_icon_content, "field 'mDiscoverTopicIconContent' and method 'onClick'");
    target.mDiscoverTopicIconContent = Utils.castView(view, R.id.discover_topic_icon_content, "field 'mDiscoverTopicIconContent'", TextView.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_topic_icon_people_count, "field 'mDiscoverTopicIconPeopleCount' and method 'onClick'");
    target.mDiscoverTopicIconPeopleCount = Utils.castView(view, R.id.discover_topic_icon_people_count, "field 'mDiscoverTopicIconPeopleCount'", TextView.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps on the avatar pile reach onClick with this PileLayout as the view, and the target sends
    // them to the topic page.
    view = Utils.findRequiredView(source, R.id.discover_topic_icon_people_avatar, "field 'mDiscoverTopicIconPeopleAvatar' and method 'onClick'");
    target.mDiscoverTopicIconPeopleAvatar = Utils.castView(view, R.id.discover_topic_icon_people_avatar, "field 'mDiscoverTopicIconPeopleAvatar'", PileLayout.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for the target's use only, with no listener.
    target.mDiscoverTopicIconLayout = Utils.findRequiredViewAsType(source, R.id.discover_topic_icon_layout, "field 'mDiscoverTopicIconLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.discover_topic_icon_from, "field 'mDiscoverTopicIconFrom' and method 'onClick'");
    target.mDiscoverTopicIconFrom = Utils.castView(view, R.id.discover_topic_icon_from, "field 'mDiscoverTopicIconFrom'", TextView.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last two views have no listener; the target uses them for the like/comment bar and the
    // show-all label.
    target.mDiscoverTopicIconLikeCommentView = Utils.findRequiredViewAsType(source, R.id.discover_topic_icon_like_comment_view, "field 'mDiscoverTopicIconLikeCommentView'", LikeCommentView.class);
    target.mDiscoverTopicIconShowAllText = Utils.findRequiredViewAsType(source, R.id.discover_topic_icon_show_all_text, "field 'mDiscoverTopicIconShowAllText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverTopicIconView target = this.target;
    // Guards against a second unbind, which would otherwise call methods on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any repeat call hits the check above.
    this.target = null;

    target.mDiscoverTopicIconAvatar = null;
    target.mDiscoverTopicIconNickname = null;
    target.mDiscoverTopicIconTopicIcon = null;
    target.mDiscoverTopicIconTopicName = null;
    target.mDiscoverTopicIconCount = null;
    target.mDiscoverTopicIconMoney = null;
    target.mDiscoverTopicIconContent = null;
    target.mDiscoverTopicIconPeopleCount = null;
    target.mDiscoverTopicIconPeopleAvatar = null;
    target.mDiscoverTopicIconLayout = null;
    target.mDiscoverTopicIconFrom = null;
    target.mDiscoverTopicIconLikeCommentView = null;
    target.mDiscoverTopicIconShowAllText = null;

    // Listeners are removed through the stored view fields, since the target's fields were nulled
    // above, and each stored field is then dropped as well.
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
  }
}
