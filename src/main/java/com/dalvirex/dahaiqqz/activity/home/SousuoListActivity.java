/*
 * Searches listings by the text in a search box and shows them as a paged list inside a
 * pull-to-refresh scroll view. initView creates the ShenghuoPre presenter and loads the stored
 * location, and it must run first because initData sends the first request through that presenter.
 * Every request, whether from initData, the button or a pull, passes category "2", the location,
 * pageNumber, a page size of "10" and the trimmed box text. Replies with code 122 reach ershou
 * through success, and failures move pageNumber back one page. A row tap reaches shxq.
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
import com.dalvirex.dahaiqqz.adapter.JiaoliuershouAdapter;
import com.dalvirex.dahaiqqz.adapter.JiaoliuershouAdapter1;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.ShengErshouBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.myview.MyListView;
import com.dalvirex.dahaiqqz.pre.ShenghuoPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class SousuoListActivity extends YizufangActivity implements ShXqCallBack {
    @Bind(R.id.search_edit)
    EditText search_edit;
    @Bind(R.id.listView)
    MyListView recyclerView;
    @Bind(R.id.pullto)
    PullToRefreshScrollView scrollView;
    ShenghuoPre shenghuoPre;
    /**
     * Rows the adapter shows. ershou clears it for page 1 and appends for later pages, and shxq
     * reads a row from it by index.
     */
    List<ShengErshouBean.ResultBean> dataList = new ArrayList<>();
    List<ShengErshouBean.ResultBean> datalistershou = new ArrayList<>();
    JiaoliuershouAdapter jiaoliuershouAdapter;
    /**
     * Holds the "number" intent extra. It picks the pull-up branch and is passed on to the detail
     * screen, but it never changes what is requested.
     */
    private String type = "";
    private String sousuo = "";
    /**
     * One-based page last requested, shared by all listeners and callbacks. It is raised before a
     * next-page request and lowered again when that request fails.
     */
    private int pageNumber = 1;
    /**
     * Sent as the page size. The page-end checks multiply by a literal 10, so the two must change
     * together.
     */
    private String pageSize = "10";
    private String nation = "";
    private String province = "";
    private String city = "";
    private LinearLayoutManager mLinearLayoutManager;
    JiaoliuershouAdapter1 adapter;
    @Bind(R.id.quxiaoBtn)
    TextView quxiaoBtn;

    @Override
    public int setLayoutId() {
        return R.layout.activity_sousuo_guanjia;
    }

    @Override
    public void initData() {
        setBack();
        search_edit.setHint("请输入二手物品名");
        type = getIntent().getStringExtra("number");
        // This value only goes into the box. Every request reads the box, so edits made there take
        // effect on the next search.
        sousuo = getIntent().getStringExtra("sousuo");
        search_edit.setText(sousuo);
        Log.e("aaaa",type);
        pageNumber = 1;
        showDialog(null);
        shenghuoPre.getseszsy("2", nation, province, city, pageNumber, pageSize, search_edit.getText().toString().trim());

        // The earlier binding gave this button a listener that calls the empty quxiao; this call
        // replaces it, so a tap restarts the search at page 1 with the current box text.
        quxiaoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pageNumber = 1;
                showDialog(null);
                shenghuoPre.getseszsy("2", nation, province, city, pageNumber, pageSize, search_edit.getText().toString().trim());

            }
        });
        mLinearLayoutManager = new LinearLayoutManager(this);

        adapter = new JiaoliuershouAdapter1(this, dataList, this);

        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);


        // BOTH enables pulling down, which reloads page 1, and pulling up, which asks for the next
        // page.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNumber = 1;
                showDialog(null);
                shenghuoPre.getseszsy("2", nation, province, city, pageNumber, pageSize, search_edit.getText().toString().trim());

                // Sets the button listener again with the same page-1 search, which leaves what a
                // tap does unchanged.
                quxiaoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        pageNumber = 1;
                        showDialog(null);
                        shenghuoPre.getseszsy("2", nation, province, city, pageNumber, pageSize, search_edit.getText().toString().trim());

                    }
                });

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                // A full page holds 10 rows, so having fewer than pageNumber*10 rows means the
                // last page came back short. With pageNumber 2 and 17 rows, 17 < 20 stops paging,
                // while 20 rows asks for page 3. No request is made in the short case, so the pull
                // indicator is closed directly after 1000 ms.
                if("1".equals(type)){
                    if (dataList.size() < pageNumber * 10) {
                        scrollView.postDelayed(new Runnable() {

                            @Override
                            public void run() {

                                scrollView.onRefreshComplete();
                            }
                        }, 1000);
                        UIUtils.showToastSafe("已经没有更多数据了");
                    } else {
                        // Raised before the request so that ershou appends instead of replacing. A
                        // failed reply lowers it again, so the next pull retries the same page.
                        pageNumber= pageNumber+1;
                        showDialog(null);
                        shenghuoPre.getseszsy("2", nation, province, city, pageNumber, pageSize, search_edit.getText().toString().trim());

                        quxiaoBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                pageNumber = 1;
                                showDialog(null);
                                shenghuoPre.getseszsy("2", nation, province, city, pageNumber, pageSize, search_edit.getText().toString().trim());

                            }
                        });
                    }
                }

                // For "3" the check reads datalistershou, not dataList.
                if("2".equals(type)){
                    if (dataList.size() < pageNumber *10) {
                        scrollView.postDelayed(new Runnable() {

                            @Override
                            public void run() {

                                scrollView.onRefreshComplete();
                            }
                        }, 1000);
                        UIUtils.showToastSafe("已经没有更多数据了");
                    } else {
                        pageNumber= pageNumber+1;
                        showDialog(null);
                        shenghuoPre.getseszsy("2", nation, province, city, pageNumber, pageSize, search_edit.getText().toString().trim());

                        quxiaoBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                pageNumber = 1;
                                showDialog(null);
                                shenghuoPre.getseszsy("2", nation, province, city, pageNumber, pageSize, search_edit.getText().toString().trim());

                            }
                        });
                    }
                }
                // All three branches send the same category "2"; the only difference between them
                // is the list they count.
                if("3".equals(type)){
                    if (datalistershou.size() < pageNumber * 10) {
                        scrollView.postDelayed(new Runnable() {

                            @Override
                            public void run() {

                                scrollView.onRefreshComplete();
                            }
                        }, 1000);
                        UIUtils.showToastSafe("已经没有更多数据了");
                    } else {
                        pageNumber= pageNumber+1;
                        showDialog(null);
                        shenghuoPre.getseszsy("2", nation, province, city, pageNumber, pageSize, search_edit.getText().toString().trim());

                        quxiaoBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                pageNumber = 1;
                                showDialog(null);
                                shenghuoPre.getseszsy("2", nation, province, city, pageNumber, pageSize, search_edit.getText().toString().trim());

                            }
                        });
                    }
                }

            }
        });


    }

    @Override
    public void initView() {


        shenghuoPre = new ShenghuoPre(this);
        // The three values are loaded only when "nation" is stored. The "" + prefix turns a
        // missing province or city into the text "null".
        if (SharePreferenceUtil.getSharedStringData(this, "nation") != null) {

            nation = "" + SharePreferenceUtil.getSharedStringData(this, "nation");
            province = "" + SharePreferenceUtil.getSharedStringData(this, "province");
            city = "" + SharePreferenceUtil.getSharedStringData(this, "city");

        }


    }

    // The search itself runs from the click listener set in initData
    @OnClick(R.id.quxiaoBtn)
    public void quxiao() {


    }


    @Override
    public void shxq(int number) {

        // number indexes dataList, so it must be below the list's size. The row id goes out as
        // "lifeId" and the current type as "type".
        Intent intent = new Intent(this, ShfwXqActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("lifeId", dataList.get(number).getId());
        startActivity(intent);
    }

    @Override
    public void success(Object obj, int requestCode) {
        // The dialog and the pull indicator are closed for every request code, and after that only
        // code 122 is handled.
        super.success(obj, requestCode);

        dismissDialog();
        scrollView.onRefreshComplete();

        switch (requestCode) {
            case 122:
                ershou(obj);
                break;

        }
    }

    private void ershou(Object obj) {


        ShengErshouBean bean = (ShengErshouBean) obj;
        if (bean.isSuccess()) {

            // Page 1 replaces the rows and later pages append. For example, a page-2 reply of 10
            // rows grows the list from 10 to 20, which lets the next pull-up pass the 20-row
            // check.
            if (pageNumber == 1) {
                dataList.clear();
            }
            dataList.addAll(bean.getResult());

            adapter.notifyDataSetChanged();


        } else {
            // The rows stay as they were. Stepping back keeps pageNumber on the last page that
            // loaded, and page 1 is never lowered.
            if (pageNumber > 1) {
                pageNumber = pageNumber - 1;
            }
            UIUtils.showToastSafe(bean.getMsg());
        }
    }


    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);

        // Only a failed code-122 request rolls the page back, while the dialog and the indicator
        // close for every failure.
        if (requestCode == 122 && pageNumber > 1) {
            pageNumber = pageNumber - 1;
        }

        dismissDialog();
        scrollView.onRefreshComplete();
    }

}
