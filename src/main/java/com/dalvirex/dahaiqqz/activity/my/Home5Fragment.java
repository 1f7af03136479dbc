/*
 * Shows a paged list fetched by userSq.getmyzhizusclist with the argument "2", inside a
 * pull-to-refresh scroll view, and opens MinsuXqActivity when a row is tapped. initView creates
 * the presenter, and initData requests page 1 and wires the adapter and the click and refresh
 * listeners. Replies return through success or onFaild, keyed by request code. homeminsubean is
 * shared by the adapter, the click handler and the paging check, and pageNumber holds the last
 * page requested.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.home.MinsuXqActivity;
import com.dalvirex.dahaiqqz.adapter.MyzhizuscAdapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.MyzhizuscListBean;
import com.dalvirex.dahaiqqz.myview.MyListView;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class Home5Fragment extends YizufangFragment {
    /**
     * Only cleared and refilled in place, so the adapter built in initData keeps seeing the
     * current rows.
     */
    List<MyzhizuscListBean.ResultBean> homeminsubean = new ArrayList<>();
    /*
     * 页数
     */
    private int pageNumber = 1;
    /*
     * 每页行数
     */
    private String pageSize = "10";
    @Bind(R.id.listView)
    MyListView listView;
    UserSq userSq;
    private String access_id = "";

    MyzhizuscAdapter adapter;
    @Bind(R.id.pullto)
    PullToRefreshScrollView scrollView;
    @Bind(R.id.ll_kongbaiye)
    LinearLayout ll_kongbaiye;
    @Bind(R.id.rl_kongbaiye)
    RelativeLayout rl_kongbaiye;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home2;
    }

    @Override
    public void initData(View view) {
        access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");
        pageNumber = 1;
        showDialog(null);
        // Asks for page 1. A list reply is handled in success under code 148, which onFaild also
        // treats as the list request.
        userSq.getmyzhizusclist(access_id, "2", pageNumber, pageSize);
        adapter = new MyzhizuscAdapter(homeminsubean);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MinsuXqActivity.class);
                // position indexes homeminsubean directly, and only the house id is passed, under
                // the key "houseOwnerd".
                intent.putExtra("houseOwnerd",homeminsubean.get(position).getHouseId());
                startActivity(intent);
            }
        });

        // BOTH enables pull-down, which reloads page 1, and pull-up, which asks for the next page.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                showDialog(null);
                pageNumber = 1;
                showDialog(null);
                userSq.getmyzhizusclist(access_id, "2", pageNumber, pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The number 10 must match pageSize. For example, with page 3 loaded and 25 rows,
                // 25 < 30 means no request is sent; with 30 rows, page 4 is requested.
                if (homeminsubean.size() < pageNumber * 10) {
                    // No request is sent on this path, so the refresh indicator has to be ended
                    // here, 1000 ms later.
                    scrollView.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {
                    // The page is advanced before the request is sent, and onFaild steps it back
                    // if the request fails.
                    pageNumber += 1;
                    showDialog(null);
                    userSq.getmyzhizusclist(access_id, "2", pageNumber, pageSize);
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        // initData calls userSq, so this must run before initData or the first request would hit
        // null.
        userSq = new UserSq(this);
        access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");
    }

    @Override
    public void success(Object obj, int requestCode) {
        // The dialog and the refresh indicator are closed for every request code, even ones the
        // switch does not handle.
        super.success(obj, requestCode);
        dismissDialog();
        scrollView.onRefreshComplete();
        switch (requestCode) {
            case 148:
                zhizusclist(obj);
                break;
        }
    }

    /**
     * Page 1 replaces the list and later pages append. An empty first page shows the blank-page
     * layout instead of the list.
     */
    private void zhizusclist(Object obj) {
        MyzhizuscListBean bean = (MyzhizuscListBean) obj;
        if (bean.isSuccess()) {
            if (bean.getResult().size() < 1 && pageNumber == 1) {
                ll_kongbaiye.setVisibility(View.VISIBLE);
                rl_kongbaiye.setVisibility(View.GONE);
            } else {
                ll_kongbaiye.setVisibility(View.GONE);
                rl_kongbaiye.setVisibility(View.VISIBLE);
            }

            if (pageNumber == 1) {
                homeminsubean.clear();
            }
            // getResult() is dereferenced on success, so a successful reply must carry a non-null
            // list.
            homeminsubean.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }


    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // This rolls back the pull-up increment so a retry asks for the same page. For example, if
        // page 2 fails, pageNumber returns to 1 and the next pull-up requests 2 again.
        if (requestCode == 148 && pageNumber > 1) {
            pageNumber -= 1;
        }
        dismissDialog();
        scrollView.onRefreshComplete();
    }

}
