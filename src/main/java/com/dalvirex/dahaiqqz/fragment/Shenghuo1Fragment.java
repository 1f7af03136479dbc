/*
 * Builds a screen with a banner, a location label and three tabbed list pages, and keeps the
 * stored location in step with the user's choice. initView creates both presenters, and initData
 * uses them, so initView must run first. initData then requests the banner list, builds the tabs
 * and sets up the header fade. Replies reach success, which switches on the request code: 120
 * fills the banner, and 161 parses address components into shared preferences and broadcasts a
 * refresh. The selected tab index is kept in number and number1 and forwarded to the search and
 * map screens.
 */
package com.dalvirex.dahaiqqz.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.home.DingweiActivity;
import com.dalvirex.dahaiqqz.activity.home.HomeWebActivity;
import com.dalvirex.dahaiqqz.activity.home.HouseMapgoogle1Activity;
import com.dalvirex.dahaiqqz.activity.home.SousuoActivity;
import com.dalvirex.dahaiqqz.activity.shenghuo.ShenghuoFragment;
import com.dalvirex.dahaiqqz.adapter.SinglePagerAdapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.LatBean;
import com.dalvirex.dahaiqqz.bean.ShenghuofuwuBean;
import com.dalvirex.dahaiqqz.myview.ObservableScrollView;
import com.dalvirex.dahaiqqz.pre.FabucenterPre;
import com.dalvirex.dahaiqqz.pre.ShenghuoPre;
import com.dalvirex.dahaiqqz.utils.LjUtils;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the scroll callback so onScrollChanged can fade the top bar in as the content
 * scrolls.
 */
public class Shenghuo1Fragment extends YizufangFragment implements ObservableScrollView.ScrollViewListener {

    private ObservableScrollView scrollView;
    @Bind(R.id.viewpager1)
    ViewPager viewPaper1;

    SmartTabLayout smartTabLayout;

    /**
     * topList holds the tab titles and fragmentList the matching pages. Both are filled once in
     * linear_v2, and index i of each describes the same tab.
     */
    List<String> topList = new ArrayList<>();
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    SinglePagerAdapter zxAdapter;

    @Bind(R.id.rl)
    RelativeLayout rl;

    @Bind(R.id.topLinear)
    LinearLayout topLinear;
    /**
     * Height of rl, measured after the first layout pass. It stays 0 until then, so any scroll
     * before that shows the bar fully opaque.
     */
    private int imageHeight;

    ShenghuoFragment fragment1;


    @Bind(R.id.banner)
    ImageView banner;

    /**
     * Link of the first carousel entry from the last successful banner reply. It is empty until
     * then and is passed to HomeWebActivity on a banner click.
     */
    private String homeurl = "";

    ShenghuoPre shenghuoPre;

    private int pageNumber = 1;
    /**
     * Location strings loaded from preferences in initView and sent with the list request. They
     * stay empty when no nation has been stored.
     */
    private String nation = "";
    private String province = "";
    private String city = "";
    /**
     * Current tab as a zero-based string (number) and a one-based int (number1). Both are updated
     * in onPageSelected and sent to the map and search screens.
     */
    private String number = "0";
    private int number1 = 1;
    @Override
    public int setLayoutId() {
        return R.layout.fragment_shenghuo1;
    }

    @Override
    public void initData(View view) {
        zhuangtai_v();

        setJiaodian(rl);
        // Runs after initView has found smartTabLayout, which linear_v2 uses to build the tab
        // strip.
        linear_v2();
        initListeners();

        shenghuoPre.getshenghuolist(nation, province, city, 1, "10", "");
    }

