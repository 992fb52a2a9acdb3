package com.nf.doctor.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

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
     * Adds the first tab to the container under tag + 0; the others are added, under tag + index,
     * when they are first checked. After a recreation the manager has put back the tabs that were
     * added, and all of them shown: those take the places of the new ones in tabs, so that none is
     * added a second time, and all but the first are hidden, as at the start, until a tab is checked.
     */
    public static void addFirstTab(FragmentManager fm, Fragment[] tabs, int containerId, String tag) {
        FragmentTransaction trx = fm.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            Fragment restored = fm.findFragmentByTag(tag + i);
            if (restored != null) {
                tabs[i] = restored;
                if (i > 0) {
                    trx.hide(restored);
                }
            }
        }
        if (!tabs[0].isAdded()) {
            trx.add(containerId, tabs[0], tag + 0).show(tabs[0]);
        }
        trx.commit();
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
