/*
 * Shows a screen titled 关于我们 whose content TextView is bound by its ViewBinder, with a HezuoPre
 * created in initView. success closes the progress dialog; for request code 105 only, it casts the
 * response to HezuoBean and toasts its message when it reports failure. onFaild just closes the
 * progress dialog.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.widget.TextView;

import butterknife.Bind;

import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.HezuoBean;
import com.dalvirex.dahaiqqz.pre.HezuoPre;

/**
 * 关于
 *
 */
public class GuanyuActivity extends YizufangActivity {


    @Bind(R.id.content)
    TextView content;
    private HezuoPre hezuoPre;
    @Override
    public int setLayoutId() {
        return R.layout.activity_guanyu;
    }

    @Override
    public void initData() {
        setTitleText("关于我们");
    }

    @Override
    public void initView() {
        hezuoPre = new HezuoPre(this);

    }

    @Override
    public void success(Object data, int requestCode) {
        super.success(data, requestCode);
        dismissDialog();
        switch (requestCode) {
            case 105:
                hezuo(data);
                break;
        }
    }

    private void hezuo(Object data) {
        HezuoBean bean = (HezuoBean) data;

        if (!bean.isSuccess()) {
            UIUtils.showToastSafe(bean.getMsg());
        }


    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

}
