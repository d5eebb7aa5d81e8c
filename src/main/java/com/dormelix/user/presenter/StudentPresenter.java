/*
 * Loads a list of students through a SchoolModel and converts each Gson-decoded academic student
 * entry into a lighter StudentBean for showStudentList; a non-zero code shows the server message
 * as a toast instead. createModel must run before getStudentList.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.user.base.model.ResultBean;
import com.dormelix.user.base.network.GsonHttpCallback;
import com.dormelix.user.base.presenter.BaseLoadingPresenter;
import com.dormelix.user.bean.SchoolStudentBean;
import com.dormelix.user.bean.StudentBean;
import com.dormelix.user.model.SchoolModel;
import com.dormelix.user.ui.iview.IStudentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StudentPresenter extends BaseLoadingPresenter<IStudentView> {
    private SchoolModel model;

    @Override
    public void createModel() {
     this.model = new SchoolModel();
    }

    /**
     * Each StudentBean gets the id, the name, the avatar path as path and the occupation stored in
     * the level field. A new list is built for each reply, so earlier results are never merged.
     */
    public void getStudentList(Context context, Map<String, String> params){
        model.getStudentList(context, params, new GsonHttpCallback<SchoolStudentBean>() {

            @Override
            protected void response(ResultBean<SchoolStudentBean> response) {
                if(response.getCode()==0){
                    List<StudentBean> list = new ArrayList<>();
                    StudentBean bean;
                    for(int i=0;i<response.getData().getAcademicStudentList().size();i++){
                        bean = new StudentBean();
                        bean.setId(response.getData().getAcademicStudentList().get(i).getId());
                        bean.setName(response.getData().getAcademicStudentList().get(i).getName());
                        bean.setPath(response.getData().getAcademicStudentList().get(i).getAvatarPath());
                        bean.setLevel(response.getData().getAcademicStudentList().get(i).getOccupation());
                        list.add(bean);
                    }
                    getView().showStudentList(list);
                }else{
                    getView().showToastMsg(response.getMessage().getMessage());
                }
            }

            @Override
            protected void error(String message) {

            }
        });
    }

}
