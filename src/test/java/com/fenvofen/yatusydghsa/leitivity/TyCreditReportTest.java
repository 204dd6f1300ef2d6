/*
 * Tests the credit-report screen, which runs a one-second scan that fills four rows and a progress
 * bar to 100%, then opens a page chosen by the user's report status. login() signs a user in
 * through the real ApiService against the shared server and stores the token and id the screen
 * reads. start() pauses the Choreographer so frames advance only with the looper clock. waitFrames
 * moves that clock 16 ms per round, which lets the rows keep typing without stalling the main
 * looper. close() destroys the activity after each test to stop the row typing.
 */
package com.fenvofen.yatusydghsa.leitivity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.antnet.NuHashMap;
import com.fenvofen.yatusydghsa.bemodel.MdeLogin;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.AppTest;
import app.net.ApiService;
import app.net.ApiClient;
import app.typing.PrefHelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * A fixed 360x800 dp screen, so all four rows are laid out and findViewByPosition(0..3) returns a
 * view.
 */
@Config(qualifiers = "w360dp-h800dp")
public class TyCreditReportTest extends AppTest {
    /**
     * Kept for close(); set to null by a test that already destroyed the activity.
     */
    private ActivityController<TyCreditReport> controller;

    /** Logs a user in on the stand-in and stores the token and id; returns the user id. */
    static String login(String phone) {
        ApiService api = ApiClient.getInstance().api;
        // The SMS request comes first so server.smsCode(phone) has a code to return; blockingFirst
        // makes each Rx call finish on the test thread.
        api.sendSmsCode(phone, "t", "t").blockingFirst();
        NuHashMap p = new NuHashMap();
        p.put("phone", phone);
        p.put("code", server.smsCode(phone));
        MdeLogin.data d = api.login(p).blockingFirst().getData().data;
        PrefHelper.putString("access_token", d.access_token);
        PrefHelper.putString("user_id", d.userId);
        return d.userId;
    }

    private TyCreditReport start() {
        // frames come with the clock, as on a device, so the endless spinner of row 0 cannot hold the looper
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(TyCreditReport.class).setup();
        // One 16 ms frame lets the first layout and binding run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        return controller.get();
    }

    /** waitFor with the clock moving one frame a round (a pending layout holds posted work until its frame). */
    private static void waitFrames(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.getAsBoolean();
        });
    }

    /** Runs the one-second scan frame by frame, then waits for the report query's answer. */
    private static void scan(TyCreditReport a) {
        waitFrames(() -> shadowOf(a).peekNextStartedActivity() != null);
    }

    private static String text(RecyclerView list, int row, int id) {
        // findViewByPosition returns null for a row that is not laid out.
        return ((TextView) list.getLayoutManager().findViewByPosition(row).findViewById(id)).getText().toString();
    }

    @After
    public void close() {
        if (controller != null) controller.destroy(); // detached rows end the typing threads
    }

    @Test
    public void scansFourRowsRunsToHundredAndOpensTheReport() {
        String userId = login("13800000401");
        // Status "2" makes the scan open the web report page; status "3", in the last test, opens
        // the document page.
        server.setStatus(userId, "2");
        TyCreditReport a = start();
        RecyclerView list = a.findViewById(R.id.check_list);
        String[] names = {"微贷记录", "信用风险", "网贷逾期记录", "拒贷风险"};
        for (int i = 0; i < 4; i++) assertEquals(names[i], text(list, i, R.id.credit_loan));
        assertEquals("贷款申请记录", text(list, 0, R.id.ll1));
        assertEquals("用户违约风险", text(list, 3, R.id.ll3));
        // Row 1 has no sub-items: its ll container is gone, while rows 0 and 3 show theirs.
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll).getVisibility());
        scan(a);
        assertEquals(100, ((ProgressBar) a.findViewById(R.id.check_loading)).getProgress());
        assertEquals("风险信息扫描中...（100%）", ((TextView) a.findViewById(R.id.credit_load_text)).getText().toString());
        // getNextStartedActivity consumes the intent, unlike the peek used by scan.
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(WebviewTy.class.getName(), report.getComponent().getClassName());
        // URL is baseUrl + "page/report-" + userId + "?token=" + the stored token.
        assertEquals(server.baseUrl() + "page/report-" + userId + "?token=" + PrefHelper.getString("access_token"),
                report.getStringExtra("webUrl"));
        // The screen finishes itself once the report is opened.
        assertTrue(a.isFinishing());

        // row 1 ends on 已完成; row 0, done at the same time, has started typing its text again
        waitFrames(() -> "已完成".equals(text(list, 1, R.id.credit_scan)));
        // A wall-clock wait of 1.5 s, because the typing runs on its own threads and not only on
        // looper time.
        long until = System.currentTimeMillis() + 1500;
        waitFrames(() -> System.currentTimeMillis() > until);
        String again = text(list, 0, R.id.credit_scan);
        // "正在扫描中..." is 8 characters, so a shorter prefix means row 0 is part-way through typing
        // it again.
        assertTrue(again, again.length() < 8 && "正在扫描中...".startsWith(again));
    }

    @Test
    public void closedBeforeTheEndTheScanStops() {
        TyCreditReport a = start();
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
        // Destroyed before the scan ends, then 1.2 s of looper time passes, which is longer than
        // the scan.
        controller.pause().stop().destroy();
        controller = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        // Progress never reaches 100 and no page is started.
        assertTrue(((ProgressBar) a.findViewById(R.id.check_loading)).getProgress() < 100);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aRecycledRowTypesOnlyItsNewText() {
        TyCreditReport a = start();
        RecyclerView list = a.findViewById(R.id.check_list);
        // Waits until row 0 has typed at least two characters.
        waitFrames(() -> text(list, 0, R.id.credit_scan).length() >= 2); // row 0 is typing
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(holder, 2); // its holder now shows row 2
        TextView scan = holder.itemView.findViewById(R.id.credit_scan);
        List<String> shown = new ArrayList<>();
        scan.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(android.text.Editable s) { shown.add(s.toString()); }
        });
        long until = System.currentTimeMillis() + 1500;
        waitFrames(() -> System.currentTimeMillis() > until);
        assertFalse(shown.isEmpty());
        // Every text the view takes must be a prefix of "已完成", so none of row 0's old text leaks
        // in.
        for (String text : shown) assertTrue(text, "已完成".startsWith(text));
    }

    @Test
    public void reportOfStatusThreeOpensTheDocumentPage() {
        server.setStatus(login("13800000402"), "3");
        TyCreditReport a = start();
        scan(a);
        // The document page is the bundled docpdf.html asset, with the PDF's server URL appended
        // as its query.
        assertEquals("file:///android_asset/docpdf.html?" + server.baseUrl() + "files/report.pdf",
                shadowOf(a).getNextStartedActivity().getStringExtra("webUrl"));
        assertTrue(a.isFinishing());
    }
}
