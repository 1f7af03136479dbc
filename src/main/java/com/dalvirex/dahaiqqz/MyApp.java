/*
 * Application class that, on creation, stores static handles to itself, sets up the image loader,
 * shared preferences and the NoHttp client with an OkHttp executor, and registers itself with
 * RongIM as user info provider and connection listener. It also receives location callbacks and
 * keeps the latest position in a static field. A static map lets any screen register an activity
 * under a name so another can finish it later. connect joins the RongIM server only from the app's
 * main process and passes the outcome on through ReceiverUtils.
 */
package com.dalvirex.dahaiqqz;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalvirex.baseproject.BaseActivity;
import com.dalvirex.baseproject.BaseApp;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.LogUtils;
import com.dalvirex.baseproject.utils.SharePreUtils;
import com.dalvirex.dahaiqqz.gaodeditu.OnLocationGetListener;
import com.dalvirex.dahaiqqz.gaodeditu.PositionEntity;
import com.dalvirex.dahaiqqz.rongyun.ReceiverUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyApp extends BaseApp implements OnLocationGetListener, RongIM.UserInfoProvider, RongIMClient.ConnectionStatusListener {
    protected static Context mInstance;
    private static Application application;
    public static IWXAPI mWxApi;
    public static PositionEntity mCurrentPositionEntity;//定位的当前位置


    /**
     * Shared user list that setDataSource replaces as a whole rather than copying into.
     */
    private static List<UserInfo> dataSource = new ArrayList<>();//存储用户信息
    /**
     * One activity per name; registering a second activity under the same name replaces the first.
     */
    private static Map<String, BaseActivity> destoryMap = new HashMap<>();
    private static MyApp myApp;//本对象

    @Override
    public void onCreate() {
        super.onCreate();
        // The static handles are set right after super.onCreate, before any setup that may need
        // them; until then they are null.
        myApp = this;
        mInstance = this;
        mCurrentPositionEntity = new PositionEntity();
        ImagLoaderUtils.initImageLoader(this);
        SharePreUtils.getUtils().initUtils(this);
        NoHttp.initialize(this, new NoHttp.Config().setNetworkExecutor(new OkHttpNetworkExecutor()));
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
                .build();
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration
                .Builder(getApplicationContext())
                .defaultDisplayImageOptions(options)
                .build();

        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(configuration);
        // Registers this object to answer user info lookups; the true flag turns on RongIM's own
        // caching of the info it receives.
        RongIM.setUserInfoProvider(this, true);
        RongIM.setConnectionStatusListener(this);

    }

    /**
     * 获取LibApplication的上下文
     */
    public static Context getCommonLibContext() {
        return application.getApplicationContext();
    }

    /**
     * 获取公用Lib的application实例
     */
    public static Application getCommonLibApplication() {
        return application;
    }


    @Override
    public void onLocationGet(PositionEntity positionEntity) {
        // Replaces the shared current position with each new fix.
        mCurrentPositionEntity = positionEntity;
    }

    @Override
    public void onRegecodeGet(PositionEntity positionEntity) {

    }

    public static void addDestoryActivity(BaseActivity activity, String activityName) {
        destoryMap.put(activityName, activity);
    }

    /**
     * 销毁指定Activity
     */
    public static void destoryActivity(String activityName) {
        // Finishes the activity registered under the given name and does nothing if none is; a
        // null name throws on the equals call.
        Set<String> keys = destoryMap.keySet();
        Iterator<String> it = keys.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            if (activityName.equals(key)) {
                destoryMap.get(key).finish();
            }
        }
    }

    public static Context getApplication() {
        return mInstance;
    }

    public static MyApp getMyApp() {
        return myApp;
    }

    public static List<UserInfo> getDataSource() {
        return dataSource;
    }

    public static void setDataSource(List<UserInfo> dataSource) {
        MyApp.dataSource = dataSource;
    }

    /**
     * Finds the running process whose pid matches this one and returns its name, or null when none
     * matches.
     */
    public static String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {

                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * 注销融云登录
     */
    public void logssout() {
        RongIM.getInstance().logout();
    }

    public void connect(String token) {
        // A null token does nothing, and a client that is already CONNECTED is left alone.
        if (token != null) {
            switch (RongIMClient.getInstance().getCurrentConnectionStatus()) {
                case CONNECTED:
                    break;
                default:
                    // Application.onCreate runs in every process of the app, so the process name
                    // is compared with the package name to connect only from the main process.
                    if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {
                        // Each callback only logs and hands the result to ReceiverUtils with this
                        // application, which reports the wrong-token, success or failure case to
                        // the rest of the app.
                        RongIM.connect(token, new RongIMClient.ConnectCallback() {
                            @Override
                            public void onTokenIncorrect() {
                                Log.e("11111", "token incorrect");
                                ReceiverUtils.tokenIncorrect(myApp);
                            }

                            @Override
                            public void onSuccess(String s) {
                                LogUtils.e("userId" + s);
                                ReceiverUtils.connectSuccess(myApp);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                LogUtils.e("connect error" + errorCode);
                                ReceiverUtils.connectFail(myApp, errorCode);
                            }
                        });
                    }
                    break;
            }
        }

    }


    @Override
    public UserInfo getUserInfo(String userId) {
        // No user info is returned here; the id is broadcast under the shezhiId action so a
        // receiver can fetch the details.
        Intent intent = new Intent();
        intent.putExtra("userId", userId);
        intent.setAction("shezhiId");
        sendBroadcast(intent);
        return null;
    }

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        // Reads the client's current status instead of the value passed in; only being kicked off
        // by a login on another device gets any handling.
        switch (RongIMClient.getInstance().getCurrentConnectionStatus()) {
            case KICKED_OFFLINE_BY_OTHER_CLIENT://账号在其他设备登录
                ReceiverUtils.logOnOtherDevice(this);
                break;
        }
    }
}
