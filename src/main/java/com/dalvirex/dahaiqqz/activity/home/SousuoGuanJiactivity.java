/*
 * Searches a paged list of service entries by the typed text and the saved location, shows it in a
 * list inside a pull-to-refresh scroll view, and opens a detail screen for a tapped row. initView
 * reads nation, province and city from shared preferences and creates shenghuoPre, which initData
 * needs, so initView must run first. Page 1 is requested on start, on the cancel button and on
 * pull-down. Pull-up asks for the next page only when the last one came back full. Replies arrive
 * in success or onFaild, which use pageNumber and dataList to decide whether to replace rows,
 * append them or step the page back.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.shenghuo.ShfwXqActivity;
import com.dalvirex.dahaiqqz.adapter.GuanJiaListAdapter;
import com.dalvirex.dahaiqqz.adapter.JiaoliuershouAdapter;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.GuanJiaListBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.myview.MyListView;
import com.dalvirex.dahaiqqz.pre.ShenghuoPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * 搜索管家
 */
public class SousuoGuanJiactivity extends YizufangActivity implements ShXqCallBack {

    @Bind(R.id.search_edit)
    EditText search_edit;
    @Bind(R.id.listView)
    MyListView recyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    GuanJiaListAdapter adapter;
    JiaoliuershouAdapter jiaoliuershouAdapter;
    /**
     * The adapter is given this same list, so rows added or cleared here show up after
     * notifyDataSetChanged.
     */
    List<GuanJiaListBean.ResultBean.ServiceListBean> dataList = new ArrayList<>();
    private String type = "";
    private String sousuo = "";
    @Bind(R.id.pullto)
    PullToRefreshScrollView scrollView;
    @Bind(R.id.quxiaoBtn)
    TextView quxiaoBtn;

    /**
     * Number of the last page requested; every request sends a page size of 10.
     */
    private int pageNumber = 1;

    private String pageSize = "10";
    private String nation = "";
    private String province = "";
    private String city = "";
    ShenghuoPre shenghuoPre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_sousuo_guanjia;
    }

    @Override
    public void initData() {

        setBack();

        search_edit.setHint("可搜索区域");
        // The search text passed in by the caller under the key "sousuo" fills the box and becomes
        // the keyword of the first request.
        sousuo = getIntent().getStringExtra("sousuo");
        search_edit.setText(sousuo);


        Log.e("aaaa", type);
        pageNumber = 1;
        showDialog(null);
        shenghuoPre.zhaoGuanJiaList(nation, province, city, 1, "10", search_edit.getText().toString().trim());

        // Runs the search again from page 1 with the current text, and replaces any click listener
        // already on the button.
        quxiaoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNumber = 1;
                showDialog(null);
                shenghuoPre.zhaoGuanJiaList(nation, province, city, 1, "10", search_edit.getText().toString().trim());

            }
        });
        //设置适配器
        mLinearLayoutManager = new LinearLayoutManager(this);
        adapter = new GuanJiaListAdapter(this, dataList, this);
        recyclerView.setAdapter(adapter);

        //下拉刷新
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        // BOTH turns on pull-down and pull-up, which are handled by the two methods below.
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNumber = 1;
                showDialog(null);
                shenghuoPre.zhaoGuanJiaList(nation, province, city, 1, "10", search_edit.getText().toString().trim());

                quxiaoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageNumber = 1;
                        showDialog(null);
                        shenghuoPre.zhaoGuanJiaList(nation, province, city, 1, "10", search_edit.getText().toString().trim());

                    }
                });
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                quxiaoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageNumber = 1;
                        showDialog(null);
                        shenghuoPre.zhaoGuanJiaList(nation, province, city, 1, "10", search_edit.getText().toString().trim());

                    }
                });


                // The last page was full only if the list holds pageNumber × 10 rows. With
                // pageNumber 2 and 17 rows, 17 < 20 ends paging, while 20 rows moves on to request
                // page 3.
                if (dataList.size() < pageNumber * 10) {
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            // No request is sent on this path, so neither success nor onFaild will
                            // close the refresh indicator; it is closed here after one second.
                            scrollView.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");

                } else {
                    pageNumber++;
                    showDialog(null);
                    shenghuoPre.zhaoGuanJiaList(nation, province, city, pageNumber, "10", search_edit.getText().toString().trim());

                    quxiaoBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageNumber = 1;
                            showDialog(null);
                            shenghuoPre.zhaoGuanJiaList(nation, province, city, pageNumber, "10", search_edit.getText().toString().trim());

                        }
                    });
                }
            }
        });
    }

    @Override
    public void initView() {
        // Created here and used by every request made in initData.
        shenghuoPre = new ShenghuoPre(this);

        // The location filters stay empty unless a saved nation value exists.
        if (SharePreferenceUtil.getSharedStringData(SousuoGuanJiactivity.this, "nation") != null) {
            nation = "" + SharePreferenceUtil.getSharedStringData(SousuoGuanJiactivity.this, "nation");
            province = "" + SharePreferenceUtil.getSharedStringData(SousuoGuanJiactivity.this, "province");
            city = "" + SharePreferenceUtil.getSharedStringData(SousuoGuanJiactivity.this, "city");
        }
    }

    @OnClick(R.id.quxiaoBtn)
    public void quxiao() {
    }

    @Override
    public void shxq(int position) {
        Intent intent = new Intent(this, ShfwXqActivity.class);
        // Either branch passes the tapped row's id as "lifeId" to the detail screen.
        if ("1".equals(type)) {
            intent.putExtra("lifeId", dataList.get(position).getId());

        } else {
            Log.e("type", type);
            Log.e("type", dataList.get(position).getContent());

            intent.putExtra("lifeId", dataList.get(position).getId());


        }
        startActivity(intent);
    }

    @Override
    public void success(Object o, int requestCode) {
        super.success(o, requestCode);
        dismissDialog();
        // Both result handlers close the dialog and the refresh indicator for any request code.
        // Only 172, the list request, changes the data.
        scrollView.onRefreshComplete();
        switch (requestCode) {

            case 172:
                shenghuofuwu(o);
                break;
        }
    }

    private void shenghuofuwu(Object o) {
        GuanJiaListBean shenghuoBean = (GuanJiaListBean) o;
        if (shenghuoBean.isSuccess()) {
            // Page 1 means a fresh search or a pull-down, so the old rows are dropped and the
            // reply replaces them; later pages are appended.
            if (pageNumber == 1) {

                dataList.clear();
            }


                dataList.addAll(shenghuoBean.getResult().getServiceList());

            adapter.notifyDataSetChanged();
        } else {
            // On an unsuccessful reply the server message is shown, the rows already loaded stay
            // as they were, and a failed later page can be asked for again.
            if (pageNumber > 1) {
                pageNumber = pageNumber - 1;
            }
            UIUtils.showToastSafe( shenghuoBean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isOnCallback, Throwable ex) {
        super.onFaild(requestCode, isOnCallback, ex);
        dismissDialog();
        scrollView.onRefreshComplete();
        // A failed later page is given back. If page 3 fails, pageNumber returns to 2, so the next
        // pull-up asks for page 3 again.
        if (requestCode == 172 && pageNumber > 1) {
            pageNumber = pageNumber - 1;
        }
    }
}
