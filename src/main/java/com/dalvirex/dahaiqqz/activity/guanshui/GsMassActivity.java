/*
 * Shows a paged, pull-to-refresh list of messages and lets the user reply to one of them. initView
 * loads page 1 through HaiwaiPre; pulling down resets to page 1 and pulling up advances the page.
 * Results come back through success or onFaild, keyed by request code: 110 fills or extends
 * dataSourceP, the list the adapter reads, and 112 confirms a reply and reloads page 1. pageNumber
 * is shared by all these paths and decides whether a result replaces or extends the list.
 */
package com.dalvirex.dahaiqqz.activity.guanshui;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.adapter.GsMassAdapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.MemessageListBean;
import com.dalvirex.dahaiqqz.callback.GsmessageCallBack;
import com.dalvirex.dahaiqqz.myview.ClearEditText;
import com.dalvirex.dahaiqqz.pre.HaiwaiPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class GsMassActivity extends YizufangFragment implements GsmessageCallBack {
    HaiwaiPre haiwaiPre;
    GsMassAdapter adapterP;
    /**
     * Passed to the adapter in initView and changed in place, each change followed by
     * notifyDataSetChanged, so the adapter only sees updates made to this same list object.
     */
    List<MemessageListBean.ResultBean> dataSourceP = new ArrayList<>();
    @Bind(R.id.listView)
    PullToRefreshListView scrollView;          //listview
    @Bind(R.id.ll_huifu)
    LinearLayout ll_huifu;
    @Bind(R.id.search_edit)
    ClearEditText search_edit;
    @Bind(R.id.pinglunBtn)
    TextView pinglunBtn;

    /**
     * 1-based page of the latest list request; page 1 replaces the list, later pages append to it.
     */
    private int pageNumber = 1;
    private String pageSize = "10";
    private String access_id = "";
    /**
     * Set from the chosen row in mymessage and read by the send listeners at the moment a reply is
     * sent.
     */
    private String guanshuiid = "";
    private String bMemberId;
    private String beContent;


    @Override
    public int setLayoutId() {
        return R.layout.activity_qianshui_massage;
    }

    @Override
    public void initData(View view) {

    }

    @Override
    public void initView(View view) {
        haiwaiPre = new HaiwaiPre(this);
        // Read once here and reused for every list and reply request.
        access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");
        pageNumber = 1;
        showDialog(null);
        haiwaiPre.getmymessagelist(access_id, pageNumber, pageSize);
        // BOTH enables pull-down and pull-up, each handled by the listener below.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                showDialog(null);
                // 下拉刷新
                pageNumber = 1;
                showDialog(null);
                haiwaiPre.getmymessagelist(access_id, pageNumber, pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉加载
                if (dataSourceP.size() < pageNumber * 10) {
                    // The refresh is completed after a delay because no request will be sent to
                    // end it.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                    return;
                }
                pageNumber++;
                showDialog(null);
                haiwaiPre.getmymessagelist(access_id, pageNumber, pageSize);
            }
        });
        adapterP = new GsMassAdapter(dataSourceP, this);
        scrollView.getRefreshableView().setAdapter(adapterP);
    }



    /**
     * Opens the reply bar and stores the row at position, which must be a valid index into
     * dataSourceP. The listeners are set again on every call and read the stored fields when
     * sending, so the most recently chosen row is the one replied to.
     */
    @Override
    public void mymessage(int position) {
        ll_huifu.setVisibility(View.VISIBLE);
        search_edit.setFocusable(true);
        search_edit.setFocusableInTouchMode(true);
        search_edit.requestFocus();
        guanshuiid = dataSourceP.get(position).getId();
        bMemberId = dataSourceP.get(position).getMemberId();
        beContent = dataSourceP.get(position).getBeContent();
        Log.e("aaaa", beContent);
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if ("".equals(search_edit.getText().toString().trim())) {
                        UIUtils.showToastSafe("请输入评论内容");
                    } else {
                        showDialog(null);
                        haiwaiPre.sethuifupinglun(guanshuiid, access_id, search_edit.getText().toString(),bMemberId,beContent);
                    }
                }
                // Returning false leaves the key event to the editor's default handling.
                return false;
            }
        });
        pinglunBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("".equals(search_edit.getText().toString().trim())) {
                    UIUtils.showToastSafe("请输入评论内容");
                } else {
                    showDialog(null);
                    haiwaiPre.sethuifupinglun(guanshuiid, access_id, search_edit.getText().toString(),bMemberId,beContent);
                }
            }
        });
    }
    /**
     * Every result first closes the dialog and the refresh indicator; codes other than 110 and 112
     * do nothing more.
     */
    @Override
    public void success(Object data, int requestCode) {
        super.success(data, requestCode);
        dismissDialog();
        scrollView.onRefreshComplete();
        switch (requestCode) {
            case 110:
                gsmessage(data);
                break;
            case 112:
                huifumessage(data);
                break;

        }
    }

    private void gsmessage(Object data) {
        MemessageListBean bean = (MemessageListBean) data;
        if (bean.isSuccess()) {
            // Page 1 replaces the list, so a refresh or a reload after a reply does not duplicate
            // rows.
            if (pageNumber == 1) {
                dataSourceP.clear();
            }
            dataSourceP.addAll(bean.getResult());
            adapterP.notifyDataSetChanged();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }
    private void huifumessage(Object data) {
        BaseBean bean = (BaseBean) data;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("回复成功!");
            search_edit.setText("");
            search_edit.setHint("您想说些什么....");
            // After a reply the list is reloaded from page 1 so it shows current data.
            pageNumber = 1;
            showDialog(null);
            haiwaiPre.getmymessagelist(access_id, pageNumber, pageSize);

        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }


    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // A failed load-more undoes its increment, so the next pull-up requests the same page
        // again; for example, a failure on page 3 returns pageNumber to 2.
        if (requestCode == 110 && pageNumber > 1) {
            pageNumber--;
        }
        scrollView.onRefreshComplete();
    }
}
