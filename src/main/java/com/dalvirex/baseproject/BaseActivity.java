package com.dalvirex.baseproject;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base screen: sets the layout, binds the views, then calls initView(), initData(), then addListener().
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    public abstract int setLayoutId();

    public abstract void initView();

    public abstract void initData();

    /** Sets listeners once the views and data are set up. */
    protected void addListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen that returns 0 sets its content and binds its views itself.
        if (setLayoutId() != 0) {
            setContentView(setLayoutId());
            ButterKnife.bind(this);
        }
        initView();
        initData();
        addListener();
    }

    public void showDialog() {
        showDialog(null);
    }

    /** Shows the loading dialog, with msg or a default text. */
    public void showDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg == null ? "加载中..." : msg);
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Starts cls with bundle under the extra "data". */
    public void gotoActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtra("data", bundle));
    }

    public void gotoActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(this, cls).putExtra("data", bundle), requestCode);
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
