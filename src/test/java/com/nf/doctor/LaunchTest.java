/*
 * Checks where the app goes when it starts. launch() looks up the one launcher activity in the
 * package manager, starts it, moves the clock on 2000 ms and returns the intent that activity
 * started next. Each test stores PreUtil flags first, so the expected target depends on the saved
 * "isGuide" and "isLogin" booleans.
 */
package com.nf.doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.nf.doctor.activity.LoginActivity;
import com.nf.doctor.activity.MainActivity;
import com.nf.doctor.activity.WelcomeActivity;
import com.nf.doctor.util.PreUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The launcher from the manifest routes after 2 s. Also the README's start command. */
public class LaunchTest extends AppTestBase {

    private Intent launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // The manifest must declare exactly one launcher activity, or found.get(0) would pick one
        // arbitrarily.
        assertEquals(1, found.size());
        Activity splash = start((Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name));
        // The splash routes only after this delay; idling less leaves no started intent, and next
        // would be null on the following line.
        idleFor(2000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Started " + splash.getClass().getSimpleName() + ", reached " + next.getComponent().getShortClassName());
        return next;
    }

    @Test
    public void firstRunOpensTheGuide() throws Exception {
        // With neither flag stored, the first launch goes to the guide.
        assertEquals(WelcomeActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void afterTheGuideRoutesByLogin() throws Exception {
        PreUtil pre = PreUtil.getInstance(RuntimeEnvironment.getApplication());
        // The flags persist in PreUtil between the two launch() calls in this test. With "isGuide"
        // true and "isLogin" unset, the splash goes to login; once "isLogin" is also true, it goes
        // straight to MainActivity.
        pre.putBoolean("isGuide", true);
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        pre.putBoolean("isLogin", true);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
