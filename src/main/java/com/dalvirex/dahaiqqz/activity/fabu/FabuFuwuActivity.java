/*
 * Lets the user publish a life-service listing with photos, a title, a description and at least
 * one contact. On start it requests a location fix; the listener stores country, province, city,
 * street and coordinates, then asks the presenter to geocode the address, and success case 161
 * fills the administrative fields and derives hidMidCity. Photos come back from the album screen
 * through onActivityResult into pathList, which keeps an empty placeholder at index 0. Tapping
 * publish runs istijiao, shows a progress dialog and sends the form plus the stored location; the
 * answer arrives in success as case 118, or onFaild dismisses the dialog.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.NKLTakePhotoActivity;
import com.dalvirex.dahaiqqz.bean.LatBean;
import com.dalvirex.dahaiqqz.bean.SearchAddressListBean;
import com.dalvirex.dahaiqqz.myview.ActionSheetDialog;
import com.dalvirex.dahaiqqz.myview.image.AlbumPhotoBaseActivity;
import com.dalvirex.dahaiqqz.pre.FabucenterPre;
import com.dalvirex.dahaiqqz.utils.BitmapUtil;
import com.dalvirex.dahaiqqz.utils.ImageUtilShuiyin;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 发布服务
 */
public class FabuFuwuActivity extends NKLTakePhotoActivity {

    @Bind(R.id.iv_ershou)
    ImageView ivErshou;//二手物品图片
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
    TextView tvFabu;//发布

    /**
     * Set by takeSuccess to the taken or picked image's path; headpath copies it and is what gets
     * decoded for the preview.
     */
    private String path;
    private String headpath = "";
    /**
     * Created in initView; geocoding, address search and publishing all go through it, and its
     * answers come back through success or onFaild.
     */
    FabucenterPre fabucenterPre;
    /**
     * Read from shared preferences in initView and passed as the first publish argument.
     */
    private String access_id = "";
    /**
     * Filled by the location listener on a good fix; until then they stay empty strings, and
     * publish sends whatever they hold at tap time.
     */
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
    /**
     * Index 0 is an empty placeholder, so the number of real photos is size() - 1; istijiao
     * therefore demands a size above 1.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    /**
     * These fields and hidMidCity are filled by the geocoding answer in success case 161;
     * administrative_area_level_2 only feeds hidMidCity.
     */
    private String guojiaText = "";//国家
    private String administrative_area_level_1 = "";//行政州
    private String administrative_area_level_2 = "";//地级市
    private String jiedaoText = "";//街道
    private String hidMidCity = "";//中封市
    private String gongyuEdit = "";//公寓
    /**
     * Text color for the watermark drawn by drawBitmap.
     */
    private int color = Color.parseColor("#ffffff");

    @Override
    public int setLayoutId() {
        return R.layout.activity_fabu_fuwu;
    }

    @Override
    public void initData() {
        setTitleText("发布生活服务");
        // Seeds the index-0 placeholder before any photo is chosen; both istijiao's size check and
        // the list sent to the album screen include it.
        pathList.add("");
    }

    @Override
    public void initView() {
        // The presenter must exist before getaddress runs, because the location listener calls it
        // once a fix arrives.
        fabucenterPre = new FabucenterPre(this);
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
        getaddress();
    }

    @OnClick({R.id.iv_ershou, R.id.tv_fabu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_ershou:
                // The current list, placeholder included, goes to the album screen as "albums"
                // with type "add"; the result handler keys on result code 111 rather than this
                // request code.
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("albums", pathList);
                bundle.putString("type", "add");
                gotoActivityForResult(AlbumPhotoBaseActivity.class, bundle, 100);
                break;
            case R.id.tv_fabu:
                // The dialog is shown only after validation passes, so a failed check leaves
                // nothing to dismiss.
                if (istijiao()) {
                    showDialog(null);
                    // pathList is sent whole, placeholder included; the location values are
                    // whatever the listener and geocoder have stored so far, empty strings if
                    // neither has finished.
                    fabucenterPre.getfabuershou(access_id, "1", pathList,
                            etErshoutitle.getText().toString(),
                            etErshoucontent.getText().toString(),
                            "", etErshouphone.getText().toString(),
                            etErshouweixin.getText().toString(),
                            etErshouyx.getText().toString(), nation, province,
                            city, county, address, longitude, latitude, guojiaText, administrative_area_level_1,
                            jiedaoText, hidMidCity
                            );
                }
                break;
        }
    }


