/*
 * Shows the user's list of items of type "3", fetched page by page through UserSq, in a
 * RecyclerView inside a pull-to-refresh scroll view. initView creates userSq and reads access_id;
 * initData then requests page 1, sets up the list and handles pull-down (reload page 1) and
 * pull-up (next page). Replies with requestCode 149 reach ershou, which fills the shared dataList,
 * and shxq opens the detail screen for a row. pageNumber holds the paging state and is lowered
 * again when a later page fails.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.shenghuo.ShfwXqActivity;
import com.dalvirex.dahaiqqz.adapter.Jiaoliu4Adapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.MysheghuoscListBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class Home8Fragment extends YizufangFragment implements ShXqCallBack {
    Jiaoliu4Adapter adapter;
    List<MysheghuoscListBean.ResultBean> dataList = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    @Bind(R.id.listView)
    RecyclerView recyclerView;
    @Bind(R.id.pullto)
    PullToRefreshScrollView scrollView;
    @Bind(R.id.ll_kongbaiye)
    LinearLayout ll_kongbaiye;
    @Bind(R.id.rl_kongbaiye)
    RelativeLayout rl_kongbaiye;
    UserSq userSq;
    /**
     * Sent with every list request; it is the only setting that differs from Home7Fragment.
     */
    String type = "3";
    private int pageNumber = 1;
    /**
     * The pull-up check multiplies by this same 10, so the two must change together.
     */
    private String pageSize = "10";
    private String access_id = "";

    @Override
    public int setLayoutId() {
        return R.layout.fragment_shenghuo1111;
    }

    @Override
    public void initData(View view) {
        // Relies on userSq and access_id, so initView must already have run.
        pageNumber = 1;
        showDialog(null);
        userSq.getmyershousclist(access_id, type, pageNumber, pageSize);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(adapter = new Jiaoliu4Adapter(getContext(), dataList, this));

        scrollView.setMode(PullToRefreshBase.Mode.BOTH);

        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNumber = 1;
                showDialog(null);
                userSq.getmyershousclist(access_id, type, pageNumber, pageSize);
            }

            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<ScrollView> refreshView) {
                // A short last page leaves dataList below pageNumber * 10. Example: pageNumber 3
                // with 25 items gives 25 < 30 and nothing is requested; with 30 items pageNumber
                // becomes 4 and page 4 is requested.
                if (dataList.size() < pageNumber * 10) {
                    // No request is sent here, so success and onFaild will not end the refresh;
                    // this delayed call ends it after one second.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {
                    // Raised before the request so that ershou appends the reply rather than
                    // clearing dataList.
                    pageNumber++;
                    showDialog(null);
                    userSq.getmyershousclist(access_id, type, pageNumber, pageSize);
                }
            }
        });
    }




    @Override
    public void initView(View view) {
        userSq = new UserSq(this);
        access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");
    }

    @Override
    public void shxq(int position) {
        Intent intent = new Intent(getActivity(), ShfwXqActivity.class);
        // position indexes dataList directly, so the adapter's rows must line up one to one with
        // dataList.
        intent.putExtra("lifeId", dataList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // Done for every request code, before the reply is examined.
        scrollView.onRefreshComplete();
        switch (requestCode) {
            case 149:
                ershou(obj);
                break;
        }
    }



    /**
     * Page 1 replaces dataList and later pages are appended. An empty first page shows
     * ll_kongbaiye and hides rl_kongbaiye.
     */
    private void ershou(Object obj) {
        MysheghuoscListBean bean = (MysheghuoscListBean) obj;
        if (bean.isSuccess()) {
            // Example: an empty page 3 keeps the list visible; only an empty first page switches
            // to the empty view.
            if(bean.getResult().size()<1 && pageNumber == 1){
                ll_kongbaiye.setVisibility(View.VISIBLE);
                rl_kongbaiye.setVisibility(View.GONE);
            }else {
                ll_kongbaiye.setVisibility(View.GONE);
                rl_kongbaiye.setVisibility(View.VISIBLE);
            }
            if (pageNumber == 1)
                dataList.clear();
            dataList.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        } else
            UIUtils.showToastSafe(bean.getMsg());
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Takes back the pull-up increment so the next pull-up requests the failed page again;
        // page 1 is never lowered.
        if (requestCode == 149 && pageNumber > 1)
            pageNumber--;
        dismissDialog();
        scrollView.onRefreshComplete();
    }
}
