/*
 * Runs the home screen: a resized header with a fading top bar, a pull-to-refresh scroll area,
 * three tabs that swap child fragments, a location fix and a server-fed banner carousel.
 * Presenters created in initView report back through success or onFaild by request code. A banner
 * reply (129) fills the carousel, then either broadcasts "shuaxin" or geocodes the saved city. A
 * geocode reply (161) stores nation, province, city and coordinates in shared preferences and
 * broadcasts "shuaxin", which updates the city label. Pull and network-change events geocode while
 * "nation" is unsaved, and otherwise reload the second tab.
 */
package com.dalvirex.dahaiqqz.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.MyScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshMyScrollView;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.Home1Fragment;
import com.dalvirex.dahaiqqz.activity.Home2Fragment;
import com.dalvirex.dahaiqqz.activity.Home3Fragment;
import com.dalvirex.dahaiqqz.activity.home.HomeWebActivity;
import com.dalvirex.dahaiqqz.activity.home.HouseMapgoogleActivity;
import com.dalvirex.dahaiqqz.activity.home.SousuoshouyeActivity;
import com.dalvirex.dahaiqqz.adapter.Banner1Adapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.HomepageListBean;
import com.dalvirex.dahaiqqz.bean.LatBean;
import com.dalvirex.dahaiqqz.bean.RYTokenBean;
import com.dalvirex.dahaiqqz.pre.FabucenterPre;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.utils.NetWorkStateReceiver;
import com.dalvirex.dahaiqqz.utils.NetworkUtil;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.stx.xhb.xbanner.XBanner;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends YizufangFragment {

    /**
     * Header container: initData sizes it from the screen width, and its measured height sets how
     * far the user must scroll before the top bar is opaque.
     */
    @Bind(R.id.rl)
    RelativeLayout rl;
    /**
     * Top bar whose background alpha follows the scroll offset set up in initListeners.
     */
    @Bind(R.id.topLinear)
    LinearLayout topLinear;
    @Bind(R.id.banner)
    ImageView banner;
    @Bind(R.id.dingweiText)
    TextView dingweiText1;
    @Bind(R.id.vp_banner)
    ViewPager vp_banner;
    @Bind(R.id.home_vp_yuandian_ll)
    LinearLayout home_vp_yuandian_ll;
    @Bind(R.id.xbanner)
    XBanner mXBanner;


    /**
     * Not annotated, so initData looks it up by hand; it stays null until then, and changeTab and
     * initListeners both dereference it.
     */
    PullToRefreshMyScrollView scrollView;
    @Bind(R.id.kcBtn1)
    RelativeLayout kcBtn1;
    @Bind(R.id.kcBtn2)
    RelativeLayout kcBtn2;
    @Bind(R.id.kcBtn3)
    RelativeLayout kcBtn3;

    /**
     * Sent only to home2Fragment.toOnRefresh: set to 1 by pull-down and network changes, and
     * raised by one on each pull-up once "nation" is saved.
     */
    private int pageNumber = 1;//分页的第几页
    /**
     * Tab flags set by changeTab: number is "1" for the first two tabs and "2" for the third, and
     * number1 holds the other value. Both go to the search and map screens, and refreshes reload
     * home2Fragment only while number is "1".
     */
    private String number = "1";
    private String number1 = "2";
    /**
     * Request code matched together with result code 2 in onActivityResult.
     */
    private int ADDRESS = 0x00000002;


    /**
     * Child fragments are created on first selection or recovered by tag in setTabSelection.
     * home2Fragment is dereferenced by the refresh paths, which rely on changeTab(R.id.kcBtn2) in
     * initData having set it.
     */
    Home1Fragment homeFragment;
    Home2Fragment home2Fragment;
    Home3Fragment home3Fragment;
    String access_id="";

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData(View view) {

        access_id=SharePreferenceUtil.getSharedStringData(getActivity(),"access_id");
        zhuangtai_v();
        setJiaodian(rl);
        Log.e("city11111",SharePreferenceUtil.getSharedStringData(getActivity(),"city1"));
        // Must come before changeTab below, which calls scrollView.setMode.
        scrollView = (PullToRefreshMyScrollView) view.findViewById(R.id.pullto1);
        // Opens on the second tab. guojiaText and administrative_area_level_1 are still empty
        // here, so a freshly created Home2Fragment receives empty arguments.
        changeTab(R.id.kcBtn2);
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<MyScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<MyScrollView> refreshView) {
                // The spinner closes after a fixed 1000 ms whether or not any request has
                // answered, including on the offline path.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.onRefreshComplete();
                    }
                }, 1000);
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    UIUtils.showToastSafe("请检查您的网络");
                } else {
                    //下拉刷新
                    if (homeimage.size()==0){
                        // Runs only while homeimage is empty, that is, before any successful
                        // banner reply, so a pull also retries the banner load.
                        mainPre.gethomepagelist();
                    }
                    // An empty "nation" means no geocode reply has been stored yet; in that case
                    // the pull geocodes the saved city instead of paging.
                    if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(),"nation"))){
                        fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(),"city1"));
                    }else {

                        // Pull-down restarts the second tab's list at page 1.
                        pageNumber = 1;
                        if ("1".equals(number)) {
                            home2Fragment.toOnRefresh(pageNumber);
                        }
                    }




                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<MyScrollView> refreshView) {
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.onRefreshComplete();
                    }
                }, 1000);
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    UIUtils.showToastSafe("请检查您的网络");
                } else {
                    //上拉加载
                    if (homeimage.size()==0){
                        mainPre.gethomepagelist();
                    }
                    if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(),"nation"))){
                        fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(),"city1"));
                    }else {
                        // Pull-up asks for the next page: starting from 1, two pull-ups request
                        // page 3. While "nation" is empty, the page is not advanced.
                        pageNumber++;
                        if ("1".equals(number)) {
                            home2Fragment.toOnRefresh(pageNumber);
                        }
                    }

                }
            }
        });

        //首页轮播图控件，滑动展示
        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // position indexes bannerList, which lines up with the carousel because homelist
                // builds homeimage from bannerList in the same order; context is inherited from
                // the base fragment.
                Intent intent = new Intent(context, HomeWebActivity.class);
                intent.putExtra("homeurl", bannerList.get(position).getLink());
                intent.putExtra("hometitle", bannerList.get(position).getTitle());
                // The image extra is rebuilt with the same server prefix that homelist uses.
                intent.putExtra("homeimage", "http://203.0.113.10:80/tenement/" + bannerList.get(position).getImagePath());
                context.startActivity(intent);

            }
        });
        // Seeds a default city when none is saved, so the later geocode calls on "city1" always
        // have a name to send.
        if ("".equals(SharePreferenceUtil.getSharedStringData(getContext(), "city1"))) {
            SharePreferenceUtil.setSharedStringData(getActivity(), "city1", "墨尔本");
        }
        // 设置图片宽高  图片宽高比210:375
        int displayWidth = UIUtils.getDisplayWidth(getActivity());
        // Integer math keeps the ratio: a 1080 px wide display gives 1080 * 210 / 375 = 604 px of
        // height after truncation.
        ViewGroup.LayoutParams para = rl.getLayoutParams();
        para.width = displayWidth;
        para.height = displayWidth * 210 / 375;
        rl.setLayoutParams(para);

        initListeners();
        initListeners();
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Connectivity broadcasts are sticky, so this receiver normally runs right after
        // registering. That first run is what starts the banner load and the geocode or page
        // refresh. onDestroy unregisters it.
        getActivity().registerReceiver(receiver, filter);


        IntentFilter filter1 = new IntentFilter("shuaxin");
        // "shuaxin" is sent by success and homelist in this class, and its receiver only re-reads
        // the city label; onDestroy unregisters it too.
        getActivity().registerReceiver(receiver1, filter1);
    }

    MainPre mainPre;
    FabucenterPre fabucenterPre;
    NetWorkStateReceiver netWorkStateReceiver;

    @Override
    public void initView(View view) {

        // Both presenters call back into this fragment, and their replies arrive in success or
        // onFaild keyed by request code.
        mainPre = new MainPre(this);
        fabucenterPre=new FabucenterPre(this);
        dingweiText1.setText(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
        // Starts the chain of permission request, then listener1, then getaddress for a location
        // fix.
        requestPermission();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume, so a city saved while another screen was in front is shown.
        dingweiText1.setText(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
        System.out.println("注册");

    }

    private int imageHeight;

    /**
     * Measures the header once and ties the top bar's opacity to the scroll offset.
     */
    private void initListeners() {
        ViewTreeObserver vto = rl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call, so imageHeight is read once. Until then it is 0, and
                // any y above 0 falls to the last branch, making the bar fully opaque.
                rl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = rl.getHeight();
            }
        });
        scrollView.getRefreshableView().setListener(new MyScrollView.MyScrollChangedListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldl, int oldt) {
                if (y <= 0) {
                    topLinear.setBackgroundColor(Color.argb(0, 115, 142, 181));
                } else if (y > 0 && y <= imageHeight) {
                    // Alpha grows linearly over the header height: with imageHeight 600 and y 150,
                    // scale is 0.25 and alpha becomes 63 after truncation.
                    float scale = (float) y / imageHeight;
                    float alpha = (255 * scale);
                    topLinear.setBackgroundColor(Color.argb((int) alpha, 115, 142, 181));
                } else {
                    topLinear.setBackgroundColor(Color.argb((int) 255, 115, 142, 181));

                }
            }
        });

    }

    public void requestPermission() {
        // Request code 1001 is the one listener1 checks before starting location. Storage and
        // camera permissions are asked for in the same batch as location.
        AndPermission.with(this)
                .requestCode(1001)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .callback(listener1)
                .rationale(mRationaleListener)
                .start();

    }

    // 弹窗由用户处理，处理完了，需要调用rationale.resume()或rationale.cancel()来告诉系统结果
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            new AlertDialog.Builder(getActivity()).setTitle("友好提醒").setMessage("没有权限信息，就不能正常使用了呢，还是把权限给我吧！").setPositiveButton("好，给你", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    rationale.resume();
                }
            }).setNegativeButton("不给", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    rationale.cancel();
                }
            }).show();
        }
    };


    /**
     * onSucceed re-checks the granted list and starts location only for request 1001. If the check
     * fails, it offers the settings screen under code 1002.
     */
    public PermissionListener listener1 = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            if (AndPermission.hasPermission(getActivity(), grantedPermissions)) {
                if (requestCode == 1001) {
                    getaddress();
                }
            } else {
                AndPermission.defaultSettingDialog(getActivity(), 1002).setTitle("权限申请失败").setMessage("您拒绝了权限，已经没法愉快的玩耍了，请在设置中授权！").setPositiveButton("好，去设置").show();
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                AndPermission.defaultSettingDialog(getActivity(), 1002).setTitle("权限申请失败").setMessage("您拒绝了权限，已经没法愉快的玩耍了，请在设置中授权！").setPositiveButton("好，去设置").show();
            }
        }
    };

    /**
     * Address parts filled by the geocode reply in success. They are not cleared between replies,
     * so a part missing from a later reply keeps its earlier value.
     */
    private String guojiaText = "";
    private String administrative_area_level_1 = "";
    private String administrative_area_level_2 = "";
    private String jiedaoText = "";
    private String gongyuEdit = "";
    private String hidMidCity = "";


    @OnClick({R.id.sousuoText, R.id.banner, R.id.dingweiText, R.id.dituImg})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.sousuoText:
                // The search screen receives the current tab flag number.
                Intent intent1 = new Intent(getActivity(), SousuoshouyeActivity.class);
                intent1.putExtra("number", number);
                startActivity(intent1);
                break;

            case R.id.dituImg:
                // On API 23 and up the map opens only if coarse location is already granted.
                // Nothing is requested here, so without the grant the tap has no effect.
                if (Build.VERSION.SDK_INT >= 23) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                        toMap();
                    }
                } else {
                    toMap();
                }

                break;
        }
    }

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Stores only the country, under "nation1". The refresh paths test the separate
            // "nation" key, which only the geocode reply in success writes.
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    SharePreferenceUtil.setSharedStringData(getActivity(), "nation1", aMapLocation.getCountry());

                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());

                }
            }
        }
    };
    /**
     * Updates the city label for "shuaxin" broadcasts sent from success and homelist.
     */
    BroadcastReceiver receiver1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dingweiText1.setText(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));

        }
    };
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Before API 21 each transport is queried by type; from 21 on, getAllNetworks is used
            // instead.
            if (Build.VERSION.SDK_INT < 21) {
                ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo wifiNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo dataNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // The three connected cases (Wi-Fi and mobile, Wi-Fi only, mobile only) take the
                // same action. With neither connected, only the banner retry below runs.
                if (wifiNetworkInfo.isConnected() && dataNetworkInfo != null && dataNetworkInfo.isConnected()) {

                    if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "nation"))) {
                        fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
                    }else {

                        pageNumber = 1;
                        if ("1".equals(number)) {
                            home2Fragment.toOnRefresh(pageNumber);
                        }
                    }

                } else if (wifiNetworkInfo.isConnected() && !(dataNetworkInfo != null && dataNetworkInfo.isConnected())) {
                    if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "nation"))) {
                        fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
                    } else {
                        pageNumber = 1;
                        if ("1".equals(number)) {
                            home2Fragment.toOnRefresh(pageNumber);
                        }
                    }
                } else if (!wifiNetworkInfo.isConnected() && dataNetworkInfo != null && dataNetworkInfo.isConnected()) {
                    if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "nation"))) {
                        fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
                    }   else {

                        pageNumber = 1;
                        if ("1".equals(number)) {
                            home2Fragment.toOnRefresh(pageNumber);
                        }
                    }
                }


                // Runs whatever the connection state, as long as no banner reply has succeeded
                // yet.
                if (homeimage.size()==0){
                    mainPre.gethomepagelist();
                }

            } else {
                System.out.println("API level 大于23");
                ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                Network[] networks = connMgr.getAllNetworks();
                NetworkInfo networkInfo;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < networks.length; i++) {
                    networkInfo = connMgr.getNetworkInfo(networks[i]);
                    sb.append(networkInfo.getTypeName() + " connect is "
                            + networkInfo.isConnected());

                }

                // On this path the geocode or page-1 refresh runs on every connectivity change,
                // connected or not.
                if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "nation"))) {
                    fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
                } else {
                    pageNumber = 1;
                    if ("1".equals(number)) {
                        home2Fragment.toOnRefresh(pageNumber);
                    }
                }

                if (homeimage.size() == 0) {
                    mainPre.gethomepagelist();
                }
            }


        }
    };

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {

            case 161:
                LatBean latBean = (LatBean) obj;
                if (latBean.isSuccess()) {
                    if (latBean.getResult().getResults().size() > 0) {
                        // Only the first result is read. Each address component can carry several
                        // types, and each type is tested; for example, a component with types
                        // locality and political sets jiedaoText from its long name.
                        for (int b = 0; b < latBean.getResult().getResults().get(0).getAddress_components().size(); b++) {
                            for (int c = 0; c < latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().size(); c++) {
                                if ("country".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    guojiaText = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                } else if ("administrative_area_level_2".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    // 不使用
                                } else if ("locality".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    jiedaoText = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                } else if ("route".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    gongyuEdit = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                } else if ("neighborhood".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    // 不使用
                                } else if ("administrative_area_level_1".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    administrative_area_level_1 = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                }
                            }
                        }
                        if ("".equals(hidMidCity)) {
                            // When no level-1 area was found, the country name stands in as
                            // province: a reply with a country and no state stores that country
                            // under both "nation" and "province".
                            if ("".equals(administrative_area_level_1)) {
                                administrative_area_level_1 = guojiaText;
                                SharePreferenceUtil.setSharedStringData(getActivity(), "nation", guojiaText);
                                SharePreferenceUtil.setSharedStringData(getActivity(), "province", administrative_area_level_1);
                                SharePreferenceUtil.setSharedStringData(getActivity(), "city", jiedaoText);
                            } else {
                                SharePreferenceUtil.setSharedStringData(getActivity(), "nation", guojiaText);
                                SharePreferenceUtil.setSharedStringData(getActivity(), "province", administrative_area_level_1);
                                SharePreferenceUtil.setSharedStringData(getActivity(), "city", jiedaoText);

                            }
                        } else {
                            SharePreferenceUtil.setSharedStringData(getActivity(), "nation", guojiaText);
                            SharePreferenceUtil.setSharedStringData(getActivity(), "province", hidMidCity);
                            SharePreferenceUtil.setSharedStringData(getActivity(), "city", jiedaoText);
                        }

                        // Coordinates of the first result are stored as text under "latitue1" and
                        // "longitude1".
                        SharePreferenceUtil.setSharedStringData(getActivity(), "latitue1", String.valueOf(latBean.getResult().getResults().get(0).getGeometry().getLocation().getLat()));
                        SharePreferenceUtil.setSharedStringData(getActivity(), "longitude1", String.valueOf(latBean.getResult().getResults().get(0).getGeometry().getLocation().getLng()));
                    }

                    // Sent after any successful reply, including one with an empty results list,
                    // so the label is re-read even when nothing was stored.
                    Intent intent0 = new Intent();
                    intent0.setAction("shuaxin");
                    getActivity().sendBroadcast(intent0);

                }else{
                    UIUtils.showToastSafe(latBean.getMsg());
                }


                break;

            // 首页轮播图
            case 129:
                homelist(obj);
                break;
            case 167:
                RYTokenBean bean = (RYTokenBean) obj;
                if (bean.isSuccess()) {
                    // The token is saved under "ryToken"; a failed reply only shows its message.
                    SharePreferenceUtil.setSharedStringData(getContext(), "ryToken", bean.getResult().getToken());

                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
        }
    }

    //加载首页轮播图
    private void homelist(Object obj) {

        // The server banners replace the shown ones, so bannerList and homeimage stay aligned even
        // when a second request went out before the first answer came.
        HomepageListBean bean = (HomepageListBean) obj;
        // On success the carousel is rebuilt. Then either "shuaxin" is broadcast, when nation,
        // province and city are all saved, or the saved city is geocoded and the reply stores
        // them. On a first launch this gives the order: banner reply, geocode, then "shuaxin".
        if (bean.isSuccess()) {

            bannerList.clear();
            homeimage.clear();
            bannerList.addAll(bean.getResult());
            // 加载轮播广告
            for (int i=0;i<bannerList.size();i++){
                // Each image path gets the same fixed server prefix used for the click extra.
                homeimage.add("http://203.0.113.10:80/tenement/"+bannerList.get(i).getImagePath());

            }
            mXBanner.setData(homeimage, null);
            mXBanner.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position){
                    // The adapter reads homeimage by position when each page binds, and Glide
                    // center-crops the image into the page's ImageView.
                    Glide.with(getActivity()).load(homeimage.get(position)).centerCrop().into((ImageView) view);
                }
            });

            if (!"".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "nation")) && !"".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "province")) && !"".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "city"))) {
                Intent intent0 = new Intent();
                intent0.setAction("shuaxin");
                getActivity().sendBroadcast(intent0);
            } else {
                fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
            }
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    // 首页轮播图
    private List<HomepageListBean.ResultBean> bannerList = new ArrayList<>();
    private ArrayList<String> homeurl = new ArrayList<>();
    private ArrayList<String> hometitle = new ArrayList<>();
    /**
     * Full image URLs in bannerList order. The refresh paths use an empty list as the sign to
     * retry the banner load.
     */
    private ArrayList<String> homeimage = new ArrayList<>();

    private int vp_item = 0;
    /**
     * Auto-scroll loop. vp_item counts from 0 up to the last banner, then wraps to 0. Each
     * message reschedules itself 3 s later, and onDestroy removes what is pending.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // With 3 banners vp_item goes 0, 1, 2, 0; with none, size - 1 is -1, so it stays 0.
            if (vp_item < bannerList.size() - 1) {
                vp_item++;
            } else {
                vp_item = 0;

            }
            vp_banner.setCurrentItem(vp_item);
            //三秒之后再次执行
            mhandler.sendEmptyMessageDelayed(0, 3000);
        }
    };

    // 定义全局变量以便于控制点的颜色
    private int previousItem = 0;
    /**
     * One dot per banner, indexed by ViewPager position; previousItem is the lit one.
     */
    private ArrayList<View> vpCircleList;

    private void addCircle() {//添加vp小知识点
        home_vp_yuandian_ll.removeAllViews();//先初始化，清空，再添加点
        vpCircleList = new ArrayList<View>();

        // The first dot is added lit and without a margin before the loop, so even an empty
        // bannerList gives one dot.
        View first = new View(getContext());
        LinearLayout.LayoutParams firstparams = new LinearLayout.LayoutParams(15, 15);//new一个动态属性，然后设置控件大小
        first.setLayoutParams(firstparams);//将控件大小设置进去
        first.setBackgroundResource(R.drawable.circle_orange1);//为第一个点添加背景
        home_vp_yuandian_ll.addView(first);//将每个view加到这个容器里
        vpCircleList.add(first);//给小点集合添加这个对象
        for (int i = 1; i < bannerList.size(); i++) {//从第二个点开始添加
            View vpcircle = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);//new一个动态属性，然后设置控件大小
            params.leftMargin = 15;//设置小点之间的距离，不然所有小点都挤在一起
            vpcircle.setLayoutParams(params);//将控件大小设置进去
            vpcircle.setBackgroundResource(R.drawable.circle_orange);//给每个点添加背景并且设置为暗色
            home_vp_yuandian_ll.addView(vpcircle);//将每个view加到这个容器里
            vpCircleList.add(vpcircle);//给小点集合添加这个对象
        }
    }

    //vp的页面切换监听
    private class OnPageChangeListenerClass implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {// 页面滚动状态改变时触发
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {// 页面滚动时触发
        }

        @Override
        public void onPageSelected(int arg0) {// 页面切换后使用
            int newPosition = arg0 + 1;
            // vpCircleList must have an entry for every page. addCircle gives that when it runs
            // after bannerList is filled.
            vpCircleList.get(previousItem).setBackgroundResource(R.drawable.circle_orange);//将之前被选中的点变为暗色
            vpCircleList.get(arg0).setBackgroundResource(R.drawable.circle_orange1);//将拖动后选中的点变为亮色
            previousItem = arg0;//重置点
        }
    }


    @OnClick({R.id.kcBtn1, R.id.kcBtn2, R.id.kcBtn3})
    public void tabClick(View view) {
        changeTab(view.getId());
    }

    /**
     * 切换Tab页面
     *
     * @param id
     */
    public void changeTab(int id) {

        // Each case sets the child fragment, whether pulling is allowed (only the second tab
        // pulls) and the number flags. An id outside the three leaves the fragment and flags
        // unchanged and all buttons unselected.
        switch (id) {
            case R.id.kcBtn1:
                setTabSelection(0);
                scrollView.setMode(PullToRefreshBase.Mode.DISABLED);
                number = "1";
                number1 = "2";
                break;
            case R.id.kcBtn2:
                setTabSelection(1);
                scrollView.setMode(PullToRefreshBase.Mode.BOTH);
                number = "1";
                number1 = "2";
                break;
            case R.id.kcBtn3:
                setTabSelection(2);
                scrollView.setMode(PullToRefreshBase.Mode.DISABLED);
                number = "2";
                number1 = "1";
                break;
        }

        kcBtn1.setSelected(id == R.id.kcBtn1);
        kcBtn2.setSelected(id == R.id.kcBtn2);
        kcBtn3.setSelected(id == R.id.kcBtn3);
    }

    public void toMap() {
        // Opens the map screen with both tab flags and an empty search name.
        Intent intent = new Intent(getContext(), HouseMapgoogleActivity.class);
        intent.putExtra("number1", number1);
        intent.putExtra("number", number);
        intent.putExtra("searchName", "");
        startActivity(intent);


    }

    //权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:

                // Only the first grant result is checked; other request codes go to the base
                // class.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getContext(), "您已拒绝获取位置信息权限，请在设置中更改", Toast.LENGTH_SHORT).show();
                } else {
                    //跳转到地图界面
                    toMap();
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Failures also close the loading dialog, so it does not stay up after an error.
        dismissDialog();
    }


    private void setTabSelection(int index) {
        // 每次选中之前先隐藏掉上次显示的Fragment
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Fragments that the manager kept when the screen was made again are found by their tags.
        if (homeFragment == null) homeFragment = (Home1Fragment) fm.findFragmentByTag("home0");
        if (home2Fragment == null) home2Fragment = (Home2Fragment) fm.findFragmentByTag("home1");
        if (home3Fragment == null) home3Fragment = (Home3Fragment) fm.findFragmentByTag("home2");
        // All known fragments are hidden first, then one is shown or added, so after the single
        // commit only the chosen tab's fragment is visible.
        hideFragments(transaction);
        switch (index) {

            case 0:
                if (homeFragment == null) {
                    // 如果homeFragment为空，则创建一个并添加到界面上
                    homeFragment = new Home1Fragment();
                    transaction.add(R.id.container_linear2, homeFragment, "home0");
                } else {
                    // 如果homeFragment不为空，则直接将它显示出来
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (home2Fragment == null) {
                    // 如果home2Fragment为空，则创建一个并添加到界面上
                    home2Fragment = new Home2Fragment();
                    // Arguments are set only at creation, so geocode values stored later never
                    // reach an existing home2Fragment this way.
                    Bundle bundle =  new Bundle();
                    bundle.putString("guojiazhizu",guojiaText);
                    bundle.putString("sheng",administrative_area_level_1);
                    home2Fragment.setArguments(bundle);
                    transaction.add(R.id.container_linear2, home2Fragment, "home1");
                } else {
                    // 如果home2Fragment不为空，则直接将它显示出来
                    transaction.show(home2Fragment);
                }
                break;
            case 2:
                if (home3Fragment == null) {
                    //如果home3Fragment为空，则创建一个并添加到界面上
                    home3Fragment = new Home3Fragment();
                    transaction.add(R.id.container_linear2, home3Fragment, "home2");
                } else {
                    //如果home3Fragment不为空，则直接将它显示出来
                    transaction.show(home3Fragment);
                }
                break;
        }
        // commit schedules the transaction rather than running it at once.
        transaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态，用于对Fragment执行操作的事务
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (home2Fragment != null) {
            transaction.hide(home2Fragment);
        }
        if (home3Fragment != null) {
            transaction.hide(home3Fragment);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only for result code 2 on the ADDRESS request.
        if (resultCode == 2 && requestCode == ADDRESS) {
            String myaddress = data.getStringExtra("address1");


        }
    }

    /**
     * The client is started twice: first with a sign-in purpose option, then after mLocationOption
     * (high accuracy, single fix, address, 20 s timeout) replaces that option. Replies go to
     * mLocationListener, which saves only the country.
     */
    public void getaddress() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
//设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
//初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        // 签到场景定位
        aMapLocationClientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(aMapLocationClientOption);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }


        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//获取一次定位结果：
        //该方法默认为false。
        mLocationOption.setOnceLocation(true);
//获取最近3s内精度最高的一次定位结果：
        //设置setOnceLocationLatest(boolean b)接口为true，启动定位时SDK会返回最近3s内精度最高的一次定位结果。如果设置其为true，setOnceLocation(boolean b)接口也会被设置为true，反之不会，默认为false。
        mLocationOption.setOnceLocationLatest(true);
//设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
//单位是毫秒，默认30000毫秒，建议超时时间不要低于8000毫秒。
        mLocationOption.setHttpTimeOut(20000);
//给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
//        启动定位
        mLocationClient.startLocation();
    }

    // 广告
    public void getBanner() {
        // Shows bannerList in the ViewPager with one dot per item and a page listener. Auto-scroll
        // starts 5 s later, after which mhandler moves one page every 3 s until onDestroy.
        vp_banner.setAdapter(new Banner1Adapter(getActivity(), bannerList));
        addCircle();
        vp_banner.addOnPageChangeListener(new OnPageChangeListenerClass());
        mhandler.sendEmptyMessageDelayed(0, 5000);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending scroll messages are removed first, so none runs against a destroyed view. Both
        // receivers from initData are unregistered; unregistering one that is not registered
        // throws IllegalArgumentException, so these calls must stay paired with initData. The
        // location client is then stopped, released and nulled.
        mhandler.removeMessages(0);
        getActivity().unregisterReceiver(receiver1);
        getActivity().unregisterReceiver(receiver);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

}
