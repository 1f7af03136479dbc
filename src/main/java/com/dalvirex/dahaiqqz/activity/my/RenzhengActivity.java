/*
 * Runs a verification form where the user enters a real name, phone, verification code and
 * document number, picks sex and document type, and attaches front and back document photos
 * through the photo-picking base class. Text edits, radio changes and finished photos all rerun
 * updateQuedingBtn, which keeps the submit button enabled only while the form is complete. A click
 * then rechecks the form with isyanzheng and sends everything through userSq. Replies come back in
 * success, keyed by request code, and either start a resend countdown or show a prebuilt notice
 * dialog whose button moves on to Renzheng2Activity. pathimg is shared state that tells
 * takeSuccess which of the two photo slots a result fills.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.NKLTakePhotoActivity;
import com.dalvirex.dahaiqqz.myview.ActionSheetDialog;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.dalvirex.dahaiqqz.utils.TimeCount;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

import java.io.File;

public class RenzhengActivity extends NKLTakePhotoActivity {

    @Bind(R.id.chuzuText)
    EditText chuzuText;
    @Bind(R.id.phoneEdit)
    EditText phoneEdit;
    @Bind(R.id.yzmEdit)
    EditText yzmEdit;
    @Bind(R.id.tv_hqyzm)
    TextView tv_hqyzm;
    @Bind(R.id.zhengjianEdit)
    EditText zhengjianEdit;
    @Bind(R.id.iv_image1)
    ImageView iv_image1;
    @Bind(R.id.iv_image2)
    ImageView iv_image2;
    @Bind(R.id.rb_nannv)
    RadioGroup rb_nannv;
    @Bind(R.id.nanRadio)
    RadioButton nanRadio;
    @Bind(R.id.nvRadio)
    RadioButton nvRadio;
    @Bind(R.id.rb_shengjianleixing)
    RadioGroup rb_shengjianleixing;
    @Bind(R.id.sfzRadio)
    RadioButton sfzRadio;
    @Bind(R.id.huzhaoRadio)
    RadioButton huzhaoRadio;
    /**
     * Created in initView; both onClick request paths call it, so it must be set before any click.
     */
    UserSq userSq;
    @Bind(R.id.quedingBtn)
    Button quedingBtn;
    @Bind(R.id.tv_zhengjian)
    TextView tv_zhengjian;
    @Bind(R.id.tv_zhaopian)
    TextView tv_zhaopian;
    @Bind(R.id.ll_fanmian)
    LinearLayout ll_fanmian;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;
    /**
     * access_id and nickName are read from shared preferences in initView and passed unchanged
     * with the submit request.
     */
    private String access_id = "";
    private String nickName = "";
    /**
     * sex and cardType hold the values sent if the user never changes a radio group; the two
     * listeners overwrite them on each change.
     */
    private String sex = "男";
    private String realName = "";
    private String phone = "";
    private String cardType = "1";
    private String cardNum = "";
    private String code = "";
    /**
     * Filled from headpath1 and headpath2 only at submit time, just before the request.
     */
    private String cardFrontImg = "";
    private String cardBackImg = "";

    private TimeCount count;

    /**
     * takeSuccess gives path1/headpath1 and path2/headpath2 the same value; the headpath pair is
     * what the enable rule, the validation and the submit read, and an empty string means no photo
     * yet.
     */
    private String path1 = "";
    private String path2 = "";
    private String headpath1 = "";
    private String headpath2 = "";
    /**
     * onClick sets "1" for iv_image1 or "2" for iv_image2 before opening the picker, and
     * takeSuccess reads it when the result returns; it keeps its last value after a cancel or
     * failure.
     */
    private String pathimg = "1";

    @Override
    public int setLayoutId() {
        return R.layout.activity_renzheng;
    }

    @Override
    public void initData() {
        setTitleText("诚信认证");
    }

    /**
     * setStatusBarColor needs API 21, hence the annotation; the translucent-status flag has to be
     * cleared and the draw-system-bar-backgrounds flag added for the colour to take effect.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() {


        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#f2f2f2"));//设置的状态栏的颜色
        rl_title.setBackgroundColor(Color.parseColor("#F2F2F2"));


        // Until the user taps another radio button, no change event fires and the field defaults
        // stand.
        rb_nannv.setOnCheckedChangeListener(listen);
        rb_shengjianleixing.setOnCheckedChangeListener(listen1);
        userSq = new UserSq(this);
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
        nickName = SharePreferenceUtil.getSharedStringData(this, "nickName");
        // Builds the notice dialog once; this must happen before any reply reaches renzheng, which
        // only calls show on it.
        qiandao_v();
        // Each of the four text fields reruns updateQuedingBtn after every edit, so the button
        // tracks the form as it is typed; only afterTextChanged does work.
        chuzuText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateQuedingBtn();
            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateQuedingBtn();
            }
        });
        yzmEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateQuedingBtn();
            }
        });
        zhengjianEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateQuedingBtn();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * One handler serves the four clickable views and branches on the clicked view's id.
     */
    @OnClick({R.id.quedingBtn, R.id.iv_image1, R.id.tv_hqyzm, R.id.iv_image2})

    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.quedingBtn:
                // Although the button is enabled only for a complete form, isyanzheng checks again
                // and toasts the first missing item; the fields are copied only when it passes.
                if (isyanzheng()) {
                    realName = chuzuText.getText().toString();
                    phone = phoneEdit.getText().toString();
                    cardNum = zhengjianEdit.getText().toString();
                    code = yzmEdit.getText().toString();
                    cardFrontImg = headpath1;
                    cardBackImg = headpath2;
                    // The second argument is passed as an empty string here.
                    userSq.getrenzheng(access_id, "", nickName, sex, realName, phone, cardType, cardNum, code, cardFrontImg, cardBackImg);
                }
                break;
            case R.id.iv_image1:
                // pathimg is set before photo() so the later takeSuccess call knows which slot to
                // fill.
                pathimg = "1";
                photo();
                break;
            case R.id.iv_image2:
                pathimg = "2";
                photo();
                break;

            case R.id.tv_hqyzm:
                // Requesting a code needs only the phone field; when it is empty a toast is shown
                // and no request is made.
                if ("".equals(phoneEdit.getText().toString())) {
                    UIUtils.showToastSafe("请输入手机号");
                } else {
                    // The loading dialog opened here is closed by dismissDialog in both success
                    // and onFaild.
                    showDialog(null);
                    userSq.getcxrzyanzheng(phoneEdit.getText().toString());

                }


                break;

        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only one branch runs because pathimg holds one value. For example, after a tap on
        // iv_image2 pathimg is "2", so only path2, headpath2 and iv_image2 change.
        if ("1".equals(pathimg)) {
            path1 = result.getImage().getPath();
            // Logs the size in whole kilobytes by integer division: a 250000-byte file logs 244.
            Log.e("Size", "" + new File(path1).length() / 1024);
            Log.e("suss", "takephoto:" + path1);
            headpath1 = path1;
            // decodeFile without options reads the image at full resolution; the bitmap becomes
            // the preview in that slot's ImageView.
            Bitmap bm = BitmapFactory.decodeFile(headpath1);
            iv_image1.setImageBitmap(bm);
        }

        if ("2".equals(pathimg)) {
            path2 = result.getImage().getPath();
            Log.e("Size", "" + new File(path2).length() / 1024);
            Log.e("suss", "takephoto:" + path2);
            headpath2 = path2;
            Bitmap bm = BitmapFactory.decodeFile(headpath2);
            iv_image2.setImageBitmap(bm);
        }


        // Rerun here because a new photo path can complete the form without any text change.
        updateQuedingBtn();

    }

    /**
     * Failure and cancel leave the paths and previews as they were, so the button state needs no
     * update.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    public void photo() {


        initPhoto();
        // Crops to a 3:2 width-to-height ratio using the library's own crop screen; the options
        // are rebuilt on every call.
        cropOptions = new CropOptions.Builder().setAspectX(3).setAspectY(2).setWithOwnCrop(true)
                .create();
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照",
                        ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {

                                // Both sheet items enable compression with the inherited
                                // compressConfig and output to the inherited imageUri. They differ
                                // only in capturing from the camera versus picking from the
                                // gallery, and the result lands in takeSuccess, takeFail or
                                // takeCancel.
                                TakePhoto takePhoto = getTakePhoto();
                                takePhoto.onEnableCompress(compressConfig, true);
                                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                            }
                        })
                .addSheetItem("相册选择",
                        ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                TakePhoto takePhoto = getTakePhoto();
                                takePhoto.onEnableCompress(compressConfig, true);
                                takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                            }
                        }).show();
    }

    @Override
    public void success(Object obj, int requestCode) {
        // dismissDialog runs for every request code, so the loading dialog closes even for codes
        // not handled below.
        super.success(obj, requestCode);
        dismissDialog();
        // 114 is handled by yanzhengma and 115 by renzheng; any other code does nothing beyond the
        // super call.
        switch (requestCode) {
            case 114:
                yanzhengma(obj);
                break;
            case 115:
                renzheng(obj);
                break;
        }

    }

    private void yanzhengma(Object obj) {
        BaseBean data = (BaseBean) obj;
        if (data.isSuccess()) {
            // On success a countdown of 120000 ms with a 1000 ms step, that is 120 one-second
            // ticks, is started on tv_hqyzm; on failure the reply's message is toasted instead.
            count = new TimeCount(this,
                    120000, 1000, tv_hqyzm);// 验证码倒计时
            count.start();
            UIUtils.showToastSafe("发送成功");
        } else {
            UIUtils.showToastSafe(data.getMsg());
        }
    }

    private void renzheng(Object obj) {
        BaseBean data = (BaseBean) obj;
        if (data.isSuccess()) {
            // On success only the prebuilt notice is shown; moving on waits for its button.
            qiandaoDialog.show();

        } else {
            UIUtils.showToastSafe(data.getMsg());
        }
    }

    /**
     * Built in qiandao_v during initView and reused for every successful submission.
     */
    Dialog qiandaoDialog;

    public void qiandao_v() {
        View qq_view = LayoutInflater.from(this).inflate(
                R.layout.dialog_qiandao, null);
        TextView tv_content = (TextView) qq_view.findViewById(R.id.tv_content);
        tv_content.setText("审核通过后将升级为诚信用户，获得诚信标记");
        // Uses the same style as the action sheet and is centred on screen; its text is fixed
        // once, when it is built.
        qiandaoDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        qiandaoDialog.setContentView(qq_view);
        Window dlgwindow = qiandaoDialog.getWindow();
        dlgwindow.setGravity(Gravity.CENTER);
        TextView guanbi_btn = (TextView) qq_view.findViewById(R.id.okBtn);
        guanbi_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Closing the notice opens the next step and closes this screen.
                qiandaoDialog.dismiss();
                Intent intent2 = new Intent(RenzhengActivity.this, Renzheng2Activity.class);
                startActivity(intent2);
                finish();
            }
        });
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        // Closes the loading dialog on a failed request too, so it is not left showing.
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    private RadioGroup.OnCheckedChangeListener listen = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {

            i = radioGroup.getCheckedRadioButtonId();

            // The switch reads the group's current checked id. Any id other than the two buttons,
            // such as -1 after a cleared check, leaves sex as it was.
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.nanRadio:

                    Log.e("aaaa", "nan");
                    sex = "男";
                    break;
                case R.id.nvRadio:
                    Log.e("aaaa", "nv");
                    sex = "女";
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * Besides cardType, this listener relabels the number field and shows the back-photo row only
     * for an ID card, matching the rule that only cardType "1" needs headpath2.
     */
    private RadioGroup.OnCheckedChangeListener listen1 = new RadioGroup.OnCheckedChangeListener() {
        @SuppressLint("WrongConstant")
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {

            i = radioGroup.getCheckedRadioButtonId();

            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.sfzRadio:

                    Log.e("aaaa", "1");
                    cardType = "1";
                    tv_zhengjian.setText("*身份证号码");
                    zhengjianEdit.setHint("请输入身份证号码");
                    ll_fanmian.setVisibility(View.VISIBLE);

                    break;
                case R.id.huzhaoRadio:
                    Log.e("aaaa", "2");
                    cardType = "2";
                    tv_zhengjian.setText("*护照号码");
                    zhengjianEdit.setHint("请输入护照号码");
                    // Hiding the back-photo row does not clear headpath2, so a back photo taken
                    // earlier is still sent with a passport.
                    ll_fanmian.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            // A card type change does not fire the text watchers, so the enable rule is checked again here.
            updateQuedingBtn();

        }
    };

    /**
     * The checks run in a fixed order and stop at the first gap, so one toast names one missing
     * item. For example, an empty name with no photos reports only the name, and only a full pass
     * returns true.
     */
    private boolean isyanzheng() {
        boolean is = false;

        if ("".equals(chuzuText.getText().toString())) {
            UIUtils.showToastSafe("请输入真实姓名");
        } else if ("".equals(sex)) {
            UIUtils.showToastSafe("请选择性别");
        } else if ("".equals(phoneEdit.getText().toString())) {
            UIUtils.showToastSafe("请输入联系电话");
        } else if ("".equals(yzmEdit.getText().toString())) {
            UIUtils.showToastSafe("请输入验证码");
        } else if ("".equals(cardType)) {
            UIUtils.showToastSafe("请选择证件类型");
        } else if ("".equals(zhengjianEdit.getText().toString())) {
            UIUtils.showToastSafe("请输入证件号码");
        } else if ("".equals(headpath1)) {
            UIUtils.showToastSafe("请选择证件正面照片");
        } else if ("1".equals(cardType) && "".equals(headpath2)) {
            UIUtils.showToastSafe("请选择证件反面照片");
        } else {
            is = true;
        }
        return is;
    }

    /**
     * Enable rule, checked by the four text watchers, takeSuccess and listen1: all four text
     * fields non-empty, the front photo path set, and for an ID card (cardType "1") the back photo
     * path too.
     */
    private void updateQuedingBtn() {
        // For example, with every text field filled, cardType "2" and only headpath1 set, the last
        // clause is true through !"1".equals(cardType) and the button turns on. Switching to "1"
        // then disables it until headpath2 is set, and the grey #999999 text marks that disabled
        // state.
        if (!TextUtils.isEmpty(chuzuText.getText().toString()) && !TextUtils.isEmpty(phoneEdit.getText().toString()) && !TextUtils.isEmpty(yzmEdit.getText().toString()) && !TextUtils.isEmpty(zhengjianEdit.getText().toString()) && !TextUtils.isEmpty(headpath1) && (!"1".equals(cardType) || !TextUtils.isEmpty(headpath2))) {
            quedingBtn.setEnabled(true);
            quedingBtn.setTextColor(Color.parseColor("#333333"));
        } else {
            quedingBtn.setEnabled(false);
            quedingBtn.setTextColor(Color.parseColor("#999999"));
        }
    }
}
