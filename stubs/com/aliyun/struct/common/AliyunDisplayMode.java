// Stand-in for the Aliyun short-video SDK (com.aliyun.struct.common.AliyunDisplayMode): how a clip is fit
// into the output frame, stored in a project by its int value.
package com.aliyun.struct.common;

public enum AliyunDisplayMode {
    DEFAULT(0);

    private final int mValue;

    AliyunDisplayMode(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * The mode stored under this value, or null for an unknown one.
     */
    public static AliyunDisplayMode getInstanceByValue(int value) {
        for (AliyunDisplayMode mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return null;
    }
}
