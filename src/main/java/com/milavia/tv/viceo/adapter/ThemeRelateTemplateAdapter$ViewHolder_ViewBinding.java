/*
 * Binds the views of one template row to its ThemeRelateTemplateAdapter.ViewHolder with Butter
 * Knife. The constructor looks up five views by id in the inflated row and stores them in the
 * holder's fields. unbind nulls them again and may run only once.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ThemeRelateTemplateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThemeRelateTemplateAdapter.ViewHolder target;

  @UiThread
  public ThemeRelateTemplateAdapter$ViewHolder_ViewBinding(ThemeRelateTemplateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // naming the quoted field in the message.
    target.mThemeTemplateIcon = Utils.findRequiredViewAsType(source, R.id.theme_relate_template_icon, "field 'mThemeTemplateIcon'", RoundedImageView.class);
    target.mThemeTemplateName = Utils.findRequiredViewAsType(source, R.id.theme_relate_template_name, "field 'mThemeTemplateName'", TextView.class);
    target.mThemeTemplateMusic = Utils.findRequiredViewAsType(source, R.id.theme_relate_template_music, "field 'mThemeTemplateMusic'", TextView.class);
    target.mThemeTemplateFilter = Utils.findRequiredViewAsType(source, R.id.theme_relate_template_filter, "field 'mThemeTemplateFilter'", TextView.class);
    // The apply button is looked up as a TextView, so its layout view must be a TextView or a
    // subclass of it.
    target.mThemeTemplateApply = Utils.findRequiredViewAsType(source, R.id.theme_relate_template_apply, "field 'mThemeTemplateApply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeRelateTemplateAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThemeTemplateIcon = null;
    target.mThemeTemplateName = null;
    target.mThemeTemplateMusic = null;
    target.mThemeTemplateFilter = null;
    target.mThemeTemplateApply = null;
  }
}
