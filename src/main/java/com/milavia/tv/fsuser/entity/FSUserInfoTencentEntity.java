package com.milavia.tv.fsuser.entity;

import com.milavia.tv.fsnet.entity.FSUserBaseEntity;

/**
 * The QQ login answer (parsed by Gson in FSAuthTencent and kept by FSUserMsg): the user's openid
 * and the access token with its lifetime in seconds.
 */
public class FSUserInfoTencentEntity extends FSUserBaseEntity {

    private String openid;
    private String access_token;
    private String expires_in;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }
}
