package com.dormelix.baselib.http.builder;

import com.dormelix.baselib.http.request.RequestCall;

/** DELETE; params go into the query string. */
public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {

    @Override
    public RequestCall build() {
        return new RequestCall(request(true).delete().build());
    }
}
