/*
 * Complaint form: the user types a description, a contact name and at least one of phone, WeChat
 * or email, may pick one image from the album screen, and submits it all through UserSq with type
 * "3". The same rule recomputes the confirm button's enabled state and colour after every edit of
 * the five text fields and after an album result. istijiao repeats that rule with a toast before
 * anything is sent. pathList is shared by the album request, the album result and the submission,
 * and it always starts with an "" entry. The server reply reaches success, where request code 106
 * goes to djf, which opens the success screen or toasts the message.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.home.ComplaintsSuccessfullyActivity;
import com.dalvirex.dahaiqqz.base.NKLTakePhotoActivity;
import com.dalvirex.dahaiqqz.myview.image.AlbumPhotoBaseActivity;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class TousuActivity extends NKLTakePhotoActivity {
    /**
     * Path of the last photo delivered to takeSuccess.
     */
    private String path;
    @Bind(R.id.et_ziwomiaoshu)
    EditText etZiwomiaoshu;
    @Bind(R.id.iv_image1)
    ImageView ivImage1;
    @Bind(R.id.userName)
    EditText userName;
    @Bind(R.id.phoneEdit)
    EditText phoneEdit;
    @Bind(R.id.weixinEdit)
    EditText weixinEdit;
    @Bind(R.id.youxiangEdit)
    EditText youxiangEdit;
    @Bind(R.id.quedingBtn)
    Button quedingBtn;
    /**
     * Image paths sent with the complaint; index 0 is always the "" placeholder set in initView
     * and onActivityResult, and chosen paths follow it.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    /**
     * Copy of path for the photo last shown by takeSuccess; it is never added to pathList.
     */
    private String headpath = "";
    private String access_id;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;
    UserSq userSq;
    @Bind(R.id.tv_count)
    TextView tv_count;
    @Override
    public int setLayoutId() {
        return R.layout.activity_my_tousu;
    }

    @Override
    public void initData() {
        setTitleText("我的投诉");
        qiandao_v();
    }
    /**
     * setStatusBarColor needs API 21, hence the annotation; clearing FLAG_TRANSLUCENT_STATUS and
     * adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the status bar in the given
     * colour.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#f2f2f2"));
        rl_title.setBackgroundColor(Color.parseColor("#F2F2F2"));
        userSq = new UserSq(this);
        // The placeholder is added before any watcher or album call reads pathList; with it, the
        // size()!=0 test in the enable rule is always true, so only the text fields decide.
        pathList.add("");
        etZiwomiaoshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the description's length, e.g. 12 characters gives "12/1000".
                tv_count.setText(editable.toString().length()+"/1000");
                // Enable rule: description and name non-empty plus at least one of phone, WeChat
                // or email. For description "a", name "b", phone "" and WeChat "w" the button is
                // enabled and darkened to #333333; clearing WeChat greys it to #999999 and
                // disables it.
                if(!TextUtils.isEmpty(etZiwomiaoshu.getText().toString())&&!TextUtils.isEmpty(userName.getText().toString())&&pathList.size()!=0){
                    if (TextUtils.isEmpty(phoneEdit.getText().toString())&&TextUtils.isEmpty(weixinEdit.getText().toString())&&TextUtils.isEmpty(youxiangEdit.getText().toString())){
                        quedingBtn.setTextColor(Color.parseColor("#999999"));
                        quedingBtn.setEnabled(false);
                    }else {
                        quedingBtn.setEnabled(true);
                        quedingBtn.setTextColor(Color.parseColor("#333333"));
                    }
                }
                else {
                    quedingBtn.setTextColor(Color.parseColor("#999999"));
                    quedingBtn.setEnabled(false);
                }
            }
        });
        // The four watchers below repeat the same enable rule, so editing any field, not only the
        // description, updates the button.
        userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!TextUtils.isEmpty(etZiwomiaoshu.getText().toString())&&!TextUtils.isEmpty(userName.getText().toString())&&pathList.size()!=0){
                    if (TextUtils.isEmpty(phoneEdit.getText().toString())&&TextUtils.isEmpty(weixinEdit.getText().toString())&&TextUtils.isEmpty(youxiangEdit.getText().toString())){
                        quedingBtn.setTextColor(Color.parseColor("#999999"));
                        quedingBtn.setEnabled(false);
                    }else {
                        quedingBtn.setEnabled(true);
                        quedingBtn.setTextColor(Color.parseColor("#333333"));
                    }
                }
                else {
                    quedingBtn.setTextColor(Color.parseColor("#999999"));
                    quedingBtn.setEnabled(false);
                }
            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!TextUtils.isEmpty(etZiwomiaoshu.getText().toString())&&!TextUtils.isEmpty(userName.getText().toString())&&pathList.size()!=0){
                    if (TextUtils.isEmpty(phoneEdit.getText().toString())&&TextUtils.isEmpty(weixinEdit.getText().toString())&&TextUtils.isEmpty(youxiangEdit.getText().toString())){
                        quedingBtn.setTextColor(Color.parseColor("#999999"));
                        quedingBtn.setEnabled(false);
                    }else {
                        quedingBtn.setEnabled(true);
                        quedingBtn.setTextColor(Color.parseColor("#333333"));
                    }
                }
                else {
                    quedingBtn.setTextColor(Color.parseColor("#999999"));
                    quedingBtn.setEnabled(false);
                }
            }
        });
        weixinEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!TextUtils.isEmpty(etZiwomiaoshu.getText().toString())&&!TextUtils.isEmpty(userName.getText().toString())&&pathList.size()!=0){
                    if (TextUtils.isEmpty(phoneEdit.getText().toString())&&TextUtils.isEmpty(weixinEdit.getText().toString())&&TextUtils.isEmpty(youxiangEdit.getText().toString())){
                        quedingBtn.setTextColor(Color.parseColor("#999999"));
                        quedingBtn.setEnabled(false);
                    }else {
                        quedingBtn.setEnabled(true);
                        quedingBtn.setTextColor(Color.parseColor("#333333"));
                    }
                }
                else {
                    quedingBtn.setTextColor(Color.parseColor("#999999"));
                    quedingBtn.setEnabled(false);
                }
            }
        });
        youxiangEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!TextUtils.isEmpty(etZiwomiaoshu.getText().toString())&&!TextUtils.isEmpty(userName.getText().toString())&&pathList.size()!=0){
                    if (TextUtils.isEmpty(phoneEdit.getText().toString())&&TextUtils.isEmpty(weixinEdit.getText().toString())&&TextUtils.isEmpty(youxiangEdit.getText().toString())){
                        quedingBtn.setTextColor(Color.parseColor("#999999"));
                        quedingBtn.setEnabled(false);
                    }else {
                        quedingBtn.setEnabled(true);
                        quedingBtn.setTextColor(Color.parseColor("#333333"));
                    }
                }
                else {
                    quedingBtn.setTextColor(Color.parseColor("#999999"));
                    quedingBtn.setEnabled(false);
                }
            }
        });
    }
    Dialog qiandaoDialog;
    /**
     * Builds, without showing, a centred dialog from dialog_qiandao whose okBtn dismisses it and
     * then finishes this activity.
     */
    public void qiandao_v() {
//        使用layoutInflater获取View
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_qiandao,
                null);
