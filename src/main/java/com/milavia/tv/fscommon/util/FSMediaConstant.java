/*
 * Holds layout and media constants, plus screen metrics kept in shared static fields.
 * obtainDisplayMetrics fills those metrics once from an Activity's display and then sets isSet.
 * Until then, the fields keep defaults for a 1280 by 800 screen at density 1.0, so readers see
 * real values only after that call succeeds.
 */
package com.milavia.tv.fscommon.util;

import android.app.Activity;
import android.support.v7.appcompat.R;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class FSMediaConstant {
	/**
	 * Set only after a run that finishes without exception, so a failed attempt is retried on the
	 * next call.
	 */
	public static boolean isSet = false;
	// 评论
	public static final String COMMENT = "comment";
	// 小窗播放器宽高比
	public static final float SMALLPLAYERRATIO = 1.7777778f;
	// 新闻
	public static final String NEWS = "news";
	// 视频
	public static final String VIDEO = "video";
	// 栏目默认加载100个
	public static final int MEPISODENUM = 100;
	// 显示评论
	public static final int SHOWCOMMENT = 1;
	// 隐藏评论
	public static final int HIDECOMMENT = 0;
	// 最大长度
	public static final int MAXLENGTH = 500;

	// 小窗Px
	public static final int SMALLPLAYERWIDTH = 840;

	// 水平视频封面图宽高比
	public static final float HIMAGEWHRATIO = 16f / 9f;
	// 垂直视频封面图宽高比
	public static final float VIMAGEWHRATIO = 0.7142f;
	// 电视剧海报宽高比
	public static float TVWHRATIO = 5f / 4f;

	public static float windowDensity = (float) 1.0;
	public static float windowDensityDpi = (float) 160.0;
	public static float windowScaledDensity = (float) 1.0;
	public static int actionBarHeight = 56;
	public static int windowWidth = 1280;
	public static int windowHeight = 800;
	/**
	 * These are scale factors against the 1280 by 800 reference; a 1920 by 1080 window gives 1.5
	 * and 1.35.
	 */
	public static float windowWidthRatio = 1;
	public static float windowHeightRatio = 1;
	public static final int DEFAULTWIDTH = 1280;
	public static final int DEFAULTHEIGHT = 800;

	public static void obtainDisplayMetrics(Activity activity) {
		if (FSMediaConstant.isSet)
			return;
		try {
			DisplayMetrics displayMetrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay()
					.getMetrics(displayMetrics);
			FSMediaConstant.windowDensity = displayMetrics.density;
			FSMediaConstant.windowDensityDpi = displayMetrics.densityDpi;
			FSMediaConstant.windowWidth = displayMetrics.widthPixels;
			FSMediaConstant.windowHeight = displayMetrics.heightPixels;
			FSMediaConstant.windowScaledDensity = displayMetrics.scaledDensity;
			FSMediaConstant.windowWidthRatio = windowWidth / (float)DEFAULTWIDTH;
			FSMediaConstant.windowHeightRatio = windowHeight / (float)DEFAULTHEIGHT;
			// 从主题中读取ActionBar高度，读取失败时保留默认值
			TypedValue typedValue = new TypedValue();
			// The appcompat actionBarSize attribute is converted to pixels for this display. An
			// unresolved attribute or a non-positive size keeps the current value, 56 by default.
			if (activity.getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
				int abHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, displayMetrics);
				if (abHeight > 0) {
					FSMediaConstant.actionBarHeight = abHeight;
				}
			}
			FSMediaConstant.isSet = true;
		} catch (Exception e) {
		}
	}


	// 相关视频展示所需要的条数
	public static int MEDIARALATEDNUM = 2;
	// 视频界面右侧電視台展示數量
    public static int MEDIARIGHTTVNUM = 5;
	// 弹出dialog宽占全屏的百分比
	public static final float DIALOGWIDTHRATIO = 0.40625f;
	/**
	 * DIALOGWIDTHRATIO times the 1280 reference width gives this 520, and DIALOGHEIGHTRATIO times
	 * 800 gives the 576 below.
	 */
	public static final int DIALOGWIDTH = 520;
	public static final float DIALOGHEIGHTRATIO = 0.72f;
	public static final int DIALOGHEIGHT = 576;
}
