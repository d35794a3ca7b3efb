/*
 * Abstract store for FSUserBaseEntity objects keyed by their class. getInstance uses
 * double-checked locking on a volatile field, so only one FSUserMsgImpl is created even when
 * several threads call it at once.
 */
package com.milavia.tv.fsuser;

import com.milavia.tv.fsnet.entity.FSUserBaseEntity;

public abstract class FSUserMsg {
    private static volatile FSUserMsg mInstatnce;
    public static FSUserMsg getInstance(){
        if(mInstatnce == null){
            synchronized (FSUserMsg.class){
                if (mInstatnce == null){
                    mInstatnce = new FSUserMsgImpl();
                }
            }
        }
        return mInstatnce;
    }

    protected FSUserMsg() {
    }

    abstract public void init();

    abstract public <T extends FSUserBaseEntity> void put(final T obj);

    abstract public <T extends FSUserBaseEntity> T get(Class<T> cls);

}
