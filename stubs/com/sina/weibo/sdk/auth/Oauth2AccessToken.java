// Stand-in for com.sina.weibo.sdk.auth.Oauth2AccessToken of the Weibo SDK 4.x (Sina): the token of a
// Weibo login. The stand-in never logs in, so it never makes one; the type is here for
// WbAuthListener.onSuccess.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
}
