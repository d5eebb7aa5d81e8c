/*
 * Fills one student list for a screen from either of two CollectModel requests: getData reads
 * collected or footprint entries chosen by type, and getStudentList reads a plain student list.
 * Both parse the raw JSON with JsonData, clear and refill the shared mList, and hand that same
 * list to getList. Other error codes show the server message as a toast.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BaseLoadingPresenter;
import com.dormelix.user.bean.StudentBean;
import com.dormelix.user.model.CollectModel;
import com.dormelix.user.ui.iview.IStudentSearchView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class StudentSearchPresenter extends BaseLoadingPresenter<IStudentSearchView> {
    private CollectModel mModel;
    /**
     * Created once in the constructor and reused, so the view always receives the same list
     * instance, refilled by whichever request answered last.
     */
    private List<StudentBean> mList;
    /**
     * Assigned in both response handlers; getData assigns it only for type "1" or "2".
     */
    private JsonData eList;

    public StudentSearchPresenter() {
        mList = new ArrayList<>();
    }

    @Override
    public void createModel() {
        mModel = new CollectModel();
    }

    public void getData(Context context, String url, HashMap<String, String> params, final String type) {
        mModel.getData(context, url, params, type, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                if (json.optString("errorCode").equals("0")) {
                    JsonData data = json.optJson("data");
                    // type chooses the array: "1" reads collectionAcademicStudentList and "2"
                    // reads footprintAcademicStudentList; the same type is also passed to the
                    // model with the request.
                    if ("1".equals(type)) {
                        eList = data.optJson("collectionAcademicStudentList");
                    } else if ("2".equals(type)) {
                        eList = data.optJson("footprintAcademicStudentList");
                    }
                    mList.clear();
                    // A missing or empty array still reaches getList, as the cleared empty list.
                    if (eList != null && eList.length() > 0) {
                        for (int i = 0; i < eList.length(); i++) {
                            JsonData json2 = eList.optJson(i);
                            // In these entries the student id comes from target, and the name and
                            // avatar use academicStudent-prefixed keys, unlike the keys read in
                            // getStudentList.
                            String target = json2.optString("target");
                            String path = json2.optString("academicStudentAvatarPath");
                            String name = json2.optString("academicStudentName");
                            String level = json2.optString("occupation");
                            StudentBean bean = new StudentBean();
                            bean.setId(target);
                            bean.setPath(path);
                            bean.setName(name);
                            bean.setLevel(level);
                            mList.add(bean);
                        }
                    }
                    getView().getList(mList);
                } else {
                    getView().showToastMsg(json.optJson("message").optString("message"));
                }
            }
        });
    }


    /**
     * Same flow as getData but reads academicStudentList with the id, avatarPath and name keys,
     * and checks errorCode as an int rather than as a string.
     */
    public void getStudentList(Context context, Map<String, String> params) {
        mModel.getStudentList(context, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                if (json.optInt("errorCode") == 0) {
                    JsonData data = json.optJson("data");
                    eList = data.optJson("academicStudentList");
                    mList.clear();
                    if (eList != null && eList.length() > 0) {
                        for (int i = 0; i < eList.length(); i++) {
                            JsonData json2 = eList.optJson(i);
                            String iid = json2.optString("id");
                            String path = json2.optString("avatarPath");
                            String name = json2.optString("name");
                            String level = json2.optString("occupation");
                            StudentBean bean = new StudentBean();
                            bean.setId(iid);
                            bean.setPath(path);
                            bean.setName(name);
                            bean.setLevel(level);
                            mList.add(bean);
                        }
                    }
                    getView().getList(mList);
                } else {
                    getView().showToastMsg(json.optJson("message").optString("message"));
                }
            }
        });
    }
}
