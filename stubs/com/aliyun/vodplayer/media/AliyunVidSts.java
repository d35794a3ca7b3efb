// Stand-in for the Aliyun VOD player SDK (com.aliyun.vodplayer.media.AliyunVidSts): a play source given
// by a VOD video id and the STS credentials to fetch it with.
package com.aliyun.vodplayer.media;

public class AliyunVidSts {
    private String mVid;
    private String mAcId;
    private String mAkSceret;
    private String mSecurityToken;

    public String getVid() {
        return mVid;
    }

    public void setVid(String vid) {
        mVid = vid;
    }

    public void setAcId(String acId) {
        mAcId = acId;
    }

    public void setAkSceret(String akSceret) {
        mAkSceret = akSceret;
    }

    public void setSecurityToken(String securityToken) {
        mSecurityToken = securityToken;
    }
}
