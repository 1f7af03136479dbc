/*
 * Shows a paged list fetched by userSq.getmyzhizusclist with the argument "1", inside a
 * pull-to-refresh scroll view, and adds a swipe action that sends a request for the swiped row's
 * house id. initView creates the presenters, and initData loads page 1 and wires the adapter and
 * listeners. Replies return through success or onFaild, keyed by request code. homeminsubean is
 * the one list shared by the adapter, the click handlers and the paging check, and pageNumber
 * holds the last page requested.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.content.Intent;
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
import com.dalvirex.dahaiqqz.activity.home.ZhizuXqActivity;
import com.dalvirex.dahaiqqz.adapter.MyzhizuscAdapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.MyzhizuscListBean;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.service.OssService;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class Home4Fragment extends YizufangFragment {
    /**
     * Only cleared and refilled in place, never reassigned, so the adapter built in initData keeps
     * seeing the current rows.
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
    SwipeMenuListView listView;
    UserSq userSq;
    MainPre mainPre;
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
        return R.layout.fragment_home3;
    }

    @Override
    public void initData(View view) {
        // Reading the stored id again here means each initData uses whatever value is stored at
        // that moment.
        access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");
        pageNumber = 1;
        showDialog(null);
        // Asks for page 1. A list reply is handled in success under code 148, which onFaild also
        // treats as the list request.
        userSq.getmyzhizusclist(access_id, "1", pageNumber, pageSize);
        adapter = new MyzhizuscAdapter(homeminsubean);
        listView.setAdapter(adapter);
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(getContext());
                // set item width
                openItem.setWidth(dp2px(80));
                openItem.setTitleSize(16);
                // set a icon
                openItem.setIcon(R.mipmap.fb_sc);
                // add to menu
                menu.addMenuItem(openItem);


            }
        };
        // set creator
        listView.setMenuCreator(creator);
        // step 3. listener item click event
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The creator adds exactly one item, so index 0 is the only case that can occur.
                switch (index) {
                    case 0:
                        OssService ossService = new OssService(getContext(), "YOUR_OSS_ACCESS_KEY_ID",
                                "YOUR_OSS_ACCESS_KEY_SECRET", "oss-cn-beijing.aliyuncs.com", "haizhu");
                        ossService.initOSSClient();
                        List<String> pathLists = new ArrayList<>();
                        delPos = position;
                        showDialog(null);
                        // position indexes homeminsubean directly, so the adapter must show that
                        // list in the same order; the reply comes back to success as code 134.
                        mainPre.getshoucang(access_id, "2", homeminsubean.get(position).getHouseId());
                        break;
                }
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ZhizuXqActivity.class);
                // The house id goes under the key "houseOwnerd", and the type is turned into a
                // String by concatenating it with an empty string.
                intent.putExtra("houseOwnerd",homeminsubean.get(position).getHouseId());
                intent.putExtra("type",homeminsubean.get(position).getType()+"");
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
                userSq.getmyzhizusclist(access_id, "1", pageNumber, pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The number 10 must match pageSize. For example, with page 2 loaded and 17 rows,
                // 17 < 20 means nothing more is requested; with 20 rows, page 3 is requested.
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
                    userSq.getmyzhizusclist(access_id, "1", pageNumber, pageSize);
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        // initData calls userSq, and the swipe handler calls mainPre, so this must run before
        // initData or those calls would hit null.
        userSq = new UserSq(this);
        mainPre = new MainPre(this);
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
            case 134:
                // 取消收藏
                BaseBean baseBean = (BaseBean) obj;
                if (baseBean.isSuccess()) {
                    UIUtils.showToastSafe("取消成功");
                    // After a successful removal the whole list reloads from page 1 instead of
                    // dropping the row locally, so paging starts over.
                    pageNumber = 1;
                    showDialog(null);
                    userSq.getmyzhizusclist(access_id, "1", pageNumber, pageSize);
                } else {
                    UIUtils.showToastSafe(baseBean.getMsg());
                }
                break;
        }
    }

    int delPos = 0;

    /**
     * Page 1 replaces the list and later pages append. An empty first page shows the blank-page
     * layout instead of the list.
     */
    private void zhizusclist(Object obj) {
        MyzhizuscListBean bean = (MyzhizuscListBean) obj;
        if (bean.isSuccess()) {
            if (pageNumber == 1 && bean.getResult().size() < 1) {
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
        // This rolls back the increment made on pull-up, so a retry asks for the same page. For
        // example, if page 3 fails, pageNumber returns to 2 and the next pull-up requests 3 again.
        // Page 1 is never decremented.
        if (requestCode == 148 && pageNumber > 1) {
            pageNumber -= 1;
        }
        dismissDialog();
        scrollView.onRefreshComplete();
    }

    private int dp2px(int dp) {
        // applyDimension multiplies by the display density and the cast truncates the result, so
        // 80 dp at density 2.0 gives 160 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
}
