/*
 * Fetches the school's teacher list, student list and banner list through SchoolModel and hands
 * the results to an ISchoolView. Teacher and student replies arrive already parsed as ResultBean
 * objects and are copied field by field into view beans, while banner replies arrive as a raw
 * string that is read with JsonData. A successful reply goes to a list-showing view method, and
 * any other reply shows the server's nested message as a toast. The model field is set only in
 * createModel, so that must run before any request method.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.model.ResultBean;
import com.dormelix.user.base.network.GsonHttpCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.BannerBean;
import com.dormelix.user.bean.LecturerBean;
import com.dormelix.user.bean.SchoolStudentBean;
import com.dormelix.user.bean.SchoolTeacherBean;
import com.dormelix.user.bean.StudentBean;
import com.dormelix.user.model.SchoolModel;
import com.dormelix.user.ui.iview.ISchoolView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SchoolPresenter extends BasePresenter<ISchoolView> {
    /**
     * Assigned only in createModel; each request method calls through it.
     */
    private SchoolModel model;
    /**
     * Reused by every banner reply: it is cleared at the start of each response and refilled, so
     * it holds only the latest reply's banners.
     */
    private List<BannerBean> blist = new ArrayList<>();

    @Override
    public void createModel() {
        model = new SchoolModel();
    }

    /**
     * 获取教师列表
     */
    public void getTeacherList(Context context, Map<String, String> parmas) {

        // The teacher reply is parsed into a SchoolTeacherBean wrapped in a ResultBean, and a code
        // of 0 means success.
        model.getTeacherList(context, parmas, new GsonHttpCallback<SchoolTeacherBean>() {
            @Override
            protected void response(ResultBean<SchoolTeacherBean> bean) {
                if (bean.getCode() == 0) {
                    // A fresh list is built for each reply, so earlier calls never mix in; with
                    // three academic teachers the view gets three LecturerBeans in the same order.
                    List<LecturerBean> list = new ArrayList<>();
                    for (int i = 0; i < bean.getData().getAcademicTeacherList().size(); i++) {
                        LecturerBean ldata = new LecturerBean();
                        ldata.setId(bean.getData().getAcademicTeacherList().get(i).getId());
                        ldata.setName(bean.getData().getAcademicTeacherList().get(i).getName());
                        // Server fields map to different bean names: description becomes desc,
                        // professionalTitle becomes level and avatarPath becomes path.
                        ldata.setDesc(bean.getData().getAcademicTeacherList().get(i).getDescription());
                        ldata.setLevel(bean.getData().getAcademicTeacherList().get(i).getProfessionalTitle());
                        ldata.setPath(bean.getData().getAcademicTeacherList().get(i).getAvatarPath());
                        list.add(ldata);
                    }
                    getView().showTeacherList(list);
                } else {
                    // Any non-zero code shows the nested message text instead of a list.
                    getView().showToastMsg(bean.getMessage().getMessage());
                }
            }

            @Override
            protected void error(String errorMsg) {

            }
        });

    }

    /**
     * 获取学员列表
     */
    public void getStudentList(Context context, Map<String, String> parmas) {

        // Same flow as the teacher list, with the student reply parsed into a SchoolStudentBean.
        model.getStudentList(context, parmas, new GsonHttpCallback<SchoolStudentBean>() {
            @Override
            protected void response(ResultBean<SchoolStudentBean> bean) {
                if (bean.getCode() == 0) {
                    List<StudentBean> list = new ArrayList<>();
                    for (int i = 0; i < bean.getData().getAcademicStudentList().size(); i++) {
                        StudentBean bdata = new StudentBean();
                        bdata.setId(bean.getData().getAcademicStudentList().get(i).getId());
                        bdata.setName(bean.getData().getAcademicStudentList().get(i).getName());
                        bdata.setPath(bean.getData().getAcademicStudentList().get(i).getAvatarPath());
                        // The student's occupation is stored as the bean's level, so the view
                        // shows it where a teacher shows a title.
                        bdata.setLevel(bean.getData().getAcademicStudentList().get(i).getOccupation());
                        list.add(bdata);
                    }
                    getView().showStudentList(list);
                } else {
                    getView().showToastMsg(bean.getMessage().getMessage());
                }
            }

            @Override
            protected void error(String errorMsg) {

            }
        });

    }

    /**
     * 获取轮播图广告列表数据
     */
    public void getBanner(Context context, String token, HashMap<String, String> params) {
        model.getBanner(context, token, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // Cleared before the errorCode check, so even a failed reply empties the list.
                blist.clear();
                JsonData json = JsonData.create(response);
                // errorCode is compared as the string "0" here, unlike the int code used by the
                // Gson replies above.
                if (json.optString("errorCode").equals("0")) {
                    // Banners are read from data.systemBannerList.
                    JsonData data = json.optJson("data").optJson("systemBannerList");
                    // With no banners the loop is skipped and saveBanner still receives the now
                    // empty list.
                    if (null != data && data.length() > 0) {
                        for (int i = 0; i < data.length(); i++) {
                            JsonData d = data.optJson(i);
                            String id1 = d.optString("id");
                            String imagePath = d.optString("imagePath");
                            String position = d.optString("position");
                            String type = d.optString("type");
                            String typeStr = d.optString("typeStr");
                            String target = d.optString("target");

                            BannerBean bean = new BannerBean();
                            bean.setId(id1);
                            bean.setImagePath(imagePath);
                            bean.setPosition(position);
                            bean.setType(type);
                            bean.setTarget(target);
                            // typeStr is copied alongside type; both are kept exactly as the
                            // server sent them.
                            bean.setTypeStr(typeStr);
                            blist.add(bean);
                        }
                    }
                    // The view receives this same list object, so a later banner reply clears and
                    // refills what it was given unless it made its own copy.
                    getView().saveBanner(blist);
                } else {//请求失败
                    getView().showToastMsg(json.optJson("message").optString("message"));
                }
            }
        });
    }
}
