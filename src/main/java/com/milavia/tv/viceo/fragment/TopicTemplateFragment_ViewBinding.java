/*
 * Binds the fragment's action bar view after the base bindings are set up, and clears it again on
 * unbind.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment_ViewBinding;
import com.milavia.tv.viceo.widegt.actionbar.NormalActionbar;

public class TopicTemplateFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private TopicTemplateFragment target;

  @UiThread
  public TopicTemplateFragment_ViewBinding(TopicTemplateFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mNormalActionbar = Utils.findRequiredViewAsType(source, R.id.normal_actionbar, "field 'mNormalActionbar'", NormalActionbar.class);
  }

  @Override
  public void unbind() {
    TopicTemplateFragment target = this.target;
    // A second unbind throws, because the first call sets the target reference to null before
    // releasing the base bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNormalActionbar = null;

    super.unbind();
  }
}
