/*
 * Lets the user type a short text and hands it back to the calling screen. initView wires a live
 * character counter, a dialog opened from tv_cankao, and tv_ok, which returns the text under the
 * "context" extra with RESULT_OK and closes, or shows a toast when the text is empty.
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

public class HouseRentActivity extends YizufangActivity {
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
        return R.layout.activity_house_rent;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitleText("发布闲置");

        et_context.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the typed length against 40 after every edit, so "hello" displays "5/40".
                tv_count.setText(editable.toString().length()+"/40");
            }
        });
        tv_cankao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view=View.inflate(HouseRentActivity.this,com.dalvirex.dahaiqqz.R.layout.dialog_tiaot_cankao,null);
                ImageView iv_guanbi=(ImageView)view.findViewById(com.dalvirex.dahaiqqz.R.id.iv_guanbi);
                // The dialog is declared final so the close icon's listener, created after it, can
                // capture and dismiss it.
                final AlertDialog dialog=new AlertDialog.Builder(HouseRentActivity.this,com.dalvirex.dahaiqqz.R.style.dialogNoBg)
                        .setView(view).create();

                iv_guanbi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg=et_context.getText().toString();
                // TextUtils.isEmpty treats both null and "" as empty; text made only of spaces
                // passes and is returned.
                if (TextUtils.isEmpty(msg)){
                    ToastUtil.show(HouseRentActivity.this,"内容不能为空");
                }else {
                    Intent intent=new Intent();
                    intent.putExtra("context",msg);
                    // setResult has to come before finish so the caller receives the text with
                    // RESULT_OK in onActivityResult.
                    setResult(RESULT_OK,intent);
                    finish();
                }

            }
        });
    }

}
