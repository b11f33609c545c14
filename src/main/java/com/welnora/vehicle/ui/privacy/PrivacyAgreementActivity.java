/*
 * Shows a web page under a title bar: the launching Intent supplies a "title" extra for the title
 * bar and a "url" extra for the WebView. initView applies the WebView settings first, then sets
 * the title, and loads the URL only when one is present. Without a URL the page stays blank while
 * the title is still shown. The screen uses the empty presenter and has nothing to do in initData.
 */
package com.welnora.vehicle.ui.privacy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.Titlebar;

/**
 * Suppresses the lint warning raised by turning JavaScript on in initWebView.
 */
@SuppressLint("SetJavaScriptEnabled")
public class PrivacyAgreementActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        // Settings are applied before loadUrl so that the first load already uses them, including
        // the no-cache mode.
        initWebView();
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        mTitlebar.setTitle(StringUtils.isEmptyInit(title));
        String url = intent.getStringExtra("url");
        // A missing or empty "url" extra returns here and leaves the WebView unloaded.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        mWebView.loadUrl(url);
    }

    @Override
    protected void initData() {

    }

    public void initWebView() {

        WebSettings webSettings = mWebView.getSettings();
        // 缩放
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        //支持js与android交互
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLightTouchEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置不用默认比例打开
        webSettings.setLoadWithOverviewMode(false);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //水平不显示滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        //垂直不显示滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        //js  window.open("");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(false);
        //缓存控制
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }
}
