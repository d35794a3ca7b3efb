/*
 * Attaches the activity's views and click handling from the layout, and detaches them again. The
 * constructor looks up each view by id in the given root and stores it in the activity's fields,
 * and four clickable views route to the activity's onIvBackClicked through debouncing listeners.
 * unbind must come after construction and only once, because it nulls the activity's fields and
 * clears those listeners.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class UserInviteActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private UserInviteActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewConfirm;

  private View viewSearchClear;

  private View viewSearchCancel;

  @UiThread
  public UserInviteActivity_ViewBinding(UserInviteActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInviteActivity_ViewBinding(final UserInviteActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the root; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after the previous
    // one, so a double tap on back or confirm runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIvBackClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'tvConfirm' and method 'onIvBackClicked'");
    target.tvConfirm = Utils.castView(view, R.id.confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIvBackClicked(clicked);
      }
    });
    target.searchName = Utils.findRequiredViewAsType(source, R.id.user_search_name, "field 'searchName'", EditText.class);
    target.invitedList = Utils.findRequiredViewAsType(source, R.id.invited_user_list, "field 'invitedList'", RecyclerView.class);
    target.searchList = Utils.findRequiredViewAsType(source, R.id.invite_user_list, "field 'searchList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.message_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.classics_header, "field 'mRefreshHeader'", ClassicsHeader.class);
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'mClear' and method 'onIvBackClicked'");
    target.mClear = Utils.castView(view, R.id.search_clear, "field 'mClear'", ImageView.class);
    viewSearchClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIvBackClicked(clicked);
      }
    });
    target.mSearchNoResult = Utils.findRequiredViewAsType(source, R.id.invite_search_no_result, "field 'mSearchNoResult'", TextView.class);
    // The cancel view has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.search_cancel, "method 'onIvBackClicked'");
    viewSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIvBackClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInviteActivity target = this.target;
    // A second call fails rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvConfirm = null;
    target.searchName = null;
    target.invitedList = null;
    target.searchList = null;
    target.mRefreshLayout = null;
    target.mRefreshHeader = null;
    target.mClear = null;
    target.mSearchNoResult = null;

    // Listeners are removed so the detached views no longer call into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewSearchClear.setOnClickListener(null);
    viewSearchClear = null;
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
  }
}
