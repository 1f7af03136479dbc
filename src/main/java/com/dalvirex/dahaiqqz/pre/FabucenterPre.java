/*
 * Builds and sends POST requests for publishing life-service posts and rental listings, and for
 * the location lookups their forms use (nations, provinces, cities, coordinates, address search),
 * then relays the outcome to the activity callback. Each public method gets a fresh RequestParams
 * for one endpoint from the inherited getParamas, adds form fields with addBodyParameter, and
 * hands it to the inherited post with a numeric request code and the bean class the response is
 * expected to map to. Results come back through success and onFaild, which run the BasePre
 * handling first and then pass the same values to the callback given to the constructor. The
 * request code is what tells a caller which call a response belongs to, so methods that share a
 * code can only be told apart by result type. No method keeps state between calls.
 */
package com.dalvirex.dahaiqqz.pre;

import android.text.TextUtils;
import android.util.Log;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.dahaiqqz.bean.BeanVersion;
import com.dalvirex.dahaiqqz.bean.FabuzhizuBean;
import com.dalvirex.dahaiqqz.bean.GuojiaBean;
import com.dalvirex.dahaiqqz.bean.LatBean;
import com.dalvirex.dahaiqqz.bean.MyfabusheghuolistBean;
import com.dalvirex.dahaiqqz.bean.SearchAddressListBean;
import com.dalvirex.dahaiqqz.bean.ShengzhouBean;
import com.dalvirex.dahaiqqz.bean.ShfwXqBean;
import com.dalvirex.dahaiqqz.bean.ShiBean;
import com.dalvirex.dahaiqqz.bean.ShiNewBean;
import com.dalvirex.dahaiqqz.utils.ToImg;

import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Extends BasePre, which supplies getParamas, post and the callback field used in success and
 * onFaild; this class declares no fields of its own.
 */
public class FabucenterPre extends BasePre {

    /**
     * Passes the activity callback up to BasePre; success and onFaild later forward results to it
     * through the inherited callback field.
     */
    public FabucenterPre(GActivityCallback callback) {
        super(callback);
    }

