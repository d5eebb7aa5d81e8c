/*
 * Holds one decoded server reply: Gson fills the code, the typed payload and the nested message,
 * and the getters only read them back.
 */
package com.dormelix.user.base.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's envelope: {"errorCode":"0","data":...,"message":{"message":"..."}}; code 0 is success.
 */
public class ResultBean<T> {

    /**
     * Gson maps the JSON key errorCode to this int, parsing a quoted number such as "0" into it.
     */
    @SerializedName("errorCode")
    private int code;
    private T data;
    private Message message;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public Message getMessage() {
        return message;
    }

    public static class Message {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
