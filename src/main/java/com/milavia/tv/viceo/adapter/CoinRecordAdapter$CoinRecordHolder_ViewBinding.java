/*
 * Binds and releases the three TextViews of a CoinRecordAdapter.CoinRecordHolder. The constructor
 * looks each one up by id in the given row view and stores it on the holder. unbind later clears
 * the same fields, and it may run only once per binding.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class CoinRecordAdapter$CoinRecordHolder_ViewBinding implements Unbinder {
  private CoinRecordAdapter.CoinRecordHolder target;

  @UiThread
  public CoinRecordAdapter$CoinRecordHolder_ViewBinding(CoinRecordAdapter.CoinRecordHolder target,
      View source) {
    this.target = target;

    target.mCoinWay = Utils.findRequiredViewAsType(source, R.id.coin_way, "field 'mCoinWay'", TextView.class);
    target.mCoinObtainTime = Utils.findRequiredViewAsType(source, R.id.coin_obtain_time, "field 'mCoinObtainTime'", TextView.class);
    target.mCoinNumber = Utils.findRequiredViewAsType(source, R.id.coin_number, "field 'mCoinNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinRecordAdapter.CoinRecordHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoinWay = null;
    target.mCoinObtainTime = null;
    target.mCoinNumber = null;
  }
}