    /**
     * 友盟更新token接口，token为空时不发送
     */
    public void umengUpdateToken(String access_id,String token){
        String url = "https://203.0.113.10/tenement//api/youmeng/updateToken";
        // getParamas returns the request object for the url, and every method here fills it with
        // addBodyParameter before passing it to post.
        RequestParams paramas = getParamas(url);
        paramas.addBodyParameter("access_id",access_id);
        // "".equals(null) is false, so a null token gets past the first test and is stopped by the
        // second; an empty or null token returns without posting, and the params built above are
        // dropped. Example: token "" sends nothing, while token "abc" sends access_id, token and
        // shebei=android under code 178.
        if (!"".equals(token)&&token!=null){
            paramas.addBodyParameter("token",token);
            paramas.addBodyParameter("shebei","android");
            post(paramas,178,BaseBean.class);
        }
    }
    /**
     * 经度纬度转地址
     */
    public void latName(String latLng){
        String url = "https://203.0.113.10/tenement//api/common/getMapAddressLatAndLng";
        RequestParams paramas = getParamas(url);
        paramas.addBodyParameter("latlng",latLng);

        // Shares its endpoint and latlng field with latName2; only the request code 174 and the
        // LatBean result type differ, so the caller tells the two lookups apart by code.
        post(paramas,174, LatBean.class);
    }
    /**
     * 经度纬度转地址
     */
    public void latName2(String latLng){
        String url = "https://203.0.113.10/tenement//api/common/getMapAddressLatAndLng";
        RequestParams paramas = getParamas(url);
        paramas.addBodyParameter("latlng",latLng);

        // Code 303 with the generic BaseBean result, unlike latName, which uses 174 and LatBean.
        post(paramas, 303, BaseBean.class);
    }
    /**
     * 刷新信息接口，type固定传2
     */
    public void refreshHouseOwner(String access_id,String houseOwnerId,String type){
        String url = "https://203.0.113.10/tenement/api/house/refreshHouseOwner";
        RequestParams paramas = getParamas(url);
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("houseOwnerId",houseOwnerId);
        paramas.addBodyParameter("type","2");
        post(paramas,173, BaseBean.class);
    }
    /**
     * 删除我的发布接口
     */
    public void getdeletemyfabuzhizu(String access_id,String itemId,String type){
        String url = "https://203.0.113.10/tenement/api/member/other/delMyLifeAndHousePush";
        RequestParams paramas = getParamas(url);
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("itemId",itemId);
        paramas.addBodyParameter("type",type);
        // The three arguments are sent as given; none is checked here before posting.
        post(paramas,158, BaseBean.class);
    }
    /**
     * 生活服务详情
     */
    public void getlistxq(String access_id,String lifeId){
        String url = "https://203.0.113.10/tenement/api/lifeInfo/getLifeDetailById";
        RequestParams paramas = getParamas(url);
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("lifeId",lifeId);
        post(paramas,133, ShfwXqBean.class);
    }
    /**
     * 获取我发布的生活服务列表
     */
    public void getmyfabushenghuolist(String access_id, String type, int pageNumber, String pageSize){
        // type and pageSize are passed through as text; the result list is expected as
        // MyfabusheghuolistBean under code 150.
        String url = "https://203.0.113.10/tenement/api/member/other/getMyLifePushList";
        RequestParams paramas = getParamas(url);
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("type",type);
        // pageNumber is an int turned into decimal text by string concatenation, while pageSize is
        // already a String; e.g. pageNumber 3 goes out as "3".
        paramas.addBodyParameter("pageNumber",""+pageNumber);
        paramas.addBodyParameter("pageSize",pageSize);
        post(paramas,150,MyfabusheghuolistBean.class);
    }
    /**
     * 获取版本信息
     */
    public void version(int code){
        String url = "https://203.0.113.20:7070/APP/api/app/getAppVersion";
        RequestParams paramas = getParamas(url);
        paramas.addBodyParameter("appId","YOUR_APP_ID");
        // The int version code is sent as decimal text, e.g. 42 becomes "42"; this call uses a
        // different host and port from every other endpoint in the class and sends a fixed appId.
        paramas.addBodyParameter("versionNo",""+code);
        post(paramas,166,BeanVersion.class);
    }
    /**
     * 发布生活服务信息
     */
    public void getfabuershou(String access_id, String lifeType, List<String> images, String title, String content, String contact, String phone, String wechat , String email, String nation, String province, String city, String county , String address, String longitude, String latitude , String hidNation, String hidProvince, String hidCity, String hidMidCity){
        // Publishes a life-service post; the image loop below has the same shape in every publish
        // and save method of this class.
        String url = "https://203.0.113.10/tenement/api/lifeInfo/publishLifeInfo";
        RequestParams paramas = getParamas(url);
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("lifeType",lifeType);
        // Walks the picked image paths in order; empty strings mark unused slots and are skipped,
        // and each kept path goes through ToImg.scal before being added under the repeated images
        // field name.
        for (int i = 0; i < images.size(); i++) {
            if (!"".equals(images.get(i))) {
                Log.e("aaaa", "" + images.size());
                if (images.size() == 2) {
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    paramas.addBodyParameter("flag", "1");
                } else {
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    Log.e("imags", ""+ToImg.scal(images.get(i)));
                }
            }
        }


        // Text and location fields follow the images; the hid* values are forwarded next to
        // nation, province and city without being checked or derived here.
        paramas.addBodyParameter("title",title);
        paramas.addBodyParameter("content",content);
        paramas.addBodyParameter("contact",contact);
        paramas.addBodyParameter("phone",phone);
        paramas.addBodyParameter("wechat",wechat);
        paramas.addBodyParameter("email",email);
        paramas.addBodyParameter("nation",nation);
        paramas.addBodyParameter("province",province);
        paramas.addBodyParameter("city",city);
        paramas.addBodyParameter("county",county);
        paramas.addBodyParameter("address",address);
        paramas.addBodyParameter("longitude",longitude);
        paramas.addBodyParameter("latitude",latitude);
        paramas.addBodyParameter("hidNation",hidNation);
        paramas.addBodyParameter("hidProvince",hidProvince);
        paramas.addBodyParameter("hidCity",hidCity);
        paramas.addBodyParameter("hidMidCity",hidMidCity);


        // Logs the request URI before sending.
        Log.e("aaaa", "" + paramas.getUri());
        // Code 118 is used by all three getfabuershou overloads and by getfabuGuanJia, so the
        // callback cannot tell them apart by code; each expects a BaseBean.
        post(paramas, 118, BaseBean.class);
    }

