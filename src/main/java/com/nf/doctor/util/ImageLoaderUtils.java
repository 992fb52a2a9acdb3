/*
 * Loads a url into an ImageView through Universal Image Loader, reusing one cached options object
 * per placeholder id. That loader has to be configured before the first call.
 */
package com.nf.doctor.util;

import android.content.Context;
import android.util.SparseArray;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows network images through the shared ImageLoader, with one set of options per placeholder.
 */
public class ImageLoaderUtils {
    private static ImageLoaderUtils instance;
    /**
     * Keyed by drawable id, so two calls with the same placeholder share one options object.
     */
    private SparseArray<DisplayImageOptions> options = new SparseArray<>();

    public static ImageLoaderUtils getinstance(Context context) {
        if (instance == null) {
            instance = new ImageLoaderUtils();
        }
        return instance;
    }

    /**
     * defaultResId shows while loading, for an empty url and when loading fails.
     */
    public void getImage(ImageView imageView, String url, int defaultResId) {
        // Images are cached in memory and on disk, so a url shown once is usually not fetched
        // again.
        ImageLoader.getInstance().displayImage(url, imageView, getOptions(defaultResId));
    }

    public DisplayImageOptions getOptions(int defaultResId) {
        // Built only on the first request for a given id; later requests return the stored object.
        DisplayImageOptions option = options.get(defaultResId);
        if (option == null) {
            option = new DisplayImageOptions.Builder()
                    .showImageOnLoading(defaultResId)
                    .showImageForEmptyUri(defaultResId)
                    .showImageOnFail(defaultResId)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
            options.put(defaultResId, option);
        }
        return option;
    }
}
