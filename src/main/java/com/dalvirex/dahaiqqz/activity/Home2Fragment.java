/*
 * Shows a paged list of listings fetched through MainPre for the nation, province and city stored
 * in shared preferences, with an empty-state layout when the list ends up empty. These location
 * fields are re-read from preferences in initData, onHiddenChanged, onResume and toOnRefresh.
 * Requests come only from toOnRefresh, which the "shuaxin" broadcast calls with page 1 and which
 * sends nothing while nation is empty. Replies arrive in success under code 131, where page 1
 * replaces the list and later pages append to it. Tapping an item opens ZhizuXqActivity with that
 * item's id.
 */
package com.dalvirex.dahaiqqz.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.home.ZhizuXqActivity;
import com.dalvirex.dahaiqqz.adapter.ZhizuAdapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.HomeZhizuBean;
import com.dalvirex.dahaiqqz.myview.MyListView;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class Home2Fragment extends YizufangFragment {
    List<HomeZhizuBean.ResultBean> homezhizubean = new ArrayList<>();
    @Bind(R.id.listView)
    MyListView listView;
    @Bind(R.id.ll_kongbaiye)
    LinearLayout ll_kongbaiye;
    ZhizuAdapter adapter;
    MainPre mainPre;
    /**
     * Remembers the page last requested so zhizulist knows whether to clear before appending.
     */
    private int pageNumber = 1;
    private String pageSize = "10";
    private String access_id = "";
    private String nation = "";
    private String province = "";
    /**
     * This default is overwritten from preferences in initData before any request reads it.
     */
    private String city = "墨尔本";
    private String searchName = "";
    private String houseOwnerId = "";
    private String guojiazhizu="";

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home2;
    }

    @Override
    public void initData(View view) {
        nation = SharePreferenceUtil.getSharedStringData(getActivity(), "nation");
        province = SharePreferenceUtil.getSharedStringData(getActivity(), "province");
        city = SharePreferenceUtil.getSharedStringData(getActivity(), "city");
        if("".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "nation"))){


        }
        pageNumber = 1;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if(!"".equals(nation)){
                }

            }
        }, 3000);

        listView.setFocusable(false);
        // The adapter receives the same list instance that zhizulist clears and fills, followed by
        // notifyDataSetChanged.
        adapter = new ZhizuAdapter(homezhizubean);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ZhizuXqActivity.class);
                // position indexes homezhizubean directly. The id travels under the key
                // "houseOwnerd", together with "fabu" set to "shouye".
                Log.e("aaaa", homezhizubean.get(position).getId());
                intent.putExtra("fabu", "shouye");
                intent.putExtra("houseOwnerd", homezhizubean.get(position).getId());
                startActivity(intent);

            }
        });

       // Registers on the host activity, and onDestroy unregisters the same receiver, so the two
       // calls must stay paired.
       IntentFilter filter=new IntentFilter("shuaxin");
        getActivity().registerReceiver(receiver,filter);
    }
    /**
     * Every "shuaxin" broadcast reloads from page 1, so the list is replaced when the reply
     * arrives.
     */
    BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            toOnRefresh(1);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        nation = SharePreferenceUtil.getSharedStringData(getActivity(), "nation");
        province = SharePreferenceUtil.getSharedStringData(getActivity(), "province");
        city = SharePreferenceUtil.getSharedStringData(getActivity(), "city");
    }

    /**
     * Refreshes the location from preferences and records pagenumber before requesting. For
     * example, toOnRefresh(2) with a nation set stores 2, so the reply is appended rather than
     * replacing the list.
     */
    public void toOnRefresh(int pagenumber) {
        nation = SharePreferenceUtil.getSharedStringData(getActivity(), "nation");
        province = SharePreferenceUtil.getSharedStringData(getActivity(), "province");
        city = SharePreferenceUtil.getSharedStringData(getActivity(), "city");
        pageNumber = pagenumber;
        // With no nation stored, nothing is requested and no dialog is shown.
        if (!"".equals(nation)) {
            showDialog(null);
            mainPre.gethomezhizulist(nation, province, city, pagenumber, pageSize, searchName, "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        nation = SharePreferenceUtil.getSharedStringData(getActivity(), "nation");
        province = SharePreferenceUtil.getSharedStringData(getActivity(), "province");
        city = SharePreferenceUtil.getSharedStringData(getActivity(), "city");

    }

    @Override
    public void initView(View view) {
        access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");

        getArguments();
        mainPre = new MainPre(this);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case 131:
                zhizulist(obj);
                break;
        }
    }


    /**
     * Casts the reply to HomeZhizuBean. On failure it toasts the server message and leaves the
     * list unchanged.
     */
    private void zhizulist(Object obj) {
        HomeZhizuBean bean = (HomeZhizuBean) obj;
        if (bean.isSuccess()) {
            if (pageNumber == 1) {
                homezhizubean.clear();
            }
            homezhizubean.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
            // The empty state shows only when the list is empty after merging, for example when
            // page 1 returns zero results.
            if (homezhizubean.size() < 1) {
                ll_kongbaiye.setVisibility(View.VISIBLE);
            } else {
                ll_kongbaiye.setVisibility(View.GONE);
            }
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
