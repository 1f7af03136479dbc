/*
 * Fetches one info list: gethezuo posts a request with no body fields under code 105, parsed as
 * HezuoBean. success and onFaild run BasePre's handling first and then forward to the callback
 * given to the constructor.
 */
package com.dalvirex.dahaiqqz.pre;

import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.dahaiqqz.bean.HezuoBean;

import org.xutils.http.RequestParams;

//合作接口
public class HezuoPre extends BasePre{

	public HezuoPre(GActivityCallback callback) {
		super(callback);
	}
	 //获取合作接口

	public void gethezuo(){
		RequestParams paramas = getParamas("https://203.0.113.10/tenement/api/member/other/getAllInfoList");
		post(paramas,105,HezuoBean.class);
	}

	@Override
	public void success(Object obj, int requestCode) {
		super.success(obj, requestCode);
		callback.success(obj, requestCode);
	}

	@Override
	public void onFaild(int requestCode,boolean isCancell,Throwable ex) {
		super.onFaild(requestCode,isCancell,ex);
		callback.onFaild(requestCode,isCancell,ex);
	}
}
