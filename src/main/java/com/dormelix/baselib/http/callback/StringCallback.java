package com.dormelix.baselib.http.callback;

import okhttp3.Response;

/** Hands the body on as text. */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
