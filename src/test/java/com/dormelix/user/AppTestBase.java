package com.dormelix.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.dormelix.baselib.http.OkHttpUtils;
import com.dormelix.stub.api.ApiServer;
import com.dormelix.stub.api.Store;
import com.dormelix.user.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;

/**
 * Screens' tests: the API stand-in runs on a free loopback port and the app's base address points
 * at it; answers arrive on OkHttp's threads and are handed to the main looper, which waitFor runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static ApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = new ApiServer();
        api.start(0);
        System.setProperty("dormelix.api.base", api.getBaseUrl());
        System.setProperty("dormelix.crash.url", api.getBaseUrl() + "crash");
        System.setProperty("dormelix.stations.url", api.getBaseUrl() + "query_stations_info.aspx");
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
    }

    @Before
    public void freshSingletons() {
        // SPUtils keeps the SharedPreferences of the first application it saw; each test has a new one.
        ReflectionHelpers.setStaticField(SPUtils.class, "spUtils", null);
        // EventBus is process-wide: screens of earlier tests left on it would get this test's events
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // a Glide start that failed in an earlier test would leave every later start refused
        ReflectionHelpers.setStaticField(Glide.class, "isInitializing", false);
        // Glide starts now, for this test's application, not lazily for whatever context comes first
        Glide.get(RuntimeEnvironment.getApplication());
        // ButterKnife turns clicks back on by a posted task that a finished test never runs
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void releaseGlide() throws InterruptedException {
        // answers still on their way belong to this test: they arrive here, not in the next one
        waitForAnswers();
        Glide.tearDown();
    }

    /** Waits (5 s at most) until no request to the stand-in is on its way, then runs the main looper. */
    protected static void waitForAnswers() throws InterruptedException {
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 5000;
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and its clock, by 100 ms steps) until the condition holds, 10 s at most. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Intent waitForStarted(Activity from, Class<?> target) {
        waitFor(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && target.getName().equals(i.getComponent().getClassName());
        });
        return shadowOf(from).getNextStartedActivity();
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("dormelix", 0);
    }

    /** A user of the stand-in, logged in as LoginActivity leaves it (token and flags in the prefs). */
    protected static String logIn(String phone, String role) {
        Store store = api.getStore();
        String token;
        synchronized (store) {
            Store.User u = store.userByPhone(phone);
            if (u == null) u = store.addUser(phone, "abc123", role);
            token = store.issueToken(u);
        }
        prefs().edit().putString("token", token).putBoolean("has_logged", true)
                .putString("user_type", role).putString("phone", phone).commit();
        return token;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
    }
}
