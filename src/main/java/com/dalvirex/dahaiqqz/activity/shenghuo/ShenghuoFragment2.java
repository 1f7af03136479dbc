/*
 * Shows one paged list in a MyListView, chosen by the "type" argument: "1" fills dataList through
 * JiaoliuAdapter1, and "2" and "3" fill datalistershou through the two Jiaoliuershou adapters.
 * ShenghuoPre sends each request with the nation, province and city read from SharePreferenceUtil.
 * Answers come back to success or onFaild, and both close the progress dialog. pageNumber is
 * shared state: the request that sets it also decides whether its answer replaces the list or adds
 * to it. A "shuaxin" broadcast reloads the location and asks for page 1 through toOnRefresh.
 */
package com.dalvirex.dahaiqqz.activity.shenghuo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.adapter.JiaoliuAdapter1;
import com.dalvirex.dahaiqqz.adapter.JiaoliuershouAdapter1;
import com.dalvirex.dahaiqqz.adapter.JiaoliuershouAdapter2;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.ShengErshouBean;
import com.dalvirex.dahaiqqz.bean.ShenghuofuwuBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.myview.MyListView;
import com.dalvirex.dahaiqqz.pre.ShenghuoPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ShenghuoFragment2 extends YizufangFragment implements ShXqCallBack{
    @Bind(R.id.listView)
    MyListView listView;
    @Bind(R.id.ll_kongbaiye)
    LinearLayout ll_kongbaiye;

    /**
     * Only the adapter matching type stays attached to listView once initData has run.
     */
    JiaoliuAdapter1 adapter;
    JiaoliuershouAdapter1 jiaoliuershouAdapter1;
    JiaoliuershouAdapter2 jiaoliuershouAdapter2;

    private LinearLayoutManager mLinearLayoutManager;

    ShenghuoPre shenghuoPre;
    List<ShenghuofuwuBean.ResultBean.ServiceListBean> dataList = new ArrayList<>();
    List<ShengErshouBean.ResultBean> datalistershou = new ArrayList<>();

    /**
     * Set from the "type" argument in initData; shxq also uses it to choose which list a tapped
     * position indexes.
     */
    String type = "";
    /**
     * Page of the request sent last; when an answer arrives, 1 means clear the list first and any
     * other value means append.
     */
    private int pageNumber = 1;
    /**
     * Sent as a string with every request.
     */
    private String pageSize = "10";

    /**
     * Defaults only; initData overwrites all three from SharePreferenceUtil before its first
     * request.
     */
    private String nation = "中国";
    private String province = "";
    private String city = "临沂";

    @Override
    public int setLayoutId() {
        return R.layout.fragment_shenghuo_list;
    }


    @Override
    public void onResume() {
        // Re-reads the stored location so later requests use it; no request is sent here.
        super.onResume();
        nation = SharePreferenceUtil.getSharedStringData(getActivity(), "nation");
        province = SharePreferenceUtil.getSharedStringData(getActivity(), "province");
        city = SharePreferenceUtil.getSharedStringData(getActivity(), "city");
    }

    /**
     * Records the page before the call so the answer is merged by it: toOnRefresh(2) appends,
     * toOnRefresh(1) replaces.
     */
    public void toOnRefresh(int pageNumber) {
        shenghuoPre = new ShenghuoPre(ShenghuoFragment2.this);
        this.pageNumber = pageNumber;
        shenghuoPre.getshenghuolist(nation, province, city, pageNumber, pageSize, "");
    }
    //二手
    public void toOnRefresh1(int pageNumber) {
        // Same paging rule as toOnRefresh, but through getseszsy with code "2"; toOnRefresh2 does
        // the same with code "3".
        shenghuoPre = new ShenghuoPre(ShenghuoFragment2.this);
        this.pageNumber = pageNumber;
        shenghuoPre.getseszsy("2", nation, province, city, pageNumber, pageSize, "");
    }

    public void toOnRefresh2(int pageNumber) {
        shenghuoPre = new ShenghuoPre(ShenghuoFragment2.this);
        this.pageNumber = pageNumber;
        shenghuoPre.getseszsy("3", nation, province, city, pageNumber, pageSize, "");
    }

    /**
     * Reads the location, attaches an adapter chosen by type and requests page 1. It calls
     * shenghuoPre directly, so initView must already have created it, and getArguments() must
     * return a bundle.
     */
    @Override
    public void initData(View view) {
        nation = SharePreferenceUtil.getSharedStringData(getActivity(), "nation");
        province = SharePreferenceUtil.getSharedStringData(getActivity(), "province");
        city = SharePreferenceUtil.getSharedStringData(getActivity(), "city");


        type = getArguments().getString("type");
        adapter = new JiaoliuAdapter1(getContext(), dataList, ShenghuoFragment2.this);
        listView.setFocusable(false);
        listView.setAdapter(adapter);
        //二手
        jiaoliuershouAdapter1 = new JiaoliuershouAdapter1(getContext(), datalistershou, ShenghuoFragment2.this);
        // Each setAdapter replaces the previous adapter, and the type branches below set the final
        // one; for a type other than "1", "2" or "3", jiaoliuershouAdapter2 stays attached and no
        // request is made.
        listView.setAdapter(jiaoliuershouAdapter1);
        jiaoliuershouAdapter2 = new JiaoliuershouAdapter2(getContext(), datalistershou, ShenghuoFragment2.this);
        listView.setAdapter(jiaoliuershouAdapter2);
        if ("1".equals(type)) {
            pageNumber = 1;
            showDialog(null);
            shenghuoPre.getshenghuolist(nation, province, city, pageNumber, pageSize, "");
            mLinearLayoutManager = new LinearLayoutManager(getActivity());
            adapter = new JiaoliuAdapter1(getContext(), dataList, ShenghuoFragment2.this);
            listView.setAdapter(adapter);
        }
        // Worked case: type "2" resets pageNumber to 1, shows the dialog, calls getseszsy("2",
        // ...) and attaches a new JiaoliuershouAdapter1 over datalistershou.
        if ("2".equals(type)) {
            pageNumber = 1;
            showDialog(null);
            shenghuoPre.getseszsy("2", nation, province, city, pageNumber, pageSize, "");
            mLinearLayoutManager = new LinearLayoutManager(getActivity());
            jiaoliuershouAdapter1 = new JiaoliuershouAdapter1(getContext(), datalistershou, ShenghuoFragment2.this);
            listView.setAdapter(jiaoliuershouAdapter1);
        }

        if ("3".equals(type)) {
            pageNumber = 1;
            showDialog(null);
            shenghuoPre.getseszsy("3", nation, province, city, pageNumber, pageSize, "");
            mLinearLayoutManager = new LinearLayoutManager(getActivity());
            jiaoliuershouAdapter2 = new JiaoliuershouAdapter2(getContext(), datalistershou, ShenghuoFragment2.this);
            listView.setAdapter(jiaoliuershouAdapter2);
        }

        // Registered on the host activity here and unregistered in onDestroy, so the two calls
        // must stay paired.
        IntentFilter filter = new IntentFilter("shuaxin");
        getActivity().registerReceiver(receiver, filter);

    }

    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Picks up a location saved elsewhere before asking for page 1 again.
            nation = SharePreferenceUtil.getSharedStringData(getActivity(), "nation");
            province = SharePreferenceUtil.getSharedStringData(getActivity(), "province");
            city = SharePreferenceUtil.getSharedStringData(getActivity(), "city");

            toOnRefresh(1);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void initView(View view) {
        // Creates the presenter that initData uses for its first request.
        shenghuoPre = new ShenghuoPre(ShenghuoFragment2.this);
    }

    @Override
    public void shxq(int position) {
        // Opens ShfwXqActivity for the tapped row with type and that row's id as "lifeId";
        // position must be a valid index into the list that type selects, or get throws.
        Intent intent = new Intent(getActivity(), ShfwXqActivity.class);
        intent.putExtra("type", type);
        if ("1".equals(type)) {
            intent.putExtra("lifeId", dataList.get(position).getId());
        } else {
            intent.putExtra("lifeId", datalistershou.get(position).getId());
        }
        startActivity(intent);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Closes the dialog for every answer before routing. Code 120 is cast to ShenghuofuwuBean
        // and 122 to ShengErshouBean; other codes get only the base handling.
        dismissDialog();
        switch (requestCode) {
            case 120:
                shenghuofuwu(obj);
                break;

            case 122:
                ershou(obj);
                break;
        }
    }

    /**
     * On success, page 1 clears dataList and later pages append. For example, page 1 with 10
     * entries and then page 2 with 4 gives 14 rows, and an empty page 1 shows ll_kongbaiye. On
     * failure the server message is shown as a toast and the list stays unchanged.
     */
    private void shenghuofuwu(Object obj) {
        ShenghuofuwuBean bean = (ShenghuofuwuBean) obj;
        if (bean.isSuccess()) {
            if (pageNumber == 1) {
                dataList.clear();
            }
            dataList.addAll(bean.getResult().getServiceList());
            adapter.notifyDataSetChanged();
            if (dataList.size() < 1) {
                ll_kongbaiye.setVisibility(View.VISIBLE);
            } else {
                ll_kongbaiye.setVisibility(View.GONE);
            }
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    //生活二手
    private void ershou(Object object) {
        // Follows the same replace-or-append and empty-view rules as shenghuofuwu, applied to
        // datalistershou.
        ShengErshouBean bean = (ShengErshouBean) object;

        if (bean.isSuccess()) {
            if (pageNumber == 1) {
                datalistershou.clear();
            }
            datalistershou.addAll(bean.getResult());
            // Both adapters were built over datalistershou, so both are notified whichever one is
            // attached.
            jiaoliuershouAdapter1.notifyDataSetChanged();
            jiaoliuershouAdapter2.notifyDataSetChanged();
            if (datalistershou.size() < 1) {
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
        // Closes the dialog opened with the request so it does not stay up after a failure.
        dismissDialog();
    }
}
