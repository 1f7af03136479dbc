/*
 * Loads listings through MainPre for the location read from shared preferences and shows them,
 * opening MinsuXqActivity with the tapped item's id. initData uses mainPre and the location fields
 * set in initView, so initView has to run first. The first page is requested immediately in
 * initData, and the reply comes back through success under code 132.
 */
package com.dalvirex.dahaiqqz.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.home.MinsuXqActivity;
import com.dalvirex.dahaiqqz.adapter.MinsuAdapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.HomeMinsuBean;
import com.dalvirex.dahaiqqz.myview.MyListView;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class Home3Fragment extends YizufangFragment {
    List<HomeMinsuBean.ResultBean> homeminsubean = new ArrayList<>();
    @Bind(R.id.listView)
    MyListView listView;
    MinsuAdapter adapter;
    MainPre mainPre;
    /**
     * Only ever set to 1 in this class, so each successful reply replaces the whole list.
     */
    private int pageNumber = 1;
    private String pageSize = "10";
    private String access_id = "";
    private String nation = "";
    private String province = "";
    private String city = "";
    private String searchName = "";

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home2;
    }

    @Override
    public void initData(View view) {
        access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");
        pageNumber = 1;
        showDialog(null);
        // The adapter is created right after this request is sent, and minsulist uses it when the
        // reply arrives.
        mainPre.gethomeminsulist(nation, province, city, pageNumber, pageSize, searchName);
        adapter = new MinsuAdapter(homeminsubean);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MinsuXqActivity.class);
                Log.e("aaaa", homeminsubean.get(position).getId());
                // The id is passed under the key "houseOwnerd", indexed by the tapped position in
                // homeminsubean.
                intent.putExtra("houseOwnerd", homeminsubean.get(position).getId());
                startActivity(intent);

            }
        });
    }


    @Override
    public void initView(View view) {
        mainPre = new MainPre(this);
        // When the nation preference is null, all three location fields keep their empty defaults.
        if (SharePreferenceUtil.getSharedStringData(getActivity(), "nation") != null) {
            nation = SharePreferenceUtil.getSharedStringData(getActivity(), "nation") + "";
            province = SharePreferenceUtil.getSharedStringData(getActivity(), "province") + "";
            city = SharePreferenceUtil.getSharedStringData(getActivity(), "city") + "";
        }


    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case 132:
                minsulist(obj);
                break;
        }
    }

    /**
     * Casts the reply to HomeMinsuBean and merges its results when successful; otherwise it toasts
     * the message. Unlike Home2Fragment, there is no empty-state view here.
     */
    private void minsulist(Object obj) {
        HomeMinsuBean bean = (HomeMinsuBean) obj;
        if (bean.isSuccess()) {
            if (pageNumber == 1) {
                homeminsubean.clear();
            }
            homeminsubean.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }
}
