/*
 * Numeric request codes, one per server call, that callers can use to tell requests and responses
 * apart. As interface fields they are implicitly public static final compile-time constants.
 * Values run from 101 to 178 but are not declared in numeric order, and a few names share the same
 * value.
 */
package com.dalvirex.dahaiqqz.inter;

public interface ReturnCode {
	/**
	 * 登录
	 */
	 int Url_Login = 104;
	 /**
	  * 找回密码
	  */
	 int Url_Zhaohuimima = 103;
	 /**
	  * 邮箱注册
	  */
	 int Url_Zhuce = 102;
	 /**
	  * Has no descriptive comment; it shares its name with UrlData.Url_Yanzhengma.
	  */
	 int Url_Yanzhengma = 101;
	 /**
	  * 获取值班列表	
	  */
	 int Url_Djf = 106;
	 /**
	  * 	合作
	  */
	 int Url_Hezuo = 105;
	 //导师列表
	 int Url_Listguanshui =107;//导师列表
	int Url_Listguanshuipinglun = 108;//导师评论
	int Url_Pinglun = 109;//评论
	int Url_Mymessagelist = 110;//我的信息获取
	int Url_exitLogin = 111;//退出
	int Url_Huifupinglun =112;//回复评论
	int Url_Yanzhengyzm = 113;//验证验证码
	int Url_CxYanzhengma = 114;//重新获取验证码
	int Url_Renzheng = 115;//申请认证
	int Url_Xiugaiziliao = 116;//修改用户资料
	int Url_Huoquziliao = 117;//获取用户资料
	int Url_Fabuershou = 118;//发布二手物品
	int Url_Zhizuxinxi = 119;//发布租住信息
	int Url_ShenghuofuwuList = 120;//生活服务列表
	int Url_Guojia = 121;//国家
	int Url_ErshouzhaoshiyouList = 122;//二手找实用
	int Url_Shengzhou = 123;//省洲
	int Url_Shi= 124;
	int Url_Savezhizu = 125;//保存值自
	int Url_Tijiaozhizu = 126;//提交值自
	int Url_Zhizuorderlist = 127;//值自tiao
	int Url_Minsuorderlist = 128;//旅店
	int Url_HomeList = 129;//首页列表
	int Url_Lingguotuoguan = 130;//灵果托管
	/**
	 * Holds 142, the same value as Url_Addruzhuren below, so the two cannot both appear as
	 * separate case labels in one switch.
	 */
	int Url_Deleteruzhuren =142;
	int Url_Gethomezhizulist = 131;//首页值自列表
	int Url_Gethomeminsulist = 132;//首页旅店列表
	int Url_Shenghuolistxq = 133;//生活详情
	int Url_Shenghuoshoucang = 134;//生活收藏
	int Url_Zhizuxq = 135;//值自详情
	int Url_Islook = 139;//值自是否存在
	int Url_Addruzhuren =142;
	int Url_RuzhurenList = 141;
	int Url_Minsuxq = 136;//民宿详情
	int Url_Pay =137;
	int Url_OrderQueren = 140;
	int Url_PayXiadan = 138;//支付
	int Url_Zhizuorderxq = 146;
	/**
	 * Url_Myfabuzhizulist and Url_Myfabushenghuolist both hold 150, so code comparing against one
	 * also matches the other.
	 */
	int Url_Myfabuzhizulist = 150;
	int Url_Myfabushenghuolist = 150;
	int Url_Createorder = 143;
	int Url_Minsuorderxq = 147;//旅店订单详情
	int Url_Tuiyajin = 144;
	int Url_DeleteOrder = 145;
	int  Url_GetHouseMapList= 151;
	int  Url_GetHouseshenghuoMapList= 152;
	int Url_GetZhizuxiajia = 153;
	int Url_GetThreelogin = 154;
	int Url_GetThreeyoulogin = 155;
	int Url_GetThreewulogin =156;
	int Url_GetJiluList = 157;
	int Url_GetDeleteFabu = 158;
	int Url_Zhizushuaxin = 159;
	int Url_getAddress = 160;//获取地址经纬度
	int Url_GetMapLatAndLng = 161;//获取经纬度
	int Url_GetMapReturnInfoList = 162;//获取经纬度周围的信息
	/**
	 * Url_Deletepinglun and Url_PayXiadana both hold 163, while Url_GetmypinglunList further down
	 * takes 164.
	 */
	int Url_Deletepinglun = 163;
	int Url_PayXiadana = 163;
	int Url_GetMapLatAndLnga = 165;
	int Url_Version = 166;
	int Url_RYToken = 167;
	/**
	 * From here on several names drop the Url_ prefix, for example getMyMsgList and
	 * UpdatePassword.
	 */
	int getMyMsgList = 168;//消息列表
	int Request_Code_DeleteMsg = 169;//删除消息
	int UpdatePassword = 170;//修改密码
	int GetMyMemberStatus = 171;//获取会员状态
	int ZhaoGuanJiaList = 172;//获取找管家列表
	int ShuaXin = 173;//刷新房源
	int LatName =174;//获取周边街道
	int ToSubYaJin = 175;//确认订单
	int SaveGuangGaoSize = 176;
	int Url_GetMpHouseMapList = 177;
	int Url_GetmypinglunList = 164;
	int UmengUpdateToken = 178;
	int Url_MyErshouscList = 149;
	int Url_MyzhizuscList = 148;
}
