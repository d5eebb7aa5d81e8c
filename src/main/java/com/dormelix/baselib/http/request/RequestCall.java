/*
 * execute() enqueues the request on the shared client, and OkHttp calls back on its own thread.
 * There, a status outside 200–299 becomes an IOException, and a success is parsed by the callback.
 * Then onResponse or onError is posted to the main thread. The raw Callback type lets one
 * RequestCall serve any result type.
 */
package com.dormelix.baselib.http.request;

import com.dormelix.baselib.http.OkHttpUtils;
import com.dormelix.baselib.http.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** A built request: execute() runs it on OkHttp's threads and answers on the main thread. */
public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(final Callback callback) {
        // Every callback of this call receives id 0.
        final int id = 0;
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                OkHttpUtils.runOnMain(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // isSuccessful is true only for 200–299, so a 404 becomes onError with "HTTP
                    // 404 " followed by the message.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    // Parsing stays on the OkHttp thread and happens before the body is closed;
                    // only the result crosses to the main thread.
                    final Object result = callback.parseNetworkResponse(response, id);
                    OkHttpUtils.runOnMain(() -> callback.onResponse(result, id));
                } catch (final Exception e) {
                    OkHttpUtils.runOnMain(() -> callback.onError(call, e, id));
                } finally {
                    // The response is closed on every path, after parsing has read what it needs,
                    // so the result must not depend on the body staying open.
                    response.close();
                }
            }
        });
    }
}
