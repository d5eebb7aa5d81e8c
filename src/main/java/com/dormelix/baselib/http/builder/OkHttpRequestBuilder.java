/*
 * Base of the builders: fluent setters store url, tag, params and headers, and each returns this
 * cast to the subclass type T, so chains keep the subclass's own methods. Subclasses call
 * request() from build() and then add the HTTP method and body. request(true) puts params in the
 * query string, while request(false) leaves them for a body.
 */
package com.dormelix.baselib.http.builder;

import com.dormelix.baselib.http.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** What every request builder shares: url, tag, params and headers. */
@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    protected String url;
    protected Object tag;
    protected Map<String, String> params;
    /**
     * The map keeps insertion order, and putting the same name again replaces its value, so each
     * header name is sent once.
     */
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T params(Map<String, String> params) {
        this.params = params;
        return (T) this;
    }

    public T addHeader(String name, String value) {
        headers.put(name, value);
        return (T) this;
    }

    public abstract RequestCall build();

    /** A request builder for url (with params in the query string if asked), tag and headers. */
    protected Request.Builder request(boolean paramsInQuery) {
        // url must be set to a valid http or https URL before build(), because HttpUrl.get throws
        // on anything else.
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        if (paramsInQuery && params != null) {
            for (Map.Entry<String, String> p : params.entrySet()) {
                u.addQueryParameter(p.getKey(), p.getValue());
            }
        }
        Request.Builder b = new Request.Builder().url(u.build()).tag(tag);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            b.addHeader(h.getKey(), h.getValue());
        }
        return b;
    }
}
