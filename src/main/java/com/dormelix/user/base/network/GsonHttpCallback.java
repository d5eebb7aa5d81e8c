package com.dormelix.user.base.network;

import com.dormelix.baselib.http.callback.Callback;
import com.dormelix.user.base.model.ResultBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reads the body into ResultBean&lt;T&gt;, T being the type argument of the (anonymous) subclass.
 * response gets the parsed envelope; error gets a network failure or a body that doesn't parse.
 */
public abstract class GsonHttpCallback<T> extends Callback<ResultBean<T>> {

    private static final Gson GSON = new Gson();

    protected abstract void response(ResultBean<T> bean);

    protected abstract void error(String message);

    @Override
    public ResultBean<T> parseNetworkResponse(Response response, int id) throws Exception {
        Type data = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return GSON.fromJson(response.body().string(),
                    TypeToken.getParameterized(ResultBean.class, data).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        error(e.getMessage());
    }

    @Override
    public void onResponse(ResultBean<T> bean, int id) {
        if (bean == null) {
            error("数据解析失败");
        } else {
            response(bean);
        }
    }
}
