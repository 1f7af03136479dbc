/*
 * Shows and edits the signed-in user's profile, on top of a photo-taking base activity. initData
 * reads the stored access_id and asks UserSq for the profile, and replies come back through
 * success. success closes the progress dialog and routes by request code to huoquziliao,
 * xiugaiziliao or exitlogin. Tapping the avatar offers camera or gallery capture with crop, and
 * takeSuccess keeps the resulting file in headpath and previews it. The confirm button then sends
 * headpath and the edited nickname. access_id and headpath are the state these steps share.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.MyApp;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.NKLTakePhotoActivity;
import com.dalvirex.dahaiqqz.bean.HuoquziliaoBean;
import com.dalvirex.dahaiqqz.myview.ActionSheetDialog;
import com.dalvirex.dahaiqqz.myview.CircleImageView;
import com.dalvirex.dahaiqqz.pre.LoginPre;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.dalvirex.dahaiqqz.utils.UmengUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ZiliaoActivity extends NKLTakePhotoActivity {


    @Bind(R.id.touxiang)
    CircleImageView touxiang;
    @Bind(R.id.userName)
    EditText userName;
    @Bind(R.id.iv_txhuiyuan)
    ImageView iv_txhuiyuan;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;

    UserSq userSq;

    LoginPre loginPre;
    /**
     * Stays empty until takeSuccess stores a picked image's path, so saving without choosing a
     * photo sends an empty head path.
     */
    private String headpath = "";

    /**
     * Loaded once in initData and passed as the first argument of both UserSq requests this screen
     * makes.
     */
    private String access_id = "";

    @Override
    public int setLayoutId() {

        return R.layout.activity_ziliao;
    }

    @Override
    public void initData() {
        setTitleText("个人资料");
        loginPre = new LoginPre(this);
        userSq = new UserSq(this);
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
        // The dialog is shown before the request so that success or onFaild can dismiss it when
        // the reply arrives.
        showDialog(null);
        userSq.getyonghuxinxi(access_id);

    }

    @OnClick(R.id.xiugaiLinear)
    public void toUpdate() {
        // Request code 3 is the value onActivityResult checks to close this screen once the
        // password screen returns.
        gotoActivityForResult(UpdatePasswordActivity.class, new Bundle(),  3);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initView() {
        Window window = getWindow();
        // setStatusBarColor only takes effect with translucent status cleared and system bar
        // backgrounds drawn, so both flag changes come first. The title bar gets the same light
        // gray so the two areas match.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);   //绘制系统栏背景
        window.setStatusBarColor(Color.parseColor("#f2f2f2"));
        rl_title.setBackgroundColor(Color.parseColor("#F2F2F2"));
        //android 6.0 权限问题
        List<String> missingPermissions = new ArrayList<>();
        try {
            // Missing permissions are gathered and requested together with request code 1. Each
            // check is wrapped separately so a failure in one does not skip the other.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {

        }

        try {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(Manifest.permission.CAMERA);
            }
        } catch (Exception e) {

        }

        try {
            // For example, if the camera is granted but storage is not, only
            // WRITE_EXTERNAL_STORAGE is requested; if both are granted, no dialog is shown.
            if (!missingPermissions.isEmpty()) {
                ActivityCompat.requestPermissions(this,
                        missingPermissions.toArray(new String[0]),
                        1);
            }
        } catch (Exception e) {

        }


    }

    @OnClick({R.id.quedingBtn, R.id.touxiang, R.id.nameLinear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.touxiang:
                // initPhoto runs before the sheet is built, ahead of either item reading
                // compressConfig, imageUri and cropOptions.
                initPhoto();
                ActionSheetDialog bottomDialog = new ActionSheetDialog(this).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照",
                                ActionSheetDialog.SheetItemColor.Black,
                                new ActionSheetDialog.OnSheetItemClickListener()
                                { @Override
                                        public void onClick(int which) {
                                            TakePhoto takePhoto = getTakePhoto();
                                            takePhoto.onEnableCompress(compressConfig, true);
                                            // The capture and the gallery item both crop into
                                            // imageUri with the same options; the outcome arrives
                                            // later in takeSuccess, takeFail or takeCancel.
                                            takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                        }
                                    })
                        .addSheetItem(
                                "相册选择",
                                ActionSheetDialog.SheetItemColor.Black,
                                new ActionSheetDialog.OnSheetItemClickListener()
                                { @Override
                                        public void onClick(int which) {
                                            TakePhoto takePhoto1 = getTakePhoto();
                                            takePhoto1.onEnableCompress(compressConfig, true);
                                            takePhoto1.onPickFromGalleryWithCrop(imageUri, cropOptions);
                                        }
                                });
                bottomDialog.show();

                break;

            case R.id.quedingBtn:

                showDialog(null);
                // Only headpath and the nickname text carry data; every other profile argument is
                // passed as an empty string. The reply is handled in success or onFaild, and both
                // dismiss the dialog shown above.
                userSq.getxiugaiziliao(access_id,headpath,  userName.getText().toString(), "", "",  "", "", "", "", "", "");

                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {

        String path = result.getImage().getPath();
        // Logs the file size in kilobytes by integer division, e.g. 153600 bytes logs as 150.
        Log.e("Size",""+new File(path).length()/1024);
        Log.e("suss", "takephoto:" + path);
        headpath=path;
        // The full image file is decoded directly into the avatar. If it cannot be decoded,
        // decodeFile returns null and the avatar is cleared.
        Bitmap bm = BitmapFactory.decodeFile(headpath);
        touxiang.setImageBitmap(bm);

    }

    /**
     * Failure and cancel leave headpath and the avatar as they were, so a later save sends the
     * previous path.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void success(Object obj, int requst_code) {
        // The dialog is dismissed before dispatching. Request codes other than 111, 116 and 117
        // get no further handling here.
        super.success(obj, requst_code);
        dismissDialog();
        switch (requst_code) {

            case 111:
                exitlogin(obj);
                break;
            case 116:
                xiugaiziliao(obj);
                break;
            case 117:
                huoquziliao(obj);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from request 3, whatever its resultCode, sends result code 2 to this screen's
        // caller and closes it.
        if (requestCode== 3) {
                Intent intent = new Intent();
                setResult(2,intent);
                finish();
        }
    }

    private void exitlogin(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {

            Intent intent = new Intent();
            // Clears the stored login values; ryToken is overwritten with a fixed non-empty value
            // rather than an empty string.
            SharePreferenceUtil.setSharedStringData(getApplication(), "access_id", "");
            SharePreferenceUtil.setSharedStringData(getApplication(), "access_token", "");
            SharePreferenceUtil.setSharedStringData(getApplication(), "email", "");
            SharePreferenceUtil.setSharedStringData(getApplication(), "nickName", "");
            SharePreferenceUtil.setSharedStringData(getApplication(), "ryToken", "1111");

            //发送广播
            Intent intent1 = new Intent();
            intent1.setAction("shuaxin1");
            // Receivers registered for the shuaxin1 action are notified before this screen closes.
            sendBroadcast(intent1);
            MyApp.getMyApp().logssout();
            UmengUtils.onLogout();
            // Result code 2 is the same value onActivityResult passes back after a password
            // change.
            setResult(2, intent);
            finish();

            UIUtils.showToastSafe("退出成功");

        } else {
            UIUtils.showToastSafe(bean.getMsg());


        }
    }

    private void huoquziliao(Object obj) {
        HuoquziliaoBean bean = (HuoquziliaoBean) obj;
        if (bean.isSuccess()) {
            // Only a non-empty head image updates the avatar, the cached touxiang and statu
            // preferences and the badge. With an empty image, all four are left untouched.
            if (!"".equals(bean.getResult().getHeadImage())) {
                ImagLoaderUtils.showImage(bean.getResult().getHeadImage(), touxiang);
                SharePreferenceUtil.setSharedStringData(this, "touxiang", bean.getResult().getHeadImage());

                SharePreferenceUtil.setSharedStringData(this, "statu", bean.getResult().getStatus());
                // Status "4" shows the me_yrz badge; any other status hides the badge entirely.
                if ("4".equals(bean.getResult().getStatus())) {
                    iv_txhuiyuan.setVisibility(View.VISIBLE);
                    iv_txhuiyuan.setImageResource(R.mipmap.me_yrz);
                } else {
                    iv_txhuiyuan.setVisibility(View.GONE);
                }
            }
            // The nickname is filled whether or not a head image came back.
            userName.setText(bean.getResult().getNickName());
        } else {
            UIUtils.showToastSafe(bean.getMsg());


        }
    }

    private void xiugaiziliao(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("修改成功");
            // A successful save closes the screen without setting a result for the caller.
            finish();
        } else {
            UIUtils.showToastSafe(bean.getMsg());


        }
    }

    @Override
    public void onFaild(int requset_code, boolean isNetError, Throwable error) {
        super.onFaild(requset_code, isNetError, error);
        // The dialog is dismissed after the base handling, so a failed load or save still removes
        // the spinner.
        dismissDialog();
    }

}
