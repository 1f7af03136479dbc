/*
 * Collects a post made of chosen photos, a description, contact fields and a location, and submits
 * it through FabucenterPre. On start it reads the access id and hid region values from shared
 * preferences and starts a one-shot AMap location, whose listener fills the nation-to-latitude
 * fields. Photos come back from AlbumPhotoBaseActivity into pathList, a city label comes back from
 * DingweiActivity1, and the submit tap validates with istijiao before calling getfabuershou with a
 * progress dialog shown. success and onFaild close that dialog; a successful response clears the
 * photos and finishes the screen.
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
import com.dalvirex.dahaiqqz.activity.home.DingweiActivity1;
import com.dalvirex.dahaiqqz.base.NKLTakePhotoActivity;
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
 * 功能描述:发布找室友Activity
 */

public class FabuZsyActivity extends NKLTakePhotoActivity {
    @Bind(R.id.iv_ershou)
    ImageView ivErshou;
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
    @Bind(R.id.et_city)
    TextView et_city;

    /**
     * Path of the last image delivered by takeSuccess; headpath receives the same value.
     */
    private String path;
    private String headpath = "";
    /**
     * Read once in initView and sent unchanged with each submit.
     */
    private String access_id = "";

    /**
     * These location fields start empty and change only on a successful fix in mLocationListener;
     * if no fix arrives before submit, empty strings are sent.
     */
    private String nation = "";
    private String province = "";
    private String city = "";
    private String county = "";

    private String address = "";

    private String longitude = "";

    private String latitude = "";
    /**
     * Loaded from the nation, province and city1 keys in initView, then overwritten from the
     * nation11, province11 and city11 keys on each submit tap, so the values sent are the ones
     * stored at tap time.
     */
    private String hidNation = "";
    private String hidProvince = "";
    private String hidCity = "";

    FabucenterPre fabucenterPre;
    /**
     * Kept with an empty placeholder at index 0: initData adds it and onActivityResult re-adds it
     * before appending real paths, so the list holds one more entry than there are photos and
     * istijiao reads a size of 1 or less as no photo.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    /**
     * Text colour for the watermark drawn by drawBitmap.
     */
    private int color = Color.parseColor("#ffffff");

    @Override
    public int setLayoutId() {
        return R.layout.activity_fabu_zhaoshiyou;
    }

    @Override
    public void initData() {
        setTitleText("发布找室友");
        // Seeds the placeholder entry of pathList before any photo is chosen.
        pathList.add("");
    }

    @Override
    public void initView() {
        fabucenterPre = new FabucenterPre(this);
        // The preference reads run before getaddress; the location fix itself arrives later
        // through mLocationListener, so the location fields may still be empty right after this
        // method returns.
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
        hidNation = SharePreferenceUtil.getSharedStringData(this, "nation");
        hidProvince = SharePreferenceUtil.getSharedStringData(this, "province");
        hidCity = SharePreferenceUtil.getSharedStringData(this, "city1");
        getaddress();
    }

    @OnClick({R.id.iv_ershou, R.id.tv_fabu, R.id.et_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_ershou:
                Bundle bund = new Bundle();
                // The current list, placeholder included, goes to the picker under "albums" with
                // type "add"; the result is recognised in onActivityResult by resultCode 111, not
                // by this request code 100.
                bund.putStringArrayList("albums",pathList);
                bund.putString("type", "add");
                gotoActivityForResult(AlbumPhotoBaseActivity.class, bund, 100);
                break;
            case R.id.tv_fabu:
                if (istijiao()) {
                    // Re-read only after validation passes, so values stored after initView are
                    // picked up.
                    hidNation = SharePreferenceUtil.getSharedStringData(this, "nation11");
                    hidProvince = SharePreferenceUtil.getSharedStringData(this, "province11");
                    hidCity = SharePreferenceUtil.getSharedStringData(this, "city11");
                    // The dialog shown here is closed by success or onFaild.
                    showDialog(null);
                    // pathList is passed with its empty first entry, and the location values are
                    // whatever the last fix set, possibly still empty strings.
                    fabucenterPre.getfabuershou(access_id, "3", pathList, "",
                            etErshoucontent.getText().toString(), "",
                            etErshouphone.getText().toString(), etErshouweixin.getText().toString(),
                            etErshouyx.getText().toString(),
                            nation, province, city, county, address,
                            longitude, latitude, hidNation, hidProvince, hidCity);
                }
                break;
            case R.id.et_city:
                // The city label is filled only when DingweiActivity1 returns resultCode 2 for
                // this request code 1001.
                Intent intent3=new Intent(this,DingweiActivity1.class);
                startActivityForResult(intent3,1001);
                break;
        }
    }

    @Override
    public void success(Object object, int requestCode) {
        // The dialog is dismissed for every request code; only code 118 has its response handled,
        // by fabuershou.
        super.success(object, requestCode);
        dismissDialog();
        switch (requestCode) {
            case 118:
                fabuershou(object);
                break;
        }
    }

