/*
 * Builds form-POST requests for the user-related server endpoints: login token, owner details,
 * membership, feedback, identity, orders, favourites and own postings. Each public method fills a
 * RequestParams and calls the inherited post with a numeric request code and the bean class the
 * response should be parsed into. Results arrive asynchronously in success or onFaild, which hand
 * them on to the GActivityCallback given to the constructor. The caller tells replies apart by
 * request code, so each code's meaning must stay in step with whoever consumes the callback.
 */
package com.dalvirex.dahaiqqz.pre;

import android.util.Log;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.dahaiqqz.bean.HuoquziliaoBean;
import com.dalvirex.dahaiqqz.bean.MemberStatusBean;
import com.dalvirex.dahaiqqz.bean.MinsuBean;
import com.dalvirex.dahaiqqz.bean.MinsuorderxqBean;
import com.dalvirex.dahaiqqz.bean.MyfabusheghuolistBean;
import com.dalvirex.dahaiqqz.bean.MyfabuzhizulistBean;
import com.dalvirex.dahaiqqz.bean.MysheghuoscListBean;
import com.dalvirex.dahaiqqz.bean.MyzhizuscListBean;
import com.dalvirex.dahaiqqz.bean.ZhizuOrderBean;
import com.dalvirex.dahaiqqz.bean.ZhizuorderxqBean;
import com.dalvirex.dahaiqqz.bean.ZhizuxqBean;
import com.dalvirex.dahaiqqz.utils.ToImg;

import java.io.File;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 用户相关接口
 */

public class UserSq extends BasePre {

    /**
     * Hands the callback to BasePre; success and onFaild below forward every outcome to the
     * inherited callback field, so the activity passed here is what receives all replies.
     */
    public UserSq(GActivityCallback callback) {
        super(callback);
    }


    //更新token，token为空时不提交
    public void umengUpdateToken(String access_id,String token){
        RequestParams paramas = getParamas("https://203.0.113.1/tenement//api/youmeng/updateToken");
        paramas.addBodyParameter("access_id",access_id);
        // A null token makes "".equals return false, so the null check still excludes it; for null
        // or empty tokens nothing is posted at all, and the callback never sees code 178.
        if (!"".equals(token)&&(token)!=null){
            paramas.addBodyParameter("token",token);
            paramas.addBodyParameter("shebei","android");
            post(paramas, 178, BaseBean.class);
        }
    }

//    获取业主信息
    public void getlistxq(String access_id,String houseOwnerId){
        RequestParams paramas = getParamas("https://203.0.113.1/tenement/api/main/getHousingOwnerDetailById");
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("houseOwnerId",houseOwnerId);
        // Code 135 with ZhizuxqBean, so the callback receives owner details as that bean type.
        post(paramas, 135, ZhizuxqBean.class);
    }

//    刷新业主
    public void getshuaxin(String access_id,String houseOwnerId){
        // Same endpoint as refreshHouseOwner but without a type field and with code 159 instead of
        // 173, letting the callback tell the two refreshes apart.
        RequestParams paramas = getParamas("https://203.0.113.1/tenement/api/house/refreshHouseOwner");
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("houseOwnerId",houseOwnerId);
        post(paramas, 159, BaseBean.class);
    }

//    获取用户会员信息
    public void getMyMemberStatus(String access_id){
        // Built with new RequestParams directly rather than getParamas, so whatever getParamas
        // prepares for the other requests is not applied to this one.
        RequestParams params = new RequestParams("https://203.0.113.1/tenement/api/member/getMyMemberStatus");
        params.addBodyParameter("access_id",access_id);
        post(params,171, MemberStatusBean.class);
    }


