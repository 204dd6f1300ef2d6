/*
 * Applies the same settings in both constructors, so views built in code and views inflated from
 * layouts behave alike.
 */
package com.fenvofen.yatusydghsa.bcustomview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * The X5 WebView of the web screen, with JavaScript, DOM storage and file access on. It starts
 * nothing of X5 itself: without X5's core it runs on the system WebView.
 */
public class TbsView extends WebView {
    private WebViewCallBack callBack;

    public TbsView(Context context) {
        super(context);
        initSettings();
    }

    public TbsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    private void initSettings() {
        WebSettings settings = getSettings();
        // Scripts and DOM storage are turned on because many pages need them to run at all.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // A wide viewport with overview mode makes pages follow their viewport meta tag and open
        // zoomed out to the screen's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * The screen hosting this view.
     */
    public void setCallBack(WebViewCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Implemented by the screen that hosts a TbsView (WebviewTy); it declares no callbacks.
     */
    public interface WebViewCallBack {
    }
}
