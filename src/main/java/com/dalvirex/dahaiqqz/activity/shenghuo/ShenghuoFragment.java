/*
 * Shows one of three paged lists chosen by the "type" fragment argument. Type "1" loads service
 * entries through getshenghuolist into dataList, while types "2" and "3" load through getseszsy
 * into datalistershou. initView builds the ShenghuoPre presenter, and initData then reads the
 * stored location, wires pull-down to reload page 1 and pull-up to fetch the next page, and issues
 * the first request. Replies arrive in success by request code and are merged according to
 * pageNumber; onFaild and unsuccessful replies roll back a raised page. A "shuaxin" broadcast
 * rereads the location and reloads page 1.
 */
package com.dalvirex.dahaiqqz.activity.shenghuo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.adapter.JiaoliuAdapter;
import com.dalvirex.dahaiqqz.adapter.JiaoliuershouAdapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.ShengErshouBean;
import com.dalvirex.dahaiqqz.bean.ShenghuofuwuBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.pre.ShenghuoPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ShenghuoFragment extends YizufangFragment implements ShXqCallBack {
    @Bind(R.id.listView)
    RecyclerView recyclerView;
    @Bind(R.id.pullto)
    PullToRefreshScrollView scrollView;
	@Bind(R.id.ll_kongbaiye)
	LinearLayout ll_kongbaiye;

    private LinearLayoutManager mLinearLayoutManager;

    ShenghuoPre shenghuoPre;

    JiaoliuAdapter adapter;
    JiaoliuershouAdapter jiaoliuershouAdapter;
    /**
     * Backing list for type "1", shown by JiaoliuAdapter.
     */
    List<ShenghuofuwuBean.ResultBean.ServiceListBean> dataList = new ArrayList<>();
    /**
     * Backing list for types "2" and "3", shown by JiaoliuershouAdapter.
     */
    List<ShengErshouBean.ResultBean> datalistershou = new ArrayList<>();

    /**
     * Taken from the "type" argument in initData; it decides which request, list and adapter every
     * other method uses.
     */
    String type = "";

    /**
     * Last page requested; it is raised before a load-more request and lowered again on failure,
     * so a failed page can be retried.
     */
    private int pageNumber = 1;
    private String pageSize = "10";

    private String nation = "中国";
    private String province =  "";
    private String city =  "临沂";
    
    @Override
    public int setLayoutId() {
        return R.layout.fragment_shenghuo;
    }


    /**
     * Only refreshes the stored location; nothing reloads until the next pull or "shuaxin"
     * broadcast.
     */
    @Override
    public void onResume() {
        super.onResume();
        nation = SharePreferenceUtil.getSharedStringData(getActivity(),"nation");
        province = SharePreferenceUtil.getSharedStringData(getActivity(),"province");
        city = SharePreferenceUtil.getSharedStringData(getActivity(),"city");
    }

    @Override
    public void initData(View view) {
        nation = SharePreferenceUtil.getSharedStringData(getActivity(),"nation");
        province = SharePreferenceUtil.getSharedStringData(getActivity(),"province");
        city = SharePreferenceUtil.getSharedStringData(getActivity(),"city");
        // BOTH enables pull-down, which reloads page 1, and pull-up, which requests the next page.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Each branch resets to page 1 so that the reply replaces the list instead of
                // being appended to it.
                if ("1".equals(type)){
                    pageNumber = 1;
                    showDialog(null);
                    shenghuoPre.getshenghuolist(nation,province,city,pageNumber,pageSize,"");
                }
                if ("2".equals(type)){
                    pageNumber = 1;
                    showDialog(null);
                    shenghuoPre.getseszsy("2",nation,province,city,pageNumber,pageSize,"");
                }
                if ("3".equals(type)){
                    pageNumber = 1;
                    showDialog(null);
                    shenghuoPre.getseszsy("3",nation,province,city,pageNumber,pageSize,"");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if ("1".equals(type)){
                    // A full page holds 10 items, so having fewer than pageNumber*10 loaded means
                    // the last page came back short. With pageNumber 2 and 15 items, 15 < 20 ends
                    // paging, while 20 items would request page 3.
                    if (dataList.size() < pageNumber * 10){
                        // The indicator is closed a second later from here, because no request is
                        // made and success will not close it.
                        scrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.onRefreshComplete();
                            }
                        },1000);
                        UIUtils.showToastSafe("已经没有更多数据了");
                    }else {
                        // Raised before the call so that success appends rather than replaces; a
                        // failure lowers it again.
                        pageNumber = pageNumber + 1;
                        showDialog(null);
                        shenghuoPre.getshenghuolist(nation,province,city,pageNumber,pageSize,"");
                    }
                }
                if ("2".equals(type)){
                    // Types "2" and "3" share datalistershou, so the same size check applies to
                    // both.
                    if (datalistershou.size() < pageNumber * 10){
                        scrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.onRefreshComplete();
                            }
                        },1000);
                        UIUtils.showToastSafe("已经没有更多数据了");
                    }else {
                        pageNumber = pageNumber + 1;
                        showDialog(null);
                        shenghuoPre.getseszsy("2",nation,province,city,pageNumber,pageSize,"");
                    }
                }
                if ("3".equals(type)){
                    if (datalistershou.size() < pageNumber * 10){
                        scrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.onRefreshComplete();
                            }
                        },1000);
                        UIUtils.showToastSafe("已经没有更多数据了");
                    }else {
                        pageNumber = pageNumber + 1;
                        showDialog(null);
                        shenghuoPre.getseszsy("3",nation,province,city,pageNumber,pageSize,"");
                    }
                }
            }
        });
        // type is read after the listener is set, but the listener reads it only when a pull
        // happens.
        type = getArguments().getString("type");
        // Only "1", "2" and "3" start a request and set an adapter; any other value leaves the
        // list without data.
        if ("1".equals(type)){
            pageNumber = 1;
            showDialog(null);
            shenghuoPre.getshenghuolist(nation,province,city,pageNumber,pageSize,"");
            mLinearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(mLinearLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter = new JiaoliuAdapter(getContext(),dataList,this));
        }
        if ("2".equals(type)){
            pageNumber = 1;
            showDialog(null);
            shenghuoPre.getseszsy("2",nation,province,city,pageNumber,pageSize,"");
            mLinearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(mLinearLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(jiaoliuershouAdapter = new JiaoliuershouAdapter(getContext(),datalistershou,this));
        }
        if ("3".equals(type)){
            pageNumber = 1;
            showDialog(null);
            shenghuoPre.getseszsy("3",nation,province,city,pageNumber,pageSize,"");
            mLinearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(mLinearLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(jiaoliuershouAdapter = new JiaoliuershouAdapter(getContext(),datalistershou,this));
        }
        IntentFilter mFilter_refresh = new IntentFilter("shuaxin");
        getActivity().registerReceiver(receiver, mFilter_refresh);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the end of initData.
        getActivity().unregisterReceiver(receiver);
    }
    @Override
    public void initView(View view) {
        shenghuoPre = new ShenghuoPre(this);
    }
    
    @Override
    public void shxq(int position) {
        Intent intent = new Intent(getActivity(),ShfwXqActivity.class);
        intent.putExtra("type",type);
        // Type "1" reads from dataList and every other type from datalistershou, matching the list
        // behind the adapter that supplied the position.
        if ("1".equals(type)){
            intent.putExtra("lifeId",dataList.get(position).getId());
        }else {
            intent.putExtra("lifeId", datalistershou.get(position).getId());
        }
        startActivity(intent);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // Ends the pull indicator on every reply, including the first load.
        scrollView.onRefreshComplete();
        switch (requestCode){
            // Code 120 carries the service list for type "1", and 122 carries the entries
            // requested by getseszsy for types "2" and "3".
            case 120:
                shenghuofuwu(obj);
                break;
            case 122:
                ershou(obj);
                break;
        }
    }

    private void shenghuofuwu(Object obj) {
        ShenghuofuwuBean bean = (ShenghuofuwuBean) obj;

        if(bean.isSuccess()){
            // Page 1 replaces the list and later pages append to it.
            if (pageNumber ==1){
                dataList.clear();
            }
            dataList.addAll(bean.getResult().getServiceList());
            adapter.notifyDataSetChanged();
	        if (dataList.size()<1){
		        ll_kongbaiye.setVisibility(View.VISIBLE);
	        }else {
		        ll_kongbaiye.setVisibility(View.GONE);
	        }
        }else {
            // Rolls back the page raised in onPullUpToRefresh: for example, 3 returns to 2, so the
            // next pull-up asks for page 3 again. Page 1 never drops below 1.
            if (pageNumber > 1){
                pageNumber = pageNumber - 1;
            }
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private void ershou(Object obj) {
        ShengErshouBean bean = (ShengErshouBean) obj;

        if (bean.isSuccess()){
            // Same replace-or-append rule as for dataList.
            if (pageNumber == 1){
                datalistershou.clear();
            }
            datalistershou.addAll(bean.getResult());
            jiaoliuershouAdapter.notifyDataSetChanged();
	        if (datalistershou.size()<1){
		        ll_kongbaiye.setVisibility(View.VISIBLE);
	        }else {
		        ll_kongbaiye.setVisibility(View.GONE);
	        }
        }else {
            // Same rollback as in shenghuofuwu, so a rejected page can be requested again.
            if (pageNumber > 1){
                pageNumber = pageNumber - 1;
            }
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // A network failure rolls back a raised page in the same way as an unsuccessful reply.
        if (pageNumber > 1){
            pageNumber = pageNumber - 1;
        }
        dismissDialog();
        // Stops the pull indicator, which would otherwise keep spinning after the failed request.
        scrollView.onRefreshComplete();
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reload the first page of the current type with the stored location
            nation = SharePreferenceUtil.getSharedStringData(getActivity(),"nation");
            province = SharePreferenceUtil.getSharedStringData(getActivity(),"province");
            city = SharePreferenceUtil.getSharedStringData(getActivity(),"city");
            // Same per-type page 1 reload as pull-down, using the freshly read location.
            if ("1".equals(type)){
                pageNumber = 1;
                showDialog(null);
                shenghuoPre.getshenghuolist(nation,province,city,pageNumber,pageSize,"");
            }
            if ("2".equals(type)){
                pageNumber = 1;
                showDialog(null);
                shenghuoPre.getseszsy("2",nation,province,city,pageNumber,pageSize,"");
            }
            if ("3".equals(type)){
                pageNumber = 1;
                showDialog(null);
                shenghuoPre.getseszsy("3",nation,province,city,pageNumber,pageSize,"");
            }
        }
    };
}