    //提交信息（单张图片）
    public void getsqzyhwdjf(String access_id, String type, String content, String contact, String phone, String wechat, String email, String images){
        RequestParams paramas = getParamas("https://203.0.113.1/tenement/api/member/other/saveAllInfo");
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("type",type);
        paramas.addBodyParameter("content",content);
        paramas.addBodyParameter("contact",contact);
        paramas.addBodyParameter("phone",phone);
        paramas.addBodyParameter("wechat",wechat);
        paramas.addBodyParameter("email",email);
        // Only the empty string skips the image; any other value, including null, is passed to
        // ToImg.scal before being sent.
        if (!"".equals(images)){
            paramas.addBodyParameter("images", ToImg.scal(images));
        }
        // Shares code 106 with getsqzyhwdjf1, which posts to the same endpoint, so the callback
        // handles both submissions the same way.
        post(paramas,106, BaseBean.class);
    }


    //提交信息（多张图片）
    public void getsqzyhwdjf1(String access_id, String type, String content, String contact, String phone, String wechat, String email, List<String> images){
        RequestParams paramas = getParamas("https://203.0.113.1/tenement/api/member/other/saveAllInfo");
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("type",type);
        paramas.addBodyParameter("content",content);
        paramas.addBodyParameter("contact",contact);
        paramas.addBodyParameter("phone",phone);
        paramas.addBodyParameter("wechat",wechat);
        paramas.addBodyParameter("email",email);

        // Empty strings in the list are skipped, and the request is still posted when no image
        // remains; a null list would throw NullPointerException on size().
        for (int j=0;j<images.size();j++){
            if (!"".equals(images.get(j))){
                Log.e("aaaa",""+images.size());
                if (images.size()==2){
                    paramas.addBodyParameter("images", ToImg.scal(images.get(j)));
                    paramas.addBodyParameter("images", ToImg.scal(images.get(j)));
                    paramas.addBodyParameter("flag", "1");
                }else{
                    paramas.addBodyParameter("images", ToImg.scal(images.get(j)));
                    Log.e("imags",ToImg.scal(images.get(j))+"");
                }
            }
        }
        post(paramas,106, BaseBean.class);
    }




    //获取验证码
    public void getcxrzyanzheng(String phone){
        // Unlike the other requests, no access_id is sent; the phone number alone identifies the
        // recipient of the code.
        RequestParams paramas = getParamas("https://203.0.113.1/tenement/api/member/getVerificationCode");
        paramas.addBodyParameter("phone",phone);
        // Logs the built parameters before posting.
        Log.e("aaaaaaaa",""+paramas);
        post(paramas,114, BaseBean.class);
    }

    //认证
    public void getrenzheng(String access_id,String headImage,String nickName,String sex,String realName,String phone,String cardType,String cardNum,String code,String cardFrontImg,String cardBackImg){
        RequestParams paramas = getParamas("https://203.0.113.1/tenement/api/member/updMemberInfo");
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("nickName",nickName);
        paramas.addBodyParameter("sex",sex);
        paramas.addBodyParameter("realName",realName);
        paramas.addBodyParameter("phone",phone);
        paramas.addBodyParameter("cardType",cardType);
        paramas.addBodyParameter("cardNum",cardNum);
        paramas.addBodyParameter("code",code);
        // The front image is sent as a File built from a local path, so cardFrontImg must be a
        // non-null path; new File throws NullPointerException on null.
        paramas.addBodyParameter("cardFrontImg",new File(cardFrontImg));
        // The back image is attached only when cardType is "1"; for any other card type only the
        // front image goes up, and cardBackImg is never read.
        if ("1".equals(cardType)) paramas.addBodyParameter("cardBackImg",new File(cardBackImg));
        post(paramas,115, BaseBean.class);
    }


//    修改资料
    public void getxiugaiziliao(String access_id,String headImage,String nickName,String sex,String realName,String phone,String cardType,String cardNum,String code,String cardFrontImg,String cardBackImg ){
        // Same endpoint as getrenzheng, but with code 116 and no card images, so the callback can
        // distinguish a profile edit from identity verification.
        RequestParams paramas = getParamas("https://203.0.113.1/tenement/api/member/updMemberInfo");
        paramas.addBodyParameter("access_id",access_id);
        // The head image is uploaded as a File only when a non-empty path is given; otherwise the
        // existing avatar field is simply not sent.
        if (!"".equals(headImage)){
            paramas.addBodyParameter("headImage",new File(headImage));
        }
        paramas.addBodyParameter("nickName",nickName);
        paramas.addBodyParameter("sex",sex);
        paramas.addBodyParameter("realName",realName);
        paramas.addBodyParameter("phone",phone);
        paramas.addBodyParameter("cardType",cardType);
        paramas.addBodyParameter("cardNum",cardNum);
        paramas.addBodyParameter("code",code);
        post(paramas,116, BaseBean.class);
    }

//    获取用户信息
    public void getyonghuxinxi(String access_id) {
        RequestParams paramas = getParamas("https://203.0.113.1/tenement/api/member/getMemberInfo");
        paramas.addBodyParameter("access_id",access_id);
        post(paramas, 117, HuoquziliaoBean.class);
    }

