/*
 * Shows a paged, pull-to-refresh list of rental listings filtered by a rent type taken from the
 * fragment's "index" argument. initView sets up the presenter, the refresh listeners and the
 * adapter, and initData shows a dialog and requests the first page. Each request goes through
 * toOnRefresh, which reads location filters from shared preferences, records the requested page
 * and calls MainPre. The reply comes back through success with request code 131 to zhizulist. That
 * method changes homezhizubean in place, then calls notifyDataSetChanged, and item clicks read the
 * same list by position to open ZhizuXqActivity.
 */
package com.dalvirex.dahaiqqz.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.MyScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshMyScrollView;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.home.ZhizuXqActivity;
import com.dalvirex.dahaiqqz.adapter.ZhizuAdapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.HomeZhizuBean;
import com.dalvirex.dahaiqqz.myview.MyListView;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.utils.NetworkUtil;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class FindHomeFragment extends YizufangFragment {

    /**
     * Backing list the adapter is built over; zhizulist clears or appends to it, so it must stay
     * the same instance.
     */
    List<HomeZhizuBean.ResultBean> homezhizubean = new ArrayList<>();

    ZhizuAdapter adapter;
    PullToRefreshMyScrollView scrollView;
    @Bind(R.id.listView)
    MyListView listView;
    MainPre mainPre;
    /**
     * Last page that actually loaded; pull-up asks for pageNumber + 1, and pull-down resets it to
     * 1 before requesting.
     */
    int pageNumber = 1;
    /**
     * Page of the request in flight. pageNumber takes this value only once that page has loaded.
     */
    int requestedPage = 1;
    /**
     * Sent as a string to MainPre; it does not limit how many items the list holds.
     */
    String pageSize = "10";
    String searchName = "";
    String nation;
    String province;
    String city;
    String access_id;
    String rentType = "";
    @Bind(R.id.ll_kongbaiye)
    LinearLayout ll_kongbaiye;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home_find;
    }

    @Override
    public void initView(View view) {
        // Bundle.getInt returns 0 for a missing key, so a missing index gives rentType "", as does
        // any value outside 0 to 4.
        int index = getArguments().getInt("index");
        switch (index) {
            case 0:
                rentType = "";
                break;
            case 1:
                rentType = "整租";
                break;
            case 2:
                rentType = "合租";
                break;
            case 3:
                rentType = "日租";
                break;
            case 4:
                rentType = "短租";
                break;
        }
        mainPre = new MainPre(this);
        access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");

        scrollView = (PullToRefreshMyScrollView) view.findViewById(R.id.pullto1);
        // BOTH enables pull-down and pull-up, which go to the two listener methods below.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<MyScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<MyScrollView> refreshView) {
                // The refresh indicator is dismissed after one second whatever the request does,
                // so its closing is not tied to the network reply.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.onRefreshComplete();
                    }
                }, 1000);
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    UIUtils.showToastSafe("请检查您的网络");
                } else {
                    // Set before the request, unlike pull-up, so a failed refresh still leaves
                    // pageNumber at 1.
                    pageNumber = 1;
                    toOnRefresh(pageNumber);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<MyScrollView> refreshView) {
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.onRefreshComplete();
                    }
                }, 1000);
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    UIUtils.showToastSafe("请检查您的网络");
                } else {
                    // The next page is requested, and pageNumber advances only once it has loaded.
                    toOnRefresh(pageNumber + 1);
                }
            }
        });
        //直租
        adapter = new ZhizuAdapter(homezhizubean);
        // The adapter shows homezhizubean, so list positions in the click handler line up with
        // indexes in that list.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), ZhizuXqActivity.class);
                Log.e("aaaa", homezhizubean.get(i).getId());
                intent.putExtra("fabu", "shouye");
                // The clicked item's id is passed under "houseOwnerd", along with "fabu" set to
                // "shouye".
                intent.putExtra("houseOwnerd", homezhizubean.get(i).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData(View view) {
        // The dialog is closed in success or onFaild, whichever arrives for this request.
        showDialog(null);
        toOnRefresh(pageNumber);
    }

    public void toOnRefresh(int pageNumber) {
        // Location filters are reread from shared preferences on every request, so a changed city
        // takes effect on the next refresh or page.
        nation = SharePreferenceUtil.getSharedStringData(getActivity(), "nation");
        province = SharePreferenceUtil.getSharedStringData(getActivity(), "province");
        city = SharePreferenceUtil.getSharedStringData(getActivity(), "city");
        // Recorded before the call so zhizulist knows which page a reply belongs to; the next
        // request overwrites it.
        this.requestedPage = pageNumber;
        mainPre.gethomezhizulist(nation, province, city, pageNumber, pageSize, searchName, rentType);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            // Only request code 131 is handled; other codes just close the dialog.
            case 131://直租
                zhizulist(obj);
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    //直租
    private void zhizulist(Object obj) {
        HomeZhizuBean bean = (HomeZhizuBean) obj;
        if (bean.isSuccess()) {
            // Page 1 replaces the list, and later pages append. For example, after pages 1 and 2
            // the list holds both pages, and a pull-down clears it first.
            if (requestedPage == 1) {
                homezhizubean.clear();
            }
            // pageNumber advances only here. If loading page 3 fails, it stays 2 and the next
            // pull-up asks for 3 again.
            pageNumber = requestedPage;
            homezhizubean.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
            // The empty view is shown only when the whole list, not just this page, has no items.
            if (homezhizubean.size() < 1) {
                ll_kongbaiye.setVisibility(View.VISIBLE);
            } else {
                ll_kongbaiye.setVisibility(View.GONE);
            }
        } else {
            // On an unsuccessful reply the list and pageNumber are left unchanged and the server
            // message is shown.
            UIUtils.showToastSafe(bean.getMsg());
        }
    }
}
