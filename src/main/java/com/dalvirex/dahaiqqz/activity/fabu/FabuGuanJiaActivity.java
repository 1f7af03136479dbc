/*
 * Form screen for publishing or editing an entry with a picture, a title, a description, a phone,
 * a WeChat id and an email. initView creates the presenter, reads access_id and starts a one-shot
 * AMap location. The location listener sends geocoding requests, and success() sorts the replies
 * by integer tag to fill the address fields. It sets hidMidCity, which istijiao needs before any
 * submit. initData reads the intent extras, optionally loads an existing entry through the
 * presenter and chooses which buttons show. pathList holds the pictures to submit: its first entry
 * is an empty placeholder, and the album result or downloaded cache copies fill the rest.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.NKLTakePhotoActivity;
import com.dalvirex.dahaiqqz.bean.LatBean;
import com.dalvirex.dahaiqqz.bean.MyfabusheghuolistBean;
import com.dalvirex.dahaiqqz.bean.SearchAddressListBean;
import com.dalvirex.dahaiqqz.bean.ShfwXqBean;
import com.dalvirex.dahaiqqz.myview.ActionSheetDialog;
import com.dalvirex.dahaiqqz.myview.image.AlbumPhotoBaseActivity;
import com.dalvirex.dahaiqqz.pre.FabucenterPre;
import com.dalvirex.dahaiqqz.utils.BitmapUtil;
import com.dalvirex.dahaiqqz.utils.ImageUtilShuiyin;
import com.dalvirex.dahaiqqz.utils.PhotoPath;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.dalvirex.dahaiqqz.utils.StaticUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FabuGuanJiaActivity extends NKLTakePhotoActivity {

    @Bind(R.id.iv_ershou)
    ImageView ivErshou;
    @Bind(R.id.et_ershoutitle)
    EditText etErshoutitle;
    @Bind(R.id.et_ershoucontent)
    EditText etErshoucontent;
    @Bind(R.id.et_ershouname)
    EditText etErshouname;
    @Bind(R.id.et_ershouphone)
    EditText etErshouphone;
    @Bind(R.id.et_ershouweixin)
    EditText etErshouweixin;
    @Bind(R.id.et_ershouyx)
    EditText etErshouyx;
    @Bind(R.id.tv_fabu)
    TextView tvFabu;
    @Bind(R.id.bottom1)
    LinearLayout bottom1;
    /**
     * Set by takeSuccess to the path of the photo just taken or picked.
     */
    private String headpath = "";
    private String path;//未压缩图路径
    private String goldKeepId = "";
    private String access_id = "";
    private String nation = "";
    private String province = "";
    private String city = "";
    private String county = "";
    private String address = "";
    private String longitude = "";
    private String latitude = "";
    private String hidNation = "";
    private String hidProvince = "";
    private String hidCity = "";
    private String status;
    /**
     * Sent both to the album picker and to getfabuGuanJia. initData and onActivityResult each put
     * "" at index 0, and toBasePic appends the cache paths of downloaded pictures after it.
     */
    private ArrayList<String> pathList = new ArrayList<String>();
    private String guojiaText = "";
    private String administrative_area_level_1 = "";
    private String administrative_area_level_2 = "";
    private String jiedaoText = "";
    private String hidMidCity = "";
    private String gongyuEdit = "";
    /**
     * Full URLs of the loaded entry's images, rebuilt on each detail reply.
     */
    List<String> bannerList1 = new ArrayList<>();
    /**
     * White text colour that drawBitmap uses for its watermark.
     */
    private int color = Color.parseColor("#ffffff");
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Runs on the AMap callback. On error code 0 it copies country, province and city. It stores
     * the street in county and the street number in address, then asks the presenter to geocode.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    nation = aMapLocation.getCountry();//获取国家
                    province = aMapLocation.getProvince();//获取省
                    city = aMapLocation.getCity();//获取城市
                    county = aMapLocation.getStreet();//获取街道
                    address = aMapLocation.getStreetNum();//获取街道号
                    longitude = aMapLocation.getLongitude() + "";//获取经度
                    latitude = aMapLocation.getLatitude() + "";//获取纬度

                    // The coordinates are joined latitude first, e.g. latitude 31.2 and longitude
                    // 121.5 give "31.2,121.5".
                    String str = aMapLocation.getLatitude() + "," + aMapLocation.getLongitude();
                    // With no country name, the lookup goes by coordinates through latName;
                    // otherwise the full address text goes to getMapLatAndLng.
                    if ("".equals(nation)) {
                        fabucenterPre.latName(str);
                    } else {
                        fabucenterPre.getMapLatAndLng(aMapLocation.getAddress());
                    }
                } else {
                    //如果定位失败的话
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };


    @Override
    public int setLayoutId() {
        return R.layout.activity_fabu_guanjia;
    }

    /**
     * Read from the extras in initData. "1" shows the modify/delete/refresh bar and gives the
     * "修改提交成功" toast after a submit.
     */
    private String isGoldKeep;

    /**
     * Calls fabucenterPre and sends access_id, so it depends on initView having created the
     * presenter and read the id.
     */
    @Override
    public void initData() {
        setTitleText("申请金牌管家");
        Bundle bundle = getIntent().getExtras();
        isGoldKeep = bundle.getString("isGoldKeep");
        goldKeepId = bundle.getString("goldKeepId");
        // Worked cases: isGoldKeep "0" gives a new form with only the publish button. isGoldKeep
        // "1" with goldKeepId "12" loads entry 12 and shows bottom1. Any other value, including a
        // missing one, with a non-empty id loads the entry but keeps the publish button.
        if ("0".equals(isGoldKeep)
                || "".equals(goldKeepId)
                || goldKeepId == null) {
            bottom1.setVisibility(View.GONE);
            tvFabu.setVisibility(View.VISIBLE);
        } else if (!"0".equals(isGoldKeep)
                && !"".equals(goldKeepId)
                && goldKeepId != null) {
            // The progress dialog stays up until success or onFaild dismisses it.
            showDialog(null);
            fabucenterPre.getlistxq(access_id, goldKeepId);
            if ("1".equals(isGoldKeep)) {
                bottom1.setVisibility(View.VISIBLE);
                tvFabu.setVisibility(View.GONE);
            }else{
                bottom1.setVisibility(View.GONE);
                tvFabu.setVisibility(View.VISIBLE);
            }
        }
        // Puts the empty placeholder at the front of pathList, where the album picker and
        // onActivityResult keep it.
        pathList.add("");
    }

    FabucenterPre fabucenterPre;

    @Override
    public void initView() {
        // Created before getaddress starts locating, because the location listener calls
        // fabucenterPre as soon as a fix arrives.
        fabucenterPre = new FabucenterPre(this);
        // Sent as the first argument of every presenter request on this screen.
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
        getaddress();
    }


    @OnClick({R.id.iv_ershou, R.id.tv_fabu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_ershou:
                // fabuershou clears pathList after a successful submit, so the placeholder is put
                // back before the list goes to the picker.
                if (pathList.size() == 0) {
                    pathList.add("");
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("albums", pathList);
                // An empty goldKeepId opens the picker in "add" mode. Any other value, including
                // null from a missing extra, opens it in "edit" mode.
                if ("".equals(goldKeepId)) {
                    bundle.putString("type", "add");
                } else {
                    bundle.putString("type", "edit");
                }
                // onActivityResult reacts to result code 111 and does not check this request code
                // 100.
                gotoActivityForResult(AlbumPhotoBaseActivity.class, bundle, 100);
                break;
            case R.id.tv_fabu:
                // Nothing is sent unless every field is filled and the location has set
                // hidMidCity.
                if (istijiao()) {
                    showDialog(null);
                    // "5" and the empty sixth argument are fixed for every submit. goldKeepId + ""
                    // turns a missing id into the text "null" and leaves "" as "".
                    fabucenterPre.getfabuGuanJia(access_id, "5", pathList, etErshoutitle.getText().toString(),
                            etErshoucontent.getText().toString(), "", etErshouphone.getText().toString(),
                            etErshouweixin.getText().toString(), etErshouyx.getText().toString(), nation,
                            province, city, county, address, longitude, latitude,
                            guojiaText, administrative_area_level_1,
                            jiedaoText, hidMidCity, goldKeepId + "");
                }
                break;
        }
    }

    /**
     * Asks for confirmation first. Confirming runs the same checks and the same getfabuGuanJia
     * call as the publish button.
     */
    @OnClick(R.id.tv_xiugai)
    public void toXiuGai() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        //设置标题
        dialog.setTitle("修改提示");
        //设置内容
        dialog.setMessage("提交修改需后台审核通过后才能展示到找管家列表，确定要修改吗？");
        //设置取消按钮
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        //设置确定按钮
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (istijiao()) {
                    showDialog(null);
                    fabucenterPre.getfabuGuanJia(access_id, "5", pathList, etErshoutitle.getText().toString(),
                            etErshoucontent.getText().toString(), "", etErshouphone.getText().toString(),
                            etErshouweixin.getText().toString(), etErshouyx.getText().toString(), nation,
                            province, city, county, address, longitude, latitude,
                            guojiaText, administrative_area_level_1,
                            jiedaoText, hidMidCity, goldKeepId + "");
                }

            }
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * After confirmation, deletes the entry through getdeletemyfabuzhizu with the fixed flag "2".
     * No form check is made, and tag 158 closes the screen on success.
     */
    @OnClick(R.id.tv_shanchu)
    public void toShanChu() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        //设置标题
        dialog.setTitle("删除提示");
        //设置内容
        dialog.setMessage("删除后，您的信息将不再展示到找管家列表，再次提交需重新审核，确定要删除吗？");
        //设置取消按钮
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        //设置确定按钮
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showDialog(null);
                fabucenterPre.getdeletemyfabuzhizu(access_id, goldKeepId, "2");
            }
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Sends the refresh request right away with no confirmation and the fixed flag "2". Tag 173
     * handles the reply.
     */
    @OnClick(R.id.tv_shuaxin)
    public void toShuaXin() {
        showDialog(null);
        fabucenterPre.refreshHouseOwner(access_id, goldKeepId, "2");
    }

    @Override
    public void success(Object result, int tag) {
        super.success(result, tag);
        dismissDialog();
        switch (tag) {
            case 118:
                fabuershou(result);
                break;
            case 133:
                shenghuofuwulistxq(result);
                break;
            case 162:
                // Only the first prediction's description is geocoded again.
                SearchAddressListBean addressBean = (SearchAddressListBean) result;
                if (addressBean.isSuccess()) {
                    fabucenterPre.getMapLatAndLng(addressBean.getResult().getPredictions().get(0).getDescription());
                } else {
                    UIUtils.showToastSafe((addressBean.getMsg()));
                }
                break;
            case 161:
                LatBean bean = (LatBean) result;
                // Scans only the first result's address components. Each matching type overwrites
                // its field, and the fields are not reset first, so a type that is missing keeps
                // the value of an earlier reply.
                if (bean.isSuccess()) {
                    if (bean.getResult().getResults().size() > 0) {
                        for (int i = 0; i < bean.getResult().getResults().get(0).getAddress_components().size(); i++) {
                            for (int j = 0; j < bean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().size(); j++) {
                                if ("country".equals(bean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    guojiaText = bean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("administrative_area_level_2".equals(bean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    administrative_area_level_2 = bean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("locality".equals(bean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    jiedaoText = bean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("route".equals(bean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    gongyuEdit = bean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("administrative_area_level_1".equals(bean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    administrative_area_level_1 = bean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                }
                            }
                        }
                        // Picks the first non-empty value in order. If level 2 is "" and level 1
                        // is "Zhejiang", hidMidCity becomes "Zhejiang". If both are "", it takes
                        // guojiaText.
                        if (!"".equals(administrative_area_level_2)) {
                            hidMidCity = administrative_area_level_2;
                        } else {
                            if (!"".equals(administrative_area_level_1)) {
                                hidMidCity = administrative_area_level_1;
                            } else {
                                hidMidCity = guojiaText;
                            }
                        }
                        // Leaves the switch here, as the break after the else does.
                        break;
                    }
                } else {
                    UIUtils.showToastSafe((bean.getMsg()));
                }
                break;
            case 174:
                // Both administrative levels write province, so the one that comes later in the
                // component order wins. Street and number go to jiedao and jiedaohao.
                LatBean bean1 = (LatBean) result;
                if (bean1.isSuccess()) {
                    if (bean1.getResult().getResults().size() > 0) {
                        for (int i = 0; i < bean1.getResult().getResults().get(0).getAddress_components().size(); i++) {
                            for (int j = 0; j < bean1.getResult().getResults().get(0).getAddress_components().get(i).getTypes().size(); j++) {
                                if ("country".equals(bean1.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    nation = bean1.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("administrative_area_level_2".equals(bean1.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    province = bean1.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("locality".equals(bean1.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    city = bean1.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("route".equals(bean1.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    jiedao = bean1.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("administrative_area_level_1".equals(bean1.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    province = bean1.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("street_number".equals(bean1.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    jiedaohao = bean1.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                }
                            }
                        }
                        // The parts are joined with no separator, e.g. "A" + "B" + "C" + "D" + "5"
                        // gives "ABCD5", which is sent to getMapLatAndLng for a further lookup.
                        fabucenterPre.getMapLatAndLng(nation + province + city + jiedao + jiedaohao);
                    }
                } else {
                    UIUtils.showToastSafe((bean1.getMsg()));
                }
                break;
            // A successful delete closes the screen; a failure shows the server message and keeps
            // the screen open.
            case 158:
                BaseBean des = (BaseBean) result;
                if (des.isSuccess()) {
                    UIUtils.showToastSafe("删除成功");
                    FabuGuanJiaActivity.this.finish();
                } else {
                    UIUtils.showToastSafe((des.getMsg()));
                }
                break;
            // A successful refresh also closes the screen.
            case 173:
                BaseBean bean2 = (BaseBean) result;
                if (bean2.isSuccess()) {
                    UIUtils.showToastSafe("刷新成功");
                    FabuGuanJiaActivity.this.finish();
                } else {
                    UIUtils.showToastSafe((bean2.getMsg()));
                }
                break;
        }
    }

    private String jiedao = "";
    private String jiedaohao = "";

    /**
     * On success, pathList is cleared before the screen closes. The toast depends only on whether
     * isGoldKeep is "1".
     */
    private void fabuershou(Object o) {
        BaseBean bean = (BaseBean) o;
        if (bean.isSuccess()) {
            pathList.clear();
            if ("1".equals(isGoldKeep)) {
                UIUtils.showToastSafe("修改提交成功");
            } else {
                UIUtils.showToastSafe("发布成功");
            }

            FabuGuanJiaActivity.this.finish();
        } else {
            UIUtils.showToastSafe((bean.getMsg()));
        }
    }

    private void ershou(Object o) {
        MyfabusheghuolistBean bean = (MyfabusheghuolistBean) o;
        if (bean.isSuccess()) {
            if (bean.getResult().size() > 0) {
                bannerList1.clear();
                for (int i = 0; i < bean.getResult().get(0).getImages().size(); i++) {
                    bannerList1.add("http://203.0.113.10:80/tenement/" + bean.getResult().get(0).getImages().get(i));
                }
                toBasePic(getIntent().getStringArrayListExtra("images"));
                for(String path:getIntent().getStringArrayListExtra("images")){
                    Log.e("aaaa",path);
                }
                if(getIntent().getStringArrayListExtra("images").size()>0){
                    Glide.with(this).load(getIntent().getStringArrayListExtra("images").get(0)).into(ivErshou);
                }
                etErshoutitle.setText(bean.getResult().get(0).getTitle());
                etErshoucontent.setText(bean.getResult().get(0).getContent());
                etErshouphone.setText(bean.getResult().get(0).getContent());
                etErshouweixin.setText(bean.getResult().get(0).getContent());
                etErshouyx.setText(bean.getResult().get(0).getContent());
            }
        } else {
            UIUtils.showToastSafe((bean.getMsg()));
        }
    }

    ShfwXqBean bean;

    /**
     * The detail reply is kept in the field bean. Its images become full URLs in bannerList1, and
     * the first URL is shown at once in ivErshou.
     */
    private void shenghuofuwulistxq(Object o) {
        bean = (ShfwXqBean) o;
        if (bean.isSuccess()) {
            bannerList1.clear();
            for(String path:bannerList1){
                Log.e("aaaa",path);
            }
            if (bean.getResult().getImages().size() > 0) {
                for (int i = 0; i < bean.getResult().getImages().size(); i++) {
                    // An uploaded picture is named by its full address, others by a server path.
                    String image = bean.getResult().getImages().get(i);
                    bannerList1.add(image.contains("http") ? image : "http://203.0.113.10:80/tenement/" + image);
                }
                Glide.with(this).load(bannerList1.get(0)).into(ivErshou);
            }
            // Downloads the images into the cache so their local paths join pathList. With no
            // images the loop inside does nothing.
            toBasePic(bannerList1);
            etErshoutitle.setText(bean.getResult().getTitle());
            etErshoucontent.setText(bean.getResult().getContent());
            // Phone, WeChat and email come from their own fields of the detail reply.
            etErshouphone.setText(bean.getResult().getPhone());
            etErshouweixin.setText(bean.getResult().getWechat());
            etErshouyx.setText(bean.getResult().getEmail());
        } else {
            UIUtils.showToastSafe((bean.getMsg()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 111) {
            pathList.clear();
            pathList.add("");
            // The picker is expected to return its selection under the "list" key.
            ArrayList<String> str = data.getStringArrayListExtra("list");
            for (int i = 0; i < str.size(); i++) {
                if (!str.get(i).equals("")) {
                    pathList.add(str.get(i));
                    String pic = str.get(i);
                    try {
                        FileInputStream is;
                        is = new FileInputStream(new File(pic).toString());
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        ivErshou.setImageBitmap(bitmap);
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
        }

    }

    private void drawBitmap(String path, Bitmap bitmap, String lAddress) {
        Bitmap bitmaps = ImageUtilShuiyin.drawTextToRightBottom(this, bitmap, lAddress + "", 16, color, 5, 8);
        ivErshou.setImageBitmap(bitmaps);
        try {
            BitmapUtil.saveImage(bitmaps, path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFaild(int tag, boolean isNetError, Throwable ex) {
        super.onFaild(tag, isNetError, ex);
        dismissDialog();
    }

    /**
     * Checks the fields in screen order and stops at the first empty one with its toast.
     * hidMidCity is set only while handling tag 161, so it stays empty until a location lookup has
     * come back.
     */
    private boolean istijiao() {
        if ("".equals(etErshoutitle.getText().toString())) {
            UIUtils.showToastSafe("请输入标题");
            return false;
        } else if ("".equals(etErshoucontent.getText().toString())) {
            UIUtils.showToastSafe("请输入描述信息");
            return false;
        } else if ("".equals(etErshouphone.getText().toString())) {
            UIUtils.showToastSafe("请输入一个联系电话");
            return false;
        } else if ("".equals(etErshouweixin.getText().toString())) {
            UIUtils.showToastSafe("请输入微信号");
            return false;
        } else if ("".equals(etErshouyx.getText().toString())) {
            UIUtils.showToastSafe("请输入邮箱");
            return false;
            //定位成功才可发布
        } else if ("".equals(hidMidCity)) {
            UIUtils.showToastSafe("定位成功才可发布");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        path = result.getImage().getPath();
        Log.e("Size", new File(path).length() / 1024 + "");
        Log.e("suss", "takephoto:" + path);
        headpath = path;
        Bitmap bm = BitmapFactory.decodeFile(headpath);
        ivErshou.setImageBitmap(bm);
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }


    /**
     * Offers camera or gallery. Both turn on compression with the inherited compressConfig, and
     * the camera writes to the inherited imageUri. The TakePhoto result comes back through
     * takeSuccess, takeFail or takeCancel.
     */
    public void paizhao() {
        new ActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                TakePhoto takePhoto = getTakePhoto();
                                takePhoto.onEnableCompress(compressConfig, true);
                                takePhoto.onPickFromCapture(imageUri);
                            }
                        }).addSheetItem("相册选择", ActionSheetDialog.SheetItemColor.Black,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        TakePhoto takePhoto = getTakePhoto();
                        takePhoto.onEnableCompress(compressConfig, true);
                        takePhoto.onPickFromGallery();
                    }
                }).show();

    }

    /**
     * Two options are applied in turn. The first sets only the SignIn purpose and restarts
     * locating. The second asks for a single high-accuracy fix with an address and replaces the
     * first before the final startLocation.
     */
    public void getaddress() {
        // The application context is used so the client does not keep a reference to this
        // activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();

        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(option);
            //设置场景模式后先stop再start
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        //设置定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //获取当前位置信息(地址描述)
        mLocationOption.setNeedAddress(true);
        // The network timeout is 20000 ms, that is 20 seconds.
        mLocationOption.setHttpTimeOut(20000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }


    /**
     * Counts successful downloads across all toBasePic calls; only onSuccess raises it.
     */
    int photonum = 0;
    //图片路径数组
    private ArrayList<PhotoPath> photoPathList = new ArrayList<>();

    /**
     * For each non-empty URL, records its index and cache path in photoPathList before the
     * download starts. It then downloads with resume on and auto-rename off. The copy into
     * pathList happens in onSuccess.
     */
    public void toBasePic(final List<String> images) {
        for (int i = 0; i < images.size(); i++) {
            if (!images.get(i).equals("")) {
                PhotoPath mpath = new PhotoPath();
                mpath.setPosition(i);
                // The cache file is named by the current time in milliseconds and the index plus ".jpg".
                String photopathcathe = StaticUtil.getDiskCacheDir(this) + "/" + System.currentTimeMillis() + "_" + i + ".jpg";
                mpath.setPath(photopathcathe);
                photoPathList.add(mpath);
                HttpUtils http = new HttpUtils();
                http.download(images.get(i),
                        photopathcathe,
                        true, // 如果目标文件存在，接着未完成的部分继续下载。
                        false, // 如果从请求返回信息中获取到文件名，下载完成后自动重命名。
                        new RequestCallBack<File>() {

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onLoading(long total, long current, boolean isUploading) {
                            }

                            @Override
                            public void onSuccess(ResponseInfo<File> responseInfo) {
                                Log.e("download", responseInfo.result.getPath());
                                photonum++;
                                // photonum starts at 0 and only onSuccess raises it. The copy into
                                // pathList runs on the success that brings it to images.size(), or
                                // on the single success when images has one entry. A failed
                                // download is never counted.
                                if (photonum == images.size() || images.size() == 1) {
                                    //去掉空字符串
                                    for (int i = 0; i < photoPathList.size(); i++) {
                                        if (!photoPathList.get(i).getPath().equals("")) {
                                            pathList.add(photoPathList.get(i).getPath());
                                            Log.e("aaaa",photoPathList.get(i).getPath());
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(HttpException error, String msg) {

                            }
                        });
            }
        }

    }

}
