/*
 * Carries a bundle of string values (user_id, token, ip, app_code, avatar and five others) through
 * plain getters and setters with no checks, so every field stays null until its setter runs.
 * Because it is Serializable, a filled instance can be written out and read back with Java
 * serialization. No serialVersionUID is declared, so the runtime derives one from the class shape,
 * and adding or renaming fields changes it.
 */
package com.milavia.tv.fsnet.entity.header;

import java.io.Serializable;

public class Header implements Serializable {

    private String user_id;

    private String cl;

    private String fudid;

    private String ve;

    private String si;

    private String ip;

    private String token;
    private String app_code;
    private String avatar;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCl() {
        return cl;
    }

    public void setCl(String cl) {
        this.cl = cl;
    }

    public String getFudid() {
        return fudid;
    }

    public void setFudid(String fudid) {
        this.fudid = fudid;
    }

    public String getVe() {
        return ve;
    }

    public void setVe(String ve) {
        this.ve = ve;
    }

    public String getSi() {
        return si;
    }

    public void setSi(String si) {
        this.si = si;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getApp_code() {
        return app_code;
    }

    public void setApp_code(String app_code) {
        this.app_code = app_code;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

}
