package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

/**
 * Binds PlanetView's cover, texts and root row, whose click opens the planet. A missing id or a
 * wrong view type throws at bind time; calling unbind a second time throws.
 */
public class PlanetView_ViewBinding implements Unbinder {
  private PlanetView target;

  private View rootViewView;

  @UiThread
  public PlanetView_ViewBinding(PlanetView target) {
    // The view itself is the lookup root, because initView inflates into it.
    this(target, target);
  }

  @UiThread
  public PlanetView_ViewBinding(final PlanetView target, View source) {
    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundRectImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
    target.tvJoinedCount = Utils.findRequiredViewAsType(source, R.id.tv_joined_count, "field 'tvJoinedCount'", TextView.class);
    target.tvThemeAndVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_theme_and_video_count, "field 'tvThemeAndVideoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_view, "field 'rootView' and method 'onRootViewClicked'");
    target.rootView = Utils.castView(view, R.id.root_view, "field 'rootView'", LinearLayout.class);
    rootViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanetView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvOwner = null;
    target.tvJoinedCount = null;
    target.tvThemeAndVideoCount = null;
    target.rootView = null;

    rootViewView.setOnClickListener(null);
    rootViewView = null;
  }
}
