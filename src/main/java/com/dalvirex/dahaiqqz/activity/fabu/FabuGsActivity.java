/*
 * Screen for posting a text entry with pictures, where posting is allowed only after the device
 * location has been turned into place names. initView starts a single AMap location request. Its
 * listener stores the address parts and asks the presenter to geocode the address, and a success
 * with code 161 fills the country and region names and derives hidMidCity. Tapping the image opens
 * an album screen, whose returned list rebuilds pathList. Tapping publish checks the text and
 * hidMidCity, then sends everything with type "4", and a success with code 118 closes the screen.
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
import butterknife.ButterKnife;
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
 * 功能：发布求职
 */

public class FabuGsActivity extends NKLTakePhotoActivity {

    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_fabu)
    TextView tvFabu;
    @Bind(R.id.iv_fabuguanshui)
    ImageView ivFabuguanshui;

    /**
     * Set only by takeSuccess to the captured image path; it is not part of the publish call.
     */
    private String headpath = "";
    private String access_id = "";
    private String nation = "";//国家
    private String province = "";//省
    private String city = "";//市
    private String county = "";//街道
    private String address = "";//门牌号
    private String longitude = "";//经度
    private String latitude = "";//纬度
    private String hidNation = "";
    private String hidProvince = "";
    private String hidCity = "";
    /**
     * Images sent on publish and handed to the album screen; index 0 is always an empty-string
     * placeholder, so the list is never empty even with no pictures.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    FabucenterPre fabucenterPre;
    /**
     * guojiaText and the fields below are filled only by a successful 161 geocode result and are
     * never reset, so later results overwrite earlier ones component by component.
     */
    private String guojiaText = "";
    private String administrative_area_level_1 = "";
    private String administrative_area_level_2 = "";
    private String jiedaoText = "";
    /**
     * Gate for publishing: stays empty until a geocode result yields a region or country name.
     */
    private String hidMidCity = "";
    private String gongyuEdit = "";
    /**
     * Text colour for the watermark drawn by drawBitmap.
     */
    private int color = Color.parseColor("#ffffff");
    private String path;

    @Override
    public int setLayoutId() {
        return R.layout.activity_fabu_gs;
    }

    @Override
    public void initData() {
        setTitleText("发布求职互帮");
        // Seeds the placeholder entry that onActivityResult also restores.
        pathList.add("");
    }

    @Override
    public void initView() {
        // The presenter receives this activity; requests made through it are answered by the codes
        // handled in success.
        fabucenterPre = new FabucenterPre(this);
        access_id = SharePreferenceUtil.getSharedStringData(FabuGsActivity.this,
                "access_id");
        // Starting location here is the only path that can make hidMidCity non-empty.
        getaddress();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires the @OnClick handler through the generated binder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stop and destroy the location client before super; nulling it keeps a repeated call from
        // touching a destroyed client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_fabu, R.id.iv_fabuguanshui})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fabu:

                // istijiao shows its own toast and returns false when input is incomplete, so no
                // dialog is shown then.
                if (istijiao()) {
                    showDialog(null);
                    // Arguments in order: type "4", pathList with its leading "", the entered
                    // text, four empty strings, the device location parts, then the geocoded names
                    // and hidMidCity.
                    fabucenterPre.getfabuershou(access_id, "4",
                            pathList, "",
                            etContent.getText().toString(), "", "", "", "", nation, province, city, county, address, longitude, latitude, guojiaText, administrative_area_level_1, jiedaoText, hidMidCity);
                }


                break;
            case R.id.iv_fabuguanshui:

                Bundle bundle = new Bundle();
                // Current selection, placeholder included, is passed so the album screen starts
                // from it.
                bundle.putStringArrayList("albums", pathList);
                bundle.putString("type", "add");
                // Request code 100, though onActivityResult checks only the result code 111.
                gotoActivityForResult(AlbumPhotoBaseActivity.class, bundle, 100);

                break;
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Dismissed for every code, including geocode responses that never had a dialog shown.
        dismissDialog();
        switch (requestCode) {

            case 118:
                fabuershou(obj);
                break;
            case 161:
                // Only the first result is read; each component's type list is scanned, and a
                // component tagged with several matching types sets each one.
                LatBean latBean = (LatBean) obj;
                if (latBean.isSuccess()) {
                    if (latBean.getResult().getResults().size() > 0) {
                        for (int i = 0; i < latBean.getResult().getResults().get(0).getAddress_components().size(); i++) {

                            for (int j = 0; j < latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().size(); j++) {
                                if ("country".equals(latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    guojiaText = latBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("administrative_area_level_2".equals(latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    administrative_area_level_2 = latBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("locality".equals(latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    jiedaoText = latBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("route".equals(latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    gongyuEdit = latBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("administrative_area_level_1".equals(latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    administrative_area_level_1 = latBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                }

                            }
                        }
                        // Fallback order is level_2, then level_1, then country. Example: country
                        // "X" and level_1 "Y" with no level_2 gives hidMidCity = "Y". If nothing
                        // matched, it becomes guojiaText, which may still be "", so publishing
                        // stays blocked.
                        if (!"".equals(administrative_area_level_2 )) {
                            hidMidCity = administrative_area_level_2;
                        } else if (!"".equals(administrative_area_level_1 )) {
                            hidMidCity = administrative_area_level_1;
                        } else {
                            hidMidCity = guojiaText;
                        }
                    }

                } else {
                    // On failure, hidMidCity keeps its previous value.
                    UIUtils.showToastSafe(latBean.getMsg());
                }
                break;
            case 162:
                SearchAddressListBean searchAddressListBean = (SearchAddressListBean) obj;
                if (searchAddressListBean.isSuccess()) {
                    // Only the first prediction's description is geocoded; get(0) assumes at least
                    // one prediction.
                    fabucenterPre.getMapLatAndLng(searchAddressListBean.getResult().getPredictions().get(0).getDescription());
                } else {
                    UIUtils.showToastSafe(searchAddressListBean.getMsg());
                }
                break;


        }

    }

    private void fabuershou(Object obj) {
        BaseBean baseBean = (BaseBean) obj;
        if (baseBean.isSuccess()) {
            // Clearing drops the placeholder too, which is fine because the screen finishes right
            // after.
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
        // Any result coming back with code 111 is treated as an album result; data must carry the
        // "list" extra.
        if (resultCode == 111) { // 获取图片
            // Rebuild from scratch: placeholder first, then each non-empty returned path. This
            // drops any "" entries the album returns and avoids doubling the list.
            pathList.clear();
            pathList.add("");
            ArrayList<String> arrayList = data.getStringArrayListExtra("list");
            for (int i=0;i<arrayList.size();i++){
                if(!arrayList.get(i).equals("")){
                    pathList.add(arrayList.get(i));
                    String filename=arrayList.get(i);
                    try {
                        FileInputStream fis = new FileInputStream(filename);
                        try {
                            // Each picked file is decoded in turn, so the image view ends up
                            // showing the last non-empty path; the stream is closed in finally
                            // even if decoding fails.
                            Bitmap bitmap = BitmapFactory.decodeStream(fis);
                            ivFabuguanshui.setImageBitmap(bitmap);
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
     * Draws lAddress at the bottom-right of bitmap in the white colour, shows the result, and
     * writes it over the file at path.
     */
    private void drawBitmap(String path, Bitmap bitmap, String lAddress) {

        Bitmap watermarkBitmap = ImageUtilShuiyin.drawTextToRightBottom(this, bitmap, "" + lAddress,
                16, color, 5, 8);

        ivFabuguanshui.setImageBitmap(watermarkBitmap);
        // 保存
        try {
            BitmapUtil.saveImage(watermarkBitmap, path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFaild(int requestType, boolean isCancell, Throwable object) {
        super.onFaild(requestType, isCancell, object);
        // Closes the progress dialog shown before publishing so it does not stay after an error.
        dismissDialog();
    }

    /**
     * Checks run in order: empty text first, then missing location. Example: text "abc" with
     * hidMidCity "" shows the location toast and returns false.
     */
    private boolean istijiao() {
        boolean flag = false;
        if ("".equals(etContent.getText().toString())) {
            UIUtils.showToastSafe("请输入描述信息");
        }
        else if ("".equals(hidMidCity)) {
            UIUtils.showToastSafe("定位成功才可发布");
        } else {
            flag = true;
        }
        return flag;
    }
    @Override
    public void takeSuccess(TResult result) {
        path = result.getImage().getPath();
        // Logs the size in whole KiB by integer division, for example 1536 bytes logs 1.
        Log.e("Size", "" + new File(path).length() / 1024L);

        Log.e("suss", "takephoto:" + path);
        headpath = path;
        Bitmap bm = BitmapFactory.decodeFile(headpath);
        // The photo is only shown; it is not added to pathList, so it is not sent on publish.
        ivFabuguanshui.setImageBitmap(bm);

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }
    /**
     * Action sheet with capture into imageUri or gallery pick, both with compression enabled; the
     * outcome returns through takeSuccess, takeFail or takeCancel.
     */
    public void paizhao() {
        new ActionSheetDialog(this).builder().setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        TakePhoto takePhoto = getTakePhoto();
                        takePhoto.onEnableCompress(compressConfig, true);
                        takePhoto.onPickFromCapture(imageUri);
                    }
                }).addSheetItem("相册选择", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                TakePhoto takePhoto = getTakePhoto();
                takePhoto.onEnableCompress(compressConfig, true);
                takePhoto.onPickFromGallery();
            }
        }).show();
    }

    /**
     * Owned by this activity and released in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Two option objects are used. The first, with the SignIn purpose, is applied and started at
     * once. Then mLocationOption (high accuracy, single fix, address needed, 20000 ms timeout)
     * replaces it and location is started again.
     */
    public void getaddress() {
        /**
         * 初始化定位
         */
        mLocationClient = new AMapLocationClient(getApplicationContext());
        /**
         * 设置定位回调监听
         */
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
        AMapLocationClientOption option = new AMapLocationClientOption();

        /**
         * 设置定位场景为签到
         */
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(option);
            // Stopping first ends any request already running before the new one starts.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        /**
         * 设置定位模式为高精度模式
         */
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        /**
         * 设置单次定位
         */
        mLocationOption.setOnceLocation(true);

        // With a single fix, asks for the most recent location rather than the first one
        // available.
        mLocationOption.setOnceLocationLatest(true);
        /**
         * 设置是否需要显示地址信息
         */
        mLocationOption.setNeedAddress(true);
        /**
         * 超时时间，单位是毫秒
         */
        mLocationOption.setHttpTimeOut(20 * 1000);
        /**
         * 给定位客户端对象设置定位参数
         */
        mLocationClient.setLocationOption(mLocationOption);
        /**
         * 启动定位
         */
        mLocationClient.startLocation();

    }


    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {

            // Only error code 0 stores anything; errors are just logged, so hidMidCity stays empty
            // and publishing stays blocked.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    nation = aMapLocation.getCountry();
                    province = aMapLocation.getProvince();
                    city = aMapLocation.getCity();
                    // county takes the street name and address the street number; coordinates are
                    // kept as decimal strings.
                    county = aMapLocation.getStreet();
                    address = aMapLocation.getStreetNum();
                    longitude = aMapLocation.getLongitude() + "";
                    latitude = aMapLocation.getLatitude() + "";
                    // The full address text is geocoded, and that result is what finally sets
                    // hidMidCity.
                    fabucenterPre.getMapLatAndLng(aMapLocation.getAddress());

                } else {
                    //记录错误码和错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

}
