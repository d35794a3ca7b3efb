/*
 * Builds a copyable share text for a program, puts it on the clipboard, shows a toast, posts a
 * share event for the item and stores the same text in preferences. The text joins the title, an
 * optional URL and a Base64 token, wrapped in € marks. The token is made from a one-letter type
 * prefix plus the item id.
 */
package com.milavia.tv.share.bll;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fscommon.util.ClipBoardUtils;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.share.ShareConstants;
import com.milavia.tv.share.ShareProgramParam;

import org.greenrobot.eventbus.EventBus;

/**
 *   分享--复制链接
 */

public class FSShareCopyLink {
    private Context mContext;
    /**
     * Static, so one value is shared by every instance; shareCopyLink sets it and clears it again
     * within the same call.
     */
    private static String shareItemId;
    private String shareType;

    public FSShareCopyLink(Context context) {
        mContext = context;
    }

    public void shareCopyLink(ShareProgramParam shareParam) {
        if (shareParam == null) {
            return;
        }

        // Share types outside the four branches below keep this empty token and leave
        // this.shareType as it was, which is null on a new instance or empty after an earlier
        // post.
        String kouling = "";
        ShareConstants.ShareType shareType = shareParam.getmShareType();
        // The leading space separates the title from the URL; the PERSONAL branch replaces it with
        // the bare URL, so the title and URL then run together.
        String relateUrl = " " + shareParam.getUrl();

        if (shareType == ShareConstants.ShareType.PLANET) {
            kouling = encrypt("p" + shareParam.getId());
            this.shareType = "planet";
        } else if (shareType == ShareConstants.ShareType.TOPIC) {
            kouling = encrypt("t" + shareParam.getId());
            // Each listed type sets this.shareType so the event carries the matching type.
            this.shareType = "topic";
        } else if (shareType == ShareConstants.ShareType.VIDEO || shareType == ShareConstants.ShareType.MY_VIDEO) {
            kouling = encrypt("v" + shareParam.getId());
            this.shareType = "video";
        } else if (shareType == ShareConstants.ShareType.PERSONAL) {
            kouling = encrypt("u" + shareParam.getId());
            relateUrl = shareParam.getUrl();
            this.shareType = "personal_page";
        }

        shareItemId = shareParam.getId();
        // For a VIDEO share with id "12", title "Cat" and URL "u", this gives "Cat u 复制此链接€djEy€,"
        // and the closing text, because the Base64 of "v12" is "djEy".
        String shareContent = shareParam.getTitle() + relateUrl + " 复制此链接€" + kouling + "€,打开【现拍】，精彩不容错过！";
        copyToClipboard(shareContent);
        ToastUtils.toast(mContext, "复制成功，快去分享吧~");

        // The event is posted only for a non-empty id, and both fields are reset afterwards so a
        // later call cannot post stale values.
        if (!TextUtils.isEmpty(shareItemId)) {
            EventBus.getDefault().post(new ShareConstants.ShareEvent(shareItemId, this.shareType));
            shareItemId = "";
            this.shareType = "";
        }

        // Stored even when no event was posted, so the preference always holds the last copied
        // text.
        FSPreference.instance().putString(FSPreference.PrefID.PREF_COPY_LINK, shareContent);
    }


    /**
     * This is plain, reversible Base64 with no line breaks, over the platform default charset
     * bytes; for example "p12" becomes "cDEy".
     */
    private String encrypt(String originContent) {
        return Base64.encodeToString(originContent.getBytes(), Base64.NO_WRAP);
    }


    /**
     * 复制到剪切板
     *
     * @param shareContent
     */
    private void copyToClipboard(String shareContent) {
        ClipBoardUtils.copyText(mContext,shareContent);
    }
}
