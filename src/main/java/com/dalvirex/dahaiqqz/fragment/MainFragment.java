/*
 * Drives the home screen: a banner of promoted entries, a paged rental listing, and a form that
 * submits photos with a description and contact details. Reloads come from connectivity
 * broadcasts, pull-to-refresh, type filter buttons and a "shuaxin" broadcast. Each reload either
 * calls toOnRefresh with the stored nation, province and city, or, when "nation" is still empty,
 * geocodes the stored "city1" first. Presenter responses arrive in success or onFaild keyed by
 * request code. A geocode result writes the location into SharedPreferences and broadcasts
 * "shuaxin", which receiver1 turns into a listing reload. pathList and pageNumber are state shared
 * between the listing, the photo picker and the submit path.
 */
package com.dalvirex.dahaiqqz.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.handmark.pulltorefresh.library.MyScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshMyScrollView;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.home.DingweiActivity;
import com.dalvirex.dahaiqqz.activity.home.HomeWebActivity;
import com.dalvirex.dahaiqqz.activity.home.HouseMapgoogleActivity;
import com.dalvirex.dahaiqqz.activity.home.LandlordHostingActivity;
import com.dalvirex.dahaiqqz.activity.home.LeaveUnusedActivity;
import com.dalvirex.dahaiqqz.activity.home.SousuoshouyeActivity;
import com.dalvirex.dahaiqqz.activity.home.ZhizuXqActivity;
import com.dalvirex.dahaiqqz.activity.login.LoginActivity;
import com.dalvirex.dahaiqqz.adapter.ZhizuAdapter;
import com.dalvirex.dahaiqqz.base.NKLTakePhotoFragment;
import com.dalvirex.dahaiqqz.bean.HomeZhizuBean;
import com.dalvirex.dahaiqqz.bean.HomepageListBean;
import com.dalvirex.dahaiqqz.bean.LatBean;
import com.dalvirex.dahaiqqz.bean.RYTokenBean;
import com.dalvirex.dahaiqqz.myview.ActionSheetDialog;
import com.dalvirex.dahaiqqz.myview.MyListView;
import com.dalvirex.dahaiqqz.myview.image.AlbumPhotoBaseActivity;
import com.dalvirex.dahaiqqz.pre.FabucenterPre;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.utils.ImageCycleView1;
import com.dalvirex.dahaiqqz.utils.ImageViewHolder;
import com.dalvirex.dahaiqqz.utils.NetWorkStateReceiver;
import com.dalvirex.dahaiqqz.utils.NetworkUtil;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainFragment extends NKLTakePhotoFragment {

    @Bind(R.id.convenientbanner)
    ConvenientBanner convenientbanner;
    @Bind(R.id.dingweiText)
    TextView dingweiText1;
    @Bind(R.id.listView)
    MyListView listView;
    @Bind(R.id.ll_kongbaiye)
    LinearLayout ll_kongbaiye;

    @Bind(R.id.ll_tuoguan)
    LinearLayout ll_tuoguan;

    @Bind(R.id.iv_homeimage)
    ImageView iv_homeimage;
    @Bind(R.id.et_miaoshu)
    EditText etMiaoshu;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_weixin)
    EditText etWeixin;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Listing page to request. When it is 1, the next listing response replaces the list; any
     * higher value appends to it.
     */
    private int pageNumber = 1;
    /**
     * Every reload path calls toOnRefresh only while this equals "1". It is also passed to the
     * search and map screens.
     */
    private String number = "1";
    private String number1 = "2";
    /**
     * Type filter sent with every listing request. It stays empty until one of the three type
     * buttons sets it.
     */
    String rentType = "";

    /**
     * Request code used when starting the location picker from dingweiText.
     */
    private int ADDRESS = 2;

    ZhizuAdapter adapter;
    String access_id = "";
    /**
     * toOnRefresh overwrites nation, province and city from SharedPreferences on every call, so
     * these initial values only last until the first load.
     */
    private String nation = "";
    private String province = "";
    private String city = "墨尔本";
    /**
     * Page size, sent as a string with each listing request.
     */
    private String pageSize = "10";
    private String searchName = "";

    /**
     * Reacts to connectivity broadcasts by reloading. If "nation" is unknown it geocodes "city1";
     * otherwise it restarts the listing at page 1. It also fetches the banner while no banner
     * image has been loaded.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Below API 21, each of the three branches (wifi with mobile, wifi only, mobile only)
            // runs the same reload. With neither network connected, only the banner check below
            // runs.
            if (Build.VERSION.SDK_INT < 21) {
                //获取连接管理器服务
                ConnectivityManager connMgr = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                //获取代表联网状态的NetWorkInfo对象
                NetworkInfo wifiNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo dataNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (wifiNetworkInfo.isConnected() && dataNetworkInfo != null && dataNetworkInfo.isConnected()) {
                    if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "nation"))) {
                        fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
                    } else {
                        pageNumber = 1;
                        if ("1".equals(number)) {
                            toOnRefresh(pageNumber);
                        }
                    }
                } else if (wifiNetworkInfo.isConnected() && !(dataNetworkInfo != null && dataNetworkInfo.isConnected())) {
                    if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "nation"))) {
                        fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
                    } else {
                        pageNumber = 1;
                        if ("1".equals(number)) {
                            toOnRefresh(pageNumber);
                        }
                    }

                } else if (!wifiNetworkInfo.isConnected() && dataNetworkInfo != null && dataNetworkInfo.isConnected()) {
                    if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "nation"))) {
                        fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
                    } else {
                        pageNumber = 1;
                        if ("1".equals(number)) {
                            toOnRefresh(pageNumber);
                        }
                    }
                }

                // homeimage is filled only by a successful banner response. An empty or failed one
                // leaves it empty, so the next broadcast asks again.
                if (homeimage.size() == 0) {
                    mainPre.gethomepagelist();
                }
            } else {

                //获取连接管理器服务
                ConnectivityManager connMgr = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                //Api >= 21
                Network[] networks = connMgr.getAllNetworks();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < networks.length; i++) {
                    NetworkInfo networkInfo = connMgr.getNetworkInfo(networks[i]);
                    sb.append(networkInfo.getTypeName() + " connect is " + networkInfo.isConnected());
                }
                // On API 21 and above the reload is attempted without checking whether any network
                // is connected.
                if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "nation"))) {
                    fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
                } else {
                    pageNumber = 1;
                    if ("1".equals(number)) {
                        toOnRefresh(pageNumber);
                    }
                }
                if (homeimage.size() == 0) {
                    mainPre.gethomepagelist();
                }
            }
        }

    };

    /**
     * Handles "shuaxin", which is sent after a successful geocode or banner load. It shows the
     * stored city label and reloads the current page. If pageNumber is above 1, that page's
     * results are appended rather than replacing the list.
     */
    BroadcastReceiver receiver1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dingweiText1.setText(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
            toOnRefresh(pageNumber);
        }
    };

    /**
     * 6.0运行时权限处理 所需的全部权限
     */
    private RationaleListener mRationaleListener = new RationaleListener() {
        // Shown when the permission library asks for a rationale. The positive button resumes the
        // pending request and the negative one cancels it.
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

    public PermissionListener listener1 = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // Only when every granted permission checks out, and the request is 1001, does
            // location lookup start. Otherwise a dialog offers the system settings, with request
            // code 1002.
            if (AndPermission.hasPermission(getActivity(), grantPermissions)) {
                //当接受到所有的权限之后执行这里
                if (requestCode == 1001) {
                    getaddress();
                }
            } else {
                //当有的权限不给的时候
                AndPermission.defaultSettingDialog(getActivity(), 1002).setTitle("权限申请失败").setMessage("您拒绝了权限，已经没法愉快的玩耍了，请在设置中授权！").setPositiveButton("好，去设置").show();
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // A denial produces the settings dialog only when some permission is marked as always
            // denied. A plain denial shows nothing.
            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                AndPermission.defaultSettingDialog(getActivity(), 1002).setTitle("权限申请失败").setMessage("您拒绝了权限，已经没法愉快的玩耍了，请在设置中授权！").setPositiveButton("好，去设置").show();
            }
        }
    };

    @Override
    public int setLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * Backing list for the listing adapter. It is changed in place (clear and addAll), and each
     * change is followed by notifyDataSetChanged.
     */
    List<HomeZhizuBean.ResultBean> homezhizubean = new ArrayList<>();

    PullToRefreshMyScrollView scrollView;

    MainPre mainPre;

    /**
     * Both presenters are created here because every reload and submit path calls one of them.
     */
    @Override
    public void initView(View view) {
        mainPre = new MainPre(this);
        fabucenterPre = new FabucenterPre(this);
        requestPermission();
    }

    /**
     * setStatusBarColor needs API 21, which is why both methods that set the status bar colour
     * carry this annotation and check the device's version.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.parseColor("#f2f2f2"));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.parseColor("#f2f2f2"));
        }

        // pathList keeps an empty placeholder at index 0, so it holds one more entry than the
        // number of chosen photos. istijiao relies on this, and fabuershou and onActivityResult
        // restore it.
        pathList.add("");
        access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");
        scrollView = (PullToRefreshMyScrollView) view.findViewById(R.id.pullto1);
        // Mode BOTH enables pull-down, which restarts at page 1, and pull-up, which loads the next
        // page.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<MyScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<MyScrollView> refreshView) {
                // The refresh indicator is closed after 1000 ms, whether or not the request has
                // finished.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.onRefreshComplete();
                    }
                }, 1000);
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    UIUtils.showToastSafe("请检查您的网络");
                } else {
                    // Pull-down and pull-up follow the same steps. Each retries the banner if it
                    // is still empty, then either geocodes or loads a page.
                    if (homeimage.size() == 0) {
                        mainPre.gethomepagelist();
                    }
                    if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "nation"))) {
                        fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
                    } else {
                        pageNumber = 1;
                        if ("1".equals(number)) {
                            toOnRefresh(pageNumber);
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
                    if (homeimage.size() == 0) {
                        mainPre.gethomepagelist();
                    }
                    if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "nation"))) {
                        fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
                    } else {
                        // Pull-up advances the page, so with pageNumber at 1 it requests page 2,
                        // and zhizulist appends that response instead of clearing.
                        pageNumber += 1;
                        if ("1".equals(number)) {
                            toOnRefresh(pageNumber);
                        }
                    }
                }
            }
        });
        // Seeds "city1" with a default city name on first run, so the geocode paths always have a
        // city to look up.
        if ("".equals(SharePreferenceUtil.getSharedStringData(getContext(), "city1"))) {
            SharePreferenceUtil.setSharedStringData(getActivity(), "city1", "墨尔本");
        }
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }

        // The adapter is set before the receivers are registered, because their callbacks lead to
        // responses that call notifyDataSetChanged on it.
        adapter = new ZhizuAdapter(homezhizubean);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), ZhizuXqActivity.class);
                // The click position indexes homezhizubean directly. The clicked item's id goes to
                // the detail screen under "houseOwnerd", with "fabu" marking the home screen as
                // the source.
                Log.e("aaaa", homezhizubean.get(i).getId());
                intent.putExtra("fabu", "shouye");
                intent.putExtra("houseOwnerd", homezhizubean.get(i).getId());
                startActivity(intent);
            }
        });
        // CONNECTIVITY_ACTION is a sticky broadcast, so registering usually delivers the current
        // state at once, and that starts the first load. Both receivers are unregistered in
        // onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(receiver, filter);
        IntentFilter filter1 = new IntentFilter("shuaxin");
        getActivity().registerReceiver(receiver1, filter1);
    }

    /**
     * Reads nation, province and city fresh from SharedPreferences and records the requested page.
     * With a nation, it shows the progress dialog, which success or onFaild dismisses, and
     * requests that page with the current filter. Without one, it geocodes "city1". That geocode's
     * success stores the location and broadcasts "shuaxin", which calls back here.
     */
    public void toOnRefresh(int pageNumber) {
        nation = SharePreferenceUtil.getSharedStringData(getActivity(), "nation");
        province = SharePreferenceUtil.getSharedStringData(getActivity(), "province");
        city = SharePreferenceUtil.getSharedStringData(getActivity(), "city");
        this.pageNumber = pageNumber;
        if (!"".equals(nation)) {
            showDialog(null);
            mainPre.gethomezhizulist(nation, province, city, pageNumber, pageSize, searchName, rentType);
        } else {
            fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the location label each time the fragment resumes, since the picker may have
        // changed "city1".
        dingweiText1.setText(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
    }

    /**
     * Requests location, network, storage and camera permissions under code 1001. The result
     * reaches listener1, which starts location lookup.
     */
    public void requestPermission() {
        AndPermission.with(this).requestCode(1001).permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).callback(listener1)
                .rationale(mRationaleListener).start();
    }

    @OnClick({R.id.dingweiText, R.id.sousuoText, R.id.dituImg, R.id.tv_zhengzu, R.id.tv_hezu, R.id.tv_duanzu, R.id.iv_tuoguan, R.id.iv_xianzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dingweiText:
                Intent intent3 = new Intent(getActivity(), DingweiActivity.class);
                startActivityForResult(intent3, ADDRESS);
                break;
            case R.id.iv_tuoguan:
                gotoActivity(LandlordHostingActivity.class, null);
                break;
            case R.id.sousuoText:
                Intent intent1 = new Intent(getActivity(), SousuoshouyeActivity.class);
                intent1.putExtra("number", number);
                startActivity(intent1);
                break;
            case R.id.dituImg:
                // On Android 6.0 and above the map opens only if coarse location is already
                // granted. Otherwise the tap does nothing here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(getContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                        toMap();
                    }
                } else {
                    toMap();
                }
                break;
            case R.id.tv_zhengzu:
                // Each type button sets its filter and restarts at page 1, so the response
                // replaces the list instead of appending to it.
                rentType = "公寓";
                pageNumber = 1;
                toOnRefresh(pageNumber);
                break;
            case R.id.tv_hezu:
                rentType = "别墅";
                pageNumber = 1;
                toOnRefresh(pageNumber);
                break;
            case R.id.tv_duanzu:
                rentType = "联排";
                pageNumber = 1;
                toOnRefresh(pageNumber);
                break;
            case R.id.iv_xianzhi:
                gotoActivity(LeaveUnusedActivity.class, null);
                break;
        }
    }

    FabucenterPre fabucenterPre;

    private String guojiaText = "";
    private String administrative_area_level_1 = "";
    private String jiedaoText = "";
    private String gongyuEdit = "";
    private String hidMidCity = "";

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Any response closes the progress dialog opened by toOnRefresh or the submit path, before
        // it is routed by request code.
        dismissDialog();
        switch (requestCode) {
            case 167:
                RYTokenBean bean = (RYTokenBean) obj;
                if (bean.isSuccess()) {
                    SharePreferenceUtil.setSharedStringData(getContext(), "ryToken", bean.getResult().getToken());
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
            case 161:
                LatBean latBean = (LatBean) obj;
                if (latBean.isSuccess()) {
                    if (latBean.getResult().getResults().size() > 0) {
                        // Scans every type of every address component of the first result. A later
                        // component with the same type overwrites an earlier one. These values are
                        // fields, so a type missing from this response keeps its value from a
                        // previous call.
                        for (int b = 0; b < latBean.getResult().getResults().get(0).getAddress_components().size(); b++) {
                            for (int c = 0; c < latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().size(); c++) {
                                if ("country".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    guojiaText = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                } else if ("locality".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    jiedaoText = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                } else if ("route".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    gongyuEdit = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                } else if ("administrative_area_level_1".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    administrative_area_level_1 = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                }
                            }
                        }
                        // With hidMidCity empty, province comes from administrative_area_level_1,
                        // or falls back to the country name when that is empty. For example,
                        // components with country X and locality Y but no level-1 area store
                        // nation X, province X and city Y.
                        if ("".equals(hidMidCity)) {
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
                        // The coordinates of the first result are stored as strings under the keys
                        // "latitue1" and "longitude1".
                        SharePreferenceUtil.setSharedStringData(getActivity(), "latitue1", String.valueOf(latBean.getResult().getResults().get(0).getGeometry().getLocation().getLat()));
                        SharePreferenceUtil.setSharedStringData(getActivity(), "longitude1", String.valueOf(latBean.getResult().getResults().get(0).getGeometry().getLocation().getLng()));

                        // Only a found place reloads: receiver1 calls toOnRefresh, which would
                        // geocode again while "nation" is still empty.
                        Intent intent = new Intent();
                        intent.setAction("shuaxin");
                        getActivity().sendBroadcast(intent);
                    }
                } else {
                    UIUtils.showToastSafe(latBean.getMsg());
                }
                break;
            case 129:
                homelist(obj);
                break;
            case 130:
                fabuershou(obj);
                break;
            case 131:
                zhizulist(obj);
                break;
        }
    }

    /**
     * On page 1 the list is cleared before adding, so a fresh query replaces old results. On later
     * pages the results are appended.
     */
    private void zhizulist(Object obj) {
        final HomeZhizuBean bean = (HomeZhizuBean) obj;
        if (bean.isSuccess()) {
            if (pageNumber == 1) {
                homezhizubean.clear();
            }

            homezhizubean.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
            // The empty view shows whenever the combined list has no items after this response.
            if (homezhizubean.size() < 1) {
                ll_kongbaiye.setVisibility(View.VISIBLE);
            } else {
                ll_kongbaiye.setVisibility(View.GONE);
            }
            dingweiText1.setText(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private List<HomepageListBean.ResultBean> bannerList = new ArrayList<>();

    private ArrayList<String> homeimage = new ArrayList<>();

    /**
     * Opens the web page of the clicked banner entry, passing its link, title and full image URL.
     * position indexes bannerList.
     */
    private ImageCycleView1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView1.ImageCycleViewListener() {
        @Override
        public void onImageClick(int position, View imageView) {
            Intent intent = new Intent(context, HomeWebActivity.class);
            intent.putExtra("homeurl", bannerList.get(position).getLink());
            intent.putExtra("hometitle", bannerList.get(position).getTitle());
            intent.putExtra("homeimage", "http://203.0.113.10:80/tenement/" + bannerList.get(position).getImagePath());
            context.startActivity(intent);
        }
    };

    /**
     * Rebuilds bannerList and homeimage from scratch, so a repeated response never duplicates
     * pages. Each image URL is the fixed server prefix followed by the entry's image path.
     */
    private void homelist(Object obj) {
        final HomepageListBean bean = (HomepageListBean) obj;
        if (bean.isSuccess()) {
            bannerList.clear();
            homeimage.clear();
            bannerList.addAll(bean.getResult());
            // homeimage runs parallel to bannerList, so a banner position indexes both lists
            // alike.
            for (int i = 0; i < bannerList.size(); i++) {
                homeimage.add("http://203.0.113.10:80/tenement/" + bannerList.get(i).getImagePath());
            }
            convenientbanner.setPages(
                    new CBViewHolderCreator() {
                        @Override
                        public ImageViewHolder createHolder() {
                            return new ImageViewHolder();
                        }
                    }, homeimage);
            convenientbanner.setPageIndicator(new int[]{R.drawable.ponit_normal, R.drawable.point_select});
            convenientbanner.setCanLoop(true);
            convenientbanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            convenientbanner.setScrollDuration(600);
            // Pages turn every 4000 ms, each slide taking 600 ms, and loop from the last back to
            // the first.
            convenientbanner.startTurning(4000);
            convenientbanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(context, HomeWebActivity.class);
                    intent.putExtra("homeurl", bannerList.get(position).getLink());
                    intent.putExtra("hometitle", bannerList.get(position).getTitle());
                    intent.putExtra("homeimage", "http://203.0.113.10:80/tenement/" + bannerList.get(position).getImagePath());
                    context.startActivity(intent);
                }
            });
            // With all three location keys stored, it broadcasts "shuaxin" to reload the listing.
            // Otherwise it geocodes "city1", and that geocode's success broadcasts "shuaxin" in
            // turn.
            if (!"".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "nation")) && !"".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "province")) && !"".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "city"))) {
                Intent intent = new Intent();
                intent.setAction("shuaxin");
                getActivity().sendBroadcast(intent);
            } else {
                fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
            }
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        switch (requestCode) {
            case 131:
                Toast.makeText(getContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
                pageNumber = 1;
                homezhizubean.clear();
                adapter.notifyDataSetChanged();
                if (homezhizubean.size() < 1) {
                    ll_kongbaiye.setVisibility(View.VISIBLE);
                } else {
                    ll_kongbaiye.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Opens the map screen with the same number and number1 flags and an empty search term.
     */
    public void toMap() {
        Intent intent = new Intent(getContext(), HouseMapgoogleActivity.class);
        intent.putExtra("number1", number1);
        intent.putExtra("number", number);
        intent.putExtra("searchName", "");
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Reads only the first grant result, so this case expects at least one permission in
            // the result.
            case 100: {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toMap();
                } else {
                    // Permission Denied
                    Toast.makeText(getContext(), "您已拒绝获取位置信息权限，请在设置中更改", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2 && requestCode == ADDRESS) {
            data.getStringExtra("address1");
        }
        // Result code 111 carries the chosen photo paths, whatever the request code. pathList is
        // reset to the placeholder and then gets each non-empty path.
        if (resultCode == 111) {

            pathList.clear();
            pathList.add("");

            ArrayList<String> list = data.getStringArrayListExtra("list");
            // Each path is decoded into iv_homeimage in turn, so the last non-empty path is the
            // one left showing. A missing file is logged and skipped.
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).equals("")) {
                    pathList.add(list.get(i));
                    String pic = list.get(i);
                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream(String.valueOf(new File(pic)));
                        Bitmap bitmap = BitmapFactory.decodeStream(fis);
                        iv_homeimage.setImageBitmap(bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /*
   * 定位
   * */
    public AMapLocationClient mLocationClient = null;// 定位发起端
    public AMapLocationClientOption mLocationOption = null;

    /**
     * On error code 0 the country is stored under "nation1", a different key from the "nation"
     * that drives the listing. Any other code is only logged.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {

                if (aMapLocation.getErrorCode() == 0) {
                    SharePreferenceUtil.setSharedStringData(getActivity(), "nation1", aMapLocation.getCountry());
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Creates a location client reporting to mLocationListener. It is first started with a
     * SignIn-purpose option, stopping before starting as the library requires after setting a
     * purpose. It is then started again with high-accuracy, single-shot options that include the
     * address and a 20000 ms timeout.
     */
    public void getaddress() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        AMapLocationClientOption option = new AMapLocationClientOption();
       /**
        * 设置定位场景为签到
        */
       option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
       if(null != mLocationClient){
           mLocationClient.setLocationOption(option);
           //设置场景后先stop，再start
           mLocationClient.stopLocation();
           mLocationClient.startLocation();
       }

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //超时时间，单位是毫秒
        mLocationOption.setHttpTimeOut(20000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    @OnClick({R.id.tv_submit, R.id.iv_homeimage})
    public void onClick1(View view) {
        // The submit path shows the progress dialog, and success dismisses it when the response
        // arrives. A successful submission is handled by fabuershou.
        switch (view.getId()) {
            case R.id.tv_submit:
                // The login check reads the stored access_id at tap time. The request sends the
                // same stored value, read again just before sending.
                if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "access_id"))) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else if (istijiao()) {
                    String descript = etMiaoshu.getText().toString();
                    String contact = etName.getText().toString();
                    String phone = etPhone.getText().toString();
                    String otherMethod = etWeixin.getText().toString();

                    access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");
                    showDialog(null);
                    mainPre.gettuoguanxinxi(access_id, pathList, descript, contact, phone, otherMethod);
                }
                break;
            // Opens the album screen with the current paths, placeholder included, and type "add".
            // Its result comes back through onActivityResult.
            case R.id.iv_homeimage:
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("albums", pathList);
                bundle.putString("type", "add");
                gotoActivityForResult(AlbumPhotoBaseActivity.class, bundle, 100);
                break;
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false. A photo is
     * required (more than the placeholder), then description, contact, phone and WeChat or email.
     * A field counts as filled only if it is non-empty, so whitespace passes.
     */
    private boolean istijiao() {
        if (pathList.size() <= 1) {
            UIUtils.showToastSafe("请选择照片");
            return false;
        } else if ("".equals(etMiaoshu.getText().toString())) {
            UIUtils.showToastSafe("请输入描述信息");
            return false;
        } else if ("".equals(etName.getText().toString())) {
            UIUtils.showToastSafe("请输入联系人");
            return false;
        } else if ("".equals(etPhone.getText().toString())) {
            UIUtils.showToastSafe("请输入联系电话");
            return false;
        } else if ("".equals(etWeixin.getText().toString())) {
            UIUtils.showToastSafe("请输入微信或邮箱");
            return false;
        }
        return true;
    }

    /**
     * On success it clears the form, restores the placeholder-only pathList and resets the image,
     * so the next submission starts empty.
     */
    private void fabuershou(Object obj) {
        BaseBean baseBean = (BaseBean) obj;
        if (baseBean.isSuccess()) {
            etMiaoshu.setText("");
            etName.setText("");
            etPhone.setText("");
            etWeixin.setText("");
            UIUtils.showToastSafe("发布成功");
            pathList.clear();
            pathList.add("");
            iv_homeimage.setImageResource(R.drawable.paizhao);
        } else {
            UIUtils.showToastSafe(baseBean.getMsg());
        }
    }

    NetWorkStateReceiver netWorkStateReceiver;

    private int imageHeight;

    /**
     * Releases both receivers registered in initData, then stops and destroys the location client
     * if one was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
        getActivity().unregisterReceiver(receiver1);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * The size is logged in whole kilobytes; integer division makes a 1500-byte file log 1. The
     * photo path is kept in headpath and shown in iv_homeimage.
     */
    @Override
    public void takeSuccess(TResult result) {
        path = result.getImage().getPath();
        Log.e("Size", (new File(path).length()) / 1024 + "");
        Log.e("suss", "takephoto:" + path);
        headpath = path;
        Bitmap bm = BitmapFactory.decodeFile(headpath);
        iv_homeimage.setImageBitmap(bm);
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    private String headpath;
    private String path;

    // 照相
    public void paizhao() {
        // Offers a capture item and a gallery item. Both enable compression with compressConfig
        // before handing off, and the result comes back through takeSuccess, takeFail or
        // takeCancel.
        new ActionSheetDialog(getActivity()).builder().setCancelable(false)
                .setCanceledOnTouchOutside(true).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                TakePhoto takePhoto = getTakePhoto();
                //开启自带的压缩功能
                takePhoto.onEnableCompress(compressConfig, true);
                takePhoto.onPickFromCapture(imageUri);
            }
        }).addSheetItem("相册选择", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                TakePhoto takePhoto = getTakePhoto();
                //开启自带的压缩功能
                takePhoto.onEnableCompress(compressConfig, true);
                takePhoto.onPickFromGallery();
            }
        }).show();
    }

     private int vp_item = 0;

    /**
     * Splits each entry of R.array.CountryCodes on commas. It compares the entry's second part
     * with the SIM country ISO in upper case, and returns the first part of the first match, or ""
     * if none matches. Each entry needs at least one comma, or g[1] throws.
     */
    public static String getCountryZipCode(Context context) {
        String CountryZipCode = "";
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        //获取SIM卡国家代码
        String CountryID = manager.getSimCountryIso().toUpperCase();
        Log.d("ss", "CountryID--->>>" + CountryID);
        String[] rl = context.getResources().getStringArray(R.array.CountryCodes);
        for (int i = 0; i < rl.length; i++) {
            String[] g = rl[i].split(",");
            if (g[1].trim().equals(CountryID.trim())) {
                CountryZipCode = g[0];
                break;
            }
        }
        return CountryZipCode;
    }

     private ArrayList<View> vpCircleList;
    private int previousItem = 0;

    /**
     * Moves the selected-dot drawable from the previous page's indicator to the new page's.
     * vpCircleList must hold at least as many views as there are pages.
     */
    private class OnPageChangeListenerClass implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            final int pos = arg0 + 1;

            vpCircleList.get(previousItem).setBackgroundResource(R.drawable.circle_orange);
            vpCircleList.get(arg0).setBackgroundResource(R.drawable.circle_orange1);
            previousItem = arg0;
        }

    }

    /**
     * Photo paths for submission, with an empty placeholder at index 0 (see initData and
     * istijiao).
     */
    private ArrayList<String> pathList = new ArrayList<>();
}
