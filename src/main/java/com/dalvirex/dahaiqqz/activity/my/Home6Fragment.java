/*
 * Shows the user's list of items of type "2", fetched page by page through UserSq, in a swipe-menu
 * list inside a pull-to-refresh scroll view. initView prepares userSq, mainPre and access_id;
 * initData then loads page 1 and wires row taps, the swipe action and both pull gestures. Replies
 * come back through success or onFaild keyed by requestCode: 149 results go to ershou, which fills
 * the shared dataList, and a successful 134 reply reloads page 1. pageNumber is the only paging
 * state; it is raised before a pull-up request and lowered again if that request fails.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.shenghuo.ShfwXqActivity;
import com.dalvirex.dahaiqqz.adapter.Jiaoliu4_1Adapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.MysheghuoscListBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.service.OssService;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class Home6Fragment extends YizufangFragment implements ShXqCallBack {
    Jiaoliu4_1Adapter adapter;
    List<MysheghuoscListBean.ResultBean> dataList = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    @Bind(R.id.pullto)
    PullToRefreshScrollView scrollView;
    @Bind(R.id.ll_kongbaiye)
    LinearLayout ll_kongbaiye;
    @Bind(R.id.rl_kongbaiye)
    RelativeLayout rl_kongbaiye;
    SwipeMenuListView listView;

    UserSq userSq;
    MainPre mainPre;
    /**
     * Page last requested; starts at 1, raised by pull-up, reset by pull-down and rolled back in
     * onFaild when a later page fails.
     */
    private int pageNumber = 1;
    /**
     * The pull-up check in initData assumes this same 10 items per page, so the two must change
     * together.
     */
    private String pageSize = "10";
    private String access_id = "";

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home3;
    }

    @Override
    public void initData(View view) {
        // userSq and access_id must already be set by initView; listView is found here because it
        // is not among the bound views.
        listView = (SwipeMenuListView) view.findViewById(R.id.listView);
        pageNumber = 1;
        showDialog(null);
        userSq.getmyershousclist(access_id, "2", pageNumber, pageSize);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        listView.setAdapter(adapter = new Jiaoliu4_1Adapter(getContext(), dataList, this));
        // Each row gets one swipe action, an icon item 80 dp wide, which becomes index 0 in
        // onMenuItemClick.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getContext());
                openItem.setWidth(dp2px(80));
                openItem.setTitleSize(16);
                openItem.setIcon(R.mipmap.fb_sc);
                menu.addMenuItem(openItem);
            }
        };
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ShfwXqActivity.class);
                // position is used straight as a dataList index, which holds while listView has no
                // header views.
                intent.putExtra("lifeId", dataList.get(position).getId());
                startActivity(intent);
            }
        });
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        //初始化OSSClient
                        OssService ossService = new OssService(getContext(), "YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET", "oss-cn-beijing.aliyuncs.com", "YOUR_OSS_BUCKET");
                        ossService.initOSSClient();
                        List<String> localPaths = new ArrayList<String>();
                        // Records the row, shows a dialog that success or onFaild dismisses, and
                        // sends that row's id through mainPre.
                        delPos = position;
                        showDialog(null);
                        mainPre.getshoucang(access_id, "1", dataList.get(position).getId());

                        break;

                }
                return false;
            }
        });

        scrollView.setMode(PullToRefreshBase.Mode.BOTH);

        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNumber = 1;
                showDialog(null);
                userSq.getmyershousclist(access_id, "2", pageNumber, pageSize);
            }

            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<ScrollView> refreshView) {
                // A full set of pages leaves dataList.size() equal to pageNumber * 10, so anything
                // less means the last page was short. Example: pageNumber 2 with 17 items gives 17
                // < 20 and no request is sent; with 20 items pageNumber becomes 3 and page 3 is
                // requested.
                if (dataList.size() < pageNumber * 10) {
                    // No request is sent on this path, so neither success nor onFaild will end the
                    // refresh; this delayed call ends it after one second.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {
                    // Raised before the request so that ershou sees a page above 1 and appends
                    // instead of clearing.
                    pageNumber++;
                    showDialog(null);
                    userSq.getmyershousclist(access_id, "2", pageNumber, pageSize);
                }
            }
        });
    }

    /**
     * 将dp转化为px
     */
    private int dp2px(int dp) {
        // Scales by screen density: at density 2.0, 80 dp becomes 160 px, and the cast drops any
        // fraction.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());

    }

    @Override
    public void initView(View view) {
        userSq = new UserSq(this);
        mainPre = new MainPre(this);
        access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");
    }

    @Override
    public void shxq(int position) {

    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // The dialog and refresh indicator are ended for every request code, before the reply is
        // examined.
        dismissDialog();
        scrollView.onRefreshComplete();
        switch (requestCode) {
            case 149:
                ershou(obj);
                break;
            case 134:
                // On success the list is reloaded from page 1, which replaces it.
                BaseBean bean1 = (BaseBean) obj;
                if (bean1.isSuccess()) {
                    UIUtils.showToastSafe("取消成功");
                    pageNumber = 1;
                    // No dialog is shown for this reload; resetting pageNumber first makes ershou
                    // clear dataList before adding the reply.
                    userSq.getmyershousclist(access_id, "2", pageNumber, pageSize);
                } else
                    UIUtils.showToastSafe(bean1.getMsg());
                break;
        }
    }

    int delPos = 0;

    /**
     * Page 1 replaces dataList and later pages are appended to it. dataList is only cleared and
     * extended, never reassigned. An empty result with no earlier items shows ll_kongbaiye and
     * hides rl_kongbaiye.
     */
    private void ershou(Object obj) {
        MysheghuoscListBean bean = (MysheghuoscListBean) obj;
        if (bean.isSuccess()) {
            // Example: a pull-up to page 2 that returns nothing while 10 items are shown keeps the
            // list visible.
            if (bean.getResult().size() < 1 && (pageNumber == 1 || dataList.isEmpty())) {
                ll_kongbaiye.setVisibility(View.VISIBLE);
                rl_kongbaiye.setVisibility(View.GONE);
            } else {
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
        dismissDialog();
        scrollView.onRefreshComplete();
        // Undoes the pull-up increment so the next pull-up asks for the same page. Example: page 3
        // fails, pageNumber returns to 2, and dataList, still 20 items, passes the check for page
        // 3 again. Page 1 is never lowered.
        if (requestCode == 149 && pageNumber > 1)
            pageNumber--;
    }

    private String houseOwnerId = "";
}
