/*
 * Shows the signed-in user's own published entries of type "5" in a swipe-menu list inside a
 * pull-to-refresh scroll view, ten per page. initView creates the UserSq requester, reads
 * access_id and finds the list; initData then builds the swipe menu and the pull and click
 * listeners, and onResume loads page 1 and attaches a fresh adapter. Each request returns through
 * success or onFaild, keyed by request code: 150 fills dataList, while 173 (refresh) and 158
 * (delete) reload page 1 when they succeed. pageNumber is shared by all these paths and decides
 * whether a response replaces or extends dataList.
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
import com.dalvirex.dahaiqqz.activity.shenghuo.ShfwXqActivity;
import com.dalvirex.dahaiqqz.adapter.MyGuanjiaListAdapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.MyfabusheghuolistBean;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class MyGuanJiaFragment extends YizufangFragment{
    @Bind(R. id.pullto)
    PullToRefreshScrollView scrollView;
    /**
     * Not annotated for binding; initView looks it up by id, so it is null until initView has run
     * and initData depends on that order.
     */
    SwipeMenuListView listView;
    @Bind(R.id.ll_kongbaiye)
    LinearLayout ll_kongbaiye;
    @Bind(R.id.rl_kongbaiye)
    RelativeLayout rl_kongbaiye;
    UserSq userSq;
    /**
     * Backs the adapter; positions passed to the list's click and menu callbacks index into it
     * directly.
     */
    List<MyfabusheghuolistBean.ResultBean> dataList = new ArrayList<>();
    MyGuanjiaListAdapter adapter;
    /**
     * Sent as the type argument of every list request this fragment makes.
     */
    String type = "5";
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * 1-based page of the latest list request; raised before a load-more request and lowered again
     * in onFaild if that request fails.
     */
    private int pageNumber = 1;
    private String pageSize = "10";
    private String access_id = "";
    @Override
    public int setLayoutId() {
        return R.layout.fragment_shenghuodelete1;
    }

    @Override
    public void initData(View view) {
        // Every row gets the same two items, each 55dp wide; the swipe library numbers them in add
        // order, and that is the index onMenuItemClick switches on.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {

                // refresh item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getContext());
                openItem.setBackground(new ColorDrawable(Color.rgb(199, 199,
                        204)));
                openItem.setWidth(dp2px(55));
                openItem.setTitle("刷新");
                openItem.setTitleSize(16);
                openItem.setTitleColor(Color.WHITE);

                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(252, 53, 53)));
                deleteItem.setWidth(dp2px(55));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(Color.WHITE);
                // menu index 0 is delete, index 1 is refresh
                menu.addMenuItem(deleteItem);
                menu.addMenuItem(openItem);


            }
        };
        // BOTH enables pull-down, which reloads page 1, and pull-up, which asks for the next page.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNumber = 1;
                showDialog(null);
                userSq.getmyfabushenghuolist(access_id,type,pageNumber,pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The last page was full only if the list holds pageNumber*10 rows; e.g. page 1
                // returning 7 rows gives 7 < 10, so no request is sent. The indicator is closed
                // after 1s here because no response will arrive to close it.
                if (dataList.size() < pageNumber * 10) {
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {
                    // Raised before the request so ershou appends instead of clearing; onFaild
                    // moves it back if the request fails.
                    pageNumber++;
                    showDialog(null);
                    userSq.getmyfabushenghuolist(access_id,type,pageNumber,pageSize);
                }
            }
        });
    // set creator
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 1 is the refresh item and any other index, i.e. 0, is delete; both send
                // the row's id with the literal "2".
                switch (index){
                    case 1:
                        showDialog(null);
                        userSq.refreshHouseOwner(access_id,dataList.get(position).getId(),"2");
                        break;
                    default:
                        delPos = position;
                        showDialog(null);
                        userSq.getdeletemyfabuzhizu(access_id,dataList.get(position).getId(),"2");
                        break;
                }
                // Returning false lets the swipe list close the open menu after the click.
                return false;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(),ShfwXqActivity.class);
                // Opens the detail screen with the row's id under the key "lifeId".
                intent.putExtra("lifeId",dataList.get(position).getId());
                startActivity(intent);
            }
        });
    }
    /**
     * Converts dp to pixels for the current display density and truncates; 55dp at density 2.0
     * gives 110px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the fragment, so each resume reloads page 1. The adapter is
        // recreated around the same dataList and must exist before a 150 response reaches ershou,
        // which calls notifyDataSetChanged on it.
        pageNumber = 1;
        showDialog(null);
        userSq.getmyfabushenghuolist(access_id,type,pageNumber,pageSize);
        adapter = new MyGuanjiaListAdapter(getContext(),dataList);
        listView.setAdapter(adapter);
    }

    @Override
    public void initView(View view) {
        userSq = new UserSq(this);
        // Read once here and reused by every request; later resumes do not re-read it.
        access_id = SharePreferenceUtil.getSharedStringData(getActivity(),"access_id");
        listView = (SwipeMenuListView)view.findViewById(R.id.listView);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Done for every response code before dispatch, so the dialog and pull indicator close
        // even for codes the switch ignores.
        dismissDialog();
        scrollView.onRefreshComplete();
        switch (requestCode){
            case 150://我发布的生活
                ershou(obj);
                break;
            case 173:
                //刷新发布存管家
                refresh(obj);
                break;
            case 158:
                //删除已发布的生活
                BaseBean deleteBean = (BaseBean)obj;
                // A successful delete reloads page 1 so the list follows the server rather than
                // dropping the row locally.
                if(deleteBean.isSuccess()){
                    UIUtils.showToastSafe("删除成功");
                    pageNumber = 1;
                    showDialog(null);
                    userSq.getmyfabushenghuolist(access_id,type,pageNumber,pageSize);
                }else{
                    UIUtils.showToastSafe(deleteBean.getMsg());
                }
                break;
        }

    }
    /**
     * The empty view is chosen from this response alone, not from dataList: ll_kongbaiye for zero
     * rows on page 1, rl_kongbaiye otherwise.
     */
    private void ershou(Object obj) {
        MyfabusheghuolistBean bean = (MyfabusheghuolistBean) obj;
        if(bean.isSuccess()){
            // Only the first page can show ll_kongbaiye; an empty later page keeps rl_kongbaiye
            // visible and leaves the rows already shown in place.
            if (pageNumber==1 && bean.getResult().size()<1){
                ll_kongbaiye.setVisibility(View.VISIBLE);
                rl_kongbaiye.setVisibility(View.GONE);
            }else {
                ll_kongbaiye.setVisibility(View.GONE);
                rl_kongbaiye.setVisibility(View.VISIBLE);
            }
            // Page 1 replaces the list and later pages append, e.g. a full page 2 brings dataList
            // from 10 to 20 rows.
            if(pageNumber==1){
                dataList.clear();
            }
            dataList.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        }else{
            // Shows the server's message and leaves dataList as it was.
            UIUtils.showToastSafe(bean.getMsg());
        }
    }
    int delPos=0;
    private void refresh(Object obj) {
        BaseBean refreshBean = (BaseBean) obj;
        // On success the whole list is reloaded from page 1, as after a delete.
        if (refreshBean.isSuccess()){
            UIUtils.showToastSafe("刷新成功");
            pageNumber = 1;
            showDialog(null);
            userSq.getmyfabushenghuolist(access_id,type,pageNumber,pageSize);
        }else {
            UIUtils.showToastSafe(refreshBean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Only a failed list request moves the page back, so the next pull-up asks for the same
        // page again; page 1 is never lowered.
        if (requestCode == 150 && pageNumber > 1) {
            pageNumber--;
        }
        dismissDialog();
        // Closes the indicator for every failed request, including refresh and delete.
        scrollView.onRefreshComplete();
    }
}
