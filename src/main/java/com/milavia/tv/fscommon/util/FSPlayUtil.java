/*
 * Maps video clarity labels to short codes in both directions and keeps the chosen clarity in a
 * shared static field. It also defines string keys for pages, bottom styles and play modes. Two
 * helpers go beyond these: one finds how much narrower the usable display width is than the real
 * width, and one requests audio focus with a listener that ignores focus changes.
 */
package com.milavia.tv.fscommon.util;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class FSPlayUtil {

	public static final String CLARITY_TV_NAME = "流畅";
	public static final String CLARITY_TV_CODE = "tv";
	public static final String CLARITY_HD_NAME = "高清";
	public static final String CLARITY_HD_CODE = "hd";
	public static final String CLARITY_DVD_NAME = "标清";
	public static final String CLARITY_DVD_CODE = "dvd";
	public static final String CLARITY_SDVD_NAME = "超清";
	public static final String CLARITY_SDVD_CODE = "sdvd";
	/**
	 * Null until setDefinitionSelected stores a value; every caller in the process reads the last
	 * value stored.
	 */
	private static String mDefinitionSelected = null;



	/**
	 * 小视频界面key
	 */
	public static final String SMALL_PAGE = "small";

	/**
	 * Starts equal to HOT_STYLE and, unlike the constants around it, any caller can reassign it.
	 */
	public static String BOTTOM_STYLE = "hot";
	public static final String SMALL_HOT_STYLE = "small_hot";
	public static final String HOT_SMALL_STYLE = "hot_small";
	public static final String HOT_STYLE = "hot";
	public static final String BOTTOM_NAVIGATION_STYLE = "btm_navi";
	public static final String VIDEO_PLAY_TYPE = "playtype";	// 视频播放入口

	// 页面名称
	public static final String SMALL_PAGE_NAME = "smallvideo";
	public static final String HOT_PAGE = "hotvideo";
	public static final String INTEREST_PAGE_NAME = "interest";

	//首页小视频与热点视频页面名称
	public static final String SMALL_HOT_SMALL_PAGE = "sh_smallvideo";
	public static final String SMALL_HOT_HOT_PAGE = "sh_hotvideo";
	//热点首页小视频与热点视频页面名称
	public static final String HOT_SMALL_SMALL_PAGE = "hs_smallvideo";
	public static final String HOT_SMALL_HOT_PAGE = "hs_hotvideo";

	//播放模式，单曲循环、顺序播放
	public static final String PLAY_MODE_REPEAT = "repeat";
	public static final String PLAY_MODE_NEXT = "next";

	public static String getDefinitionSelected() {
		return mDefinitionSelected;
	}

	public static void setDefinitionSelected(String definition) {
		mDefinitionSelected = definition;
	}

	/**
	 * An exact match against the four labels; null or any other text gives the empty string.
	 * getNameByCode does the reverse over the same four pairs.
	 */
	public static String getCodeByName(String str) {
		if (TextUtils.equals(str, CLARITY_TV_NAME)) {
			return CLARITY_TV_CODE;
		}
		if (TextUtils.equals(str, CLARITY_DVD_NAME)) {
			return CLARITY_DVD_CODE;
		}
		if (TextUtils.equals(str, CLARITY_HD_NAME)) {
			return CLARITY_HD_CODE;
		}
		if (TextUtils.equals(str, CLARITY_SDVD_NAME)) {
			return CLARITY_SDVD_CODE;
		}
		return "";
	}
	public static String getNameByCode(String str) {
		if (TextUtils.equals(str, CLARITY_TV_CODE)) {
			return CLARITY_TV_NAME;
		}
		if (TextUtils.equals(str, CLARITY_DVD_CODE)) {
			return CLARITY_DVD_NAME;
		}
		if (TextUtils.equals(str, CLARITY_HD_CODE)) {
			return CLARITY_HD_NAME;
		}
		if (TextUtils.equals(str, CLARITY_SDVD_CODE)) {
			return CLARITY_SDVD_NAME;
		}
		return "";
	}


	private static int getDpi (Context context) {
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		int dpi = 0;
		// Calls Display.getRealMetrics by reflection and returns the full display width in pixels,
		// system decorations included. If the call fails, the result stays 0.
		try {
			@SuppressWarnings("rawtypes")
			Class displayClass = Class.forName("android.view.Display");
			@SuppressWarnings("unchecked")
			Method method = displayClass.getMethod("getRealMetrics", DisplayMetrics.class);
			method.invoke(display, dm);
			dpi = dm.widthPixels;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dpi;
	}

	private static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	public static int getBottomStatusWidth (Context mContext) {
		// Real width minus usable width, so 1920 real and 1794 usable give 126. A reflection
		// failure gives 0 minus the usable width, a negative number.
		return getDpi(mContext) - getScreenWidth(mContext);
	}

	public static void requestAudioFocus(Context context){
		// The audio service is fetched from the application context. The focus result is ignored,
		// and the empty listener never acts on focus changes.
		Context applicationContext = context.getApplicationContext();
		((AudioManager)applicationContext.getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(new AudioManager.OnAudioFocusChangeListener(){
			@Override
			public void onAudioFocusChange(int focusChange) {}
		}, 3, 1);
	}
}
