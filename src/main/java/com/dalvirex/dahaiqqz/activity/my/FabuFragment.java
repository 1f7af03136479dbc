/*
 * Loads the signed-in member's own listings through UserSq in pages of 10 and shows them in a
 * ListView inside a pull-to-refresh scroll view. onResume, pull-down and pull-up all call
 * getmyfabuzhizulist with the shared pageNumber. success() uses that same pageNumber to decide
 * whether to replace or append rows, so pageNumber must always name the page whose answer is
 * awaited. onFaild rolls the page back, and tapping a row opens ZhizuXqActivity for that listing.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.home.ZhizuXqActivity;
import com.dalvirex.dahaiqqz.adapter.FabuAdapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.MyfabuzhizulistBean;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's own rental listings (MyFabuActivity's first tab), paged 10 at a time and reloaded
 * on every resume. A row opens the listing's detail as its owner (zhizu "fabu", xiajia = the
 * listing's status), where it is refreshed, taken down or edited.
 */
public class FabuFragment extends YizufangFragment {
    /**
     * Backing list shared with FabuAdapter. It is cleared and refilled in place, never replaced,
     * so the adapter keeps seeing the same list object.
     */
    List<MyfabuzhizulistBean.ResultBean> homeminsubean = new ArrayList<>();
    private int pageNumber = 1;
    private String pageSize = "10";
    ListView listView;
    PullToRefreshScrollView scrollView;
    LinearLayout ll_kongbaiye;
    RelativeLayout rl_kongbaiye;
    UserSq userSq;
    FabuAdapter adapter;
    /**
     * Read once in initView from shared preferences, and every later request reuses it until
     * initView runs again.
     */
    private String access_id = "";

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home3;
    }

    @Override
    public void initView(View view) {
        userSq = new UserSq(this);
        access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");
        listView = (ListView) view.findViewById(R.id.listView);
        scrollView = (PullToRefreshScrollView) view.findViewById(R.id.pullto);
        ll_kongbaiye = (LinearLayout) view.findViewById(R.id.ll_kongbaiye);
        rl_kongbaiye = (RelativeLayout) view.findViewById(R.id.rl_kongbaiye);
    }

    @Override
    public void initData(View view) {
        adapter = new FabuAdapter(homeminsubean);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ZhizuXqActivity.class);
                // The extras are read from homeminsubean at tap time, so the position must match
                // the list the adapter was last notified of.
                intent.putExtra("houseOwnerd", homeminsubean.get(position).getId());
                intent.putExtra("zhizu", "fabu");
                intent.putExtra("xiajia", homeminsubean.get(position).getStatus());
                startActivity(intent);
            }
        });
        // BOTH lets the view fire pull-down, which reloads page 1, and pull-up, which asks for the
        // next page.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNumber = 1;
                showDialog(null);
                userSq.getmyfabuzhizulist(access_id, pageNumber, pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Fewer rows than pageNumber full pages means the last page came back short. With
                // page 2 loaded and 17 rows, 17 < 20, so no request is sent. Nothing else ends the
                // refresh on this branch, so the post closes it after 1000 ms.
                if (homeminsubean.size() < pageNumber * 10) {
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {
                    // Advanced before the request so success() appends this page; onFaild steps it
                    // back if the request fails.
                    pageNumber += 1;
                    showDialog(null);
                    userSq.getmyfabuzhizulist(access_id, pageNumber, pageSize);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so changes made elsewhere show when the user comes
        // back, and pages loaded earlier are dropped.
        pageNumber = 1;
        showDialog(null);
        userSq.getmyfabuzhizulist(access_id, pageNumber, pageSize);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // Ends the pull animation on any response, including another request code or an
        // unsuccessful result.
        scrollView.onRefreshComplete();
        switch (requestCode) {
            case 150:
                MyfabuzhizulistBean bean = (MyfabuzhizulistBean) obj;
                if (bean.isSuccess()) {
                    // The empty layout shows only when page 1 itself is empty; an empty later page
                    // keeps the list visible.
                    if (pageNumber == 1 && bean.getResult().size() < 1) {
                        ll_kongbaiye.setVisibility(View.VISIBLE);
                        rl_kongbaiye.setVisibility(View.GONE);
                    } else {
                        ll_kongbaiye.setVisibility(View.GONE);
                        rl_kongbaiye.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the rows and later pages append, so a resume or a pull-down
                    // never duplicates rows.
                    if (pageNumber == 1) {
                        homeminsubean.clear();
                    }
                    homeminsubean.addAll(bean.getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Undoes the increment from onPullUpToRefresh so the next pull-up asks for the same page
        // again; page 1 is never decremented.
        if (pageNumber > 1) {
            pageNumber -= 1;
        }
        dismissDialog();
        scrollView.onRefreshComplete();
    }
}
