package com.nf.doctor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.nf.doctor.activity.LoginActivity;
import com.nf.doctor.activity.MainActivity;
import com.nf.doctor.util.PreUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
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
        waitFor("the main tabs", () -> shadowOf(login).peekNextStartedActivity() != null);
        return nextStarted(login, MainActivity.class);
    }

    protected static Intent loginAsDoctor() {
        return login(BackendStub.DOCTOR_PHONE, BackendStub.DOCTOR_PASSWORD);
    }

    protected static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Runs the main looper until the condition holds, while the app's network threads answer. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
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

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
