package com.milavia.tv.fsnet.entity;

import android.text.TextUtils;

public class FSUserBaseEntity {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isOK() {
        return TextUtils.equals("200", code);
    }

    public int getNetCode() {
        try {
            return Integer.parseInt(code);
        } catch (Exception ex) {
            return 0;
        }
    }
}
