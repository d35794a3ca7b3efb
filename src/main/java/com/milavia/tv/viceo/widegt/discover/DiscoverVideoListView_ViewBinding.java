/*
 * Binds a DiscoverVideoListView's child views to its fields and forwards taps on them to its
 * onClick, then undoes both in unbind. The constructor finds the cover, content and from views in
 * the source view. It casts each one into the target's field, keeps a reference to it, and
 * attaches a debouncing listener that calls target.onClick. The goods view is bound without a
 * listener. unbind nulls the fields, detaches the listeners, and can run only once per binding.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.goods.GoodsItemView;
import com.makeramen.roundedimageview.RoundedImageView;

public class DiscoverVideoListView_ViewBinding implements Unbinder {
  private DiscoverVideoListView target;

  private View mCoverView;

  private View mContentView;

  private View mFromView;

  @UiThread
  public DiscoverVideoListView_ViewBinding(DiscoverVideoListView target) {
    // Passes the target as its own source, so every id below must be found inside the target's own
    // view hierarchy.
    this(target, target);
  }

  @UiThread
  public DiscoverVideoListView_ViewBinding(final DiscoverVideoListView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that quotes this description when the id is absent,
    // so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.cover, "field 'mCover' and method 'onClick'");
    target.mCover = Utils.castView(view, R.id.cover, "field 'mCover'", RoundedImageView.class);
    // Kept so that unbind can detach this listener later.
    mCoverView = view;
    // The debouncing listener ignores further taps until it re-enables itself, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content, "field 'mContent' and method 'onClick'");
    target.mContent = Utils.castView(view, R.id.content, "field 'mContent'", TextView.class);
    mContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.from, "field 'mFrom' and method 'onClick'");
    target.mFrom = Utils.castView(view, R.id.from, "field 'mFrom'", TextView.class);
    mFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No click handler is wired here, so no view reference is kept for unbind.
    target.mGoodsItemView = Utils.findRequiredViewAsType(source, R.id.goods_item_view, "field 'mGoodsItemView'", GoodsItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverVideoListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the null check above.
    this.target = null;

    target.mCover = null;
    target.mContent = null;
    target.mFrom = null;
    target.mGoodsItemView = null;

    // Each listener captures the target, so detaching it drops that reference from the child view.
    mCoverView.setOnClickListener(null);
    mCoverView = null;
    mContentView.setOnClickListener(null);
    mContentView = null;
    mFromView.setOnClickListener(null);
    mFromView = null;
  }
}
