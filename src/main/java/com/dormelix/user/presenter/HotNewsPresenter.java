/*
 * Fetches the system news list through HotNewsModel and turns the JSON reply into NewsBean items
 * for the view. getNewsList sends the request, and its callback checks errorCode, walks
 * data.systemNewList and passes the filled list to showNewsList. Otherwise it shows the server
 * message, or the exception text on a network failure. For the list base class it reports a page
 * size of 15 and adds no extra request parameters.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BaseListPresenter;
import com.dormelix.user.bean.NewsBean;
import com.dormelix.user.model.HotNewsModel;
import com.dormelix.user.ui.iview.IHotNewsView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HotNewsPresenter extends BaseListPresenter<IHotNewsView> {
HotNewsModel mModel=new HotNewsModel();
    public void getNewsList(Context context, Map<String,String> mapData){
        // A fresh list is built for each call, so a reply shows only its own items. An empty or
        // absent systemNewList still calls showNewsList, with an empty list.
        List<NewsBean> mList=new ArrayList<NewsBean>();
        mModel.getSystemNews(context, mapData, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A network failure is shown as a toast of the exception's message.
                getView().showToastMsg(e.getMessage());
            }

            @Override
            public void onResponse(String ret, int i) {
                JsonData jsonData = JsonData.create(ret);//接口返回的json数据
                int errorCode=jsonData.optInt("errorCode");

                // Only errorCode 0 counts as success; every other code takes the message branch.
                if(errorCode==0){
                    JsonData data = jsonData.optJson("data");
                    JsonData jsonData2= data.optJson("systemNewList");

                    if(jsonData2!=null&&jsonData2.length()>0){
                        for(int i2=0;i2<jsonData2.length();i2++){
                            JsonData systemNewList=jsonData2.optJson(i2);
                            String id = systemNewList.optString("id");
                            String path= systemNewList.optString("imagePath");
                            String title = systemNewList.optString("title");
                            String content= systemNewList.optString("introduction");
                            String createAt = systemNewList.optString("createAt");
                            NewsBean newsBean=new NewsBean();
                            newsBean.setName(title);
                            newsBean.setContent(content);
                            newsBean.setPath(path);
                            // Keeps the characters at indices 5 through 9 of createAt as the
                            // display time, so createAt needs at least 10 characters or substring
                            // throws StringIndexOutOfBoundsException.
                            createAt=createAt.substring(5,10);
                            newsBean.setTime(createAt);
                            newsBean.setId(id);
                            mList.add(newsBean);
                        }
                    }
                    getView().showNewsList(mList);
                }else{
                    // On failure the toast text is read from the nested path message.message.
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }

    @Override
    protected void addParam(Map<String, String> param) {

    }

    @Override
    protected int getPageCount() {
        // Page size reported to BaseListPresenter.
        return 15;
    }
}
