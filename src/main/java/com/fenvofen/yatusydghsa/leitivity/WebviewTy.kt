/*
 * Hosts a web page in a TbsView. initView reads the URL, title and product name from the launching
 * intent's extras, adds a thin progress bar on top of the web view, loads the page and exposes a
 * JsBridge to page scripts under the name "Android". Its WebViewClient either reloads certain
 * payment pages inside the view with an added Referer header or hands payment scheme links to an
 * external app, while its WebChromeClient drives the progress bar and the title bar. Downloads
 * first request storage permission, then open a download dialog labelled with the product name.
 * Back presses walk the page history before closing the screen.
 */
package com.fenvofen.yatusydghsa.leitivity

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.res.ids.Ids
import app.bridge.JsBridge
import app.callback.SimpleCallback
import app.util.DisplayUtils
import app.typing.LogUtil
import app.typing.ToastUtil
import app.dialog.DialogHelper
import com.antydfiyftfc.poiuligjhfrgf.R
import com.fenvofen.yatusydghsa.bcustomview.TbsView
import com.fenvofen.yatusydghsa.bcustomview.WebLoad
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.DownloadListener
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

class WebviewTy : TyBase(), TbsView.WebViewCallBack {

    /**
     * Created by setupProgressBar at the start of initView, before the chrome client that updates
     * it is installed.
     */
    private lateinit var progressBar: WebLoad

    /**
     * url, title and productName stay empty unless the matching extra is present.
     */
    private var url = ""
    private var title = ""
    private var productName = ""


    /**
     * The close icon on the back button finishes the activity instead of navigating the page.
     */
    override fun setupData() {
        findViewById<ImageView>(Ids.iv_back).setImageResource(R.mipmap.dclose)
        findViewById<ImageView>(Ids.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.actlei_webview
    }

    @SuppressLint("CheckResult")
    private fun downloadWithPermission(downloadUrl: String?) {
        // requestEachCombined emits one combined Permission for both storage permissions, which
        // counts as granted only when both are granted.
        RxPermissions(this).requestEachCombined(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe { permission ->
                handlePermissionResult(downloadUrl,this, permission)
            }
    }

    companion object {
        /**
         * Granted with a non-null URL opens the download dialog with an empty callback; a denial
         * that still allows asking again shows a toast; any other denial matches no branch and
         * does nothing.
         */
        private fun handlePermissionResult(
            downloadUrl: String?,
            activity: WebviewTy,
            permission: Permission
        ) {
            when {
                permission.granted -> {
                    downloadUrl?.let {
                        DialogHelper.showDownloadDialog(activity.productName,activity, it, object :
                            SimpleCallback() {})
                    }
                }
                permission.shouldShowRequestPermissionRationale -> {
                    ToastUtil.show("拒绝权限申请")
                }
            }
        }

    }

    override fun initView() {
        setupProgressBar()
        if (intent != null && intent.extras != null) {
            val bundle = intent.extras!!

            // Each recognised key must hold a non-null String, or the !! on its value throws;
            // unknown keys are ignored.
            for (key in bundle.keySet()) {
                if (key != null) {
                    when (key) {
                        "webUrl" -> {
                            url = bundle.getString("webUrl")!!
                        }
                        "title" -> {
                            title = bundle.getString("title")!!
                        }
                        "product_name" -> {
                            productName = bundle.getString("product_name")!!
                        }
                    }
                }
            }
        }
        findViewById<TbsView>(Ids.webView).setCallBack(this)
        findViewById<TbsView>(Ids.webView).loadUrl(url)

        //webView的js可以和原生进行交互
        findViewById<TbsView>(Ids.webView).addJavascriptInterface(JsBridge(this),"Android")

        findViewById<TbsView>(Ids.webView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
            }


            // Reapplies the title passed by the caller on every page start; onReceivedTitle may
            // replace it later.
            override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                if (title != ""){
                    findViewById<TextView>(Ids.com_title).text = title
                }
            }

            // Handles three cases: pages under the payment gateway prefix are reloaded here with a
            // Referer header and consumed; payment app scheme links are handed to the system as a
            // VIEW intent and consumed; everything else gets the default handling.
            override fun shouldOverrideUrlLoading(
                webView: WebView,
                webResourceRequest: WebResourceRequest
            ): Boolean {
                LogUtil.log("shouldOverrideUrlLoading",webResourceRequest.url.toString())
                val url = webResourceRequest.url.toString()
                if (url.startsWith("https://wx.tenpay.com/cgi-bin/")) {
                    val heads: MutableMap<String, String> = HashMap()
                    heads["Referer"] = "https://shop.example"
                    webView.loadUrl(webResourceRequest.url.toString(), heads)
                    return true
                } else if (url.startsWith("weixin://wap/pay?")
                    || url.startsWith("alipays://platformapi")
                ) {
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.data = Uri.parse(webResourceRequest.url.toString())
                    // Without the payment app installed, nothing handles the link: the page stays.
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                    return true
                }
                return super.shouldOverrideUrlLoading(webView, webResourceRequest)
            }
        }

        //显示加载进度和网页标题
        findViewById<TbsView>(Ids.webView).webChromeClient = object : WebChromeClient() {
            // At 100 the bar is hidden; any lower value, such as 35, shows the bar if hidden and
            // sets it to 35.
            override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                if (newProgress == 100) {
                    progressBar.visibility = View.GONE
                    //加载完成
                } else {
                    if (!progressBar.isShown) {
                        progressBar.visibility = View.VISIBLE
                    }
                    progressBar.progress = newProgress
                }
                super.onProgressChanged(webView, newProgress)
            }

            // The page title replaces the header only when it is non-empty, does not appear in the
            // current URL and does not start with "http", so URL-like titles never show.
            override fun onReceivedTitle(webView: WebView?, pageTitle: String?) {
                super.onReceivedTitle(webView, pageTitle)
                if (!TextUtils.isEmpty(pageTitle)) {
                    val url = webView?.url
                    if (!url!!.contains(pageTitle!!) && !pageTitle.startsWith("http")) {
                        findViewById<TextView>(Ids.com_title).text = pageTitle
                    }
                }
            }
        }


        // Only the download URL is used; user agent, content type and length are ignored.
        findViewById<TbsView>(Ids.webView).setDownloadListener(object : DownloadListener {
            @SuppressLint("CheckResult")
            override fun onDownloadStart(
                url: String?,
                userAgent: String?,
                contentDisposition: String?,
                mimeType: String?,
                contentLength: Long
            ) {
                downloadWithPermission(url)
            }

        })
    }

    /**
     * Detaches the web view from its parent before super.onDestroy; the cast requires that parent
     * to be a ViewGroup.
     */
    override fun onDestroy() {
        if (findViewById<TbsView>(Ids.webView) != null){
            (findViewById<TbsView>(Ids.webView).parent as ViewGroup).removeView(findViewById<TbsView>(Ids.webView))
        }
        super.onDestroy()

    }

    /**
     * Back goes to the previous page while the web view has history, and only then falls through
     * to the default handling, which closes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findViewById<TbsView>(Ids.webView).canGoBack()) {
                findViewById<TbsView>(Ids.webView).goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Builds a full-width bar 2 dp high, starting at 0, and adds it as a child of the web view so
     * it sits over the page.
     */
    private fun setupProgressBar() {
        progressBar = WebLoad(this)
        progressBar.layoutParams = ViewGroup
            .LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(2f)
            )
        progressBar.setColor(ContextCompat.getColor(this, R.color.m6bc2ed))
        progressBar.progress = 0
        findViewById<TbsView>(Ids.webView).addView(progressBar)
    }

}
