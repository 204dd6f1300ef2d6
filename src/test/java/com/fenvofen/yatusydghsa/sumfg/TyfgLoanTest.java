/*
 * Robolectric tests of the loan tab of HomeTy, reached by launching with a user status and
 * clicking item_loan, using HomeTyTest's helpers and the test server. With status "2" a pull down
 * loads all products, the main ones first, and pages through them; each opened product is also
 * recorded as a click. Any other status shows one local item opening the user's fake links, and
 * the status images open card or lender pages according to AppConfig.IS_STATUS. An expired token
 * on a pull down ends in the 402 logout.
 */
package com.fenvofen.yatusydghsa.sumfg;

import android.widget.TextView;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.leitivity.HomeTy;
import com.fenvofen.yatusydghsa.leitivity.RegisterTy;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.AppTest;
import app.typing.AppConfig;
import app.typing.PrefHelper;
import me.jingbin.library.ByRecyclerView;

import static com.fenvofen.yatusydghsa.leitivity.HomeTyTest.nextWeb;
import static com.fenvofen.yatusydghsa.leitivity.HomeTyTest.row;
import static com.fenvofen.yatusydghsa.leitivity.HomeTyTest.scrollToEnd;
import static com.fenvofen.yatusydghsa.leitivity.HomeTyTest.start;
import static com.fenvofen.yatusydghsa.leitivity.HomeTyTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TyfgLoanTest extends AppTest {
    private static final String PHONE = "13920000003";

    /** HomeTy with the user's status, on its loan tab. */
    private static HomeTy loanTab(String status) {
        HomeTy a = start(PHONE, status).get();
        a.findViewById(R.id.item_loan).performClick();
        return a;
    }

    private static String name(ByRecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.loan_name)).getText().toString();
    }

    @Test
    public void status2PagesAllProductsFromTheServerAndOpensThem() {
        HomeTy a = loanTab("2");
        ByRecyclerView list = a.findViewById(R.id.loan_loan_list);
        // The user id stored in preferences, which the server's click records must carry.
        String userId = PrefHelper.getString("user_id");
        int clicks = server.clicks().size();
        assertTrue(list.pullRefresh());
        waitFor(() -> list.getAdapter().getItemCount() == 11); // page 1 and the footer
        // No header here: 11 rows are 10 products and the footer, and the main product 样例主推甲 comes
        // first.
        assertEquals("样例主推甲", name(list, 0));
        assertFalse(list.isRefreshing());
        scrollToEnd(list);
        // 16 rows are 15 products and the footer: the 3 main products, then 样例推荐01 to 12, so
        // 样例推荐12 sits at row 14 and 样例推荐01 at row 3.
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        assertEquals("样例推荐12", name(list, 14));
        scrollToEnd(list);
        assertFalse(list.isLoadingMore());
        assertFalse(list.checkLoadMore());
        row(list, 14).performClick();
        // The page is started at once; the click reaches the server later, hence the wait after
        // it.
        assertEquals(server.baseUrl() + "page/product-412|样例推荐12", nextWeb(a));
        waitFor(() -> server.clicks().size() == clicks + 1);
        tap(row(list, 3), R.id.apply);
        assertEquals(server.baseUrl() + "page/product-401|样例推荐01", nextWeb(a));
        waitFor(() -> server.clicks().size() == clicks + 2);
        Map<String, String> first = server.clicks().get(clicks), second = server.clicks().get(clicks + 1);
        // Both clicks are checked together and in order: 412 from the row, then 401 from the apply
        // button.
        assertEquals("412/" + userId + " 401/" + userId,
                first.get("proId") + "/" + first.get("userId") + " " + second.get("proId") + "/" + second.get("userId"));
    }

    /** Another status shows one local item opening fake_links; the status images open partner or card pages by status. */
    @Test
    public void otherStatusShowsTheLocalItemAndStatusImagesFollowTheStatus() {
        HomeTy a = loanTab("1");
        ByRecyclerView list = a.findViewById(R.id.loan_loan_list);
        int clicks = server.clicks().size();
        // 2 rows: the local item and the footer, with no header.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("闪电分期", name(list, 0));
        row(list, 0).performClick();
        assertEquals(server.user(PHONE).get("fakeLinks") + "|null", nextWeb(a));
        scrollToEnd(list);
        assertFalse(list.isLoadingMore());
        // Neither the local item nor the scroll recorded a click.
        assertEquals(clicks, server.clicks().size());
        int[] images = {R.id.loan_status_one, R.id.loan_status_two, R.id.loan_status_three};
        String[] lender = {"https://lljd.lender.example/", "http://hfq.lender.example/", "https://loan.lender.example/"};
        String[] card = {"https://wap.cgbchina.com.cn/", "https://creditcard.shengjingbank.com.cn/", "https://mall.creditcard.gzcb.com.cn/"};
        for (int i = 0; i < 3; i++) {
            a.findViewById(images[i]).performClick();
            // Card pages are matched by prefix only, so anything after the address is left open;
            // lender pages must match exactly, with a null title.
            assertTrue(nextWeb(a).startsWith(card[i]));
            AppConfig.IS_STATUS = "2";
            a.findViewById(images[i]).performClick();
            assertEquals(lender[i] + "|null", nextWeb(a));
            // Restored to "1", so the next image starts from the card page.
            AppConfig.IS_STATUS = "1";
        }
    }

    @Test
    public void code402ClearsThePreferencesAndReturnsToRegister() {
        HomeTy a = loanTab("2");
        ByRecyclerView home = a.findViewById(R.id.homepage_loan_list), list = a.findViewById(R.id.loan_loan_list);
        // The home list is waited for first so its own load is done before the token is spoiled,
        // and the 402 comes from the loan list's pull down.
        waitFor(() -> home.getAdapter().getItemCount() == 12);
        PrefHelper.putString("access_token", "expired");
        assertTrue(list.pullRefresh());
        waitFor(a::isFinishing);
        assertEquals("code:402message:登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", PrefHelper.getString("user_id"));
        assertEquals(RegisterTy.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