    /**
     * Overload that mixes new and existing pictures: local paths go out through the images field,
     * imgPaths carries a single string built by the caller, and houseOwnerId is sent only when id
     * is set.
     */
    public void getfabuershou(String access_id, String lifeType, List<String> images, String title, String content, String contact, String phone, String wechat , String email, String nation, String province, String city, String county , String address, String longitude, String latitude , String hidNation, String hidProvince, String hidCity, String hidMidCity, String imgPaths, String id){
        String url = "https://203.0.113.10/tenement/api/lifeInfo/publishLifeInfo";
        RequestParams paramas = getParamas(url);
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("lifeType",lifeType);

        // Same loop as the first overload apart from the extra prefix test below.
        for (int i = 0; i < images.size(); i++) {
            // A picture already on the server goes in imgPaths only.
            if (!"".equals(images.get(i)) && !images.get(i).startsWith("http")) {
                Log.e("aaaa", "" + images.size());
                if (images.size() == 2) {
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    paramas.addBodyParameter("flag", "1");
                } else {
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    Log.e("imags", ""+ToImg.scal(images.get(i)));
                }
            }
        }

        paramas.addBodyParameter("title",title);
        paramas.addBodyParameter("content",content);
        paramas.addBodyParameter("contact",contact);
        paramas.addBodyParameter("phone",phone);
        paramas.addBodyParameter("wechat",wechat);
        paramas.addBodyParameter("email",email);
        paramas.addBodyParameter("nation",nation);
        paramas.addBodyParameter("province",province);
        paramas.addBodyParameter("city",city);
        paramas.addBodyParameter("county",county);
        paramas.addBodyParameter("address",address);
        paramas.addBodyParameter("longitude",longitude);
        paramas.addBodyParameter("latitude",latitude);
        paramas.addBodyParameter("hidNation",hidNation);
        paramas.addBodyParameter("hidProvince",hidProvince);
        paramas.addBodyParameter("hidCity",hidCity);
        paramas.addBodyParameter("hidMidCity",hidMidCity);
        // imgPaths is added on every call, even when the caller passes an empty string.
        paramas.addBodyParameter("imgPaths",imgPaths);
        // TextUtils.isEmpty is true for both null and "", so either one leaves houseOwnerId out
        // entirely rather than sending a blank value; e.g. id "15" sends houseOwnerId=15, and id
        // null sends no such field.
        if (!TextUtils.isEmpty(id)){
            paramas.addBodyParameter("houseOwnerId",id);
        }



        Log.e("aaaa", "" + paramas.getUri());
        post(paramas, 118, BaseBean.class);
    }


