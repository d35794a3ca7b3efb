// Stand-in for com.sina.weibo.sdk.api.WeiboMultiMessage of the Weibo SDK 4.x (Sina): the parts of a
// Weibo share.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;

    public ImageObject imageObject;
}
