/*
 * Connects EditDraftsActivity's eight view fields to their views by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any root it is given. Each lookup throws an exception naming the field if the id is
 * absent or the view has the wrong type, so a layout change breaks the screen at creation time and
 * not later.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class EditDraftsActivity_ViewBinding implements Unbinder {
  private EditDraftsActivity target;

  @UiThread
  public EditDraftsActivity_ViewBinding(EditDraftsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDraftsActivity_ViewBinding(EditDraftsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.classics_header, "field 'mRefreshHeader'", ClassicsHeader.class);
    target.mToolTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolTitle'", TextView.class);
    target.mHomeBack = Utils.findRequiredViewAsType(source, R.id.home_page_back, "field 'mHomeBack'", ImageView.class);
    target.mTitlebarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebarLayout'", RelativeLayout.class);
    target.mErrorInfo = Utils.findRequiredViewAsType(source, R.id.error_info, "field 'mErrorInfo'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDraftsActivity target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above also catches a second call.
    this.target = null;

    // After this the activity keeps no references to its views, and any later use of these fields
    // sees null.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mRefreshHeader = null;
    target.mToolTitle = null;
    target.mHomeBack = null;
    target.mTitlebarLayout = null;
    target.mErrorInfo = null;
    target.mRoot = null;
  }
}
