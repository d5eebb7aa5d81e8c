/*
 * Static factories hand out a fresh request builder on each call: get() builds a GET, post() a
 * form POST, postString() a text POST, and delete() a DELETE. Each builder's build() wraps a
 * Request in a RequestCall. RequestCall sends the request through the one client held by the
 * singleton and posts the results back through runOnMain. cancelTag finds calls by the tag the
 * builders put on each Request.
 */
package com.dormelix.baselib.http;

import android.os.Handler;
import android.os.Looper;

import com.dormelix.baselib.http.builder.GetBuilder;
import com.dormelix.baselib.http.builder.OtherRequestBuilder;
import com.dormelix.baselib.http.builder.PostFormBuilder;
import com.dormelix.baselib.http.builder.PostStringBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/** Entry point: request builders over one shared OkHttpClient; answers go to the main thread. */
public class OkHttpUtils {

    private static final OkHttpUtils INSTANCE = new OkHttpUtils();

    /**
     * One client serves every request, so all calls share OkHttp's dispatcher, and that dispatcher
     * is what cancelTag searches.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static OtherRequestBuilder delete() {
        return new OtherRequestBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Runs r on the main thread. */
    public static void runOnMain(Runnable r) {
        // A new Handler is made on each call, and the runnable runs later, in the main looper's
        // queue order; it does not run inline even when the caller is already on the main thread.
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Cancels the queued and running calls whose request carries this tag. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        // Queued calls go first and running ones are added after, into a list of its own, so both
        // groups can be walked in one loop.
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            // Calls are matched with equals on the request's tag; a request built with no tag
            // never matches, because the tag passed in here is non-null.
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
