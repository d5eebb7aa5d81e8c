/*
 * Singleton facade over the OkHttpUtils request builders for the app's API calls. Most methods
 * turn a relative path into a full URL with getAbsoluteUrl, and some add a "token" header. Each
 * method sets a body or params, builds the request and executes it with the caller's Callback. The
 * tag given to a request is the key that cancelRequest later uses to cancel it. Form posts go
 * through basePost or basePostHead, which expect a URL that is already absolute.
 */
package com.dormelix.user.http;

import com.dormelix.baselib.http.OkHttpUtils;
import com.dormelix.baselib.http.builder.GetBuilder;
import com.dormelix.baselib.http.builder.OtherRequestBuilder;
import com.dormelix.baselib.http.builder.PostFormBuilder;
import com.dormelix.baselib.http.builder.PostStringBuilder;
import com.dormelix.baselib.http.callback.Callback;
import com.dormelix.baselib.http.callback.FileCallBack;
import com.dormelix.baselib.utils.LogUtils;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;

public class HttpClient {

    /**
     * The JVM initializes this holder once, on the first getInstance call, so every caller shares
     * one instance without explicit locking.
     */
    private static class RestClientHolder {
        public static HttpClient INSTANCE = new HttpClient();
    }

    public static HttpClient getInstance() {
        return RestClientHolder.INSTANCE;
    }

    /**
     * The tag is attached so cancelRequest(tag) can cancel this GET later.
     */
    public void getWithTag(Object tag, String url, Map<String, String> params, Callback callback) {
        GetBuilder okHttpUtils = OkHttpUtils.get();
        okHttpUtils.url(getAbsoluteUrl(url));
        okHttpUtils.params(params).tag(tag).build().execute(callback);
    }

    /**
     * Same as getWithTag, but the token is sent in a "token" request header.
     */
    public void getWithHeadTag(Object tag,String token, String url, Map<String, String> params, Callback callback) {
        GetBuilder okHttpUtils = OkHttpUtils.get();
        okHttpUtils.addHeader("token", token).url(getAbsoluteUrl(url));
        okHttpUtils.params(params).tag(tag).build().execute(callback);
    }

    /**
     * DELETE request that sends the token in a "token" header and passes params and tag the same
     * way as the GET methods.
     */
    public void deleteWithHeadTag(Object tag,String token, String url, Map<String, String> params, Callback callback){
        OtherRequestBuilder okHttpUtils = OkHttpUtils.delete();
        okHttpUtils.url(getAbsoluteUrl(url)).addHeader("token", token);
        okHttpUtils.params(params).tag(tag).build().execute(callback);
    }

    public void postWithTag(Object tag, String url, Map<String, String> params, Callback callback) {
        basePost(tag, getAbsoluteUrl(url), params, callback);
    }

    public void postWithHead(Object tag, String url, String token, Map<String, String> params, Callback callback) {
        basePostHead(tag, getAbsoluteUrl(url), token, params, callback);
    }

    /**
     * Sends jsonStr as the request body with a JSON media type, and also passes params to the
     * builder. The log shows the relative path, so a call with "user/login" logs "user/login"
     * while the request goes to the base URL plus "user/login".
     */
    public void postJson(Object tag, String url, String jsonStr, Map<String, String> params, Callback callback) {
        LogUtils.e("接口请求地址： " + url);
        LogUtils.e("接口传参body:" + jsonStr);
        PostStringBuilder okHttpUtils = OkHttpUtils.postString();
        okHttpUtils.url(getAbsoluteUrl(url));
        okHttpUtils.params(params).content(jsonStr).tag(tag).mediaType(MediaType.parse("application/json;charset=utf-8")).build().execute(callback);
    }

    /**
     * Token-header variant of postJson with no extra params.
     */
    public void  postJsonWithHead(Object tag, String url, String token, String jsonStr, Callback callback) {
        LogUtils.e("接口请求地址： " + url);
        LogUtils.e("接口传参body:" + jsonStr);
        PostStringBuilder okHttpUtils = OkHttpUtils.postString();
        okHttpUtils.url(getAbsoluteUrl(url)).addHeader("token", token);
        okHttpUtils.content(jsonStr).tag(tag).mediaType(MediaType.parse("application/json;charset=utf-8")).build().execute(callback);
    }

    /**
     * The url must already be absolute, because no base is added here. The null check only guards
     * the log line, and params is passed to the builder either way.
     */
    private void basePost(Object tag, String url, Map<String, String> params, Callback callback) {
        PostFormBuilder okHttpUtils = OkHttpUtils.post();
        okHttpUtils.tag(tag).url(url);
        okHttpUtils.params(params);
        LogUtils.e("接口请求地址： " + url);
        if (params != null) {
           LogUtils.e("接口传参body:" + params.toString());
        }
        okHttpUtils.build().execute(callback);
    }

    private void basePostHead(Object tag, String url, String token, Map<String, String> params, Callback callback) {
        PostFormBuilder okHttpUtils = OkHttpUtils.post();
        okHttpUtils.tag(tag).url(url).addHeader("token", token);
        okHttpUtils.params(params);
        LogUtils.e("接口请求地址： " + url);
        if (params != null) {
            LogUtils.e("接口传参body:" + params.toString());
        }
        okHttpUtils.build().execute(callback);
    }

    /**
     * file must not be null, since its name is read for the multipart part, which is sent under
     * the field name "file".
     */
    public void postFile(Object tag,String url, File file, String token,Callback callback) {
        OkHttpUtils.post()
                .url(getAbsoluteUrl(url))
                .addFile("file", file.getName(), file)
                .addHeader("token", token)
                .addHeader("Content-type", "multipart/form-data")
                .addHeader("enctype", "multipart/form-data")
                .tag(tag)
                .build()
                .execute(callback);
    }

    /**
     * 下载文件(在okHttp基础上准备的)
     */
    public void downloadFile(String url, FileCallBack back) {
        // The url is used as given, with no base prefix, and no tag is set.
        OkHttpUtils.get().url(url).build().execute(back);
    }


    /**
     * 通过请求标签取消请求
     * @param tag  请求标签
     */
    public void cancelRequest(Object tag) {
        // Cancels every pending request that was created with this tag.
        OkHttpUtils.getInstance().cancelTag(tag);
    }

    private String getAbsoluteUrl(String path) {
        return System.getProperty("dormelix.api.base", "http://api.app.example/") + path;
    }

}
