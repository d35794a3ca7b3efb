/*
 * Frame layout that reports home, menu and back key events to an optional Handler as message 0
 * before passing them on to normal dispatch. The handler is set from outside through
 * setViewHandler; until then key events just pass through.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

public class WindowFrameLayout extends FrameLayout {

    private Handler mViewHandler;

    public WindowFrameLayout(Context context) {
        super(context);
    }

    public WindowFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WindowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setViewHandler(Handler handler) {
        mViewHandler = handler;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // There is no check on the event action, so the down and the up event of one press each
        // send a message.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_HOME:
                sendViewMessage();
                break;
            case KeyEvent.KEYCODE_MENU:
                sendViewMessage();
                break;
            case KeyEvent.KEYCODE_BACK:
                sendViewMessage();
                break;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Sends nothing while no handler is set; the message carries only what 0.
     */
    private void sendViewMessage() {
        if (mViewHandler != null) {
            Message msg = mViewHandler.obtainMessage(0);
            mViewHandler.sendMessage(msg);
        }
    }
}
