package app;

import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one stand-in server on 127.0.0.1 per test JVM, with the app's base-URL setting pointed at it
 * before any test can build ApiClient, so that no test reaches anything but loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final StandInServer server = StandInServer.start(0);

    static {
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    /** Runs the main looper until the condition holds (results of the IO thread arrive there), failing after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
