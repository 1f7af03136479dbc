/*
 * Shows a screen of contact details: initView colours the status bar and the title bar, opens a
 * loading dialog and asks HezuoPre for the data. success sends the reply with request code 105 to
 * hezuo, which fills tvPhone and two other text views from the first result row. The copy buttons
 * put the text of their paired TextView on the clipboard, and the call button passes the phone
 * text to the dialer with its dashes removed. Both success and onFaild close the dialog, so it is
 * dismissed whether the request succeeds or fails.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.HezuoBean;
import com.dalvirex.dahaiqqz.pre.HezuoPre;

public class HezuoActivity extends YizufangActivity {
    @Bind(R.id.fuzhiText1)
    TextView fuzhiText1;
    @Bind(R.id.fuzhiText2)
    TextView fuzhiText2;
    @Bind(R.id.tv_wx)
    TextView tvWx;
    @Bind(R.id.tv_yx)
    TextView tvYx;
    /**
     * Created in initView from this activity; gethezuo is called on it once, right after the
     * dialog opens.
     */
    private HezuoPre hezuoPre;
    @Bind(R.id.callPhone)
    TextView callPhone;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_wx1)
    TextView tvWx1;
    @Bind(R.id.tv_wx2)
    TextView tvWx2;
    @Bind(R.id.tv_wx3)
    TextView tvWx3;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;
    /**
     * Holds the phone text last read from tvPhone. The call button and the permission result both
     * overwrite it just before dialing.
     */
    private String tel;

    @Override
    public int setLayoutId() {
        return R.layout.activity_hezuo;
    }

    @Override
    public void initData() {
        setTitleText("寻求合作");
    }

    /**
     * setStatusBarColor exists only from Lollipop on, and the annotation records that requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() {
        //Android 5.0
        Window window = getWindow();
        // The status bar colour is applied only when the translucent flag is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set; with a translucent bar, setStatusBarColor has
        // no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#f2f2f2"));
        // The title bar gets the same grey so it joins the status bar; parseColor ignores letter
        // case, so both strings give one colour.
        rl_title.setBackgroundColor(Color.parseColor("#F2F2F2"));
        hezuoPre = new HezuoPre(this);
        // The dialog opened here stays up until success or onFaild calls dismissDialog.
        showDialog(null);
        hezuoPre.gethezuo();
    }

    @OnClick({R.id.fuzhiText1, R.id.fuzhiText2, R.id.callPhone})
    public void onClick(View view) {
        // Each case reads its TextView when the click happens. The copied text is whatever hezuo
        // last set, or the layout's own text if the reply has not arrived yet.
        switch (view.getId()) {
            case R.id.fuzhiText1:
                //获取剪贴板管理器：
                ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm1.setText(tvWx.getText().toString());
                UIUtils.showToastSafe("复制成功");
                break;
            case R.id.fuzhiText2:
                //获取剪贴板管理器：
                ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm2.setText(tvYx.getText().toString());
                UIUtils.showToastSafe("复制成功");
                break;
            case R.id.callPhone:
                Log.e("aaa", "cccccccccccccccc");
                tel = tvPhone.getText().toString();//服务热线
                // Dashes are stripped before building the URI, so "12-34" becomes tel:1234.
                // ACTION_DIAL only opens the dialer with the number filled in.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.replaceAll("-", "")));
                startActivity(intent);
                break;
        }
    }

    /**
     * Serves the second group of copy buttons, paired with tvWx1, tvWx2 and tvWx3. hezuo never
     * writes these three views, so they copy whatever text they already hold.
     */
    @OnClick({R.id.fuzhiText1_1, R.id.fuzhiText2_1, R.id.fuzhiText3_1})
    public void on1Click(View view) {
        switch (view.getId()) {
            case R.id.fuzhiText1_1:
                //获取剪贴板管理器：
                ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm1.setText(tvWx1.getText().toString());
                UIUtils.showToastSafe("复制成功");
                break;
            case R.id.fuzhiText2_1:
                //获取剪贴板管理器：
                ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm2.setText(tvWx2.getText().toString());
                UIUtils.showToastSafe("复制成功");
                break;
            case R.id.fuzhiText3_1:
                //获取剪贴板管理器：
                ClipboardManager cm3 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm3.setText(tvWx3.getText().toString());
                UIUtils.showToastSafe("复制成功");
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //拨打电话权限的申请
        switch (requestCode) {
            // Code 200 handles the answer to a call-permission request. A grant opens the dialer
            // the same way the call button does. A denial or a cancelled request, which leaves
            // grantResults empty, shows a toast instead.
            case 200:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //拨打电话
                    tel = tvPhone.getText().toString();//服务热线
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.replaceAll("-", "")));
                    startActivity(intent);
                } else {
                    // Permission Denied
                    Toast.makeText(this, "请允许拨打电话权限", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            default:
                // Other request codes go on to the superclass so that its own permission requests
                // still receive their results.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // The dialog is dismissed for every request code before the switch, even for codes that
        // this class does not act on.
        dismissDialog();
        switch (requestCode) {
            case 105:
                hezuo(obj);
                break;
        }
    }

    /**
     * Expects the reply for code 105 to be a HezuoBean whose result list holds at least one
     * element; only element 0 is read.
     */
    private void hezuo(Object obj) {
        HezuoBean bean = (HezuoBean) obj;
        if (bean.isSuccess()) {
            tvPhone.setText(bean.getResult().get(0).getXqhzlxdh());
            tvWx.setText(bean.getResult().get(0).getXqhzwx());
            tvYx.setText(bean.getResult().get(0).getXqhzyx());
        } else {
            // On failure the message from the bean is shown, and the text views keep what they
            // had.
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        // A failed request only closes the dialog; no retry is made, and the contact views keep
        // their layout text.
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }
}