    //得到自有房的订单
    public void getzhizumyorderlist(String access_id,int pageNumber,String pageSize,int index){
        RequestParams paramas = getParamas("https://203.0.113.1/tenement/api/member/other/getMyOwnerOrderList");
        // Maps the tab index to a status filter: index 0 sends an empty status, 1 sends "3", and
        // any other value, e.g. 2 or -1, sends "9".
        if (index==0){
            paramas.addBodyParameter("status","");
        }else if (index==1){
            paramas.addBodyParameter("status","3");
        }else{
            paramas.addBodyParameter("status","9");
        }
        paramas.addBodyParameter("access_id",access_id);
        // pageNumber is an int and is turned into a String by concatenation, while pageSize is
        // already passed as a String.
        paramas.addBodyParameter("pageNumber",""+pageNumber);
        paramas.addBodyParameter("pageSize",pageSize);
        post(paramas,127, ZhizuOrderBean.class);
    }

    //确认订单
    public void toSubYaJin(String access_id,String orderId){
        RequestParams paramas = getParamas("https://203.0.113.1/tenement/api/member/other/confirmOrder");
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("orderId",orderId);
        // Code 175 with a plain BaseBean, so only the generic result fields of the confirmation
        // reach the callback.
        post(paramas,175, BaseBean.class);
    }

    //删除订单
    public void getdeleteorder(String access_id,String orderId,String type){
        RequestParams paramas = getParamas("https://203.0.113.1/tenement/api/member/other/deleteOrder");
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("orderId",orderId);
        // The type value is passed through unchanged; the server decides from it which kind of
        // order orderId refers to.
        paramas.addBodyParameter("type",type);
        post(paramas,145, BaseBean.class);
    }

//提交退押金申请
    public void gettuiyajin(String access_id,String orderId,String type,String phone,String wechat,String realName,String bankCard,String tuiYaJinId,String applyPrice){
        // All refund fields, including applyPrice, are sent as caller-supplied strings with no
        // formatting or checks here.
        RequestParams paramas = getParamas("https://203.0.113.1/tenement/api/member/other/applyReturnDeposit");
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("orderId",orderId);
        paramas.addBodyParameter("type",type);
        paramas.addBodyParameter("phone",phone);
        paramas.addBodyParameter("wechat",wechat);
        paramas.addBodyParameter("realName",realName);
        paramas.addBodyParameter("bankCard",bankCard);
        paramas.addBodyParameter("tuiYaJinId",tuiYaJinId);
        paramas.addBodyParameter("applyPrice",applyPrice);
        post(paramas,144, BaseBean.class);
    }



