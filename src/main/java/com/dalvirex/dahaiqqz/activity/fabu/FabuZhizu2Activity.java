/*
 * Builds two columns of check boxes from string arrays and ticks those whose 1-based ids arrive in
 * the intent lists fangwulist and ruzhulist. On 发布 it splits the intent's image list into local
 * paths and existing URLs and reads every other form field from the intent extras, with missing
 * ones becoming empty strings. It adds the ticked ids as comma lists and hands everything to
 * FabucenterPre with the stored access_id. The answer with request code 126 shows the server's
 * message and, on success, closes both this screen and FabuZhizuActivity; any failure shows a
 * network toast.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.MyApp;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.pre.FabucenterPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源发布的最后一步: the listing's facilities and check-in rules are ticked, then the listing goes
 * to the server (a new one, or the one of houseOwnerId). Pictures picked on this device are
 * uploaded; those the listing already had go as their URLs in imgs.
 */
public class FabuZhizu2Activity extends YizufangActivity implements View.OnClickListener {

    private FabucenterPre fabucenterPre;
    private LinearLayout ll_facility;
    private LinearLayout ll_checkin;

    @Override
    public int setLayoutId() {
        return R.layout.activity_fabu_zhizu2;
    }

    @Override
    public void initView() {
        setTitleText("房源发布");
        fabucenterPre = new FabucenterPre(this);
        ll_facility = (LinearLayout) findViewById(R.id.ll_facility);
        ll_checkin = (LinearLayout) findViewById(R.id.ll_checkin);
        findViewById(R.id.tv_fabu).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Both lists come from the previous form, so a listing being edited opens with its
        // facilities and rules already ticked.
        addBoxes(ll_facility, getResources().getStringArray(R.array.rentpub_facility), getIntent().getStringArrayListExtra("fangwulist"));
        addBoxes(ll_checkin, getResources().getStringArray(R.array.rentpub_checkin), getIntent().getStringArrayListExtra("ruzhulist"));
    }

    /** One check box per item; its id is its place in the list from 1, ticked when the listing has it. */
    private void addBoxes(LinearLayout parent, String[] names, List<String> ticked) {
        for (int i = 0; i < names.length; i++) {
            CheckBox box = new CheckBox(this);
            box.setText(names[i]);
            box.setTag(String.valueOf(i + 1));
            box.setChecked(ticked != null && ticked.contains(String.valueOf(i + 1)));
            parent.addView(box);
        }
    }

    /**
     * Joins the tags of the ticked boxes in layout order, so boxes 1 and 3 ticked give "1,3" and
     * none ticked give an empty string.
     */
    private static String ticked(LinearLayout parent) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            CheckBox box = (CheckBox) parent.getChildAt(i);
            if (box.isChecked()) {
                ids.add((String) box.getTag());
            }
        }
        return TextUtils.join(",", ids);
    }

    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        // Missing extras become empty strings, so every form field is still sent.
        return value == null ? "" : value;
    }

    @Override
    public void onClick(View v) {
        // New pictures are files here; the listing's own pictures are URLs on the server.
        ArrayList<String> images = new ArrayList<>();
        images.add("");
        List<String> imgs = new ArrayList<>();
        ArrayList<String> pathList = getIntent().getStringArrayListExtra("images");
        if (pathList != null) {
            for (String path : pathList) {
                if (path.startsWith("http")) {
                    if (!imgs.contains(path)) {
                        imgs.add(path);
                    }
                } else if (!"".equals(path)) {
                    images.add(path);
                }
            }
        }
        // The dialog stays up until success or onFaild dismisses it.
        showDialog(null);
        fabucenterPre.tijiaoHouseOwner(SharePreferenceUtil.getSharedStringData(this, "access_id"), images,
                extra("rentType"), extra("title"), extra("nation"), extra("province"), extra("city"), extra("county"),
                extra("address"), extra("longitude"), extra("latitude"), extra("houseType"), extra("bedroomNum"),
                extra("washroomNum"), extra("startDate"), extra("endDate"), extra("money"), extra("moneyType"),
                extra("moneyUnit"), extra("otherFea"), extra("publisherType"), extra("contact"), extra("contactPhone"),
                extra("wechat"), extra("email"), ticked(ll_facility), ticked(ll_checkin), extra("addContent"),
                extra("houseOwnerId"), extra("hidNation"), extra("hidProvince"), extra("hidCity"), extra("hidMidCity"),
                TextUtils.join(",", imgs));
    }

    @Override
    public void success(Object obj, int requestCode) {
        dismissDialog();
        // Answers with any other request code only close the dialog.
        if (requestCode == 126) {
            BaseBean bean = (BaseBean) obj;
            UIUtils.showToastSafe(bean.getMsg());
            if (bean.isSuccess()) {
                // The form this listing was filled in is done with as well.
                MyApp.destoryActivity("FabuZhizuActivity");
                finish();
            }
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        dismissDialog();
        // The same message is shown whether the request failed or was cancelled.
        UIUtils.showToastSafe("发布失败，请检查网络");
    }
}