    private void fabuershou(Object object) {
        // Assumes the response for code 118 is a BaseBean.
        BaseBean baseBean = (BaseBean) object;
        if (baseBean.isSuccess()) {
            // Clears every entry, placeholder included, since the screen closes right after; on
            // failure the server message is shown and all entries are kept for another attempt.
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
        // The list is rebuilt, not appended to, so it mirrors the returned selection. Example: a
        // returned list of "", /a.jpg, /b.jpg gives pathList "", /a.jpg, /b.jpg, and ivErshou ends
        // up showing /b.jpg because each decoded photo replaces the previous preview.
        if (resultCode == 111) {
            pathList.clear();
            pathList.add("");
            ArrayList<String> listdata = data.getStringArrayListExtra("list");
            for (int i = 0; i <listdata.size(); i++) {
                // Empty entries are skipped so the only empty string in pathList stays the one at
                // index 0.
                if(!listdata.get(i).equals("")) {
                    pathList.add(listdata.get(i));
                    FileInputStream fis = null;
                    String pic = listdata.get(i);
                    try {
                        // Each file is decoded at full size for the preview; a missing file only
                        // prints a stack trace, and its path has already been added to pathList.
                        fis = new FileInputStream(String.valueOf(new File(pic)));
                        Bitmap bitmap = BitmapFactory.decodeStream(fis);
                        ivErshou.setImageBitmap(bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        // Closes the stream whether or not decoding succeeded.
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

        }
         // address1 from DingweiActivity1 becomes the label that istijiao requires to be
         // non-empty.
         if (resultCode == 2 && requestCode == 1001) {
            String address1 = data.getStringExtra("address1");
            et_city.setText(address1);
        }
    }

    /**
     * 打水印操作
     */
    private void drawBitmap(String imgPath, Bitmap bitmap, String lAddress) {
        // Draws lAddress onto the bottom-right of bitmap in the colour field, shows the result in
        // the preview, then saves it to imgPath so the stored file carries the text.
        Bitmap ALBitmap = ImageUtilShuiyin.drawTextToRightBottom(this, bitmap, "" + lAddress, 16, color, 5, 8);
        ivErshou.setImageBitmap(ALBitmap);

        try {
            BitmapUtil.saveImage(ALBitmap, imgPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isNetError, Throwable e) {
        super.onFaild(requestCode, isNetError, e);
        // Closes the dialog opened on submit so a failed request does not leave it showing.
        dismissDialog();
    }

    private boolean istijiao() {
        // Checks run in order and only the first failing one shows its toast: photo, description,
        // city label, then contact. At least one of phone, weixin and yx must be non-empty, so
        // phone empty, weixin filled and yx empty passes.
        boolean isOk = false;
        // A size of 1 means only the placeholder is present, so no photo has been chosen.
        if (pathList.size() <= 1) {
            UIUtils.showToastSafe("请选择照片");
        } else if ("".equals(etErshoucontent.getText().toString())) {
            UIUtils.showToastSafe("请输入描述信息");
        } else if ("".equals(et_city.getText().toString())) {
            UIUtils.showToastSafe("请选择城市");
        } else if ("".equals(etErshouphone.getText().toString())
                && "".equals(etErshouweixin.getText().toString())
                && "".equals(etErshouyx.getText().toString())) {
            UIUtils.showToastSafe("请输入联系方式");
        } else {
            isOk = true;
        }
        return isOk;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Logs the file size in whole kilobytes by integer division, so a 2,600-byte image logs 2,
        // then previews the decoded image.
        path = result.getImage().getPath();
        File _path = new File(path);
        long length = _path.length() / 1024;
        Log.e("Size", "" + length);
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

    public void paizhao() {
        // Both items turn on compression with compressConfig before starting; the outcome comes
        // back through takeSuccess, takeFail or takeCancel.
        new ActionSheetDialog(this).builder().setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                TakePhoto takePhoto = getTakePhoto();
                                takePhoto.onEnableCompress(compressConfig,true);
                                takePhoto.onPickFromCapture(imageUri);
                            }
                        })
                .addSheetItem("相册选择", ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                TakePhoto takePhoto = getTakePhoto();
                                takePhoto.onEnableCompress(compressConfig,true);
                                takePhoto.onPickFromGallery();
                            }
                        }).show();
    }


    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Only a fix with error code 0 updates the fields; a null or failed fix leaves the
            // earlier values, which stay empty until a first success.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    nation = aMapLocation.getCountry();
                    province = aMapLocation.getProvince();
                    city = aMapLocation.getCity();
                    // county receives the street name and address the street number.
                    county = aMapLocation.getStreet();
                    address = aMapLocation.getStreetNum();
                    // Coordinates are stored as decimal strings, so a longitude of 121.5 becomes
                    // "121.5".
                    longitude = aMapLocation.getLongitude() + "";
                    latitude = aMapLocation.getLatitude() + "";

                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Builds the location client and starts it twice: first with an option that sets only the
     * sign-in purpose, then with mLocationOption configured for a single high-accuracy fix that
     * includes address details.
     */
    public void getaddress() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位场景
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(option);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        //设置高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //获取最近3s内精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位请求超时时间，单位是毫秒
        mLocationOption.setHttpTimeOut(20000);
        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        // Stops and destroys the client before super so the location service and its listener are
        // released; nulling it makes the null check here skip an already released client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

}
