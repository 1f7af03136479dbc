/*
 * Shows a paged, pull-to-refresh list fetched with getmyershousclist and type "5", and opens
 * ShfwXqActivity for a tapped row. onResume and pull-down load page 1; pull-up loads the next page
 * only when the rows so far fill every requested page. Answers arrive in success: 149 fills
 * dataList through ershou, and a successful 158 reloads page 1. onFaild keeps the rows and steps
 * the page counter back.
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

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.shenghuo.ShfwXqActivity;
import com.dalvirex.dahaiqqz.adapter.MyCollectionGuanjiaListAdapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.MysheghuoscListBean;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionGuanJiaFragment extends YizufangFragment{
    @Bind(R.id.pullto)
    PullToRefreshScrollView scrollView;
    SwipeMenuListView listView;
    UserSq userSq;

    MyCollectionGuanjiaListAdapter adapter;

    /**
     * Rows shared with the adapter; row clicks read the id at the clicked position.
     */
    List<MysheghuoscListBean.ResultBean> dataList=new ArrayList<>();

    /**
     * Sent as the type argument of every list request made here.
     */
    String type="5";

    @Bind(R.id.ll_kongbaiye)
     LinearLayout ll_kongbaiye;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Page most recently requested; 1 means the next list answer replaces the rows.
     */
    private int pageNumber=1;

    private String pageSize="10";

    @Bind(R.id.rl_kongbaiye)
    RelativeLayout rl_kongbaiye;

    private String access_id="";

    int delPos=0;


    @Override
    public int setLayoutId() {
        return R.layout.fragment_shenghuodelete1;
    }

    @Override
    public void initData(View view) {
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNumber=1;
                showDialog(null);
                // Page 1 makes ershou clear the old rows before adding new ones.
                userSq.getmyershousclist(access_id,type,pageNumber,pageSize);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // With 10 rows per page, holding fewer than pageNumber*10 rows means the last page
                // came back short. For example, page 3 with 27 rows gives 27 < 30, so no request
                // is sent.
                if (dataList.size()<pageNumber*10){

                    // Nothing else will end the pull indicator on this path, so it is ended after
                    // one second.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                        }
                    }, 1000);

                    UIUtils.showToastSafe("已经没有更多数据了");
                }else {
                    // Raised before sending; onFaild lowers it again if this page fails.
                    pageNumber=pageNumber+1;
                    showDialog(null);
                    userSq.getmyershousclist(access_id,type,pageNumber,pageSize);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(MyCollectionGuanJiaFragment.this.getActivity(), ShfwXqActivity.class);
                // The tapped row's id is the only extra passed to the detail screen.
                intent.putExtra("lifeId",dataList.get(position).getId());

                startActivity(intent);
            }
        });
    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on each resume, so the list reflects changes made on other screens.
        pageNumber=1;
        showDialog(null);
        userSq.getmyershousclist(access_id,type,pageNumber,pageSize);
        // The adapter is rebuilt over the same dataList object that ershou fills.
        adapter=new MyCollectionGuanjiaListAdapter(getContext(),dataList);
        listView.setAdapter(adapter);
    }

    @Override
    public void initView(View view) {
        userSq=new UserSq(this);
        // Stays empty until read here, and it is sent with every list request.
        access_id= SharePreferenceUtil.getSharedStringData(getActivity(),"access_id");
        listView= (SwipeMenuListView) view.findViewById(R.id.listView);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // The dialog and pull indicator end for every answer before it is handled.
        scrollView.onRefreshComplete();
        switch (requestCode){
            case 149:
                ershou(obj);

                break;
            case 158:
                BaseBean baseBean= (BaseBean) obj;
                if (baseBean.isSuccess()){
                    UIUtils.showToastSafe("删除成功");
                    // After a delete the list restarts at page 1 so the paging count matches the
                    // server.
                    pageNumber=1;
                    showDialog(null);
                    userSq.getmyershousclist(access_id,type,pageNumber,pageSize);
                }else {
                    UIUtils.showToastSafe(baseBean.getMsg());
                }
                break;
        }
    }

    /**
     * An empty first page shows ll_kongbaiye. Page 1 clears the rows; later pages append.
     */
    private void ershou(Object obj) {
        MysheghuoscListBean bean= (MysheghuoscListBean) obj;
        if (bean.isSuccess()){
            if (bean.getResult().size()<1&&pageNumber==1){
                ll_kongbaiye.setVisibility(View.VISIBLE);
                rl_kongbaiye.setVisibility(View.GONE);
            }else {
                ll_kongbaiye.setVisibility(View.GONE);
                rl_kongbaiye.setVisibility(View.VISIBLE);
            }
            // Example: a full page 1 of 10 rows followed by a page 2 of 4 rows leaves 14 rows; a
            // later pull-up then stops because 14 < 20.
            if (pageNumber==1){
                dataList.clear();
            }
            dataList.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        }else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * Failure ends the dialog and pull indicator and steps back a list page that did not load;
     * list rows are kept.
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        if (requestCode==149&&pageNumber>1){
            pageNumber=pageNumber-1;
        }
        dismissDialog();
        scrollView.onRefreshComplete();
    }


}
