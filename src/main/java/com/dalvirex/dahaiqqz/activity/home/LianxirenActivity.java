/*
 * Shows the user's contacts so one can be picked. onResume calls getruzhurenlist each time the
 * screen comes back, so contacts added in AddLxrActivity appear on return. A 141 reply replaces
 * dataList in place and notifies the adapter. shxq hands the chosen contact back to the caller
 * with result code 2. A long press asks for confirmation before deleteruzhuren, and a successful
 * 142 reply requests the list again.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.my.AddLxrActivity;
import com.dalvirex.dahaiqqz.adapter.LianxirenAdapter;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.LianxirenBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.myview.ClearEditText;
import com.dalvirex.dahaiqqz.myview.WinDialog;
import com.dalvirex.dahaiqqz.myview.wheeldialog.OnCommonDiaClick;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class LianxirenActivity extends YizufangActivity implements ShXqCallBack {


    @Bind(R.id.search_edit)
    ClearEditText searchEdit;
    @Bind(R.id.listView)
    RecyclerView rvLianxiren;
    MainPre mainPre;
    LianxirenAdapter adapter;
    /**
     * success changes this list in place with clear and addAll. shxq and the delete dialog both
     * read from it by adapter position.
     */
    List<LianxirenBean.ResultBean> dataList = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Read from shared preferences in initData and sent with both the list request and the delete
     * request.
     */
    private String access_id = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_lianxiren;
    }

    @Override
    public void initView() {
        mainPre = new MainPre(this);

    }

    @Override
    public void initData() {
        setTitleText("选择联系人");
        setRightText("添加");
        mLinearLayoutManager = new LinearLayoutManager(this);
        rvLianxiren.setLayoutManager(mLinearLayoutManager);
        adapter = new LianxirenAdapter(this, dataList, this);
        rvLianxiren.setAdapter(adapter);
        access_id = SharePreferenceUtil.getSharedStringData(LianxirenActivity.this, "access_id");
        adapter.setOnItemLongClickListener(new LianxirenAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, final int position) {
                // position is captured when the dialog opens, and the id is read from dataList
                // only when the user confirms, so a reload between the two would change which
                // entry it names.
                WinDialog.showCommenDialog(LianxirenActivity.this, "确认删除", "", "取消", "确定", new OnCommonDiaClick() {
                    @Override
                    public void onleftClick() {
                    }
                    @Override
                    public void onRightClick() {
                        showDialog(null);
                        mainPre.deleteruzhuren(access_id, dataList.get(position).getId());
                    }
                }, false);
            }
        });

    }

    @OnClick(R.id.common_right_title)
    public void add_v() {
        gotoActivity(AddLxrActivity.class, null);
    }

    /**
     * The caller receives result code 2 with the extras lxrname, lxrphone and tenantId, all read
     * from dataList at position; the screen then closes.
     */
    @Override
    public void shxq(int position) {
        Intent intent = new Intent();
        intent.putExtra("lxrname",dataList.get(position).getName());
        intent.putExtra("lxrphone",dataList.get(position).getPhone());
        intent.putExtra("tenantId",dataList.get(position).getId());
        setResult(2, intent);
        finish();
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // The dialog is dismissed for both codes before the reply is checked.
        switch (requestCode) {
            case 141:
                LianxirenBean bean = (LianxirenBean) obj;
                if (bean.isSuccess()) {
                    dataList.clear();
                    dataList.addAll(bean.getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
            case 142:
                BaseBean bean1 = (BaseBean) obj;
                if (bean1.isSuccess()) {
                    UIUtils.showToastSafe("删除成功");
                    adapter.notifyDataSetChanged();
                    // reload so the deleted contact disappears from the list
                    mainPre.getruzhurenlist(access_id);
                } else {
                    UIUtils.showToastSafe(bean1.getMsg());
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    /**
     * Runs when the screen first appears and again after any screen on top closes, so the list is
     * fetched fresh each time. The dialog shown here is closed in success or onFaild.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showDialog(null);
        mainPre.getruzhurenlist(access_id);
    }
}
