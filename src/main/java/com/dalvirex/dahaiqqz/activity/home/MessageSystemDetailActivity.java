/*
 * Lists the user's system messages in a pull-to-refresh list with paging and long-press delete.
 * initView styles the title bar, creates the MainPre presenter, attaches the adapter over
 * dataSource and loads page 1; addListener hooks up the pull and long-press callbacks. Pull-down
 * reloads page 1, and pull-up asks for the next page while isHaveMore is true. success sends code
 * 168 to list handling and code 169 to removing the row at deletePosition. Each request needs a
 * non-empty access_id from shared preferences.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.adapter.MyMessageSystemDetailAdapter;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.XTXXListBean;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.utils.DialogUtils;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.LinkedList;

public class MessageSystemDetailActivity extends YizufangActivity implements
        PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemLongClickListener {


    private MyMessageSystemDetailAdapter adapter;
    private PullToRefreshListView pullTo;
    private MainPre pre;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;
    /**
     * Rows shown by the adapter; page 1 replaces them and later pages are appended.
     */
    private LinkedList<XTXXListBean.ResultBean> dataSource = new LinkedList<XTXXListBean.ResultBean>();
    /**
     * Page number starting at 1; onFaild moves it back when a later page fails.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    private boolean isHaveMore = false;

    @Override
    public int setLayoutId() {
        return R.layout.activity_message_orderdetail;
    }


    @Override
    public void initData() {

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Window.setStatusBarColor needs API 21, which is why this method carries the RequiresApi
        // annotation.
        window.setStatusBarColor(Color.parseColor("#f2f2f2"));
        rl_title.setBackgroundColor(Color.parseColor("#F2F2F2"));
        setTitleText("系统消息");
        pre = new MainPre(this);
        pullTo = (PullToRefreshListView) findViewById(R.id.message_oederDetail_pullTo);
        aboutPullTo();
        // Runs after the adapter exists, because the list response calls
        // adapter.notifyDataSetChanged.
        getSystemMsgList();
    }

    private void getSystemMsgList() {
        String access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
        // Without access_id no request is sent, so the refresh indicator is stopped here because
        // no response will arrive to stop it.
        if (!"".equals(access_id)) {
            pre.getMyMsgList(access_id, pageNumber, pageSize, "1");
        } else {
            pullTo.onRefreshComplete();
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // The pull indicator is stopped for every response before it is handled by request code.
        pullTo.onRefreshComplete();
        switch (requestCode) {
            case 168:
                getSystemMsgListSuccess(obj);
                break;
            case 169:
                deleteMsgSuccess(obj);
                break;
        }
    }

    private void deleteMsgSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            // deletePosition is an int, so this removes by index. It holds the row of the latest
            // long press, so a second long press before the reply changes which row is removed.
            dataSource.remove(deletePosition);
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    private void getSystemMsgListSuccess(Object obj) {
        XTXXListBean bean = (XTXXListBean) obj;
        if (bean.isSuccess()) {
            int size = bean.getResult().size();
            // Page 1 replaces the list, so a pull-down clears the old rows before the new ones are
            // added.
            if (pageNumber == 1) {
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            // A full page of 10, equal to pageSize, means more may follow; a page of 7 sets
            // isHaveMore to false, so the next pull-up only shows a toast.
            isHaveMore = size == 10 ? true : false;
            adapter.notifyDataSetChanged();

        } else {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        pullTo.onRefreshComplete();
        // A failed later page moves pageNumber back: at page 2, a failed request for page 3
        // returns it to 2, and the next pull-up asks for 3 again.
        if (requestCode == 168 && pageNumber > 1) {
            pageNumber--;
        }
    }

    private void aboutPullTo() {
        //设置上拉加载模式
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        // The adapter must exist before the first response arrives, and initView calls this before
        // getSystemMsgList.
        adapter = new MyMessageSystemDetailAdapter(dataSource);
        pullTo.setAdapter(adapter);

    }


    @Override
    protected void addListener() {
        pullTo.setOnRefreshListener(this);
        ListView refreshableView = pullTo.getRefreshableView();
        // The long-press listener goes on the inner ListView, not on the pull-to-refresh wrapper.
        refreshableView.setOnItemLongClickListener(this);

    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageNumber = 1;
        // Reset to true so pull-up is allowed until the size of page 1 says otherwise.
        isHaveMore = true;
        getSystemMsgList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (isHaveMore) {
            pageNumber++;
            getSystemMsgList();
        } else {
            Toast.makeText(this, "已经到底了~", Toast.LENGTH_SHORT).show();
            // No request is sent on this path, so the indicator is stopped by hand after 500 ms.
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();

                }
            }, 500);
        }

    }


    /**
     * Index into dataSource of the row chosen for deletion, read later by deleteMsgSuccess.
     */
    private int deletePosition;

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // List position 1 maps to dataSource[0]; returning false leaves the long press unconsumed.
        deletePosition = position - 1;
        showDeleteDialog(dataSource.get(deletePosition).getId());
        return false;
    }

    private void showDeleteDialog(final String uid) {
        // Cancel only closes the dialog; Delete sends the delete request with this message's id.
        DialogUtils.initDialog(this, "是否删除该消息？", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DialogUtils.dismissDialog();
            }
        }, "删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteMsg(uid);
            }
        });
    }

    private void deleteMsg(String uid) {
        String access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
        // With no access_id nothing is sent and the row stays in the list.
        if (!"".equals(access_id)) {
            pre.deleteMsg(access_id, "" + uid);
        }
    }

}
