/*
 * Stand-in for the QQ sign-in SDK's OAuthUserInfo (not served): the signed-in user's profile.
 */
package com.liulishuo.share;

public class OAuthUserInfo {
    public String nickName;
    public String headImgUrl;
}
