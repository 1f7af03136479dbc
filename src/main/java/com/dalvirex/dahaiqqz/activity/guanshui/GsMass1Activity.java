/*
 * Lists comments fetched by getmypinglunlist page by page in a pull-to-refresh list and deletes
 * one after the user confirms. Requests go through HaiwaiPre with the access_id from shared
 * preferences, and results come back to success or onFaild, where request code 164 is handled as a
 * page of comments and 163 as a delete result. pageNumber is shared by both paths: pulling down or
 * a successful delete resets it to 1, which makes the next page response replace the list instead
 * of appending to it.
 */
package com.dalvirex.dahaiqqz.activity.guanshui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.adapter.GsMass1Adapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.HaiwaiGetmypinglunListBean;
import com.dalvirex.dahaiqqz.callback.GsmessageCallBack;
import com.dalvirex.dahaiqqz.myview.ClearEditText;
import com.dalvirex.dahaiqqz.myview.WinDialog;
import com.dalvirex.dahaiqqz.myview.wheeldialog.OnCommonDiaClick;
import com.dalvirex.dahaiqqz.pre.HaiwaiPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends YizufangFragment, so it runs as a fragment; it is passed to GsMass1Adapter, and
 * mymessage receives the position of a row to delete.
 */
public class GsMass1Activity extends YizufangFragment implements GsmessageCallBack {
    @Bind(R.id.listView)
    PullToRefreshListView scrollView;
    @Bind(R.id.ll_huifu)
    LinearLayout ll_huifu;//回复的布局
    @Bind(R.id.search_edit)
    ClearEditText search_edit;//回复的内容
    @Bind(R.id.pinglunBtn)
    TextView pinglunBtn;//回复按钮

    /**
     * Backing list shared with adapterP; every change is followed by notifyDataSetChanged.
     */
    List<HaiwaiGetmypinglunListBean.ResultBean> dataSourceP = new ArrayList<>();
    GsMass1Adapter adapterP;
    /**
     * Page being requested; starts at 1 and is rolled back by one when a later page fails.
     */
    private int pageNumber = 1;
    private String pageSize = "10";
    private String access_id = "";
    private String beContent;
    private String bMemberId;
    HaiwaiPre haiwaiPre;
    private String guanshuiid = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_qianshui_massage;
    }

    @Override
    public void initData(View inflate) {

    }

    @Override
    public void initView(View inflate) {
        haiwaiPre = new HaiwaiPre(this);
        access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");
        pageNumber = 1;
        showDialog(null);
        haiwaiPre.getmypinglunlist(access_id, pageNumber, pageSize);
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                showDialog(null);
                pageNumber = 1;
                showDialog(null);
                haiwaiPre.getmypinglunlist(access_id, pageNumber, pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With pageNumber 2 and 15 rows loaded, 15 < 20 means the last page was short, so
                // no request is sent and the spinner is closed after 1000 ms; with 20 rows, page 3
                // is requested. The threshold assumes 10 rows per page, matching pageSize.
                if (dataSourceP.size() < pageNumber * 10) {
                    scrollView.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {
                    pageNumber++;
                    showDialog(null);
                    haiwaiPre.getmypinglunlist(access_id, pageNumber, pageSize);
                }
            }
        });
        adapterP = new GsMass1Adapter(dataSourceP, this);
        scrollView.getRefreshableView().setAdapter(adapterP);

    }

    @Override
    public void mymessage(final int position) {
        WinDialog.showCommenDialog(getContext(), "提示", "确定要删除此评论吗", "取消", "确定", new OnCommonDiaClick() {
            @Override
            public void onleftClick() {

            }

            @Override
            public void onRightClick() {
                showDialog(null);
                // position is read when the user confirms, indexing the list as it is at that
                // moment.
                haiwaiPre.setdeletepinglun(access_id, dataSourceP.get(position).getId());
            }
        }, false);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // Both outcomes end any pull refresh in progress before the response is handled.
        scrollView.onRefreshComplete();
        switch (requestCode) {
            case 164:
                gsmessage(obj);
                break;
            case 163:
                huifumessage(obj);
                break;
            default:
                break;
        }
    }

    private void gsmessage(Object obj) {
        HaiwaiGetmypinglunListBean bean = (HaiwaiGetmypinglunListBean) obj;
        if (bean.isSuccess()) {
            // Page 1 replaces the list; later pages append to it.
            if (pageNumber == 1) dataSourceP.clear();
            dataSourceP.addAll(bean.getResult());
            adapterP.notifyDataSetChanged();
        } else {
            // Undoes the pull-up increment so the next pull asks for the same page again; e.g. a
            // failed page 3 leaves pageNumber at 2.
            if (pageNumber > 1) pageNumber--;
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private void huifumessage(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("删除成功");
            // Reloading from page 1 makes the list reflect the deletion.
            pageNumber = 1;
            showDialog(null);
            haiwaiPre.getmypinglunlist(access_id, pageNumber, pageSize);
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isNetError, Throwable ex) {
        super.onFaild(requestCode, isNetError, ex);
        dismissDialog();
        scrollView.onRefreshComplete();
        // Only a failed page request rolls back, and only when it went past page 1.
        if (requestCode == 164 && pageNumber > 1) pageNumber--;
    }
}