    /**
     * Same endpoint and code 118 as getfabuershou, plus an optional lifeId; images here are not
     * filtered by an http prefix, so every non-empty entry goes through ToImg.scal.
     */
    public void getfabuGuanJia(String access_id, String lifeType, List<String> images, String title, String content, String contact, String phone, String wechat , String email, String nation, String province, String city, String county , String address, String longitude, String latitude , String hidNation, String hidProvince, String hidCity, String hidMidCity, String lifeId){
        String url = "https://203.0.113.10/tenement/api/lifeInfo/publishLifeInfo";
        RequestParams paramas = getParamas(url);
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("lifeType",lifeType);

        for (int i = 0; i < images.size(); i++) {
            if (!"".equals(images.get(i))) {
                Log.e("aaaa", "" + images.size());
                if (images.size() == 2) {
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    paramas.addBodyParameter("flag", "1");
                } else {
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    Log.e("imags", ""+ToImg.scal(images.get(i)));
                }
            }
        }

        paramas.addBodyParameter("title",title);
        paramas.addBodyParameter("content",content);
        paramas.addBodyParameter("contact",contact);
        paramas.addBodyParameter("phone",phone);
        paramas.addBodyParameter("wechat",wechat);
        paramas.addBodyParameter("email",email);
        paramas.addBodyParameter("nation",nation);
        paramas.addBodyParameter("province",province);
        paramas.addBodyParameter("city",city);
        paramas.addBodyParameter("county",county);
        paramas.addBodyParameter("address",address);
        paramas.addBodyParameter("longitude",longitude);
        paramas.addBodyParameter("latitude",latitude);
        paramas.addBodyParameter("hidNation",hidNation);
        paramas.addBodyParameter("hidProvince",hidProvince);
        paramas.addBodyParameter("hidCity",hidCity);
        paramas.addBodyParameter("hidMidCity",hidMidCity);


        // Only the empty string is excluded here, unlike the TextUtils.isEmpty test in the
        // imgPaths overload; a lifeId of "" omits the field and any non-empty id is sent.
        if (!"".equals(lifeId)){
            paramas.addBodyParameter("lifeId",lifeId);
        }


        Log.e("aaaa", "" + paramas.getUri());
        post(paramas, 118, BaseBean.class);
    }

    /**
     * Shortest overload: the same as the first one except that hidMidCity is neither taken nor
     * added.
     */
    public void getfabuershou(String access_id,String lifeType,List<String> images,String title,String content,String contact,String phone,String wechat ,String email,String nation,String province,String city,String county ,String address,String longitude,String latitude ,String hidNation,String hidProvince,String hidCity){
        String url = "https://203.0.113.10/tenement/api/lifeInfo/publishLifeInfo";
        RequestParams paramas = getParamas(url);
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("lifeType",lifeType);
        for (int i = 0; i < images.size(); i++) {
            if (!"".equals(images.get(i))) {
                Log.e("aaaa", "" + images.size());
                if (images.size() == 2) {
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    paramas.addBodyParameter("flag", "1");
                } else {
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    Log.e("imags", ""+ToImg.scal(images.get(i)));
                }
            }
        }

        paramas.addBodyParameter("title",title);
        paramas.addBodyParameter("content",content);
        paramas.addBodyParameter("contact",contact);
        paramas.addBodyParameter("phone",phone);
        paramas.addBodyParameter("wechat",wechat);
        paramas.addBodyParameter("email",email);
        paramas.addBodyParameter("nation",nation);
        paramas.addBodyParameter("province",province);
        paramas.addBodyParameter("city",city);
        paramas.addBodyParameter("county",county);
        paramas.addBodyParameter("address",address);
        paramas.addBodyParameter("longitude",longitude);
        paramas.addBodyParameter("latitude",latitude);
        paramas.addBodyParameter("hidNation",hidNation);
        paramas.addBodyParameter("hidProvince",hidProvince);
        paramas.addBodyParameter("hidCity",hidCity);
        Log.e("aaaa", "" + paramas.getUri());
        post(paramas, 118, BaseBean.class);
    }

