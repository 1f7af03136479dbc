/*
 * Runs a form for posting a second-hand item. Title, description, location and photos are picked
 * in other activities and come back through onActivityResult, and a publish tap then uploads the
 * photos and posts the form. pathList holds a "" placeholder at index 0 followed by the chosen
 * photo paths, so the real photo count is its size minus one. On publish, onClick validates with
 * istijiao, starts one OSS upload per photo and sets uploading. getPicData gathers the upload
 * results and, once all have called back, joins the URLs and calls the presenter. Presenter
 * replies arrive in success by request code: 118 for the post and 174 for the reverse geocode of a
 * picked point.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.NKLTakePhotoActivity;
import com.dalvirex.dahaiqqz.bean.LatBean;
import com.dalvirex.dahaiqqz.gaodeditu.StoreAddressActivity1;
import com.dalvirex.dahaiqqz.myview.ActionSheetDialog;
import com.dalvirex.dahaiqqz.myview.image.AlbumPhotoBaseActivity;
import com.dalvirex.dahaiqqz.pre.FabucenterPre;
import com.dalvirex.dahaiqqz.service.OssService;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FabuErshouActivity extends NKLTakePhotoActivity implements OssService.picResultCallback {

    @Bind(R.id.iv_ershou)
    ImageView ivErshou;
    @Bind(R.id.fangyuanEdit)
    TextView fangyuanEdit;
    @Bind(R.id.tv_miaoshu)
    TextView tv_miaoshu;
    @Bind(R.id.et_ershouname)
    EditText etErshouname;
    @Bind(R.id.et_ershouphone)
    EditText etErshouphone;
    @Bind(R.id.tv_fabu)
    TextView tvFabu;
    /**
     * Path of the last photo taken through TakePhoto. Only the preview in takeSuccess reads it.
     */
    private String headpath = "";
    @Bind(R.id.jiedaoText)
    TextView jiedaoText2;

    /**
     * Read from shared preferences in initView and sent with the post.
     */
    private String access_id = "";

    /**
     * nation, province and city are filled from address components in success case 174 and sent
     * with the post.
     */
    private String nation = "";
    private String province = "";
    private String city = "";
    private String county = "";
    private String address = "";
    /**
     * Coordinates of the point chosen in the map picker. They are sent with the post and joined as
     * "lat,lon" for the reverse geocode.
     */
    private String longitude = "";
    private String latitude = "";
    private String id = "";
    /**
     * Index 0 is the "" placeholder, added in initData and again after each photo pick. Real paths
     * follow it.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    /**
     * Request code for the map picker. The picker must also answer with result code 2 for
     * onActivityResult to read it.
     */
    private int ADDRESSLL = 2;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;
    private int color = Color.parseColor("#ffffff");
    @Bind(R.id.iv_zhizu)
    TextView iv_zhizu;
    /**
     * guojiaText, administrative_area_level_1 and jiedaoText come from the picker's "guojia",
     * "sheng" and "city" extras and are passed on unchanged with the post.
     */
    private String guojiaText = "";
    private String administrative_area_level_1 = "";
    private String administrative_area_level_2 = "";
    private String jiedaoText = "";
    /**
     * istijiao refuses to publish while this is "". It is set from the picker's "city" extra or
     * from the edit-mode address.
     */
    private String hidMidCity = "";
    private String gongyuEdit = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_fabu_ershou;
    }

    /**
     * setStatusBarColor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        //获取当前界面的window
        rl_title.setBackgroundColor(Color.parseColor("#f7f7f7"));
        Window window = getWindow();
        // 清除透明状态栏的flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 添加需要设置支持背景的flag
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#f7f7f7"));
        setTitleText("发布二手");
        // The placeholder goes first so that real photos start at index 1, which the upload loop
        // and istijiao both count on.
        pathList.add("");
        // A non-empty "address" extra switches the form to edit mode. This local shadows the
        // address field, which stays "" until a new place is picked.
        String address = getIntent().getStringExtra("address");
        if (!TextUtils.isEmpty(address)) {
            setTitleText("二手信编辑");
            jiedaoText2.setText(address);
            fangyuanEdit.setText(getIntent().getStringExtra("title"));
            tv_miaoshu.setText(getIntent().getStringExtra("content"));
            etErshouname.setText(getIntent().getStringExtra("contact"));
            etErshouphone.setText(getIntent().getStringExtra("phone"));
            // The id from the intent is sent with the post. For a new post it stays "".
            id = getIntent().getStringExtra("id");
            // The post keeps its place unless another one is picked.
            hidMidCity = address;
            // Existing images go after the placeholder, so they count as photos and are passed to
            // the uploader again on publish.
            pathList.addAll(getIntent().getStringArrayListExtra("image"));
            if (getIntent().getStringArrayListExtra("image").size() > 0) {
                iv_zhizu.setText("已上传");
            }
        }
    }

    @Override
    public void initView() {
        // The presenter is created here and used later by onActivityResult, success and
        // getPicData, so those paths rely on initView having run.
        fabucenterPre = new FabucenterPre(this);
        access_id = SharePreferenceUtil.getSharedStringData(FabuErshouActivity.this, "access_id");
        getaddress();
    }

    @OnClick({R.id.jiedaoText, R.id.fangyuanEdit, R.id.tv_miaoshu, R.id.iv_zhizu, R.id.tv_fabu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jiedaoText:
                Intent intent = new Intent(this, StoreAddressActivity1.class);
                startActivityForResult(intent, ADDRESSLL);
                break;
            case R.id.fangyuanEdit:
                Intent intent1 = new Intent(this, HouseRentActivity.class);
                startActivityForResult(intent1, 30);
                break;
            case R.id.tv_miaoshu:
                Intent intent2 = new Intent(this, FaBuMiaoshuActivity.class);
                startActivityForResult(intent2, 40);
                break;
            case R.id.iv_zhizu:
                //多张
                Bundle bundle = new Bundle();
                // pathList is passed to the album screen with its placeholder, and the chosen list
                // comes back with result code 111.
                bundle.putStringArrayList("albums", pathList);
                bundle.putString("type", "add");
                gotoActivityForResult(AlbumPhotoBaseActivity.class, bundle, 100);

                break;
            case R.id.tv_fabu:
                // isFastClick moves the shared timestamp even when it returns true, so taps kept
                // under two seconds apart stay blocked.
                if (isFastClick()) return;
                // A tap while the uploads of an earlier tap are still running is ignored.
                if (uploading > 0) return;
                if (istijiao()) {
                    // For example, pathList ["", a, b] gives uploading 2, so getPicData posts
                    // after its second callback.
                    uploading = pathList.size() - 1;
                    OssService ossService = new OssService(this, "YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", "oss-cn-beijing.aliyuncs.com", "haizhu", this);
                    ossService.initOSSClient();
                    // One upload is started per photo, after the placeholder. Results arrive
                    // asynchronously in getPicData.
                    for (int i = 1; i < pathList.size(); i++) {
                        // The object name is the file name without folder or extension, e.g.
                        // "/sdcard/DCIM/x1.jpg" gives "x1".
                        ossService.beginupload(this, getFileName(pathList.get(i)), pathList.get(i));
                    }
                    ossService.setProgressCallback(new OssService.ProgressCallback() {
                        @Override
                        public void onProgressCallback(double progress) {
                            Log.e("lexiang", "上传进度：" + progress);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }
                    });
                }
                break;
        }
    }

    /**
     * Returns the text between the last "/" and the last ".". It returns null when either is
     * missing, e.g. "photo.jpg" has no "/" and gives null.
     */
    public String getFileName(String pathandname) {
        int start = pathandname.lastIndexOf("/");
        int end = pathandname.lastIndexOf(".");
        if (start != -1 && end != -1) {
            return pathandname.substring(start + 1, end);
        } else {
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Under RESULT_OK the text arrives in the "context" extra and goes to the title (30) or
        // the description (40).
        if (resultCode == RESULT_OK) {
            String context = data.getStringExtra("context");
            switch (requestCode) {
                case 30:
                    fangyuanEdit.setText(context);
                    break;
                case 40:
                    tv_miaoshu.setText(context);
                    break;
            }
        }
        // The map picker answers with result code 2 rather than RESULT_OK, so this check stands
        // apart from the one above.
        if (resultCode == 2 && requestCode == ADDRESSLL) {
            latitude = data.getStringExtra("lat");
            longitude = data.getStringExtra("lon");
            address = data.getStringExtra("address");
            hidMidCity = data.getStringExtra("city");
            jiedaoText = data.getStringExtra("city");
            administrative_area_level_1 = data.getStringExtra("sheng");
            guojiaText = data.getStringExtra("guojia");
            jiedaoText2.setText(address);
            // The picked point's country, state and city for the post (174).
            fabucenterPre.latName(latitude + "," + longitude);
        }
        if (resultCode == 111) {//返回选择的照片
            // A photo pick replaces the whole list and keeps the placeholder first. For example, a
            // returned list ["", a, b] gives pathList ["", a, b], because "" entries are skipped.
            pathList.clear();
            pathList.add("");
            ArrayList<String> list = data.getStringArrayListExtra("list");
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).equals("")) {
                    pathList.add(list.get(i));

                    // The preview decodes the entry just added (entry 1 may be the "" slot or
                    // missing).
                    String pic = list.get(i);
                    try {
                        FileInputStream fis = new FileInputStream(String.valueOf(new File(pic)));
                        // Each pass overwrites the preview, so it ends up showing the last
                        // readable photo. A missing file is logged and skipped, but its path stays
                        // in pathList since it was added before the try.
                        Bitmap bitmap = BitmapFactory.decodeStream(fis);
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ivErshou.setImageBitmap(bitmap);
                        iv_zhizu.setText("已上传");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    FabucenterPre fabucenterPre;

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // The progress dialog closes on every reply, whatever its request code.
        dismissDialog();
        switch (requestCode) {
            case 118:
                fabuershou(obj);
                break;
            case 174:
                LatBean latBean = (LatBean) obj;
                if (latBean.isSuccess()) {
                    if (latBean.getResult().getResults().size() > 0) {
                        // Walks the address components of the first result only. A component can
                        // carry several types, and each type is matched in turn.
                        for (int i = 0; i < latBean.getResult().getResults().get(0).getAddress_components().size(); i++) {
                            for (int j = 0; j < latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().size(); j++) {
                                if ("country".equals(latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    nation = latBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("administrative_area_level_2".equals(latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    province = latBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("locality".equals(latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    city = latBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("route".equals(latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    jiedao = latBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("administrative_area_level_1".equals(latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    // Both level_1 and level_2 write province, so whichever
                                    // component comes later in the list decides it.
                                    province = latBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("street_number".equals(latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(j))) {
                                    jiedaohao = latBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                }

                            }
                        }
                        // The names are joined with no separators. jiedao and jiedaohao keep their
                        // earlier values when a result has no route or street number.
                        fabucenterPre.getMapLatAndLng(nation + province + city + jiedao + jiedaohao);
                    }
                } else {
                    UIUtils.showToastSafe(latBean.getMsg());
                }
                break;
        }

    }

    private void fabuershou(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            // On success the photo list is cleared and this screen closes after opening the
            // success screen. On failure the form stays as it is for another try.
            pathList.clear();
            startActivity(new Intent(this, FabuSucceedActivity.class));
            finish();

        } else {
            UIUtils.showToastSafe(bean.getMsg());

        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // A failure only closes the dialog; no message is shown here.
        dismissDialog();
    }

    /**
     * Static, so one two-second window is shared by every instance of the activity.
     */
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 2000;  // 2秒

    /**
     * Returns true when less than 2000 ms have passed since the previous call. For example, calls
     * at t, t+1500 and t+3000 give false, true, true, because each call moves the mark.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    private boolean istijiao() {
        // Checks stop at the first rule that fails and show its toast. The contact name is not
        // among the checks.
        boolean valid = false;
        if (pathList.size() <= 1) {
            UIUtils.showToastSafe("请选择照片");
        } else if ("".equals(fangyuanEdit.getText().toString())) {
            UIUtils.showToastSafe("请输入标题");
        } else if ("".equals(tv_miaoshu.getText().toString())) {
            UIUtils.showToastSafe("请输入描述信息");
        } else if ("".equals(etErshouphone.getText().toString())) {
            UIUtils.showToastSafe("请输入联系方式");
        } else if ("".equals(hidMidCity)) {
            UIUtils.showToastSafe("定位成功才可发布");
        } else {
            valid = true;
        }
        return valid;
    }

    private String path;

    @Override
    public void takeSuccess(TResult result) {
        // Photos taken here only update the preview. They are not added to pathList, so they are
        // not uploaded.
        path = result.getImage().getPath();
        Log.e("Size", "" + (new File(path).length() / 1024L));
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
        // Offers the camera or the gallery through TakePhoto. Both turn on compression with
        // compressConfig, and the result arrives in takeSuccess.
        new ActionSheetDialog(FabuErshouActivity.this).builder().setCancelable(false).setCanceledOnTouchOutside(true).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                TakePhoto takePhoto = getTakePhoto();
//        设置压缩参数
                takePhoto.onEnableCompress(compressConfig, true);
                takePhoto.onPickFromCapture(imageUri);//单独拍照
            }
        }).addSheetItem("相册选择", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                TakePhoto takePhoto1 = getTakePhoto();
//        设置压缩参数
                takePhoto1.onEnableCompress(compressConfig, true);
                takePhoto1.onPickFromGallery();//选择图片
            }
        }).show();
    }

    public void getaddress() {

    }

    /**
     * Upload results are added in callback order, so the URLs are joined in the order the uploads
     * finish, not in pathList order.
     */
    List<String> aliyunPath = new ArrayList<>();
    /** The number of uploads a publish tap started, until all of them have called back; else 0. */
    int uploading;

    @Override
    public void getPicData(PutObjectResult data, String oldPath) {
        // A failed upload calls back with no address and is kept as null.
        aliyunPath.add(oldPath == null ? null : "http://" + oldPath);
        // Fires once the callback count equals the number of real photos the tap uploads, which
        // was pathList size minus the placeholder.
        if (aliyunPath.size() == uploading) {
            String imgPaths = "";
            for (int i = 0; i < aliyunPath.size(); i++) {
                if ("".equals(aliyunPath.get(i)) || "null".equals(aliyunPath.get(i)) || aliyunPath.get(i) == null) {

                } else {
                    if (i == 0) {
                        imgPaths = aliyunPath.get(i);
                    } else {
                        imgPaths = imgPaths + "@@@" + aliyunPath.get(i);
                    }
                }
            }
            // Validation runs again because the form may have changed while uploads were running.
            // Nothing is posted when a picture failed to upload.
            if (aliyunPath.contains(null)) {
                UIUtils.showToastSafe("图片上传失败");
            } else if (istijiao()) {
                // The call also sends pathList, still holding its placeholder, together with the
                // fixed type "2".
                fabucenterPre.getfabuershou(access_id, "2", pathList, fangyuanEdit.getText().toString(), tv_miaoshu.getText().toString(), "",
                        etErshouphone.getText().toString(), "", "", nation, province, city, county, address, longitude, latitude, guojiaText,
                        administrative_area_level_1, jiedaoText, hidMidCity, imgPaths, id);
            }
            // Resetting both lets the next publish tap run and count its callbacks from zero.
            aliyunPath.clear();
            uploading = 0;
        }
    }

    String jiedaohao = "";
    String jiedao = "";

}
