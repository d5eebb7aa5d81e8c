package com.dormelix.baselib.http.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A request's answer. parseNetworkResponse runs on OkHttp's thread; onError and onResponse are
 * handed to the main thread.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Download progress (0..1) of total bytes; main thread. */
    public void inProgress(float progress, long total, int id) {
    }
}
