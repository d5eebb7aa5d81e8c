/*
 * Loads the notice list through AnnouncementModel and turns each entry into an AnnouncementBean
 * holding its id, title and read flag, which the view receives through showList. A non-zero
 * errorCode shows the server message instead. The one list field is cleared and refilled on every
 * response and handed to the view each time. createModel must run before getNoticeList.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BaseLoadingPresenter;
import com.dormelix.user.bean.AnnouncementBean;
import com.dormelix.user.model.AnnouncementModel;
import com.dormelix.user.ui.iview.IAnnouncementView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AnnouncementPresenter extends BaseLoadingPresenter<IAnnouncementView>{
    private AnnouncementModel model;
    /**
     * The view is given this same object on every callback, and its contents are replaced by the
     * next response.
     */
    private List<AnnouncementBean> list;

    public AnnouncementPresenter() {
        list = new ArrayList<>();
    }

    @Override
    public void createModel() {
        model = new AnnouncementModel();
    }

    public void getNoticeList(Context context, String url, Map<String, String> params) {
        model.getNoticeList(context, url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Cleared before the errorCode check, so an error response also empties it.
                list.clear();
                JsonData json = JsonData.create(response);
                if (json.optInt("errorCode") == 0) {

                    JsonData dataObj = json.optJson("data");
                    JsonData eList = dataObj.optJson("noticeList");
                    if (null != eList && eList.length() > 0) {
                        for (int i = 0; i < eList.length(); i++) {
                            JsonData obj = eList.optJson(i);
                            String noticeId = obj.optString("id");
                            String name = obj.optString("title");
                            // read is kept as the int the server sent and is not converted to a
                            // boolean.
                            int isRead = obj.optInt("read");
                            AnnouncementBean bean = new AnnouncementBean();
                            bean.setId(noticeId);
                            bean.setName(name);
                            bean.setRead(isRead);
                            list.add(bean);
                        }
                    }

                    // Runs for an empty or missing noticeList too, passing an empty list.
                    getView().showList(list);
                } else {
                    JsonData messageObj = json.optJson("message");
                    String msg = messageObj.optString("message");
                    getView().showToastMsg(msg);
                }
            }
        });
    }
}
