/*
 * Loads the lecturer list through SchoolModel with a Gson callback, so the reply arrives already
 * parsed as ResultBean<SchoolTeacherBean>. On code 0, each academic teacher is mapped to a
 * LecturerBean and the list goes to showTeacherList. Any other code, or an error string from the
 * callback, is shown as a toast. createModel must run before getTeacherList.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.user.base.model.ResultBean;
import com.dormelix.user.base.network.GsonHttpCallback;
import com.dormelix.user.base.presenter.BaseLoadingPresenter;
import com.dormelix.user.bean.LecturerBean;
import com.dormelix.user.bean.SchoolTeacherBean;
import com.dormelix.user.model.SchoolModel;
import com.dormelix.user.ui.iview.ILecturerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LecturerPresenter extends BaseLoadingPresenter<ILecturerView> {
     private SchoolModel model;

    @Override
    public void createModel() {
        model=new SchoolModel();
    }
    public void getTeacherList(Context context, Map<String,String> mapData){
        model.getTeacherList(context, mapData, new GsonHttpCallback<SchoolTeacherBean>() {
            @Override
            protected void response(ResultBean<SchoolTeacherBean> bean) {
                if(bean.getCode()==0){
                    List<LecturerBean> mList=new ArrayList<LecturerBean>();
                    // Each pass copies id, name, description as desc, professional title as level
                    // and avatar path as path. The LecturerBean field names differ from the server
                    // bean's.
                    for(int i=0;i<bean.getData().getAcademicTeacherList().size();i++){
                        LecturerBean lecturerBean=new LecturerBean();
                        lecturerBean.setId(bean.getData().getAcademicTeacherList().get(i).getId());
                        lecturerBean.setName(bean.getData().getAcademicTeacherList().get(i).getName());
                        lecturerBean.setDesc(bean.getData().getAcademicTeacherList().get(i).getDescription());
                        lecturerBean.setLevel(bean.getData().getAcademicTeacherList().get(i).getProfessionalTitle());
                        lecturerBean.setPath(bean.getData().getAcademicTeacherList().get(i).getAvatarPath());
                        mList.add(lecturerBean);
                    }
                    getView().showTeacherList(mList);
                }else{
                    // The failure text is read from the bean's nested message object.
                    getView().showToastMsg(bean.getMessage().getMessage());
                }
            }

            @Override
            protected void error(String msg) {
                getView().showToastMsg(msg);
            }
        });
    }
}
