/*
 * Shows HomeMinsuBean results for the stored location and a search term as a paged list inside a
 * pull-to-refresh scroll view. initView creates the MainPre presenter and reads the location, and
 * it must run before initData, which sends the first request through it. Every load calls
 * gethomeminsulist with pageNumber and a page size of "10". Replies with code 132 reach minsulist
 * through success, and failures move pageNumber back a page. Tapping a row opens MinsuXqActivity
 * for that row's id.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.adapter.MinsuAdapter;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.HomeMinsuBean;
import com.dalvirex.dahaiqqz.myview.MyListView;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class Sousuoshouye2ListActivity extends YizufangActivity {
    @Bind(R.id.search_edit)
    EditText search_edit;
    @Bind(R.id.listView)
    MyListView listView;
    @Bind(R.id.pullto)
    PullToRefreshScrollView scrollView;
    /**
     * Item taps read this list by list position. minsulist clears it for page 1 and appends later
     * pages.
     */
    List<HomeMinsuBean.ResultBean> homeminsubean = new ArrayList<>();
    /**
     * One-based page last requested. It is raised before a next-page request and lowered again if
     * that request fails.
     */
    private int pageNumber = 1;
    private String pageSize = "10";
    MinsuAdapter adapter;
    @Bind(R.id.quxiaoBtn)
    TextView quxiaoBtn;
    private String access_id = "";
    private String nation = "";
    private String province = "";
    private String city = "";
    private String searchName = "";
    private String type = "";
    private String sousuo = "";
    MainPre mainPre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_sousuo_next1;
    }

    @Override
    public void initData() {
        setBack();
        type = getIntent().getStringExtra("number");
        sousuo = getIntent().getStringExtra("sousuo");
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
        pageNumber = 1;
        showDialog(null);
        // The first load and both pull directions send sousuo, which starts as the "sousuo" extra.
        // The box is not filled with it, and the button copies the box text, untrimmed, into it.
        mainPre.gethomeminsulist(nation, province, city, pageNumber, pageSize, sousuo);

        // A tap restarts at page 1, so results for the new term replace the old list instead of
        // being appended to it.
        quxiaoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pageNumber = 1;
                showDialog(null);
                sousuo = search_edit.getText().toString();
                mainPre.gethomeminsulist(nation, province, city, pageNumber, pageSize, sousuo);


            }
        });


        adapter = new MinsuAdapter(homeminsubean);
        listView.setAdapter(adapter);
        // position indexes homeminsubean, and the row's id goes to the detail screen as the
        // "houseOwnerd" extra.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(Sousuoshouye2ListActivity.this, MinsuXqActivity.class);
                Log.e("aaaa", homeminsubean.get(position).getId());
                intent.putExtra("houseOwnerd", homeminsubean.get(position).getId());
                startActivity(intent);

            }
        });
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                showDialog(null);
                pageNumber = 1;
                showDialog(null);
                mainPre.gethomeminsulist(nation, province, city, pageNumber, pageSize, sousuo);


            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                // A full page holds 10 rows, so having fewer than pageNumber*10 rows means the
                // last page was short. On page 1 with 7 rows, 7 < 10 ends paging, while 10 rows
                // asks for page 2. No request is made in the short case, so the indicator is
                // closed after 1000 ms.
                if (homeminsubean.size() < pageNumber * 10) {
                    scrollView.postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            scrollView.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {
                    // Raised first so that minsulist appends this page instead of replacing the
                    // list.
                    pageNumber = pageNumber + 1;
                    showDialog(null);
                    mainPre.gethomeminsulist(nation, province, city, pageNumber, pageSize, sousuo);
                }
            }
        });

    }

    @Override
    public void initView() {


        mainPre = new MainPre(this);
        // The location is loaded only when "nation" is stored. The "" + prefix turns a missing
        // province or city into the text "null".
        if (SharePreferenceUtil.getSharedStringData(this, "nation") != null) {

            nation = "" + SharePreferenceUtil.getSharedStringData(this, "nation");
            province = "" + SharePreferenceUtil.getSharedStringData(this, "province");
            city = "" + SharePreferenceUtil.getSharedStringData(this, "city");

        }

    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // The dialog and the indicator are closed for every request code before the switch, and
        // only code 132 has a handler.
        dismissDialog();
        scrollView.onRefreshComplete();

        switch (requestCode) {
            case 132:
                minsulist(obj);
                break;
        }
    }

    private void minsulist(Object obj) {
        HomeMinsuBean bean = (HomeMinsuBean) obj;
        if (bean.isSuccess()) {
            // Page 1 replaces the rows and later pages append. For example, a page-2 reply of 10
            // rows takes the list from 10 to 20.
            if (pageNumber == 1) {
                homeminsubean.clear();
            }
            homeminsubean.addAll(bean.getResult());
            adapter.notifyDataSetChanged();

        } else {
            // The rows stay unchanged. Stepping back keeps pageNumber on the last loaded page, so
            // the next pull-up requests the failed page again, and page 1 is never lowered.
            if (pageNumber > 1) {
                pageNumber = pageNumber - 1;
            }
            UIUtils.showToastSafe(bean.getMsg());
        }

    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Only a failed code-132 request rolls the page back, while the dialog and the indicator
        // close for any failure.
        if (requestCode == 132 && pageNumber > 1) {
            pageNumber = pageNumber - 1;
        }
        dismissDialog();
        scrollView.onRefreshComplete();
    }

}
