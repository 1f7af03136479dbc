/*
 * Shows a paged list of entries fetched through HaiwaiPre inside a pull-to-refresh scroll view,
 * filtered by the access_id, city, nation and province kept in shared preferences. initView
 * creates the presenter and reads those values. initData then requests page 1, attaches the
 * adapter over dataList and listens for pulls and for the "shuaxin1" broadcast, which rereads the
 * values and reloads. Results for flag 107 go through success or onFaild, where pageNumber decides
 * whether the list is replaced or extended and is rolled back when a load fails.
 */
package com.dalvirex.dahaiqqz.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.guanshui.GuanshuiXqActivity;
import com.dalvirex.dahaiqqz.activity.guanshui.MyPingJiaActivity;
import com.dalvirex.dahaiqqz.activity.login.LoginActivity;
import com.dalvirex.dahaiqqz.adapter.Jiaoliu22Adapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.ListGuanshuiBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.myview.MyListView;
import com.dalvirex.dahaiqqz.pre.HaiwaiPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

//交流
public class QianshuiFragment extends YizufangFragment implements ShXqCallBack {

    @Bind(R.id.ll_kongbaiye)
    LinearLayout ll_kongbaiye;
    /**
     * Created in initView and called from initData, so initView must have run before initData.
     */
    HaiwaiPre haiwaiPre;
    @Bind(R.id.listView)
    MyListView recyclerView;
    Jiaoliu22Adapter adapter;
    @Bind(R.id.zhuangtaiView)
    View zhuangtaiView;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.massageBtn)
    RelativeLayout massageBtn;
    @Bind(R.id.topLinear)
    LinearLayout topLinear;
    @Bind(R.id.pullto)
    PullToRefreshScrollView scrollView;
    Context context;
    private LinearLayoutManager mLinearLayoutManager;
    private String access_id;
    /**
     * The adapter is given this same list, so positions passed to shxq index it directly; it is
     * cleared only when a page-1 result arrives.
     */
    List<ListGuanshuiBean.ResultBean> dataList = new ArrayList<>();
    /**
     * Page of the latest request, starting at 1; a pull-up raises it before loading and a failed
     * load lowers it again.
     */
    private int pageNumber = 1;
    private String pageSize = "10";

    private String city = "";
    private String nation = "";
    private String province = "";
    @Bind(R.id.rl_kongbai)
    RelativeLayout rl_kongbai;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_qianshui;

    }

    @Override
    public void initData(View view) {
        zhuangtai_v();
        context = getActivity();
        pageNumber = 1;

        showDialog(null);
        // Uses the access_id and filters read in initView; the answer arrives in success with flag
        // 107.
        haiwaiPre.getlistguanshui(access_id, pageNumber, pageSize, city, nation, province);
        adapter = new Jiaoliu22Adapter(getContext(), dataList, this, "1");
        recyclerView.setAdapter(adapter);

        // BOTH lets the user pull down to reload and pull up to load the next page.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        //刷新监听
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                showDialog(null);
                // Going back to page 1 makes login_v3 clear the list before adding the fresh
                // results.
                pageNumber = 1;
                showDialog(null);
                haiwaiPre.getlistguanshui(access_id, pageNumber, pageSize, city, nation, province);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A short page means nothing is left: with pageNumber 2, 15 entries is fewer than
                // 20, so no request is sent, while 20 entries would fetch page 3.
                if (dataList.size() < pageNumber * 10) {
                    //已经没有更多数据了
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // With no request made, nothing else calls onRefreshComplete, so it is
                            // called here after 1000 ms to close the pull-up indicator.
                            scrollView.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {
                    pageNumber++;
                    showDialog(null);
                    haiwaiPre.getlistguanshui(access_id, pageNumber, pageSize, city, nation, province);
                }
            }
        });

        IntentFilter filter = new IntentFilter("shuaxin1");
        // Unregistered unconditionally in onDestroy, so this registration must have happened
        // before the fragment is destroyed.
        getActivity().registerReceiver(receiver, filter);

    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            nation = SharePreferenceUtil.getSharedStringData(getActivity(), "nation");
            province = SharePreferenceUtil.getSharedStringData(getActivity(), "province");
            city = SharePreferenceUtil.getSharedStringData(getActivity(), "city");
            // The stored filters and id are reread so the reload uses values changed elsewhere
            // since initView.
            access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");

            //刷新数据
            pageNumber = 1;

            showDialog(null);
            haiwaiPre.getlistguanshui(access_id, pageNumber, pageSize, city, nation, province);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void initView(View view) {
        haiwaiPre = new HaiwaiPre(this);
        access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");

        city = SharePreferenceUtil.getSharedStringData(getActivity(), "city");
        province = SharePreferenceUtil.getSharedStringData(getActivity(), "province");
        nation = SharePreferenceUtil.getSharedStringData(getActivity(), "nation");

    }

    @Override
    public void shxq(int position) {
        // An empty stored access_id sends the user to the login screen instead of the detail
        // screen.
        if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "access_id"))) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), GuanshuiXqActivity.class);
            intent.putExtra("guanshuiid", dataList.get(position).getId());
            intent.putExtra("headImage", dataList.get(position).getHeadImage());
            intent.putExtra("nickName", dataList.get(position).getNickName());
            intent.putExtra("createDate", dataList.get(position).getCreateDate());
            intent.putExtra("content", dataList.get(position).getContent());
            // The first image goes in the "imagefenxiang" extra only when the entry has at least
            // one image. The full list is copied into an ArrayList because putStringArrayListExtra
            // takes that type.
            if (dataList.get(position).getImages().size() > 0) {
                intent.putExtra("imagefenxiang", dataList.get(position).getImages().get(0));
            }
            ArrayList<String> imglis = new ArrayList<>();
            imglis.addAll(dataList.get(position).getImages());
            intent.putStringArrayListExtra("images", imglis);

            startActivity(intent);
        }

    }

    @OnClick(R.id.massageBtn)
    public void massage_v() {
        if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "access_id"))) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            // The same check as in shxq guards this screen.
            gotoActivity(MyPingJiaActivity.class, null);

        }
    }

    @Override
    public void success(Object obj, int flag) {
        super.success(obj, flag);
        // The dialog and refresh indicator are closed for every flag before dispatching, so no
        // result leaves them showing.
        dismissDialog();
        scrollView.onRefreshComplete();
        switch (flag) {
            case 107:
             login_v3(obj);
                break;
        }
    }

    private void login_v3(Object obj) {
        ListGuanshuiBean bean = (ListGuanshuiBean) obj;

        if (bean.isSuccess()) {
            // Page 1 replaces the list and later pages append, so a reload never duplicates
            // entries.
            if (pageNumber == 1) {
                dataList.clear();
            }
            dataList.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
            // An empty result shows ll_kongbaiye and hides rl_kongbai; any entries reverse this.
            if (dataList.size() < 1) {
                ll_kongbaiye.setVisibility(View.VISIBLE);
                rl_kongbai.setVisibility(View.GONE);
            } else {
                ll_kongbaiye.setVisibility(View.GONE);
                rl_kongbai.setVisibility(View.VISIBLE);
            }
        } else {
            if (pageNumber > 1) {
                // Undoes the pull-up increment, so the next pull-up asks for the same page again;
                // for example, a failed page 3 returns pageNumber to 2.
                pageNumber--;
            }
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int flag, boolean b, Throwable e) {
        super.onFaild(flag, b, e);
        dismissDialog();
        scrollView.onRefreshComplete();
        // The same rollback for request failures, limited to flag 107 so other requests do not
        // move the page.
        if (flag == 107 && pageNumber > 1) {
            pageNumber--;
        }
    }

}
