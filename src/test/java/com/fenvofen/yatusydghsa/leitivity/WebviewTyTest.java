/*
 * Robolectric tests that open WebviewTy through an intent carrying webUrl and, optionally, title
 * and product_name, then drive its WebView from outside. The shadow of the underlying system
 * WebView records loads, history, the JavaScript interface and the download listener. The app's
 * own WebViewClient and WebChromeClient callbacks are fired by hand, because the shadow records
 * loads without calling them. The helpers build and idle the activity, reach the TbsView and its
 * shadow, fake a main-frame request and press back. The tests cover the shown title, payment-link
 * routing, the page bridge, back through history, and the storage-permission gate in front of
 * downloads.
 */
package com.fenvofen.yatusydghsa.leitivity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.bcustomview.TbsView;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebViewClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import app.AppTest;
import app.bridge.JsBridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class WebviewTyTest extends AppTest {
    /**
     * Built for each test instance from the test server's base address, so every load points at
     * that server.
     */
    private final String page = server.baseUrl() + "page/offer";

    /**
     * Title and product name are put only when given, so passing null tests the activity's own
     * fallback. setup() runs create, start and resume, and idling the main looper then runs the
     * work those posted, such as the first load.
     */
    private static WebviewTy open(String url, String title, String product) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebviewTy.class).putExtra("webUrl", url);
        if (title != null) i.putExtra("title", title);
        if (product != null) i.putExtra("product_name", product);
        WebviewTy a = Robolectric.buildActivity(WebviewTy.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static TbsView web(Activity a) {
        return a.findViewById(R.id.webView);
    }

    /** The shadow of the system WebView that X5 runs on without its core. */
    private static ShadowWebView shadow(Activity a) {
        // The cast holds only while getView() returns an android.webkit.WebView; any other view
        // type makes it throw ClassCastException.
        return shadowOf((android.webkit.WebView) web(a).getView());
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.com_title)).getText().toString();
    }

    /**
     * A minimal request for the shouldOverrideUrlLoading overload that takes a WebResourceRequest:
     * only the URL varies, and it is always a main-frame GET with a user gesture and no headers.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    /**
     * Both halves of the key press are sent because Activity tracks back on key down and handles
     * it on key up; idling afterwards runs anything that handling posted, such as a finish.
     */
    private static void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsTheGivenPageUnderTheGivenTitle() {
        WebviewTy a = open(page, "借款攻略", null);
        // open() has already issued the load, so the last loaded URL is the intent's webUrl
        // unchanged.
        assertEquals(page, shadow(a).getLastLoadedUrl());
        web(a).getWebViewClient().onPageStarted(web(a), page, null); // the app's own client, not X5's adapter
        assertEquals("借款攻略", title(a));
        // The page bridge is registered under the JavaScript name "Android" as a JsBridge, which
        // the bridge test below fetches to call its methods.
        assertTrue(shadow(a).getJavascriptInterface("Android") instanceof JsBridge);
    }

    @Test
    public void withoutTitleShowsThePagesOwnButNotItsAddress() {
        WebviewTy a = open(page, null, null);
        web(a).getWebViewClient().onPageStarted(web(a), page, null);
        web(a).getWebChromeClient().onReceivedTitle(web(a), "127.0.0.1");
        web(a).getWebChromeClient().onReceivedTitle(web(a), "http://127.0.0.1/");
        assertEquals("", title(a));
        web(a).getWebChromeClient().onReceivedTitle(web(a), "额度说明");
        assertEquals("额度说明", title(a));
    }

    @Test
    public void payLinksGoToTheirAppsAndTenpayLoadsWithItsReferer() {
        WebviewTy a = open(page, null, null);
        WebViewClient client = web(a).getWebViewClient();
        // Each app-scheme link is taken over (true) and handed to the system as an ACTION_VIEW
        // intent whose data is the link unchanged.
        for (String link : new String[]{"weixin://wap/pay?prepayid=t4", "alipays://platformapi/startapp?appId=t4"}) {
            assertTrue(client.shouldOverrideUrlLoading(web(a), request(link)));
            Intent app = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, app.getAction());
            assertEquals(link, app.getDataString());
        }
        String pay = "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=t4";
        assertTrue(client.shouldOverrideUrlLoading(web(a), request(pay)));
        assertEquals(pay, shadow(a).getLastLoadedUrl());
        assertEquals("https://shop.example", shadow(a).getLastAdditionalHttpHeaders().get("Referer"));
        // An ordinary link on the test server returns false, so the WebView loads it itself and no
        // activity is started.
        assertFalse(client.shouldOverrideUrlLoading(web(a), request(server.baseUrl() + "page/next")));
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no payment app installed
        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException; the link still reports true and the activity stays open, so
        // that failure is absorbed inside the client.
        assertTrue(client.shouldOverrideUrlLoading(web(a), request("weixin://wap/pay?prepayid=t4")));
        assertFalse(a.isFinishing());
    }

    @Test
    public void pageBridgeOpensTheBrowserOrTheDocumentPage() {
        WebviewTy a = open(page, null, null);
        ((JsBridge) shadow(a).getJavascriptInterface("Android")).getData(server.baseUrl() + "page/apply");
        // getData(url) starts a browsable ACTION_VIEW intent for the given address and then
        // finishes this activity.
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(server.baseUrl() + "page/apply", browser.getDataString());
        assertTrue(a.isFinishing());

        WebviewTy b = open(page, null, null);
        ((JsBridge) shadow(b).getJavascriptInterface("Android")).sendPayData(server.baseUrl() + "files/report.pdf");
        Intent doc = shadowOf(b).getNextStartedActivity();
        assertEquals(WebviewTy.class.getName(), doc.getComponent().getClassName());
        assertEquals("file:///android_asset/docpdf.html?" + server.baseUrl() + "files/report.pdf", doc.getStringExtra("webUrl"));
        assertTrue(b.isFinishing());
    }

    @Test
    public void backGoesBackInThePageHistoryFirst() {
        WebviewTy a = open(page, null, null);
        // Two history entries allow exactly one goBack: the first press goes back one entry, and
        // the second finds no earlier page, leaves the count at 1 and finishes the activity.
        shadow(a).pushEntryToHistory(page);
        shadow(a).pushEntryToHistory(server.baseUrl() + "page/second");
        back(a);
        assertEquals(1, shadow(a).getGoBackInvocations());
        assertFalse(a.isFinishing());
        back(a);
        assertEquals(1, shadow(a).getGoBackInvocations());
        assertTrue(a.isFinishing());
    }

    @Test
    public void downloadAsksForStorageAndOpensTheDownloadDialog() {
        // A 4096-byte file served by the test server; its address is what the download listener
        // receives.
        String apk = server.addFile("t4-web.apk", new byte[4096]);
        WebviewTy a = open(page, null, "示例产品");
        // The listener is called directly, as a page-started download would call it; no dialog is
        // shown until the permissions are answered.
        shadow(a).getDownloadListener().onDownloadStart(apk, "t4", "", "application/vnd.android.package-archive", 4096);
        shadowOf(Looper.getMainLooper()).idle();
        // Both storage permissions are asked in one request, read first, then write.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                asked.requestedPermissions);
        assertNull(ShadowDialog.getLatestDialog());
        int g = PackageManager.PERMISSION_GRANTED;
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{g, g});
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog text is the product_name extra followed by ",正在下载".
        assertEquals("示例产品,正在下载", ((TextView) d.findViewById(R.id.loading_content)).getText().toString());
        assertEquals(1, ShadowDialog.getShownDialogs().size()); // one answer for both permissions: one download
        // let every download the dialogs started end before the next test
        waitFor(() -> ShadowDialog.getShownDialogs().stream().allMatch(x ->
                "下载已完成".contentEquals(((TextView) x.findViewById(R.id.loading_content)).getText())));
        // The application's queue of started activities is drained, and only intents typed as an
        // APK are counted: exactly one install follows the one download.
        int installs = 0;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if ("application/vnd.android.package-archive".equals(i.getType())) installs++;
        assertEquals(1, installs);

        // both refused, with rationale: no dialog, the refusal toast once
        WebviewTy b = open(page, null, "示例产品");
        // Toasts from the first half are counted first, so only the refusal's toast is compared.
        int toasts = ShadowToast.shownToastCount();
        // Both permissions will report that a rationale should be shown when the answers come
        // back.
        shadowOf(b.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        shadowOf(b.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        shadow(b).getDownloadListener().onDownloadStart(apk, "t4", "", "application/vnd.android.package-archive", 4096);
        shadowOf(Looper.getMainLooper()).idle();
        asked = shadowOf(b).getLastRequestedPermission();
        int r = PackageManager.PERMISSION_DENIED;
        b.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{r, r});
        shadowOf(Looper.getMainLooper()).idle();
        // The count is still the single dialog from the first activity, so no download dialog
        // opened, and two refusals gave only one toast.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("拒绝权限申请", ShadowToast.getTextOfLatestToast());
    }
}
