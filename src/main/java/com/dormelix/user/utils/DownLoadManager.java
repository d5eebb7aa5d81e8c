package com.dormelix.user.utils;

import android.app.ProgressDialog;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads the update APK; run it off the main thread. */
public class DownLoadManager {

    /** Saves url to update.apk in the app's external files dir (or its cache dir), with progress in KB on pd. */
    public static File getFileFromServer(String url, ProgressDialog pd) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            pd.setMax(conn.getContentLength() / 1024);
            Context context = pd.getContext();
            File dir = context.getExternalFilesDir(null);
            File file = new File(dir != null ? dir : context.getCacheDir(), "update.apk");
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long total = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    total += n;
                    pd.setProgress((int) (total / 1024));
                }
            }
            return file;
        } finally {
            conn.disconnect();
        }
    }
}
