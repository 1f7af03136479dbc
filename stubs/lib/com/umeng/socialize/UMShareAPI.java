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

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Third-party sign-in. No platform service exists here, so a sign-in answers with a stand-in
 * identity that is stable per platform and per device (uid/openid, name, iconurl).
 *
 * <p>Stand-in switch for tests: set {@link #nextAuthUser} to answer the next sign-in with that
 * map, {@link #nextAuthCancel} to make it end in onCancel, or {@link #nextAuthError} to make it
 * end in onError. Each switch is used by one sign-in and then cleared.
 */
public class UMShareAPI {

    /** Stand-in switch: the user map for the next getPlatformInfo, then cleared. */
    public static Map<String, String> nextAuthUser;
    /** Stand-in switch: the next getPlatformInfo ends in onCancel, then cleared. */
    public static boolean nextAuthCancel;
    /** Stand-in switch: the next getPlatformInfo ends in onError with this, then cleared. */
    public static Throwable nextAuthError;

    private static UMShareAPI instance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config != null ? config : new UMShareConfig();
    }

    /**
     * Signs in with {@code platform} and reports the user: onStart at once, then onComplete
     * (action 0), onCancel or onError on the main looper.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> user;
        final boolean cancel;
        final Throwable error;
        synchronized (UMShareAPI.class) {
            user = nextAuthUser != null ? new HashMap<String, String>(nextAuthUser)
                    : standInUser(activity != null ? activity : appContext, platform);
            cancel = nextAuthCancel;
            error = nextAuthError;
            nextAuthUser = null;
            nextAuthCancel = false;
            nextAuthError = null;
        }
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(platform, 0, error);
                } else if (cancel) {
                    listener.onCancel(platform, 0);
                } else {
                    listener.onComplete(platform, 0, user);
                }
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
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (device == null) {
            device = "device";
        }
        String uid = platform.name().toLowerCase(Locale.US) + "_"
                + hex(platform.name() + ":" + context.getPackageName() + ":" + device).substring(0, 16);
        Map<String, String> user = new HashMap<String, String>();
        user.put("uid", uid);
        user.put("openid", uid);
        user.put("name", platform.name() + "-" + uid.substring(uid.length() - 6));
        user.put("iconurl", "");
        return user;
    }

    private static String hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.format(Locale.US, "%016x", (long) text.hashCode() & 0xffffffffL);
        }
    }
}
