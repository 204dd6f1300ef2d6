/*
 * Runs the app's API client against a local mock HTTP server and checks three things: what each
 * request carries, what is logged under the "https" tag, and which texts and toasts
 * MdeBaseObserver produces for each kind of failure. setUp starts the server and builds the client
 * while the base URL property points at it. The tests then queue responses, call the client and
 * read back the recorded requests. AppConfig.channelMode is shared static state, so both setUp and
 * tearDown reset it to an empty string.
 */
package app.net;

import android.content.Context;
import android.net.ConnectivityManager;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.antnet.RespoServiceExcep;
import com.fenvofen.yatusydghsa.bemodel.MdeBaseObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.AppTest;
import app.typing.AppConfig;
import app.typing.PrefHelper;
import io.reactivex.Observable;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The headers and log of every request, and how MdeBaseObserver reports errors. */
public class NetworkLayerTest extends AppTest {
    /**
     * One server per test instance; it serves queued responses in the order they were enqueued,
     * one per request.
     */
    private final MockWebServer web = new MockWebServer();
    private ApiService api;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system choose any free loopback port, so no fixed port is needed.
        web.start(InetAddress.getByName("127.0.0.1"), 0);
        String standIn = System.getProperty("app.baseUrl");
        // The client is built while the property names the mock server's root. The previous value
        // is put back in finally, so it returns even if construction throws.
        System.setProperty("app.baseUrl", web.url("/").toString());
        try {
            api = new ApiClient().api;
        } finally {
            System.setProperty("app.baseUrl", standIn);
        }
        // Every test starts outside list mode; in that state requests carry no userTest header.
        AppConfig.channelMode = "";
    }

    @After
    public void tearDown() throws IOException {
        web.shutdown();
        AppConfig.channelMode = "";
    }

    /**
     * Only an exact match with a whole log message under the "https" tag counts; a substring does
     * not.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("https").stream().anyMatch(l -> l.msg.equals(text));
    }

    /** The texts an observer of the app's gets for a stream (run on this thread). */
    private static List<String> errors(Observable<?> call) {
        List<String> seen = new ArrayList<>();
        // blockingSubscribe delivers on the calling thread, so every error text is in the list
        // when it returns. One error can add more than one text, as the unknown error case shows.
        call.blockingSubscribe(new MdeBaseObserver<Object>() {
            @Override public void onBaseNext(Object response) { }
            @Override public void onBaseError(String msg) { seen.add(msg); }
        });
        return seen;
    }

    private static String str(int id) { return RuntimeEnvironment.getApplication().getString(id); }

    @Test
    public void requestsCarryFormTypeAndTokenAndTextIsLogged() throws Exception {
        PrefHelper.putString("access_token", "tok-1");
        String json = "{\"code\":200,\"message\":\"ok\",\"data\":{\"status\":\"3\"}}";
        web.enqueue(new MockResponse().setBody(json));
        // data.status is parsed from the queued JSON, so it reads "3" here.
        assertEquals("3", api.getReportUrl("7").blockingFirst().getData().status);
        RecordedRequest sent = web.takeRequest();
        assertEquals("application/x-www-form-urlencoded", sent.getHeader("Content-Type"));
        assertEquals("Bearer tok-1", sent.getHeader("Authorization"));
        // Absent because channelMode is empty.
        assertNull(sent.getHeader("userTest"));
        assertTrue(logged(json));
    }

    @Test
    public void listModeAddsTheTestUserAndBinaryIsNotLogged() throws Exception {
        AppConfig.channelMode = "list";
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, 3};
        web.enqueue(new MockResponse().setBody(new Buffer().write(bytes)));
        // The download call reads the raw body, and all 8 bytes arrive. Since they are not text,
        // the logger writes only their count.
        assertEquals(8, api.getDownloadUrl(web.url("/files/a.png").toString()).blockingFirst().bytes().length);
        assertEquals("13000000000", web.takeRequest().getHeader("userTest"));
        assertTrue(logged("<-- END HTTP (binary 8-byte body omitted)"));
    }

    @Test
    public void observerMapsEachKindOfError() throws IOException {
        // Four responses are queued up front, and each getReportUrl call below takes the next one
        // in order.
        web.enqueue(new MockResponse().setResponseCode(400).setBody("手机号格式错误"));
        web.enqueue(new MockResponse().setResponseCode(401).setBody("未登录"));
        web.enqueue(new MockResponse().setResponseCode(502).setBody("{\"code\":502}"));
        web.enqueue(new MockResponse().setBody("[1]"));
        // For 400 and 401 the body text itself becomes the message. For 502, and for a body "[1]"
        // that can't be parsed as the expected object, the observer reports a fixed code and also
        // toasts the matching string resource.
        assertEquals(Arrays.asList("手机号格式错误"), errors(api.getReportUrl("1")));
        assertEquals(Arrays.asList("未登录"), errors(api.getReportUrl("1")));
        assertEquals(Arrays.asList("异常-->:BAD_NETWORK"), errors(api.getReportUrl("1")));
        assertEquals(str(R.string.bad_network), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("异常-->:PARSE_ERROR"), errors(api.getReportUrl("1")));
        assertEquals(str(R.string.parse_error), ShadowToast.getTextOfLatestToast());

        int closed;
        // Binding to port 0 and closing the socket at the end of the try leaves a loopback port
        // with nothing listening, so a connection there is refused.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closed = s.getLocalPort();
        }
        String nowhere = "http://127.0.0.1:" + closed + "/x";
        assertEquals(Arrays.asList("异常-->:CONNECT_ERROR"), errors(api.getDownloadUrl(nowhere)));
        assertEquals(str(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // Errors that need no request are fed in directly with Observable.error.
        assertEquals(Arrays.asList("异常-->:CONNECT_TIMEOUT"), errors(Observable.error(new SocketTimeoutException())));
        assertEquals(str(R.string.connect_timeout), ShadowToast.getTextOfLatestToast());
        // A RespoServiceExcep has its own message passed through as the error text.
        assertEquals(Arrays.asList("余额不足"), errors(Observable.error(new RespoServiceExcep("余额不足"))));
        // Any other throwable gives two texts: the fixed UNKNOWN_ERROR code, then the throwable's
        // own message.
        assertEquals(Arrays.asList("异常-->:UNKNOWN_ERROR", "boom"), errors(Observable.error(new IllegalStateException("boom"))));
        assertEquals(str(R.string.unknown_error), ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the same closed URL that gave CONNECT_ERROR above now gives
        // "请打开网络". So a missing network takes precedence over the connection error.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(Arrays.asList("请打开网络"), errors(api.getDownloadUrl(nowhere)));
    }
}
