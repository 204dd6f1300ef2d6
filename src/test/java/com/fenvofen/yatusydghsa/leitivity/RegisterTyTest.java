/*
 * Starts the login screen RegisterTy the way the launcher does and works it through its views: the
 * phone and code fields, the get-code button with its countdown, the consent image and text, and
 * the login button. Calls that reach the test server inherited from AppTest are waited for with
 * waitFor. Countdowns and the click guard are moved on by idling the main looper's clock. The
 * field ty holds the most recently started screen, so start must run before any helper that reads
 * views.
 */
package com.fenvofen.yatusydghsa.leitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.antydfiyftfc.poiuligjhfrgf.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;

import app.AppTest;
import app.res.ids.Ids;
import app.typing.AppConfig;
import app.typing.PhoneValidator;
import app.typing.PrefHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the login screen (code, countdown, consent, login) and its service/privacy pages. */
public class RegisterTyTest extends AppTest {
    /**
     * Set by start; every view helper reads from it.
     */
    private RegisterTy ty;

    /** The launcher intent, as Android starts the app. */
    private static Intent main() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    private RegisterTy start() {
        // setup takes the screen through create, start and resume, using the launcher intent.
        return ty = Robolectric.buildActivity(RegisterTy.class, main()).setup().get();
    }

    private void type(int id, String text) { ((TextView) ty.findViewById(id)).setText(text); }

    private void click(int id) { ty.findViewById(id).performClick(); }

    /** The login button ignores clicks within 2 s of the last one: let the (shadow) clock pass first. */
    private void login() {
        idle(2);
        click(R.id.login);
    }

