package app;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one stand-in server on 127.0.0.1 per test JVM, with the app's base-URL setting pointed at it
 * before any test can build ApiClient, and Glide limited to loopback (the sample posts name outside pictures), so that no
 * test reaches anything but loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final StandInServer server = StandInServer.start(0);

    static {
        // Runs after the server field is initialized, by textual order, so baseUrl() is ready; it
        // takes effect before any subclass instance or test method exists.
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @Before
    public void keepGlideOnLoopback() {
        // replace drops every loader registered for this model and data pair, so every GlideUrl
        // goes through the one built here.
        Glide.get(getApplication()).getRegistry().replace(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                        return new ModelLoader<GlideUrl, InputStream>() {
                            @Override
                            public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                                // Outside hosts get no load data: the picture fails at once, without a connection.
                                return url.toStringUrl().startsWith("http://127.0.0.1:") ? new LoadData<>(url, new HttpUrlFetcher(url, 2500)) : null;
                            }

                            @Override
                            public boolean handles(GlideUrl url) {
                                // Claims every GlideUrl so no other loader is tried; refusal comes
                                // from the null load data instead.
                                return true;
                            }
                        };
                    }

                    // The factory opens nothing, so there is nothing to release.
                    @Override
                    public void teardown() {
                    }
                });
    }

    /** Runs the main looper until the condition holds (results of the IO thread arrive there), failing after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before any idling, so one that already holds returns at once.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The 10 ms pause lets background threads progress between looper passes; an
                // interrupt becomes a test failure.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
