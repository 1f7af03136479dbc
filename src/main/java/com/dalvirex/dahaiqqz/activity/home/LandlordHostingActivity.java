/*
 * Collects a hosting request (description, contact name, phone, another contact method and photos)
 * and sends it through MainPre.gettuoguanxinxi. The photo button opens AlbumPhotoBaseActivity with
 * the current pathList, and the album's result rebuilds that list. The submit button first
 * requires a stored access_id, sending the user to LoginActivity otherwise. It then validates the
 * fields and the list and shows a progress dialog before the request. success handles request code
 * 130: a successful BaseBean closes this screen and opens LandlordHostingSucceedActivity, and a
 * failed one shows its message.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.login.LoginActivity;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.myview.image.AlbumPhotoBaseActivity;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;

public class LandlordHostingActivity extends YizufangActivity{

    @Bind(R.id.et_miaoshu)
    EditText etMiaoshu;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_weixin)
    EditText etWeixin;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.jiedaoBtn)
    TextView jiedaoBtn;
    /**
     * Created in initView and used only to send the submit request.
     */
    MainPre mainPre;
    /**
     * Request code matched, together with result code 2, by the address branch of
     * onActivityResult.
     */
    private int ADDRESSLL = 2;
    /**
     * Image paths for the request. Once non-empty, its first element is an empty placeholder and
     * real paths follow it, because both the photo button and onActivityResult put "" in first.
     */
    private ArrayList<String> pathList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_landlord_hosting;
    }

    @Override
    public void initView() {
        mainPre = new MainPre(this);
    }

    @Override
    public void initData() {
    }
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_main)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
    }



    /**
     * The dialog is dismissed for every request code, but only 130 is acted on. finish() only
     * marks this screen to close, so the following gotoActivity still opens the success screen.
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        if(requestCode == 130){
            BaseBean bean = (BaseBean) obj;
            if(bean.isSuccess()){
                UIUtils.showToastSafe("发布成功");
                finish();

                gotoActivity(LandlordHostingSucceedActivity.class,null);

            }else{
                // On a failed reply the form stays open with its input, so the user can correct it
                // and submit again.
                UIUtils.showToastSafe(bean.getMsg());
            }
        }

    }

    /**
     * Only closes the dialog shown by submit; the fields and pathList keep their contents.
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    @OnClick({R.id.iv_back, R.id.jiedaoBtn, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.jiedaoBtn:
                // Seeds the placeholder before the first album visit, so the album screen receives
                // [""] rather than an empty list.
                if (pathList.size() == 0) {
                    pathList.add("");
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("albums", pathList);
                bundle.putString("type", "add");
                // Request code 100 is not checked on return; onActivityResult reacts to result
                // code 111 alone.
                gotoActivityForResult(AlbumPhotoBaseActivity.class, bundle, 100);
                break;
            case R.id.tv_submit:
                // The login check comes first, so without an access_id none of the fields are read
                // or validated.
                if(TextUtils.isEmpty(SharePreferenceUtil.getSharedStringData(LandlordHostingActivity.this,"access_id")))
                {
                    Intent intent = new Intent(LandlordHostingActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                else
                {
                    String descript = etMiaoshu.getText().toString();
                    String contact = etName.getText().toString();
                    String phone = etPhone.getText().toString();
                    String otherMethod = etWeixin.getText().toString();
                    String access_id = SharePreferenceUtil.getSharedStringData(LandlordHostingActivity.this, "access_id");
                    // Checks run in the order description, contact, phone, images and stop at the
                    // first failure, so only one toast appears. The other contact method is never
                    // required.
                    if(TextUtils.isEmpty(descript))
                    {
                        UIUtils.showToastSafe("请输入描述");
                    }
                    else if(TextUtils.isEmpty(contact))
                    {
                        UIUtils.showToastSafe("请输入联系人");
                    }
                    else if(TextUtils.isEmpty(phone))
                    {
                        UIUtils.showToastSafe("请输入手机号");
                    }
                    else if(pathList.isEmpty() || TextUtils.isEmpty(pathList.get(pathList.size() - 1)))
                    {
                        UIUtils.showToastSafe("请上传图片");
                    }
                    else
                    {
                        // The dialog is closed again in success or onFaild.
                        showDialog(null);
                        // pathList is sent as it is, including its leading empty placeholder.
                        mainPre.gettuoguanxinxi(access_id, pathList, descript, contact, phone, otherMethod);
                    }

                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on result code 111 alone, whatever request code started the screen.
        if (resultCode == 111) {
            // Rebuilding from scratch makes a second album visit replace the earlier paths instead
            // of adding to them: the list becomes "" followed by every non-empty returned path.
            pathList.clear();
            pathList.add("");
            ArrayList<String> list = data.getStringArrayListExtra("list");
            for (String path : list) {
                Log.e("aaaa", path);
            }
            // The button reads as uploaded whenever the returned list has any entry. If every
            // entry is empty, pathList holds only the placeholder and submit still asks for
            // images.
            if (!list.isEmpty()) {
                jiedaoBtn.setText("已上传");
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).equals("")) {
                        pathList.add(list.get(i));
                    }
                }
            }
        }
        // Both codes must match. Of the extras read here, only address changes the screen, by
        // overwriting the jiedaoBtn label.
        if(resultCode==2 && requestCode==ADDRESSLL){
            String address=data.getStringExtra("address");//获取定位的地址
            String city=data.getStringExtra("city");
            String guojia=data.getStringExtra("guojia");
            String sheng=data.getStringExtra("sheng");
            String lat = data.getStringExtra("lat");
            String lon = data.getStringExtra("lon");
            String jiedao = data.getStringExtra("jiedao");
            jiedaoBtn.setText(address);
        }
    }

}
