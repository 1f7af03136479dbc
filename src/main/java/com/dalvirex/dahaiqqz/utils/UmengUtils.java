/*
 * Thin wrappers over MobclickAgent. They set page collection to automatic, record resumes for
 * activities and fragments, and sign the account's profile in and off.
 */
package com.dalvirex.dahaiqqz.utils;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/** Umeng analytics: sessions, pages and the signed-in account. */
public class UmengUtils {

    public static void initUmeng() {
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void onResumeToActivity(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void onResumeToFragment(Context context) {
        MobclickAgent.onResume(context);
    }

    /**
     * Later analytics are tied to accessId until onLogout signs the profile off.
     */
    public static void onLogin(String accessId) {
        MobclickAgent.onProfileSignIn(accessId);
    }

    public static void onLogout() {
        MobclickAgent.onProfileSignOff();
    }
}
