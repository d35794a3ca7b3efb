/*
 * Maps two video display modes to integer codes and back.
 */
package com.aliyun.struct.common;

/**
 * 视频显示模式
 */

public enum VideoDisplayMode {
    SCALE(0),
    FILL(1);

    private int displayMode;

    VideoDisplayMode(int public_value) {
        displayMode = public_value;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    /**
     * 根据值得到枚举对象，未知值返回null
     */
    public static VideoDisplayMode valueOf(int anInt) {
        // Overloads the built-in valueOf(String) with a lookup by code, e.g. 1 gives FILL; any
        // code other than 0 or 1 gives null.
        VideoDisplayMode displayMode = null;

        switch (anInt) {
            case 0:
                displayMode = SCALE;
                break;
            case 1:
                displayMode = FILL;
                break;
        }

        return displayMode;
    }
}
