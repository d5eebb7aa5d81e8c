/*
 * Runs the app's HttpClient singleton against a JDK HttpServer on a free loopback port. The
 * dormelix.api.base system property is set to that server, so relative paths such as goods/list
 * arrive there, and stopServer clears it. The handler echoes the method, path, query, token and
 * Content-Type headers and the body, so assertions compare exactly what was sent. Callbacks write
 * into Rec objects, and await pumps the Robolectric main looper until a result arrives, which is
 * also how delivery on that looper is checked. Two latches coordinate the slow request with the
 * cancel test.
 */
package com.dormelix.baselib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dormelix.baselib.http.callback.Callback;
import com.dormelix.baselib.http.callback.FileCallBack;
import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.http.HttpClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

/** HttpClient (as the app calls it) over baselib's OkHttp layer, against a loopback server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the network layer needs no app start-up
public class HttpClientTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    private String base;
    /**
     * Holds /slow requests open until counted down; stopServer counts it down too, so no handler
     * thread stays blocked.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * Tells the cancel test that the /slow request has reached the server.
     */
    private final CountDownLatch slowArrived = new CountDownLatch(1);
    private final HttpClient http = HttpClient.getInstance();

    /** Records what reaches the callback, and whether it came on the main looper. */
    static class Rec<T> {
        T response;
        Exception error;
        Call errorCall;
        /**
         * Starts true and is ANDed at every callback, so a single callback off the main looper
         * makes it false for good.
         */
        boolean onMain = true;
        float progress;

        boolean done() {
            return response != null || error != null;
        }

        void mark() {
            onMain &= Looper.myLooper() == Looper.getMainLooper();
        }
    }

    static StringCallback strings(final Rec<String> rec) {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                rec.mark();
                rec.errorCall = call;
                rec.error = e;
            }

            @Override
            public void onResponse(String response, int id) {
                rec.mark();
                rec.response = response;
            }
        };
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back two lines below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets a blocked /slow handler and other requests run at the same time.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("dormelix.api.base", base);
    }

    @After
    public void stopServer() {
        release.countDown();
        server.stop(0);
        System.clearProperty("dormelix.api.base");
    }

    /** Echoes what arrived; /fail answers 500, /slow waits for release, /file.bin is a download. */
    private void handle(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        int status = 200;
        // A missing query prints as "null", and getQuery returns the decoded form, which is why
        // the expected strings contain "a b&c".
        String answer = ex.getRequestMethod() + " " + path + "?" + ex.getRequestURI().getQuery()
                + " token=" + ex.getRequestHeaders().getFirst("token")
                + " type=" + ex.getRequestHeaders().getFirst("Content-Type")
                + "\n" + new String(body, StandardCharsets.UTF_8);
        if (path.equals("/fail")) {
            status = 500;
            answer = "server broke";
        } else if (path.equals("/slow")) {
            slowArrived.countDown();
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            answer = "late answer";
        } else if (path.equals("/file.bin")) {
            // 5000 copies of ten digits, that is 50,000 bytes.
            answer = repeat("0123456789", 5000);
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        // The length is declared before writing, so the client receives a fixed Content-Length.
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        } catch (java.io.IOException ignored) {
            // the client went away (cancelled)
        }
    }

    @Test
    public void requestsArriveAsSentAndAnswersComeOnMainLooper() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", "2");
        params.put("q", "a b&c");

        Rec<String> get = new Rec<>();
        http.getWithHeadTag(this, "tok1", "goods/list", params, strings(get));
        // GET sends the params in the query and no Content-Type, and the token argument becomes
        // the token header.
        assertEquals("GET /goods/list?page=2&q=a b&c token=tok1 type=null\n", await(get).response);

        Rec<String> form = new Rec<>();
        http.postWithTag(this, "user/login", params, strings(form));
        // A form post sends the params in the body, with a space encoded as %20 and & as %26, and
        // sends no query.
        assertEquals("POST /user/login?null token=null type=application/x-www-form-urlencoded\n"
                + "page=2&q=a%20b%26c", await(form).response);

        Rec<String> json = new Rec<>();
        // postJson sends the JSON string as the body and the params in the query.
        http.postJson(this, "order/add", "{\"id\":7}", params, strings(json));
        assertEquals("POST /order/add?page=2&q=a b&c token=null type=application/json;charset=utf-8\n"
                + "{\"id\":7}", await(json).response);

        File up = tmp.newFile("up.txt");
        Files.write(up.toPath(), "picture bytes".getBytes(StandardCharsets.UTF_8));
        Rec<String> upload = new Rec<>();
        http.postFile(this, "user/avatar", up, "tok2", strings(upload));
        String arrived = await(upload).response;
        // The multipart boundary is generated, so only the prefix before it is compared.
        assertTrue(arrived, arrived.startsWith("POST /user/avatar?null token=tok2 type=multipart/form-data; boundary="));
        assertTrue(arrived, arrived.contains("name=\"file\"; filename=\"up.txt\""));
        assertTrue(arrived, arrived.contains("\r\n\r\npicture bytes\r\n"));

        final Rec<File> down = new Rec<>();
        File dir = new File(tmp.getRoot(), "downloads");
        http.downloadFile(base + "file.bin", new FileCallBack(dir.getPath(), "f.bin") {
            @Override
            public void onError(Call call, Exception e, int id) {
                down.mark();
                down.error = e;
            }

            @Override
            public void onResponse(File file, int id) {
                down.mark();
                down.response = file;
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                down.mark();
                down.progress = progress;
            }
        });
        File file = await(down).response;
        assertEquals(new File(dir, "f.bin"), file);
        assertEquals(repeat("0123456789", 5000), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // The last progress report must be exactly 1.
        assertEquals(1f, down.progress, 0f);

        // All five requests must end without error and with every callback on the main looper.
        for (Rec<?> r : new Rec<?>[]{get, form, json, upload, down}) {
            assertNull(r.error);
            assertTrue(r.onMain);
        }
    }

    @Test
    public void serverErrorAndRefusedConnectionReachOnError() throws Exception {
        Rec<String> fail = new Rec<>();
        http.getWithTag(this, "fail", null, strings(fail));
        // A 500 answer reaches onError, and its message must contain the status code.
        assertTrue(String.valueOf(await(fail).error), fail.error.getMessage().contains("500"));
        assertNull(fail.response);

        int closedPort;
        // Binding and then closing a socket leaves a port with nothing listening, so the login
        // post below is refused.
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = s.getLocalPort();
        }
        // Points the client at the closed port for the rest of this test; stopServer clears the
        // property afterwards.
        System.setProperty("dormelix.api.base", "http://127.0.0.1:" + closedPort + "/");
        Rec<String> refused = new Rec<>();
        http.postWithTag(this, "user/login", null, strings(refused));
        assertNotNull(await(refused).error);
        assertNull(refused.response);
        assertTrue(fail.onMain && refused.onMain);
    }

    @Test
    public void cancelRequestStopsPendingCall() throws Exception {
        Object tag = new Object();
        Rec<String> slow = new Rec<>();
        http.getWithTag(tag, "slow", null, strings(slow));
        // Cancels only once the server holds the request, so the call is in flight rather than not
        // yet sent.
        assertTrue(slowArrived.await(10, TimeUnit.SECONDS));

        http.cancelRequest(tag);
        // Releasing the handler makes it write "late answer", which the client must not report as
        // a response.
        release.countDown();
        await(slow);
        assertNull(slow.response);
        // The cancelled call still reaches onError, and the Call handed to onError must report
        // itself cancelled.
        assertTrue(slow.errorCall.isCanceled());
    }

    private static <T> Rec<T> await(Rec<T> rec) throws InterruptedException {
        // Waits up to ten seconds, idling the main looper every 10 ms so that queued callbacks are
        // delivered on it.
        long deadline = System.currentTimeMillis() + 10000;
        while (!rec.done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer in time", rec.done());
        // let late progress or a second answer show up too
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        return rec;
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String repeat(String s, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(s);
        }
        return b.toString();
    }
}
