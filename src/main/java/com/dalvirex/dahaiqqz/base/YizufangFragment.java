/*
 * Abstract base fragment that shares the CallServer queue and a request slot with subclasses. It
 * reports resume to Umeng and gives empty defaults for the GActivityCallback network hooks. It
 * also has a login check that redirects to LoginActivity, a status-bar spacer sizer and a focus
 * helper.
 */
package com.dalvirex.dahaiqqz.base;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dalvirex.baseproject.BaseFragment;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.login.LoginActivity;
import com.dalvirex.dahaiqqz.utils.CallServer;
import com.dalvirex.dahaiqqz.utils.UmengUtils;
import com.yanzhenjie.nohttp.rest.Request;

public abstract class YizufangFragment extends BaseFragment implements GActivityCallback {

	/**
	 * Holds a NoHttp string request for subclasses; nothing in this class assigns it.
	 */
	public Request<String> request;

	/**
	 * Set once per fragment instance from CallServer.getInstance() at construction.
	 */
	public CallServer mQueue = CallServer.getInstance();

	@Override
	public void onResume() {
		super.onResume();
		// Only resume is reported here; this class has no matching onPause override.
		UmengUtils.onResumeToFragment(getContext());
	}
	/**
	 * 网络请求失败后的回调
	 *
	 * @param requestCode 请求码标识
	 * @param isCancell   是否主动取消
	 * @param ex          异常
	 */
	@Override
	public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
	}

	/**
	 * 网络请求成功后的回调
	 *
	 * @param obj 返回的数据
	 * @param requestCode 请求码标识
	 */
	@Override
	public void success(Object obj, int requestCode) {

	}


	@Override
	public void onResult(int resultCode, Object... obj) {
		
	}

	@Override
	public void onNetStart() {
		
	}

	@Override
	public void onNetFinish() {
		
	}
	/**
	 * 用用户登录信息判断是否前往登陆界面
	 *
	 * @param accessid
	 */
	public boolean isLogin(String accessid) {

		// Only an exactly empty string counts as logged out, so whitespace returns true. A null
		// accessid throws, because equals is called on it.
		if (accessid.equals("")) {
			gotoActivity(LoginActivity.class, null);
			return false;
		}
		return true;

	}
	/**沉浸式状态栏*/
	public void zhuangtai_v(){
		//方法1
		int statusBarHeight1 = -1;
		//获取status_bar_height资源的ID
		int resourceId = getResources( ).getIdentifier( "status_bar_height" , "dimen" , "android" );
		// If the system dimension is missing, the height stays -1, which a layout reads as
		// MATCH_PARENT.
		if ( resourceId > 0 ) {
			//根据资源ID获取响应的尺寸值
			statusBarHeight1 = getResources( ).getDimensionPixelSize( resourceId );
		}
		Log.e( "WangJ" , "状态栏-方法1:" + statusBarHeight1 );
		// The spacer is looked up in view, so call this only once view is set and contains
		// zhuangtaiView. Unlike the activity version, no translucent flag or background color is
		// set here.
		View zhuangtaiView  = view.findViewById(R.id.zhuangtaiView);
		ViewGroup.LayoutParams layoutParams4 = zhuangtaiView.getLayoutParams();
		layoutParams4.height = statusBarHeight1;
		zhuangtaiView.setLayoutParams(layoutParams4);
	}

	/**设置焦点*/
	public void setJiaodian(View title_tv){
		title_tv.requestFocus( );
		title_tv.setFocusable( true );
		title_tv.setFocusableInTouchMode( true );
	}
}
