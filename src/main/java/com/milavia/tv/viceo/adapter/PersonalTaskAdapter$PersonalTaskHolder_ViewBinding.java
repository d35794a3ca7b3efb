/*
 * Binds a task-list holder to its item layout. The constructor looks up twelve child views of the
 * inflated row by resource id and stores each in the matching holder field. unbind nulls the same
 * fields so the holder no longer references those views. PersonalTaskHolder runs this through
 * ButterKnife.bind when it is created, so every field is filled before onBindViewHolder uses it.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class PersonalTaskAdapter$PersonalTaskHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being populated. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private PersonalTaskAdapter.PersonalTaskHolder target;

  @UiThread
  public PersonalTaskAdapter$PersonalTaskHolder_ViewBinding(PersonalTaskAdapter.PersonalTaskHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. ButterKnife's Utils throws when the id is absent from source or the
    // view has another type, and the quoted field name appears in the message. A layout change
    // that drops or retypes a view therefore fails here instead of leaving a null field.
    target.mTaskLayout = Utils.findRequiredViewAsType(source, R.id.personal_task_item_layout, "field 'mTaskLayout'", RelativeLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.personal_task_image, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.personal_task_title, "field 'mName'", TextView.class);
    target.mAwardLayout = Utils.findRequiredViewAsType(source, R.id.personal_task_award, "field 'mAwardLayout'", LinearLayout.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.personal_task_money_num, "field 'mMoney'", TextView.class);
    target.mPublishDes = Utils.findRequiredViewAsType(source, R.id.personal_task_publish_des, "field 'mPublishDes'", TextView.class);
    target.mVideosNum = Utils.findRequiredViewAsType(source, R.id.personal_task_videos_num, "field 'mVideosNum'", TextView.class);
    target.mCoinsNum = Utils.findRequiredViewAsType(source, R.id.personal_task_coins_num, "field 'mCoinsNum'", TextView.class);
    // The divider is kept as a plain View, so only its presence is checked, not its type.
    target.mDesSplit = Utils.findRequiredView(source, R.id.personal_dec_split, "field 'mDesSplit'");
    target.mOverdue = Utils.findRequiredViewAsType(source, R.id.personal_task_overdue, "field 'mOverdue'", ImageView.class);
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.personal_task_image_layout, "field 'mImageLayout'", FrameLayout.class);
    target.mDefaultView = Utils.findRequiredViewAsType(source, R.id.personal_task_image_default_view, "field 'mDefaultView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalTaskAdapter.PersonalTaskHolder target = this.target;
    // unbind may run only once; a repeat call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTaskLayout = null;
    target.mImage = null;
    target.mName = null;
    target.mAwardLayout = null;
    target.mMoney = null;
    target.mPublishDes = null;
    target.mVideosNum = null;
    target.mCoinsNum = null;
    target.mDesSplit = null;
    target.mOverdue = null;
    target.mImageLayout = null;
    target.mDefaultView = null;
  }
}
