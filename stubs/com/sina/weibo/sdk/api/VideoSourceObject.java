// Stand-in for com.sina.weibo.sdk.api.VideoSourceObject of the Weibo SDK 4.x (Sina): a local video
// for a Weibo share.
package com.sina.weibo.sdk.api;

import android.net.Uri;

public class VideoSourceObject {

    public String identify;

    public String actionUrl;

    public long during;

    public String title;

    public String description;

    public Uri videoPath;
}
