/*
 * A city picker fragment that loads the hot cities and full city list of the country id passed in
 * its arguments (request 124) and shows them in a RecyclerView with an alphabet IndexBar. Picking
 * the location row, a hot city or a listed city stores the chosen name in address1 and sends it
 * for geocoding (request 161). When that response arrives, success saves nation, province, city
 * and coordinates to shared preferences and sends a "shuaxin" broadcast. It then ends the host
 * activity with result code 2 and address1 as an extra. mDatas is shared with the adapter and the
 * index bar, so it is filled in place.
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

public class LocationFragment extends YizufangFragment implements ShXqCallBack, CityAdapter.MyOnClickListener {

    @Bind(R.id.listView)
    RecyclerView recyclerView;
    /**
     * Country id and name from the fragment arguments; the id decides which country's cities
     * request 124 returns.
     */
    private String guojiaid = "";
    private String guojia = "";

    City1Adapter adapter;
    City2Adapter adapter2;
    CityAdapter adapter3;

    private FabucenterPre fabucenterPre;
    /**
     * Hot cities collected from successful 124 responses, indexed by the position passed to
     * onHotCityClick and shxq.
     */
    private List<ShiNewBean.ResultBean.HotListBean> shibean = new ArrayList<>();
    private List<ShiNewBean.ResultBean.CityListBean> citylist = new ArrayList<>();
    IndexBar indexBar;
    TextView tvSideBarHint;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Rows shown by CityAdapter and read by the IndexBar; both hold this same list object, so it
     * is cleared and refilled but never reassigned.
     */
    private List<CityBean> mDatas = new ArrayList<>();


    @Override
    public int setLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void initData(View view) {
        // getArguments() must return a bundle or these reads throw; fabucenterPre must already
        // have been created by initView.
        Bundle bundle = getArguments();
        guojiaid = bundle.getString("guojiaid");
        guojia = bundle.getString("guojia");

        // success for code 124 uses adapter3 and mLinearLayoutManager, which are assigned just
        // below.
        fabucenterPre.getguojiashi(guojiaid);

        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(adapter3 = new CityAdapter(getActivity(), mDatas, this));

    }

    @Override
    public void initView(View view) {
        fabucenterPre = new FabucenterPre(this);
        indexBar = (IndexBar) view.findViewById(R.id.indexBar);
        tvSideBarHint = (TextView) view.findViewById(R.id.tvSideBarHint);

    }


    @Override
    public void success(Object obj, int requestCode) {
        // Base handling runs first and the progress dialog is closed for every request code; codes
        // other than 124 and 161 do nothing more.
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {

            // Response 124 carries hot cities and the country's city list. The city list is
            // replaced, so a second 124 response does not repeat the cities of the first.
            case 124:
                ShiNewBean bean = (ShiNewBean) obj;
                if (bean.isSuccess()) {
                    shibean.addAll(bean.getResult().getHotList());
                    adapter3.setHotCity(bean.getResult().getHotList());
                    citylist.clear();
                    citylist.addAll(bean.getResult().getCityList());
                    // setCityData only appends, so mDatas is emptied first to keep exactly one row
                    // per city.
                    mDatas.clear();
                    setCityData(citylist);
                    setIndexBar(mLinearLayoutManager);


                } else {

                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;

            case 161: {
                LatBean latBean = (LatBean) obj;
                if (latBean.isSuccess()) {
                    // Only the first geocoding result is read; with no results nothing is saved
                    // and the activity stays open.
                    if (latBean.getResult().getResults().size() > 0) {

                        // A component can carry several types and every type is checked; a later
                        // matching component overwrites an earlier value for the same field.
                        for (int b = 0; b < latBean.getResult().getResults().get(0).getAddress_components().size(); b++) {
                            for (int c = 0; c < latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().size(); c++) {
                                if ("country".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    guojiaText = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                } else if ("administrative_area_level_2".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    // ignored
                                } else if ("locality".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    jiedaoText = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                } else if ("route".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    gongyuEdit = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                } else if ("neighborhood".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    // ignored
                                } else if ("administrative_area_level_1".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    administrative_area_level_1 = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                }
                            }
                        }

                        // The province is the first non-empty value of hidMidCity,
                        // administrative_area_level_2, administrative_area_level_1, and then the
                        // country name. For example, if only a country named "France" was found,
                        // both nation and province are saved as "France".
                        if ("".equals(hidMidCity)) {
                            if ("".equals(administrative_area_level_2)) {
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
                                SharePreferenceUtil.setSharedStringData(getActivity(), "province", administrative_area_level_2);
                            }
                        } else {
                            SharePreferenceUtil.setSharedStringData(getActivity(), "nation", guojiaText);
                            SharePreferenceUtil.setSharedStringData(getActivity(), "province", hidMidCity);
                        }

                        Intent intent1 = new Intent();
                        intent1.setAction("shuaxin");
                        getActivity().sendBroadcast(intent1);

                        Intent intent = new Intent();
                        // address1 is the name the user picked in a click handler, not a geocoder
                        // value; the city preference gets the geocoded locality instead.
                        intent.putExtra("address1", address1);

                        SharePreferenceUtil.setSharedStringData(getActivity(), "city1", address1);
                        SharePreferenceUtil.setSharedStringData(getActivity(), "city", jiedaoText);

                        getActivity().setResult(2, intent);
                        getActivity().finish();
                        // The coordinates come from the first result's geometry and are stored as
                        // strings.
                        SharePreferenceUtil.setSharedStringData(getActivity(), "latitue1", String.valueOf(latBean.getResult().getResults().get(0).getGeometry().getLocation().getLat()));
                        SharePreferenceUtil.setSharedStringData(getActivity(), "longitude1", String.valueOf(latBean.getResult().getResults().get(0).getGeometry().getLocation().getLng()));


                    }
                } else {
                    UIUtils.showToastSafe(latBean.getMsg());
                }
                break;
            }
        }

    }

    /**
     * Connects the hint TextView, the scroll manager and the shared mDatas list to the IndexBar;
     * called after each 124 response refills mDatas.
     */
    private void setIndexBar(LinearLayoutManager mManager) {

        indexBar.setmPressedShowTextView(tvSideBarHint)
                .setNeedRealIndex(false)
                .setmLayoutManager(mManager)
                .setmSourceDatas(mDatas);
    }

    /**
     * Name of the city the user chose, set by the click handlers before the geocoding request and
     * read back when response 161 arrives.
     */
    String address1 = "";
    String address2 = "";

    /**
     * Turns each city entry into a CityBean holding its code as the pinyin key, its name and its
     * English name, appends it to mDatas, then redraws the list.
     */
    private void setCityData(List<ShiNewBean.ResultBean.CityListBean> allCity) {
        for (int i = 0; i < allCity.size(); i++) {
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
        // Closes the dialog opened by the click handlers when a request fails; no other state is
        // reset.
        dismissDialog();

    }

    @Override
    public void shxq(int position) {

        Intent intent1 = new Intent();
        intent1.setAction("shuaxin");
        getActivity().sendBroadcast(intent1);


        Intent intent = new Intent();
        String address1 = shibean.get(position).getName();
        String address2 = shibean.get(position).getName();

        intent.putExtra("address1", address1);
        getActivity().setResult(2, intent);

        getActivity().finish();
    }

    /**
     * Address parts parsed from response 161. They are never reset between responses, so a part
     * missing from a later response keeps its earlier value.
     */
    private String guojiaText = "";
    private String administrative_area_level_1 = "";//省
    private String administrative_area_level_2 = "";//市
    private String jiedaoText = "";
    private String gongyuEdit = "";
    private String hidMidCity = "";

    @Override
    public void onSearchCityClick(View view) {
    }

    @Override
    public void onLocationCityClick(View view) {


        // Geocodes the city saved under city2 and remembers it as address1 for the 161 response.
        showDialog(null);

        fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city2"));
        address1 = SharePreferenceUtil.getSharedStringData(getActivity(), "city2");

    }

    @Override
    public void onHotCityClick(View view, int position) {
        // position indexes shibean; address1 is set so that response 161 can save it as city1.
        address1 = shibean.get(position).getName();
        showDialog(null);
        fabucenterPre.getMapLatAndLng(shibean.get(position).getName());
    }

    @Override
    public void onCityItemClick(View view, int position) {
        // Adapter row positions are one ahead of mDatas, so adapter position 1 selects
        // mDatas.get(0).
        position--;


        showDialog(null);

        fabucenterPre.getMapLatAndLng(mDatas.get(position).getCity());
        address1 = mDatas.get(position).getCity();
    }


}
