package com.dormelix.user.utils;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class ImageUtils {

    /** Shows the image file at path, decoded no larger than needed for the view. */
    public static void imageViewSetPic(ImageView view, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int w = Math.max(view.getWidth(), 1);
        int h = Math.max(view.getHeight(), 1);
        options.inSampleSize = Math.max(1, Math.min(options.outWidth / w, options.outHeight / h));
        options.inJustDecodeBounds = false;
        view.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }
}
