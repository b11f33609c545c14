package com.welnora.vehicle;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;
import com.welnora.vehicle.manager.ActivityManager;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Base of the app's tests: starts the stand-in shop server for each test and points the app at it
 * by its own settings (the base URL, as LoginActivity's environment switch stores it, and the JVM's
 * proxies for the upload host and the https recognition host).
 * <p>
 * All tests run in one JVM: Robolectric gives each a fresh Application and preferences, but the
 * app's static fields and whatever still runs on other threads outlive a test. So each test starts
 * as a fresh start of the app would (the app-wide flags as they are at start-up), and after it the
 * screens it opened are closed (their requests end with them, so none reaches the next test's
 * server or screens) before its server stops.
 * <p>
 * The app sends every request on Rx's io scheduler; {@link #waitFor} and {@link #settle} look at
 * the screens only when none of them is under way and the main looper has run what came back, as a
 * user can only go on once the loading spinner is gone.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {

    private static final int CREATED = 1;
    private static final int STARTED = 2;
    private static final int RESUMED = 3;
    private static final int DESTROYED = 0;

    /** The app's requests (tasks on the io scheduler) started and not yet done. */
    private static final AtomicInteger sRequests = new AtomicInteger();

    protected ShopServer mServer;
    protected ShopStore mStore;

    /** The screens created during this test, in order, with their state. */
    private final Map<Activity, Integer> mScreens = new LinkedHashMap<>();

    @Before
    public void startServer() throws Exception {
        freshStart();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Screens());
        mServer = new ShopServer();
        String baseUrl = mServer.start();
        mStore = mServer.getStore();
        RetrofitManager.mCrrentUrl = baseUrl;
        SharedPreferencesUtils.saveBaseUrl(baseUrl);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(mServer.getPort()));
        // The https recognition host, through the server's https proxy. The app's HTTP client keeps
        // the trust it was built with, so the trust store is named before any test's first request.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(mServer.getHttpsProxyPort()));
        System.setProperty("javax.net.ssl.trustStore", ShopServer.keyStore().getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", ShopServer.KEY_STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // The app's manifest declares Picasso's provider; Robolectric doesn't create it.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopServer() throws Exception {
        try {
            // Runs what the last click left queued (ButterKnife re-enables clicks there).
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            try {
                closeScreens();
            } finally {
                mServer.stop();
                // The next test gets a bus of its own.
                Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
                defaultInstance.setAccessible(true);
                defaultInstance.set(null, null);
            }
        }
    }

    /** The app's static state as a fresh start of its process leaves it. */
    private static void freshStart() throws Exception {
        App.mIsLoadMasterList = false;
        App.isGetPhoneInfo = false;
        // The first screen of a start asks for the phone state; granted at an earlier start of the
        // app, it asks nothing, whichever test runs first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The registry of open screens (it would keep the first test's Application and every
        // screen left open since).
        Field registry = ActivityManager.class.getDeclaredField("activityManager");
        registry.setAccessible(true);
        registry.set(null, null);
        // ButterKnife's clicks: one click turns them off until the main looper runs again.
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        if (RxJavaPlugins.getIoSchedulerHandler() == null) {
            RxJavaPlugins.setIoSchedulerHandler(CountingScheduler::new);
        }
    }

    /**
     * Ends the screens this test left open as leaving them does (pause, stop, destroy), newest
     * first: their requests are bound to their lifecycle and end, their subscriptions go. Then
     * waits for the requests to be gone.
     */
    private void closeScreens() {
        List<Activity> open = new ArrayList<>(mScreens.keySet());
        List<RuntimeException> failures = new ArrayList<>();
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i);
            int state = mScreens.get(activity);
            if (state == DESTROYED) {
                continue;
            }
            try {
                ActivityController<?> controller = controllerOf(activity);
                if (state == RESUMED) {
                    controller.pause();
                }
                if (state >= STARTED) {
                    controller.stop();
                }
                controller.destroy();
            } catch (RuntimeException e) {
                failures.add(e);
            }
        }
        long deadline = System.currentTimeMillis() + 5000;
        while (sRequests.get() > 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
        mScreens.clear();
        if (!failures.isEmpty()) {
            throw failures.get(0);
        }
    }

    /**
     * A controller of a screen that is already created and attached (ActivityController.of would
     * attach it again, so the controller's constructor alone makes it).
     */
    private static ActivityController<?> controllerOf(Activity activity) {
        try {
            Constructor<ActivityController> constructor =
                    ActivityController.class.getDeclaredConstructor(Activity.class, Intent.class);
            constructor.setAccessible(true);
            return constructor.newInstance(activity, activity.getIntent());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper; true when no request of the app is under way and what the last ones
     * handed to the main looper has run.
     */
    private static boolean quiet() {
        shadowOf(Looper.getMainLooper()).idle();
        boolean noRequests = sRequests.get() == 0;
        // A request that ended just now has handed its result on: run it (it may send another).
        shadowOf(Looper.getMainLooper()).idle();
        return noRequests && sRequests.get() == 0;
    }

    /** Runs the main looper until the app is quiet and the condition holds, while replies come back. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            if (quiet() && condition.getAsBoolean()) {
                return;
            }
            sleep();
        }
        fail("condition not met in time");
    }

    /** Lets pending requests finish and their results reach the main thread. */
    public static void settle() {
        long start = System.currentTimeMillis();
        while (true) {
            boolean quiet = quiet();
            long elapsed = System.currentTimeMillis() - start;
            if (quiet && elapsed >= 600 || elapsed >= 15000) {
                return;
            }
            sleep();
        }
    }

    /** The dialog shown last that is still showing, leaving out the loading spinner; null if none. */
    public static Dialog shownDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && dialog.findViewById(R.id.loading_layout) == null) {
                return dialog;
            }
        }
        return null;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows the lifecycle of the screens created during the test. */
    private class Screens implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            mScreens.put(activity, CREATED);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            mScreens.put(activity, STARTED);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            mScreens.put(activity, RESUMED);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            mScreens.put(activity, STARTED);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            mScreens.put(activity, CREATED);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            mScreens.put(activity, DESTROYED);
        }
    }

    /**
     * Rx's io scheduler, counting the tasks handed to it directly (subscribeOn: a request from its
     * sending to its result handed to the main looper) until they end or are disposed unstarted.
     */
    private static class CountingScheduler extends Scheduler {

        private final Scheduler mIo;

        CountingScheduler(Scheduler io) {
            mIo = io;
        }

        @Override
        public Worker createWorker() {
            return mIo.createWorker();
        }

        @Override
        public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
            AtomicBoolean begun = new AtomicBoolean();
            sRequests.incrementAndGet();
            Disposable task = mIo.scheduleDirect(() -> {
                if (begun.compareAndSet(false, true)) {
                    try {
                        run.run();
                    } finally {
                        sRequests.decrementAndGet();
                    }
                }
            }, delay, unit);
            return new Disposable() {
                @Override
                public void dispose() {
                    task.dispose();
                    if (begun.compareAndSet(false, true)) {
                        sRequests.decrementAndGet();
                    }
                }

                @Override
                public boolean isDisposed() {
                    return task.isDisposed();
                }
            };
        }
    }
}
