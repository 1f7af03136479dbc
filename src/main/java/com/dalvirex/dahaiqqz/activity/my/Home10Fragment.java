/*
 * Lists entries fetched with the stored access_id and type "3" in pages, and lets each row be
 * deleted through a swipe menu. initView creates UserSq, finds the list view and reads access_id.
 * initData builds the delete menu and the pull-to-refresh listeners, and onResume loads page 1 and
 * attaches an adapter. Replies arrive in success: code 150 carries a page, which ershou either
 * puts in place of dataList or appends to it, and code 158 confirms a delete, which reloads page
 * 1. pageNumber is shared by every path, and onFaild moves it back after a later page fails.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.dalvirex.dahaiqqz.adapter.Jiaoliu5Adapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.MyfabusheghuolistBean;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class Home10Fragment extends YizufangFragment {
    @Bind(R.id.pullto)
    PullToRefreshScrollView scrollView;
    @Bind(R.id.ll_kongbaiye)
    LinearLayout ll_kongbaiye;
    @Bind(R.id.rl_kongbaiye)
    RelativeLayout rl_kongbaiye;
    /**
     * Not bound by ButterKnife: initView finds it by hand, and initData uses it, so initView has
     * to run first.
     */
    SwipeMenuListView listView;
    UserSq userSq;
    Jiaoliu5Adapter adapter;
    /**
     * The single list behind the adapter. Every adapter made in onResume or after a delete wraps
     * this same list, so ershou changes it in place.
     */
    List<MyfabusheghuolistBean.ResultBean> dataList = new ArrayList<>();
    //分类
    String type = "3";
    //页码
    private int pageNumber = 1;
    /**
     * The literal 10 in onPullUpToRefresh has to match this page size for the end-of-data check to
     * work.
     */
    private String pageSize = "10";
    //id
    private String access_id = "";
    //删除的位置
    int delPos = 0;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_shenghuodelete1;
    }

    @Override
    public void initData(View view) {

        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getContext());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.rgb(
                        0xfc, 0x35, 0x35)));
                // set item width
                openItem.setWidth(dp2px(90));
                // set item title
                openItem.setTitle("删除");
                // set item title fontsize
                openItem.setTitleSize(16);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);
            }
        };
        // BOTH enables pull-down, which reloads page 1, and pull-up, which fetches the next page.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ScrollView> refreshView) {
                        // Setting the page back to 1 makes ershou clear dataList before adding
                        // rows, so a pull-down replaces the list instead of appending to it.
                        pageNumber = 1;
                        showDialog(null);
                        userSq.getmyfabushenghuolist(access_id, type, pageNumber, pageSize);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ScrollView> refreshView) {
                        // A full page holds ten rows, so fewer than pageNumber * 10 rows means the
                        // last page came back short. With pageNumber 2 and 17 rows, 17 < 20, and
                        // no request is sent. With exactly 20 rows, page 3 is still requested.
                        if (dataList.size() < pageNumber * 10) {
                            // No request is sent on this branch, so success and onFaild will not
                            // close the pull indicator; it is closed here after 1000 ms.
                            scrollView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.onRefreshComplete();
                                }
                            }, 1000);
                            UIUtils.showToastSafe("已经没有更多数据了");
                        } else {
                            pageNumber++;
                            showDialog(null);
                            userSq.getmyfabushenghuolist(access_id, type, pageNumber, pageSize);
                        }
                    }
                });
        // set creator
        listView.setMenuCreator(creator);

        // listener item click event
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                delPos = position;
                showDialog(null);
                // The delete request is sent with the row's id and the literal "2". The list
                // changes only when the reply for code 158 arrives.
                userSq.getdeletemyfabuzhizu(access_id, dataList.get(position).getId(), "2");
                // false : close the menu; true : not close the menu
                return false;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ShfwXqActivity.class);
                // position indexes dataList directly, which matches the rows on screen because the
                // adapter wraps that same list.
                intent.putExtra("lifeId", dataList.get(position).getId());
                intent.putExtra("fabu", "delete");
                startActivity(intent);
            }
        });
    }

    /**
     * Converts dp to pixels using the screen density and drops any fraction: 90 dp gives 180 px at
     * density 2.0 and 135 px at density 1.5.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, so page 1 is reloaded each time. The new adapter
        // wraps the existing dataList, which keeps showing the old rows until ershou clears it.
        pageNumber = 1;
        showDialog(null);
        userSq.getmyfabushenghuolist(access_id, type, pageNumber, pageSize);
        // The adapter is set right after the request is sent; ershou calls notifyDataSetChanged on
        // it once the reply arrives.
        adapter = new Jiaoliu5Adapter(getContext(), dataList);
        listView.setAdapter(adapter);

    }

    @Override
    public void initView(View view) {
        userSq = new UserSq(this);
        listView = (SwipeMenuListView) view.findViewById(R.id.listView);
        // access_id is read once from shared preferences and sent with every list request and
        // delete request.
        access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // The refresh indicator is closed for every request code, whichever pull started the
        // request.
        scrollView.onRefreshComplete();
        switch (requestCode) {
            case 150:
                ershou(obj);
                break;
            case 158:
                BaseBean bean5 = (BaseBean) obj;
                // A successful delete reloads the list from page 1 instead of removing the row
                // locally, so the rows match the next server reply.
                if (bean5.isSuccess()) {
                    UIUtils.showToastSafe("删除成功");
                    pageNumber = 1;
                    showDialog(null);
                    userSq.getmyfabushenghuolist(access_id, type, pageNumber, pageSize);
                    adapter = new Jiaoliu5Adapter(getContext(), dataList);
                    listView.setAdapter(adapter);
                } else {
                    UIUtils.showToastSafe(bean5.getMsg());
                }
                break;
        }
    }

    private void ershou(Object obj) {
        MyfabusheghuolistBean bean = (MyfabusheghuolistBean) obj;
        if (bean.isSuccess()) {
            // The blank page is shown only when page 1 comes back empty, so rows kept from
            // earlier pages stay visible.
            if (bean.getResult().size() < 1 && pageNumber == 1) {
                ll_kongbaiye.setVisibility(View.VISIBLE);
                rl_kongbaiye.setVisibility(View.GONE);
            } else {
                ll_kongbaiye.setVisibility(View.GONE);
                rl_kongbaiye.setVisibility(View.VISIBLE);
            }
            // Page 1 replaces the list and later pages append to it: page 1 with 10 rows and then
            // page 2 with 4 rows leaves 14 rows.
            if (pageNumber == 1) {
                dataList.clear();
            }
            dataList.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        scrollView.onRefreshComplete();
        // Only a failed list request beyond page 1 moves back. If page 3 fails, pageNumber returns
        // to 2, so the next pull-up asks for page 3 again. A failed page 1 or a failed delete
        // leaves it unchanged.
        if (requestCode == 150 && pageNumber > 1) {
            pageNumber--;
        }
    }
}
