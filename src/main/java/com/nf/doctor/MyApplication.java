/*
 * Startup for the whole app: it keeps the application Context in a static field and passes it to
 * PreUtil. It then initialises the image loader with its default configuration and builds two
 * shared display options, one with the account icon for avatars and one with the default picture
 * for other images.
 */
package com.nf.doctor;

import android.app.Application;
import android.content.Context;

import com.nf.doctor.util.ImageLoaderUtils;
import com.nf.doctor.util.PreUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MyApplication extends Application {
    public static Context context;
    /** 头像 */
    public static DisplayImageOptions optionsHead;
    /** 图片 */
    public static DisplayImageOptions optionsPic;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // PreUtil keeps the first Context it gets, so it is given this one rather than an Activity.
        PreUtil.getInstance(context);
        // The image loader is initialised once here, before any screen can ask it for an image.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        optionsHead = ImageLoaderUtils.getinstance(context).getOptions(R.drawable.ic_account);
        optionsPic = ImageLoaderUtils.getinstance(context).getOptions(R.drawable.default_image);
    }
}
