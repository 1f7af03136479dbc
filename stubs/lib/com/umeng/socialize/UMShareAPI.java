// Stand-in for Umeng social share and sign-in (com.umeng.socialize) (not served by any registry):
// only the members this app calls, written from its callers.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Third-party sign-in. No platform service exists here, so a sign-in answers with a stand-in
 * identity that is stable per platform and per device (uid/openid, name, iconurl). A test may
 * set {@link #nextAuthUser} to sign the next one in as that user.
 */
public class UMShareAPI {

    /** Stand-in switch: the user map for the next getPlatformInfo, then cleared. */
    public static Map<String, String> nextAuthUser;

    private static UMShareAPI instance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /** Sign-in asks for the user's profile in any case here. */
    public void setShareConfig(UMShareConfig config) {
    }

    /**
     * Signs in with {@code platform} and reports the user: onStart at once, then onComplete
     * (action 0) on the main looper.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> user = nextAuthUser != null ? nextAuthUser : standInUser(activity, platform);
        nextAuthUser = null;
        listener.onStart(platform);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, 0, user);
            }
        });
    }

    /** Platform apps never return results to the stand-in, so there is nothing to route. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops sign-in answers not yet delivered. */
    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** Whether the platform's own app is installed on this device. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String pkg;
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
            case WEIXIN_FAVORITE:
                pkg = "com.tencent.mm";
                break;
            case QQ:
            case QZONE:
                pkg = "com.tencent.mobileqq";
                break;
            case SINA:
                pkg = "com.sina.weibo";
                break;
            default:
                return true;
        }
        Context context = activity != null ? activity : appContext;
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static Map<String, String> standInUser(Context context, SHARE_MEDIA platform) {
        String uid = platform.name().toLowerCase(Locale.US) + "_"
                + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Map<String, String> user = new HashMap<String, String>();
        user.put("uid", uid);
        user.put("openid", uid);
        user.put("name", uid);
        user.put("iconurl", "");
        return user;
    }
}
