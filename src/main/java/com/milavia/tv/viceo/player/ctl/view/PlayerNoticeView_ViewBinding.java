/*
 * Binds the notice view's title, button row, three buttons, progress bar and content group to
 * PlayerNoticeView fields and forwards each button's clicks to its handler; unbind reverses both
 * steps. The three clickable views are kept in private fields so their listeners can still be
 * removed after the target's fields are cleared.
 */
package com.milavia.tv.viceo.player.ctl.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.PlayerProgressBar;

public class PlayerNoticeView_ViewBinding implements Unbinder {
  private PlayerNoticeView target;

  private View view2131296364;

  private View view2131296359;

  private View view2131296375;

  /**
   * The one-argument form uses the target as the source, so the ids are searched among the notice
   * view's own inflated children.
   */
  @UiThread
  public PlayerNoticeView_ViewBinding(PlayerNoticeView target) {
    this(target, target);
  }

  @UiThread
  public PlayerNoticeView_ViewBinding(final PlayerNoticeView target, View source) {
    this.target = target;

    View view;
    target.mNoticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'mNoticeTitle'", TextView.class);
    target.mBtnContent = Utils.findRequiredViewAsType(source, R.id.btn_content, "field 'mBtnContent'", LinearLayout.class);
    // Each button view is found once, cast for the field, saved for unbind and given a debouncing
    // listener that calls the PlayerNoticeView handler; a missing id or wrong class throws here.
    view = Utils.findRequiredView(source, R.id.btn_negative, "field 'mTextNegative' and method 'onQuitPlay'");
    target.mTextNegative = Utils.castView(view, R.id.btn_negative, "field 'mTextNegative'", TextView.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuitPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'mTextPositive' and method 'onBtnPositiveClick'");
    target.mTextPositive = Utils.castView(view, R.id.btn_positive, "field 'mTextPositive'", TextView.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPositiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_single, "field 'mBtnSingle' and method 'onBtnSingleClick'");
    target.mBtnSingle = Utils.castView(view, R.id.btn_single, "field 'mBtnSingle'", TextView.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSingleClick();
      }
    });
    // mProgress and mNoticeContent get no listener, so unbind only nulls them.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.loading_progressbar, "field 'mProgress'", PlayerProgressBar.class);
    target.mNoticeContent = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'mNoticeContent'", ViewGroup.class);
  }

  /**
   * A second call throws IllegalStateException because the first nulled target; afterwards any
   * PlayerNoticeView method that touches these fields would read null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlayerNoticeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoticeTitle = null;
    target.mBtnContent = null;
    target.mTextNegative = null;
    target.mTextPositive = null;
    target.mBtnSingle = null;
    target.mProgress = null;
    target.mNoticeContent = null;

    // Detaching the listeners drops the anonymous objects that hold target, so the buttons no
    // longer reference it.
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
