/*
 * Connects ChooseLabelActivity's annotated fields and click handlers to views found in its layout,
 * and undoes that on unbind. The constructor finds each required view by id and casts it to the
 * field's type. It wires the back icon and the choose button to onIvBackClicked and
 * onBtnChooseClicked through debouncing listeners. It keeps those two views so unbind can clear
 * their listeners after nulling the target's fields.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.AutoLineViewGroup;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;

public class ChooseLabelActivity_ViewBinding implements Unbinder {
  private ChooseLabelActivity target;

  /**
   * Back icon, kept so unbind can remove its click listener.
   */
  private View view2131296815;

  /**
   * Choose button, kept for the same reason.
   */
  private View view2131296347;

  @UiThread
  public ChooseLabelActivity_ViewBinding(ChooseLabelActivity target) {
    // Uses the window's decor view as the root to search, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLabelActivity_ViewBinding(final ChooseLabelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the layout; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_choose, "field 'mBtnChoose' and method 'onBtnChooseClicked'");
    target.mBtnChoose = Utils.castView(view, R.id.btn_choose, "field 'mBtnChoose'", TextView.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnChooseClicked();
      }
    });
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingExceptionView.class);
    target.mViewGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mViewGroup'", AutoLineViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLabelActivity target = this.target;
    // A second call fails, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mBtnChoose = null;
    target.mLoading = null;
    target.mViewGroup = null;

    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
  }
}
