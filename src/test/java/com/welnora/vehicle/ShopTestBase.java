package com.welnora.vehicle;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.standin.ShopServer;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: starts the stand-in shop server for each test and points the app at it
 * by its own settings (the base URL, as LoginActivity's environment switch stores it, and the JVM's
 * proxy for the upload host).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {

    protected ShopServer mServer;
    protected ShopStore mStore;

    @Before
    public void startServer() throws Exception {
        mServer = new ShopServer();
        String baseUrl = mServer.start();
        mStore = mServer.getStore();
        RetrofitManager.mCrrentUrl = baseUrl;
        SharedPreferencesUtils.saveBaseUrl(baseUrl);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(mServer.getPort()));
        // The app's manifest declares Picasso's provider; Robolectric doesn't create it.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopServer() throws Exception {
        // Runs what the last click left queued (ButterKnife re-enables clicks there).
        shadowOf(Looper.getMainLooper()).idle();
        mServer.stop();
        // The next test gets a bus of its own: screens left open here stay subscribed to this one.
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
    }

    /** Runs the main looper until the condition holds, while replies come back from the server. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** Lets pending requests finish and their results reach the main thread. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
