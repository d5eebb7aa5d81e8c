/*
 * Two Glide shortcuts that share one options builder: loadImage loads as is, and loadCirclrImage
 * adds a circular crop to the same placeholder handling.
 */
package com.dormelix.user.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Glide loads; a placeholder of 0 means none (it also stands in on error). */
public class ImageLoaderUtils {

    public static void loadImage(Context context, String url, int placeholderRes, ImageView view) {
        Glide.with(context).load(url).apply(options(placeholderRes)).into(view);
    }

    public static void loadCirclrImage(Context context, String url, int placeholderRes, ImageView view) {
        Glide.with(context).load(url).apply(options(placeholderRes).circleCrop()).into(view);
    }

    private static RequestOptions options(int placeholderRes) {
        RequestOptions options = new RequestOptions();
        // A placeholder of 0 leaves the options untouched, so nothing shows while loading or after
        // a failure; any other id is used for both cases.
        return placeholderRes == 0 ? options : options.placeholder(placeholderRes).error(placeholderRes);
    }
}
