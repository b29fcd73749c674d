package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** The tests' host: the server's replacement, started once, and waits that run the main looper. */
public final class Host {
    private static StubServer server;

    private Host() {
    }

    public static synchronized void startServer() throws IOException {
        // The server is started at most once per JVM.
        if (server == null) {
            try {
                // After a BindException the field stays null, so a later call tries to bind again.
                server = StubServer.start(18080);
            } catch (java.net.BindException e) {
                // already serving from the sandbox of another Robolectric config in this JVM
            }
        }
    }

    /** Runs the main looper until the condition holds, for background work that posts back. */
    public static void await(BooleanSupplier condition) {
        // Ten seconds at most. Afterwards the condition is checked once more and the test fails if
        // it is still false.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(20);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Runs the main looper for the given time, letting background work post back. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // do-while, so even idle(0) drains the main looper once.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The pause gives background threads time to post results back to the looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and waiting stops early.
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }
}
