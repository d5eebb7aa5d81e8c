/*
 * Runs on OkHttp's thread, called from RequestCall: it streams the body into the target file in
 * 8192-byte chunks and posts inProgress to the main thread after each chunk. The returned File is
 * then handed to onResponse.
 */
package com.dormelix.baselib.http.callback;

import com.dormelix.baselib.http.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/** Saves the body to destFileDir/destFileName, reporting progress; hands on the file. */
public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        File dir = new File(destFileDir);
        // Creates any missing folders; a folder that can't be made shows up as the
        // FileOutputStream failing, which RequestCall turns into onError.
        dir.mkdirs();
        File file = new File(dir, destFileName);
        // This is -1 when the server gives no length, and then progress is reported as 0 each
        // time; with a total of 1000, after 250 bytes the progress is 0.25.
        final long total = response.body().contentLength();
        byte[] buf = new byte[8192];
        long sum = 0;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                sum += n;
                final long done = sum;
                // done copies sum because the lambda needs an effectively final value. There is
                // one post per chunk, so a 1 MiB body queues about 128 runnables.
                OkHttpUtils.runOnMain(() -> inProgress(total > 0 ? done * 1f / total : 0f, total, id));
            }
        }
        return file;
    }
}
