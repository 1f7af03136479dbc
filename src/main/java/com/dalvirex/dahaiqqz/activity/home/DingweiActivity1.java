/*
 * Lets the user pick a location: a tabbed pager shows one LocationFragment2 page per item of a
 * list fetched through FabucenterPre, while an AMap location client fills tv_location_city with
 * the current city. initData relies on fabupre, which initView creates, so initView has to run
 * first; initView also starts the location request. The list response reaches success, which
 * appends it to guojiabean and builds the pages with linear_v2. Tapping the located city returns
 * its text to the caller under the extra "address1" with result code 2. Helpers that fill mDatas
 * and attach it to the IndexBar beside the RecyclerView are also present.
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
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The four CityAdapter.MyOnClickListener callbacks are implemented with empty bodies, so those
 * clicks do nothing here.
 */
public class DingweiActivity1 extends YizufangActivity implements CityAdapter.MyOnClickListener {

    @Bind(R.id.viewpager1)
    ViewPager viewPaper1;
    SmartTabLayout smartTabLayout;
    private FabucenterPre fabupre;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.indexBar)
    IndexBar mIndexBar;
    private TextView mTvSideBarHint;
    private LinearLayoutManager mManager;
    private CityAdapter mAdapter;
    /**
     * Accumulates CityBean rows from setCityData; it is never cleared, so each call appends rather
     * than replaces.
     */
    private List<CityBean> mDatas = new ArrayList<>();
    private List<AllCityListBean.ResultBean.AllCityBean> allCity;
    @Bind(R.id.tv_location_city)
    TextView tv_location_city;
    private LoginPre pre;
    /**
     * topList holds the tab titles and fragmentList the pages, both filled in linear_v2 in the
     * order of guojiabean.
     */
    List<String> topList = new ArrayList<>();
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    SinglePagerAdapter zxAdapter;

    /**
     * nation and city stay empty until a successful location fix sets them.
     */
    private String nation = "";
    private String city = "";
    private List<GuojiaBean.ResultBean> guojiabean = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_dingwei;
    }

    @Override
    public void initData() {
        setTitleText("切换地址");
        // The response to this request is delivered to success, where request code 121 builds the
        // tabs.
        fabupre.getguojia();//查询国家
        tv_location_city.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Sends back whatever the city label currently shows, which only changes once a
                // location fix arrives.
                intent.putExtra("address1", tv_location_city.getText().toString());
                setResult(2, intent);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // smartTabLayout is not bound through @Bind like the other views, so it is looked up here
        // before linear_v2 uses it.
        smartTabLayout = (SmartTabLayout) findViewById(R.id.viewpagertab);
        smartTabLayout.setCustomTabView(R.layout.item_custom_tabview1, R.id.item_text);
        pre = new LoginPre(this);
        fabupre = new FabucenterPre(this);//查询国家
        //使用indexBar
        mManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(mManager);

        // Location starts here, and the fix arrives later through mLocationListener.
        getaddress();
        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);//HintTextView
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);//IndexBar


    }

    /**
     * Builds one tab per item of guojiabean: the names go into topList, and each LocationFragment2
     * gets that item's name and id under "guojia" and "guojiaid". Both loops read guojiabean at
     * the same index i, so with three items, tabs 0 to 2 open the pages made from items 0 to 2.
     */
    private void linear_v2() {//查询国家的线性布局

        for (int i = 0; i < guojiabean.size(); i++) {
            topList.add(guojiabean.get(i).getName());

        }
        for (int i = 0; i < topList.size(); i++) {
            LocationFragment2 fragment1 = new LocationFragment2();
            Bundle bundle = new Bundle();
            bundle.putString("guojia", guojiabean.get(i).getName());
            bundle.putString("guojiaid", guojiabean.get(i).getId());
            fragment1.setArguments(bundle);
            fragmentList.add(fragment1);
        }
        zxAdapter = new SinglePagerAdapter(getSupportFragmentManager(), fragmentList, topList);
        viewPaper1.setAdapter(zxAdapter);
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
        // The adapter is set before setViewPager so that the tab strip can be built from its
        // titles.
        smartTabLayout.setViewPager(viewPaper1);
        viewPaper1.setCurrentItem(0);

    }

    /**
     * Configures mIndexBar through its chained setters; mTvSideBarHint and mManager must already
     * be set, which initView does.
     */
    private void setIndexBar(LinearLayoutManager mManager) {
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                .setmSourceDatas(mDatas);//设置数据
    }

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
     * Casts the response to AllCityListBean; on success it copies every city into mDatas first and
     * only then attaches the IndexBar, so the index is given the filled list.
     */
    private void getAllCityListSuccess(Object t) {
        AllCityListBean bean = (AllCityListBean) t;
        if (bean.isSuccess()) {
            allCity = bean.getResult().getAllCity();
            setCityData(allCity);
            setIndexBar(mManager);
        }
    }

    /**
     * Maps each entry to a CityBean, with getPingyin as cityPin and getCityName as city, and
     * appends it to mDatas; an empty list adds nothing.
     */
    private void setCityData(List<AllCityListBean.ResultBean.AllCityBean> allCity) {
        for (int i = 0; i < allCity.size(); i++) {
            CityBean cityBean = new CityBean();
            cityBean.setCityPin(allCity.get(i).getPingyin());
            cityBean.setCity(allCity.get(i).getCityName());
            mDatas.add(cityBean);
        }
    }

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null location is ignored. Error code 0 is a successful fix, which sets nation,
            // city and the label; any other code is only logged with its code and info.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    nation = aMapLocation.getCountry();
                    city = aMapLocation.getCity();
                    tv_location_city.setText(aMapLocation.getCity());

                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Creates the client on the application context and registers mLocationListener. It first
     * applies a SignIn-purpose option, then stops and starts location. It then applies
     * mLocationOption (high accuracy, a single and most recent fix, address included, 20000 ms
     * network timeout) and starts again, so that later option is the one left on the client.
     */
    public void getaddress() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
//设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
//初始化定位参数
        mLocationOption = new AMapLocationClientOption();

        AMapLocationClientOption mOption = new AMapLocationClientOption();
//设置定位场景为签到
        mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mOption);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
//设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//单次定位，并返回地址信息
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
//设置联网超时时间,单位毫秒
        mLocationOption.setHttpTimeOut(20000);
//给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
//启动定位
        mLocationClient.startLocation();
    }

    /**
     * Stops and releases the location client before the base teardown; nulling the field keeps the
     * guard from touching it again.
     */
    @Override
    protected void onDestroy() {
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void success(Object t, int requestCode) {
        super.success(t, requestCode);
        dismissDialog();
        // The loading dialog is dismissed for every response, but only request code 121 is
        // handled. A successful GuojiaBean is appended to guojiabean and the tabs are built; a
        // failed one shows its message as a toast.
        switch (requestCode) {

            case 121:
                GuojiaBean bean1 = (GuojiaBean) t;
                if (bean1.isSuccess()) {
                    guojiabean.addAll(bean1.getResult());
                    linear_v2();
                } else {
                    UIUtils.showToastSafe(bean1.getMsg());
                }
                break;
                   }
    }

    /**
     * Beyond the base handling, a failure only dismisses the dialog, so no tabs are built.
     */
    @Override
    public void onFaild(int requestCode, boolean getnet, Throwable ex) {
        super.onFaild(requestCode, getnet, ex);
        dismissDialog();

    }
}
