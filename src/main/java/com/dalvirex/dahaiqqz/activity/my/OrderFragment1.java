/*
 * Shows the user's orders as a paged list inside a pull-to-refresh scroll view, loaded through
 * UserSq with the access_id from shared preferences. Pulling down reloads page 1 and pulling up
 * asks for the next page. Replies come back through success and onFaild, keyed by request code,
 * and every reply closes the refresh header. The adapter calls shxq1 and ljzf with a row position
 * to start a refund request or open the payment screen. initData uses the userSq that initView
 * creates, so initView must run first.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.home.OrderXqActivity;
import com.dalvirex.dahaiqqz.activity.home.ZhifuActivity;
import com.dalvirex.dahaiqqz.adapter.MyDingdan1Adapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.MinsuBean;
import com.dalvirex.dahaiqqz.callback.LjzfCallBack;
import com.dalvirex.dahaiqqz.myview.MyListView;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment1 extends YizufangFragment implements LjzfCallBack {
    String type = "";
    UserSq userSq;
    /**
     * Rows in display order; page 1 replaces the contents and later pages are appended, so a row
     * position indexes this list directly.
     */
    List<MinsuBean.ResultBean> zhizuorderlist = new ArrayList<>();
    MyDingdan1Adapter adapter;
    /**
     * One-based number of the last page requested. It is raised before a load-more and lowered
     * again if that load fails.
     */
    private int pageNumber = 1;
    /**
     * Kept as a string for the request call and parsed to an int when the list size is compared
     * against the expected count.
     */
    private String pageSize = "10";
    private String access_id = "";
    @Bind(R.id.order_pullTo)
    MyListView listView;
    @Bind(R.id.pullto)
    PullToRefreshScrollView scrollView;
    private String orderId = "";

    @Override
    public int setLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initData(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type", "");
        }
        access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");
        pageNumber = 1;
        showDialog(null);
        userSq.getminsumyorderlist(access_id, pageNumber, pageSize);

        // The adapter is built over zhizuorderlist and given this fragment as the LjzfCallBack
        // that shxq1 and ljzf implement; zhizuorder changes the list and then calls
        // notifyDataSetChanged.
        adapter = new MyDingdan1Adapter(zhizuorderlist, this);
        listView.setAdapter(adapter);
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                showDialog(null);
                // Going back to page 1 makes zhizuorder clear the list before adding the reply, so
                // a reload never duplicates rows.
                pageNumber = 1;
                showDialog(null);
                userSq.getminsumyorderlist(access_id, pageNumber, pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Fewer rows than pages times size means the last page came back short. For
                // example, on page 2 with 17 rows (17 < 2 × 10) there is nothing more to load,
                // while with 20 rows page 3 is requested.
                if (zhizuorderlist.size() < pageNumber * Integer.parseInt(pageSize)) {
                    // No request is sent on this path, so neither success nor onFaild will close
                    // the pull-up header; it is closed here after one second instead.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {
                    // The page is raised before the call, so the reply is handled as an append.
                    // zhizuorder and onFaild step it back if the load fails.
                    pageNumber = pageNumber + 1;
                    showDialog(null);
                    userSq.getminsumyorderlist(access_id, pageNumber, pageSize);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used directly as an index into zhizuorderlist, passing that
                // order's id and order number to the detail screen.
                Intent intent = new Intent(getContext(), OrderXqActivity.class);
                intent.putExtra("ordernumber", zhizuorderlist.get(position).getId());
                intent.putExtra("leixing", "2");
                intent.putExtra("ordern", zhizuorderlist.get(position).getOrderSn());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView(View view) {
        // userSq is given this fragment as its target, which is how replies reach success and
        // onFaild. initData needs it to exist.
        userSq = new UserSq(this);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // The refresh header is closed for every request code, whichever pull started the request.
        scrollView.onRefreshComplete();
        switch (requestCode) {
            case 128:
                zhizuorder(obj);
                break;
            case 144:
                BaseBean baseBean = (BaseBean) obj;
                UIUtils.showToastSafe(baseBean.isSuccess() ? "申请成功" : baseBean.getMsg());
                if (baseBean.isSuccess()) {
                    // After a successful request the list is reloaded from page 1 so the changed
                    // order shows its new state.
                    pageNumber = 1;
                    userSq.getminsumyorderlist(access_id, pageNumber, pageSize);
                }
                break;
            default:
                break;
        }
    }

    private void zhizuorder(Object obj) {
        MinsuBean bean = (MinsuBean) obj;
        if (bean.isSuccess()) {
            // On page 1 the old rows are dropped before the reply is added; on later pages the
            // reply is appended to the end.
            if (pageNumber == 1) {
                zhizuorderlist.clear();
            }
            Log.e("aaaa", "" + bean.getResult());
            zhizuorderlist.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        } else {
            // The failed page is undone so the next pull-up asks for the same page again. Page 1
            // is never lowered below 1.
            if (pageNumber > 1) {
                pageNumber = pageNumber - 1;
            }
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Only the list request (128) moved pageNumber forward, so only its failure steps it back.
        if (requestCode == 128 && pageNumber > 1) {
            pageNumber = pageNumber - 1;
        }
        dismissDialog();
        scrollView.onRefreshComplete();
    }

    @Override
    public void shxq1(int position) {
        //申请退款
        showDialog(null);
        // The id is kept in orderId; success reloads the list when the request is accepted.
        orderId = zhizuorderlist.get(position).getId();
        // The position indexes zhizuorderlist, so it must refer to a row that is currently shown.
        userSq.gettuiyajin(access_id, orderId, "2", "", "", "", "", "", "");
    }

    @Override
    public void ljzf(int position) {
        // Opens the payment screen with the row's order number and pay price, taken from the same
        // list index.
        Intent intent = new Intent(getActivity(), ZhifuActivity.class);
        intent.putExtra("payorder", zhizuorderlist.get(position).getOrderSn());
        intent.putExtra("paymoney", zhizuorderlist.get(position).getPayPrice());
        startActivity(intent);
    }
}
