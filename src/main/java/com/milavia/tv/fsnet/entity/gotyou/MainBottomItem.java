package com.milavia.tv.fsnet.entity.gotyou;

import android.text.TextUtils;

import java.util.Arrays;

public class MainBottomItem {
    public static final String CODE_YUE = "yue";
    public static final String CODE_RECOMMEND = "recommend";
    public static final String CODE_FIND = "find";
    public static final String CODE_MESSAGE = "message";
    public static final String CODE_MINE = "mine";

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Supported when the code names one of the five tabs of the bottom bar.
     */
    public boolean isSupport() {
        return Arrays.asList(CODE_YUE, CODE_RECOMMEND, CODE_FIND, CODE_MESSAGE, CODE_MINE).contains(code);
    }

    /**
     * Two items are equal when code and name are, so a repeated tab counts once.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MainBottomItem)) {
            return false;
        }
        MainBottomItem other = (MainBottomItem) o;
        return TextUtils.equals(code, other.code) && TextUtils.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{code, name});
    }
}
