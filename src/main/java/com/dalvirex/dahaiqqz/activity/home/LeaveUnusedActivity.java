/*
 * Lists second-hand items in a two-column staggered grid, paged ten at a time through
 * ShenghuoPre.getseszsy. Each request sends type "2", the stored nation, province and city, and
 * the address1 filter. Pull-to-refresh resets pageNumber to 1, and load-more advances it only
 * while the pages received so far were full. A new address comes from the search box or from
 * DingweiActivity and is first passed to FabucenterPre.getMapLatAndLng. A 161 reply with results
 * saves the address and reloads page 1. 122 replies fill or extend the adapter through ershou, and
 * a failed 122 on a later page steps pageNumber back.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.shenghuo.ShfwXqActivity;
import com.dalvirex.dahaiqqz.adapter.LeaveUnusedAdapter;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.LatBean;
import com.dalvirex.dahaiqqz.bean.ShengErshouBean;
import com.dalvirex.dahaiqqz.pre.FabucenterPre;
import com.dalvirex.dahaiqqz.pre.ShenghuoPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

public class LeaveUnusedActivity extends YizufangActivity {


    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.search_edit1)
    EditText search_edit1;
    @Bind(R.id.mSwipeRefreshlayout)
    SwipeRefreshLayout mSwipeRefreshlayout;
    LeaveUnusedAdapter adapter;
    ShenghuoPre shenghuoPre;
    @Bind(R.id.dingweiText)
    TextView dingweiText1;
    private FabucenterPre fabucenterPre;
    /**
     * Read from shared preferences in initData and sent unchanged with every list request.
     */
    private String nation = "", province = "", city = "";
    /**
     * Address filter sent with every list request, including refresh. It is empty until a search
     * or a picked location sets it.
     */
    private String address1 = "";
    /**
     * Item count held by the adapter after the last successful list reply, compared with
     * pageNumber * 10 to decide whether another page can exist.
     */
    int current = 0;//当前数量
    int pageNumber = 1;//当前页码



    @Override
    public int setLayoutId() {
        return R.layout.activity_leave_unused;
    }

    /**
     * setStatusBarColor exists from API 21, hence RequiresApi LOLLIPOP. The colour only shows with
     * FLAG_TRANSLUCENT_STATUS cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, which is why the
     * flags change first.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initData() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#f2f2f2"));
        nation = SharePreferenceUtil.getSharedStringData(this,"nation");
        province = SharePreferenceUtil.getSharedStringData(this,"province");
        city = SharePreferenceUtil.getSharedStringData(this,"city");
        shenghuoPre = new ShenghuoPre(this);
        fabucenterPre = new FabucenterPre(this);
        adapter = new LeaveUnusedAdapter();
        // Two columns, scrolling vertically; items of different heights pack into whichever column
        // is shorter.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(staggeredGridLayoutManager);
        rv.setAdapter(adapter);

        mSwipeRefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes ershou replace the adapter data instead of appending
                // to it.
                pageNumber = 1;
                shenghuoPre.getseszsy("2",nation,province,city,pageNumber, "10",address1);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after two pages holding 10 + 7 items, current is 17 and 17 < 20, so the
                // list ends and nothing is requested. With 20 items current equals 20, and page 3
                // is requested.
                if (current < pageNumber * 10) {
                    // Passing true hides the load-more footer instead of leaving an end-of-list
                    // row.
                    adapter.loadMoreEnd(true);
                } else {
                    // pageNumber advances before the request; onFaild steps it back if that
                    // request fails, so the next attempt asks for the same page.
                    pageNumber++;
                    shenghuoPre.getseszsy("2",nation,province,city,pageNumber, "10",address1);
                }
            }
        }, rv);

        search_edit1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the default editor handling still run.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if ("".equals(search_edit1.getText().toString())) {
                        UIUtils.showToastSafe("请输入地址");
                    } else {
                        sousuo_v();
                    }
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Opens the detail screen with type "2" and the id of the tapped item. Position i
                // indexes the adapter's current data, which includes appended pages.
                Intent intent = new Intent(LeaveUnusedActivity.this, ShfwXqActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("lifeId", adapter.getData().get(i).getId());

                startActivity(intent);
            }
        });

        // Initial load of page 1 with address1 still empty.
        shenghuoPre.getseszsy("2",nation,province,city,pageNumber, "10", address1);
    }



    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // The dialog is dismissed for every reply, including list pages that never showed it.
        dismissDialog();
        switch (requestCode) {

            case 122:
                ershou(obj);
                break;
            case 161:
                // A LatBean with a non-empty results list confirms the address. Only then is
                // address1 stored and the list reloaded from page 1; an empty list only shows a
                // toast, leaving the current items on screen.
                LatBean latBean = (LatBean) obj;
                if(latBean.isSuccess())
                {
                    if(latBean.getResult().getResults().size() > 0)
                    {
                        // Stored under the key city1 before the reload is requested.
                        SharePreferenceUtil.setSharedStringData(LeaveUnusedActivity.this,"city1",address1);
                        pageNumber = 1;
                        shenghuoPre.getseszsy("2",nation,province,city,pageNumber, "10",address1);
                    }
                    else
                    {
                        UIUtils.showToastSafe("没有找到此位置");
                    }
                }
                else
                {
                    UIUtils.showToastSafe(latBean.getMsg());
                }
                break;
        }
    }

    /**
     * Shows the dialog, starts the lookup with the box text and stores the same text in address1.
     * The 161 reply then reloads page 1 filtered by it.
     */
    public void sousuo_v() {
        if ("".equals(search_edit1.getText().toString())) {
            UIUtils.showToastSafe("请输入搜索内容");
        } else {
            showDialog(null);
            fabucenterPre.getMapLatAndLng(search_edit1.getText().toString());
            address1 = search_edit1.getText().toString();
        }
    }

    /**
     * The refresh spinner and the load-more footer are stopped before the reply is checked, so
     * neither keeps spinning after a failed reply. Page 1 replaces the data and shows the empty
     * view when nothing came back; later pages append. current is then recounted from the adapter,
     * so it covers all pages.
     */
    private void ershou(Object obj) {
        mSwipeRefreshlayout.setRefreshing(false);
        adapter.loadMoreComplete();
        ShengErshouBean bean = (ShengErshouBean) obj;
        if (bean.isSuccess()) {
            if (pageNumber == 1) {
                adapter.setNewData(bean.getResult());
                if (bean.getResult().isEmpty()) {
                    adapter.setEmptyView(initEmptyView());
                }
            } else {
                adapter.addData(bean.getResult());
            }
            current = adapter.getData().size();

        } else
            UIUtils.showToastSafe(bean.getMsg());
    }


    @OnClick({R.id.iv_back, R.id.dingweiText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.dingweiText:
                Intent intent3 = new Intent(this,DingweiActivity.class);
                // Started with ADDRESS (2); onActivityResult needs result code 2 as well before it
                // uses the picked address.
                startActivityForResult(intent3, ADDRESS);
                break;

        }
    }

    /**
     * Although declared below onClick, this instance field is set when the object is built, so
     * onClick already sees 2.
     */
    private int ADDRESS = 2;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==2 && requestCode==ADDRESS){
            address1=data.getStringExtra("address1");//获取定位的地址
            // The label shows the picked "address1" extra, which is also what gets geocoded, then
            // stored and searched.
            dingweiText1.setText(address1);
            fabucenterPre.getMapLatAndLng(data.getStringExtra("address1"));

        }
    }

    /**
     * Only a failed 122 after load-more is rolled back; page 1 is never decremented, so refresh
     * and first load keep requesting page 1.
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        if (requestCode == 122 && pageNumber > 1) {
            pageNumber = pageNumber - 1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
    }
}
