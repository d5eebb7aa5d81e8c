/*
 * With no files added, build() sends the non-null params as a url-encoded form body. With at least
 * one file, it sends a multipart form: the params become text parts, followed by one octet-stream
 * part per file, in the order addFile was called. Params never go into the query string, because
 * request(false) is used.
 */
package com.dormelix.baselib.http.builder;

import com.dormelix.baselib.http.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** POST of form fields; with files added it becomes multipart/form-data. */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    /**
     * Each entry is {part name, file name, File}, and the casts in build() depend on this order.
     */
    private final List<Object[]> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String fileName, File file) {
        files.add(new Object[]{name, fileName, file});
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> p : params.entrySet()) {
                    // Params with a null value are skipped here and in the multipart branch alike.
                    if (p.getValue() != null) {
                        form.add(p.getKey(), p.getValue());
                    }
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> p : params.entrySet()) {
                    if (p.getValue() != null) {
                        multi.addFormDataPart(p.getKey(), p.getValue());
                    }
                }
            }
            for (Object[] f : files) {
                // The file is read when the body is written at send time, not when the part is
                // added here.
                multi.addFormDataPart((String) f[0], (String) f[1], RequestBody.create(OCTET, (File) f[2]));
            }
            body = multi.build();
        }
        // Uses request(false) because the params are already in the body, so they are not added to
        // the URL as well.
        return new RequestCall(request(false).post(body).build());
    }
}
