package net.gartezo.shoppingapps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import storeapi.StoreApiServer;

/** Starts the stub store API at the build's port, and waits for the app's requests to it. */
public class StoreApiAccess {

    public static void start() throws IOException {
        StoreApiServer.start(Integer.parseInt(System.getProperty("storeapi.port")));
    }

    /** Requests run on real background threads: runs the main looper until done holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
