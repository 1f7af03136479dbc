/*
 * Shows the life-services screen: a location label, a banner carousel, and three tabs whose child
 * fragments share one pull-to-refresh scroll view. initView builds the presenters and reads the
 * saved location, then initData requests page 1 of the service list and selects tab 1. Pull
 * gestures, tab switches and search or map launches all read the selected tab from number and its
 * page from pageNumber, with tabPages keeping each tab's page while another is shown. success
 * fills the banner from the service reply and, for a geocoding reply, saves nation, province and
 * city to shared preferences and broadcasts "shuaxin".
 */
package com.dalvirex.dahaiqqz.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.home.DingweiActivity;
import com.dalvirex.dahaiqqz.activity.home.HomeWebActivity;
import com.dalvirex.dahaiqqz.activity.home.HouseMapgoogle1Activity;
import com.dalvirex.dahaiqqz.activity.home.SousuoActivity;
import com.dalvirex.dahaiqqz.activity.shenghuo.ShenghuoFragment2;
import com.dalvirex.dahaiqqz.activity.shenghuo.ShenghuoFragment3;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.LatBean;
import com.dalvirex.dahaiqqz.bean.ShenghuofuwuBean;
import com.dalvirex.dahaiqqz.myview.ImageView1Activity;
import com.dalvirex.dahaiqqz.myview.ObservableScrollView;
import com.dalvirex.dahaiqqz.pre.FabucenterPre;
import com.dalvirex.dahaiqqz.pre.ShenghuoPre;
import com.dalvirex.dahaiqqz.utils.ImageCycleView1;
import com.dalvirex.dahaiqqz.utils.LjUtils;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活服务
 */
