package com.nf.doctor.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityUtil {

    public static void showActivity(Activity act, Class<?> cls) {
        showActivity(act, cls, null);
    }

    public static void showActivity(Activity act, Class<?> cls, Bundle bundle) {
        act.startActivity(getIntent(act, cls, bundle));
        AnimationUtil.showNext(act);
    }

    /**
     * Starts the screen and finishes the caller, which is not come back to.
     */
    public static void skipActivity(Activity act, Class<?> cls) {
        skipActivity(act, cls, null);
    }

    public static void skipActivity(Activity act, Class<?> cls, Bundle bundle) {
        act.startActivity(getIntent(act, cls, bundle));
        AnimationUtil.showNextFinishMe(act);
    }

    public static void showActivityForResult(Activity act, Class<?> cls, int requestCode) {
        showActivityForResult(act, cls, null, requestCode);
    }

    public static void showActivityForResult(Activity act, Class<?> cls, Bundle bundle, int requestCode) {
        act.startActivityForResult(getIntent(act, cls, bundle), requestCode);
        AnimationUtil.showNext(act);
    }

    /**
     * The bundle's entries become the intent's extras, read back with getStringExtra and the like.
     */
    private static Intent getIntent(Activity act, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(act, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