    @Override
    public void initView(View view) {
        shenghuoPre = new ShenghuoPre(this);
        fabucenterPre = new FabucenterPre(this);
        scrollView = (ObservableScrollView) view.findViewById(R.id.scrollview);
        scrollView.setScrollViewListener(this);
        smartTabLayout = (SmartTabLayout) view.findViewById(R.id.viewpagertab);

        smartTabLayout.setCustomTabView(R.layout.item_custom_tabview, R.id.item_text);

        // Only the nation key is null-checked. A missing province or city becomes the text "null"
        // through the + "" concatenation. city1 is the display label, kept separately from the
        // city used for requests.
        if (SharePreferenceUtil.getSharedStringData(getActivity(), "nation") != null) {
            nation = SharePreferenceUtil.getSharedStringData(getActivity(), "nation") + "";
            province = SharePreferenceUtil.getSharedStringData(getActivity(), "province") + "";
            city = SharePreferenceUtil.getSharedStringData(getActivity(), "city") + "";
            dingweiText.setText(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @OnClick({R.id.sousuoText, R.id.banner, R.id.dituImg,R.id.dingweiText})
    public void onClick(View view) {
        switch (view.getId()) {
            // The chosen location comes back through onActivityResult under request code ADDRESS.
            case R.id.dingweiText:
                Intent intent3 = new Intent(getActivity(), DingweiActivity.class);
                startActivityForResult(intent3,ADDRESS);
                break;
            case R.id.sousuoText:
                Intent intent = new Intent(getActivity(), SousuoActivity.class);
                // Search gets the one-based tab index as text, e.g. "2" while the second tab is
                // selected.
                intent.putExtra("number", number1 + "");
                startActivity(intent);
                break;
            case R.id.banner:
                Intent intent1 = new Intent(getActivity(), HomeWebActivity.class);
                intent1.putExtra("homeurl", homeurl);
                startActivity(intent1);
                break;

            case R.id.dituImg:
                // Runtime permission checks exist only from API 23; older versions grant location
                // at install time, so the map opens directly.
                if (Build.VERSION.SDK_INT >= 23) {

                    //第 2 步: 检查是否有相应的权限
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
                    // Request code 100 is matched in onRequestPermissionsResult, which opens the
                    // map once access is granted.
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        //第 3 步: 申请权限
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
                    } else {
                        //有权限，打开地图
                        toMap();
                    }
                } else {
                    toMap();
                }
                break;
        }
    }


    /**
     * Passes both forms of the tab index plus an empty search name, e.g. number1 "1" and number
     * "0" on the first tab.
     */
    public void toMap() {
        Intent intent = new Intent(getContext(), HouseMapgoogle1Activity.class);
        intent.putExtra("number1",number1+"");
        intent.putExtra("number",number);
        intent.putExtra("searchName","");
        startActivity(intent);
    }


    private void linear_v2() {
        topList.add("    生活服务    ");
        topList.add("      二手      ");
        topList.add("     找室友     ");

        // Each page gets a type argument one above its index, so the three tabs receive "1", "2"
        // and "3". fragment1 ends up pointing at the last page created.
        for (int i = 0; i < topList.size(); i++) {
            fragment1 = new ShenghuoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", (i + 1) + "");
            fragment1.setArguments(bundle);
            fragmentList.add(fragment1);
        }
        zxAdapter = new SinglePagerAdapter(getChildFragmentManager(), fragmentList, topList);
        viewPaper1.setAdapter(zxAdapter);

        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps number and number1 in step with the visible page, so later search and map
                // launches carry the matching tab.
                number = position + "";
                number1 = position+1;
                viewPaper1.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setViewPager comes after the adapter is set because the strip builds its tabs from the
        // adapter's page titles.
        smartTabLayout.setViewPager(viewPaper1);
        viewPaper1.setCurrentItem(0);

    }


    private void initListeners() {
        // 监听图片的高度变化
        rl.setLayoutParams(LjUtils.setWidth_v(getContext(), rl, 0, 56));
        ViewTreeObserver vto = rl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The height is only known after layout, so it is read in the first global layout
                // callback. The listener removes itself so later layouts do not measure again.
                rl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = rl.getHeight();
            }
        });
    }


    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
        // Offsets above 0 up to imageHeight fade the bar in linearly, and anything past that stays
        // fully opaque.
        if (t <= 0) {
            topLinear.setBackgroundColor(Color.argb(0, 255, 189, 76));
        } else if (t > 0 && t <= imageHeight) {
            // Example: imageHeight 200 and t 50 give scale 0.25 and alpha 63.75, which is cast to
            // 63. The range check also keeps an imageHeight of 0 away from this division.
            float scale = (float) t / imageHeight;
            float alpha = (255 * scale);
            topLinear.setBackgroundColor(Color.argb((int) alpha, 255, 189, 76));
        } else {
            topLinear.setBackgroundColor(Color.argb(255, 255, 189, 76));
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions,   int[] grantResults) {
        switch (requestCode) {
            case 100:
                // An empty grantResults array means the request was interrupted, and it is treated
                // the same as a refusal.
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


    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Any reply closes the progress dialog before the request code is examined; onFaild does
        // the same for failures.
        dismissDialog();
        switch (requestCode) {
            case 120:
                ShenghuofuwuBean bean = (ShenghuofuwuBean) obj;

                if (bean.isSuccess()) {
                    // Only the first carousel entry is used: its link becomes homeurl and its
                    // image path is loaded into the banner.
                    if (bean.getResult().getLunbo().size() > 0) {
                        homeurl = bean.getResult().getLunbo().get(0).getLink();
                        ImagLoaderUtils.showImage2("http://203.0.113.10:80/tenement/" + bean.getResult().getLunbo().get(0).getImagePath(), banner);
                    }
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;

            case 161:
                LatBean latBean = (LatBean) obj;
                if (latBean.isSuccess()) {
                    if (latBean.getResult().getResults().size() > 0) {
                        // Clears the previous lookup so that a component missing from this reply
                        // does not keep an old value.
                        guojiaText = "";
                        administrative_area_level_1 = "";
                        jiedaoText = "";
                        gongyuEdit = "";
                        hidMidCity = "";
                        // Only the first result is scanned. Every type tag of every component is
                        // compared, and a later component with the same tag overwrites an earlier
                        // one.
                        for (int b = 0; b < latBean.getResult().getResults().get(0).getAddress_components().size(); b++) {
                            for (int c = 0; c < latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().size(); c++) {
                                if ("country".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    guojiaText = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                } else if ("administrative_area_level_1".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    administrative_area_level_1 = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                } else if ("locality".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    jiedaoText = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                } else if ("route".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    gongyuEdit = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                } else if ("neighborhood".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    hidMidCity = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                }
                            }
                        }

                        // The province preference takes neighborhood when present, else
                        // administrative_area_level_1, else the country. Example: components with
                        // only country and locality store the country as both nation and province,
                        // and the locality as city.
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
                        // The broadcast is sent after the preferences are written, so receivers
                        // read the new location.
                        getActivity().sendBroadcast(new Intent("shuaxin"));
                    }
                } else {
                    UIUtils.showToastSafe(latBean.getMsg());
                }
                break;
        }
    }

    private void shenghuofuwu(Object obj) {

    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    FabucenterPre fabucenterPre;

    private String guojiaText = "";
    private String administrative_area_level_1 = "";
    private String jiedaoText = "";
    private String gongyuEdit = "";
    private String hidMidCity = "";
    /**
     * Used as the request code for the location picker and as the result code that picker must
     * return.
     */
    private int ADDRESS = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must equal ADDRESS (2), so the picker has to finish with result code 2 and an
        // address1 extra.
        if (resultCode == ADDRESS && requestCode == ADDRESS)  {
            String address = data.getStringExtra("address1");
            dingweiText.setText(address);
            SharePreferenceUtil.setSharedStringData(getActivity(), "city1", address);
            // The chosen address text is also sent for a coordinate lookup, while dingweiText and
            // city1 are updated right away without waiting for it.
            fabucenterPre.getMapLatAndLng(data.getStringExtra("address1"));
        }
    }

    @Bind(R.id.dingweiText)
    TextView dingweiText;
}
