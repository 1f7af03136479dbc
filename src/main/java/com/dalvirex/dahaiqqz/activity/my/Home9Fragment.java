/*
 * Shows the user's own entries of type "2" as a paged swipe list inside a pull-to-refresh scroll
 * view, with a swipe menu to delete or edit an entry. onResume and pull-down load page 1 through
 * userSq, and pull-up asks for the next page only when the rows so far fill every requested page.
 * Results come back in success, keyed by request code: 150 fills dataList, 158 and 173 confirm an
 * action and reload page 1, and 133 opens the edit screen with the fetched detail. initView
 * creates userSq, shenghuoPre and listView, which initData and onResume then use.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.fabu.FabuErshouActivity;
import com.dalvirex.dahaiqqz.activity.shenghuo.ShfwXqActivity;
import com.dalvirex.dahaiqqz.adapter.Jiaoliu5Adapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.MyfabusheghuolistBean;
import com.dalvirex.dahaiqqz.bean.ShfwXqBean;
import com.dalvirex.dahaiqqz.pre.ShenghuoPre;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class Home9Fragment extends YizufangFragment{
    @Bind(R.id.pullto)
    PullToRefreshScrollView scrollView;
    SwipeMenuListView listView;
    UserSq userSq;

    ShenghuoPre shenghuoPre;

    Jiaoliu5Adapter adapter;

    /**
     * Rows shown by the adapter: ershou clears this list on page 1 and appends later pages, and
     * the click handlers index into it by list position.
     */
    List<MyfabusheghuolistBean.ResultBean> dataList=new ArrayList<>();

    /**
     * Sent as the type argument of every list request from this fragment.
     */
    String type="2";

    @Bind(R.id.ll_kongbaiye)
     LinearLayout ll_kongbaiye;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Page most recently requested, starting at 1. It is raised before a next-page request, reset
     * to 1 for each reload, and stepped back by onFaild when a later page fails.
     */
    private int pageNumber=1;

    /**
     * onPullUpToRefresh checks fullness against a hard-coded 10, so this value and that check must
     * change together.
     */
    private String pageSize="10";

    @Bind(R.id.rl_kongbaiye)
    RelativeLayout rl_kongbaiye;

    /**
     * Read from shared preferences in initView and sent with every request; it stays empty until
     * then.
     */
    private String access_id="";

    int delPos=0;


    @Override
    public int setLayoutId() {
        return R.layout.fragment_shenghuodelete1;
    }

    @Override
    public void initData(View view) {
        // Every row gets two 80dp items. The first added (index 0) triggers a delete in
        // onMenuItemClick, and the second (index 1) fetches the entry's detail for editing.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(getContext());
                // Converts to pixels so the width scales with screen density; for example 80dp at
                // density 2.0 gives 160px.
                openItem.setWidth(dp2px(80));
                // set a icon
                openItem.setIcon(R.mipmap.fb_sc);

                SwipeMenuItem editItem = new SwipeMenuItem(getContext());
                editItem.setWidth(dp2px(80));
                // set a icon
                editItem.setIcon(R.mipmap.xiugai);

                menu.addMenuItem(openItem);
                menu.addMenuItem(editItem);
            }
        };
        // BOTH turns on pull-down (reload) and pull-up (next page).
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Going back to page 1 makes ershou replace the rows instead of appending to them.
                pageNumber=1;
                showDialog(null);
                userSq.getmyfabushenghuolist(access_id,type,pageNumber,pageSize);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The list counts as exhausted when fewer rows are held than pages requested times
                // 10. For example, pageNumber 2 with 15 rows gives 15 < 20, so this stops; with 20
                // rows, page 3 is requested.
                if (dataList.size()<pageNumber*10){

                    // No request is sent on this path, so nothing else would call
                    // onRefreshComplete; the indicator is ended here after one second.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                        }
                    }, 1000);

                    UIUtils.showToastSafe("已经没有更多数据了");
                }else {
                    // The page is advanced before the request; onFaild undoes this if that page
                    // fails to load.
                    pageNumber=pageNumber+1;
                    showDialog(null);
                    userSq.getmyfabushenghuolist(access_id,type,pageNumber,pageSize);
                }
            }
        });
        // set creator
        listView.setMenuCreator(creator);

        // step 2. listener item click event
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                if (index == 1){
                    showDialog(null);
                    // The detail comes back as request code 133, where success opens
                    // FabuErshouActivity prefilled with it.
                    shenghuoPre.getlistxq(access_id,dataList.get(position).getId());


                }else {
                    delPos=position;
                    showDialog(null);
                    // The result arrives as request code 158, which on success reloads page 1.
                    userSq.getdeletemyfabuzhizu(access_id,dataList.get(position).getId(),"2");
                }

                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(), ShfwXqActivity.class);
                // Passes the row's id and a "fabu" extra of "delete" to the detail screen.
                intent.putExtra("lifeId",dataList.get(position).getId());
                intent.putExtra("fabu","delete");

                startActivity(intent);
            }
        });
    }

    private int dp2px(int dp) {
        // Multiplies dp by the display density and truncates the result to whole pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment resumes, so the list is current after returning
        // from the detail or edit screens.
        pageNumber=1;
        showDialog(null);
        userSq.getmyfabushenghuolist(access_id,type,pageNumber,pageSize);
        // The new adapter wraps the same dataList object, so ershou's changes appear once it calls
        // notifyDataSetChanged.
        adapter=new Jiaoliu5Adapter(getContext(),dataList);
        listView.setAdapter(adapter);
    }

    @Override
    public void initView(View view) {
        // Both are built with this fragment; success and onFaild below handle the request codes
        // their calls produce.
        userSq=new UserSq(this);
        shenghuoPre=new ShenghuoPre(this);
        listView= (SwipeMenuListView) view.findViewById(R.id.listView);
        access_id= SharePreferenceUtil.getSharedStringData(getActivity(),"access_id");
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Each answer first closes the loading dialog and ends any pull indicator, whatever its
        // request code.
        dismissDialog();
        scrollView.onRefreshComplete();
        switch (requestCode){
            case 150:
                ershou(obj);

                break;
            case 158:
                BaseBean baseBean= (BaseBean) obj;
                if (baseBean.isSuccess()){
                    UIUtils.showToastSafe("删除成功");
                    // My posts changed: MyFabuActivity closes with result 2, so the profile tab
                    // refreshes its counts.
                    getActivity().sendBroadcast(new Intent("fabushuaxin"));
                    // The list is reloaded from page 1 so the deleted row disappears and the
                    // paging count starts over.
                    pageNumber=1;
                    showDialog(null);
                    userSq.getmyfabushenghuolist(access_id,type,pageNumber,pageSize);
                }else {
                    UIUtils.showToastSafe(baseBean.getMsg());
                }
                break;
            case 173:
                BaseBean refreshBean= (BaseBean) obj;
                if (refreshBean.isSuccess()){
                    UIUtils.showToastSafe("刷新成功");
                    // A successful 173 answer reloads from page 1 in the same way as a delete.
                    pageNumber=1;
                    showDialog(null);
                    userSq.getmyfabushenghuolist(access_id,type,pageNumber,pageSize);
                }else {
                    UIUtils.showToastSafe(refreshBean.getMsg());
                }
                break;
            case 133:
                ShfwXqBean bean= (ShfwXqBean) obj;
                if (bean.isSuccess()){
                    Intent intent=new Intent(getActivity(), FabuErshouActivity.class);

                    // Nation, province and city are joined with no separator between them.
                    intent.putExtra("address",bean.getResult().getHidNation()+bean.getResult().getHidProvince()+bean.getResult().getHidCity());
                    intent.putExtra("title",bean.getResult().getTitle());
                    intent.putExtra("content",bean.getResult().getContent());
                    intent.putExtra("contact",bean.getResult().getContact());
                    intent.putExtra("phone",bean.getResult().getPhone());
                    intent.putExtra("id",bean.getResult().getId());
                    // The image list is copied into an ArrayList because putStringArrayListExtra
                    // takes that type.
                    ArrayList<String> bannerList=new ArrayList<>();
                    for (int i=0;i<bean.getResult().getImages().size();i++){
                        bannerList.add(bean.getResult().getImages().get(i));
                    }

                    intent.putStringArrayListExtra("image",bannerList);
                    getActivity().startActivity(intent);
                }
                break;
        }
    }

    /**
     * Applies one page of the list. An empty response shows ll_kongbaiye in place of rl_kongbaiye.
     * Only an empty first page counts; an empty later page keeps the rows already shown.
     */
    private void ershou(Object obj) {
        MyfabusheghuolistBean bean= (MyfabusheghuolistBean) obj;
        if (bean.isSuccess()){
            if (bean.getResult().size()<1&&pageNumber==1){
                ll_kongbaiye.setVisibility(View.VISIBLE);
                rl_kongbaiye.setVisibility(View.GONE);
            }else {
                ll_kongbaiye.setVisibility(View.GONE);
                rl_kongbaiye.setVisibility(View.VISIBLE);
            }
            // Page 1 replaces the rows and later pages append to them; for example, a page 2 of 10
            // rows after a full page 1 leaves 20 rows.
            if (pageNumber==1){
                dataList.clear();
            }
            dataList.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        }else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * On failure the dialog and pull indicator end. dataList stays as it is, and a failed later
     * page steps pageNumber back so the same page can be requested again.
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        scrollView.onRefreshComplete();
        if (requestCode==150&&pageNumber>1){
            pageNumber=pageNumber-1;
        }
    }


}
