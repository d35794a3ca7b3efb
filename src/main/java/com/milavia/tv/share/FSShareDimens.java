/*
 * Global screen metrics kept in public static fields. initVerticalScreenDimens records the window
 * size and densities and derives scale ratios against a 480x800 baseline, while
 * initHorizontalScreenSize records widths for the landscape layout. Until these are called, the
 * fields keep their preset defaults.
 */
package com.milavia.tv.share;

import com.milavia.tv.fscommon.log.FSLogcat;

public class FSShareDimens {

    private static final String TAG = "FSShareDimens";

    public static float mInnerWidthRatio = 0.f;

    public static int mInnerWidth = 0;
    public static int mFullScreenWidth = 0;

    public static float mWindowWidthRatio = 1.0f; // 宽度的比例

    public static float mWindowHeigtRatio = 1.0f;// 高度的比例

    public static float mItemImageWidthHeightRatio = 1.755814f;

    public static float mHeightWidthRatio = 0.22888888f;

    public static int mWindowWidth = 480; // 窗口的宽度

    public static int mWindowHeigt = 800;// 窗口的高度

    public static float mScreenDensity = 2.0f;

    public static float mScaleDensity = 2.0f;


    public static void initVerticalScreenDimens(int windowWidth, int windowHeigt, float screenDensity, float scaleDensity) {
        mWindowWidth = windowWidth;
        mWindowHeigt = windowHeigt;
        mScaleDensity = scaleDensity;
        mScreenDensity = screenDensity;
        // The ratios compare the real window with the 480x800 baseline; for example, 1080x1920
        // gives a width ratio of 2.25 and a height ratio of 2.4.
        mWindowHeigtRatio = mWindowHeigt / 800.0f;
        mWindowWidthRatio = mWindowWidth / 480.0f;
        FSLogcat.d(TAG, "mWindowWidth=" + mWindowWidth + "mWindowHeigt=" + mWindowHeigt + "mScaleDensity="
                + mScaleDensity + "mScreenDensity=" + mScreenDensity + "mWindowHeigtRatio=" + mWindowHeigtRatio + "mWindowWidthRatio=" + mWindowWidthRatio);
    }


    public static void initHorizontalScreenSize(int fullScreenWidth, int budget, float budgetRatio) {

        // The budget value is stored as the inner width, and its ratio is taken as given.
        mInnerWidth = budget;
        mInnerWidthRatio = budgetRatio;
        mFullScreenWidth = fullScreenWidth;
        FSLogcat.d(TAG, "mInnerWidth=" + mInnerWidth + "mInnerWidthRatio=" + mInnerWidthRatio + "mFullScreenWidth=" + mFullScreenWidth);
    }


}
