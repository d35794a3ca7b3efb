/*
 * Connects CreatePlanetActivity to its layout. Each bound field is looked up in the source view
 * and cast to its type. The six clickable views get a DebouncingOnClickListener that calls the
 * matching handler on the activity, and they are kept in fields so unbind can detach their
 * listeners after clearing the activity's view fields. unbind works only once; a second call
 * throws IllegalStateException.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class CreatePlanetActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is caught.
   */
  private CreatePlanetActivity target;

  /**
   * The clickable views are kept only so unbind can clear their listeners.
   */
  private View view2131297666;

  private View view2131296815;

  private View view2131296816;

  private View view2131297333;

  private View view2131297334;

  private View view2131296870;

  @UiThread
  public CreatePlanetActivity_ViewBinding(CreatePlanetActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePlanetActivity_ViewBinding(final CreatePlanetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this id. The same view
    // is then cast to the field type, stored, and given a click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296815 = view;
    // A debounced listener ignores taps that follow too closely on one already being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    // Views with no click handler are found and cast in one step.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_planet, "field 'tvCreateplanet' and method 'onTvCreatePlanetClicked'");
    target.tvCreateplanet = Utils.castView(view, R.id.tv_create_planet, "field 'tvCreateplanet'", TextView.class);
    view2131297666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCreatePlanetClicked();
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.etTvTitle = Utils.findRequiredViewAsType(source, R.id.et_tv_title, "field 'etTvTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back_ground, "field 'ivBackGround' and method 'onIvBackGroundClicked'");
    target.ivBackGround = Utils.castView(view, R.id.iv_back_ground, "field 'ivBackGround'", ImageView.class);
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackGroundClicked();
      }
    });
    target.rlAddBackGroundPhoto = Utils.findRequiredViewAsType(source, R.id.rl_add_back_ground_photo, "field 'rlAddBackGroundPhoto'", RelativeLayout.class);
    target.ivPublic = Utils.findRequiredViewAsType(source, R.id.iv_public, "field 'ivPublic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_public_setting, "field 'rlPublicSetting' and method 'onRlPublicSettingClicked'");
    target.rlPublicSetting = Utils.castView(view, R.id.rl_public_setting, "field 'rlPublicSetting'", RelativeLayout.class);
    view2131297334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlPublicSettingClicked();
      }
    });
    target.ivPrivate = Utils.findRequiredViewAsType(source, R.id.iv_private, "field 'ivPrivate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_private_setting, "field 'rlPrivateSetting' and method 'onRlPrivateSettingClicked'");
    target.rlPrivateSetting = Utils.castView(view, R.id.rl_private_setting, "field 'rlPrivateSetting'", RelativeLayout.class);
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlPrivateSettingClicked();
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_label, "field 'llChooseLabel' and method 'onLlChooseLabelClicked'");
    target.llChooseLabel = Utils.castView(view, R.id.ll_choose_label, "field 'llChooseLabel'", LinearLayout.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlChooseLabelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePlanetActivity target = this.target;
    // The target is cleared before anything else, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null and must not be used.
    target.ivBack = null;
    target.toolbarTitle = null;
    target.tvCreateplanet = null;
    target.titleBar = null;
    target.etTvTitle = null;
    target.ivBackGround = null;
    target.rlAddBackGroundPhoto = null;
    target.ivPublic = null;
    target.rlPublicSetting = null;
    target.ivPrivate = null;
    target.rlPrivateSetting = null;
    target.tvLabel = null;
    target.llChooseLabel = null;

    // Each stored view drops its listener, which had held a reference to the activity.
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131297666.setOnClickListener(null);
    view2131297666 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
  }
}
