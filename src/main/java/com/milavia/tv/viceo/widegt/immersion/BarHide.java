package com.milavia.tv.viceo.widegt.immersion;

/**
 * 状态栏和导航栏隐藏方式的枚举类型，用于判断用户的选择
 *
 */

public enum BarHide {
    /**
     * Exactly one value describes the choice, and FLAG_HIDE_BAR covers both bars.
     */
    FLAG_HIDE_STATUS_BAR, //隐藏状态栏
    FLAG_HIDE_NAVIGATION_BAR,//隐藏虚拟导航按键的小白点
    FLAG_HIDE_BAR,  //同时隐藏两者
    FLAG_SHOW_BAR//不隐藏

}
