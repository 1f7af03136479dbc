// Stand-in for Umeng social share and sign-in (com.umeng.socialize) (not served by any registry):
// only the members this app calls, written from its callers.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

/**
 * App ids and keys registered per platform.
 */
public class PlatformConfig {

    private static final Map<SHARE_MEDIA, String[]> KEYS =
            new EnumMap<SHARE_MEDIA, String[]>(SHARE_MEDIA.class);

    public static synchronized void setQQZone(String appId, String appKey) {
        String[] pair = new String[] {appId, appKey};
        KEYS.put(SHARE_MEDIA.QQ, pair);
        KEYS.put(SHARE_MEDIA.QZONE, pair);
    }

    public static synchronized void setWeixin(String appId, String appSecret) {
        String[] pair = new String[] {appId, appSecret};
        KEYS.put(SHARE_MEDIA.WEIXIN, pair);
        KEYS.put(SHARE_MEDIA.WEIXIN_CIRCLE, pair);
        KEYS.put(SHARE_MEDIA.WEIXIN_FAVORITE, pair);
    }
}
