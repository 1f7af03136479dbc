/*
 * Collects a submission made of photos, a description, a contact name, a phone number and a
 * WeChat-or-email field, and sends it through MainPre once the user is logged in. Photos are
 * picked in AlbumPhotoBaseActivity, and the returned paths go into pathList after an empty
 * placeholder entry, so the list holds photos only when its size exceeds one. A submit tap checks
 * the stored access_id, validates the inputs in istijiao, shows a dialog and calls the presenter.
 * The dialog is dismissed in success or onFaild, and a successful reply clears the form and resets
 * pathList to the lone placeholder.
 */
package com.dalvirex.dahaiqqz.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.login.LoginActivity;
import com.dalvirex.dahaiqqz.base.NKLTakePhotoFragment;
import com.dalvirex.dahaiqqz.myview.ActionSheetDialog;
import com.dalvirex.dahaiqqz.myview.image.AlbumPhotoBaseActivity;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class Home1Fragment extends NKLTakePhotoFragment {
    private String headpath = "";
    private String access_id = "";
    private int PHOTOHOME = 101;
    private String value = "1";
    MainPre mainPre;
    @Bind(R.id.iv_homeimage)
    ImageView iv_homeimage;
    @Bind(R.id.et_miaoshu)
    EditText etMiaoshu;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_weixin)
    EditText etWeixin;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    private String path;
    /**
     * Image paths shared with the album screen and the presenter: index 0 holds an empty-string
     * placeholder and the real paths follow it.
     */
    private ArrayList<String> pathList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home1;
    }

    @Override
    public void initData(View view) {
        // Seeds the placeholder that istijiao's check relies on, where a size of one or less means
        // no photo was chosen.
        pathList.add("");
    }

    @Override
    public void initView(View view) {
        mainPre = new MainPre(this);
        access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");
        // Logs the dialing code matched from the SIM country, or an empty string when no entry
        // matches.
        Log.e("aaaaaa", getCountryZipCode(getActivity()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_submit, R.id.iv_homeimage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Re-read on each tap so that a login finished after initView is picked up. An
                // empty value opens LoginActivity instead of submitting.
                access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");
                if ("".equals(access_id)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (istijiao()) {
                        String descript = etMiaoshu.getText().toString();
                        String contact = etName.getText().toString();
                        String phone = etPhone.getText().toString();
                        String otherMethod = etWeixin.getText().toString();
                        // The dialog stays up until success or onFaild dismisses it.
                        showDialog(null);
                        // pathList is sent as is, placeholder included. success passes request
                        // code 130 to fabuershou.
                        mainPre.gettuoguanxinxi(access_id, pathList, descript, contact, phone, otherMethod);
                    }
                }
                break;
            case R.id.iv_homeimage:
                Bundle bundle = new Bundle();
                // The album screen gets the current list, placeholder included, under "albums" in
                // "add" mode, and is started with request code 100.
                bundle.putStringArrayList("albums", pathList);
                bundle.putString("type", "add");
                gotoActivityForResult(AlbumPhotoBaseActivity.class, bundle, 100);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 111 is checked, not requestCode. pathList is rebuilt from the
        // placeholder plus every non-empty path in the returned "list" extra.
        if (resultCode == 111) {
            pathList.clear();
            pathList.add("");
            ArrayList<String> list = data.getStringArrayListExtra("list");
            Bitmap bitmap = null;
            // Each non-empty path is decoded and shown in turn, so the image view ends on the last
            // one. A file that fails to open is only logged, and its path has already been added
            // to pathList.
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).equals("")) {
                    pathList.add(list.get(i));
                    String pic = list.get(i);
                    try {
                        // The finally block closes the stream even when decoding throws.
                        FileInputStream fis = new FileInputStream(String.valueOf(new File(pic)));
                        try {
                            bitmap = BitmapFactory.decodeStream(fis);
                        } finally {
                            fis.close();
                        }
                        iv_homeimage.setImageBitmap(bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case 130:

                fabuershou(obj);
                break;
        }
    }


    /**
     * Casts the reply to BaseBean. On success it empties the four text fields, resets pathList to
     * the placeholder and restores the camera drawable; otherwise it toasts the server's message.
     */
    private void fabuershou(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            etMiaoshu.setText("");
            etName.setText("");
            etPhone.setText("");
            etWeixin.setText("");
            UIUtils.showToastSafe("发布成功");
            pathList.clear();
            pathList.add("");
            iv_homeimage.setImageResource(R.drawable.paizhao);
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    /**
     * Checks in a fixed order and toasts only the first problem: photo, description, contact,
     * phone, then WeChat or email. For example, two chosen photos give a size of 3, which passes
     * the first check. Text is compared with "" exactly, so whitespace-only input passes.
     */
    private boolean istijiao() {
        boolean res = false;
        if (pathList.size() <= 1) {
            UIUtils.showToastSafe("请选择照片");
        } else if ("".equals(etMiaoshu.getText().toString())) {
            UIUtils.showToastSafe("请输入描述信息");
        } else if ("".equals(etName.getText().toString())) {
            UIUtils.showToastSafe("请输入联系人");
        } else if ("".equals(etPhone.getText().toString())) {
            UIUtils.showToastSafe("请输入联系电话");
        } else if ("".equals(etWeixin.getText().toString())) {
            UIUtils.showToastSafe("请输入微信或邮箱");
        } else {
            res = true;
        }
        return res;
    }


    @Override
    public void takeSuccess(TResult result) {
        // The image is stored in path and headpath and shown, but pathList is not touched, so this
        // image is not part of a submission.
        path = result.getImage().getPath();
        // Size in KiB by integer division; for example, 1536 bytes logs as 1.
        Log.e("Size", "" + new File(path).length() / 1024);
        Log.e("suss", "takephoto:" + path);
        this.headpath = path;
        Bitmap bm = BitmapFactory.decodeFile(headpath);
        iv_homeimage.setImageBitmap(bm);

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Offers camera or gallery in an action sheet. Both choices enable compression with
     * compressConfig before the TakePhoto pick starts.
     */
    public void paizhao() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(true)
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
                });
        actionSheetDialog.show();
    }

    /**
     * Maps the SIM's ISO country code to a dialing code by scanning the CountryCodes array. The
     * first entry whose second field matches wins, and "" is returned when none does. For example,
     * the entry "12,AB" with a SIM ISO of "ab" uppercases to "AB", matches, and returns "12".
     */
    public static String getCountryZipCode(Context context) {
        String CountryZipCode = "";
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String CountryID = manager.getSimCountryIso().toUpperCase();
        Log.d("ss", "CountryID--->>>" + CountryID);
        // each entry is "<dialing code>,<ISO country code>"
        String[] rl = context.getResources().getStringArray(R.array.CountryCodes);
        for (int i = 0; i < rl.length; i++) {
            String[] g = rl[i].split(",");
            // Both sides are trimmed, so spaces around the comma in an entry don't block a match.
            if (g[1].trim().equals(CountryID.trim())) {
                CountryZipCode = g[0];
                break;
            }
        }
        return CountryZipCode;
    }


}
