package com.milavia.tv.viceo.msg;

import org.greenrobot.eventbus.EventBus;

/**
 * Passes the editor's messages (filter picks, clicks, undo) between its views and its screen and
 * controllers, through the default EventBus: whoever registered there for a message's type gets it.
 */
public class Dispatcher {
    private static final Dispatcher INSTANCE = new Dispatcher();

    public static Dispatcher getInstance() {
        return INSTANCE;
    }

    public void postMsg(Object msg) {
        EventBus.getDefault().post(msg);
    }
}
