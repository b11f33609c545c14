package com.welnora.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.Proxy;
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
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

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

    /** Builds and shows the activity for the intent (closed after the test with the others). */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Builds the activity that the given one started last; checks its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** The fragment of the given type that the activity shows. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The text of a view under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The shown text view under root whose text is this one, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row view at the position of a screen's list, laid out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Waits until the list shows a row whose view holds the text; returns its position. */
    public static int waitForRow(RecyclerView list, int id, String text) {
        int[] position = {-1};
        try {
            waitFor(() -> {
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                    if (text.equals(text(row(list, i), id))) {
                        position[0] = i;
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no row shows " + text);
        }
        return position[0];
    }

    /** Pulls a refresh layout up far, as a user asks for the next page. */
    public static void pullUp(View refreshLayout) {
        drag(refreshLayout, -800);
    }

    /** Pulls a refresh layout down far, as a user asks to reload. */
    public static void pullDown(View refreshLayout) {
        drag(refreshLayout, 800);
    }

    /** Drags across the refresh layout, its content laid out at full height; then lets what it asked for come. */
    private static void drag(View refreshLayout, float dy) {
        refreshLayout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        refreshLayout.layout(0, 0, 1080, refreshLayout.getMeasuredHeight());
        long now = SystemClock.uptimeMillis();
        float y = 1000;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, y, 0));
        for (int i = 1; i <= 10; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, 500,
                    y + dy * i / 10, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, 500, y + dy, 0));
        settle();
    }

    /** Posts data to the server as the app's RequestModel does, as the logged-in mechanic; returns the answer. */
    public static JsonObject post(ShopServer server, String path, JsonObject data) {
        data.addProperty("userId", SharedPreferencesUtils.getUserId());
        data.addProperty("storeId", SharedPreferencesUtils.getStoreId());
        JsonObject body = new JsonObject();
        body.add("data", data);
        Request request = new Request.Builder().url(server.getBaseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), body.toString()))
                .build();
        try (Response response = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).build()
                .newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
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
