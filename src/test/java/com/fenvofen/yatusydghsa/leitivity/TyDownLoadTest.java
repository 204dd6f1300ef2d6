/*
 * Tests the download screen. It asks for both storage permissions and only then fetches the URL
 * from its "downloadUrl" extra into a folder under the app's external files directory. A local
 * MockWebServer serves one copy of a small PDF. downloadedOnce checks the saved bytes and that
 * exactly one request arrived, so a download started twice would fail. The last test covers a
 * missing link and a failing fetch, which are both reported by toasts.
 */
package com.fenvofen.yatusydghsa.leitivity;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.antydfiyftfc.poiuligjhfrgf.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.AppTest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import static app.fragment.CommunityFragmentTest.permit;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class TyDownLoadTest extends AppTest {
    /**
     * Order matters: answer compares the requested permissions element by element.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final byte[] DOC = "%PDF-1.4 stand-in document for t4".getBytes(StandardCharsets.UTF_8);
    /** Serves the document once and counts how often it is asked for. */
    private final MockWebServer web = new MockWebServer();

    @After
    public void stopWeb() throws IOException {
        web.shutdown();
    }

    private String document() throws IOException {
        // Only one response is queued, so a second fetch would not receive the document.
        web.enqueue(new MockResponse().setBody(new Buffer().write(DOC)));
        // Port 0 lets the system pick a free port; web.url builds the URL on that port.
        web.start(InetAddress.getByName("127.0.0.1"), 0);
        return web.url("/t4-doc.pdf").toString();
    }

    /** Answers the activity's pending request for both storage permissions. */
    private static void answer(TyDownLoad a, boolean grant) {
        // The pending request must name exactly STORAGE, in order.
        assertArrayEquals(STORAGE, permit(a, grant));
    }

    /** Waits for the whole document in the app's download folder, then for any further request of it. */
    private void downloadedOnce(TyDownLoad a) throws Exception {
        // Lives under getExternalFilesDir(null), so the tests that save a file first mark external
        // storage as mounted.
        File file = new File(a.getExternalFilesDir(null), "下载的文档/ty_content.pdf");
        // Waits on the full length so a file still being written is not read.
        waitFor(() -> file.length() == DOC.length);
        assertArrayEquals(DOC, Files.readAllBytes(file.toPath()));
        // One request within a second, then none within 300 ms: exactly one fetch.
        assertNotNull(web.takeRequest(1, TimeUnit.SECONDS));
        assertNull(web.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    private static ActivityController<TyDownLoad> start(String url) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TyDownLoad.class);
        // A null url leaves the extra out, which is the empty-link case.
        if (url != null) i.putExtra("downloadUrl", url);
        ActivityController<TyDownLoad> c = Robolectric.buildActivity(TyDownLoad.class, i).setup();
        // Idling runs the posted work, such as the permission request, before the test answers it.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    @Test
    public void writesTheDocumentAfterAskingForStorage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<TyDownLoad> c = start(document());
        TyDownLoad a = c.get();
        answer(a, true);
        downloadedOnce(a); // both permissions granted: one download
        c.destroy();
    }

    @Test
    public void downloadButtonWaitsForStorage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<TyDownLoad> c = start(document());
        TyDownLoad a = c.get();
        answer(a, false);
        a.findViewById(R.id.download).performClick(); // asks again, fetches nothing yet
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing reaches the server while permission is refused, even after the download button
        // asks again.
        assertNull(web.takeRequest(300, TimeUnit.MILLISECONDS));
        answer(a, true);
        downloadedOnce(a);
        c.destroy();
    }

    @Test
    public void emptyUrlAndServerErrorAreToasted() {
        // Granting in advance means no permission prompt, so start(null) goes straight to the link
        // check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        start(null);
        assertEquals("下载链接为空", ShadowToast.getTextOfLatestToast());

        ActivityController<TyDownLoad> c = start(server.baseUrl() + "files/t4-missing.pdf");
        TyDownLoad a = c.get();
        // The raw error text is toasted, and so is the bad_network string.
        waitFor(() -> ShadowToast.showedToast("异常-->:BAD_NETWORK"));
        assertTrue(ShadowToast.showedToast(a.getString(R.string.bad_network)));
        // The progress bar is hidden once the download fails.
        assertEquals(View.GONE, a.findViewById(R.id.DownloadProgressBar).getVisibility());
        c.destroy();
    }
}
