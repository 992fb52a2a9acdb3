/*
 * Splash screen that waits two seconds and then routes by two saved flags: to WelcomeActivity
 * while isGuide is unset, otherwise to MainActivity if isLogin is set and to LoginActivity if it
 * is not.
 */
package com.nf.doctor.activity;

import android.os.Bundle;
import android.os.Handler;

import com.nf.doctor.R;
import com.nf.doctor.util.ActivityUtil;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_splash);
        // The Handler is created in onCreate on the main thread, so the routing runs there after
        // 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!preUtil.getBoolean("isGuide")) {
                    ActivityUtil.skipActivity(SplashActivity.this, WelcomeActivity.class);
                } else {
                    if (preUtil.getBoolean("isLogin")) {
                        ActivityUtil.skipActivity(SplashActivity.this, MainActivity.class);
                    } else {
                        ActivityUtil.skipActivity(SplashActivity.this, LoginActivity.class);
                    }
                }
            }
        }, 2000);
    }
}
