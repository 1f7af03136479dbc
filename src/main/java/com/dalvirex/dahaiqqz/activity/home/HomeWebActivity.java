package com.dalvirex.dahaiqqz.activity.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;

/**
 * The page a banner links to: extra "homeurl" is shown in a WebView under the title "hometitle".
 * Links inside the page open in the same view.
 */
public class HomeWebActivity extends YizufangActivity {

    WebView webView;

    @Override
    public int setLayoutId() {
        return R.layout.activity_home_web;
    }

    @Override
    public void initView() {
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("hometitle");
        setTitleText(title == null ? "" : title);
        String url = getIntent().getStringExtra("homeurl");
        if (url != null && !"".equals(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