    //得到民宿的订单
    public void getminsumyorderlist(String access_id,int pageNumber,String pageSize){
        // Unlike the owner-order list, this request sends no status filter.
        RequestParams paramas = getParamas("https://203.0.113.1/tenement/api/member/other/getMyBedOrderList");
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("pageNumber",""+pageNumber);
        paramas.addBodyParameter("pageSize",pageSize);
        post(paramas,128, MinsuBean.class);
    }

//    获取自有房的订单详情
    public void getzhizuorderxq(String access_id,String orderSn){
        // The detail lookups key on orderSn rather than the orderId used by confirm and delete.
        RequestParams paramas = getParamas("https://203.0.113.1/tenement/api/member/other/getMyOwnerOrderDetailByOrderSn");
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("orderSn",orderSn);
        post(paramas,146, ZhizuorderxqBean.class);
    }

//    获取民宿订单详情
    public void getminsuorderxq(String access_id,String orderSn){
        RequestParams paramas = getParamas("https://203.0.113.1/tenement/api/member/other/getMyBedOrderDetailByOrderSn");
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("orderSn",orderSn);
        post(paramas,147, MinsuorderxqBean.class);
    }

//    获取我的房源收藏
    public void getmyzhizusclist(String access_id,String type,int pageNumber,String pageSize){
        // Favourite lists for houses and for life items go to separate endpoints, with codes 148
        // and 149 and their own bean types.
        RequestParams paramas = getParamas("https://203.0.113.1/tenement/api/member/other/getMyHouseCollectList");
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("type",type);
        paramas.addBodyParameter("pageNumber",""+pageNumber);
        paramas.addBodyParameter("pageSize",pageSize);
        post(paramas,148, MyzhizuscListBean.class);
    }

//    获取我的生活收藏
    public void getmyershousclist(String access_id,String type,int pageNumber,String pageSize){
        RequestParams paramas = getParamas("https://203.0.113.1/tenement/api/member/other/getMyLifeCollectList");
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("type",type);
        paramas.addBodyParameter("pageNumber",""+pageNumber);
        paramas.addBodyParameter("pageSize",pageSize);
        post(paramas,149, MysheghuoscListBean.class);
    }

//    获取自己发布的房源列表
    public void getmyfabuzhizulist(String access_id,int pageNumber,String pageSize){
        RequestParams paramas = getParamas("https://203.0.113.1/tenement/api/member/other/getMyHousePushList");
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("pageNumber",""+pageNumber);
        paramas.addBodyParameter("pageSize",pageSize);
        // Uses code 150, the same code as getmyfabushenghuolist, so a callback receiving 150 must
        // check whether obj is a MyfabuzhizulistBean or a MyfabusheghuolistBean.
        post(paramas,150, MyfabuzhizulistBean.class);
    }

//    获取自己发布的生活列表
    public void getmyfabushenghuolist(String access_id,String type,int pageNumber,String pageSize){
        RequestParams paramas = getParamas("https://203.0.113.1/tenement/api/member/other/getMyLifePushList");
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("type",type);
        paramas.addBodyParameter("pageNumber",""+pageNumber);
        paramas.addBodyParameter("pageSize",pageSize);
        // Shares code 150 with the house posting list; the bean class of the parsed result is what
        // separates them.
        post(paramas,150, MyfabusheghuolistBean.class);
    }


//    刷新房源，type固定为"2"
    public void refreshHouseOwner(String access_id,String houseOwnerId,String type){
        RequestParams paramas = getParamas("https://203.0.113.1/tenement/api/house/refreshHouseOwner");
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("houseOwnerId",houseOwnerId);
        // The type argument is ignored here, and the literal is always sent.
        paramas.addBodyParameter("type","2");
        post(paramas,173, BaseBean.class);
    }

//    删除我发布的生活或房源
    public void getdeletemyfabuzhizu(String access_id,String itemId,String type){
        RequestParams paramas = getParamas("https://203.0.113.1/tenement/api/member/other/delMyLifeAndHousePush");
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("itemId",itemId);
        paramas.addBodyParameter("type",type);
        // One endpoint deletes both kinds of posting; type tells the server which one itemId
        // names, and the result arrives as code 158.
        post(paramas,158, BaseBean.class);
    }

    /**
     * Lets BasePre run its own success handling first, then passes the parsed bean and request
     * code to the callback.
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        callback.success(obj, requestCode);
    }

    /**
     * Failure path in the same order: BasePre handles it, then the callback gets the request code,
     * whether the call was cancelled, and the throwable.
     */
    @Override
    public void onFaild(int requestCode,boolean isCancell,Throwable ex) {
        super.onFaild(requestCode,isCancell,ex);
        callback.onFaild(requestCode,isCancell,ex);
    }



}
