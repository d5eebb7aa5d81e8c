/*
 * Requests the result counts for a search through SearchResultModel and passes six integers from
 * the reply's data object to ISearchResultView.showNum, or shows the server's message when
 * errorCode is not 0. model is assigned only in createModel, which must run first.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.model.SearchResultModel;
import com.dormelix.user.ui.iview.ISearchResultView;
import com.dormelix.user.utils.JsonData;

import java.util.Map;

import okhttp3.Call;

public class SearchResultPresenter extends BasePresenter<ISearchResultView> {
    SearchResultModel model;

    @Override
    public void createModel() {
        model = new SearchResultModel();
    }

    /**
     * 获取搜索total
     */
    public void getSearchNum(Context context,Map<String, String> parmas){
        model.getSearchNum(context, parmas, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                if (json.optInt("errorCode") == 0){
                    JsonData data = json.optJson("data");
                    // Local names do not match the keys: carNum holds experienceStoreNum and
                    // cashNum holds vehicleNum. showNum receives the values in this order, so its
                    // parameters must keep the same order.
                    int carNum = data.optInt("experienceStoreNum");
                    int cashNum = data.optInt("vehicleNum");
                    int goodNum = data.optInt("goodsNum");
                    int teacherNum = data.optInt("teacherNum");
                    int studentNum = data.optInt("studentNum");
                    int newsNum = data.optInt("newsNum");
                    getView().showNum(carNum, cashNum, goodNum, teacherNum, studentNum, newsNum);
                }else {
                    getView().showToastMsg(json.optJson("message").optString("message"));
                }
            }
        });
    }
}
