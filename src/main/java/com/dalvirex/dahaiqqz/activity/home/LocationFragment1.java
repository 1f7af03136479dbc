/*
 * A city picker activity that reads a country id and name from its launching intent and requests
 * that country's hot cities and full city list (request 124). It shows them in a RecyclerView with
 * an alphabet IndexBar. Picking a hot or listed city saves the country as nation and the city name
 * as both province and city in shared preferences. It then finishes with result code 2 and the
 * name in the address1 extra. The location row returns the saved city1 value as it is, and no
 * geocoding is done here.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.adapter.City1Adapter;
import com.dalvirex.dahaiqqz.adapter.City2Adapter;
import com.dalvirex.dahaiqqz.adapter.CityAdapter;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.CityBean;
import com.dalvirex.dahaiqqz.bean.ShiNewBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.pre.FabucenterPre;
import com.dalvirex.dahaiqqz.utils.IndexBar;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationFragment1 extends YizufangActivity implements ShXqCallBack, CityAdapter.MyOnClickListener {

    @Bind(R.id.listView)
    RecyclerView recyclerView;
    private String guojiaid = "";
    private String guojia = "";

    City1Adapter adapter;
    City2Adapter adapter2;
    CityAdapter adapter3;

    private FabucenterPre fabucenterPre;
    /**
     * Hot cities from response 124, indexed by the position given to shxq and onHotCityClick.
     */
    private List<ShiNewBean.ResultBean.HotListBean> shibean = new ArrayList<>();
    /**
     * Raw city entries; setCityData makes one CityBean per entry in the same order, so
     * onCityItemClick can index this list in place of mDatas.
     */
    private List<ShiNewBean.ResultBean.CityListBean> citylist = new ArrayList<>();
    IndexBar indexBar;
    TextView tvSideBarHint;
    private LinearLayoutManager mLinearLayoutManager;
    private List<CityBean> mDatas = new ArrayList<>();


    @Override
    public int setLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void initView() {
        // initData uses fabucenterPre and the index bar views, so they are set up here, before it.
        guojiaid = getIntent().getStringExtra("guojiaid");
        guojia = getIntent().getStringExtra("guojia");
        fabucenterPre = new FabucenterPre(this);
        indexBar = (IndexBar) findViewById(R.id.indexBar);
        tvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);

    }

    @Override
    public void initData() {
        // Uses the id read in initView; success for code 124 needs adapter3 and
        // mLinearLayoutManager, which are assigned just below.
        fabucenterPre.getguojiashi(guojiaid);
        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(adapter3 = new CityAdapter(this, mDatas, this));
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {

            case 124:
                ShiNewBean bean = (ShiNewBean) obj;
                if (bean.isSuccess()) {
                    // Both lists are appended to rather than replaced, and setCityData then
                    // appends every citylist entry to mDatas.
                    shibean.addAll(bean.getResult().getHotList());
                    adapter3.setHotCity(bean.getResult().getHotList());
                    citylist.addAll(bean.getResult().getCityList());
                    setCityData(citylist);
                    setIndexBar(mLinearLayoutManager);


                } else {

                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
        }

    }


    private void setIndexBar(LinearLayoutManager mManager) {

        indexBar.setmPressedShowTextView(tvSideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(mManager)
                .setmSourceDatas(mDatas);
    }

    private void setCityData(List<ShiNewBean.ResultBean.CityListBean> allCity) {
        for (int i = 0; i < allCity.size(); i++) {
            CityBean cityBean = new CityBean();
            cityBean.setCityPin(allCity.get(i).getCode());
            cityBean.setCity(allCity.get(i).getName());
            mDatas.add(cityBean);

        }
        adapter3.notifyDataSetChanged();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();

    }

    @Override
    public void shxq(int position) {
        // Saves the chosen hot city as both province and city under the passed-in country, then
        // returns its name in address1 with result code 2.
        Intent intent = new Intent();
        String address1 = shibean.get(position).getName();
        String address2 = shibean.get(position).getName();

        intent.putExtra("address1", address1);

        SharePreferenceUtil.setSharedStringData(this, "nation", guojia);
        SharePreferenceUtil.setSharedStringData(this, "province", address2);
        SharePreferenceUtil.setSharedStringData(this, "city", address2);//城市

        setResult(2, intent);
        finish();
    }

    @Override
    public void onSearchCityClick(View view) {
    }

    @Override
    public void onLocationCityClick(View view) {
        // Returns the city saved earlier under city1 and writes no preferences.
        Intent intent = new Intent();
        intent.putExtra("address1", SharePreferenceUtil.getSharedStringData(this, "city1"));
        setResult(2, intent);
        finish();
    }

    @Override
    public void onHotCityClick(View view, int position) {
        Intent intent = new Intent();
        String address1 = shibean.get(position).getName();
        String address2 = shibean.get(position).getName();

        intent.putExtra("address1", address1);
        SharePreferenceUtil.setSharedStringData(this, "nation", guojia);
        SharePreferenceUtil.setSharedStringData(this, "province", address2);
        SharePreferenceUtil.setSharedStringData(this, "city", address2);
        setResult(2, intent);
        finish();
    }

    @Override
    public void onCityItemClick(View view, int position) {
        // Adapter row positions are one ahead of the city list, so adapter position 1 selects
        // citylist.get(0).
        position--;
        Intent intent = new Intent();
        String address1 = citylist.get(position).getName();
        String address2 = citylist.get(position).getName();

        intent.putExtra("address1", address1);
        SharePreferenceUtil.setSharedStringData(this, "nation", guojia);
        SharePreferenceUtil.setSharedStringData(this, "province", address2);
        SharePreferenceUtil.setSharedStringData(this, "city", address2);
        setResult(2, intent);
        finish();
    }


}
