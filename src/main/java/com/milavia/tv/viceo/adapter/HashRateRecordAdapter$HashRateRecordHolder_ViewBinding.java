/*
 * Connects the three text views of a HashRateRecordHolder to views in an item layout, and later
 * clears them. The constructor looks up each view by id as a TextView, and ButterKnife fails at
 * that point if a required view is missing. unbind nulls the holder's fields and the stored
 * target, so it can run only once per binding.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class HashRateRecordAdapter$HashRateRecordHolder_ViewBinding implements Unbinder {
  private HashRateRecordAdapter.HashRateRecordHolder target;

  @UiThread
  public HashRateRecordAdapter$HashRateRecordHolder_ViewBinding(HashRateRecordAdapter.HashRateRecordHolder target,
      View source) {
    this.target = target;

    target.mHashRateWay = Utils.findRequiredViewAsType(source, R.id.coin_way, "field 'mHashRateWay'", TextView.class);
    target.mHashRateObtainTime = Utils.findRequiredViewAsType(source, R.id.coin_obtain_time, "field 'mHashRateObtainTime'", TextView.class);
    target.mHashRateNumber = Utils.findRequiredViewAsType(source, R.id.coin_number, "field 'mHashRateNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HashRateRecordAdapter.HashRateRecordHolder target = this.target;
    // The first unbind nulls the target, so a second call fails here and does not touch the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHashRateWay = null;
    target.mHashRateObtainTime = null;
    target.mHashRateNumber = null;
  }
}
