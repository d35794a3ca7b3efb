/*
 * Binds the views of AddThemeLabelActivity's layout into the activity's fields and wires the back,
 * cancel and clear views to their click handlers. The constructor looks each view up by id under
 * the source view and fails fast if one is missing or has the wrong type. It keeps the three
 * clickable views so that unbind can detach their listeners later. unbind nulls every field it set
 * and may run only once per binding.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.FSRecyclerView;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddThemeLabelActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null here is what marks the binding as already
   * cleared.
   */
  private AddThemeLabelActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the activity's own ivBack field
   * is cleared separately.
   */
  private View ivBackClickable;
  private View tvCancelClickable;
  private View ivClearClickable;

  @UiThread
  public AddThemeLabelActivity_ViewBinding(AddThemeLabelActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddThemeLabelActivity_ViewBinding(final AddThemeLabelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and the quoted text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickable = view;
    // Routes taps to the activity's handler; the debouncing listener drops rapid repeat clicks
    // before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    // These views get no listener, so the lookup and type check are done in one step and no
    // reference is kept in this binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.com_fragment_rv, "field 'mRecyclerView'", FSRecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.com_fragment_loading, "field 'mLoading'", LoadingExceptionView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.common_fragment_root, "field 'mRoot'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etLabel = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'etLabel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCancelClicked();
      }
    });
    target.icToTop = Utils.findRequiredViewAsType(source, R.id.ic_to_top, "field 'icToTop'", ImageView.class);
    // Unlike ivSearch above, ivClear is clickable and is wired to onIvClearClicked.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onIvClearClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvClearClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddThemeLabelActivity target = this.target;
    // A second unbind fails here before anything is touched, so the null checks below are never
    // needed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the binding counts as released even though the steps below still use
    // the local copy.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.mLoading = null;
    target.mRoot = null;
    target.ivSearch = null;
    target.etLabel = null;
    target.tvCancel = null;
    target.icToTop = null;
    target.ivClear = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
    tvCancelClickable.setOnClickListener(null);
    tvCancelClickable = null;
    ivClearClickable.setOnClickListener(null);
    ivClearClickable = null;
  }
}
