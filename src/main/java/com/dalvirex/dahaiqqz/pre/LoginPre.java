/*
 * Sends the account HTTP calls: verification codes, registration, password reset, email and
 * third-party login, logout and token updates. Each method fills RequestParams from getParamas
 * with form fields and posts them with a request code and a response bean. Results return through
 * success and onFaild, which run BasePre's handling and then forward to the GActivityCallback.
 * Codes 104, 154, 155 and 156 are all parsed as LoginBean, so a callback must branch on the code
 * rather than on the result's type.
 */
package com.dalvirex.dahaiqqz.pre;

import android.util.Log;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.dahaiqqz.bean.LoginBean;
import com.dalvirex.dahaiqqz.bean.RYTokenBean;
import com.dalvirex.dahaiqqz.bean.YzmBean;
import com.dalvirex.dahaiqqz.bean.ZhuceBean;

import org.xutils.http.RequestParams;

//登陆接口
public class LoginPre extends BasePre{

	public LoginPre(GActivityCallback callback) {
		super(callback);
	}
	public void umengUpdateToken(String access_id,String token)
	{
		// access_id is added before the token check, but an empty or null token returns without
		// posting, so no callback fires for that call.
		RequestParams paramas = getParamas("https://203.0.113.10/tenement//api/youmeng/updateToken");
		paramas.addBodyParameter("access_id",access_id);
		// Calling equals on the literal first keeps the empty check from throwing when token is
		// null.
		if("".equals(token) || null == token){
			return;
		}
		paramas.addBodyParameter("token",token);
		// The platform field is fixed to "android" for every token update.
		paramas.addBodyParameter("shebei","android");
		post(paramas,178,BaseBean.class);
	}
	public void updateRYToken(String access_id)
	{
		RequestParams paramas = getParamas("https://203.0.113.10/tenement/api/common/refreshToken");
		paramas.addBodyParameter("access_id",access_id);
		// Only access_id is sent; the reply is parsed as RYTokenBean under code 167.
		post(paramas,167,RYTokenBean.class);
	}
	 //获取验证码接口
	public void getYzm(String email,String type){
		RequestParams paramas = getParamas("https://203.0.113.10/tenement/api/member/getEmailVerificationCode");
		paramas.addBodyParameter("email",email);
		paramas.addBodyParameter("type",type);
		post(paramas,101,YzmBean.class);
	}
	
	
	//注册接口
	
	public void getzhuce(String email, String code, String password) {
		RequestParams paramas = getParamas("https://203.0.113.10/tenement/api/member/emailRegister");
		paramas.addBodyParameter("email",email);
		paramas.addBodyParameter("code",code);
		paramas.addBodyParameter("password",password);
		post(paramas,102,ZhuceBean.class);
		
	}
//验证码
	public void getyanzhengma(String email, String code) {
		RequestParams paramas = getParamas("https://203.0.113.10/tenement/api/member/memberCheckCode");
		paramas.addBodyParameter("email",email);
		paramas.addBodyParameter("code",code);
		post(paramas,113,BaseBean.class);
		
	}
	
	//找回密码
	
	public void getzhaohuimima(String email, String password, String code) {
		RequestParams paramas = getParamas("https://203.0.113.10/tenement/api/member/resetPwd");
		paramas.addBodyParameter("email",email);
		paramas.addBodyParameter("password",password);
		paramas.addBodyParameter("code",code);
		post(paramas,103,BaseBean.class);
	}
			
	
	//登陆
	public void getlogin(String email, String password,String device_id,String device_name,String device_model){
		RequestParams paramas = getParamas("https://203.0.113.10/tenement/api/authorize");
		paramas.addBodyParameter("email",email);
		paramas.addBodyParameter("password",password);
		paramas.addBodyParameter("device_id",device_id);
		paramas.addBodyParameter("device_name",device_name);
		paramas.addBodyParameter("device_model",device_model);
		// Device id, name and model are sent with the credentials. The reply is a LoginBean under
		// 104, the same type the third-party calls return.
		post(paramas,104,LoginBean.class);
	}
	 //获取退出登陆接口
	public void getexitlogin(String access_id){
		RequestParams paramas = getParamas("https://203.0.113.10/tenement/api/member/logout");
		paramas.addBodyParameter("access_id",access_id);
		Log.e("aaaaa:",""+paramas);
		// Code 111 is also used by ceshi below, so a reply carrying 111 may come from either call.
		post(paramas,111,BaseBean.class);
	}

	public void ceshi(String file){
		RequestParams paramas = getParamas("http://192.168.31.78:8080/takeout/api/common/upload/");
		Log.e("aaaaa:",""+paramas);
		post(paramas,111,BaseBean.class);

	}

	//获取第三方登录接口
	public void threelogin(String device_id,String device_name,String device_model,String thirdUserId,String loginType,String headImg,String nickName){
		// Sends no access_id, only device details and the external account's id, login type,
		// avatar and nickname. The reply is a LoginBean under 154.
		RequestParams paramas = getParamas("https://203.0.113.10/tenement/api/thirdPartyAuthorize");
		paramas.addBodyParameter("device_id",device_id);
		paramas.addBodyParameter("device_name",device_name);
		paramas.addBodyParameter("device_model",device_model);
		paramas.addBodyParameter("thirdUserId",thirdUserId);
		paramas.addBodyParameter("loginType",loginType);
		paramas.addBodyParameter("headImg",headImg);
		paramas.addBodyParameter("nickName",nickName);
		Log.e("aaaaa:",""+paramas);
		post(paramas,154,LoginBean.class);
	}
	//获取第三方登陆——邮箱验证码接口
	public void threeynzlogin(String access_id,String email,String code){
		// Both follow-up steps send access_id with the email, plus either a code (155) or a
		// password (156), and each reply is parsed as LoginBean.
		RequestParams paramas = getParamas("https://203.0.113.10/tenement/api/emailAuthorize");
		paramas.addBodyParameter("access_id",access_id);
		paramas.addBodyParameter("email",email);
		paramas.addBodyParameter("code",code);
		Log.e("aaaaa:",""+paramas);
		post(paramas,155,LoginBean.class);
	}
	//获取第三方登陆——
	public void threewulogin(String access_id,String email,String password){
		RequestParams paramas = getParamas("https://203.0.113.10/tenement/api/emailAuthorizeBindPassWord");
		paramas.addBodyParameter("access_id",access_id);
		paramas.addBodyParameter("email",email);
		paramas.addBodyParameter("password",password);
		post(paramas,156,LoginBean.class);
	}



	@Override
	public void success(Object obj, int requestCode) {
		// BasePre's handling runs before the callback is told, for every request code this class
		// posts.
		super.success(obj, requestCode);
		callback.success(obj, requestCode);
	}

	@Override
	public void onFaild(int requestCode,boolean isCancell,Throwable ex) {
		super.onFaild(requestCode,isCancell,ex);
		callback.onFaild(requestCode,isCancell,ex);
	}
}
