/*
 * Feeds hand-built OkHttp responses through GsonHttpCallback's parse and dispatch steps and
 * records what reaches its two hooks. Recorder overrides response and error to store their
 * argument. Its answer method builds a 200 response with the given JSON body and passes
 * parseNetworkResponse's result to onResponse. The tests cover a zero error code, a nonzero code
 * with a server message, and a body that is not JSON.
 */
package com.dormelix.user.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dormelix.user.base.model.ResultBean;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GsonHttpCallbackTest {

    static class Car {
        String name;
    }

    /**
     * Both fields stay null until the matching hook runs, so a test can tell which path was taken.
     */
    static class Recorder extends GsonHttpCallback<Car> {
        ResultBean<Car> bean;
        String error;

        @Override
        protected void response(ResultBean<Car> bean) {
            this.bean = bean;
        }

        @Override
        protected void error(String message) {
            error = message;
        }

        /**
         * Returns itself so a test can build, answer and assert in one expression.
         */
        Recorder answer(String body) throws Exception {
            Response response = new Response.Builder()
                    .request(new Request.Builder().url("http://localhost/").build())
                    .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), body))
                    .build();
            onResponse(parseNetworkResponse(response, 0), 0);
            return this;
        }
    }

    @Test
    public void handsOnTheDataOnErrorCodeZero() throws Exception {
        Recorder r = new Recorder().answer(
                "{\"errorCode\":\"0\",\"data\":{\"name\":\"E5\"},\"message\":{\"message\":\"\"}}");
        assertNull(r.error);
        // errorCode arrives as the JSON string "0" and getCode gives it back as the int 0.
        assertEquals(0, r.bean.getCode());
        assertEquals("E5", r.bean.getData().name);
    }

    @Test
    public void handsOnTheServersMessageOtherwise() throws Exception {
        Recorder r = new Recorder().answer(
                "{\"errorCode\":\"-1\",\"data\":null,\"message\":{\"message\":\"请先登录\"}}");
        // A nonzero code still reaches response, not error, with the text nested under
        // message.message.
        assertEquals(-1, r.bean.getCode());
        assertEquals("请先登录", r.bean.getMessage().getMessage());
    }

    @Test
    public void reportsAnErrorOnABodyThatDoesNotParse() throws Exception {
        Recorder r = new Recorder().answer("<html>502 Bad Gateway</html>");
        assertNull(r.bean);
        assertNotNull(r.error);
    }
}
