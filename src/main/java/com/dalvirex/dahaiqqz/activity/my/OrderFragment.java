/*
 * Shows one tab of the user's order list, paged ten rows at a time through UserSq, with the tab
 * chosen by the "index" argument. initView creates userSq before initData wires up the adapter,
 * pull-to-refresh and item clicks and fires the first page request. Responses come back through
 * success and onFaild, which close the dialog and the refresh indicator. Request code 127 carries
 * the list, and 175 carries a confirmation that reloads page 1. Row actions from MyDingdanAdapter
 * open a refund screen, confirm a returned deposit or dial a contact number.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.home.OrderzzXqActivity;
import com.dalvirex.dahaiqqz.adapter.MyDingdanAdapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.ZhizuOrderBean;
import com.dalvirex.dahaiqqz.myview.MyListView;
import com.dalvirex.dahaiqqz.myview.WinDialog;
import com.dalvirex.dahaiqqz.myview.wheeldialog.OnCommonDiaClick;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends YizufangFragment implements MyDingdanAdapter.ShXqCallBack {

    @Bind(R.id.pullto)
    PullToRefreshScrollView scrollView;

    @Bind(R.id.order_pullTo)
    MyListView listView;

    @Bind(R.id.ll_kongbaiye)
    LinearLayout ll_kongbaiye;
    MyDingdanAdapter adapter;

    /**
     * Tab selector read from the fragment arguments; it stays 0 when no arguments are set and is
     * sent unchanged with every list request.
     */
    int index = 0;

    List<ZhizuOrderBean.ResultBean> zhizuorderlist = new ArrayList<>();

    UserSq userSq;

    private int pageNumber = 1;
    private String pageSize = "10";
    private String access_id = "";
    /**
     * Holds the id of the row last acted on by shxq or queren; each call overwrites it.
     */
    private String ordereId = "";

    @Override
    public int setLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initData(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            index = bundle.getInt("index");
        }

        access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");
        // The adapter receives zhizuorderlist and this fragment as its row-action callback.
        adapter = new MyDingdanAdapter(getActivity(), zhizuorderlist, this);
        listView.setAdapter(adapter);
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                showDialog(null);
                pageNumber = 1;
                userSq.getzhizumyorderlist(access_id, pageNumber, pageSize, index);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Fewer rows than pageNumber times 10 means the last page came back short: on page
                // 3 with 24 rows nothing more is requested, and the delayed call closes the pull
                // indicator because no response will arrive to close it.
                if (zhizuorderlist.size() < pageNumber * 10) {
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {

                    pageNumber = pageNumber + 1;
                    showDialog(null);
                    userSq.getzhizumyorderlist(access_id, pageNumber, pageSize, index);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes zhizuorderlist directly, and request code 1 is used so that
                // onActivityResult sees the detail screen's result.
                Intent intent = new Intent(getContext(), OrderzzXqActivity.class);
                intent.putExtra("ordernumber", zhizuorderlist.get(position).getId());
                intent.putExtra("leixing", "1");
                intent.putExtra("ordern", zhizuorderlist.get(position).getOrderSn());
                startActivityForResult(intent, 1);
            }
        });
        pageNumber = 1;
        showDialog(null);
        userSq.getzhizumyorderlist(access_id, pageNumber, pageSize, index);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView(View view) {
        userSq = new UserSq(this);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        scrollView.onRefreshComplete();
        switch (requestCode) {
            case 127:
                zhizuorder(obj);
                break;
            case 175:
                // A successful confirmation fetches the list again from page 1, while a failure
                // only shows the server message.
                BaseBean baseBean = (BaseBean) obj;
                if (baseBean.isSuccess()) {
                    UIUtils.showToastSafe("确认订单成功");
                    pageNumber = 1;
                    showDialog(null);
                    userSq.getzhizumyorderlist(access_id, pageNumber, pageSize, index);
                } else {
                    UIUtils.showToastSafe(baseBean.getMsg());
                }
                break;
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it; the empty layout depends on the
     * merged list, so a short later page never shows it. On failure pageNumber steps back, so the
     * same page is retried on the next pull-up.
     */
    private void zhizuorder(Object obj) {
        ZhizuOrderBean zhizuOrderBean = (ZhizuOrderBean) obj;
        if (zhizuOrderBean.isSuccess()) {
            if (pageNumber == 1) {
                zhizuorderlist.clear();
            }
            zhizuorderlist.addAll(zhizuOrderBean.getResult());
            if (zhizuorderlist.size() < 1) {
                ll_kongbaiye.setVisibility(View.VISIBLE);
            } else {
                ll_kongbaiye.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        } else {
            UIUtils.showToastSafe(zhizuOrderBean.getMsg());
            if (pageNumber > 1) {
                pageNumber = pageNumber - 1;
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1111 triggers a reload, whatever requestCode was used; any other result
        // leaves the list as it is.
        if (resultCode == 1111) {
            pageNumber = 1;
            showDialog(null);
            userSq.getzhizumyorderlist(access_id, pageNumber, pageSize, index);
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Only the list request rolls the page back; a failed confirmation leaves pageNumber
        // alone.
        if (requestCode == 127 && pageNumber > 1) {
            pageNumber = pageNumber - 1;
        }
        dismissDialog();
        scrollView.onRefreshComplete();
    }

    @Override
    public void shxq(int position) {
        // Opens TuiDingJinActivity with the row's id and pay price; request code 1 routes its
        // result to onActivityResult.
        ordereId = zhizuorderlist.get(position).getId();
        Intent intent = new Intent(getContext(), TuiDingJinActivity.class);
        intent.putExtra("ordereId", ordereId);
        intent.putExtra("price", zhizuorderlist.get(position).getPayPrice());
        startActivityForResult(intent, 1);
    }

    @Override
    public void queren(final int position) {
        // The left button does nothing, and only the right button reads the row id and sends
        // toSubYaJin, so no request goes out without the user's confirmation.
        WinDialog.showCommenDialog2(getActivity(), "确认已收到退回定金？", "", "取消", "确定", new OnCommonDiaClick() {
            @Override
            public void onleftClick() {

            }

            @Override
            public void onRightClick() {
                ordereId = zhizuorderlist.get(position).getId();
                showDialog(null);
                userSq.toSubYaJin(access_id, ordereId);
            }
        }, false);
    }

    @Override
    public void phone(int position) {
        String phone = zhizuorderlist.get(position).getContactPhone();
        // Hyphens are stripped before the tel: URI is built; ACTION_DIAL only opens the dialer
        // with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.replaceAll("-", "")));
        startActivity(intent);
    }
}
