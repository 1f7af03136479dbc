/*
 * Collects a free-text description and returns it to the calling screen. initData wires three
 * things: a watcher that shows the current length out of 2000, a tap on tv_cankao that opens a
 * dialog built from dialog_miaosu_cankao, and a confirm button that returns the text under the key
 * context with RESULT_OK. initView does nothing.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.utils.ToastUtil;

public class FaBuMiaoshuActivity extends YizufangActivity {
    @Bind(R.id.et_context)
    EditText et_context;
    @Bind(R.id.tv_cankao)
    TextView tv_cankao;
    @Bind(R.id.tv_count)
    TextView tv_count;
    @Bind(R.id.tv_ok)
    TextView tv_ok;

    @Override
    public int setLayoutId() {
        return R.layout.activity_fa_bu_miaoshu;
    }

    @Override
    public void initData() {
        setTitleText("发布闲置");

        et_context.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only displays the count; for example 15 typed characters show 15/2000.
                tv_count.setText(s.toString().length()+"/2000");
            }
        });

        tv_cankao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh view and dialog are built on each tap, so nothing is reused between
                // openings.
                View view = View.inflate(FaBuMiaoshuActivity.this, R.layout.dialog_miaosu_cankao,null);
                ImageView iv_guanbi = (ImageView) view.findViewById(R.id.iv_guanbi);
                // The close icon's listener captures this dialog, so the dialog is created before
                // that listener is attached and before show.
                AlertDialog alertDialog = new AlertDialog.Builder(FaBuMiaoshuActivity.this,R.style.dialogNoBg).setView(view).create();
                iv_guanbi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String context = et_context.getText().toString();
                // isEmpty rejects only a zero-length string, so text made of spaces alone is
                // accepted and returned.
                if(TextUtils.isEmpty(context)){
                    ToastUtil.show(FaBuMiaoshuActivity.this,"内容不能为空");
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("context",context);
                    setResult(RESULT_OK,intent);
                    // Calling finish after setResult delivers the text to the caller; when the
                    // check fails the screen stays open with a toast instead.
                    finish();
                }
            }
        });
    }

    @Override
    public void initView() {

    }
}