//        创建一个Dialog
        qiandaoDialog = new Dialog(this,R.style.ActionSheetDialogStyle);
//        获取Dialog界面根据xml文件生成的布局
        qiandaoDialog.setContentView(view);
//        获取Dialog得到window窗口
        qiandaoDialog.getWindow().setGravity(Gravity.CENTER);

        TextView guanbi_btn = (TextView) view.findViewById(R.id.okBtn);
        guanbi_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qiandaoDialog.dismiss();
                finish();
            }
        });
    }
    @OnClick({R.id.quedingBtn, R.id.iv_image1})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the album with the current pathList, mode "add" and size "1"; onActivityResult
            // accepts the picker's answer when the result code is 111.
            case R.id.iv_image1:
                Bundle bundle=new Bundle();
                bundle.putStringArrayList("albums",pathList);
                bundle.putString("type","add");
                bundle.putString("size","1");
                gotoActivityForResult(AlbumPhotoBaseActivity.class,bundle,100);
            break;
            case R.id.quedingBtn:
                // istijiao names the first missing field in a toast and blocks the request when
                // the form is incomplete.
                if(istijiao()){
                    showDialog(null);
                    // access_id is read from shared preferences at submit time, and the whole
                    // pathList, including its leading "", is sent.
                    userSq.getsqzyhwdjf1(SharePreferenceUtil.getSharedStringData(this, "access_id"),
                            "3",etZiwomiaoshu.getText().toString(), userName.getText().toString()  , phoneEdit.getText().toString()  ,
                            weixinEdit.getText().toString()  , youxiangEdit.getText().toString(),pathList );
                }
                break;
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // The progress dialog is closed for every request code before dispatch; only 106 is
        // handled.
        dismissDialog();
        switch (requestCode){
            case  106:
                djf(obj);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 is handled and requestCode is not checked, so any screen returning
        // 111 lands here; data must then be non-null and carry a "list" extra.
        if(resultCode==111){
            // Rebuilding from scratch keeps the "" placeholder at index 0 and drops earlier picks.
            pathList.clear();
            pathList.add("");
            ArrayList<String> list=data.getStringArrayListExtra("list");
            for (int i = 0; i < list.size(); i++) {
                // Empty entries are skipped, so a returned ["", "/a.jpg"] yields pathList ["",
                // "/a.jpg"].
                if(!list.get(i).equals("")){
                    // The path is kept in pathList even if opening the file below fails.
                    pathList.add(list.get(i));
                    String pic = list.get(i);
                    try {
                        FileInputStream fis = new FileInputStream(String.valueOf(new File(pic)));
                        Bitmap bitmap;
                        try {
                            // decodeStream returns null for undecodable data, which clears the
                            // image; with several picks, the last decoded one stays shown.
                            bitmap = BitmapFactory.decodeStream(fis);
                        } finally {
                            // Close errors are swallowed so they cannot discard the bitmap already
                            // decoded.
                            try {
                                fis.close();
                            } catch (IOException ignored) {
                            }
                        }
                        ivImage1.setImageBitmap(bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Same enable rule as the watchers, rerun because the picks can change while no field
            // is edited.
            if(!TextUtils.isEmpty(etZiwomiaoshu.getText().toString())&&!TextUtils.isEmpty(userName.getText().toString())&&pathList.size()!=0){
                if (TextUtils.isEmpty(phoneEdit.getText().toString())&&TextUtils.isEmpty(weixinEdit.getText().toString())&&TextUtils.isEmpty(youxiangEdit.getText().toString())){
                    quedingBtn.setTextColor(Color.parseColor("#999999"));
                    quedingBtn.setEnabled(false);
                }else {
                    quedingBtn.setEnabled(true);
                    quedingBtn.setTextColor(Color.parseColor("#333333"));
                }
            }
            else {
                quedingBtn.setTextColor(Color.parseColor("#999999"));
                quedingBtn.setEnabled(false);
            }
        }
    }

    /**
     * 处理投诉提交结果
     * @param obj
     */
    private void djf(Object obj) {
        BaseBean bean= (BaseBean) obj;
        // On success the form is closed after opening ComplaintsSuccessfullyActivity, so Back does
        // not return to it; otherwise the server message is toasted and the entries stay filled.
        if(bean.isSuccess()){
            startActivity(new Intent(TousuActivity.this,ComplaintsSuccessfullyActivity.class));
            finish();
        }else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Closes the progress dialog opened before the request so it does not stay up after a
        // failure.
        dismissDialog();
    }
    private boolean istijiao(){
        // Checks run in order and stop at the first failure, whose toast names what is missing;
        // "".equals does not trim, so a description of only spaces passes.
        boolean istiao=false;
        if("".equals(etZiwomiaoshu.getText().toString())){
            UIUtils.showToastSafe("请输入投诉内容");
        }else if("".equals(userName.getText().toString())){
            UIUtils.showToastSafe("请输入联系人姓名");
        }else if("".equals(phoneEdit.getText().toString())  &&
                "".equals(weixinEdit.getText().toString()) &&
                "".equals(youxiangEdit.getText().toString())){
            UIUtils.showToastSafe("请输入联系方式");
        }else {
            istiao=true;
        }
        return istiao;
    }
    @Override
    public void takeSuccess(TResult result) {
        // The photo is logged, shown in ivImage1 and stored in headpath, but it is not added to
        // pathList, so it is not part of the submission.
        path=result.getImage().getPath();

        // Logs the size in KiB by integer division, e.g. 204800 bytes logs 200.
        Log.e("Size",""+new File(path).length()/1024);
        Log.e("suss", "takephoto:" + path);

        headpath = path;
        Bitmap bm  = BitmapFactory.decodeFile(headpath);
        ivImage1.setImageBitmap(bm);
    }

    /**
     * Failure and cancel leave the shown image and pathList unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

}
