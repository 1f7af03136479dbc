// Stand-in for Umeng social share and sign-in (com.umeng.socialize) (not served by any registry):
// only the members this app calls, written from its callers.
package com.umeng.socialize;

/**
 * Options for {@link UMShareAPI}.
 */
public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    /** Ask the user to authorise again each time user info is fetched. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
