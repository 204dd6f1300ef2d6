/*
 * Robolectric tests of the home page shown in HomeTy, using the launch, login and list helpers of
 * HomeTyTest against the test server. With user status "2" the home list pages the server's
 * recommended products, and each opened product is also recorded as a click on the server. With
 * any other status it shows one local item that opens the user's fake links, until a pull down
 * brings status "2". The header images, tips and continue button pick their target from
 * AppConfig.IS_STATUS, which the tests set between clicks. An expired token makes the server
 * answer 402 and sends the user back to RegisterTy.
 */
package com.fenvofen.yatusydghsa.sumfg;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.leitivity.HomeTy;
import com.fenvofen.yatusydghsa.leitivity.RegisterTy;
import com.fenvofen.yatusydghsa.leitivity.TyCreditReport;
import com.fenvofen.yatusydghsa.leitivity.TyLnDem;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import app.AppTest;
import app.typing.AppConfig;
import app.typing.PrefHelper;
import me.jingbin.library.ByRecyclerView;

import static com.fenvofen.yatusydghsa.leitivity.HomeTyTest.amount;
import static com.fenvofen.yatusydghsa.leitivity.HomeTyTest.login;
import static com.fenvofen.yatusydghsa.leitivity.HomeTyTest.nextWeb;
import static com.fenvofen.yatusydghsa.leitivity.HomeTyTest.open;
import static com.fenvofen.yatusydghsa.leitivity.HomeTyTest.row;
import static com.fenvofen.yatusydghsa.leitivity.HomeTyTest.scrollToEnd;
import static com.fenvofen.yatusydghsa.leitivity.HomeTyTest.start;
import static com.fenvofen.yatusydghsa.leitivity.HomeTyTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TyfgHomepageTest extends AppTest {
    private static final String PHONE = "13920000002";

    private static String name(ByRecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.loan_name)).getText().toString();
    }

    /**
     * Reads the click the server recorded at that index as proId/userId, e.g. 412/ followed by the
     * user's id.
     */
    private static String click(int index) {
        Map<String, String> c = server.clicks().get(index);
        return c.get("proId") + "/" + c.get("userId");
    }

    @Test
    public void status2PagesProductsFromTheServerAndOpensThem() {
        // Set so that the main push dialog is shown; the test expects exactly one.
        AppConfig.firstMainPush = true;
        String userId = login(PHONE);
        server.setStatus(PHONE, "2");
        HomeTy a = open("2").get();
        ByRecyclerView list = a.findViewById(R.id.homepage_loan_list);
        // Clicks are counted first, so later checks compare with this baseline.
        int clicks = server.clicks().size();
        waitFor(() -> list.getAdapter().getItemCount() == 12); // header, page 1, footer
        // Row 0 is the first product, so row positions skip the header; 12 rows are header, 10
        // products and footer, so page 1 holds ten products.
        assertEquals("样例推荐01", name(list, 0));
        // The highest quota is shown with a ￥ sign and thousands grouping.
        assertEquals("￥5,000", ((TextView) row(list, 0).findViewById(R.id.highest_quota_money)).getText().toString());
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 1); // the main push dialog
        scrollToEnd(list);
        // 14 rows: the second page added two products, the twelfth being 样例推荐12 at row 11.
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        assertEquals("样例推荐12", name(list, 11));
        scrollToEnd(list); // the last page: loading ends, nothing more is asked
        assertFalse(list.isLoadingMore());
        assertFalse(list.checkLoadMore());
        // Loading more pages does not show the push dialog again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // an item and the apply button of another record the click and open the product
        row(list, 11).performClick();
        waitFor(() -> server.clicks().size() == clicks + 1);
        // Products 样例推荐01 to 12 carry ids 401 to 412: row 11 records 412 with the user's id and
        // opens page/product-412 titled with the product name, and the apply button of row 1 does
        // the same for 402.
        assertEquals("412/" + userId, click(clicks));
        assertEquals(server.baseUrl() + "page/product-412|样例推荐12", nextWeb(a));
        tap(row(list, 1), R.id.apply);
        waitFor(() -> server.clicks().size() == clicks + 2);
        assertEquals("402/" + userId, click(clicks + 1));
        assertEquals(server.baseUrl() + "page/product-402|样例推荐02", nextWeb(a));
    }

    /** Another status shows one local item opening fake_links; a pull down brings status "2" and the server's products. */
    @Test
    public void otherStatusShowsTheLocalItemUntilPullDownBringsStatus2() {
        AppConfig.firstMainPush = true;
        ActivityController<HomeTy> c = start(PHONE, "1");
        HomeTy a = c.get();
        ByRecyclerView list = a.findViewById(R.id.homepage_loan_list);
        int clicks = server.clicks().size();
        // 3 rows: header, the one local item and footer.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("闪电分期", name(list, 0));
        tap(row(list, 0), R.id.apply);
        // The local item opens the user's fakeLinks address without a title, hence null.
        assertEquals(server.user(PHONE).get("fakeLinks") + "|null", nextWeb(a));
        scrollToEnd(list);
        assertFalse(list.isLoadingMore());
        // No push dialog appears for this status, even though firstMainPush is set.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        server.setStatus(PHONE, "2");
        server.setAmount(PHONE, "7777");
        list.scrollToPosition(0); // a pull down works at the top
        shadowOf(Looper.getMainLooper()).idle();
        // pullRefresh returns true once a refresh has started.
        assertTrue(list.pullRefresh());
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // The same refresh reloads the amount shown and, now that the status is "2", the server's
        // products.
        assertEquals("7777", amount(a));
        assertEquals("样例推荐01", name(list, 0));
        assertFalse(list.isRefreshing());
        // Neither the local item's apply button nor the refresh recorded a click.
        assertEquals(clicks, server.clicks().size());
        server.setAmount(PHONE, "6666"); // the tips list pulls down too
        // Pulling the cy_credit list also reloads the amount.
        assertTrue(((ByRecyclerView) a.findViewById(R.id.cy_credit)).pullRefresh());
        waitFor(() -> amount(a).equals("6666"));
    }

    @Test
    public void headerImagesOpenTheirPages() {
        HomeTy a = start(PHONE, "2").get();
        ByRecyclerView center = a.findViewById(R.id.center);
        String[] pages = {"one", "two", "three"};
        for (int i = 0; i < 3; i++) {
            // Each of the three header images opens its bundled hskip page without a title.
            row(center, i).performClick();
            assertEquals("file:///android_asset/hskip_" + pages[i] + ".html|null", nextWeb(a));
        }
        int[] tips = {R.id.show_title, R.id.cen1, R.id.cen2, R.id.cen3};
        String[] partner = {"https://partner-one.example/", "https://partner-one.example/", "http://partner-two.example/",
                "https://partner-three.example/"};
        String[] card = {"https://card-one.example/apply", "https://card-one.example/apply", "https://card-two.example/apply",
                "https://card-three.example/apply"};
        // Each tip is clicked twice: status "2" opens the partner page and status "1" the card
        // page, so IS_STATUS is read at each click; show_title and cen1 share their targets.
        for (int i = 0; i < 4; i++) {
            AppConfig.IS_STATUS = "2";
            a.findViewById(tips[i]).performClick();
            assertEquals(partner[i] + "|null", nextWeb(a));
            AppConfig.IS_STATUS = "1";
            a.findViewById(tips[i]).performClick();
            assertEquals(card[i] + "|null", nextWeb(a));
        }
        for (int id : new int[]{R.id.title_bottom_ima_tips, R.id.going}) {
            // Both the bottom tips image and going open TyCreditReport.
            a.findViewById(id).performClick();
            assertEquals(TyCreditReport.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void continueOpensTheMainProductUntilCertificationIsUnderWay() {
        AppConfig.firstMainPush = true;
        String userId = login(PHONE);
        server.setStatus(PHONE, "2");
        HomeTy a = open("2").get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null); // the main products have come
        // Dismissed before the clicks below.
        ShadowDialog.getLatestDialog().dismiss();
        int clicks = server.clicks().size();
        View go = a.findViewById(R.id.right_confirm_used);
        ShadowSystemClock.advanceBy(Duration.ofHours(1)); // past any earlier click of the shared throttle
        go.performClick();
        waitFor(() -> server.clicks().size() == clicks + 1);
        // With status "2", continue records a click for main product 301 and opens its page titled
        // 样例主推甲.
        assertEquals("301/" + userId, click(clicks));
        assertEquals(server.baseUrl() + "page/product-301|样例主推甲", nextWeb(a));
        AppConfig.IS_STATUS = "1";
        // Each later click comes 3 seconds after the one before, so the throttle lets it through.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        go.performClick();
        // With status "1", continue opens the address stored under fake_links.
        assertEquals(PrefHelper.getString("fake_links") + "|null", nextWeb(a));
        // A continue_certification_flag of 1 sends continue to TyLnDem, here with status "1".
        PrefHelper.putInt("continue_certification_flag", 1);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        go.performClick();
        assertEquals(TyLnDem.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void code402ClearsThePreferencesAndReturnsToRegister() {
        login(PHONE);
        server.setStatus(PHONE, "2");
        // With an expired token, the server answers code 402 to the page's first request.
        PrefHelper.putString("access_token", "expired");
        HomeTy a = open("2").get();
        waitFor(a::isFinishing);
        // The toast joins code and message with no separator.
        assertTrue(ShadowToast.showedToast("code:402message:登录已失效，请重新登录"));
        // user_id is cleared to an empty string, and RegisterTy is started while the activity
        // finishes.
        assertEquals("", PrefHelper.getString("user_id"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RegisterTy.class.getName(), next.getComponent().getClassName());
    }
}
