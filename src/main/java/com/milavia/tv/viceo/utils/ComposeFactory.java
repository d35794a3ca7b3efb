package com.milavia.tv.viceo.utils;

import com.aliyun.qupai.editor.AliyunICompose;
import com.aliyun.qupai.editor.impl.AliyunComposeFactory;

/**
 * Enum singleton holding one lazily created compose object. After destroy() releases it, the next
 * getInstance() creates a fresh one.
 */
public enum  ComposeFactory {

    INSTANCE;
    private AliyunICompose mInstance;

    public AliyunICompose getInstance(){
        if (mInstance != null) {
            return mInstance;
        }
        mInstance = AliyunComposeFactory.createAliyunCompose();
        return mInstance;
    }

    public void destroy(){
        if(mInstance!=null) {
            mInstance.release();
            mInstance = null;
        }
    }
}
