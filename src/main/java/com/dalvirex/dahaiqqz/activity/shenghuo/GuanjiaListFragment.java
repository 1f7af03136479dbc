/*
 * Shows a paged list of service entries for the location stored in shared preferences, fetched
 * through ShenghuoPre with this fragment as the callback. initView creates the presenter, and
 * initData reads the location, attaches the adapter over dataList and requests page 1. The reply
 * reaches success under request code 172 and is merged into dataList, replacing it on page 1 and
 * appending on later pages. A broadcast with action "shuaxin" rereads the location and reloads
 * page 1; its receiver is registered in initData and unregistered in onDestroy.
 */
package com.dalvirex.dahaiqqz.activity.shenghuo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.adapter.GuanJiaListAdapter;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.GuanJiaListBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.myview.MyListView;
import com.dalvirex.dahaiqqz.pre.ShenghuoPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class GuanjiaListFragment extends YizufangFragment implements ShXqCallBack {
	@Bind(R.id.listView)
	MyListView listView;
	@Bind(R.id.ll_kongbaiye)
	LinearLayout ll_kongbaiye;
	private LinearLayoutManager mLinearLayoutManager;
	ShenghuoPre shenghuoPre;
	GuanJiaListAdapter adapter;
	
	/**
	 * Backing list shared with the adapter; the positions that shxq receives index into it.
	 */
	List<GuanJiaListBean.ResultBean.ServiceListBean> dataList = new ArrayList<>();
	/**
	 * Sent as the "type" extra to the detail screen and never changed in this class.
	 */
	String type = "3";
	
	/**
	 * Page of the pending request; shenghuofuwu clears dataList only when this is 1, so it must be
	 * set before the request is made.
	 */
	private int pageNumber = 1;
	private String pageSize = "10";
	
	/**
	 * Defaults only; initData and the receiver overwrite all three from shared preferences.
	 */
	private String nation = "中国";
	private String province =  "";
	private String city =  "临沂";
	
	@Override
	public int setLayoutId() {
		return R.layout.fragment_shenghuo_list;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	/**
	 * Builds a new presenter and requests the given page with the current location; the receiver
	 * calls it with 1.
	 */
	public void toOnRefresh2(int pageNumber){
		shenghuoPre = new ShenghuoPre(this);
		this.pageNumber = pageNumber;
		shenghuoPre.zhaoGuanJiaList(nation,province,city,pageNumber,pageSize,"");
	}
	@Override
	public void initData(View view) {
		nation = SharePreferenceUtil.getSharedStringData(getActivity(),"nation");
		province = SharePreferenceUtil.getSharedStringData(getActivity(),"province");
		city = SharePreferenceUtil.getSharedStringData(getActivity(),"city");
		adapter = new GuanJiaListAdapter(getContext(), dataList, this);
		listView.setFocusable(false);
		listView.setAdapter(adapter);
		pageNumber =1;
		// The dialog opened here is closed again in success or onFaild.
		showDialog(null);
		// Relies on the presenter that initView created; the literals 1 and "10" match pageNumber
		// and pageSize.
		shenghuoPre.zhaoGuanJiaList(nation,province,city,1,"10","");
		mLinearLayoutManager = new LinearLayoutManager(getActivity());
		adapter = new GuanJiaListAdapter(getContext(), dataList, this);
		listView.setAdapter(adapter);
		IntentFilter mFilter_refresh = new IntentFilter("shuaxin");
		getActivity().registerReceiver(receiver, mFilter_refresh);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration at the end of initData.
		getActivity().unregisterReceiver(receiver);
	}
	@Override
	public void initView(View view) {
		shenghuoPre = new ShenghuoPre(this);
	}
	
	@Override
	public void shxq(int position) {
		Intent intent = new Intent(getActivity(),GuanJiaXqActivity.class);
		intent.putExtra("type",type);
		// The position comes from the adapter and must lie within dataList.
		intent.putExtra("lifeId",dataList.get(position).getId());
		startActivity(intent);
	}
	
	@Override
	public void success(Object obj, int requestCode) {
		super.success(obj, requestCode);
		dismissDialog();
		switch (requestCode){
			case 172:
				shenghuofuwu(obj);
				break;
		}
	}
	
	private void shenghuofuwu(Object obj) {
		GuanJiaListBean bean = (GuanJiaListBean) obj;
		
		// A failed reply only shows its message as a toast; the list and the page number stay as
		// they were.
		if(bean.isSuccess()){
			if (pageNumber ==1){
				dataList.clear();
			}
			dataList.addAll(bean.getResult().getServiceList());
			adapter.notifyDataSetChanged();
			// The placeholder shows when the merged list is empty, for example when page 1 returns
			// no entries.
			if (dataList.size()<1){
				ll_kongbaiye.setVisibility(View.VISIBLE);
			}else {
				ll_kongbaiye.setVisibility(View.GONE);
			}
		}else {
			UIUtils.showToastSafe(bean.getMsg());
		}
	}
	
	@Override
	public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
		super.onFaild(requestCode, isCancell, ex);
		dismissDialog();
	}
	
	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Reload the first page with the stored location
			nation = SharePreferenceUtil.getSharedStringData(getActivity(),"nation");
			province = SharePreferenceUtil.getSharedStringData(getActivity(),"province");
			city = SharePreferenceUtil.getSharedStringData(getActivity(),"city");
			toOnRefresh2(1);
		}
	};
}
