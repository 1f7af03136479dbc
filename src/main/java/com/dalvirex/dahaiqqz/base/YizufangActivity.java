/*
 * Abstract base activity for the app's screens. onCreate sets up an immersive white status bar
 * before the base class runs. Resume and pause are reported to Umeng analytics, and each start
 * pushes the activity onto ActivityStack. The base gives empty defaults for the GActivityCallback
 * network hooks. It also has helpers that wire the shared title bar (btnBack, titleTv,
 * common_right_title) and size a status-bar spacer view.
 */
package com.dalvirex.dahaiqqz.base;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.dalvirex.baseproject.BaseActivity;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.utils.ActivityStack;
import com.dalvirex.dahaiqqz.utils.UmengUtils;
import com.umeng.analytics.MobclickAgent;

public abstract class YizufangActivity extends BaseActivity implements GActivityCallback {

	/**
	 * Runs from onCreate before super.onCreate. Subclasses can override it to change the bar's
	 * colors or keyboard mode.
	 */
	protected void initImmersionBar() {
		ImmersionBar.with(this)
				.statusBarColor(R.color.white)
				.statusBarDarkFont(true)
				.flymeOSStatusBarFontColor(R.color.black)
				.keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
				.fitsSystemWindows(true).init();
	}

	/**
	 * 空布局
	 * @return
	 */
	public View initEmptyView() {

		// Inflated with no parent so the caller can attach it anywhere; each call returns a new
		// view.
		View view = View.inflate(this, R.layout.empty_view, null);
		return view;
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
	 * 可在自定义Activity中重写此方法完成一些配置工作
	 */
	@Override
	public void onResult(int resultCode, Object... obj) {

	}

	/**
	 * These empty bodies let subclasses override only the hooks they need.
	 */
	@Override
	public void onNetStart() {

	}

	@Override
	public void onNetFinish() {

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The bar is configured before super.onCreate runs the base class's creation work.
		initImmersionBar();
		super.onCreate(savedInstanceState);

	}
	@Override
	protected void onResume() {
		super.onResume();
		// Resume goes through UmengUtils, while pause calls MobclickAgent directly, so each
		// visible period gets a start and an end report.
		UmengUtils.onResumeToActivity(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
    protected void onStart() {
    	// onStart runs each time the activity becomes visible again, so pushActivity is called on
    	// every return, not just once.
    	super.onStart();
		//把actvity放到application栈中管理
    	ActivityStack.getScreenManager().pushActivity(this);  
    }

	/**设置中间文字*/
	public void setTitleText(String titleText ){
		// The back button is wired only when titleTv exists. On a layout without titleTv, use
		// setBack to get the back action.
		final ImageView title_back = (ImageView)findViewById(R.id.btnBack);
		TextView title_middle_tv	= (TextView)findViewById(R.id.titleTv); 
		if(null!=title_middle_tv){
			title_middle_tv.setText(titleText);
			if (title_back != null) {
				title_back.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						finish();
					}
				});
			}
		}
	}
	/**设置右上文字*/
	public void setRightText(String titleText ){
		// Keeps the view's own text color. setRightText2 and setRightText3 also apply color555,
		// and setRightText3 and setRightText4 add a click listener.
		TextView title_middle_tv	= (TextView)findViewById(R.id.common_right_title); 
		if(null!=title_middle_tv){
			title_middle_tv.setText(titleText);
			title_middle_tv.setVisibility(View.VISIBLE);
		}
	}
	/**设置右上文字及点击事件*/
	public void setRightText4(String titleText ,View.OnClickListener onClickListener){
		TextView title_middle_tv	= (TextView)findViewById(R.id.common_right_title);
		if(null!=title_middle_tv){
			title_middle_tv.setText(titleText);
			title_middle_tv.setVisibility(View.VISIBLE);
			title_middle_tv.setOnClickListener(onClickListener);
		}
	}
	public void setBack(){
		final ImageView title_back = (ImageView)findViewById(R.id.btnBack);
		if (title_back != null) {
			title_back.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}
	/**设置右上文字（color555）及点击事件*/
	public void setRightText3(String titleText , View.OnClickListener onClickListener){
		TextView title_middle_tv	= (TextView)findViewById(R.id.common_right_title);
		if(null!=title_middle_tv){
			title_middle_tv.setText(titleText);
			title_middle_tv.setTextColor(getResources().getColor(R.color.color555));
			title_middle_tv.setVisibility(View.VISIBLE);
			title_middle_tv.setOnClickListener(onClickListener);
		}
	}

	public void setRightText2(String titleText ){
		TextView title_middle_tv	= (TextView)findViewById(R.id.common_right_title);
		if(null!=title_middle_tv){
			title_middle_tv.setText(titleText);
			title_middle_tv.setTextColor(getResources().getColor(R.color.color555));
			title_middle_tv.setVisibility(View.VISIBLE);
		}
	}



	/**设置焦点*/
	public void setJiaodian(View title_tv){
		title_tv.requestFocus( );
		title_tv.setFocusable( true );
		title_tv.setFocusableInTouchMode( true );
	}

	/**设置透明状态栏*/
	public void zhuangtai_v(){
		//透明状态栏
		getWindow( ).addFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		//方法1
		int statusBarHeight1 = -1;
		//获取status_bar_height资源的ID
		int resourceId = getResources( ).getIdentifier( "status_bar_height" , "dimen" , "android" );
		// If the system dimension is not found, the height stays -1, which a layout reads as
		// MATCH_PARENT.
		if (resourceId > 0) {
			//根据资源ID获取响应的尺寸值
			statusBarHeight1 = getResources( ).getDimensionPixelSize( resourceId );
		}
		Log.e( "WangJ" , "状态栏-方法1:" + statusBarHeight1 );

		// FLAG_TRANSLUCENT_STATUS lets content draw under the status bar. This spacer, sized to
		// the bar's height, pushes the layout below it. The layout must contain zhuangtaiView, or
		// this lookup returns null and the next call throws.
		View zhuangtaiView  = findViewById(R.id.zhuangtaiView) ;
		zhuangtaiView.setBackgroundColor(Color.parseColor("#33738EB5"));
		ViewGroup.LayoutParams layoutParams4 = zhuangtaiView.getLayoutParams();
		layoutParams4.height = statusBarHeight1;
		zhuangtaiView.setLayoutParams(layoutParams4);
	}
}