    //数据返回
    @Override
    public void success(Object result, int requesCode) {
        super.success(result, requesCode);
        // Every answer dismisses the progress dialog, including the geocoding ones that run
        // without one being shown.
        dismissDialog();
        switch (requesCode) {
            case 118://发布结果
                fabuershou(result);
                break;
            case 161://地址解析
                final LatBean latBean = (LatBean) result;
                if (latBean.isSuccess()) {
                    // Only the first result is read. Each type tag of each component is compared,
                    // so a component with two known tags fills both fields, and a later component
                    // with the same tag overwrites an earlier one.
                    if (latBean.getResult().getResults().size() > 0) {
                        for (int i = 0; i < latBean.getResult().getResults().get(0).getAddress_components().size(); i++) {
                            for (int j = 0; j < latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().size(); j++) {
                                if ("country".equals(latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    guojiaText = latBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();//国家
                                } else if ("administrative_area_level_2".equals(latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    administrative_area_level_2 = latBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();//地级市
                                } else if ("locality".equals(latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    jiedaoText = latBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();//街道
                                } else if ("route".equals(latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    gongyuEdit = latBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();//公寓
                                } else if ("administrative_area_level_1".equals(latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    administrative_area_level_1 = latBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();//行政州
                                }
                            }
                        }
                        // Picks the most specific area present: level 2, else level 1, else
                        // country. Example: a result with a country and
                        // administrative_area_level_1 but no level 2 sets hidMidCity to the
                        // level-1 name.
                        if (!"".equals(administrative_area_level_2)) {
                            hidMidCity = administrative_area_level_2;//中封市(没市选县,没县选省,没省选国界)
                        } else {
                            if (!"".equals(administrative_area_level_1)) {
                                hidMidCity = administrative_area_level_1;//中封市(没市选县,没县选省,没省选国界)
                            } else {
                                hidMidCity = guojiaText;//中封市(没市选县,没县选省,没省选国界)
                            }
                        }
                    }

                } else {
                    UIUtils.showToastSafe(latBean.getMsg());
                }
                break;
            case 162://地址搜索
                final SearchAddressListBean searchAddressListBean = (SearchAddressListBean) result;
                if (searchAddressListBean.isSuccess()) {
                    // Only the first prediction's description is geocoded; that answer returns
                    // through case 161.
                    fabucenterPre.getMapLatAndLng(searchAddressListBean.getResult().getPredictions().get(0).getDescription());
                } else {
                    UIUtils.showToastSafe(searchAddressListBean.getMsg());
                }
                break;
            default:
                break;
        }

    }

    private void fabuershou(Object result) {
        BaseBean baseBean = (BaseBean) result;
        // On success the photo list is emptied and the screen closes; on failure the form, photos
        // and location stay as they are, and another tap resends them.
        if (baseBean.isSuccess()) {
            pathList.clear();
            UIUtils.showToastSafe("发布成功");
            finish();
        } else {
            UIUtils.showToastSafe(baseBean.getMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String pic = "";
        // Rebuilds pathList from the "list" extra: placeholder first, then each non-empty path in
        // order, with duplicates kept. Each path is decoded in turn, so the preview ends on the
        // last one. Example: ["", a, b] gives ["", a, b] and a preview of b.
        if (resultCode == 111) {
            pathList.clear();
            pathList.add("");
            ArrayList<String> list = data.getStringArrayListExtra("list");
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).equals("")) {
                    pathList.add(list.get(i));
                    // The preview shows the entry just added.
                    pic = list.get(i);
                    try {
                        // If the file is missing, the exception is only logged; the path stays in
                        // pathList and the preview keeps its earlier image.
                        FileInputStream fis = new FileInputStream(String.valueOf(new File(pic)));
                        try {
                            // decodeStream returns null for undecodable data, and
                            // setImageBitmap(null) leaves the view empty.
                            Bitmap bitmap = BitmapFactory.decodeStream(fis);
                            ivErshou.setImageBitmap(bitmap);
                        } finally {
                            try {
                                fis.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Draws lAddress at the bottom-right in size 16 with the color field, shows the result in the
     * preview, then overwrites the file at path; a failed save is only logged.
     */
    private void drawBitmap(String path, Bitmap bitmap, String lAddress) {
        bitmap = ImageUtilShuiyin.drawTextToRightBottom(FabuFuwuActivity.this, bitmap, "" + lAddress, 16, color,
                5, 8);
        ivErshou.setImageBitmap(bitmap);
        try {
            BitmapUtil.saveImage(bitmap, path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFaild(int requesCode, boolean isOnCallBack, Throwable ex) {
        super.onFaild(requesCode, isOnCallBack, ex);
        // Dismisses the progress dialog on any failed request so the screen is not left blocked.
        dismissDialog();
    }

    /**
     * Stops at the first failing rule and shows one toast: a real photo, a title, a description,
     * then at least one of etErshouphone, etErshouweixin or etErshouyx. Only an empty string fails
     * a check, so whitespace counts as entered.
     */
    private boolean istijiao() {
        boolean b = false;
        if (pathList.size() <= 1) {
            UIUtils.showToastSafe("请选择照片");
        } else if ("".equals(etErshoutitle.getText().toString())) {
            UIUtils.showToastSafe("请输入标题");
        } else if ("".equals(etErshoucontent.getText().toString())) {
            UIUtils.showToastSafe("请输入描述信息");
        } else if ("".equals(etErshouphone.getText().toString()) && "".equals(etErshouweixin.getText().toString()) && "".equals(etErshouyx.getText().toString())) {
            UIUtils.showToastSafe("请输入联系方式");
        }else {
            b = true;
        }
        return b;
    }

    //拍照/选图成功
    @Override
    public void takeSuccess(TResult result) {
        // Shows the image but does not add it to pathList, so only album results count toward
        // istijiao. The size log uses integer division: 1500 bytes logs 1.
        path = result.getImage().getPath();
        Log.e("Size", "" + (new File(path).length()) / 1024);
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
     * Offers camera or gallery through TakePhoto with compression enabled; both routes report back
     * through takeSuccess, takeFail or takeCancel, and only takeSuccess acts.
     */
    public void paizhao() {
        new ActionSheetDialog(FabuFuwuActivity.this).builder()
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
                        })
                .addSheetItem("相册选择", ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                TakePhoto takePhoto = getTakePhoto();
                                takePhoto.onEnableCompress(compressConfig, true);
                                takePhoto.onPickFromGallery();
                            }
                        }).show();
    }


    ///////////////////////////////////////////////////////////////////////////////////
    //定位
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null callback is ignored. On error code 0 the fix is stored, with county taking
            // the street and address the street number, and its address is geocoded; the answer
            // arrives in success case 161.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息*，设置相关消息

                    nation = aMapLocation.getCountry();//国家
                    province = aMapLocation.getProvince();//省
                    city = aMapLocation.getCity();//市
                    county = aMapLocation.getStreet();//街道
                    address = aMapLocation.getStreetNum();//门牌号
                    longitude = aMapLocation.getLongitude() + "";//经度
                    latitude = aMapLocation.getLatitude() + "";//纬度
                    fabucenterPre.getMapLatAndLng(aMapLocation.getAddress());

                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }


    };

    /**
     * Starts location twice. First it stops and restarts with a SignIn-purpose option. Then it
     * swaps in a one-shot, high-accuracy option that returns the latest fix, needs address data
     * and allows 20000 ms of network time, and starts again.
     */
    public void getaddress() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //声明定位参数
        mLocationOption = new AMapLocationClientOption();

        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位场景为签到
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(option);
            //先停止再启动定位
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }

        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位一次
        mLocationOption.setOnceLocation(true);
        //获取一次定位后，直接返回最近结果
        mLocationOption.setOnceLocationLatest(true);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置请求超时时间为20秒
        mLocationOption.setHttpTimeOut(20000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    @Override
    protected void onDestroy() {
        // Stops updates and releases the client, then nulls it so a later call skips this block.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

}
