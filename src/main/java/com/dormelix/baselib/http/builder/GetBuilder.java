package com.dormelix.baselib.http.builder;

import com.dormelix.baselib.http.request.RequestCall;

/** GET; params go into the query string. */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        return new RequestCall(request(true).get().build());
    }
}
