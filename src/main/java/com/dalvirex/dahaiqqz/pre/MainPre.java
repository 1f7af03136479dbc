/*
 * Builds form-encoded POST requests for the app's home, listing, map, order, tenant, message and
 * account endpoints and hands each one to the inherited post method. Each call is tagged with a
 * numeric request code and the bean class the response is parsed into. Every public request method
 * only fills a RequestParams with body parameters and returns nothing. Results arrive later
 * through the overridden success and onFaild, which run the base handling first and then forward
 * the object or error, with its request code, to the GActivityCallback given at construction.
 * Callers therefore switch on the request code to tell which call finished.
 */
package com.dalvirex.dahaiqqz.pre;

import android.util.Log;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.dahaiqqz.bean.BeanVersion;
import com.dalvirex.dahaiqqz.bean.CreateOrderBean;
import com.dalvirex.dahaiqqz.bean.FbjiluListBean;
import com.dalvirex.dahaiqqz.bean.HomeMinsuBean;
import com.dalvirex.dahaiqqz.bean.HomeZhizuBean;
import com.dalvirex.dahaiqqz.bean.HomepageListBean;
import com.dalvirex.dahaiqqz.bean.HouseshenghuoListBean;
import com.dalvirex.dahaiqqz.bean.LatBean;
import com.dalvirex.dahaiqqz.bean.LianxirenBean;
import com.dalvirex.dahaiqqz.bean.MainGetHouseMaplistBean;
import com.dalvirex.dahaiqqz.bean.MemberStatusBean;
import com.dalvirex.dahaiqqz.bean.MinsuIslookbean;
import com.dalvirex.dahaiqqz.bean.MinsuxqBean;
import com.dalvirex.dahaiqqz.bean.OrderQuerenBean;
import com.dalvirex.dahaiqqz.bean.RYTokenBean;
import com.dalvirex.dahaiqqz.bean.XTXXListBean;
import com.dalvirex.dahaiqqz.bean.ZhizuDingjinBean;
import com.dalvirex.dahaiqqz.bean.ZhizuxqBean;
import com.dalvirex.dahaiqqz.utils.ToImg;

import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Keeps no state of its own; the callback passed to the constructor is held by BasePre and
 * receives what success and onFaild forward.
 */
public class MainPre extends BasePre {
    public MainPre(GActivityCallback callback) {
        super(callback);
    }

    //统计广告打开次数
    public void saveGuangGaoSize(String advId) {
        // Built through the inherited getParamas and answered under code 176 as a plain BaseBean,
        // so the caller only learns whether the count was accepted.
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/main/saveAdvOpenNum");
        requestParams.addBodyParameter("advId", advId);
        post(requestParams, 176, BaseBean.class);
    }

    public void getMyMemberStatus(String access_id) {
        // Creates RequestParams directly instead of through getParamas, so whatever getParamas
        // adds to other requests is not applied here; updatePassword, getMyMsgList and deleteMsg
        // do the same.
        RequestParams requestParams = new RequestParams("https://203.0.113.10/tenement/api/member/getMyMemberStatus");
        requestParams.addBodyParameter("access_id", access_id);
        post(requestParams, 171, MemberStatusBean.class);
    }
    //修改密码

    public void updatePassword(String access_id, String oldPassword, String newPassword) {
        RequestParams requestParams = new RequestParams("https://203.0.113.10/tenement/api/member/changePwd");
        requestParams.addBodyParameter("access_id", access_id);
        // The empty-string concatenation turns a null password into the text "null" rather than
        // leaving the parameter out; noticeId and isIn below behave the same way.
        requestParams.addBodyParameter("oldPassword", "" + oldPassword);
        requestParams.addBodyParameter("newPassword", "" + newPassword);
        post(requestParams, 170, BaseBean.class);
    }

    //获取系统消息列表
    public void getMyMsgList(String access_id, int pageNumber, int pageSize, String isIn) {
        RequestParams requestParams = new RequestParams("https://203.0.113.10/tenement/api/member/other/getMyNoticeList");
        requestParams.addBodyParameter("access_id", access_id);
        // Paging values are sent as decimal strings, e.g. pageNumber 2 becomes "2".
        requestParams.addBodyParameter("pageNumber", pageNumber + "");
        requestParams.addBodyParameter("pageSize", pageSize + "");
        requestParams.addBodyParameter("isIn", isIn + "");
        post(requestParams, 168, XTXXListBean.class);
    }

    //删除消息
    public void deleteMsg(String access_id, String noticeId) {
        RequestParams requestParams = new RequestParams("https://203.0.113.10/tenement/api/member/other/delMyNotice");
        requestParams.addBodyParameter("access_id", access_id);
        requestParams.addBodyParameter("noticeId", "" + noticeId);
        post(requestParams, 169, BaseBean.class);
    }

