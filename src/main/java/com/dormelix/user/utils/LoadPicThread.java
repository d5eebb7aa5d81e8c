/*
 * Fetches a URL's whole body on this thread and delivers it as a byte array through the handler,
 * so the receiving code runs on the handler's looper.
 */
package com.dormelix.user.utils;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads an image and posts its bytes to the handler as msg.obj (what 0); nothing on failure. */
public class LoadPicThread extends Thread {

    private final String url;
    private final Handler handler;

    public LoadPicThread(String url, Handler handler) {
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // The bytes are collected in memory, and the message is sent only after the stream
            // ends, so the handler never receives part of an image.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                conn.disconnect();
            }
            // Any exception, including the one getInputStream throws for an error response, skips
            // this send, so the handler gets no message at all.
            handler.sendMessage(handler.obtainMessage(0, out.toByteArray()));
        } catch (Exception ignored) {
            // no thumbnail, no share
        }
    }
}
