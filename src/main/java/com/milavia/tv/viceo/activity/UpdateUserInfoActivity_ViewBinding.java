/*
 * Connects UpdateUserInfoActivity's annotated view fields and click handlers to views found by id
 * under a root view, and undoes that on unbind. The one-argument constructor uses the activity
 * window's decor view as root. Each lookup is required: a missing id or a view of the wrong type
 * throws during construction, before later fields are assigned.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
    private UpdateUserInfoActivity target;

    /**
     * The clickable views are also kept here, so unbind can remove their listeners after the
     * activity's own fields are nulled.
     */
    private View view2131296815;
    private View view2131296825;
    private View view2131296367;

    @UiThread
    public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateUserInfoActivity_ViewBinding(final UpdateUserInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296815 = view;
        // ButterKnife's debouncing listener ignores a repeat click arriving before the first has
        // been handled, so one quick double tap starts a single action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIvBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onIvHeaderClicked'");
        target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
        view2131296825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIvHeaderClicked();
            }
        });
        // These two views have no click handler, so they are only found and cast.
        target.tvUploadHeader = Utils.findRequiredViewAsType(source, R.id.tv_upload_header, "field 'tvUploadHeader'", TextView.class);
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onBtnSaveClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        view2131296367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnSaveClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateUserInfoActivity target = this.target;
        // Unbinding works once; target is nulled before the views are released, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivHeader = null;
        target.tvUploadHeader = null;
        target.etNickName = null;
        target.btnSave = null;

        view2131296815.setOnClickListener(null);
        view2131296815 = null;
        view2131296825.setOnClickListener(null);
        view2131296825 = null;
        view2131296367.setOnClickListener(null);
        view2131296367 = null;
    }
}
