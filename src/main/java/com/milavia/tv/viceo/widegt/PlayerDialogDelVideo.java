/*
 * Shows a title-less dialog on a transparent window background using the dialog_bind_mobile
 * layout. The cancle button only closes it. The quit button calls the supplied callback's quit()
 * and then closes it. A null callback is allowed, and quit then only closes the dialog.
 */
package com.milavia.tv.viceo.widegt;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

import com.milavia.tv.viceo.R;

public class PlayerDialogDelVideo extends Dialog implements View.OnClickListener {

    DialogCancleBindMobile.DialogCancleBindMobileCallback mCallback;


    /**
     * 构造方法
     *
     * @param context
     */
    public PlayerDialogDelVideo(@NonNull Context context, DialogCancleBindMobile.DialogCancleBindMobileCallback mCallback) {
        super(context);
        // Must run before setContentView, since a window feature cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_bind_mobile);

        findViewById(R.id.cancle).setOnClickListener(this);
        findViewById(R.id.quit).setOnClickListener(this);
        this.mCallback = mCallback;

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle: {
                dismiss();
                break;
            }
            case R.id.quit: {
                if (mCallback != null) {
                    mCallback.quit();
                }
                dismiss();
                break;
            }

        }

    }

    public interface DialogCancleBindMobileCallback {

        void deletVideo();
    }
}
