/*
 * Drives the home screen HomeTy through the test server inherited from AppTest. A phone is logged
 * in through the real API calls, the server's status for it is set, and the activity is started
 * and waited on until the title data has arrived. The public static helpers log in, start the
 * screen and work its lists, and other screen tests can use them too. The tests check three
 * things: that the bottom bar and the pager follow each other, which tab receives the title data,
 * and what a non-OK answer leaves behind.
 */
package com.fenvofen.yatusydghsa.leitivity;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.antnet.NuHashMap;
import com.fenvofen.yatusydghsa.bemodel.MdeLogin;
import com.fenvofen.yatusydghsa.sumfg.TyfgHomepage;
import com.fenvofen.yatusydghsa.sumfg.TyfgLoan;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import app.AppTest;
import app.adapter.FragmentsPagerAdapter;
import app.fragment.CommunityFragment;
import app.fragment.MineFragment;
import app.net.ApiClient;
import app.typing.AppConfig;
import app.typing.PrefHelper;
import me.jingbin.library.ByRecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTyTest extends AppTest {
    private static final String PHONE = "13920000001";

    /** Logs the phone in through the server's API and stores token and user id as RegisterTy does; answers the user id. */
    public static String login(String phone) {
        // The code is requested first so the server has one to return through smsCode; the login
        // call then uses it.
        ApiClient.getInstance().api.sendSmsCode(phone, "t", "d").blockingFirst();
        NuHashMap p = new NuHashMap();
        p.put("phone", phone);
        p.put("code", server.smsCode(phone));
        MdeLogin.data d = ApiClient.getInstance().api.login(p).blockingFirst().getData().data;
        // These are the same keys the login screen test checks after a real login: access_token,
        // user_id and is_login.
        PrefHelper.putString("access_token", d.access_token);
        PrefHelper.putString("user_id", d.userId);
        PrefHelper.putBoolean("is_login", true);
        return d.userId;
    }

    public static ActivityController<HomeTy> start(String phone, String status) {
        login(phone);
        // The status is set after login, so the server answers the first title request with it.
        server.setStatus(phone, status);
        return open(status);
    }

    /** Starts HomeTy on its homepage, waits for the first title data, then lets the homepage's delayed status check run. */
    public static ActivityController<HomeTy> open(String status) {
        // Cleared so the wait below can only end once the freshly started screen has stored the
        // server's status. A value left over from an earlier test would end the wait at once.
        AppConfig.IS_STATUS = "";
        // The page index lives in HomeTy's companion and survives between activities, so it is
        // reset to the homepage before each start.
        HomeTy.Companion.setPageIndex(0);
        ActivityController<HomeTy> c = Robolectric.buildActivity(HomeTy.class).setup();
        waitFor(() -> status.equals(AppConfig.IS_STATUS));
        // One second on the main looper's clock lets the posted delayed check run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return c;
    }

    /** The list row of a data position, scrolled into view. */
    public static View row(ByRecyclerView list, int position) {
        // Data positions are shifted by the header count. Scrolling first makes sure a holder
        // exists, because findViewHolderForAdapterPosition returns null for rows that are not laid
        // out.
        list.scrollToPosition(position + list.getHeaderCount());
        // Idling runs the layout pass that the scroll asked for.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position + list.getHeaderCount()).itemView;
    }

    /** A finger tap on a child view of a row. */
    public static void tap(View row, int childId) {
        View c = row.findViewById(childId);
        // The centre comes from the child's left and top, which are relative to its parent. The
        // tap therefore lands on the child only when it sits directly inside the row.
        float x = c.getLeft() + c.getWidth() / 2f, y = c.getTop() + c.getHeight() / 2f;
        // Down at time 0 and up at 10 ms, short enough to count as a tap rather than a long press.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list down until it can go no further (which asks for the next page). */
    public static void scrollToEnd(ByRecyclerView list) {
        // Scrolls at most 50 steps of 500 px (25 000 px), stopping once the list can no longer
        // move down. The one extra scroll after the loop is made at the very end.
        for (int i = 0; i < 50 && list.canScrollVertically(1); i++) list.scrollBy(0, 500);
        list.scrollBy(0, 500);
    }

    /** The WebviewTy start asked for next, as "webUrl|product_name". */
    public static String nextWeb(android.app.Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Fails unless the next started activity is WebviewTy. getNextStartedActivity also takes
        // the intent off the queue, so each call sees the following start.
        assertEquals(WebviewTy.class.getName(), i.getComponent().getClassName());
        return i.getStringExtra("webUrl") + "|" + i.getStringExtra("product_name");
    }

    public static String amount(HomeTy a) {
        return ((TextView) a.findViewById(R.id.amount)).getText().toString();
    }

    @Test
    public void homeShellMovesBarAndPagerTogetherLoadsTitleDataAndLeavesToLauncher() {
        // The count is taken before starting, so only uploads made by this test are compared.
        int ips = server.ipInfos().size();
        ActivityController<HomeTy> c = start(PHONE, "2");
        HomeTy a = c.get();
        BottomNavigationView nav = a.findViewById(R.id.bottomNaView);
        ViewPager pager = a.findViewById(R.id.viewPager);
        FragmentsPagerAdapter pages = (FragmentsPagerAdapter) pager.getAdapter();
        int[] ids = {R.id.item_homepage, R.id.item_loan, R.id.item_commu, R.id.item_mine};
        Class<?>[] kinds = {TyfgHomepage.class, TyfgLoan.class, CommunityFragment.class, MineFragment.class};
        assertEquals(4, nav.getMenu().size());
        assertEquals(4, pages.getCount());
        // Walks i from 3 down to 0. For i = 3 the pager is set to 0, so the bar must select the
        // homepage item; tapping the mine item must then turn the pager to 3. For i = 0 the pager
        // goes to 3, and tapping the homepage item brings it back to 0, which is why the index is
        // 0 after the loop.
        for (int i = 3; i >= 0; i--) {
            assertEquals(ids[i], nav.getMenu().getItem(i).getItemId());
            assertEquals(kinds[i], pages.getItem(i).getClass());
            pager.setCurrentItem(3 - i); // a swipe checks the bar's item
            assertEquals(ids[3 - i], nav.getSelectedItemId());
            assertEquals(3 - i, HomeTy.Companion.getPageIndex());
            nav.findViewById(ids[i]).performClick(); // a tap on the bar turns the pager
            assertEquals(i, pager.getCurrentItem());
        }
        assertEquals(0, HomeTy.Companion.getPageIndex());
        // on resume the title data reaches the homepage header
        server.setAmount(PHONE, "8888");
        c.pause().resume();
        waitFor(() -> amount(a).equals("8888"));
        assertEquals(server.user(PHONE).get("fakeLinks"), PrefHelper.getString("fake_links"));
        assertEquals("2", AppConfig.IS_STATUS);
        // test_env unset: the public IP was uploaded once
        assertEquals(ips + 1, server.ipInfos().size());
        Map<String, String> ip = server.ipInfos().get(ips);
        assertEquals(Arrays.asList("ip", "phone", "vestName", "vestType"), ip.keySet().stream().sorted().toList());
        assertEquals(a.getString(R.string.app_name), ip.get("vestName"));
        // back goes to the launcher's home
        assertTrue(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    /** The title data goes to the homepage or loan tab, whichever of the two showed last. */
    @Test
    public void titleDataGoesToTheLastShownOfHomepageAndLoan() {
        ActivityController<HomeTy> c = start(PHONE, "2");
        HomeTy a = c.get();
        BottomNavigationView nav = a.findViewById(R.id.bottomNaView);
        ByRecyclerView home = a.findViewById(R.id.homepage_loan_list), loans = a.findViewById(R.id.loan_loan_list);
        // The home list waits for its first page. The loan tab is then shown, and the next resume
        // fills the loan list.
        waitFor(() -> home.getAdapter().getItemCount() == 12); // header, 10 products, footer
        nav.findViewById(R.id.item_loan).performClick();
        c.pause().resume();
        waitFor(() -> loans.getAdapter().getItemCount() == 11);
        nav.findViewById(R.id.item_mine).performClick();
        // With the mine tab showing, loan was the last of homepage and loan to be shown, so status
        // "1" data goes to the loan list. It holds one local item plus the footer, while the home
        // list keeps its 12.
        server.setStatus(PHONE, "1");
        c.pause().resume();
        waitFor(() -> loans.getAdapter().getItemCount() == 2); // the local item and the footer
        assertEquals("闪电分期", ((TextView) row(loans, 0).findViewById(R.id.loan_name)).getText().toString());
        assertEquals(12, home.getAdapter().getItemCount());
    }

    @Test
    public void nonOkTitleAnswerIsToastedAndStateKeptAndTestEnvFalseSkipsIpUpload() {
        int ips = server.ipInfos().size();
        // The server doesn't know this id and answers code 402.
        PrefHelper.putString("user_id", "999999");
        PrefHelper.putBoolean("test_env", false);
        AppConfig.IS_STATUS = "7";
        Robolectric.buildActivity(HomeTy.class).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast carries both the code and the message. The status set above, the empty
        // fake_links and the IP upload count all stay as they were.
        assertEquals("刷新金额错误：--------》code:402message:用户不存在，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("7", AppConfig.IS_STATUS);
        assertEquals("", PrefHelper.getString("fake_links"));
        assertEquals(ips, server.ipInfos().size());
    }
}