public class Shenghuo2Fragment extends YizufangFragment implements ObservableScrollView.ScrollViewListener {

    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.topLinear)
    LinearLayout topLinear;
    @Bind(R.id.banner)
    ImageView banner;
    @Bind(R.id.dingweiText)
    TextView dingweiText;
    @Bind(R.id.kcBtn1)
    RelativeLayout kcBtn1;
    @Bind(R.id.kcBtn2)
    RelativeLayout kcBtn2;
    @Bind(R.id.kcBtn3)
    RelativeLayout kcBtn3;
    @Bind(R.id.xbanner)
    XBanner mXBanner;

    private ImageCycleView1 mAdView;
    private ArrayList<View> vpCircleList;
    PullToRefreshScrollView scrollView;
    private int imageHeight;
    /**
     * Page counter of the selected tab; each tab's value is kept in tabPages while another tab is
     * shown. Only a pull-down resets it to 1; a pull-up adds 1 before the request.
     */
    private int pageNumber = 1;
    /**
     * Saved page number per tab, indexed by tab number minus 1; changeTab writes the outgoing
     * tab's page here and reads the incoming one.
     */
    private int[] tabPages = {1, 1, 1};
    List<String> topList = new ArrayList<>();
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    ShenghuoPre shenghuoPre;//生活服务接口pre
    FabucenterPre fabucenterPre;//转化地址接口pre
    ShenghuoFragment2 homeFragment;
    ShenghuoFragment3 home2Fragment;
    ShenghuoFragment3 home3Fragment;
    private String nation = "";
    private String province = "";
    private String city = "";
    /**
     * Selected tab as the text "1", "2" or "3"; it picks the child fragment to refresh and is
     * passed to the search and map screens.
     */
    private String number = "1";
    private int number1 = 1;
    /**
     * Request code for the location picker; onActivityResult checks it together with a result code
     * of 2.
     */
    private int ADDRESS = 2;
    private String guojiaText = "";
    private String administrative_area_level_1 = "";
    private String jiedaoText = "";
    private String gongyuEdit = "";
    private String hidMidCity = "";

    @Override
    public int setLayoutId() {
        return R.layout.fragment_shenghuo2;
    }

    @Override
    public void initData(View view) {
        // shenghuoPre is used below and is created in initView, so initView must already have run.
        zhuangtai_v();
        setJiaodian(rl);
        initListeners();
        // scrollView must be set before changeTab, which calls setMode on it.
        scrollView = (PullToRefreshScrollView) view.findViewById(R.id.pullto0);
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        shenghuoPre.getshenghuolist(nation, province, city, 1, "10", "");
        scrollView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Selecting tab 1 creates its child fragment, so the pull listener below has a fragment
        // for the starting value of number.
        changeTab(R.id.kcBtn1);
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNumber = 1;
                if ("1".equals(number)) {
                    homeFragment.toOnRefresh(pageNumber);
                }
                if ("2".equals(number)) {
                    home2Fragment.toOnRefresh1(pageNumber);

                }
                if ("3".equals(number)) {
                    home3Fragment.toOnRefresh2(pageNumber);

                }
                // The spinner is closed after 1000 ms whatever the child fragment does with the
                // request.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.onRefreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Example: on tab 1 at page 2, a pull-up sends page 3 to homeFragment.
                pageNumber++;
                if ("1".equals(number)) {
                    homeFragment.toOnRefresh(pageNumber);
                }
                if ("2".equals(number)) {
                    home2Fragment.toOnRefresh1(pageNumber);

                }
                if ("3".equals(number)) {
                    home3Fragment.toOnRefresh2(pageNumber);

                }
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.onRefreshComplete();
                    }
                }, 1000);
            }
        });
        // A tapped banner item opens the image viewer at that position, over the whole list of
        // banner image URLs.
        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                Intent intent1 = new Intent(getContext(), ImageView1Activity.class);
                intent1.putExtra("imagePositionKey", position);
                intent1.putStringArrayListExtra("images", homeimage);
                startActivity(intent1);
            }
        });
    }

    @OnClick({R.id.kcBtn1, R.id.kcBtn2, R.id.kcBtn3})
    public void tabClick(View view) {
        changeTab(view.getId());
    }

    /**
     * Saves the page of the tab being left, switches the child fragment and the selected states,
     * then restores the page of the new tab. Example: on tab 1 at page 3, choosing tab 2 stores 3
     * in tabPages[0] and sets pageNumber to tabPages[1], which is 1; returning to tab 1 brings
     * back 3. An id that matches no case leaves number unchanged, so the same page is saved and
     * read back.
     */
    public void changeTab(int viewId) {
        tabPages[Integer.parseInt(number) - 1] = pageNumber;
        switch (viewId) {
            case R.id.kcBtn1:
                setTabSelection(0);
                scrollView.setMode(PullToRefreshBase.Mode.BOTH);
                number = "1";
                break;
            case R.id.kcBtn2:
                setTabSelection(1);
                scrollView.setMode(PullToRefreshBase.Mode.BOTH);
                number = "2";
                break;
            case R.id.kcBtn3:
                setTabSelection(2);
                scrollView.setMode(PullToRefreshBase.Mode.BOTH);
                number = "3";
                break;
        }
        kcBtn1.setSelected(viewId == R.id.kcBtn1);
        kcBtn2.setSelected(viewId == R.id.kcBtn2);
        kcBtn3.setSelected(viewId == R.id.kcBtn3);
        pageNumber = tabPages[Integer.parseInt(number) - 1];
    }

    /**
     * Hides every existing tab fragment, then shows the chosen one or, on first use, adds it to
     * the container with a "type" argument of 1, 2 or 3 and the tag tab0, tab1 or tab2. All steps
     * go in one committed transaction.
     */
    private void setTabSelection(int index) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Fragments that the manager kept when the screen was made again are found by their tags.
        if (homeFragment == null) homeFragment = (ShenghuoFragment2) fm.findFragmentByTag("tab0");
        if (home2Fragment == null) home2Fragment = (ShenghuoFragment3) fm.findFragmentByTag("tab1");
        if (home3Fragment == null) home3Fragment = (ShenghuoFragment3) fm.findFragmentByTag("tab2");
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new ShenghuoFragment2();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    homeFragment.setArguments(bundle);
                    transaction.add(R.id.container_linear2, homeFragment, "tab0");
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (home2Fragment == null) {
                    home2Fragment = new ShenghuoFragment3();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    home2Fragment.setArguments(bundle);
                    transaction.add(R.id.container_linear2, home2Fragment, "tab1");
                } else {
                    transaction.show(home2Fragment);
                }
                break;
            case 2:
                if (home3Fragment == null) {
                    home3Fragment = new ShenghuoFragment3();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "3");
                    home3Fragment.setArguments(bundle);
                    transaction.add(R.id.container_linear2, home3Fragment, "tab2");
                } else {
                    transaction.show(home3Fragment);
                }
                break;
        }
        transaction.commit();
    }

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
    public void initView(View view) {
        shenghuoPre = new ShenghuoPre(this);
        fabucenterPre = new FabucenterPre(this);
        mAdView = (ImageCycleView1) view.findViewById(R.id.ad_view);
        if (SharePreferenceUtil.getSharedStringData(getActivity(), "nation") != null) {
            nation = SharePreferenceUtil.getSharedStringData(getActivity(), "nation") + "";
            province = SharePreferenceUtil.getSharedStringData(getActivity(), "province") + "";
            city = SharePreferenceUtil.getSharedStringData(getActivity(), "city") + "";
            dingweiText.setText(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
        }
    }

    @OnClick({R.id.banner, R.id.dingweiText, R.id.sousuoText, R.id.dituImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dingweiText:
                startActivityForResult(new Intent(getActivity(), DingweiActivity.class), ADDRESS);
                break;
            case R.id.sousuoText://搜索页面
                Intent intent = new Intent(getActivity(), SousuoActivity.class);
                intent.putExtra("number", number);
                startActivity(intent);
                break;
            case R.id.dituImg://调用地图页面
                //判断手机版本
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //判断app有没有权限
                    int havePermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (havePermission != PackageManager.PERMISSION_GRANTED) {
                        //没有权限，请求权限
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
                    } else {
                        toMap();
                    }
                } else {
                    toMap();
                }
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        //获取省或者城市
        dingweiText.setText(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
    }

    /**
     * Opens the map screen with number1, the current tab and an empty search name.
     */
    public void toMap() {
        Intent intent = new Intent(getContext(), HouseMapgoogle1Activity.class);
        intent.putExtra("number1", number1 + "");
        intent.putExtra("number", number);
        intent.putExtra("searchName", "");
        startActivity(intent);
    }

    /**
     * Sizes rl through LjUtils, then records its height after the first layout pass; the listener
     * removes itself so it runs once. imageHeight stays 0 until then.
     */
    private void initListeners() {
        rl.setLayoutParams(LjUtils.setWidth_v(getContext(), rl, 0, 56));
        ViewTreeObserver vto = rl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = rl.getHeight();
            }
        });
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            topLinear.setBackgroundColor(Color.argb(0, 255, 189, 76));
        } else if (y > 0 && y <= imageHeight) {
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            topLinear.setBackgroundColor(Color.argb((int) alpha, 255, 189, 76));
        } else {
            topLinear.setBackgroundColor(Color.argb((int) 255, 255, 189, 76));
        }
    }

    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // An empty result array, as when the request is cancelled, falls to the toast like
                // a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toMap();
                } else {
                    Toast.makeText(getContext(), "您已拒绝获取位置信息权限，请在设置中更改", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //广告页轮播
    private int vp_item = 0;
    /**
     * Banner entries from the service reply; homeimage holds one full image URL per entry at the
     * same index.
     */
    private List<ShenghuofuwuBean.ResultBean.LunboBean> bannerList = new ArrayList<>();
    private ArrayList<String> homeurl = new ArrayList<>();
    private ArrayList<String> hometitle = new ArrayList<>();
    private ArrayList<String> homeimage = new ArrayList<>();


    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        scrollView.onRefreshComplete();
        switch (requestCode) {
            case 120://生活服务
                ShenghuofuwuBean sBean = (ShenghuofuwuBean) obj;
                if (sBean.isSuccess()) {

                    // New banner entries are appended, and the loop builds a URL for every entry
                    // in bannerList, prefixing each image path with the server address.
                    bannerList.addAll(sBean.getResult().getLunbo());
                    for (int i = 0; i < bannerList.size(); i++) {
                        homeimage.add("http://203.0.113.10:80/tenement/" + bannerList.get(i).getImagePath());
                    }
                    mXBanner.setData(homeimage, null);
                    mXBanner.setmAdapter(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            // The adapter loads the URL at the item's position, so homeimage must
                            // match the data given to setData.
                            Glide.with(getActivity()).load(homeimage.get(position)).centerCrop().into((ImageView) view);
                        }
                    });

                } else {
                    UIUtils.showToastSafe(sBean.getMsg());
                }
                break;
            case 161://获取经纬度
                LatBean lBean = (LatBean) obj;
                if (lBean.isSuccess()) {
                    // Only the first geocoding result is read; with no results nothing is saved or
                    // broadcast.
                    if (lBean.getResult().getResults().size() > 0) {
                        // These three are cleared before the scan; guojiaText and gongyuEdit keep
                        // any earlier values when a reply lacks those types.
                        hidMidCity = administrative_area_level_1 = jiedaoText = "";
                        for (int i = 0; i < lBean.getResult().getResults().get(0).getAddress_components().size(); i++) {
                            // Each component may list several types; every type is checked, and a
                            // later component of the same type overwrites an earlier one.
                            for (int i1 = 0; i1 < lBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().size(); i1++) {
                                if ("country".equals(lBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(i1))) {
                                    guojiaText = lBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("administrative_area_level_1".equals(lBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(i1))) {
                                    administrative_area_level_1 = lBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("locality".equals(lBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(i1))) {
                                    jiedaoText = lBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("route".equals(lBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(i1))) {
                                    gongyuEdit = lBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("neighborhood".equals(lBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(i1))) {
                                    hidMidCity = lBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                }
                            }
                        }
                        // The stored province is the neighborhood if found, else the first-level
                        // area, else the country. Example: with only country X and locality Y,
                        // nation and province are both X and city is Y.
                        if ("".equals(hidMidCity)) {
                            if ("".equals(administrative_area_level_1)) {
                                administrative_area_level_1 = guojiaText;
                                SharePreferenceUtil.setSharedStringData(getActivity(), "nation", guojiaText);
                                SharePreferenceUtil.setSharedStringData(getActivity(), "province", administrative_area_level_1);
                            } else {
                                SharePreferenceUtil.setSharedStringData(getActivity(), "nation", guojiaText);
                                SharePreferenceUtil.setSharedStringData(getActivity(), "province", administrative_area_level_1);
                            }

                        } else {
                            SharePreferenceUtil.setSharedStringData(getActivity(), "nation", guojiaText);
                            SharePreferenceUtil.setSharedStringData(getActivity(), "province", hidMidCity);
                        }
                        SharePreferenceUtil.setSharedStringData(getActivity(), "city", jiedaoText);
                        getActivity().sendBroadcast(new Intent("shuaxin"));

                    }

                } else {
                    UIUtils.showToastSafe(lBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isOnCallback, Throwable ex) {
        super.onFaild(requestCode, isOnCallback, ex);
        dismissDialog();

    }

    /**
     * Opens a web page for the tapped ad with its link, title and full image URL, all read from
     * bannerList at that position.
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
     * 轮播广告页
     */
    private Handler mhandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (vp_item < bannerList.size()) {
                vp_item++;
            } else {
                vp_item = 0;
            }
            mhandler1.sendEmptyMessageDelayed(0, 3000);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are removed before the handler is dropped so no queued post runs after
        // destroy.
        mhandler1.removeMessages(0);
        mhandler1 = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2 && requestCode == ADDRESS) {
            String address = data.getStringExtra("address1");
            SharePreferenceUtil.setSharedStringData(getActivity(), "city1", address);
            dingweiText.setText(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
            fabucenterPre.getMapLatAndLng(data.getStringExtra("address1"));
        }
    }

}
