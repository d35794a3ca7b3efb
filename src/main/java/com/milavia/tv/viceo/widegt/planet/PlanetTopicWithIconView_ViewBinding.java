/*
 * Connects a PlanetTopicWithIconView to the child views of its layout using ButterKnife helpers.
 * The constructor looks up each required child by id, casts it to the field's type and stores it
 * on the target. It also gives the avatar, nickname and layout views debouncing click listeners
 * that forward to target.onClick. unbind reverses this by nulling every field and detaching those
 * three listeners, and it may run only once per binding instance.
 */
package com.milavia.tv.viceo.widegt.planet;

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

public class PlanetTopicWithIconView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private PlanetTopicWithIconView target;

  /**
   * Holds the avatar view so unbind can remove the click listener attached to it.
   */
  private View view2131296536;

  /**
   * Holds the nickname view for the same listener cleanup.
   */
  private View view2131296543;

  /**
   * Holds the layout view for the same listener cleanup.
   */
  private View view2131296540;

  @UiThread
  public PlanetTopicWithIconView_ViewBinding(PlanetTopicWithIconView target) {
    // Searches the target itself for children, so the target must already contain its inflated
    // layout when this runs.
    this(target, target);
  }

  @UiThread
  public PlanetTopicWithIconView_ViewBinding(final PlanetTopicWithIconView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is absent
    // from source, so a missing view fails at bind time instead of showing up later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.discover_topic_icon_avatar, "field 'mDiscoverTopicIconAvatar' and method 'onClick'");
    // castView fails the same way if the found view is not a RoundedImageView.
    target.mDiscoverTopicIconAvatar = Utils.castView(view, R.id.discover_topic_icon_avatar, "field 'mDiscoverTopicIconAvatar'", RoundedImageView.class);
    view2131296536 = view;
    // The listener debounces rapid repeated clicks, then passes the clicked view on, so onClick
    // can tell the three clickable views apart by id.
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
    // Views with no click handling are found and cast in one step.
    target.mDiscoverTopicIconTopicIcon = Utils.findRequiredViewAsType(source, R.id.discover_topic_icon_topic_icon, "field 'mDiscoverTopicIconTopicIcon'", ImageView.class);
    target.mDiscoverTopicIconTopicName = Utils.findRequiredViewAsType(source, R.id.discover_topic_icon_topic_name, "field 'mDiscoverTopicIconTopicName'", TextView.class);
    target.mDiscoverTopicIconCount = Utils.findRequiredViewAsType(source, R.id.discover_topic_icon_count, "field 'mDiscoverTopicIconCount'", TextView.class);
    target.mDiscoverTopicIconMoney = Utils.findRequiredViewAsType(source, R.id.discover_topic_icon_money, "field 'mDiscoverTopicIconMoney'", TextView.class);
    target.mDiscoverTopicIconContent = Utils.findRequiredViewAsType(source, R.id.discover_topic_icon_content, "field 'mDiscoverTopicIconContent'", TextView.class);
    target.mDiscoverTopicIconPeopleCount = Utils.findRequiredViewAsType(source, R.id.discover_topic_icon_people_count, "field 'mDiscoverTopicIconPeopleCount'", TextView.class);
    target.mDiscoverTopicIconPeopleAvatar = Utils.findRequiredViewAsType(source, R.id.discover_topic_icon_people_avatar, "field 'mDiscoverTopicIconPeopleAvatar'", PileLayout.class);
    view = Utils.findRequiredView(source, R.id.discover_topic_icon_layout, "field 'mDiscoverTopicIconLayout' and method 'onClick'");
    target.mDiscoverTopicIconLayout = Utils.castView(view, R.id.discover_topic_icon_layout, "field 'mDiscoverTopicIconLayout'", ConstraintLayout.class);
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDiscoverTopicIconFrom = Utils.findRequiredViewAsType(source, R.id.discover_topic_icon_from, "field 'mDiscoverTopicIconFrom'", TextView.class);
    target.mDiscoverTopicIconLikeCommentView = Utils.findRequiredViewAsType(source, R.id.discover_topic_icon_like_comment_view, "field 'mDiscoverTopicIconLikeCommentView'", LikeCommentView.class);
    // Bound as a plain View, so no cast is needed.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mShowAllContent = Utils.findRequiredViewAsType(source, R.id.discover_topic_icon_show_all_text, "field 'mShowAllContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanetTopicWithIconView target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, which is what makes a repeated call hit the check above.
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
    target.mDivider = null;
    target.mShowAllContent = null;

    // Removing the listeners stops later clicks on these views from reaching the released target's
    // onClick.
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
  }
}
