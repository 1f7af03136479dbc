/*
 * Reads two string extras in initData and binds the views with ButterKnife in onCreate. onClick
 * maps fuzhiText1, 2 and 3 to tvWx1, 2 and 3, puts that view's current text on the system
 * clipboard and shows a confirmation toast.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;

/**
 * Shows a description whose title comes from the "value" extra and its text from "zhifubaomiaoshu". Three buttons copy the matching
 * texts to the clipboard.
 */
public class DjMsActivity extends YizufangActivity {

    /**
     * Holds the "zhifubaomiaoshu" extra once initData has read it.
     */
    private String zhifubaomiaoshu;
    @Bind(R.id.tv_zhifubaomiaoshu)
    TextView tvZhifubaomiaoshu;
    @Bind(R.id.fuzhiText1)
    TextView fuzhiText1;
    @Bind(R.id.fuzhiText2)
    TextView fuzhiText2;
    @Bind(R.id.fuzhiText3)
    TextView fuzhiText3;
    @Bind(R.id.tv_wx1)
    TextView tvWx1;
    @Bind(R.id.tv_wx2)
    TextView tvWx2;
    @Bind(R.id.tv_wx3)
    TextView tvWx3;

    @Override
    public int setLayoutId() {
        return R.layout.activity_dingjin_miaoshu;
    }

    @Override
    public void initData() {
        // getStringExtra returns null when an extra is absent, and both values are used without a
        // check.
        String value = getIntent().getStringExtra("value");
        setTitleText(value);
        zhifubaomiaoshu = getIntent().getStringExtra("zhifubaomiaoshu");
        tvZhifubaomiaoshu.setText(zhifubaomiaoshu);


    }

    @Override
    public void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs DjMsActivity$$ViewBinder, which fills the @Bind fields and
        // attaches the copy-button listeners.
        ButterKnife.bind(this);
    }


    /**
     * The switch keys on the tapped id, so each button copies only its own tvWx text, and an id
     * that is not listed does nothing.
     */
    @OnClick({R.id.fuzhiText1, R.id.fuzhiText2, R.id.fuzhiText3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fuzhiText1:
                // This ClipboardManager's setText replaces the clipboard contents with plain text.
                ClipboardManager cm1 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm1.setText(tvWx1.getText().toString());
                UIUtils.showToastSafe("复制成功");
                break;
            case R.id.fuzhiText2:
                ClipboardManager cm2 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm2.setText(tvWx2.getText().toString());
                UIUtils.showToastSafe("复制成功");
                break;
            case R.id.fuzhiText3:
                ClipboardManager cm3 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm3.setText(tvWx3.getText().toString());
                UIUtils.showToastSafe("复制成功");
                break;
        }
    }
}
