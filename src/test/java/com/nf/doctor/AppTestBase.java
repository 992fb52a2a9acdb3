package com.nf.doctor;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nf.doctor.activity.LoginActivity;
import com.nf.doctor.activity.MainActivity;
import com.nf.doctor.util.PreUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Random;
import java.util.function.BooleanSupplier;

import backend.BackendStub;

/**
 * Runs the app in Robolectric against the backend stand-in, started once per JVM on a free port
 * and named to the app through the hosts' system properties.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static {
        if (System.getProperty("nf.host.common") == null) {
            String host = "http://127.0.0.1:" + BackendStub.start(0);
            System.setProperty("nf.host.common", host);
            System.setProperty("nf.host.sso", host);
            System.setProperty("nf.host.login", host);
        }
    }

    /** The stand-in's address, and the port that BackendStub's test calls name it by. */
    protected static final String HOST = System.getProperty("nf.host.common");
    protected static final int PORT = Integer.parseInt(HOST.substring(HOST.lastIndexOf(':') + 1));

    /** The app's singletons outlive a test in Robolectric's class loader: start each test afresh. */
    @Before
    public void resetSingletons() throws Exception {
        setStatic(PreUtil.class, "mPreferenceUtil", null);
        setStatic(PreUtil.class, "s_User", null);
        Constants.presonInfo = null;
    }

    /** Logs in through the login screen, as a user would; returns the main tabs' intent. */
    protected static Intent login(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.username, phone);
        type(login, R.id.password, password);
        click(login, R.id.btn_login);
        waitForNext(login);
        return nextStarted(login, MainActivity.class);
    }

    protected static Intent loginAsDoctor() {
        return login(BackendStub.DOCTOR_PHONE, BackendStub.DOCTOR_PASSWORD);
    }

    /** Registers a doctor with a fresh phone on the stand-in, so that no seed account changes; returns its user record. */
    protected static JSONObject register(String password, String... fields) throws Exception {
        String[] kv = Arrays.copyOf(new String[]{"phone", freshPhone(), "password", password}, 4 + fields.length);
        System.arraycopy(fields, 0, kv, 4, fields.length);
        return post("/m/doctor/register.action", kv).getJSONObject("data").getJSONObject("user");
    }

    /** A phone number that no account has yet. */
    protected static String freshPhone() {
        return "139" + (10000000 + new Random().nextInt(90000000));
    }

    /** Posts a form to a call of the stand-in, as the app does; returns the answer, failing on an app-level error. */
    protected static JSONObject post(String path, String... kv) throws Exception {
        JSONObject res = JSON.parseObject(new String(fetch(path, kv), StandardCharsets.UTF_8));
        assertTrue(res.getString("msg"), res.getBooleanValue("success"));
        return res;
    }

    /** Posts a form to the stand-in (a call, or the address of a page or file it serves); returns the answer's bytes. */
    protected static byte[] fetch(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(path.startsWith("http") ? path : HOST + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    protected static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Runs the main looper until the condition holds, while the app's network threads answer. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the activity has started another screen. */
    protected static void waitForNext(Activity a) {
        waitFor("the next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
    }

    /** Waits until the loading overlay (of a screen or a fragment) has gone, i.e. all its requests have answered. */
    protected static void settle(Activity a) {
        settle(a.findViewById(R.id.l_my_activity_base_loading));
    }

    protected static void settle(View loading) {
        waitFor("the requests", () -> loading.getVisibility() == View.GONE);
    }

    /**
     * Tells the refresh layout's listener, as the layout does when its spinner's view animation ends
     * (Robolectric runs no view animation).
     */
    protected static void refresh(SwipeRefreshLayout layout) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> c) {
        return start(c, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> c, Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), c);
        ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
        return controller.get();
    }

    /** The screen the activity started last, or fails naming what it expected. */
    protected static Intent nextStarted(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to open, got " + next);
        }
        return next;
    }

    /** Starts the screen that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Intent next) throws ClassNotFoundException {
        return start((Class<T>) Class.forName(next.getComponent().getClassName()), next);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The view of the fragment of the class that the screen shows. */
    protected static View in(Activity a, Class<? extends Fragment> c, int id) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f) && f.getView() != null && !f.isHidden()) return f.getView().findViewById(id);
        }
        throw new AssertionError(c.getSimpleName() + " not shown");
    }

    /** The class of the one fragment shown in the container, or null; fails if more than one shows. */
    protected static Class<?> shownTab(Activity a, int container) {
        Class<?> shown = null;
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f.getId() == container && f.isVisible()) {
                assertNull("one tab at a time", shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    protected interface Step {
        void run() throws Exception;
    }

    /** Runs the step while the server refuses the app's session ("未登录"), then gives the session back. */
    protected static void refused(Step step) throws Exception {
        PreUtil pre = PreUtil.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        String code = pre.getStringValue("code");
        pre.setStringValue("code", "expired");
        try {
            step.run();
        } finally {
            pre.setStringValue("code", code);
        }
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
