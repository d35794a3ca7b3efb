/*
 * Butter Knife binding for BindMobilePhoneFragment: the constructor finds each required view in
 * the inflated layout, casts it to its field type, stores it in the fragment and wires the two
 * buttons to their click methods. unbind undoes all of this and can run only once per binding.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.CleanableEditText;

public class BindMobilePhoneFragment_ViewBinding implements Unbinder {
    private BindMobilePhoneFragment target;

    /**
     * The two click-bound buttons are kept here only so that unbind can detach their listeners.
     */
    private View view2131296361;
    private View view2131296358;

    @UiThread
    public BindMobilePhoneFragment_ViewBinding(final BindMobilePhoneFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", CleanableEditText.class);
        target.etGraphicalCode = Utils.findRequiredViewAsType(source, R.id.et_graphical_code, "field 'etGraphicalCode'", CleanableEditText.class);
        target.ivGraphicalCode = Utils.findRequiredViewAsType(source, R.id.iv_graphical_code, "field 'ivGraphicalCode'", ImageView.class);
        target.llGraphicalCode = Utils.findRequiredViewAsType(source, R.id.ll_graphical_code, "field 'llGraphicalCode'", LinearLayout.class);
        target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", CleanableEditText.class);
        target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", CleanableEditText.class);
        target.llInvitationCode = Utils.findRequiredViewAsType(source, R.id.ll_invitation_code, "field 'llInvitationCode'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onBtnNextClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view2131296361 = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap calls onBtnNextClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnNextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_msg_code, "field 'btnMsgCode' and method 'onBtnMsgCodeClicked'");
        target.btnMsgCode = Utils.castView(view, R.id.btn_msg_code, "field 'btnMsgCode'", Button.class);
        view2131296358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnMsgCodeClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindMobilePhoneFragment target = this.target;
        // A second unbind finds target already cleared and throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the fragment from holding views of a layout that is being torn
        // down.
        target.etPhone = null;
        target.etGraphicalCode = null;
        target.ivGraphicalCode = null;
        target.llGraphicalCode = null;
        target.etMsgCode = null;
        target.etInvitationCode = null;
        target.llInvitationCode = null;
        target.btnNext = null;
        target.btnMsgCode = null;

        // Removing the listeners drops their references to the fragment.
        view2131296361.setOnClickListener(null);
        view2131296361 = null;
        view2131296358.setOnClickListener(null);
        view2131296358 = null;
    }
}
