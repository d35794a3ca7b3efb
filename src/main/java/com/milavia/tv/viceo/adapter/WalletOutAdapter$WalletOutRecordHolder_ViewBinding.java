/*
 * Attaches the three text views of a wallet spending-record row to its holder by id, and sets them
 * back to null on unbind.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class WalletOutAdapter$WalletOutRecordHolder_ViewBinding implements Unbinder {
  private WalletOutAdapter.WalletOutRecordHolder target;

  @UiThread
  public WalletOutAdapter$WalletOutRecordHolder_ViewBinding(WalletOutAdapter.WalletOutRecordHolder target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes the lookup throw, with the quoted field
    // name in the message.
    target.mWalletOutWay = Utils.findRequiredViewAsType(source, R.id.wallet_out_way, "field 'mWalletOutWay'", TextView.class);
    target.mWalletOutTime = Utils.findRequiredViewAsType(source, R.id.wallet_out_time, "field 'mWalletOutTime'", TextView.class);
    target.mWalletOutNumber = Utils.findRequiredViewAsType(source, R.id.wallet_out_number, "field 'mWalletOutNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletOutAdapter.WalletOutRecordHolder target = this.target;
    // Clearing target first means any later unbind call throws "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWalletOutWay = null;
    target.mWalletOutTime = null;
    target.mWalletOutNumber = null;
  }
}
