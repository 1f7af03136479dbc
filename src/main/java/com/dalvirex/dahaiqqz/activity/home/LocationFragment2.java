/*
 * Shows a country's cities in an indexed list and turns the chosen city into a saved location.
 * initView builds the presenter and index views, then initData reads the country id and name from
 * the arguments, requests the city list and attaches CityAdapter over mDatas. The code-124
 * response fills the hot cities and mDatas and sets up the IndexBar. A click on the location, a
 * hot city or a list city records address1 and requests a map lookup. The code-161 response reads
 * that lookup, stores nation11, province11 and city11 in shared preferences and finishes the
 * activity with result code 2.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.content.Intent;
import android.os.Bundle;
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
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.CityBean;
import com.dalvirex.dahaiqqz.bean.LatBean;
import com.dalvirex.dahaiqqz.bean.ShiNewBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.pre.FabucenterPre;
import com.dalvirex.dahaiqqz.utils.IndexBar;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationFragment2 extends YizufangFragment implements ShXqCallBack, CityAdapter.MyOnClickListener {


    private String guojiaid = "";
    private String guojia = "";


    /**
     * Hot cities from the list response; onHotCityClick and shxq pick a city from it by the
     * clicked position.
     */
    private List<ShiNewBean.ResultBean.HotListBean> shibean = new ArrayList<>();
    private List<ShiNewBean.ResultBean.CityListBean> citylist = new ArrayList<>();
    /**
     * Rows for the indexed list, one CityBean per CityListBean; it is passed to CityAdapter and
     * IndexBar, and success clears and refills this same list instead of assigning a new one.
     */
    private List<CityBean> mDatas = new ArrayList<>();
    TextView tvSideBarHint;
    IndexBar indexBar;
    City1Adapter adapter;
    City2Adapter adapter2;

    /**
     * Address parts taken from the lookup response; each is overwritten only when a matching
     * component type appears, so otherwise it keeps the value from an earlier response.
     */
    private String guojiaText = "";
    private String administrative_area_level_1 = "";//美国的州、菲律宾的。。。
    private String administrative_area_level_2 = "";//其他的市、省
    private String jiedaoText = "";//一般为市区街道等；
    private String gongyuEdit = "";//具体的一般为小区；
    private String hidMidCity = "";
    private FabucenterPre fabucenterPre;
    /**
     * Name of the city behind the last click, which the code-161 branch saves as city11 and puts
     * in the result intent.
     */
    String address1 = "";
    String address2 = "";


    @Bind(R.id.listView)
    RecyclerView recyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    CityAdapter adapter3;



    @Override
    public int setLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void initData(View view) {
        // getArguments must not return null; guojiaid is sent with the city request and guojia is
        // later saved as nation11 by shxq.
        Bundle bundle = getArguments();
        guojiaid = bundle.getString("guojiaid");
        guojia = bundle.getString("guojia");

        // Uses the presenter created in initView, so initView must run before initData.
        fabucenterPre.getguojiashi(guojiaid);

        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        adapter3 = new CityAdapter(getActivity(), mDatas, this);
        recyclerView.setAdapter(adapter3);



    }

    @Override
    public void initView(View view) {
        fabucenterPre = new FabucenterPre(this);
        indexBar = (IndexBar) view.findViewById(R.id.indexBar);
        tvSideBarHint = (TextView) view.findViewById(R.id.tvSideBarHint);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // The loading dialog shown by the click handlers is closed for every request code,
        // including when the bean reports no success.
        dismissDialog();
        switch (requestCode) {
            case 124:
                // Code 124 carries a ShiNewBean: hot cities go to shibean and to the adapter, and
                // the city list replaces citylist and is then converted into mDatas.
                ShiNewBean bean = (ShiNewBean) obj;

                if (bean.isSuccess()) {
                    shibean.addAll(bean.getResult().getHotList());
                    adapter3.setHotCity(bean.getResult().getHotList());

                    // The list is replaced, not appended to, so a second response does not repeat
                    // the cities of the first.
                    citylist.clear();
                    citylist.addAll(bean.getResult().getCityList());
                    // mDatas is emptied before setCityData appends to it, so after each response
                    // it holds only the latest cities.
                    mDatas.clear();

                  setCityData(citylist);
                    // Runs after mDatas has been refilled, so the index bar is given the new
                    // entries.
                    setIndexBar(mLinearLayoutManager);



                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
            case 161:
                // Code 161 carries a LatBean; only the first result is read, and an empty result
                // list leaves the screen open and writes no preference.
                LatBean latBean = (LatBean) obj;
                if (latBean.isSuccess()) {
                    if (latBean.getResult().getResults().size() > 0) {
                        // A component can list several types and each type is checked separately,
                        // so one component may set more than one field.
                        for (int b = 0; b < latBean.getResult().getResults().get(0).getAddress_components().size(); b++) {
                            for (int c = 0; c < latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().size(); c++) {
                                if ("country".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    guojiaText = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                } else if ("administrative_area_level_2".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    // 二级行政区不记录
                                } else if ("locality".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    jiedaoText = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                } else if ("route".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    gongyuEdit = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                } else if ("neighborhood".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {

                                } else if ("administrative_area_level_1".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    administrative_area_level_1 = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                }
                            }
                        }
                        // province11 takes the first non-empty value of hidMidCity,
                        // administrative_area_level_2 and administrative_area_level_1, and falls
                        // back to the country. For components giving country X and no first-level
                        // area, nation11 and province11 both become X.
                        if ("".equals(hidMidCity)) {
                            if ("".equals(administrative_area_level_2)) {
                                if ("".equals(administrative_area_level_1)) {
                                    administrative_area_level_1 = guojiaText;
                                    SharePreferenceUtil.setSharedStringData(getActivity(), "nation11", guojiaText);
                                    SharePreferenceUtil.setSharedStringData(getActivity(), "province11", administrative_area_level_1);

                                } else {

                                    SharePreferenceUtil.setSharedStringData(getActivity(), "nation11", guojiaText);
                                    SharePreferenceUtil.setSharedStringData(getActivity(), "province11", administrative_area_level_1);

                                }
                            } else {

                                SharePreferenceUtil.setSharedStringData(getActivity(), "nation11", guojiaText);
                                SharePreferenceUtil.setSharedStringData(getActivity(), "province11", administrative_area_level_2);

                            }
                        } else {

                            SharePreferenceUtil.setSharedStringData(getActivity(), "nation11", guojiaText);
                            SharePreferenceUtil.setSharedStringData(getActivity(), "province11", hidMidCity);


                        }
                        // address1 was set by the click that started this lookup; it is saved as
                        // city11 and sent as an extra, and the activity returns result code 2 to
                        // its caller.
                        Intent intent = new Intent();
                        intent.putExtra("address1", address1);
                        SharePreferenceUtil.setSharedStringData(getActivity(), "city11", address1);

                        getActivity().setResult(2, intent);
                        getActivity().finish();
                    }
                } else {
                    UIUtils.showToastSafe(latBean.getMsg());
                }
                break;

        }

    }
    /**
     * 设置IndexBar
     */
    private void setIndexBar(LinearLayoutManager mManager) {
        // Needs mDatas filled and mLinearLayoutManager created; both are true when success calls
        // it.
        indexBar.setmPressedShowTextView(tvSideBarHint)
                .setNeedRealIndex(true)                 //设置需要真实的索引
                .setmLayoutManager(mManager)            //设置RecyclerView的LayoutManager
                .setmSourceDatas(mDatas);               //设置数据

    }
    /**
     * Turns each CityListBean into a CityBean (code as cityPin, plus name and en) and appends it
     * to mDatas. The caller clears mDatas first, and the adapter is refreshed once after the loop.
     */
    private void setCityData(List<ShiNewBean.ResultBean.CityListBean> allCity) {
        for (int i = 0; i < allCity.size(); i++)

        {


            CityBean cityBean = new CityBean();
            cityBean.setCityPin(allCity.get(i).getCode());
            cityBean.setCity(allCity.get(i).getName());
            cityBean.setEn(allCity.get(i).getEn());
            mDatas.add(cityBean);

        }

        adapter3.notifyDataSetChanged();

    }


    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // The dialog is closed on failed requests too, so a failed lookup leaves the user on this
        // screen.
        dismissDialog();
    }

    @Override
    public void shxq(int position) {
        Intent intent = new Intent();
        String address1 = shibean.get(position).getName();
        String city = shibean.get(position).getName();

        intent.putExtra("address1", address1);
        SharePreferenceUtil.setSharedStringData(getActivity(), "nation11", guojia);
        SharePreferenceUtil.setSharedStringData(getActivity(), "province11", city);
        SharePreferenceUtil.setSharedStringData(getActivity(), "city11", city);

        getActivity().setResult(2, intent);
        getActivity().finish();
    }

    @Override
    public void onSearchCityClick(View view) {

    }

    @Override
    public void onLocationCityClick(View view) {
        // Sends the city saved under city2 for lookup and keeps the same name in address1 for the
        // code-161 branch.
        showDialog(null);
        fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city2"));
        address1 = SharePreferenceUtil.getSharedStringData(getActivity(), "city2");


    }

    @Override
    public void onHotCityClick(View view, int position) {
        // The name is stored first, then the dialog is shown and coordinates are requested for it.
        address1 = shibean.get(position).getName();
        showDialog(null);
        fabucenterPre.getMapLatAndLng(shibean.get(position).getName());


    }

    @Override
    public void onCityItemClick(View view, int position) {
        // The adapter position is shifted down by one before mDatas is indexed, so position 1
        // reads mDatas[0]; position must be at least 1.
        position = position - 1;
        showDialog(null);


        fabucenterPre.getMapLatAndLng(mDatas.get(position).getCity());
        address1 = mDatas.get(position).getCity();

    }



}
