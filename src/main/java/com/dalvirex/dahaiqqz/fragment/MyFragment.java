/*
 * Shows the user's profile header and a menu of entries, using the stored access_id preference as
 * the logged-in test: an empty value sends most taps to LoginActivity. onResume refreshes the
 * header from preferences and, when logged in, asks userSq for the profile; success hands flag 117
 * to huoquziliao, which fills the views, stores nickName, touxiang and statu, and installs the
 * renzhengLinear listener. A baojieLinear tap asks userSq for member status, and success under
 * flag 171 picks a dialog or opens FabuGuanJiaActivity. onActivityResult re-reads preferences when
 * a child screen returns result code 2.
 */
package com.dalvirex.dahaiqqz.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.fabu.FabuGuanJiaActivity;
import com.dalvirex.dahaiqqz.activity.home.HomeXieYiActivity;
import com.dalvirex.dahaiqqz.activity.home.MessageSystemDetailActivity;
import com.dalvirex.dahaiqqz.activity.login.LoginActivity;
import com.dalvirex.dahaiqqz.activity.my.BaojieActivity;
import com.dalvirex.dahaiqqz.activity.my.FankuiActivity;
import com.dalvirex.dahaiqqz.activity.my.GuanyuActivity;
import com.dalvirex.dahaiqqz.activity.my.HezuoActivity;
import com.dalvirex.dahaiqqz.activity.my.MyFabuActivity;
import com.dalvirex.dahaiqqz.activity.my.MyOrderActivity;
import com.dalvirex.dahaiqqz.activity.my.MyShoucangActivity;
import com.dalvirex.dahaiqqz.activity.my.RenzhengActivity;
import com.dalvirex.dahaiqqz.activity.my.SettingActivity;
import com.dalvirex.dahaiqqz.activity.my.TousuActivity;
import com.dalvirex.dahaiqqz.activity.my.ZiliaoActivity;
import com.dalvirex.dahaiqqz.base.YizufangFragment;
import com.dalvirex.dahaiqqz.bean.HuoquziliaoBean;
import com.dalvirex.dahaiqqz.bean.MemberStatusBean;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.utils.CircleImageView1;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyFragment extends YizufangFragment
{

	/**
	 * These ten fields are assigned by the view binder's bind and set to null by its unbind; every
	 * method below that touches them relies on bind having run.
	 */
	@Bind(R.id.touxiang)
	CircleImageView1 touxiang;

	@Bind(R.id.userName)
	TextView userName;

	@Bind(R.id.tv_real_name)
	TextView tv_real_name;

	@Bind(R.id.renzhengLinear)
	LinearLayout renzhengLinear;

	@Bind(R.id.iv_cxrz)
	ImageView iv_cxrz;

	@Bind(R.id.iv_txhuiyuan)
	ImageView iv_txhuiyuan;

	@Bind(R.id.fuwuLinear)
	LinearLayout fuwuLinear;

	@Bind(R.id.iv_gg)
	ImageView iv_gg;

	@Bind(R.id.tv_sc_count)
	TextView tv_sc_count;

	@Bind(R.id.tv_fb_count)
	TextView tv_fb_count;

	/**
	 * Shared by the ZiliaoActivity and SettingActivity launches, so onActivityResult handles a
	 * return from either in the same way.
	 */
	private static final int REQUESTCODE = 1;

	/**
	 * Used only for the LoginActivity opened from the userName case.
	 */
	private static final int REQUESTCODE4 = 4;

	/**
	 * Cached copy of the access_id preference, refreshed in onResume and onActivityResult; only
	 * the userName case reads this cache, while the other cases read the preference again at tap
	 * time.
	 */
	private String access_id = "";

	private String statu = "";

	private String touxiang1;

	/**
	 * Request code for MyFabuActivity; a return with result code 2 makes onActivityResult send the
	 * fabushuaxin1 broadcast.
	 */
	private static final int FaBu = 10;

	/**
	 * Recreated on every onResume with this fragment passed in; the baojieLinear case in onClick
	 * needs onResume to have run first.
	 */
	UserSq userSq;


	@Override
	public int setLayoutId() {
		return R.layout.fragment_my;
	}

	@Override
	public void initData(View root) {
		// A view holds one click listener, so this replaces whatever was set on renzhengLinear
		// before. onClick has no renzhengLinear case, so this view's behaviour comes from this
		// listener or from the one huoquziliao installs.
		if("".equals(SharePreferenceUtil.getSharedStringData(getActivity(),"access_id"))){
			renzhengLinear.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent in = new Intent(getActivity(), LoginActivity.class);
					startActivity(in);
				}
			});
		}
	}

	@Override
	public void initView(View root) {

	}

	@Override
	public void onResume() {
		super.onResume();
		userSq = new UserSq(this);
		/**
		 * 刷新界面数据
		 */
		access_id = SharePreferenceUtil.getSharedStringData(getActivity(),
				"access_id");
		// This avatar path is what was stored at this resume. onActivityResult reads the
		// preference again for REQUESTCODE.
		touxiang1 = SharePreferenceUtil.getSharedStringData(getActivity(), "touxiang");
		// Logged in: show the cached nickName at once, then request fresh profile data. Logged
		// out: reset counts to 0, avatar and banner to their default images, and hide
		// iv_txhuiyuan, undoing what huoquziliao showed for an earlier login.
		if (!"".equals(access_id)) {
			userName.setText(SharePreferenceUtil.getSharedStringData(getActivity(),
					"nickName"));
			userSq.getyonghuxinxi(access_id);
		} else {
			userName.setText("请登录>");
			tv_sc_count.setText("0");
			tv_fb_count.setText("0");
			touxiang.setImageResource(R.drawable.logo_touxiang);
			iv_gg.setImageResource(R.mipmap.guagngaowei);
			iv_txhuiyuan.setVisibility(View.GONE);
		}
	}

	/**
	 * The listed ids match those the view binder wires to this method; renzhengLinear is listed
	 * but has no case in the switch, so a click routed here for it does nothing.
	 */
	@OnClick({R.id.touxiang, R.id.userName, R.id.iv_msg, R.id.renzhengLinear,
			R.id.shoucangBtn, R.id.fabuLinear, R.id.dingdanBtn, R.id.djfLinear,
			R.id.baojieLinear, R.id.hezuoLinear, R.id.tousuLinear, R.id.fankuiLinear, R.id.guanyuLinear, R.id.ll_setting, R.id.fuwuLinear})
	public void onClick(View v) {
		// Each case except userName, fuwuLinear and guanyuLinear reads the access_id preference at
		// tap time; userName uses the access_id field cached by the last onResume or
		// onActivityResult.
		switch (v.getId()) {
			case R.id.touxiang:
				if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(),"access_id"))) {
					Intent in = new Intent(getActivity(), LoginActivity.class);
					startActivity(in);

				} else {
					Intent in = new Intent(getActivity(), ZiliaoActivity.class);
					startActivityForResult(in, REQUESTCODE);
				}
				break;
			// Acts only when logged out, so a logged-in tap on the name does nothing; the launch
			// is for result with REQUESTCODE4 so a return with result code 2 can refresh the name.
			case R.id.userName:
				if ("".equals(access_id)) {
					userName.setText("请登录>");
					iv_txhuiyuan.setVisibility(View.GONE);
					Intent in = new Intent(getActivity(), LoginActivity.class);
					startActivityForResult(in, REQUESTCODE4);
				}
				break;
			case R.id.iv_msg:
				if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(),"access_id"))) {
					Intent in = new Intent(getActivity(), LoginActivity.class);
					startActivity(in);
				} else {
					gotoActivity(MessageSystemDetailActivity.class, new Bundle());
				}
				break;
			case R.id.shoucangBtn:
				if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(),"access_id"))) {
					Intent in = new Intent(getActivity(), LoginActivity.class);
					startActivity(in);
				} else {

					gotoActivity(MyShoucangActivity.class, null);
				}
				break;
			// Started for result with FaBu so that a return with result code 2 sends the refresh
			// broadcast in onActivityResult.
			case R.id.fabuLinear:
				if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(),"access_id"))) {
					Intent in = new Intent(getActivity(), LoginActivity.class);
					startActivity(in);
				} else {
					Intent in = new Intent(getActivity(), MyFabuActivity.class);
					startActivityForResult(in, FaBu);
				}
				break;
			case R.id.dingdanBtn:
				if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(),"access_id"))) {
					Intent in = new Intent(getActivity(), LoginActivity.class);
					startActivity(in);
				} else {
					gotoActivity(MyOrderActivity.class, null);
				}
				break;
			case R.id.djfLinear:
				if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(),"access_id"))) {
					Intent in = new Intent(getActivity(), LoginActivity.class);
					startActivity(in);
				} else {
					gotoActivity(BaojieActivity.class, null);
				}
				break;
			// Opens no screen directly: it requests member status, and the flag 171 branch of
			// success decides what to show.
			case R.id.baojieLinear:
				if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(),"access_id"))) {
					Intent in = new Intent(getActivity(), LoginActivity.class);
					startActivity(in);
				} else {
					userSq.getMyMemberStatus(SharePreferenceUtil.getSharedStringData(getActivity(),"access_id"));
				}
				break;
			case R.id.hezuoLinear:
				if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(),"access_id"))) {
					Intent in = new Intent(getActivity(), LoginActivity.class);
					startActivity(in);
				} else {
					gotoActivity(HezuoActivity.class, null);
				}
				break;
			case R.id.tousuLinear:
				if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(),"access_id"))) {
					Intent in = new Intent(getActivity(), LoginActivity.class);
					startActivity(in);
				} else {
					gotoActivity(TousuActivity.class, null);
				}
				break;
			// Shares REQUESTCODE with the touxiang case, so coming back from settings with result
			// code 2 reloads name and avatar, or resets them if access_id has been cleared.
			case R.id.ll_setting:
				if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(),"access_id"))) {
					Intent in = new Intent(getActivity(), LoginActivity.class);
					startActivity(in);
				} else {
					startActivityForResult(new Intent(getActivity(), SettingActivity.class), REQUESTCODE);
				}
				break;
			case R.id.fankuiLinear:
				if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(),"access_id"))) {
					Intent in = new Intent(getActivity(), LoginActivity.class);
					startActivity(in);
				} else {
					gotoActivity(FankuiActivity.class, null);
				}
				break;
			// fuwuLinear and guanyuLinear open their screens with no login check.
			case R.id.fuwuLinear:
				gotoActivity(HomeXieYiActivity.class, null);
				break;
			case R.id.guanyuLinear:
				gotoActivity(GuanyuActivity.class, null);
				break;
		}

	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		access_id = SharePreferenceUtil.getSharedStringData(getActivity(),"access_id");
		// Only result code 2 is handled; any other code, including RESULT_CANCELED (0) from a back
		// press, leaves the views as onResume set them.
		if (resultCode == 2) {
			if (requestCode == REQUESTCODE) {
				Log.e("aaaa", access_id);
				// Logged in: show the stored nickName and load the stored avatar path; logged out:
				// default avatar, placeholder text and a hidden iv_txhuiyuan.
				if (!"".equals(access_id)) {
					userName.setText(SharePreferenceUtil.getSharedStringData(getActivity(),"nickName"));
					touxiang1 = SharePreferenceUtil.getSharedStringData(getActivity(), "touxiang");
					ImagLoaderUtils.showImage(touxiang1, touxiang);
				} else {
					touxiang.setImageResource(R.drawable.logo_touxiang);
					userName.setText("请登录>");
					iv_txhuiyuan.setVisibility(View.GONE);
				}
			}
			if (requestCode == REQUESTCODE4) {
				Log.e("aaaa", access_id);
				if (!"".equals(access_id)) {
					userName.setText(SharePreferenceUtil.getSharedStringData(getActivity(),"nickName"));
				} else {
					userName.setText("请登录>");
					iv_txhuiyuan.setVisibility(View.GONE);
				}
			}
			// Sends the fabushuaxin1 action to any registered receivers and does not wait for
			// them.
			if (requestCode == FaBu) {
				Intent intent = new Intent();
				intent.setAction("fabushuaxin1");
				getActivity().sendBroadcast(intent);
			}
		}
	}
	@Override
	public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
		super.onFaild(requestCode, isCancell, ex);
		dismissDialog();
	}
	@Override
	public void success(Object bean, int flag) {
		super.success(bean, flag);
		dismissDialog();
		MemberStatusBean memberStatusBean;
		switch (flag) {
			case 117:
				huoquziliao(bean);
				break;
			case 171:
				memberStatusBean = (MemberStatusBean) bean;
				if(memberStatusBean.isSuccess()){
					// Both values are turned into strings with + "" so they can be compared with
					// string literals, e.g. an isCx of 4 becomes "4"; the fields are written and
					// read only in this branch.
					isGoldKeep = memberStatusBean.getResult().getGoldKeepStatus() + "";
					isCx = memberStatusBean.getResult().getIsCx() + "";
					// Trace: isCx "4" with isGoldKeep "0" shows the waiting dialog; "4" with "2"
					// shows the refusal dialog with a resubmit button; "4" with any other value
					// opens FabuGuanJiaActivity directly; any isCx other than "4" shows the dialog
					// that offers RenzhengActivity.
					if("4".equals(isCx)){
						if("0".equals(isGoldKeep)){
							AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
							builder.setTitle("待认证");
							builder.setMessage("您的金牌管家已提交，请等待认证");
							builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
							AlertDialog dialog = builder.create();
							dialog.show();
						}else{
							if ("2".equals(isGoldKeep)){
									AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
									builder.setTitle("审核拒绝");
									builder.setMessage("申请金牌管家失败，失败原因：" + memberStatusBean.getResult().getRefuseReason());
									builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									});
									builder.setPositiveButton("重新提交", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											// The resubmit button passes the same two extras as
											// the direct path below, read from the response when
											// the button is tapped.
											Bundle bundle = new Bundle();
											bundle.putString("isGoldKeep", memberStatusBean.getResult().getGoldKeepStatus() + "");
											bundle.putString("goldKeepId", memberStatusBean.getResult().getGoldKeepId() + "");
											gotoActivity1(FabuGuanJiaActivity.class,bundle);
										}
									});
									AlertDialog dialog = builder.create();
									dialog.show();
							}else{
								Bundle bundle = new Bundle();
								bundle.putString("isGoldKeep", memberStatusBean.getResult().getGoldKeepStatus() + "");
								bundle.putString("goldKeepId", memberStatusBean.getResult().getGoldKeepId() + "");
								gotoActivity1(FabuGuanJiaActivity.class,bundle);
							}
						}
					}else{
						// 去实名认证
						AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
						builder.setTitle("友情提示");
						builder.setMessage("您还没有诚信认证，不能申请金牌管家！");
						builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						builder.setPositiveButton("去认证", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								gotoActivity(RenzhengActivity.class, null);
							}
						});
						AlertDialog dialog = builder.create();
						dialog.show();
					}
				}else{
					// A response that is not a success only shows its message as a toast.
					UIUtils.showToastSafe(memberStatusBean.getMsg());
				}
				break;
		}

	}
	/**
	 * Fills the header from a profile response. option is used only for the banner, which shows
	 * the guagngaowei mipmap while loading, for an empty URI and on failure, and is cached in
	 * memory and on disc.
	 */
	private void huoquziliao(Object bean){
		DisplayImageOptions option = new DisplayImageOptions.Builder()
				.showStubImage(R.mipmap.guagngaowei)
				.showImageForEmptyUri(R.mipmap.guagngaowei)
				.showImageOnFail(R.mipmap.guagngaowei).cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
		final HuoquziliaoBean huoquziliaoBean = (HuoquziliaoBean) bean;
		if (huoquziliaoBean.isSuccess()) {
			// Avatar, banner, the three stored preferences and the badge change only when
			// headImage is not the empty string; a null headImage also enters this branch, since
			// only "" is excluded. With an empty headImage the listener, name and counts below
			// still update.
			if (!"".equals(huoquziliaoBean.getResult().getHeadImage())) {
				ImagLoaderUtils.showImage(huoquziliaoBean.getResult().getHeadImage(), touxiang);
				ImageLoader.getInstance().displayImage(huoquziliaoBean.getResult().getAdvInfo().getImagePath() , iv_gg , option);
				SharePreferenceUtil.setSharedStringData(getActivity(),"nickName",huoquziliaoBean.getResult().getNickName());
				SharePreferenceUtil.setSharedStringData(getActivity(),"touxiang",huoquziliaoBean.getResult().getHeadImage());
				SharePreferenceUtil.setSharedStringData(getActivity(),"statu",huoquziliaoBean.getResult().getStatus());
				// Status "4" shows the me_yrz image and any other status me_wrz; both make the
				// badge visible, which onResume hides again when logged out.
				if("4".equals(huoquziliaoBean.getResult().getStatus())){
					iv_txhuiyuan.setVisibility(View.VISIBLE);
					iv_txhuiyuan.setImageResource(R.mipmap.me_yrz);
				}else{
					iv_txhuiyuan.setVisibility(View.VISIBLE);
					iv_txhuiyuan.setImageResource(R.mipmap.me_wrz);
				}
			}
			// Replaces the renzhengLinear listener on every successful response; the listener
			// captures this huoquziliaoBean, so it acts on the status from the latest response,
			// not on the statu preference.
			renzhengLinear.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Checked when the view is tapped, not when the listener is installed, so a
					// cleared access_id at tap time leads to LoginActivity.
					if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(),"access_id"))) {
						Intent in = new Intent(getActivity(), LoginActivity.class);
						startActivity(in);
					}else{
						// Status "1" opens RenzhengActivity, "2" shows an information dialog, and
						// "3" shows a dialog whose confirm button opens RenzhengActivity; any
						// other status, "4" included, ignores the tap.
						if("1".equals(huoquziliaoBean.getResult().getStatus())){
							gotoActivity(RenzhengActivity.class, null);
						}else if("2".equals(huoquziliaoBean.getResult().getStatus())){
							AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
							builder.setTitle("待认证");
							builder.setMessage("您的认证信息已提交，请等待认证");
							builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
							AlertDialog dialog = builder.create();
							dialog.show();
						}else if("3".equals(huoquziliaoBean.getResult().getStatus())){
							AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
							builder.setTitle("认证失败");
							builder.setMessage("您的认证失败请重新认证");
							builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
							builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									gotoActivity(RenzhengActivity.class, null);
								}
							});
							AlertDialog dialog = builder.create();
							dialog.show();
						}
					}

				}
			});
			// Name and counts are set even when headImage is empty; the counts are turned into
			// text with + "" before display.
			userName.setText(huoquziliaoBean.getResult().getNickName());
			tv_sc_count.setText(huoquziliaoBean.getResult().getMyNkCollectNumber() +"");
			tv_fb_count.setText(huoquziliaoBean.getResult().getMyNkHousingOwnerNumber() +"");
		} else {
			// On failure only the message is shown; the views and the renzhengLinear listener stay
			// as they were.
			UIUtils.showToastSafe(huoquziliaoBean.getMsg());
		}
	}

	/**
	 * Written only by the flag 171 branch of success before its string comparisons.
	 */
	String isGoldKeep = "";
	String isCx = "";
}
