/*
 * Lists the user's own published posts of type "4" in a swipeable list inside a pull-to-refresh
 * scroll view, loaded ten at a time, where a swipe deletes a post and a tap opens it with its
 * images. Pull gestures, onResume and a successful delete each send the list request through
 * userSq. success and onFaild handle the replies by request code: 150 is the list and 158 is a
 * delete. dataList and pageNumber are shared by the pull listener, ershou and the adapter. Page 1
 * replaces the rows and later pages append. initView must assign userSq, access_id and listView
 * before initData and onResume run.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.dalvirex.dahaiqqz.activity.guanshui.GuanshuiXqActivity;
import com.dalvirex.dahaiqqz.adapter.Jiaoliu6Adapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.MyfabusheghuolistBean;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class Home12Fragment extends YizufangFragment {
    @Bind(R.id.pullto)
    PullToRefreshScrollView scrollView;
    /**
     * The single backing list. Each new adapter wraps this same object, so the list on screen
     * follows it after notifyDataSetChanged.
     */
    List<MyfabusheghuolistBean.ResultBean> dataList = new ArrayList<>();
    UserSq userSq;
    /**
     * Sent as the type argument of every list request this fragment makes.
     */
    String type = "4";
    private LinearLayoutManager mLinearLayoutManager;
    Jiaoliu6Adapter adapter;
    SwipeMenuListView listView;
    /**
     * The page last requested. It is reset to 1 on reload, raised before a load-more request and
     * lowered in onFaild when a list request fails.
     */
    private int pageNumber = 1;
    /**
     * Sent to the server as a string. The load-more check uses the literal 10 instead, so they
     * match only while this is "10".
     */
    private String pageSize = "10";
    /**
     * Filled from shared preferences in initView and sent with every request.
     */
    private String access_id = "";
    @Bind(R.id.ll_kongbaiye)
    LinearLayout ll_kongbaiye;
    @Bind(R.id.rl_kongbaiye)
    RelativeLayout rl_kongbaiye;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_shenghuodelete1;
    }

    int delPos = 0;

    @Override
    public void initData(View view) {
        // Every row gets one swipe action, a red 90 dp delete button, which the menu-click
        // listener below turns into a delete request.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        Home12Fragment.this.getContext());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.rgb(0xfc, 0x35,
                        0x35)));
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
        // BOTH allows pull-down to reload from page 1 and pull-up to fetch the next page.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);

        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                // Starting again at page 1 makes ershou clear dataList before adding the reply's
                // rows.
                pageNumber = 1;
                showDialog(null);
                userSq.getmyfabushenghuolist(access_id, type, pageNumber,
                        pageSize);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                // Fewer rows than pageNumber * 10 means the last page came back short. For
                // example, 13 rows at page 2 is below 20 and stops, while exactly 20 rows fetches
                // page 3.
                if (dataList.size() < pageNumber * 10) {
                    // No request goes out on this branch, so nothing else would end the pull
                    // animation; this closes it after one second.
                    scrollView.postDelayed(new Runnable() {
                        public void run() {
                            scrollView.onRefreshComplete();
                        }
                    }, 1000);

                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {
                    // Raised before the request so the reply is read as the next page; onFaild
                    // lowers it again if the request fails.
                    pageNumber = pageNumber + 1;
                    showDialog(null);
                    userSq.getmyfabushenghuolist(access_id, type, pageNumber,
                            pageSize);
                }
            }
        });

        // set creator
        listView.setMenuCreator(creator);
        // 删除发布
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu,
                                           int index) {
                // Sends a delete for the swiped row's id. A successful code 158 reply reloads the
                // list from page 1.
                delPos = position;
                showDialog(null);
                userSq.getdeletemyfabuzhizu(access_id, dataList.get(position)
                        .getId(), "2");
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {

                // Opens the detail screen for the tapped row.
                Intent intent = new Intent(getActivity(),
                        GuanshuiXqActivity.class);
                // The detail screen gets the post's id and images, and "fabu" set to "delete".
                intent.putExtra("guanshuiid", dataList.get(position).getId());
                // putStringArrayListExtra takes an ArrayList, so the images are copied into one
                // whatever list type getImages returns.
                intent.putStringArrayListExtra("images", new ArrayList<>(dataList.get(position).getImages()));
                intent.putExtra("fabu", "delete");
                startActivity(intent);


            }

        });
    }

    /**
     * Converts dp to whole pixels using the screen density, dropping any fraction. At density 3.0,
     * 90 dp gives 270 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1 and sets a fresh adapter over the same dataList. ershou
        // calls notifyDataSetChanged on adapter, so it depends on this assignment.
        pageNumber = 1;
        showDialog(null);
        userSq.getmyfabushenghuolist(access_id, type, pageNumber,
                pageSize);

        adapter = new Jiaoliu6Adapter(getContext(), dataList);
        listView.setAdapter(adapter);
    }

    @Override
    public void initView(View view) {
        // UserSq is built with this fragment, whose success and onFaild overrides handle the
        // replies.
        userSq = new UserSq(this);
        access_id = SharePreferenceUtil.getSharedStringData(
                getActivity(), "access_id");
        // listView is found by hand rather than bound, and initData and onResume both use it.
        listView = (SwipeMenuListView) view.findViewById(R.id.listView);

    }


    @Override
    public void success(Object obj, int requestCode) {
        // Every reply closes the loading dialog and ends the pull animation before the switch
        // looks at its code.
        super.success(obj, requestCode);
        dismissDialog();
        scrollView.onRefreshComplete();
        switch (requestCode) {
            // list of my published posts
            case 150:
                ershou(obj);
                break;
            // delete a published post
            case 158:
                BaseBean baseBean = (BaseBean) obj;
                if (baseBean.isSuccess()) {
                    UIUtils.showToastSafe("删除成功");
                    // Reloading from page 1 after a delete removes the deleted row from view; a
                    // new adapter wraps the same dataList.
                    pageNumber = 1;
                    showDialog(null);
                    userSq.getmyfabushenghuolist(access_id, type, pageNumber,
                            pageSize);
                    adapter = new Jiaoliu6Adapter(getContext(), dataList);
                    listView.setAdapter(adapter);
                } else {
                    UIUtils.showToastSafe(baseBean.getMsg());
                }

                break;

        }
    }

    /**
     * Applies a list reply. On success it sets which of the placeholder and list is visible,
     * replaces or extends dataList, and refreshes the adapter. Otherwise it only shows the server
     * message.
     */
    private void ershou(Object obj) {
        MyfabusheghuolistBean bean = (MyfabusheghuolistBean) obj;
        if (bean.isSuccess()) {
            // Visibility follows this response's size; only an empty first page shows the placeholder.
            if (bean.getResult().size() < 1 && pageNumber == 1) {
                ll_kongbaiye.setVisibility(View.VISIBLE);
                rl_kongbaiye.setVisibility(View.GONE);
            } else {
                ll_kongbaiye.setVisibility(View.GONE);
                rl_kongbaiye.setVisibility(View.VISIBLE);
            }

            // Only page 1 clears the rows. For example, if page 2 comes back empty, nothing is
            // appended and the placeholder stays hidden.
            if (pageNumber == 1) {
                dataList.clear();
            }

            dataList.addAll(bean.getResult());

            adapter.notifyDataSetChanged();
        } else {
            // An unsuccessful reply only shows its message; pageNumber keeps its raised value
            // here, and only onFaild steps it back.
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Only a failed list request (code 150) above page 1 undoes the load-more increment; a
        // failed delete leaves the page alone.
        if (requestCode == 150 && pageNumber > 1) {
            pageNumber = pageNumber - 1;
        }
        dismissDialog();
        scrollView.onRefreshComplete();
    }


}