    private static void idle(int seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds)); }

    private static String str(int id) { return RuntimeEnvironment.getApplication().getString(id); }

    private static String toast() { return ShadowToast.getTextOfLatestToast(); }

    /**
     * Call this only when a start is expected; with none, getNextStartedActivity gives null.
     */
    private String next() { return shadowOf(ty).getNextStartedActivity().getComponent().getClassName(); }

    /**
     * The resource id the consent image's drawable was created from, which tells the gray and
     * light states apart.
     */
    private int image() { return shadowOf(((ImageView) ty.findViewById(R.id.privacy_ima)).getDrawable()).getCreatedFromResId(); }

    @Test
    public void startOpensLoginAndAfterALoginGoesHome() {
        // The package manager resolves the launcher intent to RegisterTy first.
        assertEquals(RegisterTy.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main(), 0).get(0).activityInfo.name);
        start();
        assertFalse(ty.isFinishing());
        // Without a stored login the screen stays open and starts nothing.
        assertNull(shadowOf(ty).getNextStartedActivity());
        // the test account logs in without the server
        int asked = server.smsRequests().size();
        type(R.id.iv_user, "13000000000");
        type(R.id.iv_verifacation, AppConfig.testCode);
        click(R.id.privacy_ima);
        login();
        assertEquals(HomeTy.class.getName(), next());
        assertTrue(ty.isFinishing());
        assertTrue(PrefHelper.getBoolean("is_login"));
        assertEquals(asked, server.smsRequests().size());
        assertNull(server.user("13000000000"));

        // Started again with is_login now true, the screen goes straight to HomeTy and finishes
        // itself.
        start();
        assertTrue(ty.isFinishing());
        assertEquals(HomeTy.class.getName(), next());
    }

    @Test
    public void getCodeSendsTheSmsAndCountsDown() {
        start();
        String phone = "13812345678";
        type(R.id.iv_user, phone);
        InputMethodManager imm = (InputMethodManager) ty.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so the click can be seen to hide it.
        imm.showSoftInput(ty.findViewById(R.id.iv_user), 0);
        click(R.id.iv_getVerification);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertEquals(str(R.string.lei_login_CaptCha_success_tips), toast());
        // The SMS request reaches the server asynchronously, and it carries the app's name.
        waitFor(() -> server.smsCode(phone) != null);
        Map<String, String> sms = server.smsRequests().stream().filter(m -> phone.equals(m.get("phone"))).findFirst().get();
        assertEquals(str(R.string.app_name), sms.get("appName"));

        TextView button = ty.findViewById(R.id.iv_getVerification);
        // The countdown runs from 60 and ticks once a second: after 1 s the button shows "59s",
        // after 59 s "1s", and at 60 s the label returns and the button is enabled again.
        idle(1);
        assertEquals("59s", button.getText().toString());
        assertFalse(button.isEnabled());
        idle(58);
        assertEquals("1s", button.getText().toString());
        assertFalse(button.isEnabled());
        idle(1);
        assertEquals(str(R.string.signon_reycle_getVerification), button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void phoneRules() {
        start();
        // An empty phone and a too-short one each give their own toast and start no countdown.
        click(R.id.iv_getVerification);
        assertEquals(str(R.string.signon_photo_number), toast());
        type(R.id.iv_user, "123");
        click(R.id.iv_getVerification);
        assertEquals(str(R.string.signon_photo_number_login), toast());
        assertTrue(ty.findViewById(R.id.iv_getVerification).isEnabled()); // no countdown

        // Valid numbers here are 11 digits starting 13, 15 or 19. Rejected: null, empty, a start
        // of 12 or 10, 10 or 12 digits, a letter, or a leading space.
        for (String ok : new String[]{"13000000000", "15912345678", "19999999999"}) assertTrue(ok, PhoneValidator.isValid(ok));
        for (String bad : new String[]{null, "", "12812345678", "10012345678", "1381234567", "138123456789", "1381234567a", " 13812345678"})
            assertFalse(bad, PhoneValidator.isValid(bad));
    }

    @Test
    public void consentFlipsBetweenGrayAndLight() {
        start();
        assertEquals(R.mipmap.mprivacy_gray, image());
        // The image and the text toggle the same consent state.
        click(R.id.privacy_ima);
        assertEquals(R.mipmap.mprivacy_light, image());
        click(R.id.privacy_text);
        assertEquals(R.mipmap.mprivacy_gray, image());
        click(R.id.privacy_text);
        assertEquals(R.mipmap.mprivacy_light, image());
    }

    @Test
    public void loginWithTheServersCode() {
        start();
        String phone = "13812340001";
        type(R.id.iv_user, phone);
        click(R.id.privacy_ima);
        click(R.id.iv_getVerification);
        waitFor(() -> server.smsCode(phone) != null);
        // The code is read back from the server once the request has arrived.
        type(R.id.iv_verifacation, server.smsCode(phone));
        login();
        waitFor(() -> PrefHelper.getBoolean("is_login"));
        Map<String, String> user = server.user(phone);
        // Login stores the server's token and user id, plus the phone under phone_mine, then
        // starts HomeTy and finishes.
        assertEquals(user.get("token"), PrefHelper.getString("access_token"));
        assertEquals(user.get("userId"), PrefHelper.getString("user_id"));
        assertEquals(phone, PrefHelper.getString("phone_mine"));
        assertEquals(HomeTy.class.getName(), next());
        assertTrue(ty.isFinishing());
    }

    @Test
    public void loginRefusals() {
        start();
        String phone = "13812340002";
        type(R.id.iv_user, phone);
        // Refusals in turn: no consent, an empty code, a code while none was requested, and a
        // phone that is too short.
        login();
        assertEquals(str(R.string.signon_ifagree_privacy), toast());
        click(R.id.privacy_ima);
        login();
        assertEquals(str(R.string.signon_null_phone_code), toast());
        type(R.id.iv_verifacation, "000000");
        login();
        assertEquals("请先获取验证码", toast());
        type(R.id.iv_user, "1381234");
        login();
        assertEquals(str(R.string.signon_photo_number_login), toast());

        type(R.id.iv_user, phone);
        click(R.id.iv_getVerification);
        waitFor(() -> server.smsCode(phone) != null);
        // Picks a code that differs from the server's: "111111" if the server happened to give
        // "000000", otherwise "000000".
        type(R.id.iv_verifacation, server.smsCode(phone).equals("000000") ? "111111" : "000000");
        login();
        // The server's refusal is toasted. Nothing is stored, no user is created, and the screen
        // stays open without starting anything.
        waitFor(() -> "验证码错误".equals(toast()));
        assertEquals("", PrefHelper.getString("access_token"));
        assertFalse(PrefHelper.getBoolean("is_login"));
        assertNull(server.user(phone));
        assertFalse(ty.isFinishing());
        assertNull(shadowOf(ty).getNextStartedActivity());
    }

    @Test
    public void consentWordsOpenServiceAndPrivacyPages() {
        start();
        TextView line = ty.findViewById(R.id.privacy_text);
        Spanned text = (Spanned) line.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans makes no promise about text order, so the spans are sorted by start: the
        // service agreement comes first, the privacy policy second.
        Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
        String[][] pages = {{"《用户服务协议》", "fwservice.html", str(R.string.signon_title_service)},
                {"《隐私政策》", "ysprivacy.html", str(R.string.signon_title_privacy)}};
        assertEquals(2, spans.length);
        for (int i = 0; i < 2; i++) {
            assertEquals(pages[i][0], text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            // Each span click starts WebviewTy with an asset file URL and the page's title.
            spans[i].onClick(line);
            Intent page = shadowOf(ty).getNextStartedActivity();
            assertEquals(WebviewTy.class.getName(), page.getComponent().getClassName());
            assertEquals("file:///android_asset/" + pages[i][1], page.getStringExtra("webUrl"));
            assertEquals(pages[i][2], page.getStringExtra("title"));
            // The page built from that intent loads the same URL in its web view, which is reached
            // through TbsView's getView.
            WebviewTy web = Robolectric.buildActivity(WebviewTy.class, page).setup().get();
            WebView view = (WebView) web.<com.fenvofen.yatusydghsa.bcustomview.TbsView>findViewById(Ids.webView).getView();
            assertEquals(page.getStringExtra("webUrl"), shadowOf(view).getLastLoadedUrl());
        }
    }
}
