/*
 * Fills a detail screen from fixed data. initData sets the title, shows shanchuImg with the
 * shanchu_img drawable, adds seven fixed labels to dataSource and gives gridView and gridView2 one
 * shared SheshiAdapter. The six bound click targets all lead to onClick.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.adapter.SheshiAdapter;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.myview.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 住 详情
 */

public class ZhizuXq2Activity extends YizufangActivity {

    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.danwei)
    TextView danwei;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.gridView2)
    MyGridView gridView2;
    /**
     * The field is bound to the id common_right_img. initData sets its drawable and makes it
     * visible.
     */
    @Bind(R.id.common_right_img)
    ImageView shanchuImg;

    SheshiAdapter adapter;
    /**
     * Filled only in initData, which appends on every call, so a second call would hold fourteen
     * entries with each label twice.
     */
    List<String> dataSource = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_zhizu_xq2;
    }

    @Override
    public void initData() {
        setTitleText("发布中");
        shanchuImg.setImageResource(R.drawable.shanchu_img);
        shanchuImg.setVisibility(View.VISIBLE);
        dataSource.add("家具");
        dataSource.add("电视");
        dataSource.add("空调");
        dataSource.add("暖气");
        dataSource.add("电梯");
        dataSource.add("保安");
        dataSource.add("公交");

        // The list is complete before the adapter is built. Both grids share this one adapter over
        // dataSource, so they show the same seven labels in the same order.
        adapter = new SheshiAdapter(dataSource);
        gridView.setAdapter(adapter);
        gridView2.setAdapter(adapter);
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.shareImg, R.id.scImg, R.id.btnBack, R.id.fuzhiText1, R.id.fuzhiText2, R.id.callPhone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack://返回
                break;
            case R.id.callPhone://拨打电话
                break;
            case R.id.fuzhiText1://复制电话
                break;
            case R.id.fuzhiText2://复制微信
                break;
            case R.id.shareImg://分享
                break;
            case R.id.scImg://收藏
                break;
        }
    }
}
