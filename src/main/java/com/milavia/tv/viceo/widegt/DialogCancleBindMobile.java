/*
 * Shows a title-less dialog with a transparent window over the bind-mobile layout. Its cancel
 * button only dismisses, while its quit button calls the callback's quit and then dismisses.
 */
package com.milavia.tv.viceo.widegt;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

import com.milavia.tv.viceo.R;

public class DialogCancleBindMobile extends Dialog implements View.OnClickListener{
    DialogCancleBindMobileCallback mCallback;
    public DialogCancleBindMobile(@NonNull Context context, DialogCancleBindMobileCallback callback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_bind_mobile);

        findViewById(R.id.cancle).setOnClickListener(this);
        findViewById(R.id.quit).setOnClickListener(this);
        mCallback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R .id.cancle:
                this.dismiss();
                break;
            case R .id.quit:
                // If the callback is null, quit only dismisses the dialog.
                if(mCallback != null) {
                    mCallback.quit();
                }
                this.dismiss();

                break;
        }
    }

    public interface DialogCancleBindMobileCallback{
        public void quit();
    }
}
