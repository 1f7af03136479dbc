/*
 * Shows a paged list of rental listings that match a search text. On start and on each quxiaoBtn
 * tap, the text goes to fabucenterPre to be geocoded. The reply (what 161) fills nation, province
 * and city, and then mainPre asks for page 1 of the list. That reply (what 131) replaces or
 * extends homezhizubean. Pull-down reloads page 1, and pull-up asks for the next page only when
 * the pages so far came back full. Both presenters answer through success and onFaild, which close
 * the dialog and the refresh indicator.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.adapter.ZhizuAdapter;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.HomeZhizuBean;
import com.dalvirex.dahaiqqz.bean.LatBean;
import com.dalvirex.dahaiqqz.myview.MyListView;
import com.dalvirex.dahaiqqz.pre.FabucenterPre;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：首页——租住——租住列表（带刷新）
 */
public class SousuoshouyeListActivity extends YizufangActivity {
    @Bind(R.id.search_edit)
    EditText search_edit;
    @Bind(R.id.listView)
    MyListView listView;
    @Bind(R.id.pullto)
    PullToRefreshScrollView scrollView;
    @Bind(R.id.quxiaoBtn)
    TextView quxiaoBtn;

    MainPre mainPre;//租住
    FabucenterPre fabucenterPre;//规划经纬度

    ZhizuAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps seeing the same list object.
     */
    List<HomeZhizuBean.ResultBean> homezhizubean = new ArrayList<HomeZhizuBean.ResultBean>();

    /**
     * One-based page of the latest list request; it is stepped back when a later page fails, so
     * the next pull-up asks for that page again.
     */
    private int pageNumber = 1;
    /**
     * The pull-up check multiplies by a literal 10, so it and this size must change together.
     */
    private String pageSize = "10";//集合长度
    private String access_id = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_sousuo_next1;
    }

    private String nation = "";
    private String province = "";
    private String city = "";
    private String searchName = "";
    private String houseOwnerId = "";
    private String type = "";

    private String sousuo="";

    @Override
    public void initData() {
        setBack();
        type = getIntent().getStringExtra("number");
        sousuo= getIntent().getStringExtra("sousuo");
        search_edit.setText(sousuo);
        showDialog(null);
        // Geocoding comes first; the list request is only sent from success once the location
        // fields are filled.
        fabucenterPre.getMapLatAndLng(search_edit.getText().toString());
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");

        quxiaoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(null);
                fabucenterPre.getMapLatAndLng(search_edit.getText().toString());
            }
        });
        adapter = new ZhizuAdapter(homezhizubean);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent(SousuoshouyeListActivity.this, ZhizuXqActivity.class);
                Log.e("aaaa", homezhizubean.get(position).getId());
                it.putExtra("houseOwnerd", homezhizubean.get(position).getId());
                startActivity(it);
            }
        });
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                showDialog(null);
                pageNumber = 1;
                showDialog(null);
                mainPre.gethomezhizulist(nation, province, city, pageNumber, pageSize, search_edit.getText().toString(), "");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Example: after two full pages the size is 20, which is not below 2*10, so page 3
                // is requested; if page 2 brought only 7 rows, 17 < 20 and nothing is sent. The
                // delayed onRefreshComplete closes the indicator because no reply will arrive to
                // do it.
                if (homezhizubean.size() < pageNumber * 10) {
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {
                    pageNumber += 1;
                    showDialog(null);
                    mainPre.gethomezhizulist(nation, province, city, pageNumber, pageSize, search_edit.getText().toString(), "");
                }

            }
        });
    }

    @Override
    public void initView() {
        // Both presenters are used by initData and its listeners, so they must exist before
        // initData runs.
        mainPre = new MainPre(this);
        fabucenterPre = new FabucenterPre(this);
    }

    @Override
    public void success(Object object, int what) {
        super.success(object, what);
        dismissDialog();
        // Every reply ends the pull-to-refresh state, whatever its type.
        scrollView.onRefreshComplete();
        switch (what) {
            case 131:
                zhizulist(object);
                break;

         case 161:
                // Only the first geocoding result is read. A country component sets nation,
                // locality sets city, and administrative_area_level_1 sets province; the other
                // named types are matched but ignored. Nation is not reset, so an earlier value
                // stays if the new result has no country.
                LatBean latBean = (LatBean) object;
                if (latBean.isSuccess()) {
                    province = "";
                    city = "";
                    if (latBean.getResult().getResults().size() > 0) {
                        for (int k = 0; k < latBean.getResult().getResults().get(0).getAddress_components().size(); k++) {
                            for (int i = 0; i < latBean.getResult().getResults().get(0).getAddress_components().get(k).getTypes().size(); i++) {
                                if ("country".equals(latBean.getResult().getResults().get(0).getAddress_components().get(k).getTypes().get(i))) {
                                    nation = latBean.getResult().getResults().get(0).getAddress_components().get(k).getLong_name();
                                } else if ("locality".equals(latBean.getResult().getResults().get(0).getAddress_components().get(k).getTypes().get(i))) {
                                    city = latBean.getResult().getResults().get(0).getAddress_components().get(k).getLong_name();
                                } else if ("route".equals(latBean.getResult().getResults().get(0).getAddress_components().get(k).getTypes().get(i))) {
                                } else if ("administrative_area_level_2".equals(latBean.getResult().getResults().get(0).getAddress_components().get(k).getTypes().get(i))) {
                                } else if ("street_number".equals(latBean.getResult().getResults().get(0).getAddress_components().get(k).getTypes().get(i))) {
                                } else if ("administrative_area_level_1".equals(latBean.getResult().getResults().get(0).getAddress_components().get(k).getTypes().get(i))) {
                                    province = latBean.getResult().getResults().get(0).getAddress_components().get(k).getLong_name();
                                }
                            }
                        }

                    }
                    // Fallbacks run in order. A result with only a country makes province and city
                    // both equal to that nation.
                    if ("".equals(province)) {
                        province = nation;
                    }
                    if ("".equals(city)) {
                        city = province;
                    }

                    // A new location always restarts the list at page 1.
                    pageNumber = 1;
                    showDialog(null);
                    mainPre.gethomezhizulist(nation, province, city, pageNumber, pageSize, search_edit.getText().toString(), "");
                } else {
                    UIUtils.showToastSafe(latBean.getMsg());
                }
                break;

        }
    }

    private void zhizulist(Object object) {
        HomeZhizuBean homeZhizubean = (HomeZhizuBean) object;
        if (homeZhizubean.isSuccess()) {
            // Page 1 replaces the list contents, and later pages are appended after them.
            if (pageNumber == 1) {
                homezhizubean.clear();
            }
            homezhizubean.addAll(homeZhizubean.getResult());
            adapter.notifyDataSetChanged();
        } else {
            // On an unsuccessful reply the page is stepped back, but never below 1, so a retry
            // asks for the same page.
            if (pageNumber > 1) {
                pageNumber -= 1;
            }
            UIUtils.showToastSafe(homeZhizubean.getMsg());
        }
    }

    @Override
    public void onFaild(int what, boolean isCancell, Throwable exx) {
        super.onFaild(what, isCancell, exx);
        // Only list requests (131) step the page back; a failed geocoding request leaves it
        // unchanged.
        if (what == 131 && pageNumber > 1) {
            pageNumber -= 1;
        }
        dismissDialog();
        scrollView.onRefreshComplete();
    }
}
