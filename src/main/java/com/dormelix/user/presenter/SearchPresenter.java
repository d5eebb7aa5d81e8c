/*
 * Loads hot-search keywords and records a keyword search through SearchModel, reading the raw JSON
 * replies with JsonData and passing HotSearchBean objects to an ISearchView. getSearchList turns
 * the hotSearchList array into a list for showSearchList, while addNumber turns the single object
 * in data into one bean for showDetail. A reply whose errorCode is not 0 shows the nested message
 * text as a toast instead. mModel is assigned only in createModel, which must run before either
 * request.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.HotSearchBean;
import com.dormelix.user.model.SearchModel;
import com.dormelix.user.ui.iview.ISearchView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SearchPresenter extends BasePresenter<ISearchView> {
    SearchModel mModel;
    @Override
    public void createModel() {
        mModel = new SearchModel();
    }

    /**
     * 获取热搜数据
     */
    public void getSearchList(Context context){
        // Hot searches need no request parameters, so null is passed as the parameter map.
        mModel.getSearchList(context, null, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                // errorCode is read as an int here and compared with 0.
                if (json.optInt("errorCode") == 0){
                    JsonData data = json.optJson("data").optJson("hotSearchList");
                    // A new list is built for each reply; when hotSearchList has no entries the
                    // view still gets an empty list.
                    List<HotSearchBean> list = new ArrayList<>();
                    if (null != data && data.length() >0){
                        for (int i = 0; i < data.length(); i++){
                            JsonData bean = data.optJson(i);
                            String id1 = bean.optString("id");
                            String keyWord = bean.optString("keyWord");
                            String type = bean.optString("type");
                            String target = bean.optString("target");

                            HotSearchBean hotSearchBean = new HotSearchBean();
                            hotSearchBean.setId(id1);
                            // The JSON key keyWord is stored through setKeyword.
                            hotSearchBean.setKeyword(keyWord);
                            hotSearchBean.setType(type);
                            hotSearchBean.setTarget(target);
                            list.add(hotSearchBean);
                        }
                    }
                    getView().showSearchList(list);
                }else {
                    getView().showToastMsg(json.optJson("message").optString("message"));
                }
            }
        });
    }

    /**
     * 搜索后添加搜索次数
     */
    public void addNumber(Context context, Map<String, String> parmas){
        // Sent after a search to count it; on success the reply carries the one keyword record.
        mModel.addNumber(context, parmas, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                if (json.optInt("errorCode") == 0){
                    // data here is a single object rather than an array, so exactly one bean is
                    // built.
                    JsonData data = json.optJson("data");
                    String id1 = data.optString("id");
                    String keyWord = data.optString("keyWord");
                    String type = data.optString("type");
                    String target = data.optString("target");

                    HotSearchBean hotSearchBean = new HotSearchBean();
                    hotSearchBean.setId(id1);
                    hotSearchBean.setKeyword(keyWord);
                    hotSearchBean.setType(type);
                    hotSearchBean.setTarget(target);
                    // showDetail receives the echoed record, not the entry the user tapped.
                    getView().showDetail(hotSearchBean);
                }else {
                    getView().showToastMsg(json.optJson("message").optString("message"));
                }
            }
        });
    }
}
