package com.dormelix.baselib.http.builder;

import com.dormelix.baselib.http.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** POST of a text body (e.g. JSON) in the given media type; params go into the query string. */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private String content;
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(request(true).post(RequestBody.create(mediaType, content)).build());
    }
}