    //发送友盟推送token
    public void umengUpdateToken(String access_id, String token) {
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement//api/youmeng/updateToken");
        requestParams.addBodyParameter("access_id", access_id);
        // Sends nothing for a null or empty token: "".equals(null) is false, so the null check is
        // still reached, and in either case no request is posted and code 178 never reaches the
        // callback.
        if (!"".equals(token) && token != null) {
            requestParams.addBodyParameter("token", token);
            requestParams.addBodyParameter("shebei", "android");
            post(requestParams, 178, BaseBean.class);

        }
    }

    //刷新融云token
    public void updateRYToken(String access_id) {
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/common/refreshToken");
        requestParams.addBodyParameter("access_id", access_id);
        post(requestParams, 167, RYTokenBean.class);
    }

    //获取地图的经纬度
    public void getMapLatAndLng(String address) {
        // The address text is sent as given; the coordinates come back as a LatBean under code
        // 161.
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/common/getMapLatAndLng");
        requestParams.addBodyParameter("address", address);
        post(requestParams, 161, LatBean.class);

    }

    public void gethomepagelist() {
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/main/getFirstPageInfo");
        // Carries no body parameters, not even access_id, so the request holds no user identifier;
        // the result is a HomepageListBean under code 129.
        post(requestParams, 129, HomepageListBean.class);
    }

    //首页托管
    public void gettuoguanxinxi(String access_id, List<String> images, String descript, String contact, String phone, String otherMethod) {
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/main/saveFlexibleHosting");
        requestParams.addBodyParameter("access_id", access_id);
        // A null list sends no images at all, and empty strings inside the list are skipped one at
        // a time.
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                if (!"".equals(images.get(i))) {
                    Log.e("aaaa", images.size() + "");
                    // The branch tests the list size, not the number of non-empty entries: a
                    // two-element list of two non-empty paths adds four images parameters and two
                    // flag=1 parameters, while a list of one or three paths adds each non-empty
                    // path once and sends no flag.
                    if (images.size() == 2) {
                        requestParams.addBodyParameter("images", ToImg.scal(images.get(i)));
                        requestParams.addBodyParameter("images", ToImg.scal(images.get(i)));
                        requestParams.addBodyParameter("flag", "1");
                    } else {
                        // Each path is passed through ToImg.scal before it is attached, and the
                        // converted value is also written to the error log.
                        requestParams.addBodyParameter("images", ToImg.scal(images.get(i)));

                        Log.e("imags", ToImg.scal(images.get(i)) + "");
                    }
                }
            }
        }
        requestParams.addBodyParameter("descript", descript);
        requestParams.addBodyParameter("contact", contact);
        requestParams.addBodyParameter("phone", phone);
        requestParams.addBodyParameter("otherMethod", otherMethod);
        // Reported under code 130 as a BaseBean once the server answers.
        post(requestParams, 130, BaseBean.class);
    }

    //找住
    public void gethomezhizulist(String nation, String province, String city, int pageNumber, String pageSize, String searchName, String rentType) {
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/main/getHousingOwnerInfoList");
        requestParams.addBodyParameter("nation", nation);
        requestParams.addBodyParameter("province", province);
        requestParams.addBodyParameter("city", city);
        requestParams.addBodyParameter("pageNumber", pageNumber + "");
        // pageSize arrives as a String and is sent unchanged, while pageNumber is an int converted
        // above; gethomeminsulist below follows the same pattern without rentType.
        requestParams.addBodyParameter("pageSize", pageSize);
        requestParams.addBodyParameter("searchName", searchName);
        requestParams.addBodyParameter("rentType", rentType);
        post(requestParams, 131, HomeZhizuBean.class);
    }

    //获取版本号
    public void version() {
        // Goes to a different host and port from every other request in this class and sends a
        // fixed appId and versionNo on each call; the result arrives as a BeanVersion under code
        // 166.
        RequestParams requestParams = getParamas("https://203.0.113.20:7070/APP/api/app/getAppVersion");
        requestParams.addBodyParameter("appId", "YOUR_APP_ID");
        requestParams.addBodyParameter("versionNo", "2");
        post(requestParams, 166, BeanVersion.class);
    }
    //自住下架

    public void getzhizuxiajia(String access_id, String houseId) {
        // Answered under code 153 with a BaseBean only.
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/member/other/downMyHousePush");
        requestParams.addBodyParameter("access_id", access_id);
        requestParams.addBodyParameter("houseId", houseId);
        post(requestParams, 153, BaseBean.class);
    }

    //民宿列表
    public void gethomeminsulist(String nation, String province, String city, int pageNumber, String pageSize, String searchName) {
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/main/getHousingBedInfoList");
        requestParams.addBodyParameter("nation", nation);
        requestParams.addBodyParameter("province", province);
        requestParams.addBodyParameter("city", city);
        requestParams.addBodyParameter("pageNumber", pageNumber + "");
        requestParams.addBodyParameter("pageSize", pageSize);
        requestParams.addBodyParameter("searchName", searchName);
        post(requestParams, 132, HomeMinsuBean.class);
    }


    //自住详情
    public void getlistxq(String access_id, String houseOwnerId) {
        // Fetches one self-rent listing by houseOwnerId as ZhizuxqBean under code 135;
        // getminsulistxq below is the homestay-bed counterpart under code 136.
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/main/getHousingOwnerDetailById");
        requestParams.addBodyParameter("access_id", access_id);
        requestParams.addBodyParameter("houseOwnerId", houseOwnerId);
        post(requestParams, 135, ZhizuxqBean.class);
    }
