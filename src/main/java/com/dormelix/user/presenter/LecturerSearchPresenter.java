/*
 * Lists lecturers from two CollectModel sources. getLecturerList reads the general academic
 * teacher list, and getData reads the user's collected or footprint teachers, chosen by type. Both
 * callbacks store the parsed array in the shared eList, refill the one shared mList and pass that
 * same list object to the view's getList. The view therefore receives the same instance every
 * time, and its contents change on the next reply. The list overrides add no parameters and report
 * a page count of 0.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BaseListPresenter;
import com.dormelix.user.bean.LecturerBean;
import com.dormelix.user.model.CollectModel;
import com.dormelix.user.ui.iview.ILecturerSearchView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LecturerSearchPresenter extends BaseListPresenter<ILecturerSearchView> {
    private CollectModel mModel = new CollectModel();
/**
 * The last parsed teacher array, shared by both request methods, so it holds whichever reply set
 * it most recently.
 */
private JsonData eList;
    /**
     * One list instance reused by every reply; it is cleared before each refill instead of being
     * replaced.
     */
    private List<LecturerBean> mList=new ArrayList<LecturerBean>();

    public void getLecturerList(Context context, Map<String, String> extraParams) {
        mModel.getLecturerList(context, extraParams, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Only getLecturerList reports network failures, as a toast of the exception text.
                getView().showToastMsg(e.getMessage());
            }

            @Override
            public void onResponse(String ret, int i) {
                JsonData jsonData = JsonData.create(ret);//接口返回的json数据
                String errorCode=jsonData.optString("errorCode");

                if(errorCode.equals("0")){
                    JsonData data = jsonData.optJson("data");
                    eList=data.optJson("academicTeacherList");
                    // The list is cleared before the null check, so an empty or missing array
                    // shows an empty list rather than the previous results.
                    mList.clear();
                    if(eList!=null&&eList.length()>0){
                        for(int i2=0;i2<eList.length();i2++){
                            JsonData array2=eList.optJson(i2);
                            String id = array2.optString("id");
                            String path = array2.optString("avatarPath");
                            String name = array2.optString("name");
                            String level = array2.optString("professionalTitle");
                            String desc = array2.optString("description");

                            LecturerBean lecturerBean=new LecturerBean();
                            lecturerBean.setId(id);
                            lecturerBean.setPath(path);
                            lecturerBean.setName(name);
                            lecturerBean.setLevel(level);
                            lecturerBean.setDesc(desc);
                            mList.add(lecturerBean);
                        }
                    }
                    getView().getList(mList);
                }else{
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });

    }
    /**
     * type "1" reads collectionAcademicTeacherList and "2" reads footprintAcademicTeacherList;
     * path, map and type also go to the model. For any other type eList is not reassigned, so the
     * array from the previous reply is parsed again.
     */
    public void getData(Context context, String path, HashMap<String,String> map,String type){
        mModel.getData(context, path, map, type, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(String ret, int i) {
                JsonData jsonData = JsonData.create(ret);//接口返回的json数据
                String errorCode=jsonData.optString("errorCode");
                if(errorCode.equals("0")){
                    JsonData data = jsonData.optJson("data");
                    if("1".equals(type)){
                        eList=data.optJson("collectionAcademicTeacherList");
                    }else if("2".equals(type)){
                        eList=data.optJson("footprintAcademicTeacherList");
                    }
                    mList.clear();
                    if(eList!=null&&eList.length()>0){
                        for(int i2=0;i2<eList.length();i2++){
                            JsonData array2=eList.optJson(i2);
                            // Rows here use prefixed field names, and the lecturer id comes from
                            // target rather than id.
                            String id = array2.optString("target");
                            String path = array2.optString("academicTeacherAvatarPath");
                            String name = array2.optString("academicTeacherName");
                            String level = array2.optString("academicTeacherProfessionalTitle");
                            String desc = array2.optString("academicTeacherDescription");

                            LecturerBean lecturerBean=new LecturerBean();
                            lecturerBean.setId(id);
                            lecturerBean.setPath(path);
                            lecturerBean.setName(name);
                            lecturerBean.setLevel(level);
                            lecturerBean.setDesc(desc);
                            mList.add(lecturerBean);
                        }
                    }
                    getView().getList(mList);
                }else{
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
        // Page count reported to BaseListPresenter.
        return 0;
    }
}
