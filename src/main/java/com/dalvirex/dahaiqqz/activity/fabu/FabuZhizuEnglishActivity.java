package com.dalvirex.dahaiqqz.activity.fabu;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.R;

/**
 * 房源发布 (new, or editing a listing when zhizucxq is "xiugai"): the form of FabuZhizuActivity,
 * with the street address looked up by AddressSearchActivity and the address row going on to the
 * map, as 下一步 does.
 */
public class FabuZhizuEnglishActivity extends FabuZhizuActivity {

    private static final int ADDRESS_SEARCH = 3;

    RelativeLayout rl_title;
    TextView tv_miaoshu;
    RelativeLayout rl_address;
    ListView lv_address;
    TextView zhouText;
    TextView tv_huxing;

    @Override
    public int setLayoutId() {
        return R.layout.activity_fabu_zhizu_english;
    }

    @Override
    public void initView() {
        // This form's binder has no wechat field; the shared form still holds it.
        weixinEdit = (EditText) findViewById(R.id.weixinEdit);
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        tv_miaoshu.setText(getIntent().getStringExtra("addContent"));
    }

    /** 具体街道地址: look the street up. */
    public void toSelectAddress() {
        startActivityForResult(new Intent(this, AddressSearchActivity.class), ADDRESS_SEARCH);
    }

    /** 在地图上确认位置: the same step as 下一步. */
    public void toSelectaddress() {
        onClick(quedingBtn);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADDRESS_SEARCH && resultCode == 1111) {
            jiedaoText.setText(data.getStringExtra("address2"));
            cityText.setText(data.getStringExtra("address3"));
            zhoushengText.setText(data.getStringExtra("address4"));
        }
    }
}
