/*
 * Holds the status part shared by network responses, which may arrive as the string status, the
 * string retcode or the int code, and isOK and getNetCode check them in that order. Subclasses add
 * their payload fields, and isCache marks data read from a database or local cache file instead of
 * the network.
 */
package com.milavia.tv.fsnet.entity;

import android.text.TextUtils;

/**
 * 网络返回结果基类
 */
public class EntityBase {
    protected String retcode;
    protected int code;

    protected String retmsg;
    protected String msg;

    protected boolean isCache;
    protected String status;

    /**
     * 判断返回的数据是否成功加载
     *
     * @return true表示加载成功，false表示加载失败
     */
    public boolean isOK() {
        // With no status string, no retcode and code left at 0, nothing was reported, so the
        // result counts as a failure.
        if (null == status && null == retcode && 0 == code) {
            return false;
        }
        if (TextUtils.equals("200", status)) {
            return true;
        } else if (TextUtils.equals("200", retcode)) {
            return true;
        }
        return 200 == code;
    }

    public int getNetCode() {
        try {
            if (null != status) {
                // A non-numeric string such as "abc" makes Integer.valueOf throw, and the catch
                // then reports 200.
                return Integer.valueOf(status);
            } else if (null != retcode) {
                return Integer.valueOf(retcode);
            } else {
                return code;
            }
        } catch (Exception ex) {
            return 200;
        }
    }

    /**
     * 是否是从数据库或本地cache文件直接读取。
     *
     * @return true表示从数据库或本地cache文件读取，false表示访问网络读取
     */
    public boolean isCache() {
        return isCache;
    }

    /**
     * 标识从数据库或本地cache文件读取的数据
     */
    public void setIsCache(boolean isCache) {
        this.isCache = isCache;
    }

    public void setRetMsg(String retMsg) {
        retmsg = retMsg;
    }

    public String getRetMsg() {
        return retmsg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
