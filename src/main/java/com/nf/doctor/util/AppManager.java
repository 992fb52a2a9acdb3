package com.nf.doctor.util;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the open activities so that they can all be finished at once.
 */
public class AppManager {
    private static AppManager instance;
    private Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Drops the activity from the stack. Its one caller is onDestroy, where the activity is going
     * away already, so it is not finished again: finishing one destroyed for a configuration
     * change would close its new instance.
     */
    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Works on a copy: each finish() later reaches finishActivity, which removes from the stack.
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用程序
     */
    public void AppExit(Context context) {
        finishAllActivity();
        Process.killProcess(Process.myPid());
    }
}