    /**
     * 保存房源
     */
    public void saveHouseOwner(String access_id,List<String> images,String rentType,String title,String nation,String province,String city,String county,String address,String longitude,String latitude,String houseType,String bedroomNum,String washroomNum,String startDate,String endDate,String money,String moneyType,String moneyUnit,String otherFea,String publisherType,String contact,String contactPhone,String wechat,String email,String facility,String checkIn,String addContent,String houseOwnerId,String hidNation,String hidProvince,String hidCity,String hidMidCity){
        // Saves a rental listing to the saveHouseOwner endpoint under code 125; the
        // tijiaoHouseOwner methods send the same field set to publishHouseOwner under code 126.
        String url = "https://203.0.113.10/tenement/api/house/saveHouseOwner";
        RequestParams paramas = getParamas(url);
        paramas.addBodyParameter("access_id",access_id);
        // Image handling matches the publish methods: only non-empty entries are kept, each run
        // through ToImg.scal.
        for (int i = 0; i < images.size(); i++) {
            if (!"".equals(images.get(i))) {
                Log.e("aaaa", "" + images.size());
                if (images.size() == 2) {
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    paramas.addBodyParameter("flag", "1");
                } else {
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    Log.e("imags", ""+ToImg.scal(images.get(i)));
                }
            }
        }
        paramas.addBodyParameter("rentType",rentType);
        paramas.addBodyParameter("title",title);
        paramas.addBodyParameter("nation",nation);
        paramas.addBodyParameter("province",province);
        paramas.addBodyParameter("city",city);
        paramas.addBodyParameter("county",county);
        paramas.addBodyParameter("address",address);
        paramas.addBodyParameter("longitude",longitude);
        paramas.addBodyParameter("latitude",latitude );
        paramas.addBodyParameter("houseType",houseType);
        paramas.addBodyParameter("bedroomNum",bedroomNum);
        paramas.addBodyParameter("washroomNum",washroomNum);
        paramas.addBodyParameter("startDate",startDate);
        paramas.addBodyParameter("endDate",endDate);
        paramas.addBodyParameter("money",money);
        paramas.addBodyParameter("moneyType",moneyType);
        paramas.addBodyParameter("moneyUnit",moneyUnit);
        paramas.addBodyParameter("otherFea",otherFea);
        paramas.addBodyParameter("publisherType",publisherType);
        paramas.addBodyParameter("contact",contact);
        paramas.addBodyParameter("contactPhone",contactPhone);
        paramas.addBodyParameter("wechat",wechat );
        paramas.addBodyParameter("email",email);
        paramas.addBodyParameter("facility",facility);
        paramas.addBodyParameter("checkIn",checkIn);
        paramas.addBodyParameter("addContent",addContent);
        // houseOwnerId is added on every call, with whatever value the caller passed, including an
        // empty one.
        paramas.addBodyParameter("houseOwnerId",houseOwnerId);
        paramas.addBodyParameter("hidNation",hidNation);
        paramas.addBodyParameter("hidProvince",hidProvince);
        paramas.addBodyParameter("hidCity",hidCity);
        paramas.addBodyParameter("hidMidCity",hidMidCity);
        Log.e("aaaa", "" + paramas.getUri());
        post(paramas,125, BaseBean.class);
    }
    /**
     * 保存房源（附带已有图片）
     */
    public void saveHouseOwner(String access_id,List<String> images,String rentType,String title,String nation,String province,String city,String county,String address,String longitude,String latitude,String houseType,String bedroomNum,String washroomNum,String startDate,String endDate,String money,String moneyType,String moneyUnit,String otherFea,String publisherType,String contact,String contactPhone,String wechat,String email,String facility,String checkIn,String addContent,String houseOwnerId,String hidNation,String hidProvince,String hidCity,String hidMidCity,String imgs){
        // Same as the overload above plus imgs, a single string supplied by the caller; unlike the
        // imgPaths overload of getfabuershou, images is not filtered by an http prefix, so every
        // non-empty entry in it is treated as a path for ToImg.scal.
        String url = "https://203.0.113.10/tenement/api/house/saveHouseOwner";
        RequestParams paramas = getParamas(url);
        paramas.addBodyParameter("access_id",access_id);

        for (int i = 0; i < images.size(); i++) {
            if (!"".equals(images.get(i))) {
                Log.e("aaaa", "" + images.size());
                if (images.size() == 2) {
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    paramas.addBodyParameter("flag", "1");
                } else {
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    Log.e("imags", ""+ToImg.scal(images.get(i)));
                }
            }
        }
        paramas.addBodyParameter("rentType",rentType);
        paramas.addBodyParameter("title",title);
        paramas.addBodyParameter("nation",nation);
        paramas.addBodyParameter("province",province);
        paramas.addBodyParameter("city",city);
        paramas.addBodyParameter("county",county);
        paramas.addBodyParameter("address",address);
        paramas.addBodyParameter("longitude",longitude);
        paramas.addBodyParameter("latitude",latitude );
        paramas.addBodyParameter("houseType",houseType);
        paramas.addBodyParameter("bedroomNum",bedroomNum);
        paramas.addBodyParameter("washroomNum",washroomNum);
        paramas.addBodyParameter("startDate",startDate);
        paramas.addBodyParameter("endDate",endDate);
        paramas.addBodyParameter("money",money);
        paramas.addBodyParameter("moneyType",moneyType);
        paramas.addBodyParameter("moneyUnit",moneyUnit);
        paramas.addBodyParameter("otherFea",otherFea);
        paramas.addBodyParameter("publisherType",publisherType);
        paramas.addBodyParameter("contact",contact);
        paramas.addBodyParameter("contactPhone",contactPhone);
        paramas.addBodyParameter("wechat",wechat );
        paramas.addBodyParameter("email",email);
        paramas.addBodyParameter("facility",facility);
        paramas.addBodyParameter("checkIn",checkIn);
        paramas.addBodyParameter("addContent",addContent);
        paramas.addBodyParameter("houseOwnerId",houseOwnerId);

        paramas.addBodyParameter("hidNation",hidNation);
        paramas.addBodyParameter("hidProvince",hidProvince);
        paramas.addBodyParameter("hidCity",hidCity);
        paramas.addBodyParameter("hidMidCity",hidMidCity);

        // imgs is added on every call, after all the other fields.
        paramas.addBodyParameter("imgs",imgs);

        Log.e("aaaa", "" + paramas.getUri());
        // Both saveHouseOwner overloads post under code 125, so their responses look the same to
        // the callback.
        post(paramas, 125, BaseBean.class);
    }
    /**
     * 提交发布房源（附带已有图片）
     */
    public void tijiaoHouseOwner(String access_id,List<String> images,String rentType,String title,String nation,String province,String city,String county,String address,String longitude,String latitude,String houseType,String bedroomNum,String washroomNum,String startDate,String endDate,String money,String moneyType,String moneyUnit,String otherFea,String publisherType,String contact,String contactPhone,String wechat,String email,String facility,String checkIn,String addContent,String houseOwnerId,String hidNation,String hidProvince,String hidCity,String hidMidCity,String imgs){
        // Publishes a listing; apart from the endpoint and code 126, the request matches the imgs
        // overload of saveHouseOwner field for field.
        String url = "https://203.0.113.10/tenement/api/house/publishHouseOwner";
        RequestParams paramas = getParamas(url);
        paramas.addBodyParameter("access_id",access_id);

        for (int i = 0; i < images.size(); i++) {
            if (!"".equals(images.get(i))) {
                Log.e("aaaa", "" + images.size());
                if (images.size() == 2) {
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    paramas.addBodyParameter("flag", "1");
                } else {
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    Log.e("imags", ""+images.get(i));
                    Log.e("imags", ""+ToImg.scal(images.get(i)));
                }
            }
        }


        paramas.addBodyParameter("rentType",rentType);
        paramas.addBodyParameter("title",title);
        paramas.addBodyParameter("nation",nation);
        paramas.addBodyParameter("province",province);
        paramas.addBodyParameter("city",city);
        paramas.addBodyParameter("county",county);
        paramas.addBodyParameter("address",address);
        paramas.addBodyParameter("longitude",longitude);
        paramas.addBodyParameter("latitude",latitude );
        paramas.addBodyParameter("houseType",houseType);
        paramas.addBodyParameter("bedroomNum",bedroomNum);
        paramas.addBodyParameter("washroomNum",washroomNum);
        paramas.addBodyParameter("startDate",startDate);
        paramas.addBodyParameter("endDate",endDate);
        paramas.addBodyParameter("money",money);
        paramas.addBodyParameter("moneyType",moneyType);
        paramas.addBodyParameter("moneyUnit",moneyUnit);
        paramas.addBodyParameter("otherFea",otherFea);
        paramas.addBodyParameter("publisherType",publisherType);
        paramas.addBodyParameter("contact",contact);
        paramas.addBodyParameter("contactPhone",contactPhone);
        paramas.addBodyParameter("wechat",wechat );
        paramas.addBodyParameter("email",email);
        paramas.addBodyParameter("facility",facility);
        paramas.addBodyParameter("checkIn",checkIn);
        paramas.addBodyParameter("addContent",addContent);
        paramas.addBodyParameter("houseOwnerId",houseOwnerId);

        paramas.addBodyParameter("hidNation",hidNation);
        paramas.addBodyParameter("hidProvince",hidProvince);
        paramas.addBodyParameter("hidCity",hidCity);
        paramas.addBodyParameter("hidMidCity",hidMidCity);
        paramas.addBodyParameter("imgs",imgs);
        Log.e("aaaa", "" + paramas.getUri());
        // Both tijiaoHouseOwner overloads post under code 126.
        post(paramas, 126, BaseBean.class);
    }
    /**
     * 提交发布房源
     */
    public void tijiaoHouseOwner(String access_id,List<String> images,String rentType,String title,String nation,String province,String city,String county,String address,String longitude,String latitude,String houseType,String bedroomNum,String washroomNum,String startDate,String endDate,String money,String moneyType,String moneyUnit,String otherFea,String publisherType,String contact,String contactPhone,String wechat,String email,String facility,String checkIn,String addContent,String houseOwnerId,String hidNation,String hidProvince,String hidCity,String hidMidCity){
        // Publishes without the imgs field; otherwise the same request as the overload above.
        String url = "https://203.0.113.10/tenement/api/house/publishHouseOwner";
        RequestParams paramas = getParamas(url);
        paramas.addBodyParameter("access_id",access_id);
        for (int i = 0; i < images.size(); i++) {
            if (!"".equals(images.get(i))) {
                Log.e("aaaa", "" + images.size());
                if (images.size() == 2) {
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    paramas.addBodyParameter("flag", "1");
                } else {
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    Log.e("imags", ""+images.get(i));
                    Log.e("imags", ""+ToImg.scal(images.get(i)));
                }
            }
        }
        paramas.addBodyParameter("rentType",rentType);
        paramas.addBodyParameter("title",title);
        paramas.addBodyParameter("nation",nation);
        paramas.addBodyParameter("province",province);
        paramas.addBodyParameter("city",city);
        paramas.addBodyParameter("county",county);
        paramas.addBodyParameter("address",address);
        paramas.addBodyParameter("longitude",longitude);
        paramas.addBodyParameter("latitude",latitude );
        paramas.addBodyParameter("houseType",houseType);
        paramas.addBodyParameter("bedroomNum",bedroomNum);
        paramas.addBodyParameter("washroomNum",washroomNum);
        paramas.addBodyParameter("startDate",startDate);
        paramas.addBodyParameter("endDate",endDate);
        paramas.addBodyParameter("money",money);
        paramas.addBodyParameter("moneyType",moneyType);
        paramas.addBodyParameter("moneyUnit",moneyUnit);
        paramas.addBodyParameter("otherFea",otherFea);
        paramas.addBodyParameter("publisherType",publisherType);
        paramas.addBodyParameter("contact",contact);
        paramas.addBodyParameter("contactPhone",contactPhone);
        paramas.addBodyParameter("wechat",wechat );
        paramas.addBodyParameter("email",email);
        paramas.addBodyParameter("facility",facility);
        paramas.addBodyParameter("checkIn",checkIn);
        paramas.addBodyParameter("addContent",addContent);
        paramas.addBodyParameter("houseOwnerId",houseOwnerId);

        paramas.addBodyParameter("hidNation",hidNation);
        paramas.addBodyParameter("hidProvince",hidProvince);
        paramas.addBodyParameter("hidCity",hidCity);
        paramas.addBodyParameter("hidMidCity",hidMidCity);

        Log.e("aaaa", "" + paramas.getUri());
        post(paramas, 126, BaseBean.class);
    }
    /**
     * 用地址搜索
     */
    public void getaddress(String input){
        // Same endpoint as getMapReturnInfoList, but under code 160 with a plain BaseBean, so the
        // two searches are handled separately by code.
        String url = "https://203.0.113.10/tenement/api/common/getMapReturnInfo";
        RequestParams paramas = getParamas(url);
        paramas .addBodyParameter("input",input);
        post(paramas, 160,BaseBean.class);
    }
    /**
     * 获取直租基础信息列表
     */
    public void getzhizuxinxi() {
        // Sends no body fields beyond whatever getParamas sets up; the result is expected as
        // FabuzhizuBean under code 119.
        String url = "https://203.0.113.10/tenement/api/house/getZZBasicInfoList";
        RequestParams paramas = getParamas(url);
        post(paramas, 119,FabuzhizuBean.class);
    }
    /**
     * 获取国家
     */
    public void getguojia() {
        // Also sends no body fields; the nation list is expected as GuojiaBean under code 121.
        String url = "https://203.0.113.10/tenement/api/common/getAllNation";
        RequestParams paramas = getParamas(url);
        post(paramas, 121, GuojiaBean.class);
    }
    /**
     * 获取省州
     * @param nationId
     */
    public void getshengzhou(String nationId) {
        // First of the lookups keyed by a parent id: a nation id here yields provinces, and a
        // province id in getshi or getguojiashi yields cities.
        String url = "https://203.0.113.10/tenement/api/common/getAllProvince";
        RequestParams paramas = getParamas(url);
        paramas.addBodyParameter("nationId", nationId);
        post(paramas, 123, ShengzhouBean.class);
    }
    /**
     * 获取市以及地区
     * @param provinceId
     */
    public void getshi(String provinceId) {
        String url = "https://203.0.113.10/tenement/api/common/getCityByProvinceId";
        RequestParams paramas = getParamas(url);
        paramas.addBodyParameter("provinceId", provinceId);
        // Code 124 is also used by getguojiashi for the same endpoint; the two differ only in
        // mapping the result to ShiBean or ShiNewBean, so a handler for 124 has to check the
        // result's type to know which call it got.
        post(paramas, 124, ShiBean.class);
    }
    /**
     * 获取市以及地区
     * @param provinceId
     */
    public void getguojiashi(String provinceId) {
        String url = "https://203.0.113.10/tenement/api/common/getCityByProvinceId";
        RequestParams paramas = getParamas(url);
        paramas.addBodyParameter("provinceId", provinceId);
        post(paramas, 124, ShiNewBean.class);
    }
    /**
     * 查看经纬度
     */
    public void getMapLatAndLng(String address){
        String url = "https://203.0.113.10/tenement/api/common/getMapLatAndLng";
        RequestParams paramas = getParamas(url);
        paramas.addBodyParameter("address",address);
        // Address to coordinates; getMapLatAndLng1 sends the same request under 165, so both
        // return a LatBean but can be handled separately by code.
        post(paramas, 161,LatBean.class);
    }
    /**
     * 查看经纬度
     */
    public void getMapLatAndLng1(String address){
        String url = "https://203.0.113.10/tenement/api/common/getMapLatAndLng";
        RequestParams paramas = getParamas(url);
        paramas.addBodyParameter("address",address);
        post(paramas, 165,LatBean.class);
    }
    /**
     * 通过输入的关键字来查询地图返回信息列表
     */
    public void getMapReturnInfoList(String input){
        String url = "https://203.0.113.10/tenement/api/common/getMapReturnInfo";
        RequestParams paramas = getParamas(url);
        paramas.addBodyParameter("input",input);
        // Expects a typed SearchAddressListBean under code 162, unlike getaddress, which calls the
        // same endpoint under 160 and expects a BaseBean.
        post(paramas,162,SearchAddressListBean.class);
    }
    @Override
    public void success(Object obj, int requestCode) {
        // Runs BasePre's own success handling first, then hands the same object and request code
        // to the activity callback, so the callback acts only after the base handling has run.
        super.success(obj, requestCode);
        callback.success(obj,requestCode);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        // Failure follows the same order as success: base handling first, then the callback
        // receives the request code, the cancel flag and the exception unchanged.
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode, isCancell, ex);
    }

}
