/*
 * Shows a paged deposit-record list for one house, fetched ten rows at a time through MainPre.
 * initView must run before initData, because it reads houseId from the intent and access_id from
 * shared preferences and creates mainPre, which initData then uses for the first request.
 * Pull-down reloads page 1, and pull-up asks for the next page only when the last page was full.
 * success and onFaild close the dialog and the refresh indicator, merge the results, and roll
 * pageNumber back when a later page fails.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.graphics.Color;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.adapter.MyJiluAdapter;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.FbjiluListBean;
import com.dalvirex.dahaiqqz.myview.MyListView;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class MyfbDjjlActivity extends YizufangActivity {


    @Bind(R.id.pullto)
    PullToRefreshScrollView scrollView;

    @Bind(R.id.order_pullTo)
    MyListView listView;

    @Bind(R.id.tv_wu)
    TextView tv_wu;

    /**
     * Number of the last page requested, starting at 1; it is raised before a pull-up request and
     * lowered again if that request fails, so it names the last page that loaded.
     */
    private int pageNumber = 1;
    /**
     * Sent as the page size; the pull-up check hard-codes the same 10, so the two values must
     * change together.
     */
    private String pageSize = "10";
    private String access_id = "";
    private String houseId = "";


    MyJiluAdapter myJiluAdapter;

    List<FbjiluListBean.ResultBean> listBeen = new ArrayList<>();

    MainPre mainPre;
    @Override
    public int setLayoutId() {
        return R.layout.activity_myfb_djjl;
    }

    @Override
    public void initData() {

        pageNumber = 1;
        showDialog(null);
        mainPre.getfabujilulist(access_id, houseId, pageNumber + "", pageSize);
        // The adapter is given listBeen itself, and success mutates that same list before calling
        // notifyDataSetChanged.
        myJiluAdapter = new MyJiluAdapter(this, listBeen);
        listView.setAdapter(myJiluAdapter);

        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNumber = 1;
                showDialog(null);
                mainPre.getfabujilulist(access_id, houseId, pageNumber + "", pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A short list means the last page came back short: with pageNumber 2 a full run
                // holds 20 rows, so 17 rows means there is no more data and no request is sent.
                if (listBeen.size() < pageNumber * 10) {
                    // No request goes out on this branch, so neither success nor onFaild will
                    // close the pull indicator; this delayed call closes it after one second.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {

                    pageNumber = pageNumber + 1;
                    showDialog(null);
                    mainPre.getfabujilulist(access_id, houseId, pageNumber + "", pageSize);
                }
            }
        });
    }

    @RequiresApi(api = 21)
    @Override
    public void initView() {
        Window window = getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#f2f2f2"));
        rl_title.setBackgroundColor(Color.parseColor("#F2F2F2"));

        setTitleText("定金记录");

        houseId = getIntent().getStringExtra("houseId");

        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");

        mainPre = new MainPre(this);
    }
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        scrollView.onRefreshComplete();
        switch (requestCode) {
            case 157:
                FbjiluListBean bean = (FbjiluListBean) obj;
                if (bean.isSuccess()) {
                    // Page 1 replaces the list instead of appending to it, which is what makes
                    // pull-down a full reload.
                    if (pageNumber == 1) {
                        listBeen.clear();
                    }
                    // Shown only when page 1 comes back empty; hidden otherwise.
                    if (pageNumber == 1 && bean.getResult().size() < 1) {
                        tv_wu.setVisibility(View.VISIBLE);
                    } else {
                        tv_wu.setVisibility(View.GONE);
                    }
                    listBeen.addAll(bean.getResult());
                    myJiluAdapter.notifyDataSetChanged();
                } else {
                    // Stepping back keeps the failed page as the next pull-up target; page 1 is
                    // never lowered.
                    if (pageNumber > 1) {
                        pageNumber = pageNumber - 1;
                    }
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
        }
    }

    /**
     * On failure the list is left as it was; the dialog and pull indicator are closed and a
     * failed later page is made loadable again.
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        if (requestCode == 157 && pageNumber > 1) {
            pageNumber = pageNumber - 1;
        }
        dismissDialog();
        scrollView.onRefreshComplete();
    }

}
