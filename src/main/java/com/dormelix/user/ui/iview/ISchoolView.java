/*
 * Callback contract a school screen implements, receiving student lists, lecturer lists and banner
 * entries, each delivered as a whole list of beans.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.BannerBean;
import com.dormelix.user.bean.LecturerBean;
import com.dormelix.user.bean.StudentBean;

import java.util.List;

public interface ISchoolView extends IBaseView {
    void showStudentList(List<StudentBean> list);

    void showTeacherList(List<LecturerBean> list);

    void saveBanner(List<BannerBean> bannerList);
}
