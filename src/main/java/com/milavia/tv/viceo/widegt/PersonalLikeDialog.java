/*
 * A dialog that shows one styled message and a single button that closes it. Every constructor
 * builds the content through init(). setMessage() fills in the text afterwards.
 */
package com.milavia.tv.viceo.widegt;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.milavia.tv.viceo.R;

public class PersonalLikeDialog extends Dialog {

    private TextView mMessage;

    public PersonalLikeDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PersonalLikeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected PersonalLikeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context){
        // Inflated with a null parent because the dialog's window supplies the parent when
        // setContentView attaches it; layout attributes on the layout's root element are therefore
        // not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_personal_like_layout,null);
        setContentView(view);
        mMessage = view.findViewById(R.id.dialog_personal_like_message);
        // Dialog.findViewById searches the content set just above, so this lookup must come after
        // setContentView.
        View btn = findViewById(R.id.dialog_personal_like_okay);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only action on the button is closing the dialog; no result is reported to a
                // caller.
                PersonalLikeDialog.this.dismiss();
            }
        });
    }

    /**
     * Takes Spanned, so styling spans in the message are kept. The null check skips the call when
     * the layout has no view with the message id.
     */
    public void setMessage(Spanned message){
        if(mMessage != null){
            mMessage.setText(message);
        }
    }
}
