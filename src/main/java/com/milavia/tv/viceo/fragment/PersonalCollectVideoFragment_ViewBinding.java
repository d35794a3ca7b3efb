package com.milavia.tv.viceo.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment_ViewBinding;

public class PersonalCollectVideoFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private PersonalCollectVideoFragment target;

  @UiThread
  public PersonalCollectVideoFragment_ViewBinding(PersonalCollectVideoFragment target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife throws if the layout has no videos_empty_view, so the layout must always contain
    // it.
    target.videosEmpty = Utils.findRequiredViewAsType(source, R.id.videos_empty_view, "field 'videosEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalCollectVideoFragment target = this.target;
    // unbind may run only once. target is cleared before the views, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videosEmpty = null;

    super.unbind();
  }
}
