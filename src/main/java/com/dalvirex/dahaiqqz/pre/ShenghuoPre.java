/*
 * Sends the life-service requests (keeper search, life home page, other-life lists, item details
 * and collecting) through the inherited getParamas and post. Each request is tagged with its own
 * request code and response bean. Results arrive later through success and onFaild, which let
 * BasePre handle them first and then forward them unchanged to the GActivityCallback passed to the
 * constructor.
 */
package com.dalvirex.dahaiqqz.pre;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.dahaiqqz.bean.GuanJiaListBean;
import com.dalvirex.dahaiqqz.bean.ShengErshouBean;
import com.dalvirex.dahaiqqz.bean.ShenghuofuwuBean;
import com.dalvirex.dahaiqqz.bean.ShfwXqBean;

import org.xutils.http.RequestParams;

public class ShenghuoPre extends BasePre {
    public ShenghuoPre(GActivityCallback callback) {
        super(callback);
    }
//找管家

    public void zhaoGuanJiaList(String nation,
                                String province,
                                String city,
                                int pageNumber,
                                String pageSize,
                                String searchName){
        // pageNumber is an int converted to a string here, while pageSize must already be a
        // string; results come back as GuanJiaListBean under code 172.
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/lifeInfo/getSearchKeeperInfo");
        requestParams.addBodyParameter("nation",nation );
        requestParams.addBodyParameter("province",province );
        requestParams.addBodyParameter("city",city );
        requestParams.addBodyParameter("pageNumber",pageNumber+"" );
        requestParams.addBodyParameter("pageSize",pageSize );
        requestParams.addBodyParameter("searchName",searchName);
        post(requestParams,172,GuanJiaListBean.class);
    }
    /**
     * 获取生活首页信息
     */
    public void getshenghuolist(String nation, String province, String city, int pageNumber, String pageSize, String searchName) {
        // Uses the same region, paging and search parameters as zhaoGuanJiaList but reports as
        // ShenghuofuwuBean under code 120.
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/lifeInfo/getLifeFirstPageInfo");
        requestParams.addBodyParameter("nation", nation);
        requestParams.addBodyParameter("province", province);
        requestParams.addBodyParameter("city", city);
        requestParams.addBodyParameter("pageNumber", pageNumber + "");
        requestParams.addBodyParameter("pageSize", pageSize);
        requestParams.addBodyParameter("searchName", searchName);
        post(requestParams, 120, ShenghuofuwuBean.class);
    }

    /**
     * 获取二手列表的列表
     */
    public void getseszsy(String lifeType, String nation, String province, String city, int pageNumber, String pageSize, String searchName) {
        // Sends lifeType in addition to the parameters of getshenghuolist and is answered as
        // ShengErshouBean under code 122.
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/lifeInfo/getOtherLifeList");
        requestParams.addBodyParameter("lifeType", lifeType);
        requestParams.addBodyParameter("nation", nation);
        requestParams.addBodyParameter("province", province);
        requestParams.addBodyParameter("city", city);
        requestParams.addBodyParameter("pageNumber", pageNumber + "");
        requestParams.addBodyParameter("pageSize", pageSize);
        requestParams.addBodyParameter("searchName", searchName);
        post(requestParams, 122, ShengErshouBean.class);
    }

    /**
     * 生活条目详情
     */
    public void getlistxq(String access_id, String lifeId) {
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/lifeInfo/getLifeDetailById");
        requestParams.addBodyParameter("access_id", access_id);
        requestParams.addBodyParameter("lifeId", lifeId);
        // Detail results use code 133, which is distinct from MainPre's detail codes 135 and 136.
        post(requestParams, 133, ShfwXqBean.class);
    }

    /**
     * 生活收藏  取消收藏
     */
    public void getshenghuoshoucang(String access_id, String type, String itemId) {
        // Calls the same collectOrDisCollect endpoint under the same code 134 as
        // MainPre.getshoucang.
        RequestParams requestParams = getParamas("https://203.0.113.10/tenement/api/main/collectOrDisCollect");
        requestParams.addBodyParameter("access_id", access_id);
        requestParams.addBodyParameter("type", type);
        requestParams.addBodyParameter("itemId", itemId);
        post(requestParams, 134, BaseBean.class);
    }

    @Override
    public void success(Object obj, int requestCode) {
        // Base handling runs first, then the parsed object is forwarded with its request code.
        super.success(obj, requestCode);
        callback.success(obj, requestCode);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        // Failures go through the base handler and are then forwarded with the same code, flag and
        // exception.
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode, isCancell, ex);

    }
}
