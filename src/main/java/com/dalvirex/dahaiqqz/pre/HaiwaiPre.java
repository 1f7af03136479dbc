/*
 * Sends the overseas-section HTTP requests. Each public method gets RequestParams for one endpoint
 * from getParamas, adds form body fields and calls post with a request code and the bean class the
 * reply is parsed into. Results come back through success or onFaild, which run BasePre's handling
 * first and then forward to the GActivityCallback given to the constructor. The request code
 * passed with each result is how that one callback tells these seven calls apart (107, 108, 109,
 * 110, 112, 163, 164).
 */
package com.dalvirex.dahaiqqz.pre;

import android.util.Log;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.dahaiqqz.bean.GspinglunBean;
import com.dalvirex.dahaiqqz.bean.HaiwaiGetmypinglunListBean;
import com.dalvirex.dahaiqqz.bean.ListGuanshuiBean;
import com.dalvirex.dahaiqqz.bean.MemessageListBean;

import org.xutils.http.RequestParams;

//海外接口
public class HaiwaiPre extends BasePre{

	public HaiwaiPre(GActivityCallback callback) {
		super(callback);
	}
	 //获取海外接口

	public void getlistguanshui(String access_id,int pageNumber,String pageSize,String city,String nation,String province){
		RequestParams paramas = getParamas("https://203.0.113.10/tenement/api/lifeInfo/getOverSeaList");
		paramas.addBodyParameter("access_id",access_id);
		// pageNumber is an int and is sent as its decimal string; pageSize is already a string and
		// is sent as given.
		paramas.addBodyParameter("pageNumber",pageNumber+"");
		paramas.addBodyParameter("pageSize",pageSize);
		paramas.addBodyParameter("city",city);
		paramas.addBodyParameter("nation",nation);
		paramas.addBodyParameter("province",province);
		post(paramas,107,ListGuanshuiBean.class);
	}
	//获取海外评论列表接口
	public void getlistguanshuipinglun(String overSeaId,int pageNumber,String pageSize){
		RequestParams paramas = getParamas("https://203.0.113.10/tenement/api/lifeInfo/getOverSeaCommentList");
		// The comment list is keyed by overSeaId alone, and no access_id is sent with it.
		paramas.addBodyParameter("overSeaId",overSeaId);
		paramas.addBodyParameter("pageNumber",pageNumber+"");
		paramas.addBodyParameter("pageSize",pageSize);
		post(paramas,108,GspinglunBean.class);
	}

	//海外-获取我的消息列表接口
	public void getmymessagelist(String access_id,int pageNumber,String pageSize){
		RequestParams paramas = getParamas("https://203.0.113.10/tenement/api/lifeInfo/getMyMsgList");
		paramas.addBodyParameter("access_id",access_id);
		paramas.addBodyParameter("pageNumber",pageNumber+"");
		paramas.addBodyParameter("pageSize",pageSize);
		Log.e("aaaa",""+paramas);
		post(paramas,110,MemessageListBean.class);
	}
	//海外-对海外指南进行评论接口
	public void setlistguanshuipinglun(String overSeaId,String access_id,String content){
		RequestParams paramas = getParamas("https://203.0.113.10/tenement/api/lifeInfo/comment");
		paramas.addBodyParameter("overSeaId",overSeaId);
		paramas.addBodyParameter("access_id",access_id);
		paramas.addBodyParameter("content",content);
		Log.e("aaaa",""+paramas);
		// The reply is parsed only as BaseBean, with no payload type, so callers can read only the
		// shared base fields.
		post(paramas,109,BaseBean.class);
	}

	//海外-对评论评文接口
	public void sethuifupinglun(String overSeaId,String access_id,String content,String bMemberId,String beContent){
		RequestParams paramas = getParamas("https://203.0.113.10/tenement/api/lifeInfo/reply");
		paramas.addBodyParameter("overSeaId",overSeaId);
		paramas.addBodyParameter("access_id",access_id);
		paramas.addBodyParameter("content",content);
		paramas.addBodyParameter("bMemberId",bMemberId);
		paramas.addBodyParameter("beContent",beContent);
		Log.e("aaaa",""+paramas);
		// Sends the same fields as the comment request plus bMemberId and beContent, under its own
		// code, 112.
		post(paramas,112,BaseBean.class);
	}


	//海外-删除我对某条海外指南的评论接口
	public void setdeletepinglun(String access_id,String commentId){
		RequestParams paramas = getParamas("https://203.0.113.10/tenement/api/member/other/deleteMyComment");
		paramas.addBodyParameter("access_id",access_id);
		paramas.addBodyParameter("commentId",commentId);
		Log.e("aaaa",""+paramas);
		post(paramas,163,BaseBean.class);
	}
	//海外-获取我的评论列表接口
	public void getmypinglunlist(String access_id,int pageNumber,String pageSize){
		RequestParams paramas = getParamas("https://203.0.113.10/tenement/api/member/other/getMyCommentList");
		paramas.addBodyParameter("access_id",access_id);
		paramas.addBodyParameter("pageNumber",pageNumber+"");
		paramas.addBodyParameter("pageSize",pageSize);
		Log.e("aaaa",""+paramas);
		post(paramas,164,HaiwaiGetmypinglunListBean.class);
	}


	@Override
	public void success(Object obj, int requestCode) {
		// super runs first, so BasePre's handling is finished before the screen's callback sees
		// the parsed object.
		super.success(obj, requestCode);
		callback.success(obj, requestCode);
	}

	@Override
	public void onFaild(int requestCode,boolean isCancell,Throwable ex) {
		// Failures are forwarded the same way, with the request code, the cancelled flag and the
		// exception.
		super.onFaild(requestCode,isCancell,ex);
		callback.onFaild(requestCode,isCancell,ex);
	}
}
