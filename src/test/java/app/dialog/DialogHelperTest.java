/*
 * Checks the dialogs built by DialogHelper.Dialogs on a bare Activity. Each test opens a dialog,
 * reads its texts by resource id, presses a button and checks both that the dialog closed and
 * which SimpleCallback methods ran, in order, through the pressed list. The download test serves a
 * 300,000-byte file from the test server, watches the percentage text until the install intent
 * starts, then checks the saved file and the final texts.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.leitivity.WebviewTy;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.AppTest;
import app.callback.SimpleCallback;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DialogHelperTest extends AppTest {
    private Activity host;
    /**
     * JUnit creates a new instance per test, so this list starts empty in each one.
     */
    private final List<String> pressed = new ArrayList<>();
    private final SimpleCallback callback = new SimpleCallback() {
        @Override public void onStart() { pressed.add("start"); }
        @Override public void onStop() { pressed.add("stop"); }
    };

    @Before
    public void host() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Dialog latest() {
        // Idling first lets a dialog whose showing was posted appear; the result is the most
        // recently shown dialog of the process.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Presses the view and tells whether that closed the dialog. */
    private static boolean press(Dialog d, int id) {
        d.findViewById(id).performClick();
        // The click is handled synchronously, so isShowing already reflects a dismiss done by the
        // listener.
        return !d.isShowing();
    }

    @Test
    public void downloadDialogFollowsTheDownloadAndOpensTheInstaller() {
        // The returned URL serves 300,000 zero bytes; the same size is checked on the saved file.
        String url = server.addFile("t4-dialog.apk", new byte[300_000]);
        DialogHelper.Dialogs.showDownloadDialog("示例产品", host, url, callback);
        Dialog d = ShadowDialog.getLatestDialog(); // progress arrives through the main looper: not idled yet
        TextView percent = d.findViewById(R.id.load_percent);
        List<Integer> seen = new ArrayList<>();
        // Records every percentage written after this point with the "%" removed, e.g. "42%" gives
        // 42.
        percent.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) {}
            public void afterTextChanged(Editable s) { seen.add(Integer.parseInt(s.toString().replace("%", ""))); }
        });
        assertEquals("示例产品,正在下载", text(d, R.id.loading_content));
        assertEquals("0%", percent.getText().toString());
        // The installer intent is only peeked here, left pending and read after the text checks.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertTrue(seen.size() > 1);
        // Progress may skip values but never goes backwards, and it must end at 100.
        for (int i = 1; i < seen.size(); i++) assertTrue(seen.toString(), seen.get(i) >= seen.get(i - 1));
        assertEquals(100, (int) seen.get(seen.size() - 1));
        assertEquals("下载已完成", text(d, R.id.loading_content));
        ProgressBar bar = d.findViewById(R.id.apk_loading);
        assertEquals(bar.getMax(), bar.getProgress());
        Intent install = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(300_000, new File(install.getData().getPath()).length());
        assertEquals("正在安装程序", ShadowToast.getTextOfLatestToast());
        // Cancel closes the dialog without touching the callback.
        assertTrue(press(d, R.id.loading_cancel));
        assertTrue(pressed.isEmpty());
    }

    @Test
    public void logoutDialogShowsLogoutOrDeletionWording() {
        DialogHelper.Dialogs.showLogoutDialog(host, "确定退出当前账号吗？", callback);
        Dialog d = latest();
        assertEquals("退出登录", text(d, R.id.title_top));
        assertEquals("确定退出当前账号吗？", text(d, R.id.login_content));
        assertEquals(View.INVISIBLE, d.findViewById(R.id.dialog_title_two).getVisibility());
        assertEquals("确定", text(d, R.id.mine_drawer_dialog_ok));
        assertTrue(press(d, R.id.mine_drawer_dialog_ok));

        // The longer form swaps the layout: the message goes to dialog_title, login_content is
        // gone, and the icon and both button labels are its own.
        DialogHelper.Dialogs.showLogoutDialog(host, "确定注销账号吗？", callback, R.drawable.qsetting_exit_login, "注销", "再想想");
        d = latest();
        assertEquals("确定注销账号吗？", text(d, R.id.dialog_title));
        assertEquals(View.VISIBLE, d.findViewById(R.id.dialog_title_two).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.login_content).getVisibility());
        assertEquals("注销", text(d, R.id.mine_drawer_dialog_ok));
        assertEquals("再想想", text(d, R.id.mine_drawer_dialog_cancel));
        assertTrue(press(d, R.id.mine_drawer_dialog_cancel));
        // Ok led to onStop and cancel to onStart, in that order.
        assertEquals(Arrays.asList("stop", "start"), pressed);
    }

    @Test
    public void commonDemandAndFirstLoginDialogsRunTheButtonPressed() {
        DialogHelper.Dialogs.showCommonDialog(host, "确定删除这条评论吗？", callback, "删除", "取消");
        Dialog d = latest();
        assertEquals("确定删除这条评论吗？", text(d, R.id.dialog_title));
        assertEquals("删除", text(d, R.id.mine_drawer_dialog_ok));
        assertTrue(press(d, R.id.mine_drawer_dialog_cancel));

        DialogHelper.Dialogs.showDemandDialog(host, "5000", callback);
        d = latest();
        // The amount is shown with a "¥ " prefix: "5000" becomes "¥ 5000".
        assertEquals("¥ 5000", text(d, R.id.blast_image));
        assertTrue(press(d, R.id.ok));

        DialogHelper.Dialogs.showFirstLoginDialog(host, callback);
        assertTrue(press(latest(), R.id.right_now));
        DialogHelper.Dialogs.showFirstLoginDialog(host, callback);
        assertTrue(press(latest(), R.id.homepage_cancel));
        // Trace: common cancel gives start, demand ok stop, first-login right_now stop,
        // homepage_cancel start.
        assertEquals(Arrays.asList("start", "stop", "stop", "start"), pressed);
    }

    @Test
    public void privacyDialogLinksItsTwoDocuments() {
        DialogHelper.Dialogs.showPrivacyDialog(host, callback);
        Dialog d = latest();
        TextView content = d.findViewById(R.id.content_third_part2);
        Spanned text = (Spanned) content.getText();
        List<String> links = new ArrayList<>();
        // Each span must open WebviewTy; its link text and webUrl extra are paired for one
        // order-free comparison.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            span.onClick(content);
            Intent page = shadowOf(host).getNextStartedActivity();
            assertEquals(WebviewTy.class.getName(), page.getComponent().getClassName());
            links.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)) + " " + page.getStringExtra("webUrl"));
        }
        // Sorted because the test doesn't rely on the order getSpans returns; null means natural
        // String order.
        links.sort(null);
        assertEquals(Arrays.asList("《用户服务协议》 file:///android_asset/fwservice.html",
                "《隐私政策》 file:///android_asset/ysprivacy.html"), links);
        assertTrue(press(d, R.id._agree));
        DialogHelper.Dialogs.showPrivacyDialog(host, callback);
        assertTrue(press(latest(), R.id.dis_agree));
        // Agree ran onStop and disagree onStart.
        assertEquals(Arrays.asList("stop", "start"), pressed);
    }
}