//刷新接口
    public void getshuaxin(String access_id, String houseOwnerId) {
        // Uses the same houseOwnerId key as the detail call and answers under code 159.
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/house/refreshHouseOwner");
        requestParams.addBodyParameter("access_id", access_id);
        requestParams.addBodyParameter("houseOwnerId", houseOwnerId);
        post(requestParams, 159, BaseBean.class);
    }

    public void getminsulistxq(String access_id, String houseBedId) {
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/main/getHousingBedDetailById");
        requestParams.addBodyParameter("access_id", access_id);
        requestParams.addBodyParameter("houseBedId", houseBedId);
        post(requestParams, 136, MinsuxqBean.class);
    }

    public void getshoucang(String access_id, String type, String itemId) {
        // The same endpoint and the same code 134 are used by ShenghuoPre.getshenghuoshoucang, so
        // both classes report this result under 134; type tells the server what itemId refers to.
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/main/collectOrDisCollect");
        requestParams.addBodyParameter("access_id", access_id);
        requestParams.addBodyParameter("type", type);
        requestParams.addBodyParameter("itemId", itemId);
        post(requestParams, 134, BaseBean.class);
    }

    public void getislook(String access_id, String houseBedId) {
        // Checks the booking state of the given bed through checkIsBook and parses the reply into
        // MinsuIslookbean under code 139.
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/main/checkIsBook");
        requestParams.addBodyParameter("access_id", access_id);
        requestParams.addBodyParameter("houseBedId", houseBedId);
        post(requestParams, 139, MinsuIslookbean.class);
    }

    public void getpayorderxiadan(String access_id, String houseOwnerId, String price) {
        // getpayorderxiadan1 sends exactly the same parameters to the same endpoint and differs
        // only in reporting under code 163 instead of 138, so the callback can tell which of the
        // two calls produced the order.
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/main/makeOwnerOrder");
        requestParams.addBodyParameter("access_id", access_id);
        requestParams.addBodyParameter("houseOwnerId", houseOwnerId);
        requestParams.addBodyParameter("price", price);
        post(requestParams, 138, ZhizuDingjinBean.class);
    }
    public void getpayorderxiadan1(String access_id, String houseOwnerId, String price) {
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/main/makeOwnerOrder");
        requestParams.addBodyParameter("access_id", access_id);
        requestParams.addBodyParameter("houseOwnerId", houseOwnerId);
        requestParams.addBodyParameter("price", price);
        post(requestParams, 163, ZhizuDingjinBean.class);
    }

    public void getpayorder(String orderSn, String price) {
        // Identifies the order only by orderSn and price, with no access_id; only success or
        // failure comes back under code 137.
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/main/owmerPay");
        requestParams.addBodyParameter("orderSn", orderSn);
        requestParams.addBodyParameter("price", price);
        post(requestParams, 137, BaseBean.class);
    }

    public void getpayorderqueren() {
        // Sends no parameters at all; the confirmation data is returned as OrderQuerenBean under
        // code 140.
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/main/goConfirmOrder");
        post(requestParams, 140, OrderQuerenBean.class);
    }

    public void getruzhurenlist(String access_id) {
        // Loads the user's tenant list as a LianxirenBean under code 141.
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/main/getRZRList");
        requestParams.addBodyParameter("access_id", access_id);
        post(requestParams, 141, LianxirenBean.class);
    }

    public void deleteruzhuren(String access_id, String tenantId) {
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/main/deleteTenant");
        requestParams.addBodyParameter("access_id", access_id);
        requestParams.addBodyParameter("tenantId", tenantId);
        // Reports under code 142, the same code as getaddruzhuren, so a handler for 142 cannot
        // tell a delete from a save by the code alone.
        post(requestParams, 142, BaseBean.class);
    }

    public void getaddruzhuren(String access_id, String name,
                               String sex,
                               String phone,
                               String idCard,
                               String tenantId) {
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/main/saveTenant");
        requestParams.addBodyParameter("access_id", access_id);
        requestParams.addBodyParameter("name", name);
        requestParams.addBodyParameter("sex", sex);
        requestParams.addBodyParameter("phone", phone);
        requestParams.addBodyParameter("idCard", idCard);
        requestParams.addBodyParameter("tenantId", tenantId);
        post(requestParams, 142, BaseBean.class);
    }

    public void creatorder(String access_id,
                           String houseBedId,
                           String startDate,
                           String endDate,
                           String days,
                           String tenantId,
                           String phone
    ) {
        // Dates and the day count are caller-formatted strings, and nothing here checks that days
        // matches the span from startDate to endDate; the created order comes back as
        // CreateOrderBean under code 143.
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/main/makeBedOrder");
        requestParams.addBodyParameter("access_id", access_id);
        requestParams.addBodyParameter("houseBedId", houseBedId);
        requestParams.addBodyParameter("startDate", startDate);
        requestParams.addBodyParameter("endDate", endDate);
        requestParams.addBodyParameter("days", days);
        requestParams.addBodyParameter("tenantId", tenantId);
        requestParams.addBodyParameter("phone", phone);
        post(requestParams, 143, CreateOrderBean.class);

    }

    //获取地图上的所有民宿 自住
    public void getMpHouseMapList(String lngCenter,
                                  String latCenter,
                                  String lngLeft,
                                  String latLeft,
                                  String lngRight,
                                  String latRight,
                                  String pageNumber,
                                  String pageSize,
                                  String rentType) {
        // The visible map area is given by its centre and two corner points as separate lng and
        // lat strings, plus paging and rentType; results arrive as MainGetHouseMaplistBean under
        // code 151.
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/main/getMpHouseMapList");
        requestParams.addBodyParameter("lngCenter", lngCenter);
        requestParams.addBodyParameter("latCenter", latCenter);
        requestParams.addBodyParameter("lngLeft", lngLeft);
        requestParams.addBodyParameter("latLeft", latLeft);
        requestParams.addBodyParameter("lngRight", lngRight);
        requestParams.addBodyParameter("latRight", latRight);
        requestParams.addBodyParameter("pageNumber", pageNumber);
        requestParams.addBodyParameter("pageSize", pageSize);
        requestParams.addBodyParameter("rentType", rentType);
        post(requestParams, 151, MainGetHouseMaplistBean.class);
    }

    //地图上的民宿和自住搜索
    public void getHouseMapList(String nation,
                                String province,
                                String city,
                                String searchName,
                                String type) {
        // Searches by region and name instead of map bounds but reports under the same code 151
        // and the same bean as getMpHouseMapList, so one callback branch handles both results.
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/main/getHouseMapList");
        requestParams.addBodyParameter("nation",nation );
        requestParams.addBodyParameter("province",province );
        requestParams.addBodyParameter("city",city );
        requestParams.addBodyParameter("searchName",searchName );
        requestParams.addBodyParameter("type",type );
        post(requestParams, 151, MainGetHouseMaplistBean.class);
    }
    public void getHouseshenghuoMapList(String nation,
                                String province,
                                String city,
                                String searchName,
                                String type) {
        // Takes the same parameters as getHouseMapList but calls the life-service map endpoint,
        // and answers as HouseshenghuoListBean under code 152.
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/lifeInfo/getServiceMapList");
        requestParams.addBodyParameter("nation",nation );
        requestParams.addBodyParameter("province",province );
        requestParams.addBodyParameter("city",city );
        requestParams.addBodyParameter("searchName",searchName );
        requestParams.addBodyParameter("type",type );
        post(requestParams, 152, HouseshenghuoListBean.class);
    }

    //根据房子ID 查询房子记录 个人中心
    public void getfabujilulist(String access_id,
                                String houseId,
                                String pageNumber,
                                String pageSize) {
        // Pages through the order records of one house, with every value passed as a string;
        // results come back as FbjiluListBean under code 157.
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/member/other/getMyHouseOrderListByHouseId");
        requestParams.addBodyParameter("access_id",access_id );
        requestParams.addBodyParameter("houseId",houseId );
        requestParams.addBodyParameter("pageNumber",pageNumber );
        requestParams.addBodyParameter("pageSize",pageSize );
        post(requestParams, 157, FbjiluListBean.class);
    }
    @Override
    public void success(Object obj, int requestCode) {
        // The base handling runs before forwarding, so whatever BasePre.success does has already
        // happened when the activity callback receives obj.
        super.success(obj, requestCode);
        callback.success(obj, requestCode);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        // Passes the request code, cancellation flag and exception on unchanged after the base
        // failure handling has run.
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode, isCancell, ex);

    }
}
