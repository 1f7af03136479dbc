/*
 * Lists the user's orders ten per page in a MyListView inside a pull-to-refresh scroll view and
 * opens an order's detail screen on tap. initView must run first to create the UserSq requester
 * used throughout; initData then reads access_id, requests page 1 and installs the adapter and
 * listeners. Responses come back through success and onFaild keyed by request code, with 127
 * carrying order pages. pageNumber is shared by all of these: it decides whether a page replaces
 * or extends zhizuorderlist, and it is rolled back when a later page fails.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.home.OrderzzXqActivity;
import com.dalvirex.dahaiqqz.adapter.MyDingdanAdapter;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.ZhizuOrderBean;
import com.dalvirex.dahaiqqz.myview.MyListView;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrder1Activity extends YizufangActivity implements MyDingdanAdapter.ShXqCallBack{
    @Bind(R.id.order_pullTo)
    MyListView listView;
    @Bind(R.id.pullto)
    PullToRefreshScrollView scrollView;
    String type ="";
    MyDingdanAdapter adapter;
    List<ZhizuOrderBean.ResultBean> zhizuorderlist = new ArrayList<>();
    UserSq userSq;
    private int pageNumber = 1;
    private String pageSize = "10";
    private String access_id = "";
    private String ordereId="";

    @Override
    public int setLayoutId() {
        return R.layout.fragment_order;
    }
    @Override
    public void initData() {
        setTitleText("我的订单");
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
        pageNumber = 1;
        showDialog(null);
        userSq.getzhizumyorderlist(access_id, pageNumber, pageSize,0);
        // The adapter wraps zhizuorderlist itself, so zhizuorder only changes the list and calls
        // notifyDataSetChanged; the adapter has to be set before a 127 response is handled.
        adapter = new MyDingdanAdapter(this,zhizuorderlist,this);
        listView.setAdapter(adapter);
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                showDialog(null);
                pageNumber = 1;
                showDialog(null);
                userSq.getzhizumyorderlist(access_id, pageNumber, pageSize,0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // No request is sent when the last page came back short, e.g. 23 rows on page 3
                // gives 23 < 30. The indicator is closed after 1s because no response will close
                // it.
                if (zhizuorderlist.size() < pageNumber * 10) {
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {
                    // Raised before the request so zhizuorder appends; rolled back in zhizuorder
                    // or onFaild if the page fails.
                    pageNumber++;
                    showDialog(null);
                    userSq.getzhizumyorderlist(access_id, pageNumber, pageSize,0);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyOrder1Activity.this, OrderzzXqActivity.class);
                // Passes the order's id and order number plus the fixed flag "1" under "leixing";
                // position indexes zhizuorderlist directly.
                intent.putExtra("ordernumber", zhizuorderlist.get(position).getId());
                intent.putExtra("leixing", "1");
                intent.putExtra("ordern",zhizuorderlist.get(position).getOrderSn());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        userSq = new UserSq(this);

    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // Runs for every response before the switch, so the dialog and pull indicator close even
        // for codes not handled below.
        scrollView.onRefreshComplete();
        switch (requestCode){
            case 127://订单列表
                zhizuorder(obj);
                break;
            case 144:
                // Code 144 only reports the result and redraws the list; it does not reload the
                // orders.
                BaseBean bean = (BaseBean) obj;
                if (bean.isSuccess()){
                    UIUtils.showToastSafe("退押金申请成功");
                    adapter.notifyDataSetChanged();
                }else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
        }
    }

    private void zhizuorder(Object obj) {
        ZhizuOrderBean bean = (ZhizuOrderBean) obj;
        if(bean.isSuccess()){
            // Page 1 replaces the list and later pages append, e.g. a second full page brings the
            // list from 10 to 20 rows.
            if(pageNumber==1){
                zhizuorderlist.clear();
            }
            zhizuorderlist.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        }else{
            // A rejected page is rolled back so the next pull-up asks for it again; page 1 stays
            // at 1.
            if (pageNumber > 1) {
                pageNumber--;
            }
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Transport failures roll back only list requests, matching the rejected-response path in
        // zhizuorder.
        if (requestCode == 127 && pageNumber > 1) {
            pageNumber--;
        }
        dismissDialog();
        scrollView.onRefreshComplete();
    }

    @Override
    public void phone(int position) {

    }

    @Override
    public void shxq(int position) {

    }

    @Override
    public void queren(int position) {

    }
}
