/*
 * Attaches the three text views of a wallet obtain-record row to its holder by looking each one up
 * by id in the row view, and detaches them again on unbind.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class WalletObtainAdapter$WalletObtainRecordHolder_ViewBinding implements Unbinder {
  private WalletObtainAdapter.WalletObtainRecordHolder target;

  @UiThread
  public WalletObtainAdapter$WalletObtainRecordHolder_ViewBinding(
      WalletObtainAdapter.WalletObtainRecordHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view there is not a TextView,
    // and the quoted field name goes into the error message.
    target.mWalletObtainWay = Utils.findRequiredViewAsType(source, R.id.wallet_obtain_way, "field 'mWalletObtainWay'", TextView.class);
    target.mWalletObtainTime = Utils.findRequiredViewAsType(source, R.id.wallet_obtain_time, "field 'mWalletObtainTime'", TextView.class);
    target.mWalletObtainNumber = Utils.findRequiredViewAsType(source, R.id.wallet_obtain_number, "field 'mWalletObtainNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletObtainAdapter.WalletObtainRecordHolder target = this.target;
    // Unbinding works only once, because target is set to null before the fields are cleared, so a
    // second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWalletObtainWay = null;
    target.mWalletObtainTime = null;
    target.mWalletObtainNumber = null;
  }
}
