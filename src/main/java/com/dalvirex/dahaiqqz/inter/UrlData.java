/*
 * Server endpoint addresses held as string constants, each built from the shared Url_Base prefix
 * plus a relative path. Interface fields are implicitly public static final, and these
 * concatenations use only constants, so every value is fixed at compile time and inlined into the
 * classes that read it. Changing Url_Base therefore requires recompiling those readers. Some names
 * match ReturnCode constants, for example Url_Login, Url_Pay and ShuaXin, but the two sets differ.
 */
package com.dalvirex.dahaiqqz.inter;

/**
 * 数据接口地址
 *
 */
public interface UrlData {
	/**
	 * One declaration lists every constant, separated by commas and ended by the semicolon after
	 * getMemberInfo. Later entries may use Url_Base only because it is declared first in the list.
	 * For example, Url_Login is Url_Base followed by api/authorize. Url_version alone uses its own
	 * host and port instead of Url_Base. Url_zhizushuaxin and ShuaXin resolve to the same path,
	 * api/house/refreshHouseOwner. Url_ZhizuShare and Url_ShenghuoShare sit under news/ rather
	 * than api/ and end in a slash.
	 */
	String
			Url_Base="https://203.0.113.10/tenement/",
			Url_Yanzhengma=Url_Base+"api/member/getEmailVerificationCode",//验证码
			Url_Zhuce=Url_Base+"api/member/emailRegister",//邮箱注册
			Url_Zhifubao=Url_Base+"api/aliPay/asynNotify",//支付宝支付
		Url_Login=Url_Base+"api/authorize",//邮箱登录
		Url_threelogin=Url_Base+"api/thirdPartyAuthorize",//第三方登录
		Url_threeyoulogin=Url_Base+"api/emailAuthorize",//第三方登录
		Url_threewulogin=Url_Base+"api/emailAuthorizeBindPassWord",//第三方登录
		Url_weixin=Url_Base+"api/weixinPay/weixinPay",//微信支付
		Url_yzYanzhengma=Url_Base+"api/member/memberCheckCode",//验证验证码
		Url_renzhengyanzheng=Url_Base+"api/member/getVerificationCode",//申请认证
		Url_getmypinglunlist=Url_Base+"api/member/other/getMyCommentList",//我的评论

		Url_updMemberInfo=Url_Base+"api/member/updMemberInfo",//修改头像用户名
		Url_zhizushuaxin=Url_Base+"api/house/refreshHouseOwner",//值自上架刷新



		Url_deletepinglun=Url_Base+"api/member/other/deleteMyComment",//删除评论

		Url_Fabu_address=Url_Base+"api/common/getMapReturnInfo",//获取地址
		Url_Fabu_haiwai=Url_Base+"api/lifeInfo/publishLifeInfo",//发布生活服务
		Url_Fabu_zhizujbxx=Url_Base+"api/house/getZZBasicInfoList",//值自基本信息
		Url_Fabu_zhizuxinxi=Url_Base+"api/house/publishHouseOwner",//值自发布
		Url_Fabu_baocunzhizu=Url_Base+"api/house/saveHouseOwner",//保存值自


		Url_Myorderlist=Url_Base+"api/member/other/getMyOwnerOrderList",//值自
		Url_Myorderxq=Url_Base+"api/member/other/getMyOwnerOrderDetailByOrderSn",//值自订单详情
		Url_AddOccupant=Url_Base+"api/main/saveTenant",//添加租房人
		Url_DeleteOccupant=Url_Base+"api/main/deleteTenant",//删除租房人
		Url_Occupantlist=Url_Base+"api/main/getRZRList",//租房人列表
		Url_Minsuxq=Url_Base+"api/main/getHousingBedDetailById",//民宿详情
		Url_GetHouseMapList=Url_Base+"api/main/getHouseMapList",//地图模式获取当前城市值自数据
		Url_GetMpHouseMapList=Url_Base+"api/main/getMpHouseMapList",//地图模式获取当前城市旅店数据
		Url_Confirmationoforder=Url_Base+"api/main/goConfirmOrder",//确认订单加载
		Url_MinsuCreateanorder=Url_Base+"api/main/makeBedOrder",//创建旅店订单
		Url_Pay=Url_Base+"api/main/owmerPay",//租住缴付定金
		Url_Tuiyajin=Url_Base+"api/member/other/applyReturnDeposit",//退押金
		Url_Deleteapply=Url_Base+"api/member/other/deleteOrder",//删除订单
		Url_Nation=Url_Base+"api/common/getAllNation",//获取国家数据
		Url_Province=Url_Base+"api/common/getAllProvince",//获取省份数据
		Url_CityByProvinceId=Url_Base+"api/common/getCityByProvinceId",//根据省份id获取市
		Url_CountyByCityId=Url_Base+"api/common/getCountyByCityId",//根据市区获取县
		Url_Getminsulist=Url_Base+"api/main/getHousingBedInfoList",//民宿列表
		Url_Getzzxq=Url_Base+"api/main/getHousingOwnerDetailById",//根据id获取值自详情
		Url_Iskeding=Url_Base+"api/main/checkIsBook",//是否可定
		Url_GetZzlist=Url_Base+"api/main/getHousingOwnerInfoList",//获取值自列表
		Url_Collectioncancel=Url_Base+"api/main/collectOrDisCollect",//取消收藏


