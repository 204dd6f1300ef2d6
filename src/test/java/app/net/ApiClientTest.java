/*
 * Runs the login path end to end through ApiClient's Retrofit ApiService against the test server,
 * blocking on each RxJava call with blockingFirst: request a code, read it back from the server,
 * log in, fetch the home title, then page products with the stored token.
 */
package app.net;

import com.fenvofen.yatusydghsa.antnet.NuHashMap;
import com.fenvofen.yatusydghsa.bemodel.BeaHomeSubject;
import com.fenvofen.yatusydghsa.bemodel.MdeHomeTitle;
import com.fenvofen.yatusydghsa.bemodel.MdeLogin;

import org.junit.Test;

import app.AppTest;
import app.typing.PrefHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The app's own Retrofit interface against the stand-in server. */
public class ApiClientTest extends AppTest {

    @Test
    public void codeLoginHomeTitleAndProductPage() {
        ApiService api = ApiClient.getInstance().api;
        String phone = "13911112222";
        assertEquals(200, api.sendSmsCode(phone, "app", "dev").blockingFirst().getCode());
        // The server keeps the code it issued for each phone, so the test can log in with it.
        String code = server.smsCode(phone);
        assertNotNull(code);

        NuHashMap login = new NuHashMap();
        login.put("phone", phone);
        login.put("code", code);
        MdeLogin answer = api.login(login).blockingFirst().getData();
        assertEquals(200, answer.code);
        assertEquals(server.user(phone).get("token"), answer.data.access_token);

        MdeHomeTitle title = api.queryHome("127.0.0.1", answer.data.userId, "pkg", "vest").blockingFirst().getData();
        assertEquals(phone, title.phone);
        assertEquals(server.user(phone).get("avAmount"), title.avAmount);

        PrefHelper.putString("access_token", answer.data.access_token); // the interceptor sends it as the bearer token
        NuHashMap page = new NuHashMap();
        // Page 1 of size 2 returns two products, pageNum as the string "1", and hasNextPage true,
        // so the server holds more than two.
        page.put("pageNo", 1);
        page.put("pageSize", 2);
        BeaHomeSubject products = api.queryHomeSubject(page).blockingFirst().getData();
        assertEquals(2, products.list.size());
        assertEquals("1", products.pageNum);
        assertEquals(Boolean.TRUE, products.hasNextPage);
        assertEquals("301", products.list.get(0).getProId());
    }
}
