/*
 * Shows a city picker with one tab per country, plus the device's current city. initView sets up
 * the tab strip, the presenters and the list layout, then starts an AMap location request. The
 * location listener records the country and city and saves the city under "city2". Whether or not
 * the fix succeeded, it then asks FabucenterPre for the country list. A reply with request code
 * 121 reaches success, which refills guojiabean and builds one LocationFragment tab per country in
 * the ViewPager. Tapping the location text returns it to the caller, and onDestroy stops and
 * releases the location client.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.adapter.CityAdapter;
import com.dalvirex.dahaiqqz.adapter.SinglePagerAdapter;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.AllCityListBean;
import com.dalvirex.dahaiqqz.bean.CityBean;
import com.dalvirex.dahaiqqz.bean.GuojiaBean;
import com.dalvirex.dahaiqqz.pre.FabucenterPre;
import com.dalvirex.dahaiqqz.pre.LoginPre;
import com.dalvirex.dahaiqqz.utils.IndexBar;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class DingweiActivity extends YizufangActivity implements CityAdapter.MyOnClickListener {
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.indexBar)
    IndexBar mIndexBar;
    private CityAdapter mAdapter;
    private TextView mTvSideBarHint;
    /**
     * Source data for the index bar: one CityBean per city, filled by setCityData and handed to
     * the bar in setIndexBar.
     */
    private List<CityBean> mDatas = new ArrayList<>();
    private LinearLayoutManager mManager;
    private List<AllCityListBean.ResultBean.AllCityBean> allCity;
    private LoginPre pre;
    @Bind(R.id.viewpager1)
    ViewPager viewPaper1;
    private FabucenterPre fabupre;
    SmartTabLayout smartTabLayout;
    SinglePagerAdapter zxAdapter;
    List<String> topList = new ArrayList<>();
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    @Bind(R.id.tv_location_city)
    TextView tv_location_city;
    /**
     * Country and city from the latest successful fix; both stay empty until one arrives.
     */
    private String nation = "";
    private String city = "";
    private List<GuojiaBean.ResultBean> guojiabean = new ArrayList<GuojiaBean.ResultBean>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_dingwei;
    }

    @Override
    public void initData() {
        setTitleText("选择城市");
        // Sends the shown text back to the caller as "address1" with result code 2 and closes; the
        // text is whatever the location listener last set.
        tv_location_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("address1", tv_location_city.getText().toString());
                setResult(2, intent);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // The tab strip uses a custom tab layout whose item_text view shows each title.
        smartTabLayout = (SmartTabLayout) findViewById(R.id.viewpagertab);
        smartTabLayout.setCustomTabView(R.layout.item_custom_tabview1, R.id.item_text);
        pre = new LoginPre(this);
        fabupre = new FabucenterPre(this);
        // The layout is vertical and not reversed; the same manager is later given to the index
        // bar along with the city data.
        mManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(mManager);
        getaddress();
        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);
    }

    /**
     * Each country's name becomes a tab title and is passed to its fragment as "guojia", with its
     * id as "guojiaid". topList, fragmentList and guojiabean stay index-aligned, and topList and
     * fragmentList are rebuilt on each call.
     */
    private void linear_v2() {
        topList.clear();
        fragmentList.clear();
        for (int i = 0; i < guojiabean.size(); i++) {
            topList.add(guojiabean.get(i).getName());
        }
        for (int i = 0; i < topList.size(); i++) {
            LocationFragment fragment1 = new LocationFragment();
            Bundle bundle = new Bundle();
            bundle.putString("guojia", guojiabean.get(i).getName());
            bundle.putString("guojiaid", guojiabean.get(i).getId());
            fragment1.setArguments(bundle);
            fragmentList.add(fragment1);
        }
        // A new adapter is built on each call, so a repeated country reply replaces every tab.
        zxAdapter = new SinglePagerAdapter(getSupportFragmentManager(), fragmentList, topList);
        viewPaper1.setAdapter(zxAdapter);

        // Moves the pager to the page that the tab strip reports as selected.
        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPaper1.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This follows setAdapter because the tab strip builds its tabs from the pager's adapter.
        smartTabLayout.setViewPager(viewPaper1);
        viewPaper1.setCurrentItem(0);
    }

    private void setIndexBar(LinearLayoutManager mManager) {
        // Passes the hint text view, the real-index flag, the list's layout manager and mDatas to
        // IndexBar in one chain; mDatas should already hold the cities, as it does when
        // getAllCityListSuccess calls this.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
        .setmSourceDatas(mDatas);
    }

    /**
     * CityAdapter clicks are accepted but take no action here.
     */
    @Override
    public void onSearchCityClick(View view) {

    }

    @Override
    public void onLocationCityClick(View view) {

    }

    @Override
    public void onHotCityClick(View view, int position) {

    }

    @Override
    public void onCityItemClick(View view, int position) {

    }

    /**
     * getAllCityList
     *
     * @param obj
     */
    private void getAllCityListSuccess(Object obj) {
        // obj must be an AllCityListBean or the cast throws; only a successful bean fills the city
        // list and then configures the index bar, in that order.
        AllCityListBean bean = (AllCityListBean) obj;
        if (bean.isSuccess()) {
            allCity = bean.getResult().getAllCity();
            setCityData(allCity);
            setIndexBar(mManager);
        }
    }

    /**
     * 设置城市
     *
     * @param allCity
     */
    private void setCityData(List<AllCityListBean.ResultBean.AllCityBean> allCity) {
        // Appends one CityBean per city, copying its pinyin and name; entries already in mDatas
        // are kept.
        for (int i = 0; i < allCity.size(); i++) {
            CityBean cityBean = new CityBean();
            cityBean.setCityPin(allCity.get(i).getPingyin());
            cityBean.setCity(allCity.get(i).getCityName());
            mDatas.add(cityBean);
        }

    }

    /**
     * 地理位置
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Options for the main location request, filled in getaddress.
     */
    public AMapLocationClientOption mLocationOption = null;

    /**
     * 获取地址
     */
    public void getaddress() {
        //初始化client

        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位监听

        mLocationClient.setLocationListener(mLocationListener);

        //设置定位参数

        mLocationOption = new AMapLocationClientOption();

        // A separate option object with only the sign-in purpose is applied first, and location is
        // restarted with it. mLocationOption is then set to high accuracy, a single latest fix,
        // address data and a 20000 ms timeout. It replaces these options, and location starts
        // again.
        AMapLocationClientOption ClientOption = new AMapLocationClientOption();
        ClientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {

            mLocationClient.setLocationOption(ClientOption);

            // Stopping before starting means a request that is already running restarts with the
            // new options.
            mLocationClient.stopLocation();

            mLocationClient.startLocation();
        }
        //设置定位模式为高精度模式

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果

        mLocationOption.setOnceLocation(true);

        //获取最近精度最高的一次定位结果

        mLocationOption.setOnceLocationLatest(true);
        //设置返回地址信息

        mLocationOption.setNeedAddress(true);
        //单位是毫秒

        mLocationOption.setHttpTimeOut(20000);
        //给定位客户端对象设置定位参数

        mLocationClient.setLocationOption(mLocationOption);
        //启动定位

        mLocationClient.startLocation();

    }

    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {

            // A null location is ignored; a nonzero error code still requests the country list, so
            // the tabs appear even when locating fails.
            if (aMapLocation != null) {

                if (aMapLocation.getErrorCode() == 0) {

                    // On a fix, the city is saved under "city2" and written into the text view,
                    // which is hidden at the same moment.
                    nation = aMapLocation.getCountry();
                    city = aMapLocation.getCity();
                    tv_location_city.setVisibility(View.GONE);
                    tv_location_city.setText(aMapLocation.getCity());
                    SharePreferenceUtil.setSharedStringData(DingweiActivity.this, "city2", aMapLocation.getCity());
                    // The country request goes out only after a location result, whether it
                    // succeeded or not.
                    fabupre.getguojia();


                } else {
                    //定位失败

                    fabupre.getguojia();
                    Log.e("AmapError", "location Error, ErrCode:"

                            + aMapLocation.getErrorCode() + ", errInfo:"

                            + aMapLocation.getErrorInfo());

                }
            }
        }
    };

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // Every response dismisses the dialog. Request 121 is the country list, which replaces
        // guojiabean before the tabs are built. On failure, the server message is shown
        // instead.
        switch (requestCode) {
            case 121:
                GuojiaBean bean = (GuojiaBean) obj;
                if (bean.isSuccess()) {
                    // guojiabean is cleared and refilled rather than replaced, so linear_v2 reads
                    // the same list object each time.
                    guojiabean.clear();
                    guojiabean.addAll(bean.getResult());
                    linear_v2();
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Failures also dismiss the dialog, so it does not stay on screen.
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        // Stops updates and releases the client before the activity is torn down, and nulls the
        // field so the client is not used again.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
}