		Url_zuyong=Url_Base+"api/member/other/saveAllInfo",//租勇表单
		Url_MyFabuzhizulist=Url_Base+"api/member/other/getMyHousePushList",//获取个人发布值自
		Url_DeleteMyFabuzhizu=Url_Base+"api/member/other/delMyLifeAndHousePush",//删除个人发布
		Url_Myfabushenghuolist=Url_Base+"api/member/other/getMyLifePushList",//获取个人生发布活服务列表
		Url_Savelhtg=Url_Base+"api/main/saveFlexibleHosting",//保存灵活托管
		Url_ZhifuXiadan=Url_Base+"api/main/makeOwnerOrder",//支付租住定单

		Url_xunqiuhezuo=Url_Base+"api/member/other/getAllInfoList",//获取所有信息
		Url_suggestionBack=Url_Base+"api/member/other/saveMemberFeedBack",//意见反馈
		Url_logOut=Url_Base+"api/member/logout",//退出登录
		Url_forget=Url_Base+"api/member/resetPwd",//忘记密码
		Url_changePwd=Url_Base+"api/member/changePwd",//修改密码
		Url_pinglun=Url_Base+"api/lifeInfo/comment",//评论
		Url_huifu=Url_Base+"api/lifeInfo/reply",//回复
		Url_pinglunlist=Url_Base+"api/lifeInfo/getOverSeaCommentList",//评论列表
		Url_guanshui=Url_Base+"api/lifeInfo/getOverSeaList",//海外列表
		Url_messagelist=Url_Base+"api/lifeInfo/getMyMsgList",//消息列表
		Url_Shenghuofuwulist=Url_Base+"api/lifeInfo/getLifeFirstPageInfo",//生活服务列表
		Url_MyBedorderList=Url_Base+"api/member/other/getMyBedOrderList",//民宿订单列表
		Url_MyBedorderxq=Url_Base+"api/member/other/getMyBedOrderDetailByOrderSn",//民宿订单详情
		Url_fabuJilulist=Url_Base+"api/member/other/getMyHouseOrderListByHouseId",//发布记录列表
		Url_ZhizuXiajia=Url_Base+"api/member/other/downMyHousePush",//租住下架
		Url_Ershouhaoshiyoulist=Url_Base+"api/lifeInfo/getOtherLifeList",//二手好实用
		Url_zhizuminsuShoucang=Url_Base+"api/member/other/getMyHouseCollectList",//租住民宿收藏
		Url_ershouzsyshShoucang=Url_Base+"api/member/other/getMyLifeCollectList",//二手租实用租实用
		Url_ShenghuoListxq=Url_Base+"api/lifeInfo/getLifeDetailById",//生活服务详情
		Url_MainList=Url_Base+"api/main/getFirstPageInfo",//首页列表
		Url_ZhizuShare=Url_Base+"news/housingOwner/",//分享值自
		Url_ShenghuoShare=Url_Base+"news/lifeInfo/",//分享生活服务
		Url_ShenghuoZhaofuwu=Url_Base+"api/lifeInfo/getServiceMapList",//查找服务家

	  Url_version="https://203.0.113.20:7070/APP/api/app/getAppVersion",//获取版本



		UmengUpdateToken=Url_Base+"/api/youmeng/updateToken",//友盟更新token
		SaveGuangGaoSize=Url_Base+"api/main/saveAdvOpenNum",//保存广告数量
		ToSubYaJin=Url_Base+"api/member/other/confirmOrder",//确认订单
		LatName=Url_Base+"/api/common/getMapAddressLatAndLng",//获取定位街道name
		ZhaoGuanJiaList=Url_Base+"api/lifeInfo/getSearchKeeperInfo",//获取找管家列表
		ShuaXin=Url_Base+"api/house/refreshHouseOwner",//刷新房间调用
		getMemberInfo = Url_Base+"api/member/getMemberInfo";//请求用户信息
}
