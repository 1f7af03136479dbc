/*
 * Gives each page fragment one setup order: onCreateView inflates setLayoutId() into the container
 * without attaching it, binds annotated views with ButterKnife, then runs initView and initData on
 * that same view, and keeps the view and the host activity in fields for subclasses. One loading
 * dialog, built on first use, is shared by showDialog and dismissDialog, and onDestroyView closes
 * it and unbinds the views as the view goes away.
 */
package com.dalvirex.baseproject;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base tab or page: inflates the layout, binds the views, then calls initView() before
 * initData().
 */
public abstract class BaseFragment extends Fragment {

    protected View view;
    protected Context context;
    private ProgressDialog progressDialog;

    public abstract int setLayoutId();

    public abstract void initView(View view);

    public abstract void initData(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set only here, so context stays null until the view is first created.
        context = getActivity();
        view = inflater.inflate(setLayoutId(), container, false);
        // Binding comes before initView and initData so the bound fields are already filled when
        // they run.
        ButterKnife.bind(this, view);
        initView(view);
        initData(view);
        return view;
    }

    public void showDialog(String msg) {
        // The dialog is built once per fragment and reused; a later call while it is showing only
        // changes its message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg == null ? "加载中..." : msg);
        if (!progressDialog.isShowing()) {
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
        startActivity(new Intent(getActivity(), cls).putExtra("data", bundle));
    }

    /** Starts cls with the bundle's entries as the intent's own extras. */
    public void gotoActivity1(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void gotoActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(getActivity(), cls).putExtra("data", bundle), requestCode);
    }

    @Override
    public void onDestroyView() {
        // Closing the dialog and unbinding here keeps neither the dialog nor the bound views alive
        // past this view.
        dismissDialog();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
