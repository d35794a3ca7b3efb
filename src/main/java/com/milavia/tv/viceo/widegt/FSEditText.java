/*
 * An EditText that reports the back key to a handler before the input method sees it. When back is
 * released, it sends an empty message with what 0 to the handler given through setViewHandler.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * note:拦截按键处理类
 */

public class FSEditText extends AppCompatEditText {
    private Handler mViewHandler;
    public FSEditText(Context context) {
        super(context);
    }

    public FSEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FSEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewHandler(Handler viewHandler){
        mViewHandler = viewHandler;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if(null!=mViewHandler){
                Message message=mViewHandler.obtainMessage(0);
                mViewHandler.sendMessage(message);
            }
        }
        // Returning false leaves the event unconsumed, so the input method and the view still
        // handle back as usual.
        return false;
    }
}
