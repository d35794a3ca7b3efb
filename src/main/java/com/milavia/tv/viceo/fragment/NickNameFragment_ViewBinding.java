/*
 * Wires NickNameFragment's four views to its fields and click methods. The constructor looks up
 * each id in the source view, casts it into the matching fragment field and attaches a debouncing
 * click listener that calls the matching @OnClick method. unbind undoes all of it and may run only
 * once per binding.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.CleanableEditText;
import com.makeramen.roundedimageview.RoundedImageView;

public class NickNameFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private NickNameFragment target;

  /**
   * Kept separately so unbind can still detach listeners after it has nulled the fragment's
   * fields.
   */
  private View viewEtNickName;
  private View viewBtnLogin;
  private View viewIvHeader;
  private View viewTvUploadHeader;

  @UiThread
  public NickNameFragment_ViewBinding(final NickNameFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description names the field and method that
    // need it, for the error message.
    view = Utils.findRequiredView(source, R.id.et_nick_name, "field 'etNickName' and method 'onEtNickNameClicked'");
    target.etNickName = Utils.castView(view, R.id.et_nick_name, "field 'etNickName'", CleanableEditText.class);
    viewEtNickName = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // finished dispatching, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtNickNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onBtnLoginClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onIvHeaderClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    viewIvHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvHeaderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_header, "field 'tvUploadHeader' and method 'onTvUploadHeaderClicked'");
    target.tvUploadHeader = Utils.castView(view, R.id.tv_upload_header, "field 'tvUploadHeader'", TextView.class);
    viewTvUploadHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvUploadHeaderClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NickNameFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it holds no views after unbind.
    target.etNickName = null;
    target.btnLogin = null;
    target.ivHeader = null;
    target.tvUploadHeader = null;

    // Removes each listener, since the anonymous listeners hold a reference to the target
    // fragment.
    viewEtNickName.setOnClickListener(null);
    viewEtNickName = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewIvHeader.setOnClickListener(null);
    viewIvHeader = null;
    viewTvUploadHeader.setOnClickListener(null);
    viewTvUploadHeader = null;
  }
}
