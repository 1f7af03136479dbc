/*
 * Shows a paged list of service entries in a RecyclerView inside a pull-to-refresh scroll view.
 * initData needs the presenter that initView creates, because it requests page 1 at once. Pulling
 * down reloads page 1, and pulling up asks for the next page only when the last one came back
 * full. success and onFaild close the dialog and the refresh indicator. They then either merge the
 * page into dataList or roll pageNumber back.
 */
package com.dalvirex.dahaiqqz.activity.shenghuo;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.adapter.JiaoliuAdapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.ShenghuofuwuBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.pre.ShenghuoPre;

import java.util.ArrayList;
import java.util.List;

public class ShenghuozsyFragment extends YizufangFragment implements ShXqCallBack {
    List<ShenghuofuwuBean.ResultBean.ServiceListBean> dataList = new ArrayList<>();

    String type = "";
    ShenghuoPre shenghuoPre;
    @Bind(R.id.listView)
    RecyclerView recyclerView;
    @Bind(R.id.pullto)
    PullToRefreshScrollView scrollView;
    JiaoliuAdapter adapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * This is the page last requested. It goes up before a load-more request and back down on
     * failure, so a retry asks for the same page.
     */
    private int pageNumber = 1;
    private String pageSize = "10";

    @Override
    public int setLayoutId() {
        return (R.layout.fragment_shenghuo);
    }

    @Override
    public void initData(View view) {
        type = getArguments().getString("type");
        pageNumber = 1;
        showDialog(null);
        // The request sends fixed region arguments, the page and pageSize. The reply comes back
        // later through success or onFaild.
        shenghuoPre.getshenghuolist("中国", "山东省", "临沂市", pageNumber, pageSize, "");
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter = new JiaoliuAdapter(getContext(), dataList, this));

        // BOTH allows a pull at the top to refresh and a pull at the bottom to load more.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                showDialog(null);
                pageNumber = 1;
                showDialog(null);
                shenghuoPre.getshenghuolist("中国", "山东省", "临沂市", pageNumber, pageSize, "");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A full history holds pageNumber * 10 items. For example, if page 1 returned 7
                // items, 7 < 10 and no request is sent, while 10 items would move on to page 2.
                if (dataList.size() < pageNumber * 10) {
                    // No request goes out on this path, so nothing else closes the indicator; it
                    // is closed here after one second.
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
                    shenghuoPre.getshenghuolist("中国", "山东省", "临沂市", pageNumber, pageSize, "");
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        shenghuoPre = new ShenghuoPre(this);
    }

    @Override
    public void shxq(int position) {
        Intent intent = new Intent(getActivity(), ShfwXqActivity.class);
        // The tapped position is an index into dataList, and that entry's id is passed under
        // "lifeId".
        intent.putExtra("lifeId", dataList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        scrollView.onRefreshComplete();
        // Every request code closes the dialog and the indicator, but only code 120 is parsed.
        switch (requestCode) {
            case 120:
                shenghuofuwu(obj);
                break;
        }
    }

    private void shenghuofuwu(Object obj) {
        ShenghuofuwuBean bean = (ShenghuofuwuBean) obj;
        if (bean.isSuccess()) {
            // Page 1 replaces the list, both on first load and on pull-down; later pages append.
            if (pageNumber == 1) {
                dataList.clear();
            }
            dataList.addAll(bean.getResult().getServiceList());
            adapter.notifyDataSetChanged();
        } else {
            // Undoing the increment keeps the next pull-up on the same page.
            if (pageNumber > 1) {
                pageNumber = pageNumber - 1;
            }
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Only a failed code-120 request rolls the page back; other codes just close the dialog
        // and indicator.
        if (requestCode == 120 && pageNumber > 1) {
            pageNumber = pageNumber - 1;
        }
        dismissDialog();
        scrollView.onRefreshComplete();
    }
}
