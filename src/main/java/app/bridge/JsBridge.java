/*
 * Exposes two methods to a WebView page's JavaScript, which run on the WebView's bridge thread
 * rather than the UI thread. Each method hands a URL from the page to another screen and then
 * finishes the hosting activity, so the page closes after either call.
 */
package app.bridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.fenvofen.yatusydghsa.leitivity.WebviewTy;

import app.typing.LogUtil;
import app.typing.Navigator;

public final class JsBridge {

    public Activity activity;

    public JsBridge(Activity context) {
        activity = context;
    }

    @JavascriptInterface
    public void getData(String url) {
        // Opens the URL in any app that can browse it. If no activity handles it, startActivity
        // throws and finish is never reached.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
        activity.finish();
    }


    @JavascriptInterface
    public void sendPayData(String url) {
        String webUrl = "file:///android_asset/docpdf.html?";
        LogUtil.log("接收的链接", url);
        Bundle bundle = new Bundle();
        if (!bundle.isEmpty()) {
            bundle.clear();
        }
        String da = webUrl + url;
        bundle.putString("webUrl", da);
        LogUtil.log("状态3查询报告：", da);
        Navigator.start(activity, WebviewTy.class, bundle);
        activity.finish();
    }
}
