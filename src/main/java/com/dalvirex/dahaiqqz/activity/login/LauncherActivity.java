/*
 * Shows the splash screen and, after a short delay, either opens Main1Activity or, on first
 * launch, shows a privacy consent dialog that leads there. initView reads the first-launch flag
 * from the "Haizhu" preferences key "isFirstIn0" into isFirst, and actionImage reads it later.
 * Only the dialog's accept button writes that flag. The Umeng share, analytics and push setup in
 * init runs in initView when consent is already stored, or from the accept button right after
 * storing it. One Handler carries the delayed switch, and onDestroy and the back key clear what is
 * pending on it.
 */
package com.dalvirex.dahaiqqz.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.LogUtils;
import com.dalvirex.dahaiqqz.Main1Activity;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.home.HomeXieYiActivity;
import com.dalvirex.dahaiqqz.activity.home.MessageSystemDetailActivity;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.dalvirex.dahaiqqz.utils.UmengUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class LauncherActivity extends YizufangActivity {


    /**
     * Replaced by a fresh Handler in initView; the cancel calls in onDestroy and onKeyDown act on
     * whichever instance is current.
     */
    Handler handler = new Handler();
    Runnable runnable;
    /**
     * Defaults to true but is overwritten from preferences in initView before the runnable that
     * calls actionImage is posted, so actionImage always sees the stored value.
     */
    private boolean isFirst = true;

    @Override
    public int setLayoutId() {
        return R.layout.activity_launcher;
    }


    /**
     * Empty body: this screen adds no immersion bar setup of its own over the full-screen window.
     */
    @Override
    protected void initImmersionBar() {
    }


    @Override
    public void initData() {
        // 设置全屏，将状态栏隐藏，状态栏放到控件上层
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // 将状态栏隐藏，状态栏放到控件上层
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE); // 将截屏和屏幕的录像截取成空白
    }

    @Override
    public void initView() {
        SharedPreferences shared = getSharedPreferences("Haizhu", MODE_PRIVATE);
        // A missing key counts as a first launch, so a fresh install or cleared app data shows the
        // consent dialog again.
        isFirst = shared.getBoolean("isFirstIn0", true);
        // Consent was stored on an earlier launch, so the SDKs start now, before the delayed
        // switch to the main screen.
        if (!isFirst) {
            init();
        }
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                actionImage();
            }
        };
        // actionImage() runs about 2100 ms after this point: the 300 ms post delay plus the 1800
        // ms splash wait.
        handler.postDelayed(runnable, 300 + 1800);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);//取消尚未执行的回调
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press during the splash delay drops the pending actionImage().
        // No dialog or main screen then opens after the user leaves.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handler.removeCallbacksAndMessages(null);//取消尚未执行的回调
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
    }

    /**
     * Runs from the delayed runnable. With no stored consent the dialog decides the flow: cancel
     * closes the app with nothing saved, while accept saves consent, runs init and opens the main
     * screen.
     */
    public void actionImage() {
        if (isFirst) {
            final Dialog dialog = new Dialog(this, R.style.dialogNoBg);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_item, null);
            dialog.setContentView(view);
            TextView tv_ok, content, tv_cancel;
            tv_ok = view.findViewById(R.id.tv_ok);
            content = view.findViewById(R.id.content);
            tv_cancel = view.findViewById(R.id.tv_cancel);
            String s = "大海全球租APP非常重视您的隐私保护，请您充分阅读并且理解《用户协议》和《隐私政策》。为了给你提供完整的服务和优秀的用户体验，在使用过程中APP可能会向您申请以下权限：\n" +
                    "1、使用摄像头或者访问相册，方便您发布房源和二手物品\n" +
                    "2、获取您所在城市位置信息，方便为您推荐附近的房源和二手物品\n" +
                    "3、拨打电话，当您使用呼叫客服电话或者发布者电话功能时，我们将使用此权限\n" +
                    "4、向您推送您感兴趣的内容，我们会在应用初次启动时向您询问是否开启推送，方便向您推荐合适的房源等信息";
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(s);
            // indexOf finds the first corner bracket, which starts 《用户协议》; the span covers that
            // title's six characters, both brackets included.
            int start = s.indexOf("《");
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    // The bundle's type value, 1 here and 2 for the second link, is the only
                    // difference between what the two links open.
                    bundle.putInt("type", 1);
                    gotoActivity(HomeXieYiActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Set after super.updateDrawState, so this color and the missing underline
                    // replace the default link look.
                    ds.setColor(getResources().getColor(R.color.umeng_blue));
                    ds.setUnderlineText(false);
                }
            }, start, start + "《用户协议》".length(), 0);
            // lastIndexOf finds the last opening bracket, which starts 《隐私政策》; the text holds
            // exactly two, so the two spans never overlap.
            int end = s.lastIndexOf("《");
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    gotoActivity(HomeXieYiActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.umeng_blue));
                    ds.setUnderlineText(false);
                }
            }, end, end + "《隐私政策》".length(), 0);
            // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links
            // would show but do nothing.
            content.setMovementMethod(LinkMovementMethod.getInstance());
            content.setText(ssb, TextView.BufferType.SPANNABLE);

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Finishing without writing the flag leaves isFirstIn0 true, so the dialog
                    // appears again on the next launch.
                    finish();
                }
            });
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences shared = getSharedPreferences("Haizhu", MODE_PRIVATE);
                    SharedPreferences.Editor editor = shared.edit();
                    editor.putBoolean("isFirstIn0", false);
                    // commit writes synchronously, so the flag is saved before the SDK setup and
                    // screen switch that follow.
                    editor.commit();
                    // showDialog and dismissDialog bracket the synchronous init call on the main
                    // thread.
                    showDialog();
                    init();
                    dismissDialog();
                    dialog.dismiss();
                    startActivity(new Intent(LauncherActivity.this, Main1Activity.class));
                    finish();
                }
            });
            dialog.show();
        } else {
            startActivity(new Intent(this, Main1Activity.class));
            finish();
        }
    }

    /**
     * Sets up the QQ and WeChat share platforms, Umeng analytics and push registration, with debug
     * and log output on. Callers run it only once consent is stored.
     */
    private void init() {
        Config.DEBUG = true;//log输出
        UMShareAPI.get(this);
        PlatformConfig.setQQZone("QQ_APP_ID_PLACEHOLDER", "QQ_APP_KEY_PLACEHOLDER");
        PlatformConfig.setWeixin("WEIXIN_APP_ID_PLACEHOLDER", "WEIXIN_APP_SECRET_PLACEHOLDER");
        //初始化
        UMConfigure.init(this, "UMENG_APP_KEY_PLACEHOLDER", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "UMENG_PUSH_SECRET_PLACEHOLDER");
        //日志开关
        UMConfigure.setLogEnabled(true);
        UmengUtils.initUmeng();
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The push device token is kept under "deviceToken" for later use; a failed
                // registration is only logged.
                SharePreferenceUtil.setSharedStringData(LauncherActivity.this, "deviceToken", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.e("deviceToken" + "==" + s + s1);
            }
        });

        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // The custom payload is only logged. Every custom-action notification opens the
                // same detail screen with no extras.
                LogUtils.e("push message" + "==" + msg.custom);

                Intent intent0 = new Intent(context, MessageSystemDetailActivity.class);
                intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                LauncherActivity.this.startActivity(intent0);
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }
}
